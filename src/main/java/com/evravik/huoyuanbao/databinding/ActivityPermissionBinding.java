/*
 * Binds the activity_permission layout's LinearLayout root and six children (an ImageView, three
 * LinearLayouts and two TextViews) to final fields. bind resolves them by ID in declaration order
 * and throws NullPointerException naming the first absent one. Both inflate overloads route
 * through bind, so every constructed instance has all six views.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvGrant;

  @NonNull
  public final TextView tvNoGrantContinue;

  /**
   * Only bind calls this constructor. llCamera, llFile and llLocation share a type, as do tvGrant
   * and tvNoGrantContinue, so swapping two of them in the call would still compile.
   */
  private ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llFile,
      @NonNull LinearLayout llLocation, @NonNull TextView tvGrant,
      @NonNull TextView tvNoGrantContinue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCamera = llCamera;
    this.llFile = llFile;
    this.llLocation = llLocation;
    this.tvGrant = tvGrant;
    this.tvNoGrantContinue = tvNoGrantContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand so bind is given the layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // ivClose is looked up first, so a layout missing it fails before any of the three
      // LinearLayouts is searched.
      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      missingId = "llCamera";
      LinearLayout llCamera = rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_file;
      missingId = "llFile";
      LinearLayout llFile = rootView.findViewById(id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.ll_location;
      missingId = "llLocation";
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tv_grant;
      missingId = "tvGrant";
      TextView tvGrant = rootView.findViewById(id);
      if (tvGrant == null) {
        break missingId;
      }

      // This is the last lookup; if tv_no_grant_continue is missing, the five views already found
      // are dropped and the call throws.
      id = R.id.tv_no_grant_continue;
      missingId = "tvNoGrantContinue";
      TextView tvNoGrantContinue = rootView.findViewById(id);
      if (tvNoGrantContinue == null) {
        break missingId;
      }

      return new ActivityPermissionBinding((LinearLayout) rootView, ivClose, llCamera, llFile,
          llLocation, tvGrant, tvNoGrantContinue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
