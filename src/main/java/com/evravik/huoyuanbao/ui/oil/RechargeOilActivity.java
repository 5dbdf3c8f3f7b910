/*
 * Checks the amount locally before any request is made. The server's order fields then go to
 * PayUtils.toWXPay, whose returned text is shown at once. The result view is written twice: first
 * with that text, then by payResult when the EventBus message arrives. This is why the screen
 * stays registered from onCreate until onDestroy.
 */
package com.evravik.huoyuanbao.ui.oil;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.net.HttpURLs;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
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

import java.math.BigDecimal;

/**
 * 油卡充值：输入金额，服务器下单后调起微信支付，支付结果由 WXPayEntryActivity 经 EventBus 送回。
 */
public class RechargeOilActivity extends BaseActivity {

    private EditText etAmount;
    private TextView tvPayResult;

    public static void start() {
        ActivityUtils.startActivity(RechargeOilActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_oil);
        ((TextView) findViewById(R.id.tv_title)).setText("油卡充值");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etAmount = findViewById(R.id.et_amount);
        tvPayResult = findViewById(R.id.tv_pay_result);
        findViewById(R.id.btn_pay).setOnClickListener(v -> pay());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops the bus from keeping this finished activity and calling
        // payResult on its views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void pay() {
        String amount = etAmount.getText().toString().trim();
        BigDecimal value;
        try {
            // Any text BigDecimal cannot parse, such as "abc", falls back to zero and is then
            // rejected.
            value = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        // Zero and negatives such as "0" or "-5" get the same toast as unparseable text, while
        // "12.50" passes.
        if (value.signum() <= 0) {
            ToastUtil.showCenter(this, "请输入正确的充值金额");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // The trimmed text is sent as typed, not the parsed value, so "12.50" reaches the
            // server as the string "12.50".
            object.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<NetRechargeOil>post(HttpURLs.weiXinPay).upJson(object).execute(new DialogJsonCallBack<NetRechargeOil>(getActivity()) {
            @Override
            public void onSuccess(Response<NetRechargeOil> response) {
                NetRechargeOil rechargeOil = response.body();
                NetRechargeOil.DataDTO data = rechargeOil.getData();
                // 没有支付参数时只提示服务器的消息
                if (data == null) {
                    ToastUtil.showCenter(RechargeOilActivity.this, rechargeOil.getMsg());
                    return;
                }
                // Fields are passed in the order partner id, prepay id, package, nonce, timestamp,
                // sign. The text toWXPay returns is shown both in the view and as a toast.
                String result = PayUtils.toWXPay(data.getPartnerid(), data.getPrepayid(), data.getPackageX(), data.getNoncestr(), data.getTimestamp(), data.getSign());
                tvPayResult.setText(result);
                ToastUtil.showCenter(RechargeOilActivity.this, result);
            }
        });
    }

    /**
     * 微信支付结果：0 成功，-1 失败，-2 取消。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResult(BaseResp resp) {
        // Runs on the main thread because of ThreadMode.MAIN, so it may touch the TextView
        // whichever thread posted the event. Any code other than 0 and -2 falls to the last
        // branch, which appends the SDK's errStr.
        if (resp.errCode == 0) {
            tvPayResult.setText("充值成功");
        } else if (resp.errCode == -2) {
            tvPayResult.setText("支付取消");
        } else {
            tvPayResult.setText("支付失败:" + resp.errStr);
        }
    }
}
