/*
 * Login entry screen with four buttons: account login and registration open their own activities,
 * while WeChat and QQ run a third-party login. A platform login first checks that the client app
 * is installed. It then uses ShareSDK to reuse a cached authorization or ask for one, copies the
 * platform's user profile into a ShareUser, and sends its id to the server through
 * ThirdPartyLoginRequest. A successful response saves the User and opens the main screen; any
 * failure stores the ShareUser and opens LoginPlatformAuthActivity. ShareSDK callbacks are moved
 * to the main thread before they touch the UI.
 */
package com.qualedex.myapplication.ui.user;

import android.content.Intent;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.qualedex.component.utils.thread.ThreadUtils;
import com.qualedex.application.K3Application;
import com.qualedex.myapplication.R;
import navigation.Navigator;
import http.RequestCallback;
import request.ThirdPartyLoginRequest;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.util.PlatformNames;
import com.qualedex.application.model.ShareUser;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.login.LoginPlatformAuthActivity;
import com.qualedex.application.ui.user.LoginActivity;
import com.qualedex.application.ui.user.UserRegisterSelectTypeActivity;

import java.util.HashMap;

public class LoginFragment extends BaseFragment implements View.OnClickListener{

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLoad() {
        // All four buttons route to this fragment's onClick.
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.btn_weixin).setOnClickListener(this);
        findViewById(R.id.btn_qq).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The account login of the older version is the current login screen.
                startActivity(new Intent(getActivity(), LoginActivity.class));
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
        // Each client check returns before any loading dialog appears, so nothing needs dismissing
        // on these paths.
        if (PlatformNames.WEIXIN.equals(platformName) && !AppUtils.isWeixinInstalled(getActivity())) {
            showSafeToast("未安装微信客户端");
            return;
        }

        if (PlatformNames.QQ.equals(platformName) && !AppUtils.isQqInstalled(getActivity())) {
            showSafeToast("未安装QQ客户端");
            return;
        }

        //请求数据提示
        showLoadingWithMessage("请求中，请稍等...");

        // From here on, every early return has to dismiss the loading dialog shown just above.
        final Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null) {
            dismissLoading();
            showSafeToast("未安装SDK");
            return;
        }
        platform.SSOSetting(false);
        // The listener must be set before isAuthValid and showUser below, because showUser reports
        // its result only through these callbacks.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int action, HashMap<String, Object> res) {
                // ShareSDK may call back off the main thread. The work is posted to the main
                // thread because loginWithPlatform and the dialogs touch the UI.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (platform != null) {
                            // Built the same way as in the cached-authorization branch below, from
                            // the profile ShareSDK stored in platform.getDb().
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
            public void onError(Platform platform, int action, Throwable throwable) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The loading dialog shown before authorization is dismissed here on error
                        // and cancel, or by the request's onFinish once a login request is sent.
                        dismissLoading();
                        showSafeToast("登录失败：" + throwable.getMessage());
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        showSafeToast("登录取消");
                    }
                });
            }
        });
        platform.isClientValid();
        //如果授权，直接获取用户信息
        if (platform.isAuthValid()) {
            // With a valid stored authorization, the profile is read directly and no authorization
            // screen is shown; the loading dialog stays up until the request's onFinish.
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
        // Any name other than WEIXIN maps to "qq": PlatformNames.WEIXIN gives "weixin", and
        // PlatformNames.QQ or anything else gives "qq".
        String type = platformName.equals(PlatformNames.WEIXIN) ? "weixin" : "qq";
        // Sends the platform user id and the ShareUser's unionid together with the type string.
        ThirdPartyLoginRequest request = new ThirdPartyLoginRequest(shareUser.getUserId(), shareUser.getUnionid(), type);
        request.setCallback(new RequestCallback<User>() {
            @Override
            public void onStart() {
                super.onStart();

                // Paired with dismissLoading in onFinish.
                showLoadingWithMessage("请求中，请稍等...");
            }

            @Override
            public void onFinish() {
                super.onFinish();

                dismissLoading();
            }

            @Override
            public void onSuccess(User user) {
                //保存用户数据
                saveUserAndFinish(user);
            }

            @Override
            public void onFailure(int code, String message) {
                // Any failure of the platform login means the identity is bound to no account yet.
                // The platform name is attached before saving, so the stored ShareUser records
                // which platform it came from.
                shareUser.setPlatformName(platformName);
                K3Application.getInstance().getUserManager().setShareUser(shareUser);
                // The response can arrive after the fragment has left its activity, so the next
                // screen is opened only while getActivity is non-null.
                if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), LoginPlatformAuthActivity.class));
                }
            }
        });
        request.execute(this);
    }

    /**
     * 保存用户
     *
     * @param user
     */
    private void saveUserAndFinish(User user) {
        // The user is stored through the user manager before the main screen is opened.
        K3Application.getInstance().getUserManager().saveUser(user);
        Navigator.openMain(getActivity());
    }
}
