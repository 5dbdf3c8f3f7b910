/*
 * Finds the ten views of activity_register once and holds them in final fields: four text inputs,
 * a ScrollView, a framework KeyboardView and four TextViews. inflate builds the layout and
 * delegates to bind, which can also take a root inflated elsewhere. bind checks views in field
 * order from btnCommit to txtAgreeTrade, and the first absent one aborts with a
 * NullPointerException naming that field, so a returned binding never holds a null view. Nothing
 * here reads the inputs or attaches listeners.
 */
package com.evravik.huoyuanbao.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

/**
 * Holds the views of activity_register: the driver's name, ID, plate and phone inputs inside
 * scroll_view, the agreement links, the commit button and the plate keyboard.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCommit;

    /**
     * etCarCode and etCardId differ by one letter: the first is bound to et_car_code, the second
     * to et_card_id.
     */
    @NonNull
    public final EditText etCarCode;

    @NonNull
    public final EditText etCardId;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etUserName;

    /**
     * This is android.inputmethodservice.KeyboardView, so keyboard_view must declare that class or
     * a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final KeyboardView keyboardView;

    /**
     * findViewById searches the whole tree under the root, so the inputs nested in scroll_view are
     * still found directly.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Bound to tv_title_ch; bind checks it after scrollView and before the two agreement links.
     */
    @NonNull
    public final TextView tvTitleCh;

    @NonNull
    public final TextView txtAgreePrivacy;

    @NonNull
    public final TextView txtAgreeTrade;

    /**
     * Private: only bind calls it, once all ten lookups have returned views.
     */
    private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCommit,
            @NonNull EditText etCarCode, @NonNull EditText etCardId, @NonNull EditText etPhone,
            @NonNull EditText etUserName, @NonNull KeyboardView keyboardView,
            @NonNull ScrollView scrollView, @NonNull TextView tvTitleCh,
            @NonNull TextView txtAgreePrivacy, @NonNull TextView txtAgreeTrade) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.etCarCode = etCarCode;
        this.etCardId = etCardId;
        this.etPhone = etPhone;
        this.etUserName = etUserName;
        this.keyboardView = keyboardView;
        this.scrollView = scrollView;
        this.tvTitleCh = tvTitleCh;
        this.txtAgreePrivacy = txtAgreePrivacy;
        this.txtAgreeTrade = txtAgreeTrade;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a root that is not placed in any container.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Neither a parent nor attaching, so the root gets no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is the layout root and still gets the
        // parent's layout parameters; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so when a lookup fails the root is already
        // attached to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the error names the first missing view.
        String missingName;
        // A break from any lookup skips the return and reaches the throw with missingName from the
        // last assignment.
        missingId: {
            missingName = "btnCommit";
            TextView btnCommit = rootView.findViewById(R.id.btn_commit);
            if (btnCommit == null) {
                break missingId;
            }

            missingName = "etCarCode";
            EditText etCarCode = rootView.findViewById(R.id.et_car_code);
            if (etCarCode == null) {
                break missingId;
            }

            missingName = "etCardId";
            EditText etCardId = rootView.findViewById(R.id.et_card_id);
            if (etCardId == null) {
                break missingId;
            }

            missingName = "etPhone";
            EditText etPhone = rootView.findViewById(R.id.et_phone);
            if (etPhone == null) {
                break missingId;
            }

            missingName = "etUserName";
            EditText etUserName = rootView.findViewById(R.id.et_user_name);
            if (etUserName == null) {
                break missingId;
            }

            // Example: a layout lacking keyboard_view passes the first five lookups, then the
            // exception names "keyboardView".
            missingName = "keyboardView";
            KeyboardView keyboardView = rootView.findViewById(R.id.keyboard_view);
            if (keyboardView == null) {
                break missingId;
            }

            missingName = "scrollView";
            ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
            if (scrollView == null) {
                break missingId;
            }

            missingName = "tvTitleCh";
            TextView tvTitleCh = rootView.findViewById(R.id.tv_title_ch);
            if (tvTitleCh == null) {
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
            return new ActivityRegisterBinding((LinearLayout) rootView, btnCommit, etCarCode,
                    etCardId, etPhone, etUserName, keyboardView, scrollView, tvTitleCh,
                    txtAgreePrivacy, txtAgreeTrade);
        }
        // The message carries the field name, for instance "etCarCode" rather than et_car_code.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
