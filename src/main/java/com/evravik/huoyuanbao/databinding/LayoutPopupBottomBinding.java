/*
 * Wraps the layout_popup_bottom layout in an object whose fields point at nineteen child views,
 * among them six imgPass and six tvPass views and a VirtualKeyboardView. Both inflate overloads
 * end in bind. bind looks up each child by id in the order the fields are declared and passes all
 * of them, with the root cast to RelativeLayout, to the private constructor. The first id that is
 * not found stops the lookup and throws a NullPointerException naming that field. Instances are
 * immutable holders, and getRoot returns the root so the caller can show it or attach it.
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
import com.evravik.huoyuanbao.view.password.widget.VirtualKeyboardView;

public final class LayoutPopupBottomBinding implements ViewBinding {
  /**
   * Root view, cast to RelativeLayout in bind; any other root class throws a ClassCastException
   * before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  /**
   * imgPass1 to imgPass6 and tvPass1 to tvPass6 are separate fields, not arrays, so code that
   * walks them by position has to map each index to its field by hand.
   */
  @NonNull
  public final ImageView imgPass1;

  @NonNull
  public final ImageView imgPass2;

  @NonNull
  public final ImageView imgPass3;

  @NonNull
  public final ImageView imgPass4;

  @NonNull
  public final ImageView imgPass5;

  @NonNull
  public final ImageView imgPass6;

  @NonNull
  public final ImageView imgUserHead;

  @NonNull
  public final LinearLayout linearPass;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPass1;

  @NonNull
  public final TextView tvPass2;

  @NonNull
  public final TextView tvPass3;

  @NonNull
  public final TextView tvPass4;

  @NonNull
  public final TextView tvPass5;

  @NonNull
  public final TextView tvPass6;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as the project's own VirtualKeyboardView, so the view under this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final VirtualKeyboardView virtualKeyboardView;

  /**
   * Private, and called only from bind after all nineteen lookups succeed, so no field of a built
   * instance is null.
   */
  private LayoutPopupBottomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCancel,
      @NonNull ImageView imgPass1, @NonNull ImageView imgPass2, @NonNull ImageView imgPass3,
      @NonNull ImageView imgPass4, @NonNull ImageView imgPass5, @NonNull ImageView imgPass6,
      @NonNull ImageView imgUserHead, @NonNull LinearLayout linearPass,
      @NonNull TextView textAmount, @NonNull TextView tvHeader, @NonNull TextView tvPass1,
      @NonNull TextView tvPass2, @NonNull TextView tvPass3, @NonNull TextView tvPass4,
      @NonNull TextView tvPass5, @NonNull TextView tvPass6, @NonNull TextView tvTitle,
      @NonNull VirtualKeyboardView virtualKeyboardView) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgPass1 = imgPass1;
    this.imgPass2 = imgPass2;
    this.imgPass3 = imgPass3;
    this.imgPass4 = imgPass4;
    this.imgPass5 = imgPass5;
    this.imgPass6 = imgPass6;
    this.imgUserHead = imgUserHead;
    this.linearPass = linearPass;
    this.textAmount = textAmount;
    this.tvHeader = tvHeader;
    this.tvPass1 = tvPass1;
    this.tvPass2 = tvPass2;
    this.tvPass3 = tvPass3;
    this.tvPass4 = tvPass4;
    this.tvPass5 = tvPass5;
    this.tvPass6 = tvPass6;
    this.tvTitle = tvTitle;
    this.virtualKeyboardView = virtualKeyboardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller decides where the returned root goes and
    // which layout params it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than the parent, which
    // is the view bind expects. The attach then happens by hand, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // Lookups run in field order, so when several ids are missing only the first is reported;
      // after that one is restored, the next run can fail on a later id.
      id = R.id.img_cancel;
      ImageView imgCancel = rootView.findViewById(id);
      if (imgCancel == null) {
        missingId = "imgCancel";
        break missingId;
      }

      id = R.id.img_pass1;
      ImageView imgPass1 = rootView.findViewById(id);
      if (imgPass1 == null) {
        missingId = "imgPass1";
        break missingId;
      }

      id = R.id.img_pass2;
      ImageView imgPass2 = rootView.findViewById(id);
      if (imgPass2 == null) {
        missingId = "imgPass2";
        break missingId;
      }

      id = R.id.img_pass3;
      ImageView imgPass3 = rootView.findViewById(id);
      if (imgPass3 == null) {
        missingId = "imgPass3";
        break missingId;
      }

      id = R.id.img_pass4;
      ImageView imgPass4 = rootView.findViewById(id);
      if (imgPass4 == null) {
        missingId = "imgPass4";
        break missingId;
      }

      id = R.id.img_pass5;
      ImageView imgPass5 = rootView.findViewById(id);
      if (imgPass5 == null) {
        missingId = "imgPass5";
        break missingId;
      }

      id = R.id.img_pass6;
      ImageView imgPass6 = rootView.findViewById(id);
      if (imgPass6 == null) {
        missingId = "imgPass6";
        break missingId;
      }

      // Unlike most ids here, imgUserHead and textAmount are camelCase resource names, so the R.id
      // constants have to match the layout spelling exactly.
      id = R.id.imgUserHead;
      ImageView imgUserHead = rootView.findViewById(id);
      if (imgUserHead == null) {
        missingId = "imgUserHead";
        break missingId;
      }

      id = R.id.linear_pass;
      LinearLayout linearPass = rootView.findViewById(id);
      if (linearPass == null) {
        missingId = "linearPass";
        break missingId;
      }

      id = R.id.textAmount;
      TextView textAmount = rootView.findViewById(id);
      if (textAmount == null) {
        missingId = "textAmount";
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        missingId = "tvHeader";
        break missingId;
      }

      id = R.id.tv_pass1;
      TextView tvPass1 = rootView.findViewById(id);
      if (tvPass1 == null) {
        missingId = "tvPass1";
        break missingId;
      }

      id = R.id.tv_pass2;
      TextView tvPass2 = rootView.findViewById(id);
      if (tvPass2 == null) {
        missingId = "tvPass2";
        break missingId;
      }

      id = R.id.tv_pass3;
      TextView tvPass3 = rootView.findViewById(id);
      if (tvPass3 == null) {
        missingId = "tvPass3";
        break missingId;
      }

      id = R.id.tv_pass4;
      TextView tvPass4 = rootView.findViewById(id);
      if (tvPass4 == null) {
        missingId = "tvPass4";
        break missingId;
      }

      id = R.id.tv_pass5;
      TextView tvPass5 = rootView.findViewById(id);
      if (tvPass5 == null) {
        missingId = "tvPass5";
        break missingId;
      }

      id = R.id.tv_pass6;
      TextView tvPass6 = rootView.findViewById(id);
      if (tvPass6 == null) {
        missingId = "tvPass6";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.virtualKeyboardView;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this id throws a ClassCastException, not the NullPointerException below.
      VirtualKeyboardView virtualKeyboardView = rootView.findViewById(id);
      if (virtualKeyboardView == null) {
        missingId = "virtualKeyboardView";
        break missingId;
      }

      // The RelativeLayout cast runs only after every child is found, so a root of the wrong type
      // is reported after any missing id.
      return new LayoutPopupBottomBinding((RelativeLayout) rootView, imgCancel, imgPass1, imgPass2,
          imgPass3, imgPass4, imgPass5, imgPass6, imgUserHead, linearPass, textAmount, tvHeader,
          tvPass1, tvPass2, tvPass3, tvPass4, tvPass5, tvPass6, tvTitle, virtualKeyboardView);
    }
    // For example, if only tv_pass4 were absent, the first fourteen lookups (imgCancel through
    // tvPass3) would succeed and the message would read "Missing required view with ID: tvPass4".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
