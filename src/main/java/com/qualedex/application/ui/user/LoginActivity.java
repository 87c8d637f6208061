package com.qualedex.application.ui.user;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.k3.bao66.R;

import com.qualedex.application.ui.K3UIKit;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.login.LoginFragment;
import com.qualedex.application.ui.viewmodel.UserViewModel;

import navigation.Navigator;

/**
 * Hosts LoginFragment and closes itself once the login state changes elsewhere (while another
 * screen is shown), so it leaves the back stack after such a login.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void initData() {
        // The login state of UserViewModel is what the state_changed broadcast used to carry; the
        // null it is reset to on subscribing is no change. A login made on this screen while it
        // is shown is followed by LoginFragment (main screen, or the bind-mobile prompt first).
        K3UIKit.getViewModel(UserViewModel.class).getLoginStateData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object state) {
                if (state != null && !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    finish();
                }
            }
        });
    }

    protected void initActionBar() {
        Toolbar actionBarLayout = setToolbarTitle("", R.drawable.actionbar_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        actionBarLayout.setBackgroundResource(R.color.common_theme);
        actionBarLayout.setLogo(R.drawable.logo);

        findViewById(R.id.btn_contact_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openCustomerService(getActivity());
            }
        });
    }

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {
        // showContentFragment replaces into R.id.ll_content, so this layout has to provide that
        // container.
        setContentView(R.layout.activity_fragment_content);
        initActionBar();
    }

    @Override
    protected void initLoad() {
        showContentFragment();
    }

    private void showContentFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new LoginFragment();
        fragmentTransaction.replace(R.id.ll_content, fragment);
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws after
        // onSaveInstanceState, at the cost of losing the transaction if the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
