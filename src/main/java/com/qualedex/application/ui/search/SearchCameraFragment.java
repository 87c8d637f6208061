/*
 * Shows a camera preview for image search, with back, album, camera-switch, flash and shutter
 * controls. A capture is scaled to fit 1280 by 1280, saved under the search path and passed to
 * startCrop. An album pick sends its URI path to resultCallback with code 1, and back sends code 2
 * with an empty string. A loading indicator covers the bitmap save and is dismissed on the UI
 * thread whether saving succeeds or fails.
 */
package com.qualedex.application.ui.search;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.ActivityCameraSearchBinding;
import com.qualedex.application.helper.PathConfigurationHelper;
import com.qualedex.application.ui.base.BasePickImageFragment;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;

import java.io.File;
import java.io.IOException;

import util.BitmapFileUtils;
import utils.DensityUtil;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.BitmapCallback;

import logging.AppLogger;

/**
 * 拍照搜索
 */
public class SearchCameraFragment extends BasePickImageFragment<ActivityCameraSearchBinding> implements View.OnClickListener {

    private TextView titleView;
    private ImageButton backButton;
    private TextView albumButton;
    private ImageButton takePictureButton;
    private ImageButton flashButton;
    private CameraView cameraView;

    /**
     * Shared index into flashModes and flashIcons, so the two arrays must keep the same length and
     * order; the button starts on entry 0.
     */
    private int flashIndex;
    private final static Flash[] flashModes = {Flash.AUTO, Flash.OFF, Flash.ON};
    private final static int[] flashIcons = {R.drawable.ic_flash_auto, R.drawable.ic_flash_off, R.drawable.ic_flash_on};


    @Override
    protected ActivityCameraSearchBinding createBinding() {
        return ActivityCameraSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_camera_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initLoad() {
        titleView = findViewById(R.id.actionbar_title);
        titleView.setText("拍照识别");

        backButton = findViewById(R.id.actionbar_left_img);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resultCallback != null) {
                    resultCallback.onResult(2, "");
                }
            }
        });

        albumButton = findViewById(R.id.actionbar_right_btn);
        albumButton.setText("相册");
        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickFromAlbum();
            }
        });

        cameraView = findViewById(R.id.camera);
        // Binding the view to this fragment's lifecycle lets CameraView open and close the camera
        // as the fragment resumes and pauses.
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(cameraListener);
        cameraView.setPlaySounds(false);

        findViewById(R.id.switch_camera).setOnClickListener(this);
        findViewById(R.id.aspect_ratio).setOnClickListener(this);

        flashButton = findViewById(R.id.take_flash);
        flashButton.setImageResource(flashIcons[0]);
        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap moves to the next mode (auto, off, on) and sets it.
                flashIndex++;
                // Wraps around: from 2 (on), a tap gives 3 % 3 = 0 (auto).
                flashIndex %= flashModes.length;
                flashButton.setImageResource(flashIcons[flashIndex]);
                if (cameraView != null) {
                    cameraView.setFlash(flashModes[flashIndex]);
                }
            }
        });

        takePictureButton = findViewById(R.id.take_picture);
        takePictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled at once to block repeat taps. onPictureTaken enables
                // it again.
                view.setEnabled(false);
                // If a capture is already running, nothing new starts and the button stays
                // disabled until that capture's onPictureTaken.
                if (cameraView != null && !cameraView.isTakingPicture()) {
                    cameraView.takePicture();
                }
            }
        });
    }

    private CameraListener cameraListener = new CameraListener() {
        @Override
        public void onPictureShutter() {
            // Keeps the shutter disabled from the moment the picture is taken until the result
            // arrives.
            takePictureButton.setEnabled(false);
        }

        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            takePictureButton.setEnabled(true);
            try {
                showLoading();
                // The callback may return null if decoding fails. UI work inside it is posted
                // through runOnUiThread.
                result.toBitmap(1280, 1280, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        try {
                            String path = createPhotoPath();
                            BitmapFileUtils.saveBitmap(bitmap, path, Bitmap.CompressFormat.PNG, 70);
                            File photoFile = new File(path);
                            // The dialog and the crop screen are touched only on the UI thread,
                            // after the file is written.
                            DensityUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoading();
                                    startCrop(Uri.fromFile(photoFile));
                                }
                            });
                        } catch (IOException e) {
                            // If saving fails, loading is dismissed and a toast is shown instead
                            // of opening crop.
                            e.printStackTrace();
                            DensityUtil.runOnUiThread(() -> {
                                dismissLoading();
                                showSafeToast("图片保存失败");
                            });
                        }
                    }
                });
            } catch (UnsupportedOperationException e) {
                // Thrown when this picture format cannot be turned into a bitmap; the capture is
                // then only logged.
                AppLogger.warn("MainActivity", "Can't preview this format: " + result.getFormat());
            }
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the switch-camera id is acted on here.
        if (id == R.id.switch_camera && cameraView != null) {
            cameraView.toggleFacing();
        }
    }

    @Override
    public void onImageSelected(Uri imageUri, int index) {
        // The selected image is delivered as its URI path; index is not used.
        deliverPath(imageUri.getPath());
    }

    private String createPhotoPath() {
        // The current time in milliseconds names each photo, so consecutive captures get distinct
        // files.
        return PathConfigurationHelper.getSearchPath(System.currentTimeMillis() + ".jpg");
    }

    private void pickFromAlbum() {
        pickImage(2, true);
    }

    private void deliverPath(String path) {
        if (resultCallback != null) {
            // Code 1 carries a path, while the back button sends code 2 with an empty string.
            resultCallback.onResult(1, path);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
