/*
 * Binds MyTransportOrderActivity's annotated fields to views found under a root view, which is the
 * window's decor view by default. It sends taps on the back and scan icons to the activity's
 * single onViewClicked(View) through debouncing listeners. unbind nulls the fields, detaches both
 * listeners and may run only once.
 */
package com.evravik.huoyuanbao.ui.carriage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evravik.huoyuanbao.R;

public class MyTransportOrderActivity_ViewBinding implements Unbinder {
  private MyTransportOrderActivity target;

  private View viewActivityPrinceBack;

  private View viewIvScan;

  public MyTransportOrderActivity_ViewBinding(MyTransportOrderActivity target) {
    // Uses the decor view, so this must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public MyTransportOrderActivity_ViewBinding(final MyTransportOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.rlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'rlActionbar'", RelativeLayout.class);
    // Both icons call the same method with the clicked view, and the activity tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.activity_prince_back, "method 'onViewClicked'");
    viewActivityPrinceBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyTransportOrderActivity target = this.target;
    // A repeated unbind throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.tvFilter = null;
    target.rlActionbar = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewActivityPrinceBack.setOnClickListener(null);
    viewActivityPrinceBack = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
  }
}
