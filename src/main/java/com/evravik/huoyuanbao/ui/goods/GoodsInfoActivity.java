/*
 * Shows the details of one goods order by id and lets the driver take it after agreeing to the
 * carriage contract and confirming the information fee. getData fills the screen and sets
 * informationFees, which the confirm dialog reads; take then submits the order id with the current
 * coordinates. If the server answers that payment is needed, weiXinPay fetches payment parameters
 * and starts a WeChat payment, whose outcome arrives later as an EventBus BaseResp in payResult.
 * The no-payment path and a successful payment both close this screen, open the transport order
 * list, post TakeGoodsEvent and show a success toast.
 */
package com.evravik.huoyuanbao.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.common.LocationHelper;
import com.evravik.huoyuanbao.databinding.ActivityGoodsInfoBinding;
import com.evravik.huoyuanbao.event.TakeGoodsEvent;
import com.evravik.huoyuanbao.net.HttpURLs;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.ui.carriage.AlertUtil;
import com.evravik.huoyuanbao.ui.carriage.MyTransportOrderActivity;
import com.evravik.huoyuanbao.ui.goods.bean.NetGoodsInfo;
import com.evravik.huoyuanbao.ui.oil.entity.InfoFeePayBean;
import com.evravik.huoyuanbao.ui.oil.entity.NetRechargeOil;
import com.evravik.huoyuanbao.util.PayUtils;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsInfoActivity extends BaseActivity {

    private ActivityGoodsInfoBinding mBinding;
    private String mId;
    /**
     * Fee text shown in the confirm dialog; it stays "0" until the detail loads, and an empty fee
     * from the server also becomes "0".
     */
    private String informationFees = "0";

    /**
     * Starts from the application context, so callers only need to pass the id.
     */
    public static void start(String id) {
        Intent intent = new Intent(App.sApplication, GoodsInfoActivity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityGoodsInfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registering is what lets payResult receive payment responses posted on the default bus.
        EventBus.getDefault().register(this);
        mId = getIntent().getStringExtra("id");
        mBinding.tvOrderId.setText("运单号：" + mId);
        String contract = AlertUtil.getContract();
        mBinding.tvContract.setText(contract);
        mBinding.btnTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taking the order is blocked until the contract box is ticked.
                if (!mBinding.cbCheck.isChecked()) {
                    ToastUtil.showCenter(GoodsInfoActivity.this, "请同意承运合同");
                    return;
                }
                // The fee is read when the button is clicked, so tapping before the detail arrives
                // shows 0.
                new MaterialDialog.Builder(getContext())
                        .title("提示")
                        .content("需支付" + informationFees +"元信息费")
                        .positiveText("确认")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                take();
                            }
                        })
                        .show();
            }
        });
        // init blanks the fields before the request goes out, and getData calls it again if the
        // response has no data.
        init();
        getData();
    }

    private void take() {
        // When LocationHelper reports that it is not ready, the order is not submitted.
        if (!LocationHelper.isReady(mContext)) {
            return;
        }
        AMapLocation location = LocationHelper.getLocation();
        // With no location both coordinates stay 0 and the request is still sent.
        double longitude = 0;//经度
        if (location != null) {
            longitude = location.getLongitude();
        }
        double latitude = 0;//纬度
        if (location != null) {
            latitude = location.getLatitude();
        }
        JSONObject object = new JSONObject();
        // A JSONException here is only logged, and the request then goes out with whatever fields
        // were already put.
        try {
            object.put("id", mId);
            object.put("sendLongitude", longitude);
            object.put("sendLatitude", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<InfoFeePayBean>post("https://freight.example/api/driver-service/mobile/driver/transport/submit").upJson(object).execute(new DialogJsonCallBack<InfoFeePayBean>() {
            @Override
            public void onSuccess(Response<InfoFeePayBean> response) {
                InfoFeePayBean bean = response.body();
                // Payment is checked first: a success whose data needs payment starts payment, a
                // success without that finishes directly, and any other answer shows the server
                // message.
                if (bean.isSuccess() && bean.getData() != null && bean.getData().isNeedPay()) {
                    weiXinPay(bean.getData().getTransportId());
                } else if (bean.isSuccess()) {
                    finish();
                    // The screen finishes before the order list opens with 0, so going back does
                    // not return here.
                    MyTransportOrderActivity.start(0);
                    EventBus.getDefault().post(new TakeGoodsEvent());
                    ToastUtil.showCenter(GoodsInfoActivity.this, "接单成功");
                } else {
                    ToastUtil.show(GoodsInfoActivity.this, bean.getMsg());
                }
            }
        });
    }

    private void weiXinPay(String id) {
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<NetRechargeOil>post(HttpURLs.infoFeePay).upJson(object).execute(new DialogJsonCallBack<NetRechargeOil>(getActivity()) {
            @Override
            public void onSuccess(Response<NetRechargeOil> response) {
                NetRechargeOil rechargeOil = response.body();
                NetRechargeOil.DataDTO data = rechargeOil.getData();
                // Without payment data the server message is shown and no payment starts.
                if (data == null) {
                    ToastUtil.showCenter(GoodsInfoActivity.this, rechargeOil.getMsg());
                    return;
                }
                // The returned text is only logged; whether the payment went through is reported
                // later to payResult.
                String result = PayUtils.toWXPay(data.getPartnerid(), data.getPrepayid(), data.getPackageX(), data.getNoncestr(), data.getTimestamp(), data.getSign());
                LogUtils.i("pay", result);
            }
        });
    }

    /**
     * Runs on the main thread because it builds dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResult(BaseResp resp) {
        LogUtils.i(resp);
        // WeChat codes: 0 is success, -1 is a failure with errStr as the reason, -2 is a user
        // cancel; any other code shows nothing.
        if (resp.errCode == 0) {
            new MaterialDialog.Builder(getActivity())
                    .title("提示")
                    .content("支付成功")
                    .positiveText("确认")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Same steps as the no-payment branch of take, run only after the user
                            // confirms the success dialog.
                            finish();
                            MyTransportOrderActivity.start(0);
                            EventBus.getDefault().post(new TakeGoodsEvent());
                            ToastUtil.showCenter(GoodsInfoActivity.this, "接单成功");
                        }
                    })
                    .show();
        } else if (resp.errCode == -1) {
            new MaterialDialog.Builder(getActivity())
                    .title("提示")
                    .content("支付失败:" + resp.errStr)
                    .positiveText("确认")
                    .show();
        } else if (resp.errCode == -2) {
            new MaterialDialog.Builder(getActivity())
                    .title("提示")
                    .content("支付取消")
                    .positiveText("确认")
                    .show();
        }
    }

    /**
     * Clears the four detail fields.
     */
    private void init() {
        mBinding.tvSendAddress.setText("");
        mBinding.tvReceiveAddress.setText("");
        mBinding.tvSendCompany.setText("");
        mBinding.tvLinkName.setText("");
    }

    private void getData() {
        OkGo.<NetGoodsInfo>get("https://freight.example/api/driver-service/mobile/driver/order/detail")
                .params("id", mId)
                .execute(new JsonCallback<NetGoodsInfo>() {
                    @Override
                    public void onSuccess(Response<NetGoodsInfo> response) {
                        NetGoodsInfo netGoodsInfo = response.body();
                        NetGoodsInfo.DataDTO data = netGoodsInfo.getData();
                        // Missing data leaves the fields blank rather than showing stale text.
                        if (data == null) {
                            init();
                            return;
                        }
                        mBinding.tvSendAddress.setText(data.getSendAddress());
                        mBinding.tvReceiveAddress.setText(data.getReceiveAddress());
                        mBinding.tvSendCompany.setText("发货公司：" + data.getSendCompany());
                        mBinding.tvLinkName.setText("联系人：" + data.getSendContactsName() + "    " + data.getSendContactsPhone());
                        // Tapping the contact line dials the sender's phone from this response.
                        mBinding.tvLinkName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PhoneUtils.dial(data.getSendContactsPhone());
                            }
                        });
                        informationFees = data.getInformationFees();
                        if (TextUtils.isEmpty(informationFees)) {
                            informationFees = "0";
                        }
                    }
                });
    }

}
