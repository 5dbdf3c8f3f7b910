/*
 * Wraps the xpopup_update layout, whose root is a CardView, in an object with fields for a
 * ProgressBar, two containers and seven TextViews. The inflate overloads create the tree and pass
 * its root to bind. bind resolves the ten children by id in declaration order, throws a
 * NullPointerException naming the first one absent, and otherwise casts the root and calls the
 * private constructor. After that, callers drive the views, such as the progress bar and the
 * percent and size texts, directly through the public fields.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class XpopupUpdateBinding implements ViewBinding {
  /**
   * The root is a CardView from androidx, so bind casts to that class and a root of any other
   * class throws a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared as ProgressBar, so a subclass of it under download_progress also passes the cast in
   * bind.
   */
  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final LinearLayout llUpdateButton;

  @NonNull
  public final RelativeLayout rlUpdateProgress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClickToBrowser;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final TextView tvProgressSize;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateVersion;

  /**
   * Private and called only from bind, after every one of the ten lookups has returned a non-null
   * view.
   */
  private XpopupUpdateBinding(@NonNull CardView rootView, @NonNull ProgressBar downloadProgress,
      @NonNull LinearLayout llUpdateButton, @NonNull RelativeLayout rlUpdateProgress,
      @NonNull TextView tvCancel, @NonNull TextView tvClickToBrowser, @NonNull TextView tvOk,
      @NonNull TextView tvProgressPercent, @NonNull TextView tvProgressSize,
      @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateVersion) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.llUpdateButton = llUpdateButton;
    this.rlUpdateProgress = rlUpdateProgress;
    this.tvCancel = tvCancel;
    this.tvClickToBrowser = tvClickToBrowser;
    this.tvOk = tvOk;
    this.tvProgressPercent = tvProgressPercent;
    this.tvProgressSize = tvProgressSize;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateVersion = tvUpdateVersion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches the returned root, for example to a
    // dialog or popup container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the CardView root itself rather than the
    // parent. A requested attach happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.xpopup_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // Lookups run in field order, so when several ids are missing only the earliest, starting
      // with download_progress, is reported.
      id = R.id.download_progress;
      ProgressBar downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        missingId = "downloadProgress";
        break missingId;
      }

      id = R.id.ll_update_button;
      LinearLayout llUpdateButton = rootView.findViewById(id);
      if (llUpdateButton == null) {
        missingId = "llUpdateButton";
        break missingId;
      }

      id = R.id.rl_update_progress;
      RelativeLayout rlUpdateProgress = rootView.findViewById(id);
      if (rlUpdateProgress == null) {
        missingId = "rlUpdateProgress";
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }

      id = R.id.tv_click_to_browser;
      TextView tvClickToBrowser = rootView.findViewById(id);
      if (tvClickToBrowser == null) {
        missingId = "tvClickToBrowser";
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        missingId = "tvOk";
        break missingId;
      }

      id = R.id.tv_progress_percent;
      TextView tvProgressPercent = rootView.findViewById(id);
      if (tvProgressPercent == null) {
        missingId = "tvProgressPercent";
        break missingId;
      }

      id = R.id.tv_progress_size;
      TextView tvProgressSize = rootView.findViewById(id);
      if (tvProgressSize == null) {
        missingId = "tvProgressSize";
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = rootView.findViewById(id);
      if (tvUpdateContent == null) {
        missingId = "tvUpdateContent";
        break missingId;
      }

      id = R.id.tv_update_version;
      TextView tvUpdateVersion = rootView.findViewById(id);
      if (tvUpdateVersion == null) {
        missingId = "tvUpdateVersion";
        break missingId;
      }

      // The CardView cast comes after all the children are found, so a wrong root class surfaces
      // only when no id is missing.
      return new XpopupUpdateBinding((CardView) rootView, downloadProgress, llUpdateButton,
          rlUpdateProgress, tvCancel, tvClickToBrowser, tvOk, tvProgressPercent, tvProgressSize,
          tvUpdateContent, tvUpdateVersion);
    }
    // For example, if only tv_ok were absent, the first five lookups would succeed and the message
    // would read "Missing required view with ID: tvOk".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
