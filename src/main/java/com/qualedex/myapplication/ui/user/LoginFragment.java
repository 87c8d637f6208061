package com.qualedex.myapplication.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.qualedex.component.utils.thread.ThreadUtils;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.navigation.Navigator;
import com.qualedex.myapplication.http.callback.ApiCallback;
import com.qualedex.myapplication.http.request.LoginRequest;
import com.qualedex.myapplication.utils.AppUtils;
import com.qualedex.myapplication.utils.PlatformNames;
import com.qualedex.myapplication.model.ShareUser;
import com.qualedex.myapplication.model.User;
import com.qualedex.myapplication.ui.base.BaseFragment;

import java.util.HashMap;

/**
 * Entry screen offering account login, registration and WeChat or QQ third-party login.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener{

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        findView(R.id.btn_login).setOnClickListener(this);
        findView(R.id.btn_register).setOnClickListener(this);
        findView(R.id.btn_weixin).setOnClickListener(this);
        findView(R.id.btn_qq).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                startActivity(new Intent(getActivity(), UserLoginActivity.class));
                break;
            case R.id.btn_register:
                startActivity(new Intent(getActivity(), UserRegisterSelectTypeActivity.class));
                break;
            case R.id.btn_weixin:
                startPlatformLogin(PlatformNames.WEIXIN);
                break;
            case R.id.btn_qq:
                startPlatformLogin(PlatformNames.QQ);
                break;
        }
    }

    /**
     * 第三方登录
     */
    private void startPlatformLogin(final String platformName) {
        // The client checks run before showProgress, so these early returns leave no progress
        // dialog open.
        if (PlatformNames.WEIXIN.equals(platformName) && !AppUtils.isWeixinInstalled(getActivity())) {
            showToast("未安装微信客户端");
            return;
        }

        if (PlatformNames.QQ.equals(platformName) && !AppUtils.isQQInstalled(getActivity())) {
            showToast("未安装QQ客户端");
            return;
        }

        //请求数据提示
        showProgress("请求中，请稍等...");

        final Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null) {
            showToast("未安装SDK");
            return;
        }
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                // The platform callbacks hop to the main thread because they show toasts, dismiss
                // progress and start the login request.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (platform != null) {
                            // This builds the same ShareUser fields as the already-authorized path
                            // below, so both routes send identical data to loginWithPlatform.
                            ShareUser shareUser = new ShareUser();
                            shareUser.setUserGender(platform.getDb().getUserGender());
                            shareUser.setUserIcon(platform.getDb().getUserIcon());
                            shareUser.setUserName(platform.getDb().getUserName());
                            shareUser.setUserId(platform.getDb().getUserId());

                            loginWithPlatform(platform.getName(), shareUser);
                        }
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        showToast("登录失败：" + throwable.getMessage());
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        showToast("登录取消");
                    }
                });
            }
        });
        platform.isClientValid();
        //如果授权，直接获取用户信息
        if (platform.isAuthValid()) {
            ShareUser shareUser = new ShareUser();
            shareUser.setUserGender(platform.getDb().getUserGender());
            shareUser.setUserIcon(platform.getDb().getUserIcon());
            shareUser.setUserName(platform.getDb().getUserName());
            shareUser.setUserId(platform.getDb().getUserId());

            loginWithPlatform(platform.getName(), shareUser);
            return;
        }
        // 授权并获取用户信息
        platform.showUser(null);
    }

    private void loginWithPlatform(final String platformName, final ShareUser shareUser) {
        // Any platform name other than WEIXIN maps to "qq".
        String type = platformName.equals(PlatformNames.WEIXIN) ? "weixin" : "qq";
        LoginRequest.Builder builder = new LoginRequest.Builder(shareUser.getUserId(), type);
        builder.setCallback(new ApiCallback<User>() {
            @Override
            public void onStart() {
                super.onStart();

                // Progress is shown again here and onFinish dismisses it.
                showProgress("请求中，请稍等...");
            }

            @Override
            public void onFinish() {
                super.onFinish();

                dismissProgress();
            }

            @Override
            public void onSuccess(User user) {
                //保存用户数据
                saveUserAndFinish(user);
            }

            @Override
            public void onBindRequired(int code, String message) {
                // The platform name is attached before saving, so the stored ShareUser records
                // which platform it came from.
                shareUser.setPlatformName(platformName);
                K3Application.getInstance().getUserStore().save(shareUser);
                // getActivity is null once the fragment is detached, and the response can arrive
                // after that.
                if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), LoginPlatformAuthActivity.class));
                }
            }
        });
        builder.execute(this);
    }

    /**
     * 保存用户
     *
     * @param user
     */
    private void saveUserAndFinish(User user) {
        // The user is saved before opening the main screen.
        K3Application.getInstance().getUserStore().save(user);
        Navigator.openMain((Context) getActivity());
    }
}
