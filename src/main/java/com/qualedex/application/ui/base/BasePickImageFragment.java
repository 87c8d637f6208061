/*
 * Fragment base for picking a single image with optional cropping. pickImage stores the request
 * code and crop flag, asks for the API-level media permissions and opens the picker.
 * onActivityResult passes the first picked uri to onImageSelected or, when crop is enabled, starts
 * CropImage with this fragment as the result target. Results are also handled for
 * UCrop.REQUEST_CROP and for request code 203, read through CropImage.getActivityResult; in each
 * case onImageSelected receives that code.
 */
package com.qualedex.application.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yalantis.ucrop.UCrop;

import java.util.List;

import navigation.Navigator;

import logging.AppLogger;

public abstract class BasePickImageFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> {

    /**
     * Overwritten by each pickImage call; only the latest request code and crop flag are matched.
     */
    private int requestCode = 0;
    private boolean cropEnabled = false;

    protected void pickImage(int requestCode, boolean cropEnabled) {
        this.requestCode = requestCode;
        this.cropEnabled = cropEnabled;

        this.requestImageSavePermissions(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(String[] permissions) {
                Navigator.openImagePicker(BasePickImageFragment.this, 1, BasePickImageFragment.this.requestCode);
            }

            @Override
            public void onPermissionDenied(String[] permissions) {
                // The settings dialog is shown only when the host, cast to BaseActivity, exists
                // and is not finishing.
                BaseActivity activity = (BaseActivity) getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.showPermissionSettingsDialog(permissions);
                }
            }
        });
    }


    protected void startCrop(Uri uri) {
        // Started with this fragment as the target, so the crop result returns to this
        // onActivityResult.
        CropImage.activity(uri)
                .start(getContext(), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The stored code and RESULT_OK are both needed. A null list returns without a callback;
        // otherwise only the first uri is used.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            List<Uri> result = Navigator.obtainPickedImages(data);
            if (result == null) {
                return;
            }
            Uri uri = result.get(0);
            if (cropEnabled) {
                startCrop(uri);
            } else {
                onImageSelected(uri, requestCode);
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);
                // The cropped uri is passed along with UCrop.REQUEST_CROP as the request code.
                onImageSelected(resultUri, requestCode);

            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                AppLogger.log(tag, cropError);
            }
        } else if (requestCode == 203) {
            // The result is read before resultCode is checked. OK passes its uri with 203 as the
            // code, 204 logs the result's error, and any other code is ignored.
            final CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                onImageSelected(result.getUri(), requestCode);
            } else if (resultCode == 204) {
                AppLogger.log(tag, result.getError());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract void onImageSelected(Uri uri, int requestCode);
}
