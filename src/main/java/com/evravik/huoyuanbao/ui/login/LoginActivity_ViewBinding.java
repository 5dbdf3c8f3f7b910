/*
 * Connects the login screen's views to its fields and routes four clicks to onViewClicked, then
 * undoes all of it in unbind. The constructor looks up each view by id under the given root and
 * fails at once if a required view is missing. It keeps each clicked view so that its listener can
 * be removed later.
 */
package com.evravik.huoyuanbao.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravik.huoyuanbao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewTxtAgreePrivacy;

  private View viewTxtAgreeTrade;

  private View viewBtnLogin;

  private View viewTvForgetPassword;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.editTextTextPersonName = Utils.findRequiredViewAsType(source, R.id.editTextTextPersonName, "field 'editTextTextPersonName'", EditText.class);
    target.editTextTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextTextPassword, "field 'editTextTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_agree_privacy, "field 'txtAgreePrivacy' and method 'onViewClicked'");
    target.txtAgreePrivacy = Utils.castView(view, R.id.txt_agree_privacy, "field 'txtAgreePrivacy'", TextView.class);
    viewTxtAgreePrivacy = view;
    // The debouncing listener ignores a further click that arrives before clicks are re-enabled
    // after the first one, so a quick double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_agree_trade, "field 'txtAgreeTrade' and method 'onViewClicked'");
    target.txtAgreeTrade = Utils.castView(view, R.id.txt_agree_trade, "field 'txtAgreeTrade'", TextView.class);
    viewTxtAgreeTrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The forget-password view has no field in the activity; it is kept here only so that unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    viewTvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextTextPersonName = null;
    target.editTextTextPassword = null;
    target.txtAgreePrivacy = null;
    target.txtAgreeTrade = null;
    target.btnLogin = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, each of which
    // references the activity.
    viewTxtAgreePrivacy.setOnClickListener(null);
    viewTxtAgreePrivacy = null;
    viewTxtAgreeTrade.setOnClickListener(null);
    viewTxtAgreeTrade = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
  }
}
