/*
 * Shows two registration buttons that each open registration with a different user type, and
 * closes itself as soon as the shared login state holds any non-null value.
 */
package com.qualedex.application.ui.user;

import android.view.View;

import androidx.lifecycle.Observer;

import cn.k3.bao66.R;

import com.qualedex.application.ui.K3UIKit;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.viewmodel.UserViewModel;

import navigation.Navigator;

/**
 * Lets the user pick an account type and then opens registration; closes on a login state change
 * like LoginActivity.
 */
public class UserRegisterSelectTypeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initData() {
        // Unlike LoginActivity, there is no check on whether this screen is in the background: any
        // non-null login state finishes it, whether or not it is resumed.
        K3UIKit.getViewModel(UserViewModel.class).getLoginStateData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object state) {
                if (state != null) {
                    finish();
                }
            }
        });
    }

    protected void initActionBar() {
        setToolbarTitle("账号注册");
    }

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The layout is set here through setContentView; onBindLayoutResId supplies none.
        setContentView(R.layout.activity_user_register_select_type);
        initActionBar();

        findViewById(R.id.btn_register_mj).setOnClickListener(this);
        findViewById(R.id.btn_register_cj).setOnClickListener(this);
    }

    @Override
    protected void initLoad() {

    }

    @Override
    public void onClick(View view) {
        // btn_register_mj maps to user type 0 and btn_register_cj to 1; any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_register_mj:
                startRegister(0);
                break;
            case R.id.btn_register_cj:
                startRegister(1);
                break;
        }
    }

    /**
     * 开始注册
     *
     * @param userType
     */
    private void startRegister(int userType) {
        Navigator.openRegister(getActivity(), userType);
    }

    @Override
    public void finish() {
        super.finish();

    }
}
