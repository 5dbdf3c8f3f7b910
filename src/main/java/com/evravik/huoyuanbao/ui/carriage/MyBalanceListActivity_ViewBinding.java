/*
 * Binds MyBalanceListActivity's annotated fields to views found under a root view, which is the
 * window's decor view by default. It also wires the back icon to the activity's onViewClicked
 * through a debouncing click listener. unbind clears those references and the listener, and it may
 * run only once.
 */
package com.evravik.huoyuanbao.ui.carriage;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evravik.huoyuanbao.R;

public class MyBalanceListActivity_ViewBinding implements Unbinder {
  private MyBalanceListActivity target;

  private View viewIvBack;

  public MyBalanceListActivity_ViewBinding(MyBalanceListActivity target) {
    // Looks views up from the decor view, so the activity's content must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyBalanceListActivity_ViewBinding(final MyBalanceListActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyBalanceListActivity target = this.target;
    // A second unbind fails fast instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
