/*
 * Wraps the item_withdraw_v3 layout in an object whose fields point at its child views, so callers
 * skip repeated findViewById calls. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up eight children by id in a fixed order and hands them, with the root,
 * to the private constructor. A missing child ends the lookup with a NullPointerException naming
 * it. A finished instance only holds these references and returns the root through getRoot.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class ItemWithdrawV3Binding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a root of any other
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvCarCode;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyCommission;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvXie;

  @NonNull
  public final TextView tvZhuang;

  /**
   * Private, so bind is the only way to create an instance, and every view passed in has already
   * passed its null check there.
   */
  private ItemWithdrawV3Binding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView tvCarCode, @NonNull TextView tvMoney, @NonNull TextView tvMoneyCommission,
      @NonNull TextView tvOrderId, @NonNull TextView tvTime, @NonNull TextView tvXie,
      @NonNull TextView tvZhuang) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvCarCode = tvCarCode;
    this.tvMoney = tvMoney;
    this.tvMoneyCommission = tvMoneyCommission;
    this.tvOrderId = tvOrderId;
    this.tvTime = tvTime;
    this.tvXie = tvXie;
    this.tvZhuang = tvZhuang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and layout_ attributes on the root get no
    // parent to resolve against; the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching is
    // left to the next step, so bind always gets this layout's own root. If attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_withdraw_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawV3Binding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.check_box;
      // findViewById also checks rootView itself and then all of its descendants, and it returns
      // the first view found with this id.
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        missingId = "checkBox";
        break missingId;
      }

      id = R.id.tv_car_code;
      TextView tvCarCode = rootView.findViewById(id);
      if (tvCarCode == null) {
        missingId = "tvCarCode";
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        missingId = "tvMoney";
        break missingId;
      }

      id = R.id.tv_money_commission;
      TextView tvMoneyCommission = rootView.findViewById(id);
      if (tvMoneyCommission == null) {
        missingId = "tvMoneyCommission";
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        missingId = "tvOrderId";
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      id = R.id.tv_xie;
      TextView tvXie = rootView.findViewById(id);
      if (tvXie == null) {
        missingId = "tvXie";
        break missingId;
      }

      id = R.id.tv_zhuang;
      TextView tvZhuang = rootView.findViewById(id);
      if (tvZhuang == null) {
        missingId = "tvZhuang";
        break missingId;
      }

      return new ItemWithdrawV3Binding((LinearLayout) rootView, checkBox, tvCarCode, tvMoney,
          tvMoneyCommission, tvOrderId, tvTime, tvXie, tvZhuang);
    }
    // For example, if only tv_money were absent, checkBox and tvCarCode would be found, the block
    // would exit at the third lookup, and the message would read "Missing required view with ID:
    // tvMoney".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
