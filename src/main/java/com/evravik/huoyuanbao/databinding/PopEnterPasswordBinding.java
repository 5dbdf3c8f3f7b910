/*
 * Wraps the pop_enter_password layout, whose FrameLayout root holds a single PasswordView, in an
 * object with a field for each. Inflation goes through bind, which finds the PasswordView by id,
 * throws a NullPointerException if it is absent, and otherwise casts the root and builds the
 * holder.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.view.password.widget.PasswordView;

public final class PopEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PasswordView pwdView;

  /**
   * Private, so bind is the only route in, and pwdView has already been checked for null there.
   */
  private PopEnterPasswordBinding(@NonNull FrameLayout rootView, @NonNull PasswordView pwdView) {
    this.rootView = rootView;
    this.pwdView = pwdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, but it is never attached by the inflater; the attach below
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.pop_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEnterPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.pwd_view;
      // The result is cast to PasswordView on assignment, so a view of another class under
      // pwd_view throws a ClassCastException.
      PasswordView pwdView = rootView.findViewById(id);
      if (pwdView == null) {
        missingId = "pwdView";
        break missingId;
      }

      return new PopEnterPasswordBinding((FrameLayout) rootView, pwdView);
    }
    // With pwd_view absent, the message reads "Missing required view with ID: pwdView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
