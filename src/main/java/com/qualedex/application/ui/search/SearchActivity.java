/*
 * Runs the text search for products or merchants: it builds the view through view binding, shows
 * the history kept on the device, hot keywords and popular tags, and suggestions while the user
 * types. The search button, the keyboard search action, a suggestion, a hot keyword, a history or
 * popular tag and a "keyword" extra all call search(). search() trims the keyword, refuses an
 * empty one, moves it to the front of the history and opens the result screen for the type. The
 * history lives in the app's search history store and is read again each time it is shown, so it
 * is current on resume.
 */
package com.qualedex.application.ui.search;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.k3.bao66.R;

import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.ActivitySearchBinding;
import com.qualedex.application.model.SearchKeywords;
import com.qualedex.application.model.Suggest;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.view.TagCloudFullView;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import api.SearchKeywordsRequest;
import api.SearchSuggestRequest;

import http.RequestCallback;

/**
 * The text search ("type" extra: 1 products, 2 merchants): history kept on the device
 * (deletable), hot keywords and popular tags, suggestions as the user types. A search opens the
 * results; a "keyword" extra is searched at once.
 */
public class SearchActivity extends BaseActivity {

    /**
     * Number of keywords kept; saveHistory drops older ones from the end.
     */
    private static final int HISTORY_MAX = 20;

    private ActivitySearchBinding binding;
    /**
     * 2 means merchants; any other value, including the default 1, searches products.
     */
    private int type;
    private SearchSuggestAdapter suggestAdapter;
    private KeywordAdapter hotAdapter;

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected int onBindLayoutResId() {
        // No layout resource is returned, because initView inflates the binding and sets the
        // content view itself.
        return 0;
    }

    @Override
    protected void initView() {
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle("");
        binding.etKeyword.setHint(type == 2 ? "搜索商家" : "搜索商品");

        binding.btnSearch.setOnClickListener(v -> search(binding.etKeyword.getText().toString()));
        binding.etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
        binding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit; text of only spaces trims to empty and hides the
                // suggestions.
                loadSuggest(s.toString().trim());
            }
        });

        suggestAdapter = new SearchSuggestAdapter(this);
        // A tapped suggestion searches its own name, not the typed text.
        suggestAdapter.setOnItemClickListener((view, position) -> search(suggestAdapter.getItem(position).getName()));
        binding.rvSuggest.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSuggest.setAdapter(suggestAdapter);
        binding.rvSuggest.setVisibility(View.GONE);

        hotAdapter = new KeywordAdapter(this);
        hotAdapter.setOnItemClickListener((view, position) -> search(hotAdapter.getItem(position)));
        binding.rvHot.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHot.setAdapter(hotAdapter);

        // History tags and popular tags share one listener that searches the tag's text.
        TagCloudFullView.OnTagClickListener tagClick = this::search;
        binding.rvHistory.setOnTagClickListener(tagClick);
        binding.tgPopularity.setOnTagClickListener(tagClick);
        binding.btnDelete.setOnClickListener(v -> {
            // Clearing saves an empty list and reads it back, which hides the history block.
            K3Application.getInstance().getSearchHistoryStore().save(new ArrayList<>());
            showHistory();
        });
    }

    @Override
    protected void initLoad() {
        showHistory();
        SearchKeywordsRequest request = new SearchKeywordsRequest();
        request.setCallback(new RequestCallback<SearchKeywords>() {
            @Override
            public void onSuccess(SearchKeywords result) {
                hotAdapter.setList(result.getHot());
                // The hot block is shown only when the response has at least one keyword.
                binding.layoutHotKeyword.setVisibility(hotAdapter.getDataCount() > 0 ? View.VISIBLE : View.GONE);
                binding.tgPopularity.setKeywords(result.getPopularity());
                // The popular block takes the tag view's visibility as it stands after
                // setKeywords.
                binding.layoutPopularity.setVisibility(binding.tgPopularity.getVisibility());
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        request.execute(this);

        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            // The search starts only after the history is shown and the keyword request is sent.
            search(keyword);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading it again on resume shows keywords saved while another screen was on top.
        showHistory();
    }

    private void showHistory() {
        List<String> history = K3Application.getInstance().getSearchHistoryStore().load();
        binding.rvHistory.setTags(history);
        binding.layoutHistory.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void loadSuggest(final String keyword) {
        // Empty text clears the suggestions and brings back the tags area.
        if (keyword.isEmpty()) {
            showSuggest(null);
            return;
        }
        SearchSuggestRequest request = new SearchSuggestRequest(keyword);
        request.setCallback(new RequestCallback<List<Suggest>>() {
            @Override
            public void onSuccess(List<Suggest> result) {
                // An answer for text since changed is dropped.
                if (keyword.equals(binding.etKeyword.getText().toString().trim())) {
                    showSuggest(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        request.execute(this);
    }

    private void showSuggest(List<Suggest> list) {
        boolean show = list != null && !list.isEmpty();
        // The adapter gets an empty list rather than null when there is nothing to show.
        suggestAdapter.setList(show ? list : new ArrayList<>());
        binding.rvSuggest.setVisibility(show ? View.VISIBLE : View.GONE);
        // The suggestions and the tags area swap places: exactly one of them is visible.
        binding.layoutSearchTags.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Searches keyword: an empty one is refused with a toast; else it goes first in the history
     * and the results open.
     */
    private void search(String keyword) {
        // Null becomes empty, so the toast below also covers it.
        keyword = keyword == null ? "" : keyword.trim();
        if (keyword.isEmpty()) {
            showToast("请输入搜索内容");
            return;
        }
        // The history is saved and redrawn before the results open, so it is current when the user
        // returns.
        saveHistory(keyword);
        showHistory();

        // Type 2 opens the merchant results and every other type the product results; both receive
        // the type and the keyword.
        Intent intent = new Intent(this, type == 2 ? SearchMerchantResultActivity.class : SearchResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    /**
     * Puts keyword first in the search history kept on the device.
     */
    static void saveHistory(String keyword) {
        // Copied into a new list so it can be edited whatever kind of list the store returns.
        List<String> history = new ArrayList<>(K3Application.getInstance().getSearchHistoryStore().load());
        // Removing the old entry first keeps keywords unique: searching "bag" with history [shoe,
        // bag] gives [bag, shoe], not [bag, shoe, bag].
        history.remove(keyword);
        history.add(0, keyword);
        // Trims from the end, where the oldest keywords are, down to HISTORY_MAX; a 21st keyword
        // pushes out the last entry.
        while (history.size() > HISTORY_MAX) {
            history.remove(history.size() - 1);
        }
        K3Application.getInstance().getSearchHistoryStore().save(history);
    }

    /**
     * Plain string rows for the hot keywords, reusing the suggestion item layout and its
     * tv_content text.
     */
    private static class KeywordAdapter extends BaseRecyclerAdapter<String> {

        KeywordAdapter(Context context) {
            super(context);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_search_suggest_item;
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, String entity) {
            holder.setText(R.id.tv_content, entity);
        }
    }
}
