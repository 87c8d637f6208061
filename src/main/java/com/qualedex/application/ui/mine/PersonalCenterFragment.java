/*
 * Hosts the personal center and swaps its inner content by login state: a login screen when signed
 * out, otherwise one of two account pages picked by the user's type. The content is placed once as
 * the view is built, then replaced on each non-null login state change from the shared user view
 * model.
 */
package com.qualedex.application.ui.mine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import cn.k3.bao66.R;

import com.qualedex.application.K3Application;
import com.qualedex.application.ui.K3UIKit;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.login.LoginFragment;
import com.qualedex.application.ui.viewmodel.UserViewModel;

public class PersonalCenterFragment extends BaseFragment {

    private UserViewModel userViewModel;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        replaceContent();

        userViewModel = K3UIKit.getViewModel(UserViewModel.class);
        // Bound to the view, so the observer goes with it and a rebuilt view adds only its own.
        userViewModel.getLoginStateData().observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object state) {
                // getChildFragmentManager throws when the fragment is not attached, so changes
                // that arrive while detached are dropped, and a null state also changes nothing.
                if (state != null && isAdded()) {
                    replaceContent();
                }
            }
        });
    }

    @Override
    protected void initLoad() {

    }

    private void replaceContent() {
        FragmentManager localFragmentManager = getChildFragmentManager();
        FragmentTransaction ft = localFragmentManager.beginTransaction();
        Fragment fragment = null;
        if (!K3Application.getInstance().getUserManager().isLogin()) {
            fragment = new LoginFragment();
        } else {
            // Type 0 gets the MJ page, and every other type gets the CJ page.
            if (K3Application.getInstance().getUserManager().getUser().getType() == 0) {
                fragment = new PersonalCenterMJFragment();
            } else {
                fragment = new PersonalCenterCJFragment();
            }
        }

        ft.replace(R.id.ll_content, fragment);
        // Allowing state loss lets a login change that arrives after state is saved still swap the
        // content instead of throwing.
        ft.commitAllowingStateLoss();
    }
}
