/*
 * Binds UserInfoActivity to its layout. The two-argument constructor looks up the text views,
 * image views and inputs by id, stores them in the activity's fields, and routes taps on back, the
 * five images and submit through debounced listeners to onViewClicked. unbind clears those fields
 * and listeners once, and a second call throws.
 */
package com.evravik.huoyuanbao.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravik.huoyuanbao.R;

/**
 * Ties UserInfoActivity's fields and its onViewClicked handler (back, the five certificate
 * images, submit) to views of activity_my; unbind undoes both.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live. unbind sets it to null, and the guard checks it.
   */
  private UserInfoActivity target;

  /**
   * Each clickable view is stored here so unbind can remove its listener after the activity's
   * fields are cleared.
   */
  private View viewActivityMyBack;

  private View viewMyImgPersonZ;

  private View viewMyImgPersonF;

  private View viewMyImgDriveZ;

  private View viewMyImgDriveF;

  private View viewMyImgEmployment;

  private View viewMySubmiut;

  /**
   * Takes its views from the activity's window, for use once the layout is set.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type throws from Utils, and the quoted description names the
   * member in the message.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // ivClose and the fields after it get no listener here, so any click handling for them has to
    // be set up elsewhere.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    target.tvFirstInfo = Utils.findRequiredViewAsType(source, R.id.tv_first_info, "field 'tvFirstInfo'", TextView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", EditText.class);
    target.myPersonid = Utils.findRequiredViewAsType(source, R.id.my_personid, "field 'myPersonid'", EditText.class);
    target.myEmploymentid = Utils.findRequiredViewAsType(source, R.id.my_employmentid, "field 'myEmploymentid'", EditText.class);
    // Every click below calls the same onViewClicked, which tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.activity_my_back, "method 'onViewClicked'");
    // activity_my_back gets no field on the activity. This reference is the only handle to that
    // view, kept so unbind can clear its listener.
    viewActivityMyBack = view;
    // Debounced, so a second tap before the posted re-enable runs does not call onViewClicked
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_img_person_z, "field 'myImgPersonZ' and method 'onViewClicked'");
    target.myImgPersonZ = Utils.castView(view, R.id.my_img_person_z, "field 'myImgPersonZ'", ImageView.class);
    viewMyImgPersonZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_img_person_f, "field 'myImgPersonF' and method 'onViewClicked'");
    target.myImgPersonF = Utils.castView(view, R.id.my_img_person_f, "field 'myImgPersonF'", ImageView.class);
    viewMyImgPersonF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_img_drive_z, "field 'myImgDriveZ' and method 'onViewClicked'");
    target.myImgDriveZ = Utils.castView(view, R.id.my_img_drive_z, "field 'myImgDriveZ'", ImageView.class);
    viewMyImgDriveZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_img_drive_f, "field 'myImgDriveF' and method 'onViewClicked'");
    target.myImgDriveF = Utils.castView(view, R.id.my_img_drive_f, "field 'myImgDriveF'", ImageView.class);
    viewMyImgDriveF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_img_employment, "field 'myImgEmployment' and method 'onViewClicked'");
    target.myImgEmployment = Utils.castView(view, R.id.my_img_employment, "field 'myImgEmployment'", ImageView.class);
    viewMyImgEmployment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit is a TextView, not a Button, and keeps the id and field spelling submiut.
    view = Utils.findRequiredView(source, R.id.my_submiut, "field 'mySubmiut' and method 'onViewClicked'");
    target.mySubmiut = Utils.castView(view, R.id.my_submiut, "field 'mySubmiut'", TextView.class);
    viewMySubmiut = view;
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
    UserInfoActivity target = this.target;
    // A repeated call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its hold on the views of this layout.
    target.ivClose = null;
    target.rlFirst = null;
    target.tvFirstInfo = null;
    target.myName = null;
    target.myPersonid = null;
    target.myEmploymentid = null;
    target.myImgPersonZ = null;
    target.myImgPersonF = null;
    target.myImgDriveZ = null;
    target.myImgDriveF = null;
    target.myImgEmployment = null;
    target.mySubmiut = null;

    // Every stored view is non-null here, because the constructor sets all seven or throws.
    viewActivityMyBack.setOnClickListener(null);
    viewActivityMyBack = null;
    viewMyImgPersonZ.setOnClickListener(null);
    viewMyImgPersonZ = null;
    viewMyImgPersonF.setOnClickListener(null);
    viewMyImgPersonF = null;
    viewMyImgDriveZ.setOnClickListener(null);
    viewMyImgDriveZ = null;
    viewMyImgDriveF.setOnClickListener(null);
    viewMyImgDriveF = null;
    viewMyImgEmployment.setOnClickListener(null);
    viewMyImgEmployment = null;
    viewMySubmiut.setOnClickListener(null);
    viewMySubmiut = null;
  }
}
