/*
 * Main merchant list screen: a collapsing app bar with search and notice buttons above a filter
 * toolbar and the paged merchant list. Filter changes from the toolbar update queryParams or
 * sortKey and then refresh the list. requestData sends both with the page number, so each new page
 * uses the current filters. The toolbar's detail switch only changes how rows are drawn and sends
 * no request.
 */
package com.qualedex.application.ui.merchant;

import api.MerchantListRequest;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.k3.bao66.R;

import com.google.android.material.appbar.AppBarLayout;
import com.qualedex.application.K3Application;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.util.Analytics;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.view.MerchantListFilterToolbar;

import java.util.HashMap;
import java.util.Map;

import screen.InsetsUtils;
import screen.ViewPaddingUtil;

import navigation.Navigator;

import http.HttpRequest;
import http.RequestCallback;

public class MerchantFragment extends BaseMerchantListFragment {

    /**
     * The compact search button is shown only once the app bar has collapsed far enough.
     */
    private ImageView searchButton;
    /**
     * Null until a sort option is chosen, so the first requests are sent without a sort key.
     */
    private String sortKey;
    /**
     * Holds the district and supplier_type filters, and is turned into one string for each
     * request.
     */
    private Map<String, String> queryParams = new HashMap<>();

    private AppBarLayout appBarLayout;
    private MerchantListFilterToolbar filterToolbar;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_merchant;
    }

    @Override
    protected void requestData(int page) {
        String orderParams = AppUtils.mapToString(queryParams);
        HttpRequest<Group<Merchant>> request = new MerchantListRequest(page, orderParams, sortKey);
        request.setCallback(new RequestCallback<Group<Merchant>>() {

            @Override
            public void onSuccess(Group<Merchant> data) {
                onLoadSuccess(data.getList(), data.getTotalSize());
            }

            @Override
            public void onFailure(int code, String msg) {
                onLoadError(msg);
            }
        });
        request.execute(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {
        super.initLoad();

        // 设置状态栏高度
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        ViewPaddingUtil.setPadding(toolbar,
                0,
                InsetsUtils.getStatusBarHeight(requireActivity()),
                0, 0);

        searchButton = rootView.findViewById(R.id.btnSearch);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The compact button and the search field open the same search screen with the
                // same arguments.
                Navigator.toSearch(getActivity(), 2, "");
            }
        });
        ImageView noticeImage = rootView.findViewById(R.id.btnNotice);
        noticeImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Navigator.toNotice(getActivity());
            }
        });

        TextView searchInput = rootView.findViewById(R.id.inEtSearch);
        searchInput.setHint("搜索你要找的店铺关键词");
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.toSearch(getActivity(), 2, "");
            }
        });
        // The inline search button is hidden because tapping the field already opens the search
        // screen.
        rootView.findViewById(R.id.inBtnSearch).setVisibility(View.GONE);

        appBarLayout = rootView.findViewById(R.id.appbarLayout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The offset is 0 when the bar is fully expanded and grows more negative as it
                // collapses, in pixels. For example, at offset -120, abs gives 120 ≥ 96, so the
                // button shows; at -50 it stays hidden.
                if (Math.abs(offset) >= 96) {
                    searchButton.setVisibility(View.VISIBLE);
                } else {
                    searchButton.setVisibility(View.GONE);
                }
            }
        });

        filterToolbar = rootView.findViewById(R.id.merchantListFilterToolbar);
        filterToolbar.setFilterMenu(K3Application.getInstance().getDataManager().getMerchantFilterMenu());
        filterToolbar.setOnSelectClickListener(new MerchantListFilterToolbar.OnSelectedListener() {
            @Override
            public void onFilterChanged(int tag, KeyValue item) {
                switch (tag) {
                    case MerchantListFilterToolbar.TYPE_AREA:
                        // A null item or an empty key clears the district filter; otherwise the
                        // value joins key and name, for example key "12" and name "A" give "12:A".
                        if (item != null && !TextUtils.isEmpty(item.getKey())) {
                            Analytics.onEventValue(getActivity(), "seller_area", item.getName());
                            queryParams.put("district", item.getKey() + ":" + item.getName());
                        } else {
                            queryParams.remove("district");
                        }
                        break;
                    case MerchantListFilterToolbar.TYPE_SORT:
                        // Unlike the area case, the sort and category cases read item without a
                        // null check, so the toolbar must pass an item for them.
                        Analytics.onEventValue(getActivity(), "seller_sort", item.getKey());
                        sortKey = item.getKey();
                        break;
                    case MerchantListFilterToolbar.TYPE_CATEGORY:
                        Analytics.onEventValue(getActivity(), "seller_attribute_screen", item.getKey());
                        // supplier_type is only overwritten here, never removed, so once set it
                        // stays in every later request.
                        queryParams.put("supplier_type", item.getKey());
                        break;
                    default:
                        break;
                }
                // Runs for every tag, including unknown ones, so any filter change reloads from
                // the first page.
                refreshList();
            }

            @Override
            public void onChanged(boolean showFilter) {
                // Toggling the details shows or hides the rows' stats and new products; it does
                // not reload data.
                merchantAdapter.setShowDetails(showFilter);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
