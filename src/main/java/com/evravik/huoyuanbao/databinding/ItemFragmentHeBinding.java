/*
 * Binds layout item_fragment_he: a LinearLayout root holding a plain View under R.id.line and four
 * TextViews under tv_order_id, tv_time, tv_xie and tv_zhuang. Both inflate overloads funnel into
 * bind. bind finds each child, fails on the first absent one, and then builds the instance.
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

public final class ItemFragmentHeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so a widget of any type with R.id.line satisfies bind.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvXie;

    @NonNull
    public final TextView tvZhuang;

    private ItemFragmentHeBinding(@NonNull LinearLayout rootView, @NonNull View line,
            @NonNull TextView tvOrderId, @NonNull TextView tvTime, @NonNull TextView tvXie,
            @NonNull TextView tvZhuang) {
        this.rootView = rootView;
        this.line = line;
        this.tvOrderId = tvOrderId;
        this.tvTime = tvTime;
        this.tvXie = tvXie;
        this.tvZhuang = tvZhuang;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFragmentHeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFragmentHeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when a parent is given; attachToParent decides separately whether
        // addView follows.
        View root = inflater.inflate(R.layout.item_fragment_he, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFragmentHeBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the error names the first missing view.
        String missingName;
        // Order: line, tvOrderId, tvTime, tvXie, tvZhuang. Each assignment to missingName precedes
        // its lookup, so a break leaves the current field's name: a layout lacking only tv_xie
        // yields a message ending in tvXie, after three successful lookups.
        missingId: {
            missingName = "line";
            View line = rootView.findViewById(R.id.line);
            if (line == null) {
                break missingId;
            }

            missingName = "tvOrderId";
            TextView tvOrderId = rootView.findViewById(R.id.tv_order_id);
            if (tvOrderId == null) {
                break missingId;
            }

            missingName = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            missingName = "tvXie";
            TextView tvXie = rootView.findViewById(R.id.tv_xie);
            if (tvXie == null) {
                break missingId;
            }

            missingName = "tvZhuang";
            TextView tvZhuang = rootView.findViewById(R.id.tv_zhuang);
            if (tvZhuang == null) {
                break missingId;
            }

            // The root is cast to LinearLayout after all five lookups; another root type throws
            // ClassCastException here.
            return new ItemFragmentHeBinding((LinearLayout) rootView, line, tvOrderId, tvTime, tvXie, tvZhuang);
        }
        // The message uses the field name, so a missing tv_order_id is reported as tvOrderId.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
