/*
 * Activity base for picking a single image with optional square cropping. pickImage stores the
 * request code and crop flag, checks media permissions and opens the picker. onActivityResult
 * matches the stored code and takes the first returned uri. It either hands that uri to
 * onImageSelected or starts UCrop writing to a time-named jpg; UCrop's own result comes back under
 * UCrop.REQUEST_CROP with the cropped uri.
 */
package com.qualedex.application.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import cn.k3.bao66.R;

import com.qualedex.application.helper.PathConfigurationHelper;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

import utils.DensityUtil;

import navigation.Navigator;

import logging.AppLogger;

public abstract class BasePickImageActivity<T extends ViewBinding> extends BaseBindingActivity<T> {

    /**
     * Only the latest pickImage call counts. A second call before the result arrives overwrites
     * both fields.
     */
    private int requestCode = 0;
    private boolean cropEnabled = false;

    protected void pickImage(int requestCode, boolean cropEnabled) {
        this.requestCode = requestCode;
        this.cropEnabled = cropEnabled;
        checkRequestMediaPermissions(new BaseActivity.PermissionCallback() {
            @Override
            public void onPermissionsGranted(String[] permissions) {
                Navigator.openImagePicker(BasePickImageActivity.this, 1, BasePickImageActivity.this.requestCode);
            }

            @Override
            public void onPermissionDenied(String[] permissions) {
                // On refusal the inherited settings dialog lists the refused permissions.
                showPermissionSettingsDialog(permissions);
            }
        });
    }

    private String createTempImagePath() {
        // Named after the current time in milliseconds plus .jpg, so each crop writes a new file
        // in the configured search path.
        return PathConfigurationHelper.getSearchPath(System.currentTimeMillis() + ".jpg");
    }

    protected void startCrop(Uri uri) {
        // Crop overlay with a circular dim layer, a visible frame, no grid, a fixed 1:1 ratio from
        // withAspectRatio and bottom controls hidden.
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(DensityUtil.getColor(R.color.common_theme));
        options.setHideBottomControls(true);
        options.setCircleDimmedLayer(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(false);
        options.setFreeStyleCropEnabled(false);

        String cropImagePath = createTempImagePath();
        Uri destinationUri = Uri.fromFile(new File(cropImagePath));
        UCrop uCrop = UCrop.of(uri, destinationUri);
        uCrop.withOptions(options);
        uCrop.withAspectRatio(1.0F, 1.0F);
        uCrop.start(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null list from the picker ends without calling onImageSelected. Otherwise only the
        // first uri is used.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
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
            // onImageSelected receives UCrop.REQUEST_CROP as its request code here, not the code
            // given to pickImage, which lets a subclass tell a cropped image from an uncropped
            // one.
            if (resultCode == RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);
                onImageSelected(resultUri, requestCode);

            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                AppLogger.log(TAG, cropError);
            }
        }
    }

    protected abstract void onImageSelected(Uri uri, int requestCode);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
