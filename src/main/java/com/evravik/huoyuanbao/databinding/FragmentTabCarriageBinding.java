/*
 * Binds the four views of the carriage-tab layout to typed fields. inflate builds the layout and
 * passes its root to bind. bind finds each view by id in field order and returns a binding only
 * when all are present; otherwise it throws NullPointerException naming the first missing field.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

/**
 * Holds the views of fragment_tab_carriage: the balance and the balance, withdraw and history
 * entries.
 */
public final class FragmentTabCarriageBinding implements ViewBinding {
    /**
     * The root is a LinearLayout like the three container fields, but it is held apart from them
     * and returned only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each container id must name a LinearLayout or a subclass, or the generic findViewById
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout llCenterBalanceContainer;

    @NonNull
    public final LinearLayout llWithdrawalContainer;

    @NonNull
    public final LinearLayout llWithdrawalHistoryContainer;

    @NonNull
    public final TextView tvBalance;

    /**
     * Only bind calls this, after every lookup has succeeded, so all four fields are non-null once
     * an instance exists.
     */
    private FragmentTabCarriageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCenterBalanceContainer,
            @NonNull LinearLayout llWithdrawalContainer,
            @NonNull LinearLayout llWithdrawalHistoryContainer, @NonNull TextView tvBalance) {
        this.rootView = rootView;
        this.llCenterBalanceContainer = llCenterBalanceContainer;
        this.llWithdrawalContainer = llWithdrawalContainer;
        this.llWithdrawalHistoryContainer = llWithdrawalHistoryContainer;
        this.tvBalance = tvBalance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabCarriageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, for callers that place the returned root
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabCarriageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is the layout root and still gets the
        // parent's layout parameters; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_tab_carriage, parent, false);
        // A true attachToParent with a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabCarriageBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the error names the first missing view.
        String missingName;
        // Lookups follow field order; e.g. if ll_withdrawal_container is absent, the break leaves
        // missingName as "llWithdrawalContainer" and tv_balance is never looked up.
        missingId: {
            missingName = "llCenterBalanceContainer";
            LinearLayout llCenterBalanceContainer = rootView.findViewById(R.id.ll_center_balance_container);
            if (llCenterBalanceContainer == null) {
                break missingId;
            }

            missingName = "llWithdrawalContainer";
            LinearLayout llWithdrawalContainer = rootView.findViewById(R.id.ll_withdrawal_container);
            if (llWithdrawalContainer == null) {
                break missingId;
            }

            missingName = "llWithdrawalHistoryContainer";
            LinearLayout llWithdrawalHistoryContainer = rootView.findViewById(R.id.ll_withdrawal_history_container);
            if (llWithdrawalHistoryContainer == null) {
                break missingId;
            }

            missingName = "tvBalance";
            TextView tvBalance = rootView.findViewById(R.id.tv_balance);
            if (tvBalance == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded; a root of another type
            // fails with ClassCastException here.
            return new FragmentTabCarriageBinding((LinearLayout) rootView, llCenterBalanceContainer,
                    llWithdrawalContainer, llWithdrawalHistoryContainer, tvBalance);
        }
        // Reached only through a break out of the labelled block; when every lookup succeeds, bind
        // returns from inside the block and never gets here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
