/*
 * Binds MyCarInfoActivity to its layout. The two-argument constructor looks up each view by id
 * from a source view, stores it in the activity's field, and for clickable views installs a
 * debounced listener that forwards to onViewClicked. Each clickable view is also kept in a private
 * field, so unbind can later clear the activity's fields and remove every listener. unbind may run
 * once per binding, and a second call throws.
 */
package com.evravik.huoyuanbao.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravik.huoyuanbao.R;

/**
 * Ties MyCarInfoActivity's fields and its onViewClicked handler (the pickers, the four vehicle
 * images, submit and the two containers) to views of activity_my_car; unbind undoes both.
 */
public class MyCarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so it doubles as the flag that tells whether
   * this binding is still live.
   */
  private MyCarInfoActivity target;

  /**
   * These references exist only so unbind can remove listeners. The activity's own fields are
   * nulled first and cannot be used for that.
   */
  private View viewMyCarType;

  private View viewMyCarSubmiut;

  private View viewMyPlateType;

  private View viewMyPlateTypeGua;

  private View viewMyPowerType;

  private View viewMyImgTransport;

  private View viewMyImgTransportGua;

  private View viewMyImgTravelZ;

  private View viewMyImgTravelZGua;

  private View viewLlContent;

  private View viewRlContent;

  /**
   * Convenience path for an activity whose layout is already in place.
   */
  @UiThread
  public MyCarInfoActivity_ViewBinding(MyCarInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw when the id is missing or the view has
   * the wrong type, and the quoted string names the member in that error. A binding object
   * therefore only ever exists with every field and listener set.
   */
  @UiThread
  public MyCarInfoActivity_ViewBinding(final MyCarInfoActivity target, View source) {
    this.target = target;

    View view;
    // These views are stored without a listener, so taps on them never reach onViewClicked.
    target.myCarPlate = Utils.findRequiredViewAsType(source, R.id.my_car_plate, "field 'myCarPlate'", EditText.class);
    target.myCarPlateGuaTitle = Utils.findRequiredViewAsType(source, R.id.my_car_plate_title_gua, "field 'myCarPlateGuaTitle'", TextView.class);
    target.myPlateTypeGuaTitle = Utils.findRequiredViewAsType(source, R.id.my_car_plate_type_title_gua, "field 'myPlateTypeGuaTitle'", TextView.class);
    target.myCarPlateGua = Utils.findRequiredViewAsType(source, R.id.my_car_plate_gua, "field 'myCarPlateGua'", EditText.class);
    target.myCarLength = Utils.findRequiredViewAsType(source, R.id.my_car_length, "field 'myCarLength'", EditText.class);
    target.myCarWeight = Utils.findRequiredViewAsType(source, R.id.my_car_weight, "field 'myCarWeight'", EditText.class);
    target.myCarTransportId = Utils.findRequiredViewAsType(source, R.id.my_car_transport_id, "field 'myCarTransportId'", EditText.class);
    target.myCarTransportManageId = Utils.findRequiredViewAsType(source, R.id.my_car_transport_manage_id, "field 'myCarTransportManageId'", EditText.class);
    target.myCarTransportGuaTitle = Utils.findRequiredViewAsType(source, R.id.my_car_transport_tietle_gua, "field 'myCarTransportGuaTitle'", TextView.class);
    target.myCarTravelZGuaTitle = Utils.findRequiredViewAsType(source, R.id.my_car_travel_z_tietle_gua, "field 'myCarTravelZGuaTitle'", TextView.class);
    // Every click below calls the same onViewClicked, which tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.my_car_type, "field 'myCarType' and method 'onViewClicked'");
    target.myCarType = Utils.castView(view, R.id.my_car_type, "field 'myCarType'", TextView.class);
    viewMyCarType = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // its posted re-enable runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view id and field keep the spelling submiut, and the activity's onViewClicked must match
    // that same id.
    view = Utils.findRequiredView(source, R.id.my_car_submiut, "field 'myCarSubmiut' and method 'onViewClicked'");
    target.myCarSubmiut = Utils.castView(view, R.id.my_car_submiut, "field 'myCarSubmiut'", Button.class);
    viewMyCarSubmiut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_plate_type, "field 'myPlateType' and method 'onViewClicked'");
    target.myPlateType = Utils.castView(view, R.id.my_plate_type, "field 'myPlateType'", TextView.class);
    viewMyPlateType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_plate_type_gua, "field 'myPlateTypeGua' and method 'onViewClicked'");
    target.myPlateTypeGua = Utils.castView(view, R.id.my_plate_type_gua, "field 'myPlateTypeGua'", TextView.class);
    viewMyPlateTypeGua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_power_type, "field 'myPowerType' and method 'onViewClicked'");
    target.myPowerType = Utils.castView(view, R.id.my_power_type, "field 'myPowerType'", TextView.class);
    viewMyPowerType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_img_transport, "field 'myImgTransport' and method 'onViewClicked'");
    target.myImgTransport = Utils.castView(view, R.id.my_img_transport, "field 'myImgTransport'", ImageView.class);
    viewMyImgTransport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_img_transport_gua, "field 'myImgTransportGua' and method 'onViewClicked'");
    target.myImgTransportGua = Utils.castView(view, R.id.my_img_transport_gua, "field 'myImgTransportGua'", ImageView.class);
    viewMyImgTransportGua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_img_travel_z, "field 'myImgTravelZ' and method 'onViewClicked'");
    target.myImgTravelZ = Utils.castView(view, R.id.my_img_travel_z, "field 'myImgTravelZ'", ImageView.class);
    viewMyImgTravelZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_img_travel_z_gua, "field 'myImgTravelZGua' and method 'onViewClicked'");
    target.myImgTravelZGua = Utils.castView(view, R.id.my_img_travel_z_gua, "field 'myImgTravelZGua'", ImageView.class);
    viewMyImgTravelZGua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The outer LinearLayout is clickable too and reports its own id to onViewClicked, separate
    // from the child views inside it.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onViewClicked'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    viewLlContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rl_content container is a ConstraintLayout bound to a field spelled RlContent with a
    // capital R. Renaming the field on the activity means changing it here as well.
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'RlContent' and method 'onViewClicked'");
    target.RlContent = Utils.castView(view, R.id.rl_content, "field 'RlContent'", ConstraintLayout.class);
    viewRlContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarInfoActivity target = this.target;
    // A second unbind throws "Bindings already cleared." instead of running a second time, because
    // the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field lets the activity stop holding its views after unbinding.
    target.RlContent = null;
    target.myCarPlate = null;
    target.myCarPlateGuaTitle = null;
    target.myPlateTypeGuaTitle = null;
    target.myCarPlateGua = null;
    target.myCarLength = null;
    target.myCarWeight = null;
    target.myCarTransportId = null;
    target.myCarTransportManageId = null;
    target.myCarTransportGuaTitle = null;
    target.myCarTravelZGuaTitle = null;
    target.myImgTransport = null;
    target.myImgTransportGua = null;
    target.myImgTravelZ = null;
    target.myImgTravelZGua = null;
    target.myCarSubmiut = null;
    target.myCarType = null;
    target.myPlateTypeGua = null;
    target.myPlateType = null;
    target.myPowerType = null;
    target.llContent = null;

    // No null checks are needed, because the constructor either set every stored view or threw
    // before this object existed.
    viewMyCarType.setOnClickListener(null);
    viewMyCarType = null;
    viewMyCarSubmiut.setOnClickListener(null);
    viewMyCarSubmiut = null;
    viewMyPlateType.setOnClickListener(null);
    viewMyPlateType = null;
    viewMyPlateTypeGua.setOnClickListener(null);
    viewMyPlateTypeGua = null;
    viewMyPowerType.setOnClickListener(null);
    viewMyPowerType = null;
    viewMyImgTransport.setOnClickListener(null);
    viewMyImgTransport = null;
    viewMyImgTransportGua.setOnClickListener(null);
    viewMyImgTransportGua = null;
    viewMyImgTravelZ.setOnClickListener(null);
    viewMyImgTravelZ = null;
    viewMyImgTravelZGua.setOnClickListener(null);
    viewMyImgTravelZGua = null;
    viewLlContent.setOnClickListener(null);
    viewLlContent = null;
    viewRlContent.setOnClickListener(null);
    viewRlContent = null;
  }
}
