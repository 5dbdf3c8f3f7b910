/*
 * Wraps the face-preview layout, whose binding exposes only its ConstraintLayout root and no child
 * views. Both inflate overloads end in bind, which checks for null and then casts.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class ActivityFacePreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityFacePreviewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFacePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFacePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_face_preview, parent, false);
        // With attachToParent true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFacePreviewBinding bind(@NonNull View rootView) {
        // No lookup dereferences rootView here, and casting null succeeds, so without this check
        // bind would return a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a ConstraintLayout.
        return new ActivityFacePreviewBinding((ConstraintLayout) rootView);
    }
}
