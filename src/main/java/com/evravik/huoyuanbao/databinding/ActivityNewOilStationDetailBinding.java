/*
 * Binds the six child views of the activity_new_oil_station_detail layout, plus its LinearLayout
 * root, to final fields. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks each child up by ID in a fixed order and hands them all to the private constructor,
 * so an instance stays tied to one view tree.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evravik.huoyuanbao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityNewOilStationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivStationPic;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationName;

  private ActivityNewOilStationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ImageView ivStationPic,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvList,
      @NonNull TextView tvStationAddress, @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.fab = fab;
    this.ivStationPic = ivStationPic;
    this.refresh = refresh;
    this.rvList = rvList;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewOilStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false inflates the root detached, so no parent layout params are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOilStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and added afterwards, so bind always receives the layout's
    // own root rather than the parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_oil_station_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewOilStationDetailBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup breaks out of this labeled block to the throw below, with missingId naming
    // that view. For example, if R.id.refresh is absent, rvList and the two text views are never
    // searched and the message ends in refresh.
    missingId: {
      id = R.id.fab;
      missingId = "fab";
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.iv_station_pic;
      missingId = "ivStationPic";
      ImageView ivStationPic = rootView.findViewById(id);
      if (ivStationPic == null) {
        break missingId;
      }

      id = R.id.refresh;
      missingId = "refresh";
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      missingId = "rvList";
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_station_address;
      missingId = "tvStationAddress";
      TextView tvStationAddress = rootView.findViewById(id);
      if (tvStationAddress == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      missingId = "tvStationName";
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityNewOilStationDetailBinding((LinearLayout) rootView, fab, ivStationPic,
          refresh, rvList, tvStationAddress, tvStationName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
