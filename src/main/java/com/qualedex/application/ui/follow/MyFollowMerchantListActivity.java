/*
 * Shows the followed merchants as a paged list that the base list drives through requestData, with
 * a filter toolbar above it. Area and category choices collect in filterParams and the sort choice
 * in sortKey; loadMerchants flattens filterParams into the keyword argument of
 * FollowMerchantListRequest and sends sortKey beside it. There are two ways to unfollow: a row's
 * cancel button unfollows one merchant and drops its row locally without reloading, while manage
 * mode in the base class unfollows the ticked merchants and then reloads. A row click opens the
 * merchant detail unless manage mode takes it as a tick.
 */
package com.qualedex.application.ui.follow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.qualedex.component.utils.PhoneUtils;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;
import com.qualedex.application.K3Application;
import cn.k3.bao66.R;
import navigation.Navigator;
import http.HttpRequest;
import http.RequestCallback;
import api.FollowMerchantListRequest;
import api.FollowRequest;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.databinding.ActivityMyFollowMerchantListBinding;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.dialog.ActionSheetDialog;
import com.qualedex.application.view.MerchantListFilterToolbar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.DensityUtil;

/**
 * Lists followed merchants with district, category and supplier-type filters. Every filter choice
 * reloads from the first page. 管理 unfollows ticked merchants together.
 */
public class MyFollowMerchantListActivity extends BaseFollowListActivity<Merchant> {
    /**
     * Null until the first sort choice, then the chosen entry's key; every list request after that
     * carries it.
     */
    private String sortKey;
    /**
     * Holds at most a "district" and a "supplier_type" entry; removing an entry drops that filter
     * from the next request.
     */
    private Map<String, String> filterParams = new HashMap<>();
    private ActivityMyFollowMerchantListBinding binding;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new MyFollowMerchantListAdapter(this);
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_my_follow_merchant_list;
    }

    private void initHeaderLayout(MerchantListFilterToolbar tabToolbar) {
        // The area, sort and category menus come from the app's data manager, so this screen
        // offers the same choices as the other merchant lists.
        tabToolbar.setFilterMenu(K3Application.getInstance().getDataManager().getMerchantFilterMenu());
        tabToolbar.setOnSelectClickListener(new MerchantListFilterToolbar.OnSelectedListener() {
            @Override
            public void onFilterChanged(int type, KeyValue keyValue) {
                switch (type) {
                    case MerchantListFilterToolbar.TYPE_AREA:
                        // A missing choice or an empty key stands for "all areas", so the district
                        // filter is removed rather than sent empty.
                        if (keyValue == null || TextUtils.isEmpty(keyValue.getKey())) {
                            filterParams.remove("district");
                        } else {
                            // The district value joins the key and the name with a colon: key 12
                            // and name A give "12:A".
                            filterParams.put("district", keyValue.getKey() + ":" + keyValue.getName());
                        }
                        break;
                    case MerchantListFilterToolbar.TYPE_SORT:
                        // Sort travels as its own request argument, not through filterParams.
                        sortKey = keyValue.getKey();
                        break;
                    case MerchantListFilterToolbar.TYPE_CATEGORY:
                        filterParams.put("supplier_type", keyValue.getKey());
                        break;
                }
                // refreshList resets the page first, so the reload requests page one instead of
                // the page reached by scrolling.
                refreshList();
            }

            @Override
            public void onChanged(boolean isListMode) {

            }
        });
    }

    private void initRecyclerView(RecyclerView listView) {
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Rows are spaced by the decoration's gap of 8.
        listView.addItemDecoration(new LinearItemDecoration(this, LinearLayoutManager.VERTICAL, 8));
    }

    private void initTitle() {
        setToolbarTitle("关注的商家");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void requestData(int page) {
        // Refresh and load-more send the same request for the page the base list asks for.
        loadMerchants(page);
    }

    private void loadMerchants(int page) {
        // With no filter chosen the map is empty, and that empty map is what gets turned into the
        // keyword.
        String keyword = AppUtils.mapToString(filterParams);
        FollowMerchantListRequest request = new FollowMerchantListRequest(page, keyword, sortKey);
        request.setCallback(new RequestCallback<Group<Merchant>>() {
            @Override
            public void onFailure(int code, String message) {
                onLoadError(message);
            }

            @Override
            public void onSuccess(Group<Merchant> result) {
                // The base list gets this page's merchants and the server's total count.
                onLoadSuccess(result.getList(), result.getTotalSize());
            }
        });
        request.execute(this);
    }

    private void unfollowMerchant(final Merchant merchant) {
        // The same FollowRequest with -1 that createUnfollowRequest builds for manage mode, but
        // sent for one merchant alone.
        FollowRequest request = new FollowRequest(merchant.getUid(), -1);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog covers the request from start to finish, whether it succeeds
                // or fails.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(String result) {
                showToast("取消成功");
                // Only the row is removed and the list is not reloaded, so the loaded pages and
                // the scroll position stay as they were.
                adapter.getList().remove(merchant);
                adapter.notifyDataSetChanged();
            }
        });
        request.execute(this);
    }

    @Override
    public void onItemChildClick(View view, int position) {
        final Merchant merchant = adapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_contact:
                // The action sheet lists one call item for each phone number and then one QQ item.
                final ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
                // The phone field may hold several numbers separated by commas.
                final List<String> listPhone = TextUtils.isEmpty(merchant.getPhone()) ? null : Arrays.asList(merchant.getPhone().split(","));
                if (listPhone != null) {
                    int size = listPhone.size();
                    // Phone items are added first, in listPhone order, and each listener looks up
                    // its number by the clicked index which.
                    for (int i = 0; i < size; i++) {
                        dialog.addColoredItem("拨打电话:" + listPhone.get(i), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                PhoneUtils.dial(getActivity(), listPhone.get(which));
                            }
                        });
                    }
                }
                // The QQ item is added even when there is no phone number; tapping it copies the
                // number to the clipboard instead of opening anything.
                dialog.addColoredItem("联系QQ:" + merchant.getQq(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        DensityUtil.copyToClipboard(merchant.getQq());
                        showToast("QQ号已复制");
                    }
                });
                dialog.show();
                break;
            case R.id.btn_merchant:
                Navigator.toMerchantDetail(getActivity(), merchant);
                break;
            case R.id.btn_cancel:
                // The cancel button unfollows at once, in or out of manage mode.
                unfollowMerchant(merchant);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Merchant merchant = adapter.getItem(position);
        // In manage mode a row is ticked for unfollowing instead of opened.
        if (toggleChecked(merchant)) {
            return;
        }
        Navigator.toMerchantDetail(getActivity(), merchant);
    }

    @Override
    protected HttpRequest<String> createUnfollowRequest(Merchant item) {
        return new FollowRequest(item.getUid(), -1);
    }

    @Override
    protected boolean isChecked(Merchant item) {
        // The tick is stored on the Merchant object itself, so it stays in place through adapter
        // notifications.
        return item.isChecked();
    }

    @Override
    protected void setChecked(Merchant item, boolean checked) {
        item.setChecked(checked);
    }

    @Override
    protected void setSelectable(boolean selectable) {
        ((MyFollowMerchantListAdapter) adapter).setSelectable(selectable);
    }

    @Override
    protected void initView() {
        super.initView();
        // The binding wraps the root view that super.initView has already set up instead of
        // inflating a new one, so the binding must come after that call.
        binding = ActivityMyFollowMerchantListBinding.bind(getRootView());
        initTitle();
        initHeaderLayout(binding.merchantListFilterToolbar);
        initRecyclerView(binding.recyclerView);
        // This runs last because it needs the bound manage button, bottom bar, select-all box and
        // confirm button.
        initManageMode(binding.btnManage, binding.llBottom, binding.allCb, binding.btnConfirm, "请选择要取消关注的商家");
    }
}
