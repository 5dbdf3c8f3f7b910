/*
 * Binds layout item_bulletin_board, whose root must be a CardView, to four TextView fields found
 * under tv_content, tv_time, tv_title and tv_type. Both inflate overloads go through bind, so
 * every instance has passed the same four null checks. Callers holding an already inflated view
 * can call bind alone.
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

public final class ItemBulletinBoardBinding implements ViewBinding {
    /**
     * Returned by getRoot; the only field that is not public, so callers reach the card through
     * getRoot.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    private ItemBulletinBoardBinding(@NonNull CardView rootView, @NonNull TextView tvContent,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBulletinBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // The view stays detached and gets no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBulletinBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so this method controls when the root joins the parent.
        View root = inflater.inflate(R.layout.item_bulletin_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBulletinBoardBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the error names the first missing view.
        String missingName;
        // Lookups search the whole subtree under rootView and stop at the first null. If tv_title
        // is missing, tvContent and tvTime were already found, tvType is never looked up, and the
        // exception names tvTitle.
        missingId: {
            missingName = "tvContent";
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            missingName = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            missingName = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            missingName = "tvType";
            TextView tvType = rootView.findViewById(R.id.tv_type);
            if (tvType == null) {
                break missingId;
            }

            // The cast to CardView happens only after all four views are found.
            return new ItemBulletinBoardBinding((CardView) rootView, tvContent, tvTime, tvTitle, tvType);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
