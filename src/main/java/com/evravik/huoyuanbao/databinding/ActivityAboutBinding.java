/*
 * Binds the about screen's layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up five required child views by id and returns a holder of final fields whose
 * getRoot is the top LinearLayout. A missing view stops binding with a NullPointerException
 * instead of leaving a null field.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout jiaoyiguize;

  @NonNull
  public final TextView tvRemoveAccount;

  @NonNull
  public final LinearLayout yinsixieyi;

  @NonNull
  public final LinearLayout yonghuxieyi;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout jiaoyiguize, @NonNull TextView tvRemoveAccount,
      @NonNull LinearLayout yinsixieyi, @NonNull LinearLayout yonghuxieyi) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.jiaoyiguize = jiaoyiguize;
    this.tvRemoveAccount = tvRemoveAccount;
    this.yinsixieyi = yinsixieyi;
    this.yonghuxieyi = yonghuxieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. Attaching is
    // done separately, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    String missingName;
    // missingName is set before each lookup, so breaking out of the block reports the first absent
    // view. For example, if iv_back is found but jiaoyiguize is not, the message ends with
    // jiaoyiguize.
    missingId: {
      missingName = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingName = "jiaoyiguize";
      LinearLayout jiaoyiguize = rootView.findViewById(R.id.jiaoyiguize);
      if (jiaoyiguize == null) {
        break missingId;
      }

      missingName = "tvRemoveAccount";
      TextView tvRemoveAccount = rootView.findViewById(R.id.tv_remove_account);
      if (tvRemoveAccount == null) {
        break missingId;
      }

      missingName = "yinsixieyi";
      LinearLayout yinsixieyi = rootView.findViewById(R.id.yinsixieyi);
      if (yinsixieyi == null) {
        break missingId;
      }

      missingName = "yonghuxieyi";
      LinearLayout yonghuxieyi = rootView.findViewById(R.id.yonghuxieyi);
      if (yonghuxieyi == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, ivBack, jiaoyiguize, tvRemoveAccount,
          yinsixieyi, yonghuxieyi);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
