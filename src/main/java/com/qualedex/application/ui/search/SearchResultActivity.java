/*
 * Searches products by keyword, using the filter bar's parameters and the sort order, and loads
 * them a page at a time through requestData. Alongside, it looks up a merchant matching the same
 * keyword and shows it as a header card above the grid. A new search, from the button or a
 * recommended keyword, saves the text to the history, replaces keyword and runs both lookups
 * again. When a page load leaves the adapter empty, the empty panel appears, and a suggestion
 * request fills it with other keywords that search again when tapped.
 */
package com.qualedex.application.ui.search;

import android.view.View;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.ActivitySearchMultBinding;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.Suggest;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.product.BaseProductListActivity;
import com.qualedex.application.ui.product.holder.SearchMerchantHeaderHolder;
import com.qualedex.application.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import api.ProductListRequest;
import api.SearchMerchantRequest;
import api.SearchSuggestRequest;

import entity.MerchantItem;

import http.RequestCallback;

/**
 * The products matching the "keyword" extra, paged, with the filter bar; the merchant the keyword
 * names shows as a card above them; no match shows the empty notice with recommended keywords.
 */
public class SearchResultActivity extends BaseProductListActivity {

    private ActivitySearchMultBinding binding;
    private String keyword;
    /**
     * Inflated and added as the adapter's header when the first merchant is found, then reused and
     * hidden or shown on each search, so at most one header is ever added.
     */
    private View merchantHeader;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_search_mult;
    }

    @Override
    protected void initData() {
        keyword = getIntent().getStringExtra("keyword");
    }

    @Override
    protected void initView() {
        super.initView();
        binding = ActivitySearchMultBinding.bind(getRootView());
        setToolbarTitle("");
        // Attached again so the header spans the grid manager set by the base class.
        recyclerView.setAdapter(adapter);
        binding.llEmpty.setVisibility(View.GONE);
        binding.etKeyword.setText(keyword);
        binding.btnSearch.setOnClickListener(v -> {
            String text = binding.etKeyword.getText().toString().trim();
            // A blank or whitespace-only entry starts no search and keeps the previous keyword.
            if (text.isEmpty()) {
                showToast("请输入搜索内容");
                return;
            }
            SearchActivity.saveHistory(text);
            keyword = text;
            search();
        });

        bindFilterToolbar(binding.productListFilterToolbar);
    }

    @Override
    protected void initLoad() {
        // Filter properties are loaded once, here; later searches go through search() alone.
        loadFilterProps(binding.productListFilterToolbar, null);
        search();
    }

    private void search() {
        loadMerchant();
        refreshList();
    }

    @Override
    protected void requestData(int page) {
        // keyword is read when each page is requested, so pages fetched after a new search use the
        // new text.
        ProductListRequest request = new ProductListRequest(4, page, AppUtils.mapToString(filterParams), sortOrder, null, keyword, 20);
        request.setCallback(new RequestCallback<Group<Product>>() {
            @Override
            public void onSuccess(Group<Product> result) {
                onLoadSuccess(result.getList(), result.getTotalSize());
                // Checked on the adapter, not on this page, so an empty later page does not bring
                // back the notice while earlier items are still shown.
                boolean empty = adapter.getDataCount() == 0;
                binding.llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                if (empty) {
                    showEmpty();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                onLoadError(msg);
            }
        });
        request.execute(this);
    }

    /**
     * The card of the merchant the keyword names, above the products; none when it names none.
     */
    private void loadMerchant() {
        // The old card is hidden at once, so the previous keyword's merchant does not sit above
        // the new products while the request runs.
        if (merchantHeader != null) {
            merchantHeader.setVisibility(View.GONE);
        }
        final String searched = keyword;
        SearchMerchantRequest request = new SearchMerchantRequest(keyword);
        request.setCallback(new RequestCallback<MerchantItem>() {
            @Override
            public void onSuccess(MerchantItem result) {
                // Drops a late answer: if the user searched "a" and then "b" before the reply for
                // "a" came back, searched is "a" but keyword is "b", so that reply is ignored.
                if (!searched.equals(keyword) || result == null || result.getMerchant() == null) {
                    return;
                }
                if (merchantHeader == null) {
                    merchantHeader = getLayoutInflater().inflate(R.layout.adapter_merchant_item, recyclerView, false);
                    ((BaseRecyclerAdapter) adapter).addHeaderView(merchantHeader);
                }
                new SearchMerchantHeaderHolder(getActivity(), merchantHeader).onBind(result);
                merchantHeader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        request.execute(this);
    }

    /**
     * No product matched: the notice, and keywords like this one to search instead.
     */
    private void showEmpty() {
        binding.tvEmptyMessage.setText("没有找到与“" + keyword + "”相关的商品");
        binding.layoutPopularity.setVisibility(View.GONE);
        binding.merchantLayout.setVisibility(View.GONE);
        SearchSuggestRequest request = new SearchSuggestRequest(keyword);
        request.setCallback(new RequestCallback<List<Suggest>>() {
            @Override
            public void onSuccess(List<Suggest> result) {
                List<String> words = new ArrayList<>();
                for (Suggest suggest : result) {
                    // The searched keyword itself is left out, so for "shoe" a suggestion list of
                    // "shoe" and "shoes" offers only "shoes".
                    if (!suggest.getName().equals(keyword)) {
                        words.add(suggest.getName());
                    }
                }
                binding.layoutRecommendKeyword.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
                binding.tgRecommendKeyword.setTags(words);
                // Pairs the i-th tag view with words.get(i), which relies on setTags creating one
                // child per word in list order.
                for (int i = 0; i < binding.tgRecommendKeyword.getChildCount(); i++) {
                    final String word = words.get(i);
                    binding.tgRecommendKeyword.getChildAt(i).setOnClickListener(v -> {
                        // Tapping a tag goes through the search button, so the word is checked,
                        // saved to the history and searched just like typed text.
                        binding.etKeyword.setText(word);
                        binding.btnSearch.performClick();
                    });
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        request.execute(this);
    }
}
