/*
 * Binds layout item_complaint: a CardView root and five TextView children found under tv_desc,
 * tv_status, tv_tag_1, tv_tag_2 and tv_time. The inflate overloads build the tree and hand it to
 * bind. bind checks each child in turn and builds the instance only when all five exist; the
 * object then just exposes those references.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class ItemComplaintBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private ItemComplaintBinding(@NonNull CardView rootView, @NonNull TextView tvDesc,
            @NonNull TextView tvStatus, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvStatus = tvStatus;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the caller must add getRoot() to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here. Attachment happens next if asked
        // for, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemComplaintBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the error names the first missing view.
        String missingName;
        // Five lookups run in sequence, each overwriting missingName before it runs. The name left
        // when a lookup breaks out is therefore that of the failing view: a missing tv_tag_2 gives
        // a message ending in tvTag2.
        missingId: {
            missingName = "tvDesc";
            TextView tvDesc = rootView.findViewById(R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }

            missingName = "tvStatus";
            TextView tvStatus = rootView.findViewById(R.id.tv_status);
            if (tvStatus == null) {
                break missingId;
            }

            missingName = "tvTag1";
            TextView tvTag1 = rootView.findViewById(R.id.tv_tag_1);
            if (tvTag1 == null) {
                break missingId;
            }

            missingName = "tvTag2";
            TextView tvTag2 = rootView.findViewById(R.id.tv_tag_2);
            if (tvTag2 == null) {
                break missingId;
            }

            missingName = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemComplaintBinding((CardView) rootView, tvDesc, tvStatus, tvTag1, tvTag2, tvTime);
        }
        // Reached only by a break. The message uses the field name, for example tvTag1 for
        // R.id.tv_tag_1.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
