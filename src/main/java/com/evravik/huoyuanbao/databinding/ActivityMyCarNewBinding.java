/*
 * Binds the thirty child views of the activity_my_car_new layout, plus its LinearLayout root, to
 * typed public fields. The views are two EditTexts, ten ImageViews, a KeyboardView, three
 * LinearLayouts and fourteen TextViews. inflate builds the tree and calls bind. bind checks every
 * view in declaration order and passes them to the private constructor, or throws a
 * NullPointerException naming the first missing one. No view is optional: a layout variant without
 * any one of these IDs cannot be bound by this class.
 */
package com.evravik.huoyuanbao.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class ActivityMyCarNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etGuaCode;

  @NonNull
  public final ImageView ivDiver;

  @NonNull
  public final ImageView ivGuaDiver;

  @NonNull
  public final ImageView ivGuaTransport;

  @NonNull
  public final ImageView ivStatementDiver;

  @NonNull
  public final ImageView ivTransport;

  @NonNull
  public final ImageView ivXing;

  @NonNull
  public final ImageView ivXing01;

  @NonNull
  public final ImageView ivXing02;

  @NonNull
  public final ImageView ivXing03;

  @NonNull
  public final ImageView ivXing04;

  /**
   * KeyboardView comes from android.inputmethodservice; bind requires the keyboard_view ID to
   * resolve to that class or a subclass.
   */
  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final LinearLayout llGua;

  @NonNull
  public final LinearLayout llGuaPhoto;

  @NonNull
  public final LinearLayout llStatementPhoto;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDiver;

  @NonNull
  public final TextView tvGuaColor;

  @NonNull
  public final TextView tvGuaDiver;

  @NonNull
  public final TextView tvGuaTransport;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName01;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvName03;

  @NonNull
  public final TextView tvName04;

  @NonNull
  public final TextView tvStatementDiver;

  @NonNull
  public final TextView tvTransport;

  @NonNull
  public final TextView tvType;

  /**
   * Several arguments share a type, for example the two EditTexts, the ten ImageViews and the
   * fourteen TextViews. Swapping two of the same type would still compile but would bind a field
   * to the wrong view, so this order must match the call at the end of bind exactly.
   */
  private ActivityMyCarNewBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etGuaCode, @NonNull ImageView ivDiver, @NonNull ImageView ivGuaDiver,
      @NonNull ImageView ivGuaTransport, @NonNull ImageView ivStatementDiver,
      @NonNull ImageView ivTransport, @NonNull ImageView ivXing, @NonNull ImageView ivXing01,
      @NonNull ImageView ivXing02, @NonNull ImageView ivXing03, @NonNull ImageView ivXing04,
      @NonNull KeyboardView keyboardView, @NonNull LinearLayout llGua,
      @NonNull LinearLayout llGuaPhoto, @NonNull LinearLayout llStatementPhoto,
      @NonNull TextView tvColor, @NonNull TextView tvCommit, @NonNull TextView tvDiver,
      @NonNull TextView tvGuaColor, @NonNull TextView tvGuaDiver,
      @NonNull TextView tvGuaTransport, @NonNull TextView tvName, @NonNull TextView tvName01,
      @NonNull TextView tvName02, @NonNull TextView tvName03, @NonNull TextView tvName04,
      @NonNull TextView tvStatementDiver, @NonNull TextView tvTransport, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etGuaCode = etGuaCode;
    this.ivDiver = ivDiver;
    this.ivGuaDiver = ivGuaDiver;
    this.ivGuaTransport = ivGuaTransport;
    this.ivStatementDiver = ivStatementDiver;
    this.ivTransport = ivTransport;
    this.ivXing = ivXing;
    this.ivXing01 = ivXing01;
    this.ivXing02 = ivXing02;
    this.ivXing03 = ivXing03;
    this.ivXing04 = ivXing04;
    this.keyboardView = keyboardView;
    this.llGua = llGua;
    this.llGuaPhoto = llGuaPhoto;
    this.llStatementPhoto = llStatementPhoto;
    this.tvColor = tvColor;
    this.tvCommit = tvCommit;
    this.tvDiver = tvDiver;
    this.tvGuaColor = tvGuaColor;
    this.tvGuaDiver = tvGuaDiver;
    this.tvGuaTransport = tvGuaTransport;
    this.tvName = tvName;
    this.tvName01 = tvName01;
    this.tvName02 = tvName02;
    this.tvName03 = tvName03;
    this.tvName04 = tvName04;
    this.tvStatementDiver = tvStatementDiver;
    this.tvTransport = tvTransport;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; the parent, if present, only shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_my_car_new, parent, false);
    if (attachToParent) {
      // Attaching happens by hand and only on request, so true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCarNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    String missingName;
    missingId: {
      // Lookups run in field order, and each one is reached only when every earlier view was
      // found. Later IDs are never searched once one is missing.
      id = R.id.et_code;
      missingName = "etCode";
      // The generic findViewById casts to the declared type, so an et_code view that is not an
      // EditText throws ClassCastException rather than taking the missing-view path.
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_gua_code;
      missingName = "etGuaCode";
      EditText etGuaCode = rootView.findViewById(id);
      if (etGuaCode == null) {
        break missingId;
      }

      id = R.id.iv_diver;
      missingName = "ivDiver";
      ImageView ivDiver = rootView.findViewById(id);
      if (ivDiver == null) {
        break missingId;
      }

      id = R.id.iv_gua_diver;
      missingName = "ivGuaDiver";
      ImageView ivGuaDiver = rootView.findViewById(id);
      if (ivGuaDiver == null) {
        break missingId;
      }

      id = R.id.iv_gua_transport;
      missingName = "ivGuaTransport";
      ImageView ivGuaTransport = rootView.findViewById(id);
      if (ivGuaTransport == null) {
        break missingId;
      }

      id = R.id.iv_statement_diver;
      missingName = "ivStatementDiver";
      ImageView ivStatementDiver = rootView.findViewById(id);
      if (ivStatementDiver == null) {
        break missingId;
      }

      id = R.id.iv_transport;
      missingName = "ivTransport";
      ImageView ivTransport = rootView.findViewById(id);
      if (ivTransport == null) {
        break missingId;
      }

      id = R.id.iv_xing;
      missingName = "ivXing";
      ImageView ivXing = rootView.findViewById(id);
      if (ivXing == null) {
        break missingId;
      }

      // ivXing01 through ivXing04 each have their own ID and their own null check; none of them
      // falls back to ivXing.
      id = R.id.iv_xing01;
      missingName = "ivXing01";
      ImageView ivXing01 = rootView.findViewById(id);
      if (ivXing01 == null) {
        break missingId;
      }

      id = R.id.iv_xing02;
      missingName = "ivXing02";
      ImageView ivXing02 = rootView.findViewById(id);
      if (ivXing02 == null) {
        break missingId;
      }

      id = R.id.iv_xing03;
      missingName = "ivXing03";
      ImageView ivXing03 = rootView.findViewById(id);
      if (ivXing03 == null) {
        break missingId;
      }

      id = R.id.iv_xing04;
      missingName = "ivXing04";
      ImageView ivXing04 = rootView.findViewById(id);
      if (ivXing04 == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      missingName = "keyboardView";
      // Thirteenth lookup; if keyboard_view is absent, the twelve views before it were found and
      // are simply discarded when the block is left.
      KeyboardView keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.ll_gua;
      missingName = "llGua";
      LinearLayout llGua = rootView.findViewById(id);
      if (llGua == null) {
        break missingId;
      }

      id = R.id.ll_gua_photo;
      missingName = "llGuaPhoto";
      LinearLayout llGuaPhoto = rootView.findViewById(id);
      if (llGuaPhoto == null) {
        break missingId;
      }

      id = R.id.ll_statement_photo;
      missingName = "llStatementPhoto";
      LinearLayout llStatementPhoto = rootView.findViewById(id);
      if (llStatementPhoto == null) {
        break missingId;
      }

      id = R.id.tv_color;
      missingName = "tvColor";
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      missingName = "tvCommit";
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_diver;
      missingName = "tvDiver";
      TextView tvDiver = rootView.findViewById(id);
      if (tvDiver == null) {
        break missingId;
      }

      id = R.id.tv_gua_color;
      missingName = "tvGuaColor";
      TextView tvGuaColor = rootView.findViewById(id);
      if (tvGuaColor == null) {
        break missingId;
      }

      id = R.id.tv_gua_diver;
      missingName = "tvGuaDiver";
      TextView tvGuaDiver = rootView.findViewById(id);
      if (tvGuaDiver == null) {
        break missingId;
      }

      id = R.id.tv_gua_transport;
      missingName = "tvGuaTransport";
      TextView tvGuaTransport = rootView.findViewById(id);
      if (tvGuaTransport == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingName = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // tvName01 through tvName04 are checked one by one, like the image views, and each is
      // required.
      id = R.id.tv_name01;
      missingName = "tvName01";
      TextView tvName01 = rootView.findViewById(id);
      if (tvName01 == null) {
        break missingId;
      }

      id = R.id.tv_name02;
      missingName = "tvName02";
      TextView tvName02 = rootView.findViewById(id);
      if (tvName02 == null) {
        break missingId;
      }

      id = R.id.tv_name03;
      missingName = "tvName03";
      TextView tvName03 = rootView.findViewById(id);
      if (tvName03 == null) {
        break missingId;
      }

      id = R.id.tv_name04;
      missingName = "tvName04";
      TextView tvName04 = rootView.findViewById(id);
      if (tvName04 == null) {
        break missingId;
      }

      id = R.id.tv_statement_diver;
      missingName = "tvStatementDiver";
      TextView tvStatementDiver = rootView.findViewById(id);
      if (tvStatementDiver == null) {
        break missingId;
      }

      id = R.id.tv_transport;
      missingName = "tvTransport";
      TextView tvTransport = rootView.findViewById(id);
      if (tvTransport == null) {
        break missingId;
      }

      // Last of the thirty checks; passing it is the only way to reach the return below.
      id = R.id.tv_type;
      missingName = "tvType";
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise. No field of the new binding can be null, because each value passed a null check
      // above.
      return new ActivityMyCarNewBinding((LinearLayout) rootView, etCode, etGuaCode, ivDiver,
          ivGuaDiver, ivGuaTransport, ivStatementDiver, ivTransport, ivXing, ivXing01, ivXing02,
          ivXing03, ivXing04, keyboardView, llGua, llGuaPhoto, llStatementPhoto, tvColor, tvCommit,
          tvDiver, tvGuaColor, tvGuaDiver, tvGuaTransport, tvName, tvName01, tvName02, tvName03,
          tvName04, tvStatementDiver, tvTransport, tvType);
    }
    // Reached only by a break, with missingName set just before the failed lookup; for the
    // keyboard_view case the message reads "Missing required view with ID: keyboardView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
