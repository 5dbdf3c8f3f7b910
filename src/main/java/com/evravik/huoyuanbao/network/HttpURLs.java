/*
 * Collects the platform's endpoint addresses as static strings, each formed by appending a service
 * path to host, plus four page addresses that do not use host. The final fields are compile-time
 * constants, so their text is copied into every class that reads them, and a change to host only
 * reaches callers once they are recompiled. The oil-related fields near the end are not final;
 * they are computed when this class is initialized, and any code may reassign them.
 */
package com.evravik.huoyuanbao.network;

public class HttpURLs {

    public static final String 用户协议 = "http://pages.example/xieyi/dryhxy.html";
    public static final String 用户隐私协议 = "http://pages.example/xieyi/drysxy.html";
    public static final String 交易规则 = "http://pages.example/xieyi/drjygz.html";
    public static final String 常见问题 = "http://pages.example/xieyi/drcjwt.html";

    /**
     * Ends in a slash, so each service path below is appended without a leading one.
     */
    public static final String host = "http://platform.example/api/";     //正式服

    public static final String uploadFile = host + "httx-resource/oss/endpoint/put-file";


    public static final String update = host + "httx-platform/appversion/detail";

    /**
     * Token endpoint under httx-auth, unlike most fields here, which sit under httx-platform.
     */
    public static final String login = host + "httx-auth/oauth/token";

    public static final String register = host + "httx-platform/appdriverapi/driver/register";

    public static final String updateDriver = host + "httx-platform/appdriverapi/driver/update";

    public static final String carDetail = host + "httx-platform/appdriverapi/vehicle/detail";

    public static final String driverDetail = host + "httx-platform/appdriverapi/driver/detail";

    public static final String accountDetail = host + "httx-platform/appdriverapi/account/detail";

    public static final String goodsList = host + "httx-platform/appdriverapi/order/list";

    public static final String goodsInfoDetail = host + "httx-platform/appdriverapi/order/detail";

    public static final String takeGoods = host + "httx-platform/appdriverapi/transport/submit";

    public static final String transport = host + "httx-platform/appdriverapi//transport/current";

    public static final String historyRecords = host + "httx-platform/appdriverapi/transfer/list";

    public static final String transportList = host + "httx-platform/appdriverapi/transport/list";

    public static final String transportDetail = host + "httx-platform/appdriverapi/transport/detail";

    public static final String transportLoading = host + "httx-platform/appdriverapi/transport/loading";

    public static final String transportUnloading = host + "httx-platform/appdriverapi/transport/unloading";

    /**
     * Resolves to the same path as carDetail, so both names reach one endpoint.
     */
    public static final String carInfo = host + "httx-platform/appdriverapi/vehicle/detail";

    public static final String updateCarInfo = host + "httx-platform/appdriverapi/vehicle/submit";

    public static final String dictionary = host + "httx-system/dict-biz/dictionary";

    public static final String withdraw = host + "httx-platform/appdriverapi/driver/withdraw";

    /**
     * Because of the trailing '?', any text a caller appends becomes the query string directly.
     */
    public static final String changePassword = host + "httx-user/update-password?";

    public static final String bankCardDetail = host + "httx-platform/appdriverapi/bankcard/detail";

    public static final String addBankCard = host + "httx-platform/appdriverapi/bankcard/submit";

    public static final String bannerList = host + "httx-platform/appdriverapi/ad/list";

    public static final String cancelTransport = host + "httx-platform/appdriverapi/transport/cancel";

    // 获取当前用户待完成委托计数
    public static final String getWayBillCountCurDr = host + "httx-platform/appdriverapi/transport/getWayBillCountCurDr";


    //油卡相关
    public static String queryIsOilPayPwd = HttpURLs.host + "httx-platform/appdriverapi/queryIsOilPayPwd";

    /**
     * Written as HttpURLs.host, which is the same constant as host; because this field is not
     * final, its value is fixed only when the class initializes and stays open to reassignment,
     * like the other oil fields around it.
     */
    public static String addOilPayPwd = HttpURLs.host + "httx-platform/appdriverapi/addOilPayPwd";

    public static String editOilPayPwd = HttpURLs.host + "httx-platform/appdriverapi/editOilPayPwd";

    public static String oilPayPwdIsTrue = HttpURLs.host + "httx-platform/appdriverapi/oilPayPwdIsTrue";

    //加油卡相关接口
    public static String oilList = HttpURLs.host + "httx-platform/appdriverapi/tuanyou/gasInfoPage";//加油卡加油站列表

    public static String queryGasInfoById = HttpURLs.host + "httx-platform/appdriverapi/tuanyou/queryGasInfoById";//加油卡加油站详情

    public static String generateOrder = HttpURLs.host + "httx-platform/appdriverapi/tuanyou/generateOrder";//签开油卡订单

    public static String payCallbackApi = HttpURLs.host + "httx-platform/appdriverapi/tuanyou/payCallbackApi";//立即出票

    public static String tuanyouOrderPage = HttpURLs.host + "httx-platform/appdriverapi/tuanyou/tuanyouOrderPage";//加油卡记录

    /**
     * Shares the weiXinPay/ segment with infoFeePay below; the two differ only in the last path
     * segment.
     */
    public static String weiXinPay = HttpURLs.host + "httx-platform/appdriverapi/weiXinPay/pay";//余额充值加油卡

    public static String infoFeePay = HttpURLs.host + "httx-platform/appdriverapi/weiXinPay/infoFeePay";//信息费用支付

}
