/*
 * Gives typed, non-null references to the 31 id-bearing views of the activity_upload_v3 layout, so
 * callers read fields instead of calling findViewById themselves. A caller either inflates the
 * layout through an inflate method or passes an already inflated root to bind. Both paths end in
 * bind, which resolves every child in a fixed order and hands them, with the root, to the private
 * constructor. The result is all or nothing: bind returns a binding whose fields are all set, or
 * throws naming the first view it could not find. Fields are final, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.evravik.huoyuanbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravik.huoyuanbao.R;

public final class ActivityUploadV3Binding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts whatever view it receives to LinearLayout, so the layout's
   * top element must be a LinearLayout or construction fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five EditText fields only hold references; this class never reads or writes their text and
   * keeps no copy of any value.
   */
  @NonNull
  public final EditText etMao;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etPeople;

  @NonNull
  public final EditText etPeopleCode;

  @NonNull
  public final EditText etPi;

  /**
   * ivXing through ivXing06 are seven separate fields rather than an array. Their ids are not
   * uniform: iv_xing01 and iv_xing02 have no underscore before the digits, while iv_xing_03 to
   * iv_xing_06 do. Renaming an id in the layout means changing the matching lookup in bind.
   */
  @NonNull
  public final ImageView ivXing;

  @NonNull
  public final ImageView ivXing01;

  @NonNull
  public final ImageView ivXing02;

  @NonNull
  public final ImageView ivXing03;

  @NonNull
  public final ImageView ivXing04;

  @NonNull
  public final ImageView ivXing05;

  @NonNull
  public final ImageView ivXing06;

  @NonNull
  public final LinearLayout llCarrier;

  @NonNull
  public final LinearLayout llSeal;

  @NonNull
  public final RelativeLayout rlTime;

  /**
   * Both RecyclerViews are bound bare, with no adapter or layout manager, and show no items until
   * those are attached elsewhere.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RecyclerView rvSealPhoto;

  @NonNull
  public final TextView tvCommit;

  /**
   * tvName through tvName06 follow the same uneven id pattern as the ImageView group: tv_name01
   * and tv_name02, then tv_name_03 to tv_name_06.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName01;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvName03;

  @NonNull
  public final TextView tvName04;

  @NonNull
  public final TextView tvName05;

  @NonNull
  public final TextView tvName06;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvPhotoInfo;

  @NonNull
  public final TextView tvSealPhoto;

  @NonNull
  public final TextView tvSealPhotoInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so the NonNull promise on every field rests on bind having null-checked each view
   * before calling it.
   */
  private ActivityUploadV3Binding(@NonNull LinearLayout rootView, @NonNull EditText etMao,
      @NonNull EditText etNum, @NonNull EditText etPeople, @NonNull EditText etPeopleCode,
      @NonNull EditText etPi, @NonNull ImageView ivXing, @NonNull ImageView ivXing01,
      @NonNull ImageView ivXing02, @NonNull ImageView ivXing03, @NonNull ImageView ivXing04,
      @NonNull ImageView ivXing05, @NonNull ImageView ivXing06, @NonNull LinearLayout llCarrier,
      @NonNull LinearLayout llSeal, @NonNull RelativeLayout rlTime, @NonNull RecyclerView rvPhoto,
      @NonNull RecyclerView rvSealPhoto, @NonNull TextView tvCommit, @NonNull TextView tvName,
      @NonNull TextView tvName01, @NonNull TextView tvName02, @NonNull TextView tvName03,
      @NonNull TextView tvName04, @NonNull TextView tvName05, @NonNull TextView tvName06,
      @NonNull TextView tvPhoto, @NonNull TextView tvPhotoInfo, @NonNull TextView tvSealPhoto,
      @NonNull TextView tvSealPhotoInfo, @NonNull TextView tvTime, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etMao = etMao;
    this.etNum = etNum;
    this.etPeople = etPeople;
    this.etPeopleCode = etPeopleCode;
    this.etPi = etPi;
    this.ivXing = ivXing;
    this.ivXing01 = ivXing01;
    this.ivXing02 = ivXing02;
    this.ivXing03 = ivXing03;
    this.ivXing04 = ivXing04;
    this.ivXing05 = ivXing05;
    this.ivXing06 = ivXing06;
    this.llCarrier = llCarrier;
    this.llSeal = llSeal;
    this.rlTime = rlTime;
    this.rvPhoto = rvPhoto;
    this.rvSealPhoto = rvSealPhoto;
    this.tvCommit = tvCommit;
    this.tvName = tvName;
    this.tvName01 = tvName01;
    this.tvName02 = tvName02;
    this.tvName03 = tvName03;
    this.tvName04 = tvName04;
    this.tvName05 = tvName05;
    this.tvName06 = tvName06;
    this.tvPhoto = tvPhoto;
    this.tvPhotoInfo = tvPhotoInfo;
    this.tvSealPhoto = tvSealPhoto;
    this.tvSealPhotoInfo = tvSealPhotoInfo;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
  }

  /**
   * Returns the exact view bind received, typed as LinearLayout rather than View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root's layout_ attributes are then not turned into layout
   * parameters.
   */
  @NonNull
  public static ActivityUploadV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build fitting layout parameters for the
   * root, and attachToRoot is always false. Attaching, when asked, is done afterwards with
   * addView. This keeps the inflated view itself as the returned root; with attachToRoot true the
   * inflater would return the parent instead, and bind would cast the wrong view.
   */
  @NonNull
  public static ActivityUploadV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants. Before each lookup, missingId is
   * set to the field name, so a null result can leave the block with the name already recorded.
   */
  @NonNull
  public static ActivityUploadV3Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The label shares its name with the String variable. break missingId jumps past the return to
    // the throw below, so the throw runs only after a failed lookup.
    missingId: {
      id = R.id.et_mao;
      missingId = "etMao";
      EditText etMao = rootView.findViewById(id);
      if (etMao == null) {
        break missingId;
      }

      id = R.id.et_num;
      missingId = "etNum";
      // Lookups stop at the first null. If the layout lacked both et_num and tv_unit, bind would
      // break here and report etNum, never reaching tv_unit.
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_people;
      missingId = "etPeople";
      EditText etPeople = rootView.findViewById(id);
      if (etPeople == null) {
        break missingId;
      }

      id = R.id.et_people_code;
      missingId = "etPeopleCode";
      EditText etPeopleCode = rootView.findViewById(id);
      if (etPeopleCode == null) {
        break missingId;
      }

      id = R.id.et_pi;
      missingId = "etPi";
      EditText etPi = rootView.findViewById(id);
      if (etPi == null) {
        break missingId;
      }

      id = R.id.iv_xing;
      missingId = "ivXing";
      ImageView ivXing = rootView.findViewById(id);
      if (ivXing == null) {
        break missingId;
      }

      id = R.id.iv_xing01;
      missingId = "ivXing01";
      ImageView ivXing01 = rootView.findViewById(id);
      if (ivXing01 == null) {
        break missingId;
      }

      id = R.id.iv_xing02;
      missingId = "ivXing02";
      ImageView ivXing02 = rootView.findViewById(id);
      if (ivXing02 == null) {
        break missingId;
      }

      // Errors report the field name, not the resource name: a missing iv_xing_03 is reported as
      // ivXing03.
      id = R.id.iv_xing_03;
      missingId = "ivXing03";
      ImageView ivXing03 = rootView.findViewById(id);
      if (ivXing03 == null) {
        break missingId;
      }

      id = R.id.iv_xing_04;
      missingId = "ivXing04";
      ImageView ivXing04 = rootView.findViewById(id);
      if (ivXing04 == null) {
        break missingId;
      }

      id = R.id.iv_xing_05;
      missingId = "ivXing05";
      ImageView ivXing05 = rootView.findViewById(id);
      if (ivXing05 == null) {
        break missingId;
      }

      id = R.id.iv_xing_06;
      missingId = "ivXing06";
      ImageView ivXing06 = rootView.findViewById(id);
      if (ivXing06 == null) {
        break missingId;
      }

      id = R.id.ll_carrier;
      missingId = "llCarrier";
      LinearLayout llCarrier = rootView.findViewById(id);
      if (llCarrier == null) {
        break missingId;
      }

      id = R.id.ll_seal;
      missingId = "llSeal";
      LinearLayout llSeal = rootView.findViewById(id);
      if (llSeal == null) {
        break missingId;
      }

      id = R.id.rl_time;
      missingId = "rlTime";
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      missingId = "rvPhoto";
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.rv_seal_photo;
      missingId = "rvSealPhoto";
      RecyclerView rvSealPhoto = rootView.findViewById(id);
      if (rvSealPhoto == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      missingId = "tvCommit";
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name01;
      missingId = "tvName01";
      TextView tvName01 = rootView.findViewById(id);
      if (tvName01 == null) {
        break missingId;
      }

      id = R.id.tv_name02;
      missingId = "tvName02";
      TextView tvName02 = rootView.findViewById(id);
      if (tvName02 == null) {
        break missingId;
      }

      id = R.id.tv_name_03;
      missingId = "tvName03";
      TextView tvName03 = rootView.findViewById(id);
      if (tvName03 == null) {
        break missingId;
      }

      id = R.id.tv_name_04;
      missingId = "tvName04";
      TextView tvName04 = rootView.findViewById(id);
      if (tvName04 == null) {
        break missingId;
      }

      id = R.id.tv_name_05;
      missingId = "tvName05";
      TextView tvName05 = rootView.findViewById(id);
      if (tvName05 == null) {
        break missingId;
      }

      id = R.id.tv_name_06;
      missingId = "tvName06";
      TextView tvName06 = rootView.findViewById(id);
      if (tvName06 == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      missingId = "tvPhoto";
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_photo_info;
      missingId = "tvPhotoInfo";
      TextView tvPhotoInfo = rootView.findViewById(id);
      if (tvPhotoInfo == null) {
        break missingId;
      }

      id = R.id.tv_seal_photo;
      missingId = "tvSealPhoto";
      TextView tvSealPhoto = rootView.findViewById(id);
      if (tvSealPhoto == null) {
        break missingId;
      }

      id = R.id.tv_seal_photo_info;
      missingId = "tvSealPhotoInfo";
      TextView tvSealPhotoInfo = rootView.findViewById(id);
      if (tvSealPhotoInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      missingId = "tvUnit";
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ActivityUploadV3Binding((LinearLayout) rootView, etMao, etNum, etPeople,
          etPeopleCode, etPi, ivXing, ivXing01, ivXing02, ivXing03, ivXing04, ivXing05, ivXing06,
          llCarrier, llSeal, rlTime, rvPhoto, rvSealPhoto, tvCommit, tvName, tvName01, tvName02,
          tvName03, tvName04, tvName05, tvName06, tvPhoto, tvPhotoInfo, tvSealPhoto,
          tvSealPhotoInfo, tvTime, tvUnit);
    }
    // Thrown instead of returning a partial binding. The message is the fixed prefix plus the
    // field name recorded just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
