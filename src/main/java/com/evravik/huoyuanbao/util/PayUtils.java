/*
 * Builds a WeChat pay request from the server's order fields and hands it to the WeChat app. The
 * returned text is the only outcome this method reports.
 */
package com.evravik.huoyuanbao.util;

import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.wxapi.WxConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用服务器下单返回的参数调起微信，结果由 wxapi.WXPayEntryActivity 经 EventBus 送回。
 */
public class PayUtils {

    /**
     * 返回给调用方显示的文字，例如未安装微信时的提示。
     */
    public static String toWXPay(String partnerid, String prepayid, String packageValue, String noncestr, String timestamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(App.sApplication, WxConfig.WEIXIN_APP_ID);
        // This check comes first, so a device without WeChat returns before anything is registered
        // or built.
        if (!api.isWXAppInstalled()) {
            return "未安装微信，无法使用微信支付";
        }
        // The app id is registered with WeChat before sendReq.
        api.registerApp(WxConfig.WEIXIN_APP_ID);
        PayReq req = new PayReq();
        req.appId = WxConfig.WEIXIN_APP_ID;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = packageValue;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        // true from sendReq only means the request was handed to WeChat; the payment result
        // arrives later through the entry activity.
        return api.sendReq(req) ? "正在打开微信支付" : "调起微信支付失败";
    }
}
