/*
 * Base for platform (android.app) dialog fragments. It runs initData in onCreate, inflates the
 * subclass layout and runs initView in onCreateView, and runs initLoad in onActivityCreated.
 * Attach, create and detach steps are logged.
 */
package com.qualedex.component.app;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import logging.AppLogger;

public abstract class LaraDialogFragment extends DialogFragment {

    protected final String tag = this.getClass().getName();

    private View contentView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLogger.info(tag, "onActivityCreated");
        initLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppLogger.info(tag, "onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.info(tag, "onCreate");
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppLogger.info(tag, "onCreateView");
        int layoutResId = onBindLayoutResId();
        if (layoutResId > 0) {
            // attachToRoot is false because the fragment adds the returned view itself. initView
            // runs before the view is returned, so getView() is still null inside it.
            contentView = inflater.inflate(layoutResId, container, false);
            initView();
            return contentView;
        }
        // With a layout id of 0 or less, initView is never called and the inherited result is
        // returned.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppLogger.info(tag, "onDetach");
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initLoad();

    protected abstract int onBindLayoutResId();

}
