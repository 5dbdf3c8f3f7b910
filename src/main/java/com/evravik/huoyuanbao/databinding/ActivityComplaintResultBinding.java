/*
 * Wraps the complaint-result layout so callers get typed references to its image view and six text
 * views without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated view to bind. Both paths end in bind, which resolves
 * every view by ID once and hands them to the private constructor. The root must be a LinearLayout
 * and every listed view must exist, or bind throws before any instance is built.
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

public final class ActivityComplaintResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this, after each lookup has returned a non-null view under the same root.
     */
    private ActivityComplaintResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
            @NonNull TextView tvContent, @NonNull TextView tvPhone, @NonNull TextView tvResult,
            @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvContent = tvContent;
        this.tvPhone = tvPhone;
        this.tvResult = tvResult;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComplaintResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must place getRoot() in a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComplaintResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the returned view the layout root rather than
        // the parent, which bind needs. The parent is still passed so the root's layout parameters
        // are built for it. When attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.activity_complaint_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComplaintResultBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // Each lookup records its field name first, so a break leaves missingId naming the first
        // absent view. For example, if tv_phone is missing, the message ends in tvPhone, and
        // tv_result onward are never searched.
        missingId: {
            missingId = "ivImg";
            ImageView ivImg = rootView.findViewById(R.id.iv_img);
            if (ivImg == null) {
                break missingId;
            }

            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            missingId = "tvPhone";
            TextView tvPhone = rootView.findViewById(R.id.tv_phone);
            if (tvPhone == null) {
                break missingId;
            }

            missingId = "tvResult";
            TextView tvResult = rootView.findViewById(R.id.tv_result);
            if (tvResult == null) {
                break missingId;
            }

            missingId = "tvTag1";
            TextView tvTag1 = rootView.findViewById(R.id.tv_tag_1);
            if (tvTag1 == null) {
                break missingId;
            }

            missingId = "tvTag2";
            TextView tvTag2 = rootView.findViewById(R.id.tv_tag_2);
            if (tvTag2 == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityComplaintResultBinding((LinearLayout) rootView, ivImg, tvContent,
                    tvPhone, tvResult, tvTag1, tvTag2, tvTime);
        }
        // Reachable only through a break, so missingId always holds the name of the view whose
        // lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
