/*
 * Binds the views of the activity_my_bank_new layout to typed public fields, so callers need no
 * findViewById calls of their own. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up ten child views by resource ID and, only if all are found, hands them with
 * the root to the private constructor. An instance is therefore always complete; a missing view
 * ends in a NullPointerException that names the field.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class ActivityMyBankNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlModify;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBankId;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance; it stores views that bind has already
   * checked, and its argument order must match the call at the end of bind.
   */
  private ActivityMyBankNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlModify, @NonNull TextView tvAdd, @NonNull TextView tvBankId,
      @NonNull TextView tvBankName, @NonNull TextView tvName, @NonNull TextView tvRemove,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.rlAdd = rlAdd;
    this.rlModify = rlModify;
    this.tvAdd = tvAdd;
    this.tvBankId = tvBankId;
    this.tvBankName = tvBankName;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBankNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is inflated without any parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBankNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a given parent only supplies layout parameters, and
    // attaching is done below by hand.
    View root = inflater.inflate(R.layout.activity_my_bank_new, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so passing true with a null parent fails here with
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBankNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    String missingName;
    missingId: {
      // missingName is set before each lookup, so at a break it always names the view just tried.
      // findViewById searches the root and its descendants and infers the target type, so a view
      // with this ID but another class throws ClassCastException instead of returning null.
      id = R.id.iv_back;
      missingName = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      missingName = "llTitle";
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_add;
      missingName = "rlAdd";
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_modify;
      missingName = "rlModify";
      RelativeLayout rlModify = rootView.findViewById(id);
      if (rlModify == null) {
        break missingId;
      }

      id = R.id.tv_add;
      missingName = "tvAdd";
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_bank_id;
      missingName = "tvBankId";
      TextView tvBankId = rootView.findViewById(id);
      if (tvBankId == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      missingName = "tvBankName";
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingName = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      missingName = "tvRemove";
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityMyBankNewBinding((LinearLayout) rootView, ivBack, llTitle, rlAdd,
          rlModify, tvAdd, tvBankId, tvBankName, tvName, tvRemove, tvTitle);
    }
    // Reached only through a break; if tv_bank_id is absent, the first five lookups pass and the
    // message ends in "tvBankId".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
