/*
 * Binds layout grid_item_virtual_keyboard: a RelativeLayout root plus the views found under
 * R.id.btn_keys and R.id.imgDelete. inflate creates the tree and passes it to bind, which does the
 * lookups and builds the instance, or throws if either child is absent.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class GridItemVirtualKeyboardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnKeys;

    /**
     * Typed as RelativeLayout, so assigning the lookup result throws ClassCastException if the
     * view with R.id.imgDelete is of another type.
     */
    @NonNull
    public final RelativeLayout imgDelete;

    private GridItemVirtualKeyboardBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnKeys,
            @NonNull RelativeLayout imgDelete) {
        this.rootView = rootView;
        this.btnKeys = btnKeys;
        this.imgDelete = imgDelete;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places getRoot() into a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. Attachment, if asked for, happens on
        // the next line, and a true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.grid_item_virtual_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemVirtualKeyboardBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the error names the first missing view.
        String missingName;
        // Two lookups run in order. The first one that returns null leaves missingName set to its
        // own field and breaks to the throw.
        missingId: {
            missingName = "btnKeys";
            TextView btnKeys = rootView.findViewById(R.id.btn_keys);
            if (btnKeys == null) {
                break missingId;
            }

            missingName = "imgDelete";
            RelativeLayout imgDelete = rootView.findViewById(R.id.imgDelete);
            if (imgDelete == null) {
                break missingId;
            }

            return new GridItemVirtualKeyboardBinding((RelativeLayout) rootView, btnKeys, imgDelete);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
