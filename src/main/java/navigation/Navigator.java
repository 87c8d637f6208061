package navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.qualedex.application.ui.product.ImageViewerActivity;
import com.qualedex.application.ui.product.ProductDetailActivity;
import com.qualedex.application.ui.product.ProductListActivity;

import cn.k3.bao66.R;

import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.K3Application;
import com.qualedex.application.ui.user.LoginActivity;
import com.qualedex.application.ui.user.RegisterActivity;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.model.SupplierLicenseInfo;
import com.qualedex.application.ui.dialog.AddressNavigationDialog;
import com.qualedex.application.ui.dialog.SupplierLicenseDialog;
import com.qualedex.application.ui.merchant.MerchantDetailActivity;
import com.qualedex.application.ui.message.NoticeManageActivity;
import com.qualedex.application.ui.message.MessageListActivity;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.model.Photography;
import com.qualedex.application.ui.daifa.DaifaListActivity;
import com.qualedex.application.ui.photography.PhotographyDetailActivity;
import com.qualedex.application.ui.photography.PhotographyListActivity;
import com.qualedex.application.ui.photography.PhotographyServiceActivity;
import com.qualedex.application.ui.search.SearchActivity;
import com.qualedex.application.ui.webview.WebContentActivity;
import com.qualedex.application.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import utils.DensityUtil;

/**
 * Opens the app's screens and outside apps.
 */
public class Navigator {

    /**
     * Brings the main screen to the front, closing the screens opened above it.
     */
    public static void openMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Opens another app, named by its package or by a link it handles; a toast says when no
     * installed app can open it.
     */
    public static void openThirdApp(Context context, String app) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(app);
        if (intent == null && app.contains(":")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app));
        }
        if (intent == null) {
            DensityUtil.showToast("未安装该应用");
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DensityUtil.showToast("未安装该应用");
        }
    }

    /**
     * Lets the user pick images from the device, one when maxCount is 1, else several; the result
     * comes to the activity's onActivityResult with requestCode, read by obtainPickedImages.
     */
    public static void openImagePicker(Activity activity, int maxCount, int requestCode) {
        activity.startActivityForResult(createImagePickerIntent(maxCount), requestCode);
    }

    /**
     * As for an activity; the result comes to the fragment's onActivityResult.
     */
    public static void openImagePicker(Fragment fragment, int maxCount, int requestCode) {
        fragment.startActivityForResult(createImagePickerIntent(maxCount), requestCode);
    }

    private static Intent createImagePickerIntent(int maxCount) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        return intent;
    }

    /**
     * The Uris of the images picked through openImagePicker, or null when there are none.
     */
    public static List<Uri> obtainPickedImages(Intent data) {
        if (data == null) {
            return null;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris.isEmpty() ? null : uris;
    }

    /**
     * Opens the messages kept on the device, every kind.
     */
    public static void toMessageList(Activity activity) {
        activity.startActivity(new Intent(activity, MessageListActivity.class));
    }

    /**
     * Opens a merchant's detail screen; only the merchant's uid needs to be filled in.
     */
    public static void toMerchantDetail(Activity activity, Merchant merchant) {
        Intent intent = new Intent(activity, MerchantDetailActivity.class);
        intent.putExtra("merchant", merchant);
        activity.startActivity(intent);
    }

    /**
     * Map navigation to the merchant's first address.
     */
    public static void toMerchantLocation(Context context, Merchant merchant) {
        toMerchantLocation(context, merchant, 0);
    }

    /**
     * Offers the map apps for the merchant's address at index; the chosen one gets it as a plain
     * intent.
     */
    public static void toMerchantLocation(Context context, Merchant merchant, int index) {
        if (merchant.getAddress() == null || index >= merchant.getAddress().size()) {
            DensityUtil.showToast("暂无地址信息");
            return;
        }
        new AddressNavigationDialog(context, merchant.getAddress().get(index)).show();
    }

    /**
     * Shows a merchant's business licence.
     */
    public static void showSupplierLicense(Activity activity, SupplierLicenseInfo info) {
        new SupplierLicenseDialog(activity, info).show();
    }

    /**
     * Opens the notices screen (system, activity and service messages).
     */
    public static void toNotice(Activity activity) {
        activity.startActivity(new Intent(activity, NoticeManageActivity.class));
    }

    /**
     * Opens the login screen.
     */
    public static void toLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Opens the register form for the account type: 0 seller, 1 merchant.
     */
    public static void openRegister(Activity activity, int userType) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("type", userType);
        activity.startActivity(intent);
    }

    /**
     * Ends a third-party login: the pending WeChat/QQ identity is dropped. The login screens
     * close themselves on the login state change.
     */
    public static void clearLoginState() {
        K3Application.getInstance().getUserManager().setShareUser(null);
    }

    /**
     * Opens an agreement in the app's web page: "seller" or "supplier".
     */
    public static void openAgreement(Activity activity, String type) {
        String title = activity.getString("supplier".equals(type) ? R.string.supplier_agreement : R.string.seller_agreement);
        openUrl(activity, title, "http://notice.shop.example/" + type + "_agreement.html");
    }

    /**
     * Opens the product detail of the product with this id.
     */
    public static void toProductDetail(Activity activity, String productId) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("productId", productId);
        activity.startActivity(intent);
    }

    /**
     * Opens the product grid of one category: data is the category id ("new" for the new
     * products), isShowCategory true shows the category tabs above it.
     */
    public static void toProductList(Activity activity, String title, String data, boolean isShowCategory) {
        Intent intent = new Intent(activity, ProductListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", data);
        intent.putExtra("isShowCategory", isShowCategory);
        activity.startActivity(intent);
    }

    /**
     * Shows the images full screen, swipeable, starting at position.
     */
    public static void openImagePreview(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("position", position);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a merchant's own home page (its detail screen) by its user id, which is its uid.
     */
    public static void openHome(Activity activity, String userId) {
        Merchant merchant = new Merchant();
        merchant.setUid(userId);
        toMerchantDetail(activity, merchant);
    }

    /**
     * Opens the text search: type 1 products, 2 merchants. A keyword that is not empty is searched
     * at once.
     */
    public static void toSearch(Activity activity, int type, String keyword) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("keyword", keyword);
        activity.startActivity(intent);
    }

    /**
     * Opens the page at url in the app's web page screen, its title taken from the page.
     */
    public static void openUrl(Context context, String url) {
        openUrl(context, null, url);
    }

    /**
     * Opens the page at url in the app's web page screen under title.
     */
    public static void openUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the customer service page (on the API server) in the app's web page screen.
     */
    public static void openCustomerService(Activity activity) {
        openUrl(activity, activity.getString(R.string.label_service_contact), HttpClientApi.getBaseUrl() + "page/customer_service");
    }

    /**
     * Opens the dropshipping agents list.
     */
    public static void toDaifa(Activity activity) {
        activity.startActivity(new Intent(activity, DaifaListActivity.class));
    }

    /**
     * Opens the photographers list, by district.
     */
    public static void toPhotoSearch(Activity activity) {
        activity.startActivity(new Intent(activity, PhotographyListActivity.class));
    }

    /**
     * Opens a photographer's detail by the photographer's uid.
     */
    public static void startPhotographyDetailActivity(Activity activity, String uid) {
        Intent intent = new Intent(activity, PhotographyDetailActivity.class);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);
    }

    /**
     * Opens a photography service's detail; photography is the photographer offering it.
     */
    public static void startPhotographyServiceDetailActivity(Activity activity, Photography photography, String serviceId) {
        Intent intent = new Intent(activity, PhotographyServiceActivity.class);
        intent.putExtra("photography", photography);
        intent.putExtra("PHOTOGRAPHY_SERVICE_ID", serviceId);
        activity.startActivity(intent);
    }

    /**
     * Follows an advert or function icon: type product (a product's detail), merchant, category
     * (a product list), search (a keyword), link, daifa, sheying (photography), third_app; any
     * other type opens url when there is one.
     */
    public static void toRedirect(Activity activity, String type, String value, String url) {
        if (type == null) {
            type = "";
        }
        switch (type) {
            case "product":
                toProductDetail(activity, value);
                break;
            case "merchant":
                openHome(activity, value);
                break;
            case "category":
                toProductList(activity, "", value, false);
                break;
            case "search":
                toSearch(activity, 1, value);
                break;
            case "daifa":
                toDaifa(activity);
                break;
            case "sheying":
                toPhotoSearch(activity);
                break;
            case "third_app":
                openThirdApp(activity, value);
                break;
            case "link":
            default:
                String link = url == null || url.isEmpty() ? value : url;
                if (link != null && !link.isEmpty()) {
                    openUrl(activity, link);
                }
                break;
        }
    }

    /**
     * Opens a deep link bao66://&lt;redirect type&gt;?value=&lt;value&gt;&amp;url=&lt;url&gt; as an
     * advert's redirect.
     */
    public static void openDeepLink(Activity activity, Uri uri) {
        toRedirect(activity, uri.getHost(), uri.getQueryParameter("value"), uri.getQueryParameter("url"));
    }

    /**
     * Opens what a scanned QR code stands for: type product or merchant (data is its id), url (a
     * page), else the scanned text itself.
     */
    public static void openResult(Activity activity, String type, String data) {
        if ("product".equals(type)) {
            toProductDetail(activity, data);
        } else if ("merchant".equals(type)) {
            openHome(activity, data);
        } else if ("url".equals(type)) {
            openUrl(activity, data);
        } else {
            Intent intent = new Intent(activity, WebContentActivity.class);
            intent.putExtra("title", activity.getString(R.string.scan_result));
            intent.putExtra("content", TextUtils.htmlEncode(data));
            activity.startActivity(intent);
        }
    }
}
