package com.qualedex.myapplication.ui.user;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.navigation.Navigator;
import com.qualedex.myapplication.ui.base.BaseReceiverActivity;
import com.qualedex.myapplication.view.ActionBarLayout;

import java.util.List;

/**
 * Hosts LoginFragment and closes itself once the state_changed broadcast arrives, so it leaves the
 * back stack after a login elsewhere.
 */
public class LoginActivity extends BaseReceiverActivity {

    @Override
    protected void addActions(List<String> actionList) {
        actionList.add("com.qualedex.k3.state_changed");
    }

    @Override
    protected void onActionReceived(String action) {
        // This string must match the one registered in addActions, or the finish never fires.
        if ("com.qualedex.k3.state_changed".equals(action)) {
            finish();
        }
    }

    @Override
    protected void initActionBar() {
        ActionBarLayout actionBarLayout = new ActionBarLayout(this);
        actionBarLayout.setBackgroundResource(R.color.common_theme);
        actionBarLayout.setLogo(R.drawable.logo);

        actionBarLayout.setRightImageIcon(R.drawable.icon_nav_contact, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openContactService(mActivity);
            }
        });

        actionBarLayout.setLeftImageIcon(R.drawable.actionbar_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setActionBar(actionBarLayout);
    }

    @Override
    protected void initView() {
        // showContentFragment replaces into R.id.ll_content, so this layout has to provide that
        // container.
        setContentView(R.layout.activity_fragment_content);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initContent() {
        showContentFragment();
    }

    private void showContentFragment() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Fragment fragment = new LoginFragment();
        fragmentTransaction.replace(R.id.ll_content, fragment);
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws after
        // onSaveInstanceState, at the cost of losing the transaction if the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
