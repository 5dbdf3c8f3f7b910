package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

/**
 * A view binding for the dialog_withdraw Android layout file, providing direct references
 * to all of the views that have an ID.
 *
 * <p>Intended for use in a single Android {@link android.app.Activity} to reduce boilerplate code
 * involved in looking up those views.
 *
 */
public final class DialogWithdrawBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind() gets it only by casting, so the layout's top-level view
   * must be a FrameLayout or bind() throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFinallyGet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances come only from bind(), and bind() passes only views it has checked for
   * null.
   */
  private DialogWithdrawBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvCommission, @NonNull TextView tvConfirm,
      @NonNull TextView tvFinallyGet, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCommission = tvCommission;
    this.tvConfirm = tvConfirm;
    this.tvFinallyGet = tvFinallyGet;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, and parent only supplies the root's layout params.
   * When attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six text views in field order within rootView and its descendants. It fails on
   * the first one that is absent.
   */
  @NonNull
  public static DialogWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }

      id = R.id.tv_commission;
      TextView tvCommission = rootView.findViewById(id);
      if (tvCommission == null) {
        missingId = "tvCommission";
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        missingId = "tvConfirm";
        break missingId;
      }

      id = R.id.tv_finally_get;
      TextView tvFinallyGet = rootView.findViewById(id);
      if (tvFinallyGet == null) {
        missingId = "tvFinallyGet";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        missingId = "tvTotal";
        break missingId;
      }

      // Reached only after every lookup succeeded. Any root other than a FrameLayout throws
      // ClassCastException here.
      return new DialogWithdrawBinding((FrameLayout) rootView, tvCancel, tvCommission, tvConfirm,
          tvFinallyGet, tvTitle, tvTotal);
    }
    // The message names the Java field, not the resource ID: a missing R.id.tv_cancel reports
    // "tvCancel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
