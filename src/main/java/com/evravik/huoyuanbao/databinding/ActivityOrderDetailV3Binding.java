/*
 * Binds the activity_order_detail_v3 layout to one final field per view: a LinearLayout root
 * holding five LinearLayouts, four RecyclerViews and eighteen TextViews. Callers get an instance
 * through an inflate overload, or through bind on an existing tree. bind resolves all 27 children
 * by ID in the same order the fields are declared, and only then calls the private constructor, so
 * a returned instance never holds a null field. Lookups stop at the first absent ID, so the
 * exception reports only that one view even when several are missing.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class ActivityOrderDetailV3Binding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five LinearLayout fields, llFirst through llShou, are the first views bind resolves.
   */
  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llRecContact;

  @NonNull
  public final LinearLayout llSendContact;

  @NonNull
  public final LinearLayout llShou;

  /**
   * bind looks up each of the four RecyclerViews under its own rv_ ID but sets no adapter or
   * layout manager, so callers must configure them before any items appear.
   */
  @NonNull
  public final RecyclerView rvReceivePhoto;

  @NonNull
  public final RecyclerView rvReceiveSealPhoto;

  @NonNull
  public final RecyclerView rvSendPhoto;

  @NonNull
  public final RecyclerView rvSendSealPhoto;

  /**
   * The eighteen TextView fields are declared in alphabetical order of field name, which is also
   * the order bind checks them in.
   */
  @NonNull
  public final TextView tvArrivalPayment;

  @NonNull
  public final TextView tvCarCode;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFirstInfo;

  @NonNull
  public final TextView tvFirstTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPressPrice;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveNum;

  @NonNull
  public final TextView tvReceivePhone;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendNum;

  @NonNull
  public final TextView tvSendPhone;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so only bind can build an instance, which keeps the non-null promise on every field.
   * The parameter order must match the argument list at the return in bind, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityOrderDetailV3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llRecContact, @NonNull LinearLayout llSendContact,
      @NonNull LinearLayout llShou, @NonNull RecyclerView rvReceivePhoto,
      @NonNull RecyclerView rvReceiveSealPhoto, @NonNull RecyclerView rvSendPhoto,
      @NonNull RecyclerView rvSendSealPhoto, @NonNull TextView tvArrivalPayment,
      @NonNull TextView tvCarCode, @NonNull TextView tvCompany, @NonNull TextView tvFirstInfo,
      @NonNull TextView tvFirstTime, @NonNull TextView tvOrderId, @NonNull TextView tvPressPrice,
      @NonNull TextView tvPriceTotal, @NonNull TextView tvReceiveAddress,
      @NonNull TextView tvReceiveNum, @NonNull TextView tvReceivePhone,
      @NonNull TextView tvReceiveTime, @NonNull TextView tvSendAddress, @NonNull TextView tvSendNum,
      @NonNull TextView tvSendPhone, @NonNull TextView tvSendTime, @NonNull TextView tvType,
      @NonNull TextView tvUnit) {
    // Plain assignments; no view is touched or configured here.
    this.rootView = rootView;
    this.llFirst = llFirst;
    this.llInfo = llInfo;
    this.llRecContact = llRecContact;
    this.llSendContact = llSendContact;
    this.llShou = llShou;
    this.rvReceivePhoto = rvReceivePhoto;
    this.rvReceiveSealPhoto = rvReceiveSealPhoto;
    this.rvSendPhoto = rvSendPhoto;
    this.rvSendSealPhoto = rvSendSealPhoto;
    this.tvArrivalPayment = tvArrivalPayment;
    this.tvCarCode = tvCarCode;
    this.tvCompany = tvCompany;
    this.tvFirstInfo = tvFirstInfo;
    this.tvFirstTime = tvFirstTime;
    this.tvOrderId = tvOrderId;
    this.tvPressPrice = tvPressPrice;
    this.tvPriceTotal = tvPriceTotal;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveNum = tvReceiveNum;
    this.tvReceivePhone = tvReceivePhone;
    this.tvReceiveTime = tvReceiveTime;
    this.tvSendAddress = tvSendAddress;
    this.tvSendNum = tvSendNum;
    this.tvSendPhone = tvSendPhone;
    this.tvSendTime = tvSendTime;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root narrowed to LinearLayout, which the cast in bind guarantees.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Passing true here would make
    // inflate return the parent, so attaching is done separately below and bind still gets the
    // layout root.
    View root = inflater.inflate(R.layout.activity_order_detail_v3, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailV3Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step stores the ID and the field name before its lookup, so a break leaves missingId
    // naming exactly the view that failed.
    missingId: {
      id = R.id.ll_first;
      missingId = "llFirst";
      // findViewById searches the whole subtree under rootView, so these views may sit at any
      // depth. The declared type is not checked first: a view of another class under this ID
      // throws ClassCastException at the assignment.
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_info;
      missingId = "llInfo";
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_rec_contact;
      missingId = "llRecContact";
      LinearLayout llRecContact = rootView.findViewById(id);
      if (llRecContact == null) {
        break missingId;
      }

      id = R.id.ll_send_contact;
      missingId = "llSendContact";
      LinearLayout llSendContact = rootView.findViewById(id);
      if (llSendContact == null) {
        break missingId;
      }

      id = R.id.ll_shou;
      missingId = "llShou";
      LinearLayout llShou = rootView.findViewById(id);
      if (llShou == null) {
        break missingId;
      }

      // The four RecyclerViews are checked only after all the LinearLayouts; if ll_shou were
      // absent, none of them would be looked up.
      id = R.id.rv_receive_photo;
      missingId = "rvReceivePhoto";
      RecyclerView rvReceivePhoto = rootView.findViewById(id);
      if (rvReceivePhoto == null) {
        break missingId;
      }

      id = R.id.rv_receive_seal_photo;
      missingId = "rvReceiveSealPhoto";
      RecyclerView rvReceiveSealPhoto = rootView.findViewById(id);
      if (rvReceiveSealPhoto == null) {
        break missingId;
      }

      id = R.id.rv_send_photo;
      missingId = "rvSendPhoto";
      RecyclerView rvSendPhoto = rootView.findViewById(id);
      if (rvSendPhoto == null) {
        break missingId;
      }

      id = R.id.rv_send_seal_photo;
      missingId = "rvSendSealPhoto";
      RecyclerView rvSendSealPhoto = rootView.findViewById(id);
      if (rvSendSealPhoto == null) {
        break missingId;
      }

      // TextView lookups run in the same alphabetical order as the fields. For example, with both
      // tv_order_id and tv_unit missing, the message ends in tvOrderId.
      id = R.id.tv_arrival_payment;
      missingId = "tvArrivalPayment";
      TextView tvArrivalPayment = rootView.findViewById(id);
      if (tvArrivalPayment == null) {
        break missingId;
      }

      id = R.id.tv_car_code;
      missingId = "tvCarCode";
      TextView tvCarCode = rootView.findViewById(id);
      if (tvCarCode == null) {
        break missingId;
      }

      id = R.id.tv_company;
      missingId = "tvCompany";
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_first_info;
      missingId = "tvFirstInfo";
      TextView tvFirstInfo = rootView.findViewById(id);
      if (tvFirstInfo == null) {
        break missingId;
      }

      id = R.id.tv_first_time;
      missingId = "tvFirstTime";
      TextView tvFirstTime = rootView.findViewById(id);
      if (tvFirstTime == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      missingId = "tvOrderId";
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_press_price;
      missingId = "tvPressPrice";
      TextView tvPressPrice = rootView.findViewById(id);
      if (tvPressPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_total;
      missingId = "tvPriceTotal";
      TextView tvPriceTotal = rootView.findViewById(id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      missingId = "tvReceiveAddress";
      TextView tvReceiveAddress = rootView.findViewById(id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_receive_num;
      missingId = "tvReceiveNum";
      TextView tvReceiveNum = rootView.findViewById(id);
      if (tvReceiveNum == null) {
        break missingId;
      }

      id = R.id.tv_receive_phone;
      missingId = "tvReceivePhone";
      TextView tvReceivePhone = rootView.findViewById(id);
      if (tvReceivePhone == null) {
        break missingId;
      }

      id = R.id.tv_receive_time;
      missingId = "tvReceiveTime";
      TextView tvReceiveTime = rootView.findViewById(id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      missingId = "tvSendAddress";
      TextView tvSendAddress = rootView.findViewById(id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_num;
      missingId = "tvSendNum";
      TextView tvSendNum = rootView.findViewById(id);
      if (tvSendNum == null) {
        break missingId;
      }

      id = R.id.tv_send_phone;
      missingId = "tvSendPhone";
      TextView tvSendPhone = rootView.findViewById(id);
      if (tvSendPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      missingId = "tvSendTime";
      TextView tvSendTime = rootView.findViewById(id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      missingId = "tvType";
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      missingId = "tvUnit";
      // tvUnit is the last check, so a tree missing only tv_unit still runs 26 successful lookups
      // before failing.
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // All 27 lookups have succeeded at this point; the root is cast and the children are passed
      // in constructor order.
      return new ActivityOrderDetailV3Binding((LinearLayout) rootView, llFirst, llInfo,
          llRecContact, llSendContact, llShou, rvReceivePhoto, rvReceiveSealPhoto, rvSendPhoto,
          rvSendSealPhoto, tvArrivalPayment, tvCarCode, tvCompany, tvFirstInfo, tvFirstTime,
          tvOrderId, tvPressPrice, tvPriceTotal, tvReceiveAddress, tvReceiveNum, tvReceivePhone,
          tvReceiveTime, tvSendAddress, tvSendNum, tvSendPhone, tvSendTime, tvType, tvUnit);
    }
    // Reached only through a break, so the message always names exactly one field: the first
    // absent one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
