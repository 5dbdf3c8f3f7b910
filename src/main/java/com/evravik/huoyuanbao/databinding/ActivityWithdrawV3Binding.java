/*
 * Gives typed access to the 13 id-bearing views of the activity_withdraw_v3 layout, whose root
 * must be a LinearLayout. Instances come only from bind, reached directly or through either
 * inflate method. bind resolves each child in declaration order and throws on the first one it
 * cannot find, so no caller ever holds a binding with a null field. Besides platform widgets, the
 * bound views include a RecyclerView and a SmartRefreshLayout.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWithdrawV3Binding implements ViewBinding {
  /**
   * Cast from the view given to bind; a layout whose top element is not a LinearLayout makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Bound with no adapter or layout manager; items appear only once those are attached elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as SmartRefreshLayout, so the view with id refresh_layout must be that class or a
   * subclass. findViewById's generic result is cast on assignment, and any other type fails with
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyCommission;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSmall;

  @NonNull
  public final TextView tvWithdrawal;

  private ActivityWithdrawV3Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAll,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyCommission, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleSmall, @NonNull TextView tvWithdrawal) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llBottom = llBottom;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.tvMoney = tvMoney;
    this.tvMoneyCommission = tvMoneyCommission;
    this.tvTitle = tvTitle;
    this.tvTitleSmall = tvTitleSmall;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater returns the inflated view itself and bind
   * receives the layout's real root. Attaching to parent, when requested, happens separately
   * through addView.
   */
  @NonNull
  public static ActivityWithdrawV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records the field name in missingId, then breaks out of the labeled block on
   * null. Example: if both iv_more and tv_withdrawal were absent, the message would name ivMore,
   * the earlier of the two.
   */
  @NonNull
  public static ActivityWithdrawV3Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.cb_all;
      missingId = "cbAll";
      CheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      missingId = "ivMore";
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_title;
      missingId = "llTitle";
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      missingId = "rlTitle";
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      missingId = "tvMoney";
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_commission;
      missingId = "tvMoneyCommission";
      TextView tvMoneyCommission = rootView.findViewById(id);
      if (tvMoneyCommission == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_small;
      missingId = "tvTitleSmall";
      TextView tvTitleSmall = rootView.findViewById(id);
      if (tvTitleSmall == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      missingId = "tvWithdrawal";
      TextView tvWithdrawal = rootView.findViewById(id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // Reached only when all 13 lookups returned non-null views.
      return new ActivityWithdrawV3Binding((LinearLayout) rootView, cbAll, ivBack, ivMore, llBottom,
          llTitle, recyclerView, refreshLayout, rlTitle, tvMoney, tvMoneyCommission, tvTitle,
          tvTitleSmall, tvWithdrawal);
    }
    // The message carries the field name, such as tvMoneyCommission, not the resource id
    // tv_money_commission.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
