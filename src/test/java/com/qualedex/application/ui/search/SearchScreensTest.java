/*
 * Tests keyword and merchant search, image search from an album picture, QR code scanning and the
 * photographer screens against the stub server. Screens are opened from a fresh bare Activity made
 * by host. The album path is driven by hand: albumSearch hands a generated PNG back as the
 * picker's result and the crop screen's result back to the camera screen, and imageSearch waits
 * for a new SearchImgFragment whose HoverView reaches FILL. Some tests stop the server to see the
 * failure text, and a few read or set private fields by reflection to reach state the screens do
 * not expose.
 */
package com.qualedex.application.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qualedex.application.K3Application;
import com.qualedex.application.StubServerTest;
import com.qualedex.application.model.Photography;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.application.ui.photography.PhotographyDetailActivity;
import com.qualedex.application.ui.photography.PhotographyIntroFragment;
import com.qualedex.application.ui.photography.PhotographyListActivity;
import com.qualedex.application.ui.photography.PhotographyServiceListFragment;
import com.qualedex.application.ui.product.ProductDetailActivity;
import com.qualedex.application.ui.qrcode.QRCodeScanActivity;
import com.qualedex.application.widget.hover.HoverView;
import com.qualedex.application.widget.hover.ViewState;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import cn.k3.bao66.R;
import navigation.Navigator;

/** Text, image and QR code search and the photographers, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest extends StubServerTest {

    @Test
    public void keywordSearchListsMatchingProductsAndKeepsTheKeyword() {
        // Opened with an empty keyword, so the search button's first tap has nothing to search.
        Navigator.toSearch(host(), 1, "");
        SearchActivity search = next(SearchActivity.class);
        click(search, R.id.btnSearch);
        assertNull("an empty keyword is refused", shadowOf(search).getNextStartedActivity());

        // With a keyword typed, the same button must start the result screen.
        setText(search, R.id.etKeyword, "长裙");
        click(search, R.id.btnSearch);
        SearchResultActivity result = next(SearchResultActivity.class);
        // Every listed product's title must contain the keyword.
        waitFor("products", () -> rows(result.findViewById(R.id.recyclerView)).size() > 0);
        for (Object product : rows(result.findViewById(R.id.recyclerView))) {
            assertTrue(((Product) product).getTitle().contains("长裙"));
        }
        // The keyword just searched must be the first entry the history store loads.
        assertEquals("长裙", K3Application.getInstance().getSearchHistoryStore().load().get(0));
    }

    @Test
    public void merchantKeywordShowsItsCard() {
        // With a keyword passed in, the search screen goes on to the result screen, so both are
        // taken from the queue in order.
        Navigator.toSearch(host(), 1, "小棉");
        next(SearchActivity.class);
        SearchResultActivity result = next(SearchResultActivity.class);
        waitFor("merchant card", () -> {
            // The card view may be missing or hidden until the answer arrives, hence the null and
            // isShown checks.
            TextView name = result.findViewById(R.id.tv_merchant_name);
            return name != null && name.isShown() && "小棉T恤".contentEquals(name.getText());
        });
    }

    @Test
    public void albumImageSearchShowsResultsThenTheLimitNotice() throws Exception {
        SearchCameraActivity camera = launch(SearchCameraActivity.class, new Intent());
        // The cropped file's path, reused for the repeated searches below.
        String path = albumSearch(camera);
        SearchImgFragment first = imageSearch(camera, null);
        assertTrue(rows(first.getView().findViewById(R.id.recyclerView)).size() > 0);

        // The server allows 5 image searches a day; the 6th shows the limit notice.
        SearchImgFragment last = first;
        for (int i = 0; i < 5; i++) {
            // onResult is fed the cropped path directly, skipping the picker and the crop screen.
            // Each imageSearch then waits for a fragment other than the previous one, so every
            // search must produce a new fragment.
            camera.onResult(1, path);
            last = imageSearch(camera, last);
        }
        // findText matches a substring, so the notice may sit inside a longer text.
        assertTrue(findText(last.getView(), "您今日的搜索次数已达上限"));
    }

    @Test
    public void sortChangeInImageSearchStartsFromPageOne() throws Exception {
        SearchCameraActivity camera = launch(SearchCameraActivity.class, new Intent());
        albumSearch(camera);
        SearchImgFragment fragment = imageSearch(camera, null);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // Row count before the sort change; the sorted answer must have the same size.
        int count = rows(list).size();
        // As after a load-more: the list stands on page 2.
        Field page = BaseListFragment.class.getDeclaredField("page");
        page.setAccessible(true);
        page.setInt(fragment, 2);

        click(camera, R.id.btn_price);
        // Same size and prices in descending order mean the answer replaced the list rather than
        // being appended.
        waitFor("sorted by price", () -> rows(list).size() == count && sortedByPriceDesc(rows(list)));
        // The sort change must have reset the page to 1.
        assertEquals(1, page.getInt(fragment));
    }

    @Test
    public void sortChangeWithTheServerGoneShowsTheFailure() throws Exception {
        SearchCameraActivity camera = launch(SearchCameraActivity.class, new Intent());
        albumSearch(camera);
        SearchImgFragment fragment = imageSearch(camera, null);
        // Stopped after the first results arrive, so only the sort request fails.
        server.stop();
        click(camera, R.id.btn_price);
        waitFor("failure shown", () -> findText(fragment.getView(), "网络连接失败，请稍后重试"));
    }

    @Test
    public void scannedProductCodeOpensThatProduct() throws Exception {
        // A local host shadows the host() helper so the same activity can later receive the
        // scanner's result.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment is only a place to call startQrScan from; it is added straight into the
        // host's content view.
        PhotographyIntroFragment fragment = (PhotographyIntroFragment) PhotographyIntroFragment.newInstance("");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // CAMERA is granted before the scan starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        fragment.startQrScan();
        shadowOf(Looper.getMainLooper()).idle();
        // The scanner's intent is kept, since its result must be delivered back under the same
        // request.
        Intent scanIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        QRCodeScanActivity scan = launch(QRCodeScanActivity.class, scanIntent);

        // Encodes a product link for id 3 with zxing and copies each module to a 300 by 300
        // bitmap, black where set and white elsewhere; the image reaches the scanner through its
        // album button, not the camera.
        BitMatrix matrix = new QRCodeWriter().encode("https://shop.example/product/3", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        click(scan, R.id.btn_album);
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(png(bitmap)));
        // Decoding the picked image must finish the scanner.
        assertTrue(scan.isFinishing());

        // The scanner's result code and data are passed back to the host as the answer to the scan
        // request.
        shadowOf(host).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The screens started before (scanner, the album picker: an implicit intent) are skipped.
        Intent[] opened = new Intent[1];
        // Each poll drains one started intent and keeps the first ProductDetailActivity start; the
        // one-element array holds it because a lambda can only capture effectively final locals.
        waitFor("product detail", () -> {
            Intent i = shadowOf(host).getNextStartedActivity();
            if (i != null && i.getComponent() != null
                    && ProductDetailActivity.class.getName().equals(i.getComponent().getClassName())) {
                opened[0] = i;
            }
            return opened[0] != null;
        });
        // The opened detail must carry the id encoded in the code.
        assertEquals("3", opened[0].getStringExtra("productId"));
    }

    @Test
    public void photographersFilterByDistrict() {
        Navigator.toPhotoSearch(host());
        PhotographyListActivity list = next(PhotographyListActivity.class);
        // Tab 0 lists every photographer, three on this server.
        waitFor("all photographers", () -> photographers(list, 0).size() == 3);
        ((ViewPager2) list.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        waitFor("district 一区", () -> photographers(list, 1).size() == 1);
        assertEquals("2001", ((Photography) photographers(list, 1).get(0)).getUid());
    }

    @Test
    public void serviceTabContactWithoutThePhotographerCopiesNothing() throws Exception {
        Navigator.startPhotographyDetailActivity(host(), "2001");
        PhotographyDetailActivity detail = next(PhotographyDetailActivity.class);
        ViewPager2 pager = detail.findViewById(R.id.viewPager);
        // The tabs exist once the pager has an adapter; only then is the server stopped, so the
        // detail itself has loaded.
        waitFor("tabs", () -> pager.getAdapter() != null);
        // The services tab's own request for the photographer fails.
        server.stop();
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Tag "f1" is ViewPager2's tag for the page at position 1.
        Fragment services = detail.getSupportFragmentManager().findFragmentByTag("f1");
        waitFor("failed", () -> findText(services.getView(), "网络连接失败，请稍后重试"));
        // The header is reached through PhotographyServiceListFragment's private layout field.
        Field header = PhotographyServiceListFragment.class.getDeclaredField("layout");
        header.setAccessible(true);
        // The header's phone line.
        ((ViewGroup) header.get(services)).getChildAt(1).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without the photographer's data, the tap must leave the clipboard empty.
        assertFalse(clipboard.hasPrimaryClip());
    }

    // ---- helpers

    private static Activity host() {
        // Each call builds and sets up a new bare activity, so separate calls never share one.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(View recyclerView) {
        return ((RecyclerViewAdapter<T>) ((RecyclerView) recyclerView).getAdapter()).getList();
    }

    private static List<Object> photographers(PhotographyListActivity list, int tab) {
        // Idles so pager fragments are committed, and returns an empty list while the tab's
        // fragment or view is missing, letting waitFor keep polling instead of failing.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = list.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return fragment == null || fragment.getView() == null ? java.util.Collections.emptyList()
                : rows(fragment.getView().findViewById(R.id.recyclerView));
    }

    /** Picks an album image on the camera screen, as the user does, and crops it: the path searched. */
    private static String albumSearch(SearchCameraActivity camera) throws Exception {
        // Grants both the newer media permissions and the older storage ones, so either kind of
        // check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The action bar's right button starts the album picker for a result.
        click(camera, R.id.actionbar_right_btn);
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // A solid 64 by 64 image; any decodable picture serves.
        bitmap.eraseColor(Color.rgb(200, 40, 60));
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(png(bitmap)));
        // Idles so the camera screen handles the picked image and starts the crop screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent crop = shadowOf(camera).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = launch(CropImageActivity.class, crop);
        shadowOf(camera).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The searched path is the crop screen's output file, not the picked image.
        return shadowOf(cropper).getResultIntent().getData().getPath();
    }

    /** Waits for a new image search (not previous) on the camera screen to answer (results or a notice). */
    private static SearchImgFragment imageSearch(SearchCameraActivity camera, Fragment previous) {
        waitFor("image search", () -> {
            Fragment f = camera.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // f != previous requires a new fragment, and the FILL state is taken as the answer
            // having arrived, results or a notice.
            return f instanceof SearchImgFragment && f != previous && f.getView() != null
                    && ((HoverView) f.getView().findViewById(R.id.hv)).getState() == ViewState.FILL;
        });
        return (SearchImgFragment) camera.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static boolean sortedByPriceDesc(List<Object> products) {
        for (int i = 1; i < products.size(); i++) {
            // Any price rising from one row to the next fails; equal prices pass, and an empty or
            // single-row list is sorted.
            if (Double.parseDouble(((Product) products.get(i - 1)).getPrice()) < Double.parseDouble(((Product) products.get(i)).getPrice())) {
                return false;
            }
        }
        return true;
    }

    private static Uri png(Bitmap bitmap) throws Exception {
        // createTempFile gives each call a new name in the cache dir, so repeated calls do not
        // overwrite earlier images.
        File file = File.createTempFile("img", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static boolean findText(View view, String text) {
        // Substring match, unlike PersonalCentreTest's contains, which needs the whole text to be
        // equal.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
