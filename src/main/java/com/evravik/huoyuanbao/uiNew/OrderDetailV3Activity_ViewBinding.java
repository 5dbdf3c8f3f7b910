/*
 * Connects OrderDetailV3Activity's annotated fields to the views of its layout, and undoes that
 * connection. The constructor looks up each id under a root view, checks its type and assigns it
 * to the matching field. The back arrow and both phone views also get listeners that forward
 * clicks to the activity's onClick. unbind nulls every field and removes those three listeners,
 * and it works only once per binding.
 */
package com.evravik.huoyuanbao.uiNew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravik.huoyuanbao.R;

public class OrderDetailV3Activity_ViewBinding implements Unbinder {

  /**
   * The activity being bound. unbind sets it to null, and that null is what marks the binding as
   * cleared.
   */
  private OrderDetailV3Activity target;

  /**
   * The three clickable views are also held here, so unbind can still reach them to detach their
   * listeners after the activity's fields are nulled.
   */
  private View ivBackView;

  private View tvSendPhoneView;

  private View tvReceivePhoneView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be in place when this runs.
   */
  public OrderDetailV3Activity_ViewBinding(OrderDetailV3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailV3Activity_ViewBinding(final OrderDetailV3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the error names the field and
    // method from the description string. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which hands
    // the clicked view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    // The send phone view goes through the same three steps as the back arrow: look up, cast, then
    // attach a listener that forwards to the activity.
    view = Utils.findRequiredView(source, R.id.tv_send_phone, "field 'tvSendPhone' and method 'onClick'");
    target.tvSendPhone = Utils.castView(view, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
    tvSendPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_receive_phone, "field 'tvReceivePhone' and method 'onClick'");
    target.tvReceivePhone = Utils.castView(view, R.id.tv_receive_phone, "field 'tvReceivePhone'", TextView.class);
    tvReceivePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCarCode = Utils.findRequiredViewAsType(source, R.id.tv_car_code, "field 'tvCarCode'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // Field order here does not matter. Each lookup is independent and throws on the first id
    // missing from the layout.
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'tvSendNum'", TextView.class);
    target.rvSendPhoto = Utils.findRequiredViewAsType(source, R.id.rv_send_photo, "field 'rvSendPhoto'", RecyclerView.class);
    target.rvSendSealPhoto = Utils.findRequiredViewAsType(source, R.id.rv_send_seal_photo, "field 'rvSendSealPhoto'", RecyclerView.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
    target.tvReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_num, "field 'tvReceiveNum'", TextView.class);
    target.rvReceivePhoto = Utils.findRequiredViewAsType(source, R.id.rv_receive_photo, "field 'rvReceivePhoto'", RecyclerView.class);
    target.rvReceiveSealPhoto = Utils.findRequiredViewAsType(source, R.id.rv_receive_seal_photo, "field 'rvReceiveSealPhoto'", RecyclerView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llShou = Utils.findRequiredViewAsType(source, R.id.ll_shou, "field 'llShou'", LinearLayout.class);
    target.tvFirstTime = Utils.findRequiredViewAsType(source, R.id.tv_first_time, "field 'tvFirstTime'", TextView.class);
    target.tvFirstInfo = Utils.findRequiredViewAsType(source, R.id.tv_first_info, "field 'tvFirstInfo'", TextView.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    target.llSendContact = Utils.findRequiredViewAsType(source, R.id.ll_send_contact, "field 'llSendContact'", LinearLayout.class);
    target.llRecContact = Utils.findRequiredViewAsType(source, R.id.ll_rec_contact, "field 'llRecContact'", LinearLayout.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.tvPressPrice = Utils.findRequiredViewAsType(source, R.id.tv_press_price, "field 'tvPressPrice'", TextView.class);
    target.tvArrivalPayment = Utils.findRequiredViewAsType(source, R.id.tv_arrival_payment, "field 'tvArrivalPayment'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailV3Activity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views. Any later use of them in
    // the activity then fails.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCompany = null;
    target.tvSendAddress = null;
    target.tvSendPhone = null;
    target.tvReceiveAddress = null;
    target.tvReceivePhone = null;
    target.tvOrderId = null;
    target.tvCarCode = null;
    target.tvType = null;
    target.tvUnit = null;
    target.tvSendTime = null;
    target.tvSendNum = null;
    target.rvSendPhoto = null;
    target.rvSendSealPhoto = null;
    target.tvReceiveTime = null;
    target.tvReceiveNum = null;
    target.rvReceivePhoto = null;
    target.rvReceiveSealPhoto = null;
    target.llInfo = null;
    target.llShou = null;
    target.tvFirstTime = null;
    target.tvFirstInfo = null;
    target.llFirst = null;
    target.llSendContact = null;
    target.llRecContact = null;
    target.tvPriceTotal = null;
    target.tvPressPrice = null;
    target.tvArrivalPayment = null;

    // Listeners are removed through the saved view references, so these views no longer call back
    // into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendPhoneView.setOnClickListener(null);
    tvSendPhoneView = null;
    tvReceivePhoneView.setOnClickListener(null);
    tvReceivePhoneView = null;
  }
}
