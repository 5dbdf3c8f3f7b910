/*
 * Connects MyCarActivity's fields to its views in ButterKnife style. The constructor fetches each
 * required view by id into the activity's field of the same name and routes clicks on ten of them
 * to the activity's one onClick(View). unbind may run only once. It clears all twenty-one fields
 * and then takes off the ten listeners.
 */
package com.evravik.huoyuanbao.uiNew;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravik.huoyuanbao.R;

/**
 * Ties MyCarActivity's @BindView fields and its onClick handler to the views of
 * activity_my_car_new.
 */
public class MyCarActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears and checks this field, so a repeated unbind throws instead of nulling the fields
   * twice.
   */
  private MyCarActivity target;

  /**
   * The ten ...ClickView fields match the clickable views one to one. unbind needs them to take
   * the listeners off, because the activity's own fields are already null by then.
   */
  private View ivBackClickView;

  private View ivDiverClickView;

  private View ivTransportClickView;

  private View ivGuaDiverClickView;

  private View ivGuaTransportClickView;

  private View ivStatementDiverClickView;

  private View tvColorClickView;

  private View tvCommitClickView;

  private View tvTypeClickView;

  private View tvGuaColorClickView;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. The one-argument constructor passes the decor view,
   * but a caller may pass any view that contains the same ids.
   */
  public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup carries a description that goes into the exception when the id is missing, and
    // castView throws if the view is not the expected type. Renaming an id or changing a view's
    // class in activity_my_car_new therefore fails here, when the binding is built.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // This listener is debounced: a tap that arrives before clicks are re-enabled after the
    // previous one is ignored, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the ten listeners calls this same method, so onClick decides what a tap does
        // from v.
        target.onClick(v);
      }
    });
    // Plain fields such as tvTitle are looked up and cast in one step and never get a listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_diver, "field 'ivDiver' and method 'onClick'");
    target.ivDiver = Utils.castView(view, R.id.iv_diver, "field 'ivDiver'", ImageView.class);
    ivDiverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDiver = Utils.findRequiredViewAsType(source, R.id.tv_diver, "field 'tvDiver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_transport, "field 'ivTransport' and method 'onClick'");
    target.ivTransport = Utils.castView(view, R.id.iv_transport, "field 'ivTransport'", ImageView.class);
    ivTransportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTransport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tvTransport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gua_diver, "field 'ivGuaDiver' and method 'onClick'");
    target.ivGuaDiver = Utils.castView(view, R.id.iv_gua_diver, "field 'ivGuaDiver'", ImageView.class);
    ivGuaDiverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGuaDiver = Utils.findRequiredViewAsType(source, R.id.tv_gua_diver, "field 'tvGuaDiver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gua_transport, "field 'ivGuaTransport' and method 'onClick'");
    target.ivGuaTransport = Utils.castView(view, R.id.iv_gua_transport, "field 'ivGuaTransport'", ImageView.class);
    ivGuaTransportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGuaTransport = Utils.findRequiredViewAsType(source, R.id.tv_gua_transport, "field 'tvGuaTransport'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etGuaCode = Utils.findRequiredViewAsType(source, R.id.et_gua_code, "field 'etGuaCode'", EditText.class);
    // The KeyboardView here is the platform class from android.inputmethodservice, and the view at
    // keyboard_view must be of that type.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    view = Utils.findRequiredView(source, R.id.iv_statement_diver, "field 'ivStatementDiver' and method 'onClick'");
    target.ivStatementDiver = Utils.castView(view, R.id.iv_statement_diver, "field 'ivStatementDiver'", ImageView.class);
    ivStatementDiverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Text views take clicks too: tv_color, tv_type, tv_gua_color and tv_commit all end in
    // onClick, the same as the image views.
    view = Utils.findRequiredView(source, R.id.tv_color, "field 'tvColor' and method 'onClick'");
    target.tvColor = Utils.castView(view, R.id.tv_color, "field 'tvColor'", TextView.class);
    tvColorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llGua = Utils.findRequiredViewAsType(source, R.id.ll_gua, "field 'llGua'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llStatementPhoto = Utils.findRequiredViewAsType(source, R.id.ll_statement_photo, "field 'llStatementPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gua_color, "field 'tvGuaColor' and method 'onClick'");
    target.tvGuaColor = Utils.castView(view, R.id.tv_gua_color, "field 'tvGuaColor'", TextView.class);
    tvGuaColorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If any lookup above throws, construction stops there. The fields already set keep their
    // views, and no binding object exists to unbind them.
    target.llGuaPhoto = Utils.findRequiredViewAsType(source, R.id.ll_gua_photo, "field 'llGuaPhoto'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCarActivity target = this.target;
    // target is read into a local and the field is cleared before anything else, so a second call
    // sees null and throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after the layout is gone, and
    // code in the activity must not touch them after this.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivDiver = null;
    target.tvDiver = null;
    target.ivTransport = null;
    target.tvTransport = null;
    target.ivGuaDiver = null;
    target.tvGuaDiver = null;
    target.ivGuaTransport = null;
    target.tvGuaTransport = null;
    target.etCode = null;
    target.etGuaCode = null;
    target.keyboardView = null;
    target.ivStatementDiver = null;
    target.tvColor = null;
    target.llGua = null;
    target.tvCommit = null;
    target.tvType = null;
    target.llStatementPhoto = null;
    target.tvGuaColor = null;
    target.llGuaPhoto = null;

    // Each listener is an inner object that captures the activity, so setting it to null breaks
    // the link from the view back to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivDiverClickView.setOnClickListener(null);
    ivDiverClickView = null;
    ivTransportClickView.setOnClickListener(null);
    ivTransportClickView = null;
    ivGuaDiverClickView.setOnClickListener(null);
    ivGuaDiverClickView = null;
    ivGuaTransportClickView.setOnClickListener(null);
    ivGuaTransportClickView = null;
    ivStatementDiverClickView.setOnClickListener(null);
    ivStatementDiverClickView = null;
    tvColorClickView.setOnClickListener(null);
    tvColorClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    tvTypeClickView.setOnClickListener(null);
    tvTypeClickView = null;
    tvGuaColorClickView.setOnClickListener(null);
    tvGuaColorClickView = null;
  }
}
