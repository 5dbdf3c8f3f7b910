/*
 * Attaches UpLoadV3Activity to its layout in ButterKnife style. The constructor finds twenty views
 * by id and stores nineteen of them in activity fields of the same name. Clicks on three of them
 * (iv_back, tv_commit and rl_time) go to the activity's single onClick(View). unbind may run only
 * once; it nulls those fields and takes the three listeners off.
 */
package com.evravik.huoyuanbao.uiNew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravik.huoyuanbao.R;

/**
 * Ties UpLoadV3Activity's @BindView fields and its onClick handler to the views of
 * activity_upload_v3.
 */
public class UpLoadV3Activity_ViewBinding implements Unbinder {
  /**
   * Set for the binding's lifetime. unbind reads it to detect a repeat call and then clears it.
   */
  private UpLoadV3Activity target;

  private View ivBackClickView;

  private View tvCommitClickView;

  /**
   * rl_time has no activity field, so this is the only reference that lets unbind remove its
   * listener.
   */
  private View rlTimeClickView;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  public UpLoadV3Activity_ViewBinding(UpLoadV3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpLoadV3Activity_ViewBinding(final UpLoadV3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if iv_back is absent, so a layout missing any
    // id listed here fails when the binding is built.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener drops a tap that follows another before clicks are re-enabled on the
    // next main-thread pass, so a double tap on tv_commit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, which receives the tapped view and must tell
        // the three apart by it.
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName02 = Utils.findRequiredViewAsType(source, R.id.tv_name02, "field 'tvName02'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivXing02 = Utils.findRequiredViewAsType(source, R.id.iv_xing02, "field 'ivXing02'", ImageView.class);
    target.tvPhotoInfo = Utils.findRequiredViewAsType(source, R.id.tv_photo_info, "field 'tvPhotoInfo'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    // rv_photo and rv_seal_photo are only bound here, and their adapters and layout managers are
    // left to the activity.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvSealPhoto = Utils.findRequiredViewAsType(source, R.id.rv_seal_photo, "field 'rvSealPhoto'", RecyclerView.class);
    target.llSeal = Utils.findRequiredViewAsType(source, R.id.ll_seal, "field 'llSeal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCarrier = Utils.findRequiredViewAsType(source, R.id.ll_carrier, "field 'llCarrier'", LinearLayout.class);
    target.etPeopleCode = Utils.findRequiredViewAsType(source, R.id.et_people_code, "field 'etPeopleCode'", EditText.class);
    target.etPeople = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'etPeople'", EditText.class);
    target.etPi = Utils.findRequiredViewAsType(source, R.id.et_pi, "field 'etPi'", EditText.class);
    target.etMao = Utils.findRequiredViewAsType(source, R.id.et_mao, "field 'etMao'", EditText.class);
    // This is a click-only binding: the view is found but not cast, because no field of a
    // particular type receives it.
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    rlTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpLoadV3Activity target = this.target;
    // The null check plus clearing target makes unbind fail fast on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any callback still running in the
    // activity must not use them.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvName02 = null;
    target.tvTime = null;
    target.etNum = null;
    target.tvUnit = null;
    target.tvName = null;
    target.ivXing02 = null;
    target.tvPhotoInfo = null;
    target.tvPhoto = null;
    target.rvPhoto = null;
    target.rvSealPhoto = null;
    target.llSeal = null;
    target.tvCommit = null;
    target.llCarrier = null;
    target.etPeopleCode = null;
    target.etPeople = null;
    target.etPi = null;
    target.etMao = null;

    // Each listener holds the activity through target, so the listeners are removed to drop that
    // reference from the views.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    rlTimeClickView.setOnClickListener(null);
    rlTimeClickView = null;
  }
}
