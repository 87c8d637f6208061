/*
 * Checks the merchants tab and a merchant's detail page against the stub server's seed. openDetail
 * starts MerchantDetailActivity through Navigator from a bare host activity, with only the uid
 * set. page switches the detail pager and returns the fragment tagged for that position, and rows
 * reads the list behind a fragment's recyclerView as RecyclerViewAdapter data. The tests cover the
 * supplier type filter and the details switch, per-merchant products, notices without repeats, and
 * former names on the profile. They also cover the captcha, contact sheet and countdown sequence
 * for contact lookups, and decode the merchant QR image with ZXing.
 */
package com.qualedex.application.ui.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qualedex.application.StubServerTest;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.model.Notice;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.dialog.ActionSheetDialog;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.k3.bao66.R;
import dialog.CaptchaDialog;
import dialog.CountdownDialog;
import navigation.Navigator;

/** The merchants tab and a merchant's page, against the stub server's merchants. */
@RunWith(RobolectricTestRunner.class)
public class MerchantScreensTest extends StubServerTest {

    @Test
    public void tabListsAndFiltersTheServersMerchants() {
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.merchant);
        // The merchants tab is pager page 3, tagged f3.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("f3");
        assertTrue(tab instanceof MerchantFragment);
        // Five merchants is the seed's whole unfiltered list.
        waitFor("merchants", () -> rows(tab).size() == 5);

        // Supplier type 厂家 (key "2"): the seed's merchants 1002 and 1004.
        tab.getView().findViewById(R.id.btn_category).performClick();
        // The category button opens a popup; the first child of its content holds the options as
        // TextViews.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup options = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        for (int i = 0; i < options.getChildCount(); i++) {
            // Every option with that label is clicked; contentEquals compares the label's
            // CharSequence without calling toString.
            if ("厂家".contentEquals(((TextView) options.getChildAt(i)).getText())) {
                options.getChildAt(i).performClick();
            }
        }
        waitFor("filtered merchants", () -> rows(tab).size() == 2);
        for (Merchant merchant : MerchantScreensTest.<Merchant>rows(tab)) {
            // The uid serves as the failure message, naming any merchant the filter let through.
            assertTrue(merchant.getUid(), merchant.getUid().equals("1002") || merchant.getUid().equals("1004"));
        }

        // The details switch shows the rows' stats.
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        waitFor("rows", () -> list.getChildCount() > 0);
        // isShown is false while the stats block or any of its parents is hidden.
        assertFalse(list.getChildAt(0).findViewById(R.id.layout_data).isShown());
        tab.getView().findViewById(R.id.cb_details).performClick();
        waitFor("details", () -> list.getChildAt(0).findViewById(R.id.layout_data).isShown());
    }

    @Test
    public void productsTabListsThatMerchantsProductsOnly() {
        MerchantDetailActivity detail = openDetail("1001");
        // The product count comes from the loaded detail, so the wait keeps the page from being
        // read while the count is still 0.
        waitFor("detail", () -> detail.getMerchant().getProductNum() > 0);
        Fragment products = page(detail, 0);
        // The list must reach exactly the merchant's product count.
        waitFor("products", () -> rows(products).size() == detail.getMerchant().getProductNum());
        for (Object product : rows(products)) {
            assertEquals(detail.getMerchant().getBrand(), ((Product) product).getBrand());
        }
    }

    @Test
    public void noticesTabDoesNotRepeatOnLoadMore() throws Exception {
        MerchantDetailActivity detail = openDetail("1001");
        waitFor("detail", () -> detail.getMerchant().getTitle() != null);
        click(detail, R.id.btn_merchant_announcement);
        Fragment notices = page(detail, 3);
        waitFor("notices", () -> rows(notices).size() == 2);
        // All notices fit one page: load-more is off, so it fetches nothing again.
        RefreshLayout refreshLayout = (RefreshLayout) notices.getView().findViewById(R.id.refreshLayout);
        // autoLoadMore returns false when it starts no load.
        assertFalse(refreshLayout.autoLoadMore());
        // The pause and the idle give any stray load time to finish and add rows before the
        // duplicate check runs.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Set<String> contents = new HashSet<>();
        for (Object notice : rows(notices)) {
            // Set.add returns false for repeated content, so the check fails at the first
            // duplicate.
            assertTrue(contents.add(((Notice) notice).getContent()));
            // The row shows the type as its label: a word, not a code.
            assertFalse(((Notice) notice).getType().matches("\\d*"));
        }
        assertEquals(2, contents.size());
    }

    @Test
    public void profileShowsEachFormerNameUnderTheCurrentOne() {
        MerchantDetailActivity detail = openDetail("1001");
        // Page 4 of the detail pager is the profile.
        Fragment profile = page(detail, 4);
        TextView shopName = profile.getView().findViewById(R.id.tvShopname);
        // The shop name filling in shows that the profile has loaded before the former names are
        // read.
        waitFor("profile", () -> shopName.getText().length() > 0);
        assertEquals("花间女装", ((TextView) profile.getView().findViewById(R.id.tvOldShopname)).getText().toString());
        assertEquals("花间", ((TextView) profile.getView().findViewById(R.id.tvOldPinpai)).getText().toString());
    }

    @Test
    public void contactAsksCaptchaThenShowsNumbersThenRateLimit() {
        MerchantDetailActivity detail = openDetail("1001");
        Fragment profile = page(detail, 4);
        View contact = profile.getView().findViewById(R.id.btnContact);
        // The wait uses the button's click listener as its sign that the profile has loaded.
        waitFor("profile", contact::hasOnClickListeners);
        contact.performClick();
        waitFor("captcha", () -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.et_captcha)).setText(server.lastCaptcha());
        captcha.findViewById(R.id.btn_dialog_positive).performClick();
        waitFor("contact sheet", () -> ShadowDialog.getLatestDialog() instanceof ActionSheetDialog);
        // The sheet's first item is the call option with the merchant's number from the seed.
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.actionsheet_items);
        assertEquals("拨打电话:13911110001", ((TextView) items.getChildAt(0)).getText().toString());

        // The seed allows 3 lookups a minute: the 4th gets the countdown.
        for (int i = 0; i < 3; i++) {
            // Each round records the latest dialog, so the wait needs a new one, either a contact
            // sheet or the countdown.
            Dialog before = ShadowDialog.getLatestDialog();
            contact.performClick();
            waitFor("answer " + i, () -> ShadowDialog.getLatestDialog() != before
                    && (ShadowDialog.getLatestDialog() instanceof ActionSheetDialog
                    || ShadowDialog.getLatestDialog() instanceof CountdownDialog));
        }
        // After the first lookup and three more, the last answer is the countdown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CountdownDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void qrCodeDecodesToItsValue() throws Exception {
        MerchantDetailActivity detail = openDetail("1001");
        click(detail, R.id.btnQrCode);
        MerchantQrCodeActivity qr = next(MerchantQrCodeActivity.class);
        // The image view holds a BitmapDrawable; its pixels go to ZXing as ARGB ints, with a row
        // stride equal to the width.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qrcode_img)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // QRCodeReader throws if it finds no code, so a blank or unreadable image fails the test
        // with an exception.
        assertEquals("merchant:1001", new QRCodeReader().decode(image).getText());
    }

    /** Opens a merchant's page as the app does, with a Merchant holding only its uid. */
    private MerchantDetailActivity openDetail(String uid) {
        // A plain activity, set up and resumed, is the caller that Navigator starts from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Merchant merchant = new Merchant();
        merchant.setUid(uid);
        Navigator.toMerchantDetail(host, merchant);
        return next(MerchantDetailActivity.class);
    }

    private static Fragment page(MerchantDetailActivity detail, int position) {
        ((ViewPager2) detail.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        // Idling lets the pager create the page fragment before it is looked up by its f tag.
        shadowOf(Looper.getMainLooper()).idle();
        return detail.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(Fragment fragment) {
        RecyclerView recyclerView = fragment.getView().findViewById(R.id.recyclerView);
        // The cast is unchecked: the caller picks T, so a wrong T fails only where an element is
        // used.
        return ((RecyclerViewAdapter<T>) recyclerView.getAdapter()).getList();
    }
}
