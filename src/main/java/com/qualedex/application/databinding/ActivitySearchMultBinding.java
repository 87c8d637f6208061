/*
 * Wraps an inflated activity_search_mult layout and holds typed references to its root
 * LinearLayout and eighteen child views, so callers avoid repeated lookups. Both inflate overloads
 * inflate the layout and pass the root to bind, and bind can also be called directly on a view
 * inflated elsewhere. bind looks up every child by resource id in a fixed order. It builds the
 * object only once all of them are found, and otherwise throws, naming the first missing id. Every
 * field is final, so one instance stays tied to the single view tree it was bound from.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

import com.qualedex.application.view.ProductListFilterToolbar;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.component.widget.ClearEditText;
import com.qualedex.component.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind because the constructor is private, so every instance has passed
 * the full set of id checks.
 */
public final class ActivitySearchMultBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnScrollTop;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final ClearEditText etKeyword;

    @NonNull
    public final LinearLayout layoutPopularity;

    @NonNull
    public final LinearLayout layoutRecommendKeyword;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout merchantLayout;

    @NonNull
    public final ProductListFilterToolbar productListFilterToolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvAbout;

    @NonNull
    public final RecyclerView rvLike;

    @NonNull
    public final RecyclerView rvMerchant;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final TagCloudView tgRecommendKeyword;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAboutTitle;

    @NonNull
    public final TextView tvEmptyMessage;

    /**
     * Only stores its arguments; all checking happens in bind before this runs.
     */
    private ActivitySearchMultBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnScrollTop,
            @NonNull Button btnSearch, @NonNull ClearEditText etKeyword, @NonNull LinearLayout layoutPopularity,
            @NonNull LinearLayout layoutRecommendKeyword, @NonNull LinearLayout llEmpty,
            @NonNull LinearLayout merchantLayout, @NonNull ProductListFilterToolbar productListFilterToolbar,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvAbout, @NonNull RecyclerView rvLike, @NonNull RecyclerView rvMerchant,
            @NonNull StatusLayout statusLayout, @NonNull TagCloudView tgRecommendKeyword, @NonNull Toolbar toolbar,
            @NonNull TextView tvAboutTitle, @NonNull TextView tvEmptyMessage) {
        this.rootView = rootView;
        this.btnScrollTop = btnScrollTop;
        this.btnSearch = btnSearch;
        this.etKeyword = etKeyword;
        this.layoutPopularity = layoutPopularity;
        this.layoutRecommendKeyword = layoutRecommendKeyword;
        this.llEmpty = llEmpty;
        this.merchantLayout = merchantLayout;
        this.productListFilterToolbar = productListFilterToolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rvAbout = rvAbout;
        this.rvLike = rvLike;
        this.rvMerchant = rvMerchant;
        this.statusLayout = statusLayout;
        this.tgRecommendKeyword = tgRecommendKeyword;
        this.toolbar = toolbar;
        this.tvAboutTitle = tvAboutTitle;
        this.tvEmptyMessage = tvEmptyMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the layout parameters declared on
     * the layout's root element have no parent to be resolved against.
     */
    @NonNull
    public static ActivitySearchMultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so parent only supplies layout
     * parameters and the call returns the layout's own root instead of the parent. Attaching is
     * then done by addView, so a true attachToParent needs a non-null parent.
     */
    @NonNull
    public static ActivitySearchMultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_mult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the required ids, whether it came from inflate or not;
     * the root must also be a LinearLayout for the final cast.
     */
    @NonNull
    public static ActivitySearchMultBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one aborts with its resource name.
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id just
        // tried, skipping the return and falling through to the error. The order of checks decides
        // which id is reported when several are missing; with both btnSearch and toolbar absent,
        // the message names btnSearch.
        missingId: {
            id = R.id.btnScrollTop;
            // findChildViewById searches only below the root, never the root itself, and returns
            // null when the root is not a ViewGroup, so such a root fails on this first id. The
            // result is cast to the declared type on assignment, so a view of another class
            // carrying this id throws ClassCastException rather than being reported missing.
            ImageView btnScrollTop = ViewBindings.findChildViewById(rootView, id);
            if (btnScrollTop == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.etKeyword;
            ClearEditText etKeyword = ViewBindings.findChildViewById(rootView, id);
            if (etKeyword == null) {
                break missingId;
            }

            id = R.id.layout_popularity;
            LinearLayout layoutPopularity = ViewBindings.findChildViewById(rootView, id);
            if (layoutPopularity == null) {
                break missingId;
            }

            id = R.id.layout_recommend_keyword;
            LinearLayout layoutRecommendKeyword = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecommendKeyword == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.merchantLayout;
            LinearLayout merchantLayout = ViewBindings.findChildViewById(rootView, id);
            if (merchantLayout == null) {
                break missingId;
            }

            id = R.id.productListFilterToolbar;
            ProductListFilterToolbar productListFilterToolbar = ViewBindings.findChildViewById(rootView, id);
            if (productListFilterToolbar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_about;
            RecyclerView rvAbout = ViewBindings.findChildViewById(rootView, id);
            if (rvAbout == null) {
                break missingId;
            }

            id = R.id.rv_like;
            RecyclerView rvLike = ViewBindings.findChildViewById(rootView, id);
            if (rvLike == null) {
                break missingId;
            }

            id = R.id.rv_merchant;
            RecyclerView rvMerchant = ViewBindings.findChildViewById(rootView, id);
            if (rvMerchant == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.tg_recommend_keyword;
            TagCloudView tgRecommendKeyword = ViewBindings.findChildViewById(rootView, id);
            if (tgRecommendKeyword == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_about_title;
            TextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutTitle == null) {
                break missingId;
            }

            id = R.id.tv_empty_message;
            TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyMessage == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ActivitySearchMultBinding((LinearLayout) rootView, btnScrollTop, btnSearch, etKeyword,
                    layoutPopularity, layoutRecommendKeyword, llEmpty, merchantLayout, productListFilterToolbar,
                    recyclerView, refreshLayout, rvAbout, rvLike, rvMerchant, statusLayout, tgRecommendKeyword,
                    toolbar, tvAboutTitle, tvEmptyMessage);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message, and throws Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Naming the view makes a layout that drops or renames a required id fail here at bind
        // time rather than later, where the field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
