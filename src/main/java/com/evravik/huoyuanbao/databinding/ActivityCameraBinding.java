/*
 * Binds the camera screen's layout: a RelativeLayout root with a CameraX PreviewView, five
 * ImageView controls, a container layout and a hint TextView. inflate creates the tree, and bind
 * resolves all eight views in a fixed order, building the holder only when every one is present.
 * The first absent view aborts with a NullPointerException that names it. The fields are final and
 * non-null, so code using the holder need not null-check them.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCardGuide;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final RelativeLayout rlCameraContainer;

  @NonNull
  public final TextView tvHintText;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCardGuide, @NonNull ImageView ivFlashlight,
      @NonNull ImageView ivGallery, @NonNull ImageView ivTake, @NonNull PreviewView preview,
      @NonNull RelativeLayout rlCameraContainer, @NonNull TextView tvHintText) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCardGuide = ivCardGuide;
    this.ivFlashlight = ivFlashlight;
    this.ivGallery = ivGallery;
    this.ivTake = ivTake;
    this.preview = preview;
    this.rlCameraContainer = rlCameraContainer;
    this.tvHintText = tvHintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // getRoot narrows the return type to RelativeLayout so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout params are computed for that
    // parent type; attaching happens below.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      // Each step records the name before looking up. If iv_flashlight is absent after iv_back and
      // iv_card_guide were found, the exception reads "Missing required view with ID:
      // ivFlashlight".
      missingName = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingName = "ivCardGuide";
      ImageView ivCardGuide = rootView.findViewById(R.id.iv_card_guide);
      if (ivCardGuide == null) {
        break missingId;
      }

      missingName = "ivFlashlight";
      ImageView ivFlashlight = rootView.findViewById(R.id.iv_flashlight);
      if (ivFlashlight == null) {
        break missingId;
      }

      missingName = "ivGallery";
      ImageView ivGallery = rootView.findViewById(R.id.iv_gallery);
      if (ivGallery == null) {
        break missingId;
      }

      missingName = "ivTake";
      ImageView ivTake = rootView.findViewById(R.id.iv_take);
      if (ivTake == null) {
        break missingId;
      }

      missingName = "preview";
      PreviewView preview = rootView.findViewById(R.id.preview);
      if (preview == null) {
        break missingId;
      }

      missingName = "rlCameraContainer";
      RelativeLayout rlCameraContainer = rootView.findViewById(R.id.rl_camera_container);
      if (rlCameraContainer == null) {
        break missingId;
      }

      missingName = "tvHintText";
      TextView tvHintText = rootView.findViewById(R.id.tv_hint_text);
      if (tvHintText == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so binding a tree whose root is some other type fails
      // here even after all lookups succeed.
      return new ActivityCameraBinding((RelativeLayout) rootView, ivBack, ivCardGuide, ivFlashlight,
          ivGallery, ivTake, preview, rlCameraContainer, tvHintText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
