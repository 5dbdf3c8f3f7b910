/*
 * Wraps the health-code layout, giving typed access to three image views and one text view under a
 * LinearLayout root. Either inflate overload inflates the layout and delegates to bind, and bind
 * may also be called directly with an existing view. An instance is built only after every lookup
 * succeeds, so the public fields are never null.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class ActivityHealthCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found through R.id.iv_back. Other layouts use the same ID constant, but this does not clash
     * because findViewById searches only under this binding's root.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHealthCode;

    @NonNull
    public final ImageView ivRouteCode;

    @NonNull
    public final TextView tvOk;

    private ActivityHealthCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivHealthCode, @NonNull ImageView ivRouteCode, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivHealthCode = ivHealthCode;
        this.ivRouteCode = ivRouteCode;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation, so the root, not the parent, reaches bind;
        // attaching happens afterward only on request.
        View root = inflater.inflate(R.layout.activity_health_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthCodeBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // Lookups run in field order and stop at the first missing view. For example, if
        // iv_route_code is absent, missingId is "ivRouteCode" and tv_ok is never searched.
        missingId: {
            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            missingId = "ivHealthCode";
            ImageView ivHealthCode = rootView.findViewById(R.id.iv_health_code);
            if (ivHealthCode == null) {
                break missingId;
            }

            missingId = "ivRouteCode";
            ImageView ivRouteCode = rootView.findViewById(R.id.iv_route_code);
            if (ivRouteCode == null) {
                break missingId;
            }

            missingId = "tvOk";
            TextView tvOk = rootView.findViewById(R.id.tv_ok);
            if (tvOk == null) {
                break missingId;
            }

            return new ActivityHealthCodeBinding((LinearLayout) rootView, ivBack, ivHealthCode,
                    ivRouteCode, tvOk);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
