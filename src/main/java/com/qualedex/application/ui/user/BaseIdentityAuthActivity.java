/*
 * Runs the picture upload and submission shared by the identity-document screens, using three
 * fields that initSlots must fill before any pick or submit. Each tap on a slot goes to pickImage,
 * and the picked image comes back through onImageSelected. There it is copied to a cache file, a
 * token is requested, and uploadFile posts the file with that token. A good upload response puts
 * the returned url into urls at the slot's index and shows a preview. submit runs only when every
 * slot has a url, and it splits urls at idCardCount into an ID card string and a licence.
 */
package com.qualedex.application.ui.user;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import api.FileUploadRequest;
import api.ImageUploadRequest;
import api.IdentityAuthRequest;

import com.qualedex.application.K3Application;
import com.qualedex.application.ui.base.BasePickImageActivity;
import com.qualedex.application.ui.viewmodel.FollowManager;
import com.qualedex.application.util.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import http.RequestCallback;

/**
 * Base of the identity-document screens: each picture (the ID card's and / or the licence) is
 * picked, uploaded (a token, then the file) and shown; submit sends the uploaded pictures, and the
 * merchant centre reloads.
 */
public abstract class BaseIdentityAuthActivity<T extends ViewBinding> extends BasePickImageActivity<T> {

    /** ID card pictures first, then the licence; a picture's request code is its index + 1. */
    private ImageView[] slots;
    /**
     * One entry per slot at the same index. An entry stays null until that slot's upload answers
     * with error 0, and a later good upload for the same slot overwrites it.
     */
    private String[] urls;
    /**
     * Number of leading slots that hold ID card pictures. submit cuts urls at this index, so
     * anything after it is the licence.
     */
    private int idCardCount;

    /**
     * Makes each picture pickable; license may be null (ID card only), idCards empty (licence only).
     */
    protected void initSlots(ImageView[] idCards, ImageView license, View submit) {
        // Sizes every array from the arguments. For example, three cards plus a licence give 3
        // slots for cards and 1 more, so 4 in all.
        idCardCount = idCards.length;
        slots = new ImageView[idCards.length + (license == null ? 0 : 1)];
        System.arraycopy(idCards, 0, slots, 0, idCards.length);
        if (license != null) {
            slots[idCards.length] = license;
        }
        urls = new String[slots.length];
        for (int i = 0; i < slots.length; i++) {
            // A fresh final local on each pass lets every listener keep its own code. Slot 0 gets
            // code 1 and the licence of a four-slot screen gets code 4.
            final int requestCode = i + 1;
            slots[i].setOnClickListener(v -> pickImage(requestCode, false));
        }
        submit.setOnClickListener(v -> submit());
    }

    @Override
    protected void onImageSelected(Uri uri, int requestCode) {
        // Reverses the code given in initSlots, so code 4 goes back to slot 3.
        int slot = requestCode - 1;
        // One cache file per request code, so picking the same slot again overwrites its own file
        // and leaves the other slots' files alone.
        File file = new File(getCacheDir(), "identity_" + requestCode + ".jpg");
        // openInputStream may return null; the read then throws a NullPointerException, which the
        // catch below turns into the read-failed toast.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            showToast("图片读取失败");
            return;
        }
        // The first step only fetches a token. The file goes up in uploadFile, which receives the
        // slot and file captured here.
        ImageUploadRequest request = new ImageUploadRequest("img");
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String token) {
                uploadFile(slot, token, file.getPath());
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
        request.startWithLoading(this);
    }

    /**
     * Reads the JSON answer. If "error" is missing, optInt gives 0 and the upload counts as good.
     * If "url" is missing, optString gives an empty string, and submit still treats that slot as
     * unfilled.
     */
    private void uploadFile(final int slot, String token, String path) {
        FileUploadRequest request = new FileUploadRequest(token, path);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.optInt("error") != 0) {
                        showToast("上传失败");
                        return;
                    }
                    urls[slot] = json.optString("url");
                    // The preview uses the "img" field, while submit sends the "url" field.
                    ImageLoader.load(BaseIdentityAuthActivity.this, slots[slot], json.optString("img"));
                } catch (JSONException e) {
                    showToast("上传失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
        request.startWithLoading(this);
    }

    /**
     * Any null or empty entry stops the submit, including slots whose upload failed.
     */
    private void submit() {
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                showToast("请上传全部证件照片");
                return;
            }
        }
        // The card urls are joined with commas, for example "u1,u2,u3". When there are no card
        // slots, idCard stays null.
        String idCard = null;
        if (idCardCount > 0) {
            String[] cards = new String[idCardCount];
            System.arraycopy(urls, 0, cards, 0, idCardCount);
            idCard = TextUtils.join(",", cards);
        }
        // There is a licence only when a slot exists past the cards. A cards-only screen has
        // length 3 and count 3, which gives null, and a licence-only screen gives urls[0].
        String license = urls.length > idCardCount ? urls[idCardCount] : null;
        IdentityAuthRequest request = new IdentityAuthRequest(idCard, license);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                showToast("提交成功");
                // Listeners are told with the user the user manager holds, and then the screen
                // closes.
                FollowManager.getInstance().notifyUserInfoUpdated(K3Application.getInstance().getUserManager().getUser());
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
        request.startWithLoading(this);
    }

    /**
     * Left empty: all state here is set up by initSlots.
     */
    @Override
    protected void initData() {
    }
}
