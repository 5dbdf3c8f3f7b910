package com.evravik.huoyuanbao.wxapi;

/**
 * 微信开放平台配置。
 */
public class WxConfig {
    /**
     * 占位值：正式包需填入在微信开放平台申请的 AppID。
     */
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
}
