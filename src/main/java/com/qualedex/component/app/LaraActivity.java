/*
 * Base activity that fixes the order of the setup hooks in onCreate, inflates an optional toolbar
 * menu, and logs each lifecycle callback under the runtime class name. Subclasses supply data,
 * layout, views and loading through four abstract hooks. The soft keyboard is hidden on pause and
 * when the toolbar's home button is pressed.
 */
package com.qualedex.component.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.appcompat.app.AppCompatActivity;

import utils.DensityUtil;
import logging.AppLogger;

public abstract class LaraActivity extends AppCompatActivity {

    /**
     * Holds the concrete subclass's name, so each log line shows which screen wrote it.
     */
    protected final String TAG = this.getClass().getName();

    @Override
    public void finish() {
        super.finish();
        AppLogger.info(TAG, "activity finish");
    }

    public Activity getActivity() {
        return this;
    }

    protected void hideInputMethod() {
        DensityUtil.hideSoftInput(this);
    }

    /**
     * 返回菜单视图UI
     */
    @MenuRes
    protected int onBindMenuResId() {
        // Zero means no menu is inflated, but initMenus still runs.
        return 0;
    }

    /**
     * 设置toolbar菜单, 监听菜单事件
     */
    protected void initMenus(Menu menu) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppLogger.info(TAG, "onBackPressed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.info(TAG, "onCreate");
        // The order is initData, layout, initView, initLoad. If a hook calls finish(), the
        // remaining setup is skipped; this is checked after initData and after initView.
        initData();
        if (isFinishing()) {
            return;
        }
        // Only a positive id is set as the content view, so returning 0 leaves the layout to
        // initView.
        if (onBindLayoutResId() > 0) {
            setContentView(onBindLayoutResId());
        }
        initView();
        if (isFinishing()) {
            return;
        }
        initLoad();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (onBindMenuResId() != 0) {
            getMenuInflater().inflate(onBindMenuResId(), menu);
        }
        initMenus(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLogger.info(TAG, "onDestroy");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the toolbar's up arrow by hiding the keyboard and then acting like the back key.
        // Returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            hideInputMethod();
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideInputMethod();
        AppLogger.info(TAG, "onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AppLogger.info(TAG, "onRestart");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        AppLogger.info(TAG, "onRestoreInstanceState");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.info(TAG, "onResume");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AppLogger.info(TAG, "onSaveInstanceState");
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppLogger.info(TAG, "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppLogger.info(TAG, "onStop");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // This fires on every touch, key and trackball event, so it logs very often.
        AppLogger.info(TAG, "onUserInteraction");
    }

    protected abstract void initData();

    @LayoutRes
    protected abstract int onBindLayoutResId();

    protected abstract void initView();

    protected abstract void initLoad();
}
