package com.qualedex.application.ui.login;

import android.view.View;

import androidx.fragment.app.Fragment;

import cn.k3.bao66.R;

import com.qualedex.application.ui.base.BaseActivity;

/**
 * Hosts LoginPlatformNewFragment (a new account of getAccountType() for the pending WeChat/QQ
 * identity) or, with EXTRA_BIND, LoginPlatformBindFragment (bind it to an existing account).
 */
public class LoginPlatformAuthActivity extends BaseActivity {

    public static final String EXTRA_ACCOUNT_TYPE = "accountType";
    public static final String EXTRA_BIND = "bind";

    private int accountType;
    private boolean bind;

    @Override
    protected void initData() {
        accountType = getIntent().getIntExtra(EXTRA_ACCOUNT_TYPE, 0);
        bind = getIntent().getBooleanExtra(EXTRA_BIND, false);
    }

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The fragment goes into R.id.ll_content, below the toolbar, as in LoginActivity.
        setContentView(R.layout.activity_fragment_content);
        setToolbarTitle(bind ? "绑定已有账号" : accountType == 1 ? "创建供应商账号" : "创建卖家账号");
        findViewById(R.id.btn_contact_service).setVisibility(View.GONE);
    }

    @Override
    protected void initLoad() {
        Fragment fragment = bind ? new LoginPlatformBindFragment() : new LoginPlatformNewFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, fragment).commitAllowingStateLoss();
    }

    /**
     * 1 merchant (厂家), 0 seller (卖家).
     */
    public int getAccountType() {
        return accountType;
    }
}
