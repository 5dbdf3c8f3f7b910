/*
 * Binds layout item_oil_station: a LinearLayout root plus a nested LinearLayout under
 * ll_nearest_station_info_container, a RoundedImageView under riv_image, and three TextViews under
 * tv_address, tv_distance and tv_name. inflate builds the tree and passes it to bind. bind looks
 * up each child once, fails on the first absent one, and passes the results to the private
 * constructor. The instance keeps no other state.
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

public final class ItemOilStationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNearestStationInfoContainer;

    /**
     * RoundedImageView comes from the com.makeramen library; bind fails with ClassCastException if
     * riv_image is some other view type.
     */
    @NonNull
    public final RoundedImageView rivImage;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvName;

    private ItemOilStationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llNearestStationInfoContainer, @NonNull RoundedImageView rivImage,
            @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.llNearestStationInfoContainer = llNearestStationInfoContainer;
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
    public static ItemOilStationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes from XML are not turned into layout
        // parameters, and the view is also left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOilStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not the parent. The
        // optional addView follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_oil_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOilStationBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the error names the first missing view.
        String missingName;
        // Lookups go container, image, address, distance, name. If the image is absent, the
        // container was already found, the three TextViews are never searched, and the exception
        // names rivImage.
        missingId: {
            missingName = "llNearestStationInfoContainer";
            LinearLayout llNearestStationInfoContainer = rootView.findViewById(R.id.ll_nearest_station_info_container);
            if (llNearestStationInfoContainer == null) {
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

            // Reached only when all five are non-null; the root must be a LinearLayout for this
            // cast.
            return new ItemOilStationBinding((LinearLayout) rootView, llNearestStationInfoContainer, rivImage,
                    tvAddress, tvDistance, tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
