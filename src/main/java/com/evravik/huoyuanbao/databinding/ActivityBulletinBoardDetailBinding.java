/*
 * Binds the bulletin-board detail layout to its two TextViews for content and title, building the
 * holder only once every required view is found.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class ActivityBulletinBoardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContetTitle;

  private ActivityBulletinBoardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvContetTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContetTitle = tvContetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBulletinBoardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulletinBoardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws when addView is called, since parent is
    // dereferenced without a check.
    View root = inflater.inflate(R.layout.activity_bulletin_board_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBulletinBoardDetailBinding bind(@NonNull View rootView) {
    String missingName;
    // The labeled block works as a single exit. Each failed lookup breaks to the throw with
    // missingName still holding that view's name, e.g. "tvContetTitle" when only tv_content
    // exists.
    missingId: {
      missingName = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingName = "tvContetTitle";
      TextView tvContetTitle = rootView.findViewById(R.id.tv_contet_title);
      if (tvContetTitle == null) {
        break missingId;
      }

      // Each call builds a new holder of final fields, so calling bind again on the same root
      // creates another instance over the same views.
      return new ActivityBulletinBoardDetailBinding((LinearLayout) rootView, tvContent,
          tvContetTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
