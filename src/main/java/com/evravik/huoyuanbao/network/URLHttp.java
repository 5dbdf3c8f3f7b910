/*
 * Defines the app's endpoint addresses as constants built on server, most of them through the
 * witdesktopServer prefix. server is also the Retrofit base URL in NetWork, and the cookie jar
 * there compares responses against the same address. Each field is a static final String formed by
 * constant concatenation, so its text is inlined into callers at compile time, and edits here only
 * take effect once those callers are recompiled.
 */
package com.evravik.huoyuanbao.network;

/**
 * Several values are prefixes rather than complete addresses: carInfo, getUserInfo and
 * transportOrderDetail end in '/' for a further path segment, changePassword ends in '?' so
 * appended text becomes the query, and serverImg ends in 'fileName=' so the file name appended to
 * it completes the image address.
 */
public class URLHttp {

    //服务器地址

    //正式服
   public static final String server = "https://server.example/";

    //我的服务器地址
    public static final String witdesktopServer = server + "witdesktop/";

    //上传服务器图片服务器地址
    public static final String serverImg = server + "witdesktop/common/file?fileName=";


    /**
     * rsa, login and changePassword hang directly off server, while every field from balance on
     * sits under witdesktop/, so changing witdesktopServer moves all of those together. This login
     * path differs from HttpURLs.login, which adds the httx-auth segment on a different host.
     * changePassword repeats the path of HttpURLs.changePassword but is built on server instead of
     * HttpURLs.host.
     */
    public static final String rsa = server + "rsa";

    //登录的地址
    public static final String login = server + "auth/oauth/token";
    //修改密码的地址
    public static final String changePassword = server + "httx-user/update-password?";

    //起始页
    //===========

    //收益余额
    public static final String balance = witdesktopServer + "sysDriverAccount";


    //收益记录明细
    public static final String incomeRecord = witdesktopServer + "sysDriverAccount/sysDriverAccountRechargePage";

    //提现记录
    public static final String withdrawList = witdesktopServer + "sysDriverAccount/sysDriverWithdrawPage";

    //提现

    public static final String withdraw = witdesktopServer + "withdraw";

    //提现操作
    public static final String withdrawByadmin = witdesktopServer + "withdraw/byAdmin";

    //银行卡信息

    public static final String bankCard = witdesktopServer + "bankDriverAccount/bankAccount";

    //添加银行卡信息
    public static final String addBank = witdesktopServer + "bankDriverAccount";


    //添加开户行银行卡信息
    public static final String addBankCard = witdesktopServer + "bankDriverAccount/addBankAccount";


    //========================




    //个人信息


    //===========

    //车辆信息
    public static final String carInfo = witdesktopServer + "carInfo/";

    //添加车辆信息
    public static final String addCarInfo = witdesktopServer + "carInfo/appSaveCarInfo";

    //我的头像，名字（司机信息）
    public static final String getUserInfo = witdesktopServer + "driverInfo/";

    //保存编辑的司机信息
    public static final String driverSave = witdesktopServer + "driverInfo/appUpDriverInfo";

    //运单页面
    //=========


    //运单列表
    public static final String orderList = witdesktopServer + "waybill/page";


    //待编接口（运单确认起运接口）
    public static final String confirmSend = witdesktopServer + "waybill/confirmSend";
    //运单确认收货
    public static final String confirmReceiv = witdesktopServer + "waybill/confirmReceive";


    // 获取当前用户待完成委托计数
    public static final String getWayBillCountCurDr = witdesktopServer + "getWayBillCountCurDr";

    //运单取消待编接口（待编列表取消委托接口）
    public static final String driverCancel = witdesktopServer + "waybill/driverSuppression";

    //当前运输委托
    public static final String currentTransportOrders = witdesktopServer + "waybill/driverWaybill";

    //运单详情
    public static final String transportOrderDetail = witdesktopServer + "waybill/";

    //版本更新接口
    public static final String appUpdate = witdesktopServer + "appInfo/getAppInfo";



    //======================
    /**
     * 上传文件的地址
     */
    public static final String uploadImg = witdesktopServer + "common/uploadFile";

    //是否阅读协议
    public static final String isReadAgreement = witdesktopServer + "contractDriver/getSignStatus";


    //同意协议
    public static final String readAgreement = witdesktopServer + "contractDriver/save";



    /**
     * 修改加油卡密码
     */

    public static final String changeOilPayPwd = witdesktopServer + "driverInfo/editOilPayPwd";


    /**
     * 加油卡密码是否正确
     */

    public static final String checkOilPwd = witdesktopServer + "driverInfo/oilPayPwdIsTrue";


    /**
     * 设置加油卡密码
     */

    public static final String setOilPayPwd = witdesktopServer + "driverInfo/addOilPayPwd";


    /**
     * 判断当前是否存在加油卡密码
     */
    public static final String queryIsSetOilPayPwd = witdesktopServer + "driverInfo/queryIsOilPayPwd";


    /**
     * 加油站列表查询
     */

    public static final String oilList = witdesktopServer + "tuanyou/gasInfoPage";


    /**
     * 加油站详情查询
     */

    public static final String oilGasStationDetail = witdesktopServer + "tuanyou/queryGasInfoById";


    /**
     * 生成加油卡订单
     */

    public static final String makeOilOrder = witdesktopServer + "tuanyou/generateOrder";


    /**
     * 加油卡支付通知
     */

    public static final String payOilOrder = witdesktopServer + "tuanyou/payCallbackApi";


    /**
     * 油卡列表
     */
    public static final String oilOrderList = witdesktopServer + "tuanyou/tuanyouOrderPage";


    /**
     * 余额充值油卡
     */

    public static final String rechargeOil = witdesktopServer + "weiXinPay/pay";

}
