/*
 * Binds the activity_webview layout to a LinearLayout root and two children, a Toolbar and a
 * ProgressWebView. The inflate overloads inflate the layout and hand it to bind, which looks up
 * both children and passes them to the private constructor.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cn.k3.bao66.R;

import com.qualedex.application.ui.webview.ProgressWebView;

/**
 * The web page screen: toolbar and the ProgressWebView.
 */
public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ProgressWebView webView;

    private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressWebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed to LayoutInflater as false so the layout's own root comes back; a
     * true attachToParent then attaches it with addView and needs a non-null parent.
     */
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        // Both lookups use View.findViewById, which also matches the root itself, and their
        // results go straight to the constructor without a null check; the root must be a
        // LinearLayout for the cast.
        return new ActivityWebviewBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.webView));
    }
}
