/*
 * Holds typed references to the 17 ID'd views of the fragment_home layout, whose root is a
 * LinearLayout, including a Banner, a SmartRefreshLayout and two RecyclerViews. Either inflate
 * path ends in bind, which finds each view by ID in a fixed order and fails on the first one that
 * is absent. The fields are final, so a binding always refers to the tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Despite its name, this field is typed LinearLayout, and bind looks it up as one. The view with
   * this ID in the layout must therefore be a LinearLayout; the ConstraintLayout in this binding
   * is topLayout.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final ImageView ivHornClose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llHorn;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llYou;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewYou;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvHorn;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvYou;

  /**
   * Takes the views in the same order that bind finds them. It is private, so an instance exists
   * only once all 17 null checks have passed.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout constraintLayout, @NonNull ImageView ivHornClose,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llHorn, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llYou, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewYou, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvHorn, @NonNull TextView tvMore,
      @NonNull TextView tvMyOrder, @NonNull TextView tvQuestion, @NonNull TextView tvScan,
      @NonNull TextView tvYou) {
    this.rootView = rootView;
    this.banner = banner;
    this.constraintLayout = constraintLayout;
    this.ivHornClose = ivHornClose;
    this.ivTopBg = ivTopBg;
    this.llHorn = llHorn;
    this.llOrder = llOrder;
    this.llYou = llYou;
    this.recyclerView = recyclerView;
    this.recyclerViewYou = recyclerViewYou;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
    this.tvHorn = tvHorn;
    this.tvMore = tvMore;
    this.tvMyOrder = tvMyOrder;
    this.tvQuestion = tvQuestion;
    this.tvScan = tvScan;
    this.tvYou = tvYou;
  }

  /**
   * Narrows the interface's return type to LinearLayout, so callers can use the root's layout API
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to be resolved against.
   * Use the three-argument form when the eventual container is known.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than to the inflater; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    // Checks run in field order and stop at the first null. For example, if both tv_more and
    // tvScan are absent, only tvMore is reported, because it is checked first.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        missingId = "banner";
        break missingId;
      }

      id = R.id.constraintLayout;
      LinearLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        missingId = "constraintLayout";
        break missingId;
      }

      id = R.id.iv_horn_close;
      ImageView ivHornClose = rootView.findViewById(id);
      if (ivHornClose == null) {
        missingId = "ivHornClose";
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        missingId = "ivTopBg";
        break missingId;
      }

      id = R.id.ll_horn;
      LinearLayout llHorn = rootView.findViewById(id);
      if (llHorn == null) {
        missingId = "llHorn";
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        missingId = "llOrder";
        break missingId;
      }

      id = R.id.llYou;
      LinearLayout llYou = rootView.findViewById(id);
      if (llYou == null) {
        missingId = "llYou";
        break missingId;
      }

      id = R.id.recyclerView;
      // The exception text uses the field name, not the resource ID. For example, a missing
      // R.id.recyclerView_you is reported as "Missing required view with ID: recyclerViewYou".
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.recyclerView_you;
      RecyclerView recyclerViewYou = rootView.findViewById(id);
      if (recyclerViewYou == null) {
        missingId = "recyclerViewYou";
        break missingId;
      }

      id = R.id.refresh_layout;
      // FragmentMeBinding also looks up R.id.refresh_layout. findViewById searches only rootView
      // and its descendants, so each binding finds the view in its own tree.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        missingId = "topLayout";
        break missingId;
      }

      id = R.id.tv_horn;
      TextView tvHorn = rootView.findViewById(id);
      if (tvHorn == null) {
        missingId = "tvHorn";
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        missingId = "tvMore";
        break missingId;
      }

      id = R.id.tvMyOrder;
      TextView tvMyOrder = rootView.findViewById(id);
      if (tvMyOrder == null) {
        missingId = "tvMyOrder";
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        missingId = "tvQuestion";
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        missingId = "tvScan";
        break missingId;
      }

      id = R.id.tvYou;
      TextView tvYou = rootView.findViewById(id);
      if (tvYou == null) {
        missingId = "tvYou";
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after every
      // child lookup has succeeded.
      return new FragmentHomeBinding((LinearLayout) rootView, banner, constraintLayout, ivHornClose,
          ivTopBg, llHorn, llOrder, llYou, recyclerView, recyclerViewYou, refreshLayout, topLayout,
          tvHorn, tvMore, tvMyOrder, tvQuestion, tvScan, tvYou);
    }
    // Reached only by a break, so missingId always holds the name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
