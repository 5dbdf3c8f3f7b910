/*
 * Wraps the xpopup_filter layout in an object with fields for three EditTexts and seven TextViews.
 * Both inflate overloads hand the new root to bind. bind looks up the ten children in declaration
 * order, stops at the first one missing with a NullPointerException naming it, and otherwise
 * builds the holder around the root cast to LinearLayout. The holder only keeps references: text
 * entered in the EditTexts stays in those views and is read from them by callers.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class XpopupFilterBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; a root that is not a LinearLayout throws a
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so a plain TextView under this id fails the cast in bind. The TextView
   * fields below accept an EditText or any other TextView subclass.
   */
  @NonNull
  public final EditText etReceiveAddress;

  @NonNull
  public final EditText etSendAddress;

  @NonNull
  public final EditText etVehicleNum;

  @NonNull
  public final TextView tvName01;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvName03;

  @NonNull
  public final TextView tvName04;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind with all ten views already found.
   */
  private XpopupFilterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReceiveAddress, @NonNull EditText etSendAddress,
      @NonNull EditText etVehicleNum, @NonNull TextView tvName01, @NonNull TextView tvName02,
      @NonNull TextView tvName03, @NonNull TextView tvName04, @NonNull TextView tvReset,
      @NonNull TextView tvSubmit, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etReceiveAddress = etReceiveAddress;
    this.etSendAddress = etSendAddress;
    this.etVehicleNum = etVehicleNum;
    this.tvName01 = tvName01;
    this.tvName02 = tvName02;
    this.tvName03 = tvName03;
    this.tvName04 = tvName04;
    this.tvReset = tvReset;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout_ attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, not the parent, which is what
    // bind needs. A requested attach is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.xpopup_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // Lookups follow field order, so with several ids missing only the first of them appears in
      // the message.
      id = R.id.et_receive_address;
      EditText etReceiveAddress = rootView.findViewById(id);
      if (etReceiveAddress == null) {
        missingId = "etReceiveAddress";
        break missingId;
      }

      id = R.id.et_send_address;
      EditText etSendAddress = rootView.findViewById(id);
      if (etSendAddress == null) {
        missingId = "etSendAddress";
        break missingId;
      }

      id = R.id.et_vehicle_num;
      EditText etVehicleNum = rootView.findViewById(id);
      if (etVehicleNum == null) {
        missingId = "etVehicleNum";
        break missingId;
      }

      id = R.id.tv_name01;
      TextView tvName01 = rootView.findViewById(id);
      if (tvName01 == null) {
        missingId = "tvName01";
        break missingId;
      }

      id = R.id.tv_name02;
      TextView tvName02 = rootView.findViewById(id);
      if (tvName02 == null) {
        missingId = "tvName02";
        break missingId;
      }

      id = R.id.tv_name03;
      TextView tvName03 = rootView.findViewById(id);
      if (tvName03 == null) {
        missingId = "tvName03";
        break missingId;
      }

      id = R.id.tv_name04;
      TextView tvName04 = rootView.findViewById(id);
      if (tvName04 == null) {
        missingId = "tvName04";
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        missingId = "tvReset";
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        missingId = "tvSubmit";
        break missingId;
      }

      // R.id.tv_time is the same constant that ItemWithdrawV3Binding uses. The lookups do not
      // collide, because each one searches only the tree under the root it is given.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      // Reached only after all ten lookups succeed; the LinearLayout cast is the last check.
      return new XpopupFilterBinding((LinearLayout) rootView, etReceiveAddress, etSendAddress,
          etVehicleNum, tvName01, tvName02, tvName03, tvName04, tvReset, tvSubmit, tvTime);
    }
    // For example, if et_vehicle_num were absent, both address fields would be found first and the
    // message would read "Missing required view with ID: etVehicleNum".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
