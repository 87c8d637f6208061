/*
 * Runs the account screens end to end against the stub server: password and SMS login,
 * registration, the three-step forgotten password flow, binding a mobile, third-party sign-up
 * through the account type chooser, and a local check on an empty phone number. Each flow fills
 * fields and clicks through screens with the base class's launch, setText, click and next helpers.
 * It then waits on the user manager's login state or on the latest toast. SMS codes and captchas
 * are read from the stub server after the app has requested them, so enterSmsCode must come after
 * the phone field is filled.
 */
package com.qualedex.application.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.qualedex.application.K3Application;
import com.qualedex.application.StubServerTest;
import com.qualedex.application.store.UserManager;
import com.qualedex.application.ui.user.BindMobile1Activity;
import com.qualedex.application.ui.user.BindMobile2Activity;
import com.qualedex.application.ui.user.BindMobile3Activity;
import com.qualedex.application.ui.user.LoginActivity;
import com.qualedex.application.ui.user.PasswordForgetAccountActivity;
import com.qualedex.application.ui.user.PasswordForgetModifyActivity;
import com.qualedex.application.ui.user.PasswordForgetVerifyActivity;
import com.qualedex.application.ui.user.RegisterActivity;
import com.qualedex.application.ui.user.UserRegisterSelectTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.k3.bao66.R;
import dialog.ActionDialog;
import dialog.CaptchaDialog;

/**
 * Login, registration, forgotten password, bind mobile and third-party login through
 * the screens, against the stub API server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowsTest extends StubServerTest {

    private static UserManager users() {
        return K3Application.getInstance().getUserManager();
    }

    /** The login screen with the agreement ticked. */
    private static LoginActivity openLogin() {
        LoginActivity login = launch(LoginActivity.class, null);
        // Ticks the agreement for every flow that starts here; only the empty phone test launches
        // without it.
        click(login, R.id.layoutLoginAgreement);
        return login;
    }

    private static void passwordLogin(LoginActivity login, String username, String password) {
        setText(login, R.id.etUsername, username);
        setText(login, R.id.etPassword, password);
        click(login, R.id.btnLogin);
    }

    /** Sends the code with the screen's button and types what the server sent. */
    private void enterSmsCode(android.app.Activity screen, String mobile) {
        click(screen, R.id.btnSmsCode);
        // The code is known only once the stub server has recorded it for this number, so the
        // field is filled after the wait.
        waitFor("SMS to " + mobile, () -> server.lastSmsCode(mobile) != null);
        setText(screen, R.id.etSmsCode, server.lastSmsCode(mobile));
    }

    @Test
    public void passwordLoginWithWrongThenRightPassword() {
        LoginActivity login = openLogin();
        // Wrong password first: the refusal shows only as the toast, and the user stays logged
        // out.
        passwordLogin(login, "seller01", "654321");
        waitFor("refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(users().isLogin());

        // The same screen is reused, so a refused login leaves it ready for a second try.
        passwordLogin(login, "seller01", "123456");
        waitFor("login", () -> users().isLogin());
        assertEquals("seller01", users().getUser().getUsername());
    }

    @Test
    public void smsLoginWithTheCaptchaRound() {
        String mobile = "13800000001";
        LoginActivity login = openLogin();
        assertEquals(View.GONE, login.findViewById(R.id.layoutPhone).getVisibility());
        // The SMS tab shows its form only.
        click(login, R.id.layout_login_sms);
        assertEquals(View.GONE, login.findViewById(R.id.layoutAccount).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.layoutPhone).getVisibility());
        setText(login, R.id.etPhone, mobile);
        enterSmsCode(login, mobile);
        // Kept so the second code can be told apart from the first.
        String first = server.lastSmsCode(mobile);

        // A second code within the hour needs the captcha.
        click(login, R.id.btnSmsCode);
        waitFor("captcha dialog", () -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.et_captcha)).setText(server.lastCaptcha());
        captcha.findViewById(R.id.btn_dialog_positive).performClick();
        // Waits for a code that differs from the first, because lastSmsCode returns the first one
        // until the new code arrives.
        waitFor("second code", () -> !first.equals(server.lastSmsCode(mobile)));

        setText(login, R.id.etSmsCode, server.lastSmsCode(mobile));
        click(login, R.id.btnLogin);
        waitFor("login", () -> users().isLogin());
        assertEquals(mobile, users().getUser().getMobile());
    }

    @Test
    public void registerThenLogin() {
        String mobile = "13900000011";
        LoginActivity login = openLogin();
        click(login, R.id.btn_register);
        // Picks the btn_register_mj type, which the type 0 check below confirms on the saved user.
        click(next(UserRegisterSelectTypeActivity.class), R.id.btn_register_mj);
        RegisterActivity register = next(RegisterActivity.class);
        setText(register, R.id.etPhone, mobile);
        enterSmsCode(register, mobile);
        setText(register, R.id.etPassword, "abc123");
        setText(register, R.id.ettpassword, "abc123");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.btnSubmit);
        waitFor("registered and logged in", () -> users().isLogin());
        assertEquals(0, users().getUser().getType());

        // After logout, the new mobile and password must work as a plain password login on a fresh
        // login screen.
        users().logout();
        passwordLogin(openLogin(), mobile, "abc123");
        waitFor("login", () -> users().isLogin());
    }

    @Test
    public void forgottenPasswordThenOnlyTheNewOneWorks() {
        LoginActivity login = openLogin();
        click(login, R.id.btn_forget);
        PasswordForgetAccountActivity account = next(PasswordForgetAccountActivity.class);
        // The account screen requests a picture code when it opens; the test waits until the
        // server has issued one.
        waitFor("picture code", () -> server.lastCaptcha() != null);
        setText(account, R.id.etPhone, "seller01");
        setText(account, R.id.et_checkcode, server.lastCaptcha());
        click(account, R.id.btnSubmit);
        PasswordForgetVerifyActivity verify = next(PasswordForgetVerifyActivity.class);
        // The verification SMS goes to the mobile on file for seller01, the same number the SMS
        // login test uses.
        enterSmsCode(verify, "13800000001");
        click(verify, R.id.btnSubmit);
        PasswordForgetModifyActivity modify = next(PasswordForgetModifyActivity.class);
        setText(modify, R.id.etPassword, "newpass1");
        setText(modify, R.id.et_again_password, "newpass1");
        click(modify, R.id.btnSubmit);
        // The modify screen finishing marks the new password as saved.
        waitFor("password set", modify::isFinishing);

        // Back on the first login screen, which is still open under the flow.
        passwordLogin(login, "seller01", "123456");
        waitFor("old password refused", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(users().isLogin());
        passwordLogin(login, "seller01", "newpass1");
        waitFor("login", () -> users().isLogin());
    }

    @Test
    public void bindMobileMarksTheUserVerified() {
        LoginActivity login = openLogin();
        passwordLogin(login, "seller02", "123456");
        waitFor("login", () -> users().isLogin());
        assertFalse(users().getUser().isMobileVerified());
        // The login screen stays under its prompt to bind the mobile (screens left by other tests
        // may show dialogs too).
        assertFalse(login.isFinishing());
        // Finds the bind prompt among all shown dialogs by its type; get() throws if none is an
        // ActionDialog.
        Dialog ask = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ActionDialog).findFirst().get();
        ask.findViewById(R.id.btn_dialog_positive).performClick();
        // The first bind step is taken off the queue unused; the form is on the second step.
        next(BindMobile1Activity.class);
        BindMobile2Activity bind = next(BindMobile2Activity.class);
        setText(bind, R.id.et_new_mobile, "13900000021");
        enterSmsCode(bind, "13900000021");
        click(bind, R.id.btnSubmit);
        // The third step needs only its submit button to complete the binding.
        click(next(BindMobile3Activity.class), R.id.btnSubmit);
        waitFor("verified", () -> users().getUser().isMobileVerified());
        assertTrue(users().isLogin());
        assertEquals("13900000021", users().getUser().getMobile());
    }

    @Test
    public void newWeixinIdentityCreatesAnAccountThroughTheChooser() {
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Registers a package with that name in the shadow package manager, so the login screen
        // finds the app installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        click(openLogin(), R.id.btn_weixin);
        // btn_new_seller leads to the auth form, which creates the account.
        click(next(LoginPlatformAccountTypeActivity.class), R.id.btn_new_seller);
        LoginPlatformAuthActivity auth = next(LoginPlatformAuthActivity.class);
        String mobile = "13900000031";
        setText(auth, R.id.etPhone, mobile);
        enterSmsCode(auth, mobile);
        setText(auth, R.id.etPassword, "abc123");
        setText(auth, R.id.ettpassword, "abc123");
        ((CheckBox) auth.findViewById(R.id.checkbox)).setChecked(true);
        click(auth, R.id.btnSubmit);
        waitFor("account created and logged in", () -> users().isLogin());
        assertEquals(mobile, users().getUser().getMobile());

        // The identity is bound now: WeChat login goes straight in.
        users().logout();
        click(openLogin(), R.id.btn_weixin);
        waitFor("login", () -> users().isLogin());
    }

    @Test
    public void emptyPhoneIsRefusedWithoutARequest() {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.layout_login_sms);
        // Clicked with an empty phone field, after switching to the SMS tab.
        click(login, R.id.btnSmsCode);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // A request would have shown its loading dialog and disabled the button at its start.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(login.findViewById(R.id.btnSmsCode).isEnabled());
    }
}
