/*
 * Binds each view field of NewOilStationDetailActivity, including the station header views and the
 * floating button, to its layout view by id. unbind sets those fields back to null.
 */
package com.evravik.huoyuanbao.uiNew.oilNew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evravik.huoyuanbao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewOilStationDetailActivity_ViewBinding implements Unbinder {
  private NewOilStationDetailActivity target;

  @UiThread
  public NewOilStationDetailActivity_ViewBinding(NewOilStationDetailActivity target) {
    // Without an explicit source, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOilStationDetailActivity_ViewBinding(NewOilStationDetailActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the given class. Otherwise ButterKnife raises an error that
    // names the field from the quoted description.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivStationPic = Utils.findRequiredViewAsType(source, R.id.iv_station_pic, "field 'ivStationPic'", ImageView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvStationAddress = Utils.findRequiredViewAsType(source, R.id.tv_station_address, "field 'tvStationAddress'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOilStationDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are cleared, so the activity keeps no references to these views after
    // unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.refresh = null;
    target.rvList = null;
    target.ivStationPic = null;
    target.tvStationName = null;
    target.tvStationAddress = null;
    target.fab = null;
  }
}
