/*
 * Holds typed references to the 22 ID'd views of the fragment_me layout: 17 LinearLayouts, a
 * SmartRefreshLayout, three TextViews and a CircleImageView, under a LinearLayout root. inflate
 * builds the tree from the layout resource and passes it to bind. bind finds every view by ID in
 * declaration order and throws on the first one that is absent, so a returned binding never holds
 * a null field.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * From here through llUserInfoContainer the 17 fields all share one type. A field that is moved
   * or renamed must keep its position in both the constructor and bind's final call to match.
   */
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llBoard;

  @NonNull
  public final LinearLayout llElecHetong;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llHealthCode;

  @NonNull
  public final LinearLayout llLinkServie;

  @NonNull
  public final LinearLayout llMyBankCardContainer;

  @NonNull
  public final LinearLayout llMyCarContainer;

  @NonNull
  public final LinearLayout llMyCard;

  @NonNull
  public final LinearLayout llOrderManageContainer;

  @NonNull
  public final LinearLayout llProposal;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llReceiveMoney;

  @NonNull
  public final LinearLayout llSecurityConfigContainer;

  @NonNull
  public final LinearLayout llSetOilPwd;

  @NonNull
  public final LinearLayout llUserInfoContainer;

  /**
   * The same R.id.refresh_layout is used by FragmentHomeBinding. Lookups are scoped to the tree
   * given to bind, so the two do not interfere.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvSetOilPwd;

  /**
   * Declared as the CircleImageView library class, so the layout's user_portrait view must be of
   * that class for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView userPortrait;

  /**
   * Private, so instances come only from bind. Because the first 17 view parameters share a type,
   * swapping two arguments still compiles and silently binds the wrong views.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llBoard, @NonNull LinearLayout llElecHetong, @NonNull LinearLayout llExit,
      @NonNull LinearLayout llHealthCode, @NonNull LinearLayout llLinkServie,
      @NonNull LinearLayout llMyBankCardContainer, @NonNull LinearLayout llMyCarContainer,
      @NonNull LinearLayout llMyCard, @NonNull LinearLayout llOrderManageContainer,
      @NonNull LinearLayout llProposal, @NonNull LinearLayout llPwd, @NonNull LinearLayout llQuestion,
      @NonNull LinearLayout llReceiveMoney, @NonNull LinearLayout llSecurityConfigContainer,
      @NonNull LinearLayout llSetOilPwd, @NonNull LinearLayout llUserInfoContainer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAccount,
      @NonNull TextView tvLoginType, @NonNull TextView tvSetOilPwd, @NonNull CircleImageView userPortrait) {
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.llBoard = llBoard;
    this.llElecHetong = llElecHetong;
    this.llExit = llExit;
    this.llHealthCode = llHealthCode;
    this.llLinkServie = llLinkServie;
    this.llMyBankCardContainer = llMyBankCardContainer;
    this.llMyCarContainer = llMyCarContainer;
    this.llMyCard = llMyCard;
    this.llOrderManageContainer = llOrderManageContainer;
    this.llProposal = llProposal;
    this.llPwd = llPwd;
    this.llQuestion = llQuestion;
    this.llReceiveMoney = llReceiveMoney;
    this.llSecurityConfigContainer = llSecurityConfigContainer;
    this.llSetOilPwd = llSetOilPwd;
    this.llUserInfoContainer = llUserInfoContainer;
    this.refreshLayout = refreshLayout;
    this.tvAccount = tvAccount;
    this.tvLoginType = tvLoginType;
    this.tvSetOilPwd = tvSetOilPwd;
    this.userPortrait = userPortrait;
  }

  /**
   * Returns the LinearLayout root that was passed to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not resolved against a container.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself. When attachToParent is true, addView attaches the root,
   * and parent must then be non-null.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    // The 22 lookups run in field order, and the first null leaves the block. For example, if
    // ll_exit and tv_account are both absent, only llExit is named, and views after ll_exit are
    // never searched.
    missingId: {
      id = R.id.ll_about;
      LinearLayout llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        missingId = "llAbout";
        break missingId;
      }

      id = R.id.ll_board;
      LinearLayout llBoard = rootView.findViewById(id);
      if (llBoard == null) {
        missingId = "llBoard";
        break missingId;
      }

      id = R.id.ll_elec_hetong;
      LinearLayout llElecHetong = rootView.findViewById(id);
      if (llElecHetong == null) {
        missingId = "llElecHetong";
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayout llExit = rootView.findViewById(id);
      if (llExit == null) {
        missingId = "llExit";
        break missingId;
      }

      id = R.id.ll_health_code;
      LinearLayout llHealthCode = rootView.findViewById(id);
      if (llHealthCode == null) {
        missingId = "llHealthCode";
        break missingId;
      }

      // The field name and the error text follow the ID's spelling as it stands. Renaming the ID
      // in the layout changes the R.id constant, so this reference must be renamed with it or it
      // will not compile.
      id = R.id.ll_link_servie;
      LinearLayout llLinkServie = rootView.findViewById(id);
      if (llLinkServie == null) {
        missingId = "llLinkServie";
        break missingId;
      }

      id = R.id.ll_my_bank_card_container;
      LinearLayout llMyBankCardContainer = rootView.findViewById(id);
      if (llMyBankCardContainer == null) {
        missingId = "llMyBankCardContainer";
        break missingId;
      }

      id = R.id.ll_my_car_container;
      LinearLayout llMyCarContainer = rootView.findViewById(id);
      if (llMyCarContainer == null) {
        missingId = "llMyCarContainer";
        break missingId;
      }

      id = R.id.ll_my_card;
      LinearLayout llMyCard = rootView.findViewById(id);
      if (llMyCard == null) {
        missingId = "llMyCard";
        break missingId;
      }

      id = R.id.ll_order_manage_container;
      LinearLayout llOrderManageContainer = rootView.findViewById(id);
      if (llOrderManageContainer == null) {
        missingId = "llOrderManageContainer";
        break missingId;
      }

      id = R.id.ll_proposal;
      LinearLayout llProposal = rootView.findViewById(id);
      if (llProposal == null) {
        missingId = "llProposal";
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = rootView.findViewById(id);
      if (llPwd == null) {
        missingId = "llPwd";
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = rootView.findViewById(id);
      if (llQuestion == null) {
        missingId = "llQuestion";
        break missingId;
      }

      id = R.id.ll_receive_money;
      LinearLayout llReceiveMoney = rootView.findViewById(id);
      if (llReceiveMoney == null) {
        missingId = "llReceiveMoney";
        break missingId;
      }

      id = R.id.ll_security_config_container;
      LinearLayout llSecurityConfigContainer = rootView.findViewById(id);
      if (llSecurityConfigContainer == null) {
        missingId = "llSecurityConfigContainer";
        break missingId;
      }

      id = R.id.ll_set_oil_pwd;
      // ll_set_oil_pwd and tv_set_oil_pwd are separate IDs with separate checks. Either one
      // missing fails the bind, and each is reported under its own field name.
      LinearLayout llSetOilPwd = rootView.findViewById(id);
      if (llSetOilPwd == null) {
        missingId = "llSetOilPwd";
        break missingId;
      }

      id = R.id.ll_user_info_container;
      LinearLayout llUserInfoContainer = rootView.findViewById(id);
      if (llUserInfoContainer == null) {
        missingId = "llUserInfoContainer";
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        missingId = "tvAccount";
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
        missingId = "tvLoginType";
        break missingId;
      }

      id = R.id.tv_set_oil_pwd;
      TextView tvSetOilPwd = rootView.findViewById(id);
      if (tvSetOilPwd == null) {
        missingId = "tvSetOilPwd";
        break missingId;
      }

      id = R.id.user_portrait;
      // The generic findViewById result is cast to CircleImageView, so a view with this ID of
      // another class throws ClassCastException instead of being reported as missing.
      CircleImageView userPortrait = rootView.findViewById(id);
      if (userPortrait == null) {
        missingId = "userPortrait";
        break missingId;
      }

      // The arguments must stay in constructor order, and the root must itself be a LinearLayout
      // or the cast throws ClassCastException.
      return new FragmentMeBinding((LinearLayout) rootView, llAbout, llBoard, llElecHetong, llExit,
          llHealthCode, llLinkServie, llMyBankCardContainer, llMyCarContainer, llMyCard,
          llOrderManageContainer, llProposal, llPwd, llQuestion, llReceiveMoney,
          llSecurityConfigContainer, llSetOilPwd, llUserInfoContainer, refreshLayout, tvAccount,
          tvLoginType, tvSetOilPwd, userPortrait);
    }
    // Reached only through a break, so missingId is always set here, and the message carries the
    // field name rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
