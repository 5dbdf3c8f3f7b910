/*
 * Connects HeFragment's rvHe and refresh fields to the views with ids rv_he and refresh inside the
 * given view, and clears them again on unbind. Each lookup throws if the view is missing or of
 * another type.
 */
package com.evravik.huoyuanbao.uiNew.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evravik.huoyuanbao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Ties HeFragment's list and refresh layout to the views of fragment_he (bound from the fragment's
 * inflated view).
 */
public class HeFragment_ViewBinding implements Unbinder {
  private HeFragment target;

  public HeFragment_ViewBinding(HeFragment target, View source) {
    this.target = target;

    target.rvHe = Utils.findRequiredViewAsType(source, R.id.rv_he, "field 'rvHe'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HeFragment target = this.target;
    // Because target is cleared below, a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHe = null;
    target.refresh = null;
  }
}
