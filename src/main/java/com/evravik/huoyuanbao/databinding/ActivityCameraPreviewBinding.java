/*
 * Binds the photo-preview layout, a RelativeLayout root holding the four ImageViews ivBack,
 * ivClose, ivOk and ivPreview, to final typed fields. inflate creates the tree and delegates to
 * bind, which either finds all four or throws.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class ActivityCameraPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivPreview;

  private ActivityCameraPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull ImageView ivOk, @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivOk = ivOk;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root is returned detached
    // and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraPreviewBinding bind(@NonNull View rootView) {
    String missingName;
    // Lookups stop at the first null; a tree with iv_back and iv_close but no iv_ok throws with
    // "ivOk" and never queries iv_preview.
    missingId: {
      missingName = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingName = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingName = "ivOk";
      ImageView ivOk = rootView.findViewById(R.id.iv_ok);
      if (ivOk == null) {
        break missingId;
      }

      missingName = "ivPreview";
      ImageView ivPreview = rootView.findViewById(R.id.iv_preview);
      if (ivPreview == null) {
        break missingId;
      }

      // The constructor is private, so bind and inflate are the only ways to get an instance.
      return new ActivityCameraPreviewBinding((RelativeLayout) rootView, ivBack, ivClose, ivOk,
          ivPreview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
