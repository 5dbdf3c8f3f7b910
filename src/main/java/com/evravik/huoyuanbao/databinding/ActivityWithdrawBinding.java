package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_withdraw (the older withdraw screen): the waybill list in its
 * refresh layout, the select-all box, the withdraw button and the link to withdrawals under review.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbAll;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvChecking;

    @NonNull
    public final TextView tvWithdrawal;

    private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAll,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvChecking, @NonNull TextView tvWithdrawal) {
        this.rootView = rootView;
        this.cbAll = cbAll;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvChecking = tvChecking;
        this.tvWithdrawal = tvWithdrawal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is the layout root and still gets the
        // parent's layout parameters; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the error names the first missing view.
        String missingName;
        missingId: {
            missingName = "cbAll";
            CheckBox cbAll = rootView.findViewById(R.id.cb_all);
            if (cbAll == null) {
                break missingId;
            }

            missingName = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            missingName = "refreshLayout";
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
            if (refreshLayout == null) {
                break missingId;
            }

            missingName = "tvChecking";
            TextView tvChecking = rootView.findViewById(R.id.tv_checking);
            if (tvChecking == null) {
                break missingId;
            }

            missingName = "tvWithdrawal";
            TextView tvWithdrawal = rootView.findViewById(R.id.tv_withdrawal);
            if (tvWithdrawal == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded; a root of another type
            // fails with ClassCastException here.
            return new ActivityWithdrawBinding((LinearLayout) rootView, cbAll, recyclerView,
                    refreshLayout, tvChecking, tvWithdrawal);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
