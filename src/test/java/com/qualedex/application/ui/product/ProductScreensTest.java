/*
 * Tests the product tab's paging and price filter, product detail, following, the contact captcha
 * and fast publish under Robolectric. A bare AppCompatActivity created before each test is the
 * starting context for Navigator calls and explicit intents, and openDetail and openFastPublish
 * chain login, detail and publish screen so each test starts on the screen it needs. Results are
 * read from the screens' adapters through RecyclerViewAdapter.getList and checked again by asking
 * the server through call. The layout helper sizes views so nested RecyclerViews create the
 * holders that account reads.
 */
package com.qualedex.application.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.K3Application;
import com.qualedex.application.StubServerTest;
import com.qualedex.application.http.model.PublishResultResponse;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.Shop;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.dialog.ActionSheetDialog;
import com.qualedex.application.ui.dialog.PublishResultDialog;
import com.qualedex.application.ui.follow.MyFollowProductListActivity;
import com.qualedex.application.ui.product.publish.FastPublishActivity;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import api.ProductDetailRequest;
import api.ProductListRequest;
import cn.k3.bao66.R;
import dialog.CaptchaDialog;
import http.HttpRequest;
import navigation.Navigator;
import request.PasswordLoginRequest;
import request.ShopListRequest;

/** The product tabs, detail and fast publish against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest extends StubServerTest {

    private AppCompatActivity host;

    @Before
    public void createHost() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void tabPagesThroughTheListAndAPriceFilterNarrowsIt() {
        // The full count for the same list request, fetched up front so the paged list can be
        // checked for completeness.
        int total = call(new ProductListRequest(4, 1, "", "")).getTotalSize();
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.product);
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so with
        // default ids this is the page at position 2.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("f2");
        assertTrue(tab instanceof ProductFragment);
        // Page one holds 20 rows.
        waitFor("page 1", () -> rows(tab.getView()).size() == 20);
        // Page 1 is asked for on resume and again once the category tabs are built; both answers
        // land before load-more, or the late one would be appended as page 2.
        waitFor("page 1 answers", () -> requestsInFlight() == 0);
        SmartRefreshLayout refreshLayout = tab.getView().findViewById(R.id.refreshLayout);
        // Load-more is asked for until page 2 arrives (the layout may still be settling).
        waitFor("page 2", () -> {
            if (rows(tab.getView()).size() == 20) {
                refreshLayout.autoLoadMore();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            return rows(tab.getView()).size() > 20;
        });
        // add returns false on a repeated id, so a page appended twice fails here; the size check
        // then requires the two pages to cover every product.
        Set<String> ids = new HashSet<>();
        for (Object product : rows(tab.getView())) {
            assertTrue(ids.add(((Product) product).getId()));
        }
        assertEquals(total, ids.size());

        // The filter bar's labels are dark on its white ground; a chosen filter shows in the theme colour.
        TextView filter = tab.getView().findViewById(R.id.btn_filter);
        // Before any filter is chosen, the label must use the dark c_333333 colour.
        assertEquals(main.getColor(R.color.c_333333), filter.getCurrentTextColor());
        filter.performClick();
        // The filter panel is a PopupWindow; the shadow application hands back the latest one.
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) panel.findViewById(R.id.et_price_max)).setText("60");
        panel.findViewById(R.id.btn_confirm).performClick();
        // A non-empty list shorter than the total shows the filtered answer replaced the full
        // list.
        waitFor("filtered", () -> !rows(tab.getView()).isEmpty() && rows(tab.getView()).size() < total);
        for (Object product : rows(tab.getView())) {
            // Prices come as strings and are parsed before comparing with 60.
            assertTrue(Double.parseDouble(((Product) product).getPrice()) <= 60);
        }
        assertEquals(main.getColor(R.color.common_theme), filter.getCurrentTextColor());
    }

    private static int requestsInFlight() {
        try {
            // Reads HttpRequest's private static EXECUTOR by reflection. getActiveCount counts
            // threads running a task, so queued tasks that have not started are not included.
            Field executor = HttpRequest.class.getDeclaredField("EXECUTOR");
            executor.setAccessible(true);
            return ((ThreadPoolExecutor) executor.get(null)).getActiveCount();
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field becomes a test failure.
            throw new AssertionError(e);
        }
    }

    @Test
    public void detailShowsNamePriceAndParams() {
        ProductDetailActivity detail = openDetail("1");
        assertEquals("￥89.00", ((TextView) detail.findViewById(R.id.tv_money_zn)).getText().toString());
        boolean articleNumber = false;
        // |= over all parameter rows passes if any row is named 货号, wherever it appears.
        for (Object param : rows(detail.findViewById(R.id.rvProductParam))) {
            articleNumber |= "货号".equals(((Product.PropsBean) param).getPname());
        }
        assertTrue(articleNumber);
    }

    @Test
    public void followFromDetailShowsInFollowedProducts() {
        // The user is saved before the detail opens, so the screen starts logged in.
        login();
        ProductDetailActivity detail = openDetail("1");
        click(detail, R.id.btn_pb_follow);
        TextView follow = detail.findViewById(R.id.btn_pb_follow);
        // Waits for the button to show 已关注, the followed state.
        waitFor("followed", () -> "已关注".contentEquals(follow.getText()));

        // Opened fresh with an explicit intent from the host; product 1 must be its only row.
        MyFollowProductListActivity followed = launch(MyFollowProductListActivity.class,
                new Intent(host, MyFollowProductListActivity.class));
        waitFor("followed list", () -> rows(followed.findViewById(R.id.recyclerView)).size() == 1);
        assertEquals("1", ((Product) rows(followed.findViewById(R.id.recyclerView)).get(0)).getId());
    }

    @Test
    public void contactAsksCaptchaThenShowsNumbers() {
        login();
        ProductDetailActivity detail = openDetail("1");
        click(detail, R.id.btn_pb_contact);
        waitFor("captcha", () -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.et_captcha)).setText(server.lastCaptcha());
        captcha.findViewById(R.id.btn_dialog_positive).performClick();
        // A correct captcha leads to an ActionSheetDialog whose first item is the phone line.
        waitFor("contact sheet", () -> ShadowDialog.getLatestDialog() instanceof ActionSheetDialog);
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.actionsheet_items);
        assertEquals("拨打电话:13911110001", ((TextView) items.getChildAt(0)).getText().toString());
    }

    @Test
    public void fastPublishSendsTheChosenAccountsAndShowsResults() {
        FastPublishActivity publish = openFastPublish();
        // Download log size before publishing, the baseline for both later checks.
        int downloads = call(new ProductDetailRequest("1")).getDownload_log().size();
        // Picking the first account of the taobao card must enable the confirm button.
        account(publish, "taobao", 0).performClick();
        assertTrue(publish.findViewById(R.id.btnConfirm).isEnabled());
        click(publish, R.id.btnConfirm);
        waitFor("results", () -> ShadowDialog.getLatestDialog() instanceof PublishResultDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        List<?> results = rows(first.findViewById(R.id.recyclerView));
        assertEquals(1, results.size());
        // One result entry for the single chosen account.
        assertEquals("[小王的淘宝店：发布成功]", ((PublishResultResponse) results.get(0)).getResults().toString());
        // The server must now mark the first shop of product 1's shop list as published.
        assertTrue(call(new ShopListRequest("1")).get(0).getShop_list().get(0).getIs_published());
        assertEquals(downloads + 1, call(new ProductDetailRequest("1")).getDownload_log().size());

        // The same shop again is skipped, and a publish that reached no shop is no download.
        click(publish, R.id.btnConfirm);
        // The new dialog must differ from the first one; otherwise the wait would pass on the old
        // dialog still recorded as latest.
        waitFor("second results", () -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog() instanceof PublishResultDialog);
        results = rows(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView));
        assertEquals("[小王的淘宝店：已发布过，本次跳过]", ((PublishResultResponse) results.get(0)).getResults().toString());
        // The skipped publish must add no download, so the log stays at baseline plus one.
        assertEquals(downloads + 1, call(new ProductDetailRequest("1")).getDownload_log().size());
    }

    @Test
    public void expiredAccountCannotBeChosen() {
        FastPublishActivity publish = openFastPublish();
        // Index 1 in the taobao card is the expired account.
        View expired = account(publish, "taobao", 1);
        expired.performClick();
        // Idles so everything the click posted has run before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(publish.findViewById(R.id.btnConfirm).isEnabled());
        // The row is looked up again after the click, and its check mark must not be shown.
        assertFalse(account(publish, "taobao", 1).findViewById(R.id.iv_checked).isShown());
    }

    private void login() {
        // Logs in outside any screen by saving the server's answer in the user manager.
        K3Application.getInstance().getUserManager().saveUser(call(new PasswordLoginRequest("seller01", "123456")));
    }

    private ProductDetailActivity openDetail(String id) {
        Navigator.toProductDetail(host, id);
        ProductDetailActivity detail = next(ProductDetailActivity.class);
        // The awaited name is product 1's, the only id the tests open.
        waitFor("detail", () -> "碎花雪纺连衣裙".contentEquals(((TextView) detail.findViewById(R.id.tv_product_name)).getText()));
        return detail;
    }

    private FastPublishActivity openFastPublish() {
        login();
        click(openDetail("1"), R.id.btn_pb_publish);
        FastPublishActivity publish = next(FastPublishActivity.class);
        // Waits until the shop list has loaded at least one card.
        waitFor("shops", () -> !rows(publish.findViewById(R.id.recyclerView)).isEmpty());
        return publish;
    }

    /** The row of the index-th account of the platform's card, laid out. */
    private static View account(FastPublishActivity publish, String type, int index) {
        RecyclerView shops = publish.findViewById(R.id.recyclerView);
        // The outer list is laid out so card holders exist, and each card's inner account list is
        // laid out too before its holders are read.
        layout(shops);
        for (int i = 0; i < shops.getAdapter().getItemCount(); i++) {
            // getList order is taken to match adapter positions, so index i of the data picks
            // holder i.
            if (type.equals(((Shop) rows(shops).get(i)).getType())) {
                RecyclerView accounts = shops.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.recyclerView);
                layout(accounts);
                return accounts.findViewHolderForAdapterPosition(index).itemView;
            }
        }
        // No card in the list has that type.
        throw new AssertionError("no card of " + type);
    }

    private static void layout(View view) {
        // 4000 px of height lets cards further down, and their account rows, be created as well.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static List<?> rows(View recyclerView) {
        // Accepts either the RecyclerView itself or a view holding one with id recyclerView.
        if (!(recyclerView instanceof RecyclerView)) {
            recyclerView = recyclerView.findViewById(R.id.recyclerView);
        }
        // Items come from the adapter's getList, so no layout pass is needed to read them.
        return ((RecyclerViewAdapter<?>) ((RecyclerView) recyclerView).getAdapter()).getList();
    }
}
