/*
 * Builds the home screen of the app: a collapsing header with search history, a banner pager, a
 * grid of function tags and a system notice, above a paged product grid. initLoad wires the views
 * and adapters, and the load methods fill them from network requests. loadProducts mixes advert
 * groups and a history item into the first three product pages, using the ad lists that
 * loadChannelAds hands to productAdapter. One native express ad view is shared between the ad
 * loader and the banner pager. The pager shows it in any slot whose Advertisement has an empty
 * picture. The page field carries paging state across loadProducts, appendProducts and refreshAll.
 */
package com.qualedex.application.ui.home;

import request.AdvInfoRequest;
import request.AdvertisementRequest;
import api.FollowProductRequest;
import request.IconListRequest;
import api.ProductListRequest;
import request.SearchHistoryRequest;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import cn.k3.bao66.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.FragmentHomeBinding;
import com.qualedex.application.databinding.LayoutHomeBannerBinding;
import com.qualedex.application.databinding.LayoutHomeFunctionBinding;
import com.qualedex.application.databinding.LayoutHomeNoticeBinding;
import com.qualedex.application.databinding.LayoutHomeSearchBinding;
import com.qualedex.application.db.AppMessage;
import com.qualedex.application.db.AppMessageType;
import com.qualedex.application.http.model.AdvInfoResponse;
import com.qualedex.application.model.AdvChannelInfo;
import com.qualedex.application.model.Advert;
import com.qualedex.application.model.Advertisement;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.IcoItems;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.K3UIKit;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.base.BaseBindingFragment;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.message.MessageListActivity;
import com.qualedex.application.ui.search.SearchCameraActivity;
import com.qualedex.application.ui.viewmodel.FollowManager;
import com.qualedex.application.ui.viewmodel.ProductViewModel;
import com.qualedex.application.util.Analytics;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.util.ImageLoader;
import com.qualedex.application.view.TagGridView;
import com.qualedex.application.widget.HomeProductItemDecoration;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.component.widget.ultrapagerview.UltraPagerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import homedata.HomeItem;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import utils.DensityUtil;

import org.json.JSONException;
import org.json.JSONObject;

import screen.InsetsUtils;
import screen.ViewPaddingUtil;
import config.AdConfig;
import navigation.Navigator;

import logging.AppLogger;

import http.HashUtil;
import http.HttpRequest;
import http.RequestCallback;

import repository.AppMessageRepository;

public class HomeFragment extends BaseBindingFragment<FragmentHomeBinding> {

    private ProductViewModel productViewModel;
    private BannerAdapter bannerAdapter;
    private UltraPagerView bannerPager;
    private LayoutHomeSearchBinding searchBinding;
    private LayoutHomeBannerBinding bannerBinding;
    private LayoutHomeFunctionBinding functionBinding;
    private TagGridView functionGrid;
    private HomeProductAdapter productAdapter;
    /**
     * Ad loader created in loadNativeAd. Both ad fields must be non-null before loadBanners or
     * BannerAdapter will give the native ad a slot.
     */
    private NativeExpressAD nativeExpressAD;
    /**
     * Rendered native ad view that the banner pager reuses. destroyNativeAd sets it to null, after
     * which empty-picture banner slots stay blank.
     */
    private NativeExpressADView nativeAdView;
    private LayoutHomeNoticeBinding noticeBinding;

    /**
     * Splits the advert list into HomeItems of type 2 holding at most seven adverts each, in
     * order. For example, 16 adverts give chunks [0,7), [7,14) and [14,16). A null list yields an
     * empty result. Each chunk is a subList view of the input list.
     */
    private List<HomeItem> convertAdverts(List<Advert> allAdverts) {
        List<HomeItem> adverts = new ArrayList<>();
        if (allAdverts != null) {
            int number = 7;
            int spanCount = allAdverts.size() / number;
            int multi = allAdverts.size() % number;
            for (int i = 0; i < spanCount; i++) {
                // Full chunk i covers indexes i*7 up to (i+1)*7, excluding the upper bound.
                List<Advert> item = allAdverts.subList(i * number, (i + 1) * number);
                adverts.add(new HomeItem(2, null, item, null, null));
            }
            if (multi > 0) {
                // The leftover chunk starts after the last full chunk and holds the remaining
                // multi adverts.
                List<Advert> lastItem = allAdverts.subList(spanCount * number, multi + spanCount * number);
                adverts.add(new HomeItem(2, null, lastItem, null, null));
            }
        }
        return adverts;
    }

    /**
     * Wraps the search history strings in a single type 4 item. On page 1, loadProducts inserts it
     * into the list.
     */
    private HomeItem buildHistoryItem(List<String> historyList) {
        return new HomeItem(4, null, null, null, historyList);
    }

    /**
     * Wraps each product in a type 1 item, keeping the order. Only type 1 items react to item and
     * child clicks in the grid.
     */
    private List<HomeItem> buildProductItems(List<Product> products) {
        List<HomeItem> items = new ArrayList<>();
        for (Product product : products) {
            items.add(new HomeItem(1, product, null, null, null));
        }
        return items;
    }

    /**
     * Builds type 3 items, each pairing up to two adverts from first with up to three from second.
     * The group count is the larger of firstSize/2 and secondSize/3, using integer division, and
     * null lists count as empty. Example: 5 and 4 adverts give max(2,1)=2 groups, namely
     * {first[0],first[1] | second[0..2]} and {first[2],first[3] | second[3]}. first[4] is not
     * used. With only one advert in first and none in second, no group is built.
     */
    private List<HomeItem> buildAdvertGroups(List<Advert> first, List<Advert> second) {
        List<HomeItem> group = new ArrayList<>();
        int firstSize = first == null ? 0 : first.size();
        int secondSize = second == null ? 0 : second.size();
        int maxGroups = 0;
        if (firstSize > 0) {
            maxGroups = firstSize / 2;
        }
        if (secondSize > 0) {
            maxGroups = Math.max(maxGroups, secondSize / 3);
        }
        // Group g takes first from index g*2 and second from index g*3. When one list runs out
        // before the other, a group can hold fewer adverts or an empty sublist.
        for (int g = 0; g < maxGroups; g++) {
            List<Advert> f = new ArrayList<>();
            int fi = g * 2;
            if (fi < firstSize) {
                f.add(first.get(fi));
                fi++;
                if (fi < firstSize) {
                    f.add(first.get(fi));
                }
            }
            List<Advert> s = new ArrayList<>();
            int si = g * 3;
            if (si < secondSize) {
                s.add(second.get(si));
                si++;
                if (si < secondSize) {
                    s.add(second.get(si));
                    si++;
                    if (si < secondSize) {
                        s.add(second.get(si));
                    }
                }
            }

            group.add(new HomeItem(3, f, s));
        }
        return group;
    }

    /**
     * Loads the page number that appendProducts already advanced after the previous page arrived.
     */
    private void loadNextPage() {
        loadProducts();
    }

    /**
     * Resets page to 1 before reloading, so that appendProducts replaces the list instead of
     * appending. It also reloads the header sections and the ad lists, but not the native ad.
     */
    private void refreshAll() {
        page = 1;
        loadBanners();
        loadChannelAds();
        loadFunctionTags();
        loadSearchHistory();
        loadProducts();
    }

    private void openProduct(Product product) {
        Navigator.toProductDetail(getActivity(), product.getId());
    }

    /**
     * A logged-in user toggles the follow state, and anyone else is sent to the login screen
     * instead.
     */
    private void onFollowClick(Product product, boolean save) {
        if (K3Application.getInstance().getUserManager().isLogin()) {
            followProduct(product);
        } else {
            Navigator.toLogin(getActivity());
        }
    }

    /**
     * Destroys the shared ad view and clears the field. Later checks in loadBanners and
     * BannerAdapter then see no ad to show.
     */
    private void destroyNativeAd() {
        if (nativeAdView != null) {
            nativeAdView.destroy();
            nativeAdView = null;
        }
    }

    /**
     * Requests three ad channels, asking for 100 items from each. The response fields of the same
     * names feed convertAdverts and buildAdvertGroups.
     */
    private void loadChannelAds() {
        List<AdvChannelInfo> advChannelInfos = new ArrayList<>();
        advChannelInfos.add(new AdvChannelInfo("AD_BANNER", 100));
        advChannelInfos.add(new AdvChannelInfo("AD_APPQ", 100));
        advChannelInfos.add(new AdvChannelInfo("AD_APPRS", 100));

        HttpRequest<AdvInfoResponse> request = new AdvInfoRequest(advChannelInfos);
        request.setCallback(new RequestCallback<AdvInfoResponse>() {
            @Override
            public void onSuccess(AdvInfoResponse response) {
                List<HomeItem> banners = convertAdverts(response.AD_BANNER.items);
                List<HomeItem> groups = buildAdvertGroups(response.AD_APPQ.items, response.AD_APPRS.items);
                // Hands both lists to the adapter. loadProducts later reads them back through
                // getBanner and getQuickZone when it interleaves a page.
                productAdapter.setData(banners, groups);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        request.execute(this);
    }

    /**
     * Fills the banner pager from the advertisement list. If the native ad is loaded but not yet
     * attached anywhere, an empty Advertisement is put first so that BannerAdapter shows the ad in
     * slot 0.
     */
    private void loadBanners() {
        HttpRequest<List<Advertisement>> request = new AdvertisementRequest(1);
        request.setCallback(new RequestCallback<List<Advertisement>>() {
            @Override
            public void onSuccess(List<Advertisement> data) {
                if (data != null && data.size() > 0) {
                    // getParent() == null means the ad view is not in the pager yet, so a second
                    // slot is not added for an ad that is already shown.
                    if (nativeExpressAD != null && nativeAdView != null && nativeAdView.getParent() == null) {
                        data.add(0, new Advertisement());
                    }
                    bannerBinding.rootLayout.setVisibility(View.VISIBLE);
                    bannerAdapter.setAdvertisementList(data);
                    bannerAdapter.notifyDataSetChanged();
                } else {
                    // A null or empty list hides the whole banner block, including the skip
                    // button.
                    bannerBinding.rootLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure only the pager is hidden, unlike an empty result, which hides the
                // root layout.
                bannerPager.setVisibility(View.GONE);
            }
        });
        request.startWithLoading(this);
    }

    /**
     * Turns each icon item into a grid tag that keeps its title, picture, type and data. The
     * result replaces the placeholder tags set in initLoad. onTagClick later reads type and data
     * to choose the action.
     */
    private void loadFunctionTags() {
        HttpRequest<List<IcoItems>> request = new IconListRequest();
        request.setCallback(new RequestCallback<List<IcoItems>>() {
            @Override
            public void onSuccess(List<IcoItems> data) {
                List<TagGridView.Tag> modules = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    IcoItems item = data.get(i);
                    TagGridView.Tag tag = new TagGridView.Tag(item.getTitle(), item.getPicture());
                    tag.type = item.getType();
                    tag.data = item.getData();
                    // The server sends an int, and only 1 turns on the category flag.
                    tag.is_show_category = item.getIs_show_category() == 1;
                    modules.add(tag);
                }
                functionGrid.setAdapterToList(modules);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        request.startWithLoading(this);
    }

    private void followProduct(Product product) {
        // Sends -1 to unfollow a followed product and 1 to follow it. The local flag takes the sent
        // state only after the server accepts, so a failure leaves it unchanged.
        int follow = product.isFollow() ? -1 : 1;
        HttpRequest<String> request = new FollowProductRequest(product.getId(), follow);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                product.setFollow(follow == 1);
                // Tells other listeners the new state (1 or -1). The ProductViewModel observer in
                // initLoad redraws the grid on a non-null change.
                FollowManager.getInstance().notifyFollowChanged(product.getId(), follow);
            }

            @Override
            public void onFailure(int code, String message) {
                showSafeToast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
        request.execute(this);
    }

    /**
     * Loads the search history and shows it as a horizontal chip list. Tapping a chip opens search
     * with that text.
     */
    private void loadSearchHistory() {
        HttpRequest<List<String>> request = new SearchHistoryRequest();
        request.setCallback(new RequestCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // Stores the list so that loadProducts can build the page 1 history item from it.
                // That item uses whatever the store holds when the product response arrives.
                K3Application.getInstance().getSearchHistoryStore().save(data);
                SearchHistoryAdapter adapter = new SearchHistoryAdapter(getContext(), data);
                adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View convertView, int position) {
                        String content = adapter.getItem(position);
                        Navigator.toSearch(getActivity(), 1, content);
                    }
                });
                searchBinding.searchTagList.setAdapter(adapter);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        request.startWithLoading(this);
    }

    /**
     * Next product page to request. It starts at 1, appendProducts raises it only while more items
     * remain, and refreshAll resets it.
     */
    private int page = 1;

    /**
     * Fetches one product page. On pages 1 to 3, ad items from productAdapter are spliced between
     * the products before appendProducts adds the page. On page 1 the search history item is also
     * placed at the front.
     */
    private void loadProducts() {
        int size = 10;
        // Requests 19 items on page 1 and 20 afterwards.
        int limit = size + (page > 1 ? 10 : 9);
        HttpRequest<Group<Product>> request = new ProductListRequest(1, page, null, null, null, null, limit);
        request.setCallback(new RequestCallback<Group<Product>>() {
            @Override
            public void onSuccess(Group<Product> data) {
                List<HomeItem> allItems = buildProductItems(data.getList());
                // Only the first three pages get interleaved ads. From page 4 on, products are
                // appended as they come.
                if (page < 4) {
                    HomeItem historyItem = null;
                    int insetIndex = 0;
                    if (page == 1) { // historyItem
                        historyItem = buildHistoryItem(K3Application.getInstance().getSearchHistoryStore().load());
                        allItems.add(0, historyItem);
                    }
                    // Slot i runs over this page's share of a 10-per-page index range: 0 to 9 on
                    // page 1, 10 to 19 on page 2. each is the slot's position within the page.
                    int offset = (page - 1) * size;
                    int end = offset + size;
                    for (int i = offset; i < end; i++) {
                        int each = i - offset;
                        // Each slot moves two products further, and insetIndex counts the items
                        // already inserted on this page. On page 1, banner 0 goes to index 0,
                        // ahead of the history item. At i=2 banner 1 goes to 2*2+1=5.
                        int space = each * 2 + insetIndex;
                        HomeItem item = null;
                        // Even slots take banner i/2, so banners 0 to 4 go to page 1 and 5 to 9 to
                        // page 2. i==0 gives the same index as the even branch.
                        if (i == 0) { // banner
                            item = productAdapter.getBanner(i);
                        } else {
                            int position = i / 2;
                            if (i % 2 == 0) {
                                item = productAdapter.getBanner(position);
                            }
                        }
                        // A short page has fewer items than the slot index: nothing goes past its end.
                        if (item != null && space <= allItems.size()) {
                            allItems.add(space, item);
                            insetIndex++;
                        }

                        // Quick zones start at slot 4 and then repeat every third slot (4, 7, 10,
                        // 13...), taking quick zone (i-4)/3. On page 2 at i=10, banner 5 lands at
                        // index 0 and quick zone 2 at index 1.
                        if (i >= 4) { // quickZone
                            item = null;
                            int position = i - 4;
                            if (position == 0) {
                                item = productAdapter.getQuickZone(position);
                            } else {
                                int pos = position / 3;
                                if (position % 3 == 0) {
                                    item = productAdapter.getQuickZone(pos);
                                }
                            }
                            // The index is recomputed after a banner may have raised insetIndex,
                            // so a quick zone in the same slot follows that banner.
                            if (item != null && each * 2 + insetIndex <= allItems.size()) {
                                allItems.add(each * 2 + insetIndex, item);
                                insetIndex++;
                            }
                        }
                    }
                }
                appendProducts(allItems, data.getTotalSize());
            }

            @Override
            public void onFailure(int code, String message) {
                showError(message);
            }
        });
        request.startWithLoading(this);
    }

    /**
     * Ten blank tags with the default image fill the function grid until loadFunctionTags replaces
     * them.
     */
    private List<TagGridView.Tag> placeholderTags() {
        List<TagGridView.Tag> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new TagGridView.Tag(R.mipmap.global_default, ""));
        }
        return list;
    }

    /**
     * Eight products with "-" as brand and article number fill the grid until the first page
     * arrives. setList on page 1 then replaces them.
     */
    private List<HomeItem> placeholderProducts() {
        List<HomeItem> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            Product data = new Product();
            data.setBrand("-");
            data.setArticle_number("-");
            HomeItem item = new HomeItem(1, data, null, null, null);
            list.add(item);
        }
        return list;
    }

    /**
     * Requests one native express ad sized to the full screen width, with a height of width/2.6 in
     * dp. Any earlier ad view is destroyed first. The loaded view is rendered here and shown in
     * the banner pager through onRenderSuccess or loadBanners.
     */
    private void loadNativeAd() {
        destroyNativeAd();
        float unifiedNativeAdAspectRatio_v = 2.6f;
        ADSize adSize = new ADSize(DensityUtil.pxToDp(DensityUtil.getScreenWidth()),
                DensityUtil.pxToDp(DensityUtil.getScreenWidth() / unifiedNativeAdAspectRatio_v));
        nativeExpressAD = new NativeExpressAD(requireContext(), adSize, AdConfig.NATIVE_AD_ID,
                new NativeExpressAD.NativeExpressADListener() {

                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        AppLogger.log(tag, "广告加载成功");
                        // A newer ad replaces the old one, so the old view is destroyed before the
                        // field is overwritten.
                        if (nativeAdView != null) {
                            nativeAdView.destroy();
                        }

                        // 在这里我们只加载了一条广告，所以默认选取了 NativeExpressAD 返回的广告列表中的第一条
                        nativeAdView = adList.get(0);
                        // 需要在渲染前调用 setMediaListener 设置 MediaListener
                        if (nativeAdView.getBoundData().getAdPatternType() == 2) {
                            nativeAdView.setMediaListener(null);
                        }
                        // 调用 render 方法后sdk才会开始展示广告
                        nativeAdView.render();
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        AppLogger.log(tag, "没有广告数据：" + error.getErrorMsg());
                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        AppLogger.log(tag, "广告渲染关闭");
                        // Closing the ad clears the field. The slot in the pager then shows an
                        // empty frame the next time it is built.
                        destroyNativeAd();
                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {

                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {

                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {

                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                        AppLogger.log(tag, "广告渲染失败: " + nativeAdView);
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                        AppLogger.log(tag, "广告渲染成功");
                        // The native ad slot is put first only if banners are already shown and
                        // hold no slot yet (a page that shows the ad renders it again). If they
                        // arrive later, loadBanners adds the slot itself.
                        if (bannerAdapter.adverts != null && bannerAdapter.adverts.size() > 0
                                && !TextUtils.isEmpty(bannerAdapter.adverts.get(0).getPicture())) {
                            bannerAdapter.adverts.add(0, new Advertisement());
                            bannerAdapter.notifyDataSetChanged();
                        }
                    }
                });
        nativeExpressAD.loadAD(1);
    }

    /**
     * Shows the latest system message in the notice bar, or hides the bar when there is none.
     * onResume calls it, so the notice updates after returning from another screen.
     */
    private void refreshNotice() {
        AppMessage appMessage = AppMessageRepository.INSTANCE.getLatestMessage(AppMessageType.System);
        if (appMessage != null) {
            noticeBinding.tvNoticeContent.setText(appMessage.getContent());
            noticeBinding.container.setVisibility(View.VISIBLE);
        } else {
            noticeBinding.container.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Starts every loader, including the native ad. Their callbacks use productAdapter,
     * bannerAdapter, bannerBinding, functionGrid and searchBinding, which initLoad assigns.
     */
    @Override
    protected void initView() {
        loadBanners();
        loadChannelAds();
        loadFunctionTags();
        loadSearchHistory();
        loadProducts();
        loadNativeAd();
    }

    /**
     * Chip adapter for the search history row in the header. Each string is one chip.
     */
    final class SearchHistoryAdapter extends RecyclerViewAdapter<String> {

        public SearchHistoryAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_search_history_home_item;
        }

        /**
         * The item layout's root view is cast to TextView, so that layout must have a TextView as
         * its root.
         */
        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, String item) {
            ((TextView) holder.getConvertView()).setText(item);
        }
    }

    /**
     * Binds the header sections inside toolbarHeaderContainer and sets up the banner pager,
     * function grid, product grid and listeners. Load more starts off and is only turned on by
     * appendProducts.
     */
    @Override
    protected void initLoad() {
        super.initLoad();
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startQrScan();
            }
        });
        // Top padding equal to the status bar height keeps the toolbar below the status bar.
        ViewPaddingUtil.setPadding(toolbar, 0, InsetsUtils.getStatusBarHeight(requireActivity()), 0, 0);
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEvent(getActivity(), "head_sou");
                Navigator.toSearch(getActivity(), 1, "");
            }
        });
        binding.btnNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.toMessageList(getActivity());
            }
        });
        binding.appbarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Once the app bar has scrolled 500 px or more, the toolbar search button and the
                // scroll-to-top button appear, and they hide again above that.
                if (Math.abs(verticalOffset) >= 500) {
                    binding.btnSearch.setVisibility(View.VISIBLE);
                    binding.btnScrollTop.setVisibility(View.VISIBLE);
                } else {
                    binding.btnSearch.setVisibility(View.GONE);
                    binding.btnScrollTop.setVisibility(View.GONE);
                }
            }
        });

        searchBinding = LayoutHomeSearchBinding.bind(binding.toolbarHeaderContainer.findViewById(R.id.searchLayout));
        searchBinding.searchInputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEvent(getActivity(), "head_sou");
                Navigator.toSearch(getActivity(), 1, "");
            }
        });
        searchBinding.searchTagList.addItemDecoration(new LinearItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL, 8, 0, false));
        searchBinding.searchTagList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Load more stays off until the first page shows that more items exist.
        binding.homeRefreshLayout.setEnableLoadMore(false);
        binding.homeRefreshLayout.setEnableAutoLoadMore(false);
        binding.homeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshAll();
            }
        });
        binding.homeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

        bannerBinding = LayoutHomeBannerBinding.bind(binding.toolbarHeaderContainer.findViewById(R.id.bannerLayout));
        // The banner is the screen width minus 32 dp, with a 2.7:1 ratio. For example, 1080 px at
        // density 3 gives 1080-96=984 px wide and 984/2.7≈364 px high.
        int bannerWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(32);
        int bannerHeight = (int) (bannerWidth / 2.7f);
        bannerBinding.rootLayout.setLayoutParams(new LinearLayout.LayoutParams(bannerWidth, bannerHeight));
        bannerAdapter = new BannerAdapter(getActivity());
        bannerPager = bannerBinding.ultraPagerView;
        bannerPager.setOrientation(UltraPagerView.HORIZONTAL);
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.initIndicator().setOrientation(UltraPagerView.HORIZONTAL)
                .setFocusColor(Color.GRAY)
                .setNormalColor(Color.WHITE)
                .setIndicatorPadding(12)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()))
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                .setMargin(0, 0, 0, 16)
                .build();
        // The pager loops and auto-scrolls. onPause stops the scrolling, and onResume restarts it
        // with the same 5000 value.
        bannerPager.setInfiniteLoop(true);
        bannerPager.setAutoScroll(5000);
        bannerPager.setOrientation(UltraPagerView.HORIZONTAL);
        bannerPager.setItemRatio(2.7f);
        bannerPager.setRatio(2.7f);
        bannerPager.setScrollTime(2000);
        // The skip button hides the banner block until the next loadBanners call with data makes
        // it visible again.
        bannerBinding.advSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bannerBinding.rootLayout.setVisibility(View.GONE);
            }
        });

        functionBinding = LayoutHomeFunctionBinding.bind(binding.toolbarHeaderContainer.findViewById(R.id.functionLayout));
        functionGrid = functionBinding.tagGridView;
        functionGrid.setAdapterToList(placeholderTags());
        functionGrid.setOnTagClickListener(new TagGridView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, TagGridView.Tag module) {
                // A negative position is only reported. Handling continues, and getTagAt's result
                // decides whether anything happens.
                if (position < 0) {
                    Analytics.reportError(getActivity(), "首页功能区点击异常:错误的position:" + position);
                }
                // Every function tag needs a logged-in user. Anyone else goes to login before the
                // tag is read.
                if (!K3Application.getInstance().getUserManager().isLogin()) {
                    Navigator.toLogin(getActivity());
                    return;
                }
                TagGridView.Tag tag = functionGrid.getTagAt(position);
                // Tags with no type, such as the placeholders, do nothing.
                if (tag == null || tag.type == null) return;
                Analytics.onEventValue(getActivity(), "indexfunction", tag.title);
                switch (tag.type) {
                    case "product":
                        Navigator.toProductList(getActivity(), tag.title, tag.data, tag.is_show_category);
                        break;
                    case "link":
                        if (K3Application.getInstance().getUserManager().isLogin()) {
                            Navigator.openUrl(getActivity(), tag.data);
                        } else {
                            Navigator.toLogin(getActivity());
                        }
                        break;
                    case "third_app":
                        Navigator.openThirdApp(getActivity(), tag.data);
                        break;
                    case "xcx":
                        AppUtils.openMiniProgram(getActivity(), tag.data, null);
                        break;
                    case "daifa":
                        Navigator.toDaifa(getActivity());
                        break;
                    case "sheying":
                        Navigator.toPhotoSearch(getActivity());
                        break;
                    // Logs an analytics event carrying a hex hash of the user id, then opens the
                    // camera search only after camera permission is granted.
                    case "imgSearch":
                        try {
                            String userId = K3Application.getInstance().getUserManager().getUser().getUser_id();
                            JSONObject data = new JSONObject();
                            String IEID = HashUtil.toHex(HashUtil.digest(userId.getBytes(StandardCharsets.UTF_8)));
                            data.put("IEID", IEID);
                            Analytics.onEventValue(getActivity(), "app_click_img_search", data.toString());
                        } catch (JSONException e) {
                            // A JSONException from building the event is rethrown unchecked, so
                            // the permission request is not reached.
                            throw new RuntimeException(e);
                        }
                        checkPermissions(R.string.permission_camera_title, R.string.permission_image_search_tips, new String[]{Manifest.permission.CAMERA},
                                new BaseFragment.PermissionCallback() {
                                    @Override
                                    public void onPermissionDenied(@NonNull String[] deniedPermissions) {
                                        ((BaseActivity) getActivity()).showPermissionSettingsDialog(deniedPermissions);
                                    }

                                    @Override
                                    public void onPermissionsGranted(@NonNull String[] grantPermissions) {
                                        startActivity(new Intent(getActivity(), SearchCameraActivity.class));
                                    }
                                });
                        break;
                    // Any other type goes to the generic redirect along with the tag's data.
                    default:
                        Navigator.toRedirect(getActivity(), tag.type, tag.data, null);
                        break;
                }
            }
        });

        // Scrolls the list to the top and expands the app bar, so the header sections are visible
        // again.
        binding.btnScrollTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.recyclerView.scrollToPosition(0);
                binding.appbarLayout.setExpanded(true, true);
            }
        });
        productAdapter = new HomeProductAdapter();
        productAdapter.setList(placeholderProducts());
        // Only product items (type 1) open the detail screen. Taps on ad and history items are
        // ignored here.
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeItem item = productAdapter.getItem(position);
                if (item.getType() == 1) {
                    openProduct(item.getProduct());
                }
            }
        });
        // Child clicks on product items trigger the follow toggle.
        productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeItem item = productAdapter.getItem(position);
                if (item.getType() == 1) {
                    onFollowClick(item.getProduct(), false);
                }
            }
        });
        // Product items and types 4 and 5 take one grid column, and every other item type spans
        // the full row.
        productAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position) {
                HomeItem item = productAdapter.getItem(position);
                if (item.getType() == 1 || item.getType() == 4 || item.getType() == 5) {
                    return 1;
                }
                return gridLayoutManager.getSpanCount();
            }
        });
        binding.recyclerView.setAdapter(productAdapter);
        int padding = DensityUtil.dp2px(12);
        binding.recyclerView.setPadding(padding, 0, padding, 0);
        binding.recyclerView.addItemDecoration(new HomeProductItemDecoration(getActivity(), 3));

        noticeBinding = LayoutHomeNoticeBinding.bind(binding.toolbarHeaderContainer.findViewById(R.id.noticeLayout));
        noticeBinding.btnMoreNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), MessageListActivity.class);
                intent.putExtra("type", AppMessageType.System.getType());
                startActivity(intent);
            }
        });

        productViewModel = K3UIKit.getViewModel(ProductViewModel.class);
        // Any non-null value redraws the whole grid so that item state changes, such as follow
        // changes, show up.
        productViewModel.getProductData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                if (value != null && productAdapter != null) {
                    productAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected FragmentHomeBinding createBinding() {
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    /**
     * Ends both refresh and load more as failed. page is not advanced, so the next attempt
     * requests the same page.
     */
    private void showError(String msg) {
        showSafeToast(msg);
        binding.homeRefreshLayout.finishRefresh(false);
        binding.homeRefreshLayout.finishLoadMore(false);
    }

    /**
     * Page 1 replaces the list, including the placeholders, and later pages are appended. More
     * pages load while the adapter's item count, which includes the inserted history and ad items,
     * is below totalSize. A null list is treated as empty.
     */
    private void appendProducts(List<HomeItem> items, int totalSize) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (page == 1) {
            productAdapter.setList(items);
        } else {
            productAdapter.addData(items);
        }
        // Advancing page here is what makes loadNextPage request the following page.
        if (productAdapter.getData().size() < totalSize) {
            //加载下一页
            page++;
            binding.homeRefreshLayout.setEnableLoadMore(true);
        } else {
            binding.homeRefreshLayout.setEnableLoadMore(false);
        }
        binding.homeRefreshLayout.finishRefresh(true);
        binding.homeRefreshLayout.finishLoadMore(true);
    }

    /**
     * Frees the native ad together with the view hierarchy that hosted it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyNativeAd();
    }

    /**
     * Stops banner auto-scroll while the fragment is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (bannerPager != null) {
            bannerPager.disableAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerPager != null) {
            bannerPager.setAutoScroll(5000);
        }
        refreshNotice();
    }

    /**
     * Pager adapter for banners. An Advertisement with an empty picture stands for the native ad
     * slot, and every other entry is an image that opens its redirect target when tapped.
     */
    class BannerAdapter extends PagerAdapter {
        private List<Advertisement> adverts;
        private Context context;

        public BannerAdapter(Context context) {
            this.context = context;
        }

        /**
         * Removing the children detaches the shared native ad view, so a later instantiateItem can
         * add it to a new frame.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            FrameLayout imageLayout = (FrameLayout) object;
            imageLayout.removeAllViews();
            container.removeView(imageLayout);
        }

        @Override
        public int getCount() {
            return adverts == null ? 0 : adverts.size();
        }

        /**
         * Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
         * Inserting the native ad slot at index 0 relies on this.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            String adImageURL = adverts.get(position).getPicture();
            FrameLayout imageLayout = new FrameLayout(context);
            // An empty picture marks the native ad slot. Without a loaded ad the slot shows an
            // empty frame.
            if (TextUtils.isEmpty(adImageURL)) {
                if (nativeExpressAD != null && nativeAdView != null) {
                    // The ad view can only have one parent, so it is detached from any earlier
                    // frame before it is added here.
                    if (nativeAdView.getParent() != null) {
                        ((ViewGroup) nativeAdView.getParent()).removeAllViews();
                    }
                    nativeAdView.render();
                    imageLayout.addView(nativeAdView);
                }
            } else {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.onEvent(context, "indexbanner");
                        // The advertisement is read from the list when the tap happens, using the
                        // position this page was built for.
                        Advertisement advertisement = adverts.get(position);
                        Navigator.toRedirect(getActivity(), advertisement.getRedirect_type(), advertisement.getRedirect_value(), advertisement.getUrl());
                    }
                });
                imageLayout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ImageLoader.load(context, imageView, adImageURL);
            }

            container.addView(imageLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * The list is kept as given and not copied. loadBanners and onRenderSuccess insert into it
         * directly.
         */
        public void setAdvertisementList(List<Advertisement> list) {
            this.adverts = list;
        }
    }
}
