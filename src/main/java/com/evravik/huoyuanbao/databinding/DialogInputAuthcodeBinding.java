/*
 * Binds the six id-bearing views of the dialog_input_authcode layout, whose top element must be a
 * CardView, unlike the LinearLayout roots used elsewhere. inflate produces the tree and calls
 * bind. bind looks up two Buttons, an EditText and three TextViews in a fixed order, returning a
 * fully filled binding or throwing on the first missing one.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class DialogInputAuthcodeBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as CardView, and bind's cast throws ClassCastException if the
   * root is any other class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etAuthcode;

  @NonNull
  public final TextView pwdTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSendSMS2;

  private DialogInputAuthcodeBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnCommit, @NonNull EditText etAuthcode, @NonNull TextView pwdTitle,
      @NonNull TextView tvHint, @NonNull TextView tvSendSMS2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.etAuthcode = etAuthcode;
    this.pwdTitle = pwdTitle;
    this.tvHint = tvHint;
    this.tvSendSMS2 = tvSendSMS2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputAuthcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view to parent afterwards only when asked, so
   * bind always receives the CardView rather than the parent.
   */
  @NonNull
  public static DialogInputAuthcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_authcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order, from btnCancel to tvSendSMS2, decides which name is reported when several
   * views are missing: the first one absent in that order.
   */
  @NonNull
  public static DialogInputAuthcodeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_cancel;
      missingId = "btnCancel";
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      missingId = "btnCommit";
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_authcode;
      missingId = "etAuthcode";
      EditText etAuthcode = rootView.findViewById(id);
      if (etAuthcode == null) {
        break missingId;
      }

      id = R.id.pwd_title;
      missingId = "pwdTitle";
      TextView pwdTitle = rootView.findViewById(id);
      if (pwdTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      missingId = "tvHint";
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The resource id tv_sendSMS2 maps to the field name tvSendSMS2, and the field name is what
      // an error message shows.
      id = R.id.tv_sendSMS2;
      missingId = "tvSendSMS2";
      TextView tvSendSMS2 = rootView.findViewById(id);
      if (tvSendSMS2 == null) {
        break missingId;
      }

      return new DialogInputAuthcodeBinding((CardView) rootView, btnCancel, btnCommit, etAuthcode,
          pwdTitle, tvHint, tvSendSMS2);
    }
    // missingId still holds the name set just before the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
