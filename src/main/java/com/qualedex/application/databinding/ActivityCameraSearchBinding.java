/*
 * Binds the camera search screen's views by ID once, either after inflating or on an existing
 * root, and exposes them as final typed fields. Every inflate call ends in bind, which looks up
 * each required child in a fixed order and fails at once with the resource name of the first one
 * missing. A successful bind sets every field for the life of the object, so callers never get a
 * null view.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;

import cn.k3.bao66.R;

/**
 * Typed view references for R.layout.activity_camera_search: the action bar (back, title, album),
 * the camera preview and its switch, flash, shutter and aspect-ratio controls.
 */
public final class ActivityCameraSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionbarLeftImg;

  @NonNull
  public final TextView actionbarRightBtn;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView aspectRatio;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final TextView switchCamera;

  @NonNull
  public final ImageButton takeFlash;

  @NonNull
  public final ImageButton takePicture;

  /**
   * Private, so that instances come only from bind and only after every view has been found.
   */
  private ActivityCameraSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionbarLeftImg, @NonNull TextView actionbarRightBtn,
      @NonNull TextView actionbarTitle, @NonNull TextView aspectRatio, @NonNull CameraView camera,
      @NonNull TextView switchCamera, @NonNull ImageButton takeFlash,
      @NonNull ImageButton takePicture) {
    this.rootView = rootView;
    this.actionbarLeftImg = actionbarLeftImg;
    this.actionbarRightBtn = actionbarRightBtn;
    this.actionbarTitle = actionbarTitle;
    this.aspectRatio = aspectRatio;
    this.camera = camera;
    this.switchCamera = switchCamera;
    this.takeFlash = takeFlash;
    this.takePicture = takePicture;
  }

  /**
   * Gives back the same root view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * generated against any parent.
   */
  @NonNull
  public static ActivityCameraSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; attaching happens below only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_camera_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating. rootView must already hold the camera search layout, and every lookup below
   * searches the views under it.
   */
  @NonNull
  public static ActivityCameraSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.actionbar_left_img;
      ImageButton actionbarLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLeftImg == null) {
        break missingId;
      }

      id = R.id.actionbar_right_btn;
      TextView actionbarRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightBtn == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.aspect_ratio;
      TextView aspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatio == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      TextView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      // The checks run in field order, so if both take_flash and take_picture are absent, the
      // error names take_flash.
      id = R.id.take_flash;
      ImageButton takeFlash = ViewBindings.findChildViewById(rootView, id);
      if (takeFlash == null) {
        break missingId;
      }

      id = R.id.take_picture;
      ImageButton takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException.
      return new ActivityCameraSearchBinding((LinearLayout) rootView, actionbarLeftImg,
          actionbarRightBtn, actionbarTitle, aspectRatio, camera, switchCamera, takeFlash,
          takePicture);
    }
    // id still holds the ID that failed, so the message carries its full resource name, for
    // example the one for camera when the preview is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
