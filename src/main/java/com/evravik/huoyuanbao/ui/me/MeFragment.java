/*
 * Shows the driver's "me" tab: a list of rows that open account, vehicle, bank, contract,
 * complaint and help screens, plus account details loaded from the server. After the view is
 * bound, onActivityCreated wires one shared click listener and starts two loads. getData fetches
 * the driver detail, caches a few fields in UserInfoManager, builds the account and login-type
 * labels, and asks whether an oil-card password exists to choose that row's label and target.
 * getOilOpen switches the oil rows on or off from a server flag. getData runs again on resume,
 * when the tab is shown, and on pull-to-refresh.
 */
package com.evravik.huoyuanbao.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.StringUtils;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseFragment;
import com.evravik.huoyuanbao.databinding.FragmentMeBinding;
import com.evravik.huoyuanbao.event.WatchEvent;
import com.evravik.huoyuanbao.global.UserInfoManager;
import com.evravik.huoyuanbao.model.UserRsp;
import com.evravik.huoyuanbao.net.HttpURLs;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.login.LoginActivity;
import com.evravik.huoyuanbao.ui.security.ChangeOilPwdActivity;
import com.evravik.huoyuanbao.ui.security.ChangePasswordActivity;
import com.evravik.huoyuanbao.ui.security.MyTrustPersonActivity;
import com.evravik.huoyuanbao.ui.security.SetOilPwdActivity;
import com.evravik.huoyuanbao.ui.security.bean.NetQueryIsSetOilPwd;
import com.evravik.huoyuanbao.ui.service.AboutActivity;
import com.evravik.huoyuanbao.ui.service.LinkServiceActivity;
import com.evravik.huoyuanbao.uiNew.BankCardActivity;
import com.evravik.huoyuanbao.uiNew.BulletinBoardActivity;
import com.evravik.huoyuanbao.uiNew.ContractActivity;
import com.evravik.huoyuanbao.uiNew.WebViewActivity;
import com.evravik.huoyuanbao.uiNew.bean.OpenBean;
import com.evravik.huoyuanbao.uiNew.complaint.MyComplaintActivity;
import com.evravik.huoyuanbao.uiNew.oilNew.NewOilOrderListActivity;
import com.evravik.huoyuanbao.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

public class MeFragment extends BaseFragment implements OnRefreshListener {
    /**
     * Set in onCreateView; every network callback writes its results into these views.
     */
    private FragmentMeBinding mBinding;


    public static MeFragment newInstance() {
        return new MeFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = FragmentMeBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // initView runs first so the placeholder labels and listeners exist before either response
        // arrives.
        initView();
        getData();
        getOilOpen();
    }


    private void initView() {
        mBinding.tvAccount.setText("账号：");
        mBinding.tvLoginType.setText("登陆类型：");
        // A single listener serves every row and dispatches on the clicked view's id.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids with no case here, such as llUserInfoContainer, fall to default and do nothing.
                switch (v.getId()) {
                    case R.id.ll_pwd:
                        ChangePasswordActivity.start();
                        break;

                    case R.id.ll_my_card:
                        UserInfoActivity.start();
                        break;

                    case R.id.ll_my_car_container:
                        startActivity(new Intent(requireContext(), com.evravik.huoyuanbao.uiNew.MyCarListActivity.class));
                        break;

                    case R.id.ll_my_bank_card_container:
                        BankCardActivity.start();
                        break;

                    case R.id.ll_order_manage_container:
                        startActivity(new Intent(getContext(), NewOilOrderListActivity.class));
                        break;

                    case R.id.ll_receive_money:
                        //收款方
                        MyTrustPersonActivity.start();
                        break;

                    case R.id.ll_board:
                        startActivity(new Intent(requireContext(), BulletinBoardActivity.class));
                        break;

                    case R.id.ll_question:
                        //常见问题
                        WebViewActivity.start(requireContext(), "常见问题", "http://api.example/xieyi/httx/cjwt/cjwt.html", null);
                        break;

                    case R.id.ll_about:
                        //关于
                        AboutActivity.start();
                        break;

                    case R.id.ll_link_servie:
                        //联系客服
                        LinkServiceActivity.start();
                        break;

                    case R.id.ll_security_config_container:
                        //投诉中心
                        startActivity(new Intent(requireContext(), MyComplaintActivity.class));
                        break;

                    case R.id.ll_exit:
                        // Logout happens only through the positive button; the negative button
                        // just closes the dialog.
                        new MaterialDialog.Builder(getContext()).title("提示").content("确认退出当前账号？")
                                .positiveText("退出").negativeText("点错了").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The "clear" event is posted before logout, then the host
                                // activity finishes and the login screen starts.
                                WatchEvent watchEvent = new WatchEvent();
                                watchEvent.setType("clear");
                                EventBus.getDefault().post(watchEvent);
                                UserInfoManager.getInstance().logout();
                                dialog.dismiss();
                                getActivity().finish();
                                LoginActivity.start();
                            }
                        }).show();
                        break;

                    case R.id.ll_elec_hetong:
                        startActivity(new Intent(requireContext(), ContractActivity.class));
                        break;

                    case R.id.ll_health_code:
                        startActivity(new Intent(requireContext(), com.evravik.huoyuanbao.uiNew.HealthCodeActivity.class));
                        break;

                    default:
                        break;
                }
            }
        };
        mBinding.llPwd.setOnClickListener(l);
        mBinding.llUserInfoContainer.setOnClickListener(l);
        mBinding.llMyCard.setOnClickListener(l);
        mBinding.llMyCarContainer.setOnClickListener(l);
        mBinding.llMyBankCardContainer.setOnClickListener(l);
        mBinding.llOrderManageContainer.setOnClickListener(l);
        mBinding.llReceiveMoney.setOnClickListener(l);
        mBinding.llBoard.setOnClickListener(l);
        mBinding.llQuestion.setOnClickListener(l);
        mBinding.llAbout.setOnClickListener(l);
        mBinding.llLinkServie.setOnClickListener(l);
        mBinding.llSecurityConfigContainer.setOnClickListener(l);
        mBinding.llExit.setOnClickListener(l);
        mBinding.llHealthCode.setOnClickListener(l);
        mBinding.llElecHetong.setOnClickListener(l);

        mBinding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While hidden by show/hide tab switching, resuming does not reload; onHiddenChanged
        // reloads when the tab is shown again.
        if (!isHidden()) {
            getData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getData();
        }
    }

    private void getData() {
        UserInfoManager userInfoManager = UserInfoManager.getInstance();

        // Tagged with this fragment, so the request can be matched by OkGo's tag-based
        // cancellation.
        OkGo.<UserRsp>get("https://api.example/api/httx-driver/mobile/driver/detail")
                .tag(this).execute(new JsonCallback<UserRsp>() {
            @Override
            public void onSuccess(Response<UserRsp> response) {
                // With no data, the cached values and labels stay as they were.
                UserRsp.DataDTO data = response.body().getData();
                if (data == null) {
                    return;
                }
                // These four values go into UserInfoManager under fixed keys before the labels are
                // updated.
                userInfoManager.put("telephone", data.getTelephone());
                userInfoManager.put("idcard", data.getIdcard());
                userInfoManager.put("driving_license", data.getDrivingLicense());
                userInfoManager.put("driver_id", data.getId());


                String telephone = data.getTelephone();
                // The name and telephone are joined with five spaces.
                mBinding.tvAccount.setText(data.getDriverName() + "     " + telephone);
                String loginType = "登录类型：";
                //设置登录类型
                loginType += "司机";
                // For example, "2" gives "登录类型：司机 (审核驳回)"; any value other than "0" to "3",
                // including null, leaves "登录类型：司机" with no suffix.
                String examineStatus = data.getExamineStatus();
                if (StringUtils.equals(examineStatus, "0")) {//初始化
                    loginType += " (初始化)";
                } else if (StringUtils.equals(examineStatus, "1")) {//提交审核
                    loginType += " (提交审核)";
                } else if (StringUtils.equals(examineStatus, "2")) {//审核驳回
                    loginType += " (审核驳回)";
                } else if (StringUtils.equals(examineStatus, "3")) {//审核成功
                    loginType += " (审核成功)";
                }
                mBinding.tvLoginType.setText(loginType);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or error, so the pull-to-refresh spinner always
                // stops.
                mBinding.refreshLayout.finishRefresh();
            }
        });


        //查询是否设置过油卡密码
        //设置过无法再进入设置页面
        OkGo.<NetQueryIsSetOilPwd>get(HttpURLs.queryIsOilPayPwd).execute(new JsonCallback<NetQueryIsSetOilPwd>() {
            @Override
            public void onSuccess(Response<NetQueryIsSetOilPwd> response) {
                // isData() chooses both the row's label and whether it opens the change or the set
                // screen.
                NetQueryIsSetOilPwd netQueryIsSetOilPwd = response.body();
                //true 说明用户已经设置过密码了
                if (netQueryIsSetOilPwd.isData()) {
                    mBinding.tvSetOilPwd.setText("修改油卡密码");
                    // The row's click listener is replaced on every getData run, so it follows the
                    // latest server answer; before the first answer, this code sets no listener on
                    // it.
                    mBinding.llSetOilPwd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChangeOilPwdActivity.start();
                        }
                    });
                } else {
                    //如果 为false  说明当前用户没有设置过密码
                    mBinding.tvSetOilPwd.setText("设置油卡密码");
                    mBinding.llSetOilPwd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SetOilPwdActivity.start();
                        }
                    });
                }
            }
        });
    }


    private void getOilOpen() {

        // Fixed value sent as the tenantId query parameter.
        String tenantId = "485296";

        GetRequest<OpenBean> getRequest = OkGo.<OpenBean>get("https://api.example/api/httx-business/tenantoffconfig/booleanByCode");

        // The request asks for the switch named "sys_oil" for that tenant.
        getRequest.params("code", "sys_oil");
        getRequest.params("tenantId", tenantId);

        getRequest.execute(new JsonCallback<OpenBean>() {
            @Override
            public void onSuccess(Response<OpenBean> response) {
                OpenBean oilOpenData = response.body();
                // If StringUtil.isEmpty judges the body empty, both rows keep their current
                // visibility.
                if (StringUtil.isEmpty(oilOpenData)) {
                    return;
                }

                // True shows the oil order row and the oil password row, and false hides both.
                if (oilOpenData.isData()) {
                    mBinding.llOrderManageContainer.setVisibility(View.VISIBLE);
                    mBinding.llSetOilPwd.setVisibility(View.VISIBLE);

                } else {
                    mBinding.llOrderManageContainer.setVisibility(View.GONE);
                    mBinding.llSetOilPwd.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Response<OpenBean> response) {
                // Errors get only the base callback's handling, so visibility stays unchanged.
                super.onError(response);
            }
        });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh reruns only getData; the oil switch in getOilOpen is not fetched again.
        getData();
    }
}
