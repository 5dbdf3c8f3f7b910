/*
 * Binds layout item_station_goods: a LinearLayout root, a LinearLayout under
 * ll_nearest_station_info_container, a RoundedImageView under riv_image, and four TextViews under
 * tv_good_name, tv_good_price, tv_good_type and tv_pay. The inflate overloads create the tree and
 * return bind's result, so every path runs the same six checks; bind also serves views inflated
 * elsewhere. The IDs ll_nearest_station_info_container and riv_image are shared with
 * ItemOilStationBinding, but each class searches only the tree it is given.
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

public final class ItemStationGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNearestStationInfoContainer;

    @NonNull
    public final RoundedImageView rivImage;

    @NonNull
    public final TextView tvGoodName;

    @NonNull
    public final TextView tvGoodPrice;

    @NonNull
    public final TextView tvGoodType;

    @NonNull
    public final TextView tvPay;

    /**
     * Seven views, all checked non-null by bind before this runs.
     */
    private ItemStationGoodsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llNearestStationInfoContainer, @NonNull RoundedImageView rivImage,
            @NonNull TextView tvGoodName, @NonNull TextView tvGoodPrice, @NonNull TextView tvGoodType,
            @NonNull TextView tvPay) {
        this.rootView = rootView;
        this.llNearestStationInfoContainer = llNearestStationInfoContainer;
        this.rivImage = rivImage;
        this.tvGoodName = tvGoodName;
        this.tvGoodPrice = tvGoodPrice;
        this.tvGoodType = tvGoodType;
        this.tvPay = tvPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStationGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the caller adds the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStationGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the return value, which bind needs in
        // order to find the six children and to cast to LinearLayout.
        View root = inflater.inflate(R.layout.item_station_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStationGoodsBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the error names the first missing view.
        String missingName;
        // Six lookups run in field order, each preceded by its name. The first null breaks out, so
        // a layout missing both tv_good_price and tv_pay reports only tvGoodPrice.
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

            missingName = "tvGoodName";
            TextView tvGoodName = rootView.findViewById(R.id.tv_good_name);
            if (tvGoodName == null) {
                break missingId;
            }

            missingName = "tvGoodPrice";
            TextView tvGoodPrice = rootView.findViewById(R.id.tv_good_price);
            if (tvGoodPrice == null) {
                break missingId;
            }

            missingName = "tvGoodType";
            TextView tvGoodType = rootView.findViewById(R.id.tv_good_type);
            if (tvGoodType == null) {
                break missingId;
            }

            missingName = "tvPay";
            TextView tvPay = rootView.findViewById(R.id.tv_pay);
            if (tvPay == null) {
                break missingId;
            }

            // Built only after all six lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ItemStationGoodsBinding((LinearLayout) rootView, llNearestStationInfoContainer, rivImage,
                    tvGoodName, tvGoodPrice, tvGoodType, tvPay);
        }
        // The message text is the field name: a missing tv_pay gives Missing required view with
        // ID: tvPay.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
