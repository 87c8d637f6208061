package com.qualedex.myapplication.ui.follow;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.qualedex.component.util.PhoneUtils;
import com.qualedex.component.widget.xrecyclerview.XRecyclerItemDecoration;
import com.qualedex.component.widget.xrecyclerview.XRecyclerView;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.navigation.Navigator;
import com.qualedex.myapplication.network.callback.ApiCallback;
import com.qualedex.myapplication.network.api.MerchantApi;
import com.qualedex.myapplication.util.AppUtils;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.KeyValue;
import com.qualedex.myapplication.model.Merchant;
import com.qualedex.myapplication.ui.adapter.FollowMerchantListAdapter;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.ui.base.BaseListActivity;
import com.qualedex.myapplication.ui.dialog.ActionSheetDialog;
import com.qualedex.myapplication.view.FollowMerchantListFilterToolbar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists followed merchants with district, category and supplier-type filters. Every filter choice
 * reloads from the first page.
 */
public class FollowMerchantListActivity extends BaseListActivity<Merchant> {
    private String selectedCategory;
    private Map<String, String> filterParams = new HashMap<>();

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new FollowMerchantListAdapter(this);
    }

    @Override
    protected void initHeaderLayout(LinearLayout contentLayout) {
        FollowMerchantListFilterToolbar tabToolbar = new FollowMerchantListFilterToolbar(this);
        tabToolbar.setFilterMenu(K3Application.getInstance().getMenuManager().getMerchantFilterMenu());
        tabToolbar.setOnSelectClickListener(new FollowMerchantListFilterToolbar.OnSelectedListener() {
            @Override
            public void onSelectedClick(int type, KeyValue obj) {
                switch (type) {
                    case 1:
                        // A null or empty key clears the district filter rather than sending an
                        // empty value.
                        if (obj == null || TextUtils.isEmpty(obj.getKey())) {
                            filterParams.remove("district");
                        } else {
                            // Stored as key and name joined by a colon, so key 12 with name A
                            // gives "12:A".
                            filterParams.put("district", obj.getKey() + ":" + obj.getName());
                        }
                        break;
                    case 2:
                        // Category travels as its own request argument, not through filterParams.
                        selectedCategory = obj.getKey();
                        break;
                    case 3:
                        filterParams.put("supplier_type", obj.getKey());
                        break;
                }
                // The page is reset first, so the refresh requests page one instead of the page
                // reached by scrolling.
                resetPage();
                autoRefresh();
            }

            @Override
            public void onChanged(boolean isListMode) {

            }
        });
        contentLayout.addView(tabToolbar);
    }

    @Override
    protected void initRecyclerView(XRecyclerView listView) {
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listView.addItemDecoration(new XRecyclerItemDecoration(this, LinearLayoutManager.VERTICAL, 8));
    }

    @Override
    protected void initTitle() {
        setTitleText("关注的商家");
    }

    @Override
    protected void initData() {
        autoRefresh();
    }

    @Override
    protected void onRefreshData() {
        loadMerchants();
    }

    @Override
    protected void onLoadMoreData(int page) {
        // The page comes from getPage(), so refresh and load-more send the same request; the page
        // argument is not read.
        loadMerchants();
    }

    private void loadMerchants() {
        // All map filters, district and supplier_type, are flattened into one keyword string.
        String keyword = AppUtils.joinParams(filterParams);
        MerchantApi.MerchantListRequest request = new MerchantApi.MerchantListRequest(getPage(), keyword, selectedCategory);
        request.setCallback(new ApiCallback<Group<Merchant>>() {
            @Override
            public void onFailure(int code, String message) {
                showLoadError(message);
            }

            @Override
            public void onSuccess(Group<Merchant> result) {
                onLoadSuccess(result.getList(), result.getTotalSize());
            }
        });
        request.send(this);
    }

    private void unfollowMerchant(final Merchant merchant) {
        // -1 is the value this unfollow action passes with the merchant uid.
        MerchantApi.FollowMerchantRequest request = new MerchantApi.FollowMerchantRequest(merchant.getUid(), -1);
        request.setCallback(new ApiCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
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
                // On success only this row is removed locally; the list is not reloaded.
                getAdapter().removeItem(merchant);
            }
        });
        request.send(this);
    }

    @Override
    public void onItemChildClick(View view, int position) {
        final Merchant merchant = (Merchant) getAdapter().getItem(position);
        switch (view.getId()) {
            case R.id.btn_contact:
                final ActionSheetDialog dialog = new ActionSheetDialog(context);
                List<String> listPhone = merchant.getListPhone();
                // With no phone list, the sheet offers only the QQ item.
                if (listPhone != null) {
                    int size = listPhone.size();
                    for (int i = 0; i < size; i++) {
                        dialog.addSheetItem("拨打电话:" + listPhone.get(i), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The number is looked up by the clicked sheet index. Phone items
                                // must therefore be added first and in listPhone order, before the
                                // QQ item.
                                PhoneUtils.call(context, merchant.getListPhone().get(which));
                            }
                        });
                    }
                }
                dialog.addSheetItem("联系QQ:" + merchant.getQq(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        AppUtils.openQQ(context, merchant.getQq());
                    }
                });
                dialog.show();
                break;
            case R.id.btn_merchant:
                Navigator.toMerchantDetail(context, merchant.getUid());
                break;
            case R.id.btn_cancel:
                unfollowMerchant(merchant);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Merchant merchant = (Merchant) getAdapter().getItem(position);
        Navigator.toMerchantDetail(context, merchant.getUid());
    }

    @Override
    protected void initView() {

    }
}
