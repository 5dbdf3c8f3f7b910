/*
 * Wraps the link-service layout, exposing fourteen views under a LinearLayout root. These are an
 * input field, a back image, two LinearLayout containers, a RelativeLayout title bar, a list, six
 * text views and two plain views. Callers inflate through either inflate overload or pass an
 * existing view to bind, which resolves every ID in declaration order and only then calls the
 * private constructor. If any view is absent, or the root is not a LinearLayout, bind throws. A
 * layout edit that removes or renames one of these IDs therefore fails at bind time for every
 * caller.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class ActivityLinkServiceV3Binding implements ViewBinding {
    /**
     * Root returned by getRoot; it is also the view every lookup in bind searches from.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etIdcard;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llResetPassContent;

    @NonNull
    public final LinearLayout llServiceContent;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Only the view is held here. This class sets no adapter or layout manager, so the caller must
     * attach them before the list can show items.
     */
    @NonNull
    public final RecyclerView rvCallList;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAfternoon;

    @NonNull
    public final TextView tvForgetPasswordCc;

    @NonNull
    public final TextView tvMorning;

    @NonNull
    public final TextView tvResetSubmit;

    @NonNull
    public final TextView tvServiceCc;

    /**
     * Typed as plain View, so callers get only base View methods on these two fields without
     * casting.
     */
    @NonNull
    public final View viewTextBg;

    @NonNull
    public final View viewTextBg2;

    /**
     * Takes the fourteen views in the same order bind finds them. Several parameters share a type,
     * so a reordering here that is not matched in the bind call would still compile and bind
     * fields to the wrong views.
     */
    private ActivityLinkServiceV3Binding(@NonNull LinearLayout rootView, @NonNull EditText etIdcard,
            @NonNull ImageView ivBack, @NonNull LinearLayout llResetPassContent,
            @NonNull LinearLayout llServiceContent, @NonNull RelativeLayout rlTitle,
            @NonNull RecyclerView rvCallList, @NonNull TextView tvAddress,
            @NonNull TextView tvAfternoon, @NonNull TextView tvForgetPasswordCc,
            @NonNull TextView tvMorning, @NonNull TextView tvResetSubmit,
            @NonNull TextView tvServiceCc, @NonNull View viewTextBg, @NonNull View viewTextBg2) {
        this.rootView = rootView;
        this.etIdcard = etIdcard;
        this.ivBack = ivBack;
        this.llResetPassContent = llResetPassContent;
        this.llServiceContent = llServiceContent;
        this.rlTitle = rlTitle;
        this.rvCallList = rvCallList;
        this.tvAddress = tvAddress;
        this.tvAfternoon = tvAfternoon;
        this.tvForgetPasswordCc = tvForgetPasswordCc;
        this.tvMorning = tvMorning;
        this.tvResetSubmit = tvResetSubmit;
        this.tvServiceCc = tvServiceCc;
        this.viewTextBg = viewTextBg;
        this.viewTextBg2 = viewTextBg2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLinkServiceV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLinkServiceV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied afterward by addView so that bind receives the layout's own
        // root; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_link_service_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLinkServiceV3Binding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // If rv_call_list is missing, the five lookups before it succeed and missingId becomes
        // "rvCallList". The exception then reads "Missing required view with ID: rvCallList", and
        // the remaining eight IDs are not searched.
        missingId: {
            missingId = "etIdcard";
            EditText etIdcard = rootView.findViewById(R.id.et_idcard);
            if (etIdcard == null) {
                break missingId;
            }

            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            missingId = "llResetPassContent";
            // The declared local type must match the view in the layout. A different view class
            // with this ID fails here with ClassCastException rather than with the missing-view
            // message.
            LinearLayout llResetPassContent = rootView.findViewById(R.id.ll_reset_pass_content);
            if (llResetPassContent == null) {
                break missingId;
            }

            missingId = "llServiceContent";
            LinearLayout llServiceContent = rootView.findViewById(R.id.ll_service_content);
            if (llServiceContent == null) {
                break missingId;
            }

            missingId = "rlTitle";
            RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
            if (rlTitle == null) {
                break missingId;
            }

            missingId = "rvCallList";
            RecyclerView rvCallList = rootView.findViewById(R.id.rv_call_list);
            if (rvCallList == null) {
                break missingId;
            }

            missingId = "tvAddress";
            TextView tvAddress = rootView.findViewById(R.id.tv_address);
            if (tvAddress == null) {
                break missingId;
            }

            missingId = "tvAfternoon";
            TextView tvAfternoon = rootView.findViewById(R.id.tv_afternoon);
            if (tvAfternoon == null) {
                break missingId;
            }

            missingId = "tvForgetPasswordCc";
            TextView tvForgetPasswordCc = rootView.findViewById(R.id.tv_forget_password_cc);
            if (tvForgetPasswordCc == null) {
                break missingId;
            }

            missingId = "tvMorning";
            TextView tvMorning = rootView.findViewById(R.id.tv_morning);
            if (tvMorning == null) {
                break missingId;
            }

            missingId = "tvResetSubmit";
            TextView tvResetSubmit = rootView.findViewById(R.id.tv_reset_submit);
            if (tvResetSubmit == null) {
                break missingId;
            }

            missingId = "tvServiceCc";
            TextView tvServiceCc = rootView.findViewById(R.id.tv_service_cc);
            if (tvServiceCc == null) {
                break missingId;
            }

            missingId = "viewTextBg";
            View viewTextBg = rootView.findViewById(R.id.view_text_bg);
            if (viewTextBg == null) {
                break missingId;
            }

            missingId = "viewTextBg2";
            View viewTextBg2 = rootView.findViewById(R.id.view_text_bg2);
            if (viewTextBg2 == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed; the cast needs the root to be a
            // LinearLayout.
            return new ActivityLinkServiceV3Binding((LinearLayout) rootView, etIdcard, ivBack,
                    llResetPassContent, llServiceContent, rlTitle, rvCallList, tvAddress,
                    tvAfternoon, tvForgetPasswordCc, tvMorning, tvResetSubmit, tvServiceCc,
                    viewTextBg, viewTextBg2);
        }
        // Runs only after a break, with missingId holding the field name whose lookup returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
