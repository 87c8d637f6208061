/*
 * Shows a merchant's licence picture and its registered details in a dialog as wide as the window.
 * The caller passes the licence data to the constructor, and onCreate reads it once to fill the
 * layout. The details are built into a single text block by appendLine, which leaves out empty
 * fields. The close button dismisses the dialog.
 */
package com.qualedex.application.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.k3.bao66.R;

import com.qualedex.application.model.SupplierLicenseInfo;
import com.qualedex.application.util.ImageLoader;

/**
 * The licence viewer: a merchant's business licence picture with its registered details.
 */
public class SupplierLicenseDialog extends Dialog {

    /**
     * Read without a null check in onCreate, so it must be non-null by the time the dialog is
     * shown.
     */
    private final SupplierLicenseInfo info;

    public SupplierLicenseDialog(Context context, SupplierLicenseInfo info) {
        super(context, R.style.ActionSheetDialog);
        this.info = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_supplier_license);
        // The width is widened after setContentView, so the style's default width is replaced with
        // the full window width.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        ImageLoader.load(getContext(), (ImageView) findViewById(R.id.ivLicense), info.getLicense_pic(), R.mipmap.global_default);
        StringBuilder text = new StringBuilder();
        appendLine(text, "名称：", info.getTitle());
        appendLine(text, "统一社会信用代码：", info.getLicense_no());
        appendLine(text, "法定代表人：", info.getLegal_person());
        appendLine(text, "住所：", info.getAddress());
        appendLine(text, "营业期限：", info.getExpire_time());
        ((TextView) findViewById(R.id.tvLicenseInfo)).setText(text);
        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Adds "label + value" only when the value is non-empty, and puts a newline only between
     * lines, so there is no leading or trailing break. For example, title "A", a null licence
     * number and address "B" give "名称：A\n住所：B".
     */
    private static void appendLine(StringBuilder text, String label, String value) {
        if (value != null && !value.isEmpty()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(label).append(value);
        }
    }
}
