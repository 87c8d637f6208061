/*
 * Binds the activity_splash layout: a FrameLayout root and six child views spread across two
 * FrameLayouts, a LinearLayout, a Button, an ImageView, a ConstraintLayout and a TextView. The
 * inflate overloads inflate the layout and pass the root to bind, which looks up each child by id
 * and either builds the binding or throws, naming the first missing id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Root of the bound tree, cast from the view passed to bind; getRoot returns it as a
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final Button vwAdvDetail;

    @NonNull
    public final ImageView vwAdvImg;

    @NonNull
    public final ConstraintLayout vwAdvLayout;

    @NonNull
    public final TextView vwAdvSkip;

    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
            @NonNull LinearLayout adLayout, @NonNull Button vwAdvDetail, @NonNull ImageView vwAdvImg,
            @NonNull ConstraintLayout vwAdvLayout, @NonNull TextView vwAdvSkip) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.vwAdvDetail = vwAdvDetail;
        this.vwAdvImg = vwAdvImg;
        this.vwAdvLayout = vwAdvLayout;
        this.vwAdvSkip = vwAdvSkip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false so the call returns its own root; when
     * attachToParent is true, addView attaches it afterwards, which needs a non-null parent.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout whose descendants hold all six ids; findChildViewById does
     * not match the root itself, and the lookups run in the written order.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one aborts with its resource name.
        int id;
        // A null lookup breaks out with id still set to that view's id, so the code after the
        // block reports exactly the first one missing.
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.adLayout;
            LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.vwAdvDetail;
            Button vwAdvDetail = ViewBindings.findChildViewById(rootView, id);
            if (vwAdvDetail == null) {
                break missingId;
            }

            id = R.id.vwAdvImg;
            ImageView vwAdvImg = ViewBindings.findChildViewById(rootView, id);
            if (vwAdvImg == null) {
                break missingId;
            }

            id = R.id.vwAdvLayout;
            ConstraintLayout vwAdvLayout = ViewBindings.findChildViewById(rootView, id);
            if (vwAdvLayout == null) {
                break missingId;
            }

            id = R.id.vwAdvSkip;
            TextView vwAdvSkip = ViewBindings.findChildViewById(rootView, id);
            if (vwAdvSkip == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; a root that is not a FrameLayout throws
            // ClassCastException on this cast.
            return new ActivitySplashBinding((FrameLayout) rootView, adContainer, adLayout, vwAdvDetail, vwAdvImg,
                    vwAdvLayout, vwAdvSkip);
        }
        // getResourceName gives the full resource name of the failed id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
