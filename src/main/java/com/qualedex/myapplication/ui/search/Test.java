/*
 * Activity with every BaseActivity hook empty and layout id 0, so it sets up no content of its
 * own.
 */
package com.qualedex.myapplication.ui.search;

import com.qualedex.application.ui.base.BaseActivity;

public class Test extends BaseActivity {
    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {

    }
}
