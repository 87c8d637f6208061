/*
 * Drives the main screen's "me" tab under Robolectric. It logs users in and out through the user
 * manager, checks which centre fragment the tab shows, then follows the centre's buttons into
 * avatar change, settings, followed lists and browse history. The shared main field is set by
 * openMe, or directly in the bind-prompt test, and centre and started read it, so a test must
 * launch the main screen before using them. Follows and product views are made through call before
 * the screen that shows them is opened or reloaded.
 */
package com.qualedex.application.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import api.FollowMerchantListRequest;
import api.FollowProductListRequest;
import api.FollowProductRequest;
import api.FollowRequest;
import api.ProductDetailRequest;
import api.UserProfileRequest;

import com.qualedex.application.K3Application;
import com.qualedex.application.StubServerTest;
import com.qualedex.application.model.User;
import com.qualedex.application.store.UserManager;
import com.qualedex.application.ui.K3UIKit;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.browser.MyBrowseProductListActivity;
import com.qualedex.application.ui.browser.adapter.CountSectionAdapter;
import com.qualedex.application.ui.follow.MyFollowMerchantListActivity;
import com.qualedex.application.ui.follow.MyFollowProductListActivity;
import com.qualedex.application.ui.login.LoginFragment;
import com.qualedex.application.ui.setting.SettingActivity;
import com.qualedex.application.ui.user.BindMobile1Activity;
import com.qualedex.application.ui.viewmodel.FollowManager;
import com.qualedex.application.ui.viewmodel.UserViewModel;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import cn.k3.bao66.R;
import dialog.ActionDialog;
import request.PasswordLoginRequest;

/**
 * The "me" tab of the main screen against the stub API server.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest extends StubServerTest {

    /**
     * Main screen of the current test; centre and started dereference it, so they fail with a
     * NullPointerException until a test has set it.
     */
    private MainActivity main;

    private static UserManager users() {
        // Looked up on each use through the application instance rather than kept in a field.
        return K3Application.getInstance().getUserManager();
    }

    /** The main screen on its "me" tab (login screen), then logged in as the user. */
    private Fragment openMe(String username) {
        // Before any login this tab holds the login fragment, which the next line asserts.
        main = launch(MainActivity.class, new Intent().putExtra("index", 4));
        assertTrue(centre() instanceof LoginFragment);
        // The tab's form is not used here: saving the user in the manager is what makes the tab
        // swap its login fragment for a centre. That swap happens later, hence the wait.
        User user = call(new PasswordLoginRequest(username, "123456"));
        users().saveUser(user);
        // Either centre class ends the wait because the account decides which one appears; callers
        // then assert the class they expect.
        waitFor("centre", () -> centre() instanceof PersonalCenterMJFragment || centre() instanceof PersonalCenterCJFragment);
        return centre();
    }

    /** What the "me" tab shows now. */
    private Fragment centre() {
        // Looks among the activity's top-level fragments for the PersonalCenterFragment host; the
        // page the tab shows is that host's child in ll_content.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) {
                // Idles the main looper first so pending child fragment transactions have run;
                // otherwise a swap just committed would not be visible yet.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return f.getChildFragmentManager().findFragmentById(R.id.ll_content);
            }
        }
        // Null while the host is not attached; instanceof checks on it give false, so waitFor
        // keeps polling, while openMe's first assertion fails.
        return null;
    }

    /** The next screen the app started that matches, skipping others. */
    private Intent started(java.util.function.Predicate<Intent> which) {
        // Consumes started intents from the shadow's queue, so skipped ones are gone for later
        // calls; two calls in a row match in the order the queue hands them out.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (which.test(i)) {
                return i;
            }
        }
        // Reached once the queue is empty without a match.
        throw new AssertionError("not started");
    }

    /** Lays the list out at a phone's size, so its rows exist. */
    private static RecyclerView laidOut(RecyclerView rv) {
        // Rows are created only by a layout pass; exact 1080 by 1920 specs force one, so
        // findViewHolderForAdapterPosition can return holders for the first positions instead of
        // null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** How many dialogs shown so far hold the text. */
    private static int dialogsWith(String text) {
        // Counts dialogs, not occurrences: a dialog holding the text twice adds 1, and dialogs
        // that are no longer showing still count.
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += contains(d.getWindow().getDecorView(), text) ? 1 : 0;
        }
        return n;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the string; a longer text
     * containing it does not match.
     */
    private static boolean contains(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        // For a view that is not a ViewGroup the loop condition fails at once, so leaves fall
        // through to false.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (contains(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void sellerSeesSellerCentreAndMerchantMerchantCentre() {
        // seller01 is the account expected to get the MJ centre.
        assertTrue(openMe("seller01") instanceof PersonalCenterMJFragment);
        // Two products are followed outside the screen before the re-login, so the centre created
        // afterwards must load these counts itself.
        call(new FollowProductRequest("1", 1));
        call(new FollowProductRequest("2", 1));
        // Logged out and in again: the tab swaps centres, and the new one loads the counts.
        User seller = users().getUser();
        // Logging out and waiting for the login fragment makes the next saveUser a fresh login, so
        // the tab builds a new centre whose first load is the one checked.
        users().logout();
        waitFor("login screen", () -> centre() instanceof LoginFragment);
        users().saveUser(seller);
        // Waits for the count as well as the class, since the counts arrive after the fragment is
        // shown.
        waitFor("seller counts", () -> centre() instanceof PersonalCenterMJFragment
                && "2".equals(text(centre().getView(), R.id.tv_follow_product)));
        View v = centre().getView();
        assertEquals("0", text(v, R.id.tv_follow_merchant));
        assertEquals("2", text(v, R.id.tv_band_num));
        assertEquals("seller01", text(v, R.id.tv_user_name));

        users().logout();
        waitFor("login screen", () -> centre() instanceof LoginFragment);
        // A second account logs in; the tab must switch to the CJ centre and show that merchant's
        // name.
        users().saveUser(call(new PasswordLoginRequest("merchant01", "123456")));
        waitFor("merchant centre", () -> centre() instanceof PersonalCenterCJFragment
                && "花间集女装".equals(text(centre().getView(), R.id.tv_merchant_name)));
    }

    @Test
    public void avatarChangeReachesServerAndShows() throws Exception {
        Fragment mj = openMe("seller01");
        // Granted before the tap so the image picker can be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        // A real 40 by 40 PNG in the cache dir gives the crop screen a decodable image.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        mj.getView().findViewById(R.id.iv_headimg).performClick();
        // The system picker returns the image; the crop screen crops it.
        Intent pick = started(i -> Intent.ACTION_GET_CONTENT.equals(i.getAction()));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The crop screen is the next started intent that names a component. It is built and
        // created, and its result code and intent are passed back to main as the answer to that
        // request.
        Intent crop = started(i -> i.getComponent() != null);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        shadowOf(main).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The success toast marks the end of the upload round trip, so the avatar checks run only
        // after it.
        waitFor("avatar on the server", () -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String shown = users().getUser().getAvatar();
        // The stored avatar must point under /files/ and equal the one the server's profile
        // returns, so the local user and the server agree.
        assertTrue(shown.contains("/files/"));
        assertEquals(shown, call(new UserProfileRequest()).getAvatar());
    }

    @Test
    public void expiryReminderShowsOnceADay() {
        // merchant04 is the account this test expects to get the reminder.
        openMe("merchant04");
        String tip = RuntimeEnvironment.getApplication().getString(R.string.identity_invalid_tips);
        String documentsNeeded = "请上传身份证和营业执照完成认证";
        // The tip must appear in exactly one dialog, while the documents alert only needs to
        // appear at least once.
        waitFor("ID card reminder", () -> dialogsWith(tip) == 1 && dialogsWith(documentsNeeded) > 0);
        // Another load of the merchant's data the same day shows the panel's alert again, but no
        // second reminder.
        int alerts = dialogsWith(documentsNeeded);
        // Announcing the user info again makes the screen reload the merchant's data without a new
        // login.
        FollowManager.getInstance().notifyUserInfoUpdated(users().getUser());
        waitFor("reload", () -> dialogsWith(documentsNeeded) > alerts);
        // Checked after the reload's alert appeared, so a second reminder from that load would
        // already be counted.
        assertEquals(1, dialogsWith(tip));
    }

    @Test
    public void closedMainScreenLeavesNoLoginObserverBehind() throws Exception {
        // The login-state LiveData belongs to a view model fetched outside any screen, so
        // observers left behind by a destroyed activity would stay attached to it.
        LiveData<Object> loginState = K3UIKit.getViewModel(UserViewModel.class).getLoginStateData();
        // Baseline, since observers from other parts of the app may already be registered.
        int before = observers(loginState);
        org.robolectric.android.controller.ActivityController<MainActivity> screen =
                Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 4)).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(observers(loginState) > before);
        // Destroying the screen must bring the count back to the baseline exactly, not merely
        // lower it.
        screen.destroy();
        assertEquals(before, observers(loginState));
    }

    private static int observers(LiveData<?> data) throws Exception {
        // LiveData exposes no observer count, only whether it has any, so its private mObservers
        // map is read by reflection; this depends on that field's name and type in the androidx
        // library.
        Field observers = LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        return ((SafeIterableMap<?, ?>) observers.get(data)).size();
    }

    @Test
    public void cancelledCameraRequestOpensNoScanner() {
        // Cast to BaseFragment to reach startQrScan and onRequestPermissionsResult directly.
        BaseFragment mj = (BaseFragment) openMe("seller01");
        mj.startQrScan();
        // The system cancels the request: empty results.
        mj.onRequestPermissionsResult(291, new String[0], new int[0]);
        // Drains every started intent and fails only on the scanner; other starts are allowed.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(i.getComponent() != null && i.getComponent().getClassName().endsWith("QRCodeScanActivity"));
        }
    }

    @Test
    public void settingsLogoutReturnsTabToLogin() {
        Fragment mj = openMe("seller01");
        // The settings button starts SettingActivity, which next returns for the exit button
        // click.
        mj.getView().findViewById(R.id.btnSetting).performClick();
        SettingActivity settings = next(SettingActivity.class);
        click(settings, R.id.btn_exit);
        // Waits for the manager's login flag first, then for the tab to swap back to its login
        // fragment.
        waitFor("logged out", () -> !users().isLogin());
        waitFor("login screen", () -> centre() instanceof LoginFragment);
    }

    @Test
    public void unfollowFromFollowedProductsReachesServer() {
        Fragment mj = openMe("seller01");
        // One product is followed before the list opens, so the list must hold exactly that item.
        call(new FollowProductRequest("3", 1));
        mj.getView().findViewById(R.id.ll_follow_product).performClick();
        MyFollowProductListActivity list = next(MyFollowProductListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // laidOut runs on each poll because the row's holder exists only after a layout pass with
        // the item in the adapter.
        waitFor("followed product", () -> rv.getAdapter().getItemCount() == 1
                && laidOut(rv).findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCancel).performClick();
        waitFor("list emptied", () -> rv.getAdapter().getItemCount() == 0);
        // The server must report no followed products afterwards, not just the emptied list.
        assertEquals(0, call(new FollowProductListRequest(1, null, null, null, null)).getTotalSize());
    }

    @Test
    public void followedMerchantsAreUnfollowedTogetherInManageMode() {
        Fragment mj = openMe("seller01");
        call(new FollowRequest("1001", 1));
        call(new FollowRequest("1002", 1));
        // The server total may include follows made earlier, so the list is compared with that
        // total rather than with 2.
        int followed = call(new FollowMerchantListRequest(1, "", null)).getTotalSize();
        mj.getView().findViewById(R.id.ll_follow_merchant).performClick();
        MyFollowMerchantListActivity list = next(MyFollowMerchantListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // If the server reports fewer than two, the condition can never hold and the wait fails.
        waitFor("followed merchants", () -> followed >= 2 && rv.getAdapter().getItemCount() == followed);
        click(list, R.id.btnManage);
        // Confirming in manage mode with nothing selected must only show the toast asserted next.
        click(list, R.id.btnConfirm);
        assertEquals("请选择要取消关注的商家", ShadowToast.getTextOfLatestToast());
        // The select-all box marks every merchant, so the second confirm unfollows all of them.
        click(list, R.id.allCb);
        click(list, R.id.btnConfirm);
        waitFor("list emptied", () -> rv.getAdapter().getItemCount() == 0);
        assertEquals(0, call(new FollowMerchantListRequest(1, "", null)).getTotalSize());
    }

    @Test
    public void bindPromptOfTheTabsLoginOpensBindMobileAboveTheMainScreen() {
        // This test logs in through the tab's own form instead of openMe, and sets main itself.
        main = launch(MainActivity.class, new Intent().putExtra("index", 4));
        View form = centre().getView();
        // The agreement row is tapped, then the form is filled for seller02 and submitted.
        form.findViewById(R.id.layoutLoginAgreement).performClick();
        ((TextView) form.findViewById(R.id.etUsername)).setText("seller02");
        ((TextView) form.findViewById(R.id.etPassword)).setText("123456");
        form.findViewById(R.id.btnLogin).performClick();
        // The login change replaces the tab's login screen; its prompt stays up.
        waitFor("centre", () -> centre() instanceof PersonalCenterMJFragment);
        // The first ActionDialog among the shown dialogs is taken as the prompt; get throws if
        // there is none.
        Dialog ask = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ActionDialog).findFirst().get();
        ask.findViewById(R.id.btn_dialog_positive).performClick();
        // Starts come back newest first: the bind screen, then the main screen below it.
        started(i -> BindMobile1Activity.class.getName().equals(i.getComponent().getClassName()));
        started(i -> MainActivity.class.getName().equals(i.getComponent().getClassName()));
    }

    @Test
    public void browseHistoryGroupsTwoOpenedProductsUnderToday() {
        Fragment mj = openMe("seller01");
        // The details of products 4 and 5 are fetched before the history screen opens, and the
        // assertions expect exactly these two in it.
        assertNotNull(call(new ProductDetailRequest("4")));
        assertNotNull(call(new ProductDetailRequest("5")));
        mj.getView().findViewById(R.id.ll_browse).performClick();
        MyBrowseProductListActivity history = next(MyBrowseProductListActivity.class);
        RecyclerView rv = history.findViewById(R.id.recyclerView);
        // Cast to CountSectionAdapter to ask which positions are section headers.
        CountSectionAdapter adapter = (CountSectionAdapter) rv.getAdapter();
        // One header and the two products.
        waitFor("history", () -> adapter.getItemCount() == 3);
        assertTrue(adapter.isSectionHeaderPosition(0));
        assertFalse(adapter.isSectionHeaderPosition(1));
        // The header's holder at position 0 exists only after laying the list out; its title must
        // read 今天.
        assertEquals("今天", text(laidOut(rv).findViewHolderForAdapterPosition(0).itemView, R.id.title));
    }
}
