/*
 * Wires MainActivity's fields and tab clicks to views in its layout. The constructor looks up
 * seven views by id and stores them straight into the activity's fields. It then attaches a
 * listener to each of three containers, and each listener forwards to onViewClicked. It keeps its
 * own references to those containers so that unbind can detach the listeners and null every field
 * it set.
 */
package com.evravik.huoyuanbao;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private MainActivity target;

  private View viewLinHome;

  private View viewLinCarriage;

  private View viewLinMy;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", FrameLayout.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    target.imgCarriage = Utils.findRequiredViewAsType(source, R.id.img_carriage, "field 'imgCarriage'", ImageView.class);
    target.txtCarriage = Utils.findRequiredViewAsType(source, R.id.txt_carriage, "field 'txtCarriage'", TextView.class);
    target.imgMy = Utils.findRequiredViewAsType(source, R.id.img_my, "field 'imgMy'", ImageView.class);
    target.txtMy = Utils.findRequiredViewAsType(source, R.id.txt_my, "field 'txtMy'", TextView.class);
    // All three containers forward to the same onViewClicked, passing the clicked view itself as
    // the argument.
    view = Utils.findRequiredView(source, R.id.lin_home, "method 'onViewClicked'");
    viewLinHome = view;
    // The debouncing listener ignores further clicks until the main thread has run again after the
    // first, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_carriage, "method 'onViewClicked'");
    viewLinCarriage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my, "method 'onViewClicked'");
    viewLinMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameContent = null;
    target.imgHome = null;
    target.txtHome = null;
    target.imgCarriage = null;
    target.txtCarriage = null;
    target.imgMy = null;
    target.txtMy = null;

    // Removing the listeners breaks the path from these views back to the activity through the
    // anonymous classes that capture target.
    viewLinHome.setOnClickListener(null);
    viewLinHome = null;
    viewLinCarriage.setOnClickListener(null);
    viewLinCarriage = null;
    viewLinMy.setOnClickListener(null);
    viewLinMy = null;
  }
}
