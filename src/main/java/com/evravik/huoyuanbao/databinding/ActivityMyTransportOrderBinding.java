/*
 * Binds the activity_my_transport_order layout to typed fields: a RelativeLayout holding two
 * ImageViews and two TextViews, plus a TabLayout and a ViewPager. inflate builds the tree and
 * calls bind. bind finds all seven views, or throws a NullPointerException naming the first
 * missing one. Wiring the TabLayout to the ViewPager is left to the caller, since nothing here
 * links them.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evravik.huoyuanbao.R;

public final class ActivityMyTransportOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared first, so it is also the first view bind checks; its absence skips all other lookups.
   */
  @NonNull
  public final ImageView activityPrinceBack;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are stored as given; tab and viewPager are distinct types, but the two ImageViews
   * and two TextViews could be swapped without a compile error, so the order must match bind.
   */
  private ActivityMyTransportOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityPrinceBack, @NonNull TextView headTitle,
      @NonNull ImageView ivScan, @NonNull RelativeLayout rlActionbar, @NonNull TabLayout tab,
      @NonNull TextView tvFilter, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityPrinceBack = activityPrinceBack;
    this.headTitle = headTitle;
    this.ivScan = ivScan;
    this.rlActionbar = rlActionbar;
    this.tab = tab;
    this.tvFilter = tvFilter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTransportOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTransportOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; the inflater never attaches it.
    View root = inflater.inflate(R.layout.activity_my_transport_order, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTransportOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    String missingName;
    missingId: {
      // Each lookup casts to its declared type, so a view with this ID but of a different class
      // throws ClassCastException rather than taking the missing path.
      id = R.id.activity_prince_back;
      missingName = "activityPrinceBack";
      ImageView activityPrinceBack = rootView.findViewById(id);
      if (activityPrinceBack == null) {
        break missingId;
      }

      id = R.id.head_title;
      missingName = "headTitle";
      TextView headTitle = rootView.findViewById(id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      missingName = "ivScan";
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.rl_actionbar;
      missingName = "rlActionbar";
      RelativeLayout rlActionbar = rootView.findViewById(id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.tab;
      missingName = "tab";
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      missingName = "tvFilter";
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      // This ID constant is written viewPager, not in the lowercase style of the others, so the
      // field and missingName spell it the same way.
      id = R.id.viewPager;
      missingName = "viewPager";
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; the root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityMyTransportOrderBinding((LinearLayout) rootView, activityPrinceBack,
          headTitle, ivScan, rlActionbar, tab, tvFilter, viewPager);
    }
    // If tab is missing, four lookups succeed first and the message ends in "tab".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
