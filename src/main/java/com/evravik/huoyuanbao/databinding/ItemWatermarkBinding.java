/*
 * Binds layout item_watermark, whose root is itself a TextView, and exposes the view found under
 * R.id.tv_mark. A TextView has no children, so findViewById can only match the root itself. After
 * a successful bind, tvMark and getRoot() are therefore the same object.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class ItemWatermarkBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvMark;

    private ItemWatermarkBinding(@NonNull TextView rootView, @NonNull TextView tvMark) {
        this.rootView = rootView;
        this.tvMark = tvMark;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWatermarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_watermark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatermarkBinding bind(@NonNull View rootView) {
        // A single lookup needs no labelled block: a miss throws at once with the field name
        // tvMark.
        TextView tvMark = rootView.findViewById(R.id.tv_mark);
        if (tvMark == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvMark"));
        }

        // The cast throws ClassCastException if rootView is not a TextView, for example a
        // container that holds tv_mark.
        return new ItemWatermarkBinding((TextView) rootView, tvMark);
    }
}
