/*
 * Binds the activity_new_oil_order_list layout to typed fields: an EditText and a TextView inside
 * a RelativeLayout, a SmartRefreshLayout, a RecyclerView and another TextView, all under a
 * LinearLayout root. inflate builds the tree and calls bind. bind checks the six views in order
 * and either constructs the binding or throws a NullPointerException naming the first missing
 * view.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityNewOilOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after confirming every argument is non-null; the two TextView parameters
   * must stay in this order to land in the right fields.
   */
  private ActivityNewOilOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull SmartRefreshLayout refresh,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvList, @NonNull TextView tvSearch,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.refresh = refresh;
    this.rlSearch = rlSearch;
    this.rvList = rvList;
    this.tvSearch = tvSearch;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewOilOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOilOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a parent only supplies layout parameters, and addView below
    // attaches when asked, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_oil_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewOilOrderListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    String missingName;
    missingId: {
      // findViewById searches only this root and its descendants, so the check fails if et_search
      // exists only in some other layout.
      id = R.id.et_search;
      missingName = "etSearch";
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // R.id.refresh is the same ID constant used by other layouts; since the search is scoped to
      // this root, it finds this layout's refresh view.
      id = R.id.refresh;
      missingName = "refresh";
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_search;
      missingName = "rlSearch";
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      missingName = "rvList";
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_search;
      missingName = "tvSearch";
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails with ClassCastException unless
      // the root is a LinearLayout.
      return new ActivityNewOilOrderListBinding((LinearLayout) rootView, etSearch, refresh,
          rlSearch, rvList, tvSearch, tvTime);
    }
    // Reached only through a break; a layout without tv_time passes five lookups and reports
    // "tvTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
