package com.qualedex.myapplication.ui.search;

import com.qualedex.myapplication.ui.base.BaseActivity;

/**
 * All four init hooks are empty, so this screen sets no content view and loads nothing.
 */
public class Test extends BaseActivity {
    @Override
    protected void initActionBar() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initContent() {

    }
}
