package com.qualedex.application.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.qualedex.application.ui.dialog.ActionSheetDialog;
import com.qualedex.component.utils.PhoneUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import utils.DensityUtil;

/**
 * App-wide helpers: request parameter strings, price and count formats, installed-app checks,
 * the contact sheet and opening a WeChat mini program.
 */
public class AppUtils {

    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * The map as one parameter string, "key=value" pairs joined by "&" in key order, each part
     * URL-encoded (UTF-8). Pairs with an empty value are left out; an empty map gives "".
     */
    public static String mapToString(Map<String, String> params) {
        String result = "";
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            result = appendParam(result, entry.getKey(), entry.getValue());
        }
        return result;
    }

    /**
     * Appends "key=value" to a parameter string (null counts as ""), with "&" between pairs. An
     * empty value leaves the string as it was.
     */
    public static String appendParam(String params, String key, String value) {
        String result = params == null ? "" : params;
        if (TextUtils.isEmpty(value)) {
            return result;
        }
        String pair = encode(key) + "=" + encode(value);
        return result.isEmpty() ? pair : result + "&" + pair;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A price with two decimals, e.g. "12.5" gives "12.50". Text that is no number is returned as
     * it is, null as "".
     */
    public static String formatPrice(String price) {
        if (price == null) {
            return "";
        }
        try {
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * A count: below 10000 as it is, from 10000 in units of 万 with one decimal, e.g. 12345 gives
     * "1.2万" and 10000 gives "1万".
     */
    public static String formatNumber(int number) {
        if (Math.abs(number) < 10000) {
            return String.valueOf(number);
        }
        BigDecimal wan = new BigDecimal(number).divide(new BigDecimal(10000), 1, RoundingMode.HALF_UP);
        return wan.stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * Message text for a list row: its HTML markup rendered, null as empty.
     */
    public static CharSequence formatText(String text) {
        if (text == null) {
            return "";
        }
        return Html.fromHtml(text);
    }

    public static boolean isWeixinInstalled(Activity activity) {
        return isInstalled(activity, WEIXIN_PACKAGE);
    }

    public static boolean isQqInstalled(Activity activity) {
        return isInstalled(activity, QQ_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A sheet with one dial entry per phone number and, when qq is given, an entry that copies
     * the QQ number.
     */
    public static void showContactDialog(final Activity activity, String[] phones, final String qq) {
        ActionSheetDialog sheetDialog = new ActionSheetDialog(activity);
        sheetDialog.setTitle("联系方式");
        for (final String phone : phones) {
            if (TextUtils.isEmpty(phone)) {
                continue;
            }
            sheetDialog.addColoredItem("拨打电话:" + phone, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    PhoneUtils.dial(activity, phone.trim());
                }
            });
        }
        if (!TextUtils.isEmpty(qq)) {
            sheetDialog.addColoredItem("QQ:" + qq, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    DensityUtil.copyToClipboard(qq);
                    DensityUtil.showToast("QQ号已复制");
                }
            });
        }
        sheetDialog.show();
    }

    /**
     * Opens the WeChat mini program appId at path (null for its start page) through WeChat's
     * link scheme; without WeChat a toast says so.
     */
    public static void openMiniProgram(Activity activity, String appId, String path) {
        String link = appendParam("", "appid", appId);
        link = appendParam(link, "path", path);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://dl/business/?" + link));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DensityUtil.showToast("请先安装微信");
        }
    }
}
