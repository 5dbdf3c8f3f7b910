/*
 * Binds the views of the goods-info layout to typed fields. inflate builds the layout and hands
 * its root to bind. bind looks up each child by id, in field order, and calls the private
 * constructor only once all eight are found. A missing view stops the lookups at once and throws
 * NullPointerException naming that field, so a binding that exists always has every field set.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

/**
 * Holds the views of activity_goods_info: the order's addresses, shipper and contact, the
 * contract text with its consent box, and the take-order button.
 */
public final class ActivityGoodsInfoBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same view object that bind received,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView, so whatever view the layout puts at btn_take must be a TextView or a
     * subclass, or the generic findViewById assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView btnTake;

    @NonNull
    public final CheckBox cbCheck;

    @NonNull
    public final TextView tvContract;

    @NonNull
    public final TextView tvLinkName;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvReceiveAddress;

    @NonNull
    public final TextView tvSendAddress;

    @NonNull
    public final TextView tvSendCompany;

    /**
     * Private, and bind is its only caller, so no instance can hold a null view.
     */
    private ActivityGoodsInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTake,
            @NonNull CheckBox cbCheck, @NonNull TextView tvContract, @NonNull TextView tvLinkName,
            @NonNull TextView tvOrderId, @NonNull TextView tvReceiveAddress,
            @NonNull TextView tvSendAddress, @NonNull TextView tvSendCompany) {
        this.rootView = rootView;
        this.btnTake = btnTake;
        this.cbCheck = cbCheck;
        this.tvContract = tvContract;
        this.tvLinkName = tvLinkName;
        this.tvOrderId = tvOrderId;
        this.tvReceiveAddress = tvReceiveAddress;
        this.tvSendAddress = tvSendAddress;
        this.tvSendCompany = tvSendCompany;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers get the concrete
     * root type without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false); with no parent, the inflater has no parent view to
     * build the root's layout parameters from.
     */
    @NonNull
    public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is the layout root and still gets the
        // parent's layout parameters; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_goods_info, parent, false);
        // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants, so any view that contains all eight ids
     * works for the lookups, but only a LinearLayout passes the final cast.
     */
    @NonNull
    public static ActivityGoodsInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so the error names the first missing view.
        String missingName;
        // A break skips the return and lands on the throw, with missingName still holding the
        // field being looked up; e.g. if tv_contract is absent, the message ends in "tvContract"
        // and the five later lookups never run.
        missingId: {
            missingName = "btnTake";
            TextView btnTake = rootView.findViewById(R.id.btn_take);
            if (btnTake == null) {
                break missingId;
            }

            missingName = "cbCheck";
            CheckBox cbCheck = rootView.findViewById(R.id.cb_check);
            if (cbCheck == null) {
                break missingId;
            }

            missingName = "tvContract";
            TextView tvContract = rootView.findViewById(R.id.tv_contract);
            if (tvContract == null) {
                break missingId;
            }

            missingName = "tvLinkName";
            TextView tvLinkName = rootView.findViewById(R.id.tv_link_name);
            if (tvLinkName == null) {
                break missingId;
            }

            missingName = "tvOrderId";
            TextView tvOrderId = rootView.findViewById(R.id.tv_order_id);
            if (tvOrderId == null) {
                break missingId;
            }

            missingName = "tvReceiveAddress";
            TextView tvReceiveAddress = rootView.findViewById(R.id.tv_receive_address);
            if (tvReceiveAddress == null) {
                break missingId;
            }

            missingName = "tvSendAddress";
            TextView tvSendAddress = rootView.findViewById(R.id.tv_send_address);
            if (tvSendAddress == null) {
                break missingId;
            }

            missingName = "tvSendCompany";
            TextView tvSendCompany = rootView.findViewById(R.id.tv_send_company);
            if (tvSendCompany == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded; a root of another type
            // fails with ClassCastException here.
            return new ActivityGoodsInfoBinding((LinearLayout) rootView, btnTake, cbCheck,
                    tvContract, tvLinkName, tvOrderId, tvReceiveAddress, tvSendAddress,
                    tvSendCompany);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
