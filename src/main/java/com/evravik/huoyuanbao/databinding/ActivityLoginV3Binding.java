/*
 * Finds the eight views of activity_login_v3 once and keeps them in final fields, so a screen
 * reads them without further lookups. inflate builds the layout and hands its root to bind, and
 * bind may also be called on a root inflated elsewhere. bind checks the views in field order and,
 * at the first absent one, throws a NullPointerException carrying that field's name, so a binding
 * is built only when all eight are present. Nothing here sets text or listeners.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

/**
 * Holds the views of activity_login_v3: the ID-number and password inputs, the agreement box
 * and links, and the login, register and forgot-password entries.
 */
public final class ActivityLoginV3Binding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which therefore returns the LinearLayout that bind
     * received.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as TextView, so btn_login must be a TextView or subclass; any other type fails in
     * bind with ClassCastException rather than with the missing-view error.
     */
    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final EditText editTextTextPassword;

    @NonNull
    public final EditText editTextTextPersonName;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView txtAgreePrivacy;

    @NonNull
    public final TextView txtAgreeTrade;

    /**
     * Reached only from bind, after every lookup has returned a view.
     */
    private ActivityLoginV3Binding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
            @NonNull CheckBox cbAgree, @NonNull EditText editTextTextPassword,
            @NonNull EditText editTextTextPersonName, @NonNull TextView tvForgetPassword,
            @NonNull TextView tvRegister, @NonNull TextView txtAgreePrivacy,
            @NonNull TextView txtAgreeTrade) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cbAgree = cbAgree;
        this.editTextTextPassword = editTextTextPassword;
        this.editTextTextPersonName = editTextTextPersonName;
        this.tvForgetPassword = tvForgetPassword;
        this.tvRegister = tvRegister;
        this.txtAgreePrivacy = txtAgreePrivacy;
        this.txtAgreeTrade = txtAgreeTrade;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginV3Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ActivityLoginV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is the layout root and still gets the
        // parent's layout parameters; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_login_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a failed lookup leaves the root attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLoginV3Binding bind(@NonNull View rootView) {
        // Each lookup records its field name so the error names the first missing view.
        String missingName;
        // Every break skips the return below and lands on the throw, with missingName still
        // holding the name set just before the failed lookup.
        missingId: {
            missingName = "btnLogin";
            TextView btnLogin = rootView.findViewById(R.id.btn_login);
            if (btnLogin == null) {
                break missingId;
            }

            // Example: with cb_agree absent, btnLogin passes, missingName is now "cbAgree", and
            // the exception names it.
            missingName = "cbAgree";
            CheckBox cbAgree = rootView.findViewById(R.id.cb_agree);
            if (cbAgree == null) {
                break missingId;
            }

            missingName = "editTextTextPassword";
            // The password field is looked up by its camel-case id editTextTextPassword, unlike
            // the snake-case ids around it.
            EditText editTextTextPassword = rootView.findViewById(R.id.editTextTextPassword);
            if (editTextTextPassword == null) {
                break missingId;
            }

            missingName = "editTextTextPersonName";
            EditText editTextTextPersonName = rootView.findViewById(R.id.editTextTextPersonName);
            if (editTextTextPersonName == null) {
                break missingId;
            }

            missingName = "tvForgetPassword";
            TextView tvForgetPassword = rootView.findViewById(R.id.tv_forget_password);
            if (tvForgetPassword == null) {
                break missingId;
            }

            missingName = "tvRegister";
            TextView tvRegister = rootView.findViewById(R.id.tv_register);
            if (tvRegister == null) {
                break missingId;
            }

            missingName = "txtAgreePrivacy";
            TextView txtAgreePrivacy = rootView.findViewById(R.id.txt_agree_privacy);
            if (txtAgreePrivacy == null) {
                break missingId;
            }

            missingName = "txtAgreeTrade";
            TextView txtAgreeTrade = rootView.findViewById(R.id.txt_agree_trade);
            if (txtAgreeTrade == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded; a root of another type
            // fails with ClassCastException here.
            return new ActivityLoginV3Binding((LinearLayout) rootView, btnLogin, cbAgree,
                    editTextTextPassword, editTextTextPersonName, tvForgetPassword, tvRegister,
                    txtAgreePrivacy, txtAgreeTrade);
        }
        // The message holds the field name, such as "tvForgetPassword", not the resource id
        // tv_forget_password.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
