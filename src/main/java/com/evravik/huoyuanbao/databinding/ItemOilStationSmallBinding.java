/*
 * Binds layout item_oil_station_small: a LinearLayout root holding a LinearLayout under ll_bg, a
 * RoundedImageView under riv_image, and TextViews under tv_address, tv_distance and tv_name. Field
 * names and types match ItemOilStationBinding except that llBg takes the place of
 * llNearestStationInfoContainer. The two classes share only the ViewBinding interface, so code
 * typed to one cannot take the other. inflate hands the new tree to bind, which checks each child
 * before constructing.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOilStationSmallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * findViewById also matches the root itself, so this would be the same object as rootView if
     * the root carried R.id.ll_bg.
     */
    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final RoundedImageView rivImage;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvName;

    private ItemOilStationSmallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg,
            @NonNull RoundedImageView rivImage, @NonNull TextView tvAddress,
            @NonNull TextView tvDistance, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.llBg = llBg;
        this.rivImage = rivImage;
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOilStationSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view; add getRoot() to a parent before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOilStationSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout parameters only; addView runs below when attachToParent is true.
        View root = inflater.inflate(R.layout.item_oil_station_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOilStationSmallBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the error names the first missing view.
        String missingName;
        // missingName is set before each lookup and left as is on a break. With ll_bg and
        // riv_image present and tv_address absent, the exception reads Missing required view with
        // ID: tvAddress.
        missingId: {
            missingName = "llBg";
            LinearLayout llBg = rootView.findViewById(R.id.ll_bg);
            if (llBg == null) {
                break missingId;
            }

            missingName = "rivImage";
            RoundedImageView rivImage = rootView.findViewById(R.id.riv_image);
            if (rivImage == null) {
                break missingId;
            }

            missingName = "tvAddress";
            TextView tvAddress = rootView.findViewById(R.id.tv_address);
            if (tvAddress == null) {
                break missingId;
            }

            missingName = "tvDistance";
            TextView tvDistance = rootView.findViewById(R.id.tv_distance);
            if (tvDistance == null) {
                break missingId;
            }

            missingName = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            return new ItemOilStationSmallBinding((LinearLayout) rootView, llBg, rivImage, tvAddress,
                    tvDistance, tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
