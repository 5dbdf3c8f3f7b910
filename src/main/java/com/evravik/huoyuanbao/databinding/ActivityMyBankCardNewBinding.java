/*
 * Wraps the bank-card form layout, giving typed access to twenty-seven views under a LinearLayout
 * root: seven input fields, nine image views and eleven text views. Either inflate overload
 * inflates the layout and passes the root to bind, and bind may also take an already inflated
 * view. bind searches the IDs one at a time in declaration order and builds the instance only when
 * all are found. The final public fields therefore hold non-null views for the life of the
 * binding. A missing ID surfaces as an exception naming the first absent field.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class ActivityMyBankCardNewBinding implements ViewBinding {
    /**
     * Root returned by getRoot and the starting point for every lookup in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This class never reads or writes the contents of the seven EditText fields; getting and
     * checking entered text is left to callers.
     */
    @NonNull
    public final EditText etBankCode;

    @NonNull
    public final EditText etBankId;

    @NonNull
    public final EditText etBankName;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final EditText etVerifyPhone;

    @NonNull
    public final ImageView ivScan;

    /**
     * Each numbered image field maps to the ID with the same suffix, for example ivXing05 to
     * R.id.iv_xing05. Only IDs listed in bind have a field.
     */
    @NonNull
    public final ImageView ivXing;

    @NonNull
    public final ImageView ivXing01;

    @NonNull
    public final ImageView ivXing02;

    @NonNull
    public final ImageView ivXing03;

    @NonNull
    public final ImageView ivXing05;

    @NonNull
    public final ImageView ivXing06;

    @NonNull
    public final ImageView ivXing07;

    @NonNull
    public final ImageView ivXing08;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvBank;

    @NonNull
    public final TextView tvName;

    /**
     * Numbered text fields follow the same suffix mapping, for example tvName03 to R.id.tv_name03,
     * and are distinct views.
     */
    @NonNull
    public final TextView tvName01;

    @NonNull
    public final TextView tvName02;

    @NonNull
    public final TextView tvName03;

    @NonNull
    public final TextView tvName05;

    @NonNull
    public final TextView tvName06;

    @NonNull
    public final TextView tvNameTitle;

    @NonNull
    public final TextView tvNameTitle2;

    /**
     * Maps to R.id.tv_sendSMS2. The ID's mixed case carries into the field name, with the
     * underscore removed and the next letter capitalized.
     */
    @NonNull
    public final TextView tvSendSMS2;

    /**
     * Takes twenty-seven views in one positional list, many of the same type. bind must pass them
     * in exactly this order, because swapping two EditText or TextView arguments would compile and
     * bind fields to the wrong views.
     */
    private ActivityMyBankCardNewBinding(@NonNull LinearLayout rootView, @NonNull EditText etBankCode,
            @NonNull EditText etBankId, @NonNull EditText etBankName, @NonNull EditText etName,
            @NonNull EditText etPhone, @NonNull EditText etVerifyCode,
            @NonNull EditText etVerifyPhone, @NonNull ImageView ivScan, @NonNull ImageView ivXing,
            @NonNull ImageView ivXing01, @NonNull ImageView ivXing02, @NonNull ImageView ivXing03,
            @NonNull ImageView ivXing05, @NonNull ImageView ivXing06, @NonNull ImageView ivXing07,
            @NonNull ImageView ivXing08, @NonNull TextView tvAdd, @NonNull TextView tvBank,
            @NonNull TextView tvName, @NonNull TextView tvName01, @NonNull TextView tvName02,
            @NonNull TextView tvName03, @NonNull TextView tvName05, @NonNull TextView tvName06,
            @NonNull TextView tvNameTitle, @NonNull TextView tvNameTitle2,
            @NonNull TextView tvSendSMS2) {
        this.rootView = rootView;
        this.etBankCode = etBankCode;
        this.etBankId = etBankId;
        this.etBankName = etBankName;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etVerifyCode = etVerifyCode;
        this.etVerifyPhone = etVerifyPhone;
        this.ivScan = ivScan;
        this.ivXing = ivXing;
        this.ivXing01 = ivXing01;
        this.ivXing02 = ivXing02;
        this.ivXing03 = ivXing03;
        this.ivXing05 = ivXing05;
        this.ivXing06 = ivXing06;
        this.ivXing07 = ivXing07;
        this.ivXing08 = ivXing08;
        this.tvAdd = tvAdd;
        this.tvBank = tvBank;
        this.tvName = tvName;
        this.tvName01 = tvName01;
        this.tvName02 = tvName02;
        this.tvName03 = tvName03;
        this.tvName05 = tvName05;
        this.tvName06 = tvName06;
        this.tvNameTitle = tvNameTitle;
        this.tvNameTitle2 = tvNameTitle2;
        this.tvSendSMS2 = tvSendSMS2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root instance on every call, the view the binding was built from.
        return rootView;
    }

    @NonNull
    public static ActivityMyBankCardNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): with no parent, the caller places getRoot() in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyBankCardNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflation by addView, so root is the layout's own root
        // view, which bind requires. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_my_bank_card_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyBankCardNewBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // Each step records a field name before searching, so the name left after a break is the
        // first absent view. For example, if et_verify_code is missing, the five earlier input
        // lookups succeed, missingId becomes "etVerifyCode", and the twenty-one later IDs are
        // never searched.
        missingId: {
            missingId = "etBankCode";
            EditText etBankCode = rootView.findViewById(R.id.et_bank_code);
            if (etBankCode == null) {
                break missingId;
            }

            missingId = "etBankId";
            EditText etBankId = rootView.findViewById(R.id.et_bank_id);
            if (etBankId == null) {
                break missingId;
            }

            missingId = "etBankName";
            EditText etBankName = rootView.findViewById(R.id.et_bank_name);
            if (etBankName == null) {
                break missingId;
            }

            missingId = "etName";
            EditText etName = rootView.findViewById(R.id.et_name);
            if (etName == null) {
                break missingId;
            }

            missingId = "etPhone";
            EditText etPhone = rootView.findViewById(R.id.et_phone);
            if (etPhone == null) {
                break missingId;
            }

            missingId = "etVerifyCode";
            EditText etVerifyCode = rootView.findViewById(R.id.et_verify_code);
            if (etVerifyCode == null) {
                break missingId;
            }

            missingId = "etVerifyPhone";
            EditText etVerifyPhone = rootView.findViewById(R.id.et_verify_phone);
            if (etVerifyPhone == null) {
                break missingId;
            }

            missingId = "ivScan";
            // The declared type must match the view in the layout. A mismatch throws
            // ClassCastException on this assignment, not the missing-view exception.
            ImageView ivScan = rootView.findViewById(R.id.iv_scan);
            if (ivScan == null) {
                break missingId;
            }

            missingId = "ivXing";
            ImageView ivXing = rootView.findViewById(R.id.iv_xing);
            if (ivXing == null) {
                break missingId;
            }

            missingId = "ivXing01";
            ImageView ivXing01 = rootView.findViewById(R.id.iv_xing01);
            if (ivXing01 == null) {
                break missingId;
            }

            missingId = "ivXing02";
            ImageView ivXing02 = rootView.findViewById(R.id.iv_xing02);
            if (ivXing02 == null) {
                break missingId;
            }

            missingId = "ivXing03";
            ImageView ivXing03 = rootView.findViewById(R.id.iv_xing03);
            if (ivXing03 == null) {
                break missingId;
            }

            missingId = "ivXing05";
            ImageView ivXing05 = rootView.findViewById(R.id.iv_xing05);
            if (ivXing05 == null) {
                break missingId;
            }

            missingId = "ivXing06";
            ImageView ivXing06 = rootView.findViewById(R.id.iv_xing06);
            if (ivXing06 == null) {
                break missingId;
            }

            missingId = "ivXing07";
            ImageView ivXing07 = rootView.findViewById(R.id.iv_xing07);
            if (ivXing07 == null) {
                break missingId;
            }

            missingId = "ivXing08";
            ImageView ivXing08 = rootView.findViewById(R.id.iv_xing08);
            if (ivXing08 == null) {
                break missingId;
            }

            missingId = "tvAdd";
            TextView tvAdd = rootView.findViewById(R.id.tv_add);
            if (tvAdd == null) {
                break missingId;
            }

            missingId = "tvBank";
            TextView tvBank = rootView.findViewById(R.id.tv_bank);
            if (tvBank == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvName01";
            TextView tvName01 = rootView.findViewById(R.id.tv_name01);
            if (tvName01 == null) {
                break missingId;
            }

            missingId = "tvName02";
            TextView tvName02 = rootView.findViewById(R.id.tv_name02);
            if (tvName02 == null) {
                break missingId;
            }

            missingId = "tvName03";
            TextView tvName03 = rootView.findViewById(R.id.tv_name03);
            if (tvName03 == null) {
                break missingId;
            }

            missingId = "tvName05";
            TextView tvName05 = rootView.findViewById(R.id.tv_name05);
            if (tvName05 == null) {
                break missingId;
            }

            missingId = "tvName06";
            TextView tvName06 = rootView.findViewById(R.id.tv_name06);
            if (tvName06 == null) {
                break missingId;
            }

            missingId = "tvNameTitle";
            TextView tvNameTitle = rootView.findViewById(R.id.tv_name_title);
            if (tvNameTitle == null) {
                break missingId;
            }

            missingId = "tvNameTitle2";
            TextView tvNameTitle2 = rootView.findViewById(R.id.tv_name_title2);
            if (tvNameTitle2 == null) {
                break missingId;
            }

            // Last lookup; reaching the constructor below means all twenty-seven IDs were found.
            missingId = "tvSendSMS2";
            TextView tvSendSMS2 = rootView.findViewById(R.id.tv_sendSMS2);
            if (tvSendSMS2 == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; otherwise it throws
            // ClassCastException rather than the missing-view exception.
            return new ActivityMyBankCardNewBinding((LinearLayout) rootView, etBankCode, etBankId,
                    etBankName, etName, etPhone, etVerifyCode, etVerifyPhone, ivScan, ivXing,
                    ivXing01, ivXing02, ivXing03, ivXing05, ivXing06, ivXing07, ivXing08, tvAdd,
                    tvBank, tvName, tvName01, tvName02, tvName03, tvName05, tvName06, tvNameTitle,
                    tvNameTitle2, tvSendSMS2);
        }
        // Reached only through a break. The message is the fixed prefix plus the field name, for
        // example "Missing required view with ID: tvBank".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
