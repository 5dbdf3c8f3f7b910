/*
 * Finds the seventeen views of activity_transport_order_detail once and holds them in final
 * fields: two FlexboxLayouts and fifteen TextViews. The TextViews split into a send side and a
 * receive side, each with address, name, time, user-link and weight, plus tvCardNum, tvGoodsName,
 * tvOwnerName, tvTransportOrderId and tvTransportPerPrice. inflate builds the layout and delegates
 * to bind, which also accepts a root inflated elsewhere. bind checks the views one by one, and
 * only a complete set reaches the private constructor. Nothing here sets text or adds child views.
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
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds the views of activity_transport_order_detail: the waybill's parties, addresses, goods
 * and price, and the loading and unloading times, amounts and photo boxes.
 */
public final class ActivityTransportOrderDetailBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as the LinearLayout that bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A FlexboxLayout from com.google.android.flexbox; flex_box_layout_fa must be that class or a
     * subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final FlexboxLayout flexBoxLayoutFa;

    /**
     * Bound to flex_box_layout_shou and looked up right after the first container.
     */
    @NonNull
    public final FlexboxLayout flexBoxLayoutShou;

    /**
     * Every field from here on is a TextView, so a view of another type under any of their ids
     * fails at the assignment in bind, not with the missing-view message.
     */
    @NonNull
    public final TextView tvCardNum;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvOwnerName;

    /**
     * tv_receive_address is also used by the goods-info layout; lookups stay under this root, so
     * the shared id does not clash.
     */
    @NonNull
    public final TextView tvReceiveAddress;

    @NonNull
    public final TextView tvReceiveName;

    @NonNull
    public final TextView tvReceiveTime;

    @NonNull
    public final TextView tvReceiveUserLink;

    @NonNull
    public final TextView tvReceiveWeight;

    /**
     * Send-side fields mirror the receive-side ones above, name for name.
     */
    @NonNull
    public final TextView tvSendAddress;

    @NonNull
    public final TextView tvSendName;

    @NonNull
    public final TextView tvSendTime;

    @NonNull
    public final TextView tvSendUserLink;

    @NonNull
    public final TextView tvSendWeight;

    @NonNull
    public final TextView tvTransportOrderId;

    @NonNull
    public final TextView tvTransportPerPrice;

    /**
     * Arguments are positional and all but three are TextViews, so swapping two of them still
     * compiles but binds the wrong views.
     */
    private ActivityTransportOrderDetailBinding(@NonNull LinearLayout rootView,
            @NonNull FlexboxLayout flexBoxLayoutFa, @NonNull FlexboxLayout flexBoxLayoutShou,
            @NonNull TextView tvCardNum, @NonNull TextView tvGoodsName,
            @NonNull TextView tvOwnerName, @NonNull TextView tvReceiveAddress,
            @NonNull TextView tvReceiveName, @NonNull TextView tvReceiveTime,
            @NonNull TextView tvReceiveUserLink, @NonNull TextView tvReceiveWeight,
            @NonNull TextView tvSendAddress, @NonNull TextView tvSendName,
            @NonNull TextView tvSendTime, @NonNull TextView tvSendUserLink,
            @NonNull TextView tvSendWeight, @NonNull TextView tvTransportOrderId,
            @NonNull TextView tvTransportPerPrice) {
        // Plain assignments; building the binding changes no view.
        this.rootView = rootView;
        this.flexBoxLayoutFa = flexBoxLayoutFa;
        this.flexBoxLayoutShou = flexBoxLayoutShou;
        this.tvCardNum = tvCardNum;
        this.tvGoodsName = tvGoodsName;
        this.tvOwnerName = tvOwnerName;
        this.tvReceiveAddress = tvReceiveAddress;
        this.tvReceiveName = tvReceiveName;
        this.tvReceiveTime = tvReceiveTime;
        this.tvReceiveUserLink = tvReceiveUserLink;
        this.tvReceiveWeight = tvReceiveWeight;
        this.tvSendAddress = tvSendAddress;
        this.tvSendName = tvSendName;
        this.tvSendTime = tvSendTime;
        this.tvSendUserLink = tvSendUserLink;
        this.tvSendWeight = tvSendWeight;
        this.tvTransportOrderId = tvTransportOrderId;
        this.tvTransportPerPrice = tvTransportPerPrice;
    }

    /**
     * Returns the same root that bind was given, already cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransportOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ActivityTransportOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is the layout root and still gets the
        // parent's layout parameters; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_transport_order_detail, parent, false);
        // The root joins parent only when attachToParent is true; false leaves placement to the
        // caller.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a lookup fails the root stays attached to
        // parent.
        return bind(root);
    }

    /**
     * Accepts a root from inflate or one inflated elsewhere; the ids are searched in its whole
     * subtree.
     */
    @NonNull
    public static ActivityTransportOrderDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the error names the first missing view.
        String missingName;
        // Lookups run in alphabetical order of field name, so all receive-side views are checked
        // before any send-side view.
        missingId: {
            // A break anywhere below skips the return and reaches the throw with the name assigned
            // just before the failed lookup.
            missingName = "flexBoxLayoutFa";
            FlexboxLayout flexBoxLayoutFa = rootView.findViewById(R.id.flex_box_layout_fa);
            if (flexBoxLayoutFa == null) {
                break missingId;
            }

            missingName = "flexBoxLayoutShou";
            FlexboxLayout flexBoxLayoutShou = rootView.findViewById(R.id.flex_box_layout_shou);
            if (flexBoxLayoutShou == null) {
                break missingId;
            }

            missingName = "tvCardNum";
            TextView tvCardNum = rootView.findViewById(R.id.tv_card_num);
            if (tvCardNum == null) {
                break missingId;
            }

            missingName = "tvGoodsName";
            TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
            if (tvGoodsName == null) {
                break missingId;
            }

            missingName = "tvOwnerName";
            TextView tvOwnerName = rootView.findViewById(R.id.tv_owner_name);
            if (tvOwnerName == null) {
                break missingId;
            }

            // The receive-side group starts here and is checked as address, name, time, user link,
            // then weight.
            missingName = "tvReceiveAddress";
            TextView tvReceiveAddress = rootView.findViewById(R.id.tv_receive_address);
            if (tvReceiveAddress == null) {
                break missingId;
            }

            missingName = "tvReceiveName";
            TextView tvReceiveName = rootView.findViewById(R.id.tv_receive_name);
            if (tvReceiveName == null) {
                break missingId;
            }

            missingName = "tvReceiveTime";
            TextView tvReceiveTime = rootView.findViewById(R.id.tv_receive_time);
            if (tvReceiveTime == null) {
                break missingId;
            }

            missingName = "tvReceiveUserLink";
            TextView tvReceiveUserLink = rootView.findViewById(R.id.tv_receive_user_link);
            if (tvReceiveUserLink == null) {
                break missingId;
            }

            missingName = "tvReceiveWeight";
            TextView tvReceiveWeight = rootView.findViewById(R.id.tv_receive_weight);
            if (tvReceiveWeight == null) {
                break missingId;
            }

            missingName = "tvSendAddress";
            TextView tvSendAddress = rootView.findViewById(R.id.tv_send_address);
            if (tvSendAddress == null) {
                break missingId;
            }

            missingName = "tvSendName";
            TextView tvSendName = rootView.findViewById(R.id.tv_send_name);
            if (tvSendName == null) {
                break missingId;
            }

            // Example: with tv_send_time absent, the twelve lookups before it pass and the
            // exception names "tvSendTime".
            missingName = "tvSendTime";
            TextView tvSendTime = rootView.findViewById(R.id.tv_send_time);
            if (tvSendTime == null) {
                break missingId;
            }

            missingName = "tvSendUserLink";
            TextView tvSendUserLink = rootView.findViewById(R.id.tv_send_user_link);
            if (tvSendUserLink == null) {
                break missingId;
            }

            missingName = "tvSendWeight";
            TextView tvSendWeight = rootView.findViewById(R.id.tv_send_weight);
            if (tvSendWeight == null) {
                break missingId;
            }

            missingName = "tvTransportOrderId";
            TextView tvTransportOrderId = rootView.findViewById(R.id.tv_transport_order_id);
            if (tvTransportOrderId == null) {
                break missingId;
            }

            // Last check; once it passes, the block can only end in the return.
            missingName = "tvTransportPerPrice";
            TextView tvTransportPerPrice = rootView.findViewById(R.id.tv_transport_per_price);
            if (tvTransportPerPrice == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded; a root of another type
            // fails with ClassCastException here.
            return new ActivityTransportOrderDetailBinding((LinearLayout) rootView, flexBoxLayoutFa,
                    flexBoxLayoutShou, tvCardNum, tvGoodsName, tvOwnerName, tvReceiveAddress,
                    tvReceiveName, tvReceiveTime, tvReceiveUserLink, tvReceiveWeight, tvSendAddress,
                    tvSendName, tvSendTime, tvSendUserLink, tvSendWeight, tvTransportOrderId,
                    tvTransportPerPrice);
        }
        // The message names the field, for example "tvSendTime", not the resource id tv_send_time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
