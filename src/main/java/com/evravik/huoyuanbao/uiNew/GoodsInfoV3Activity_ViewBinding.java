/*
 * Wires a goods-detail activity to its layout in ButterKnife style. The constructor looks up each
 * required view by id and stores it in the activity's field of the same name. Clicks on six of the
 * views go to the activity's single onClick(View). unbind undoes all of this once, nulling the
 * fields and detaching the listeners, and the activity must not use those fields afterwards.
 */
package com.evravik.huoyuanbao.uiNew;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.util.MapContainer;

/**
 * Ties GoodsInfoV3Activity's @BindView fields and its onClick handler to the views of
 * activity_goods_info_v3.
 */
public class GoodsInfoV3Activity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind uses that to refuse a second call.
   */
  private GoodsInfoV3Activity target;

  /**
   * Each ...ClickView keeps the view a listener was set on, only so that unbind can remove that
   * listener. ivLocationClickView is the only reference to its view, because no field of the
   * activity holds it.
   */
  private View ivBackClickView;

  private View ivNavigationClickView;

  private View llMoreClickView;

  private View tvAgreementClickView;

  private View tvOrderClickView;

  private View ivLocationClickView;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  public GoodsInfoV3Activity_ViewBinding(GoodsInfoV3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id throws IllegalStateException naming the field or method
   * from the description string, and a view of another type fails the cast, so the layout and the
   * fields must change together.
   */
  public GoodsInfoV3Activity_ViewBinding(final GoodsInfoV3Activity target, View source) {
    this.target = target;

    View view;
    // A view that both fills a field and takes clicks is found once, cast into the field and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops a tap that comes right after another, before clicks are
    // re-enabled on the next main-thread pass, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six click views end in this same onClick, which can tell them apart only through v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'onClick'");
    target.ivNavigation = Utils.castView(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    ivNavigationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are bound with a single typed lookup and get no listener.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvZhuang = Utils.findRequiredViewAsType(source, R.id.tv_zhuang, "field 'tvZhuang'", TextView.class);
    target.tvXie = Utils.findRequiredViewAsType(source, R.id.tv_xie, "field 'tvXie'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    // The view at fl_map must be a MapContainer or a subclass of it for the cast to pass.
    target.flMap = Utils.findRequiredViewAsType(source, R.id.fl_map, "field 'flMap'", MapContainer.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // iv_location only takes clicks and sets no field, so the activity can reach this view only
    // through onClick's argument.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    ivLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsInfoV3Activity target = this.target;
    // A second unbind throws at once. target is cleared before the rest runs, so this holds even
    // if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.ivBack = null;
    target.ivNavigation = null;
    target.llMore = null;
    target.tvId = null;
    target.tvMoney = null;
    target.tvUnit = null;
    target.tvZhuang = null;
    target.tvXie = null;
    target.cbCheck = null;
    target.tvAgreement = null;
    target.tvAddress = null;
    target.tvAddressDetail = null;
    target.tvCompany = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvOrder = null;
    target.tvMark = null;
    target.flMap = null;
    target.scrollView = null;

    // Each listener captures the activity, so if left attached the views would keep the activity
    // reachable.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivNavigationClickView.setOnClickListener(null);
    ivNavigationClickView = null;
    llMoreClickView.setOnClickListener(null);
    llMoreClickView = null;
    tvAgreementClickView.setOnClickListener(null);
    tvAgreementClickView = null;
    tvOrderClickView.setOnClickListener(null);
    tvOrderClickView = null;
    ivLocationClickView.setOnClickListener(null);
    ivLocationClickView = null;
  }
}
