/*
 * Base for AndroidX fragments that runs subclass hooks at fixed lifecycle points: initData in
 * onCreate, inflation and initLoad in onCreateView, initView in onViewCreated, and onFirstResume
 * on the first resume. Every lifecycle callback is logged under the runtime class name. The
 * generic findViewById looks up views through rootView.
 */
package com.qualedex.component.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import logging.AppLogger;

public abstract class LaraFragment extends Fragment {

    protected final String tag = this.getClass().getName();

    /**
     * Assigned only when a layout is bound, so it is null on first creation when onBindLayoutResId
     * returns 0 or less.
     */
    protected View rootView;

    /**
     * 标志位用于跟踪是否已经调用过该方法。这对于确保某个操作只执行一次非常有用。
     */
    private boolean firstResume = true;

    /**
     * 使用范型
     */
    @SuppressWarnings("unchecked")
    protected <V extends View> V findViewById(@IdRes int id) {
        // Returns null instead of throwing when no view exists. The cast is unchecked, so a wrong
        // target type fails with ClassCastException at the caller.
        if (rootView == null) {
            return null;
        }
        return (V) rootView.findViewById(id);
    }

    protected void onFirstResume() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLogger.info(tag, "onActivityCreated");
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

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppLogger.info(tag, "onCreateView");
        int layoutResId = onBindLayoutResId();
        if (layoutResId > 0) {
            rootView = inflater.inflate(layoutResId, container, false);
        }
        // This runs before onViewCreated, so initLoad comes before initView and must not rely on
        // views that initView sets up.
        initLoad();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.info(tag, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLogger.info(tag, "onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppLogger.info(tag, "onDetach");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.info(tag, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info(tag, "onResume");
        // 检查当前生命周期状态是否为 STARTED，以确保在 Fragment 处于活动状态时执行逻辑。
        if (getLifecycle().getCurrentState() == Lifecycle.State.STARTED && firstResume) {
            // 标志位用于跟踪是否已经调用过该方法。这对于确保某个操作只执行一次非常有用。
            firstResume = false;
            // During onResume the fragment lifecycle still reports STARTED, because RESUMED is
            // reached only after the callback returns. The plain-field flag makes this fire once
            // per fragment instance, and again in a recreated instance.
            onFirstResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.info(tag, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.info(tag, "onStop");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.info(tag, "onViewCreated");
        // view is what onCreateView returned, which is rootView when a layout was bound.
        initView();
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initLoad();

    protected abstract int onBindLayoutResId();

}
