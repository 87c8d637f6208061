/*
 * Turns an image from a result intent, a camera file or the cropper into a JPEG in the cache
 * directory, then hands its path to subclasses through onImageSelected. onActivityResult routes
 * request codes 1530 and 1531 to handleImageUri. That method either starts ImageCropActivity,
 * which answers under 1532, or compresses the image in the background. outputPath is the state
 * these steps share: it is set before cropping or compressing and read when they finish.
 */
package com.qualedex.myapplication.ui.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.qualedex.component.util.FileUtils;
import com.qualedex.component.utils.thread.ThreadUtils;
import com.qualedex.myapplication.helper.ImageUtils;
import com.qualedex.myapplication.helper.ProgressTask;
import com.qualedex.myapplication.helper.task.Emitter;
import com.qualedex.myapplication.helper.task.TaskCallback;
import com.qualedex.myapplication.util.UriHelper;
import com.qualedex.myapplication.ui.common.cropimage.ImageCropActivity;

import java.io.File;
import java.io.IOException;

public abstract class BaseImageSelectActivity extends BasePermissionsActivity {
    /**
     * Set by handleImageUri and read later by the 1532 result and by the background compression,
     * so a new selection made before the earlier one finishes replaces the path both of them read.
     */
    private String outputPath;
    private String cameraPath;
	/**
	 * Only read in the shown code; while it is false, images are compressed instead of cropped.
	 */
	private boolean cropEnabled = false;	//是否根开启图片剪切

    /**
     * Makes sure a regular file exists at path so the cropper can write to its file URI: a missing
     * file is created through FileUtils, and anything that is not a file is deleted and recreated.
     * A failed create is only printed, and the URI is still returned.
     */
    private Uri createOutputUri(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file = FileUtils.createFile(path);
        }
        if (!file.isFile()) {
            file.delete();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return Uri.fromFile(file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1530 and 1531 both feed handleImageUri, from the intent's data URI or from the
        // file at cameraPath; 1532 is the crop result, which is already written to outputPath.
        if (requestCode == 1530) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                handleImageUri(uri);
            }
        }
        else if (requestCode == 1531) {
            if (resultCode == RESULT_OK) {
                Uri uri = Uri.fromFile(new File(cameraPath));
                handleImageUri(uri);
            }
        }
        else if (requestCode == 1532) {
            if (resultCode == RESULT_OK) {
                onImageSelected(outputPath);
            }
        }
    }

    /**
     * With cropping on, the cropper writes a 100:100 (square) JPEG of at most 480x480 to
     * outputPath and answers under 1532. Otherwise the image is compressed straight into
     * outputPath. Each image gets a new outputPath in the cache directory.
     */
    private void handleImageUri(Uri imageUri) {
        outputPath = new File(getCacheDir(), "image_select_" + System.currentTimeMillis() + ".jpg").getPath();
        if (cropEnabled) {
            Intent intent = new Intent(this, ImageCropActivity.class);
            intent.putExtra("output", createOutputUri(outputPath));
            intent.putExtra("as_png", false);
            intent.setData(imageUri);
            intent.putExtra("aspect_x", 100);
            intent.putExtra("aspect_y", 100);
            intent.putExtra("max_x", 480);
            intent.putExtra("max_y", 480);
            startActivityForResult(intent, 1532);
        }
        else {
            // A null URI ends here with no callback and no progress shown.
            if (imageUri != null) {
                String filePath = UriHelper.getPath(context, imageUri);
                compressImage(filePath);
            }
        }
    }

    /**
     * Compresses off the main thread to fit 480 by 800 at JPEG quality 70. After an IOException
     * the progress closes and onImageSelected is not called, as no image was written.
     */
    private void compressImage(final String path) {
        ProgressTask.start(context, "", new TaskCallback<Integer>() {
            @Override
            public void execute(final Emitter<Integer> emitter) {
                ThreadUtils.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        boolean written = true;
                        try {
                            ImageUtils.compress(new File(path), 480, 800,
                                    Bitmap.CompressFormat.JPEG, 70, outputPath);
                        } catch (IOException e) {
                            e.printStackTrace();
                            written = false;
                        }
                        // Copied into a final local because the anonymous Runnable below can only
                        // capture effectively final variables.
                        final boolean compressed = written;
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Emitting before the callback closes the progress before the
                                // subclass sees the path.
                                emitter.emit(0);
                                if (compressed) {
                                    onImageSelected(outputPath);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 图片选择完成回调
     *
     * @param path   文件路径
     */
    protected abstract void onImageSelected(String path);
}
