/*
 * Holds typed references to the views of the fragment_activity layout, whose root is a
 * FrameLayout. Callers either inflate the layout with inflate, which builds the view tree and
 * passes it to bind, or hand an already inflated tree straight to bind. bind resolves every view
 * by ID once, so the public fields stay fixed for the life of the binding.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evravik.huoyuanbao.R;

/**
 * A view binding for the fragment_activity Android layout file, providing direct references
 * to all of the views that have an ID.
 *
 * <p>Intended for use in a single Android {@link android.app.Activity} to reduce boilerplate code
 * involved in looking up those views.
 *
 */
public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fragmentContent;

  @NonNull
  public final FloatingActionButton ivFromImage;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has null-checked every argument first.
   */
  private FragmentActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fragmentContent, @NonNull FloatingActionButton ivFromImage,
      @NonNull ImageView ivLeft, @NonNull LinearLayout ll, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.ivFromImage = ivFromImage;
    this.ivLeft = ivLeft;
    this.ll = ll;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, so the parent only supplies layout
   * parameters. Attaching happens afterwards through addView, which needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    // Lookups run in field order, and the block is left at the first null. For example, if ivLeft
    // is absent, fragmentContent and ivFromImage are still found, the exception names ivLeft, and
    // ll, toolbar and tvTitle are never searched.
    missingId: {
      id = R.id.fragmentContent;
      LinearLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        missingId = "fragmentContent";
        break missingId;
      }

      id = R.id.iv_from_image;
      // The generic findViewById result is cast to the declared type, so a view with this ID that
      // is not a FloatingActionButton throws ClassCastException instead of reaching the null
      // check.
      FloatingActionButton ivFromImage = rootView.findViewById(id);
      if (ivFromImage == null) {
        missingId = "ivFromImage";
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        missingId = "ivLeft";
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        missingId = "ll";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // The root passed to bind must itself be a FrameLayout; any other root type throws
      // ClassCastException even when all six views are present.
      return new FragmentActivityBinding((FrameLayout) rootView, fragmentContent, ivFromImage,
          ivLeft, ll, toolbar, tvTitle);
    }
    // Reached only through a break, so missingId is always assigned by this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
