/*
 * Looks up each of the four views on NewOilStationListActivity by id, casts it to the expected
 * type and stores it in the activity's field. unbind() sets those fields back to null.
 * findRequiredViewAsType throws if an id is missing or has the wrong view type, so the layout must
 * contain all four views.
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

import com.evravik.huoyuanbao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewOilStationListActivity_ViewBinding implements Unbinder {
  private NewOilStationListActivity target;

  @UiThread
  public NewOilStationListActivity_ViewBinding(NewOilStationListActivity target) {
    // With no source view given, the lookup uses the activity's window decor view, so it covers
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOilStationListActivity_ViewBinding(NewOilStationListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOilStationListActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.refresh = null;
    target.rvList = null;
  }
}
