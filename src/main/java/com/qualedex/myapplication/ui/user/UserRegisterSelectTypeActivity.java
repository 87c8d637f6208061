package com.qualedex.myapplication.ui.user;

import android.view.View;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.navigation.Navigator;
import com.qualedex.myapplication.ui.base.BaseReceiverActivity;

import java.util.List;

/**
 * Lets the user pick an account type and then opens registration; closes on state_changed like
 * LoginActivity.
 */
public class UserRegisterSelectTypeActivity extends BaseReceiverActivity implements View.OnClickListener {

    @Override
    protected void addActions(List<String> actionList) {
        actionList.add("com.qualedex.k3.state_changed");
    }

    @Override
    protected void onActionReceived(String action) {
        if ("com.qualedex.k3.state_changed".equals(action)) {
            finish();
        }
    }

    @Override
    protected void initActionBar() {
        setTitleText("账号注册");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_register_select_type);

        findViewById(R.id.btn_register_mj).setOnClickListener(this);
        findViewById(R.id.btn_register_cj).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initContent() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register_mj:
                // btn_register_mj passes 0 and btn_register_cj passes 1 as userType to
                // Navigator.openRegister; keep these values in step with it.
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
        Navigator.openRegister(mActivity, userType);
    }

    @Override
    public void finish() {
        super.finish();

    }
}
