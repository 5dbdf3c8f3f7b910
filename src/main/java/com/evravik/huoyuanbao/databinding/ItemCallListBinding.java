/*
 * Binds layout item_call_list: a LinearLayout root with an ImageView under iv_call_icon and a
 * TextView under tv_call_phone. Callers inflate through either overload or hand an existing view
 * to bind, which checks both children before constructing.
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

public final class ItemCallListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCallIcon;

    @NonNull
    public final TextView tvCallPhone;

    private ItemCallListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCallIcon,
            @NonNull TextView tvCallPhone) {
        this.rootView = rootView;
        this.ivCallIcon = ivCallIcon;
        this.tvCallPhone = tvCallPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCallListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view unattached, with no parent to shape its layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCallListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent here with attachToRoot false gives the root layout parameters of the
        // parent's type without adding it. The addView below does the adding, and only on request.
        View root = inflater.inflate(R.layout.item_call_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCallListBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the error names the first missing view.
        String missingName;
        // Checks run icon first, then phone; if both are absent, the message names only
        // ivCallIcon.
        missingId: {
            missingName = "ivCallIcon";
            ImageView ivCallIcon = rootView.findViewById(R.id.iv_call_icon);
            if (ivCallIcon == null) {
                break missingId;
            }

            missingName = "tvCallPhone";
            TextView tvCallPhone = rootView.findViewById(R.id.tv_call_phone);
            if (tvCallPhone == null) {
                break missingId;
            }

            // If the layout root is not a LinearLayout, this cast throws ClassCastException rather
            // than the NullPointerException used for missing children.
            return new ItemCallListBinding((LinearLayout) rootView, ivCallIcon, tvCallPhone);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
