/*
 * Picks an image from the album, reads a QR code from it with ZXingLite's CodeUtils and returns
 * the text under CameraScan.SCAN_RESULT. The album button starts the image picker with
 * REQUEST_PICK. onActivityResult checks the request code, the result code and the picked list,
 * then decodes the first image. It either finishes with RESULT_OK or shows a toast and stays open.
 */
package com.qualedex.application.ui.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import cn.k3.bao66.R;

import com.king.zxing.CameraScan;
import com.king.zxing.util.CodeUtils;
import com.qualedex.application.ui.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import navigation.Navigator;

/**
 * The QR code scanner. The device's camera preview is not served here, so the code is read from
 * an image picked from the album; the text goes back as ZXingLite's scan result (RESULT_OK).
 */
public class QRCodeScanActivity extends BaseActivity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void initData() {
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    protected void initView() {
        setToolbarTitle("扫一扫");
        // The picker's answer comes back to onActivityResult under REQUEST_PICK.
        findViewById(R.id.btn_album).setOnClickListener(v -> Navigator.openImagePicker(this, 1, REQUEST_PICK));
    }

    @Override
    protected void initLoad() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> images = Navigator.obtainPickedImages(data);
        // Answers to other requests, a cancelled pick and a missing picked list are all ignored.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || images == null) {
            return;
        }
        // Only the first picked image is decoded.
        String text = decode(images.get(0));
        if (TextUtils.isEmpty(text)) {
            showToast(R.string.scan_no_code);
            return;
        }
        Intent result = new Intent();
        result.putExtra(CameraScan.SCAN_RESULT, text);
        setResult(RESULT_OK, result);
        finish();
    }

    private String decode(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A stream that BitmapFactory cannot decode gives null, which is reported as no code,
            // the same as an unreadable file.
            return bitmap == null ? null : CodeUtils.parseCode(bitmap);
        } catch (IOException e) {
            return null;
        }
    }
}
