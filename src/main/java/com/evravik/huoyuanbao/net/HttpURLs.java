/*
 * Gathers the server endpoints and web page addresses the app uses as static strings, so network
 * code refers to a field instead of writing paths inline. Most API paths are appended to host,
 * which is BaseUrl plus /api/, so changing BaseUrl moves all of those at once. Several names
 * resolve to identical URLs, such as dictionaryType and dictionary, and editing one leaves its
 * twin unchanged. Most fields are final constants; those declared without final are set when the
 * class loads, but any code can reassign them later.
 */
package com.evravik.huoyuanbao.net;

/**
 * Holds only static fields, with no methods or instance state, so every value is read straight off
 * the class.
 */
public class HttpURLs {

    /**
     * Display names rather than addresses; nothing else in this class builds on them or on the
     * full form below.
     */
    public static final String TENANT_NAME = "示例商户";//商户名称
    public static final String TENANT_NAME_FULL = "示例商户集团";//商户名称

    /**
     * Root without a trailing slash; host, infoFeePay and the /xieyi/ pages all build on it, while
     * H5_CONTRACT writes the same root out in full and won't follow a change here.
     */
    public static final String BaseUrl = "https://freight.example";
    /**
     * The trailing slash lets each path below start straight with its httx- service segment. As a
     * final String built only from constants, it is a compile-time constant, so the constants
     * below see its value whatever the field order.
     */
    public static final String host = BaseUrl + "/api/";
    /**
     * Kept with the URLs as a plain value; none of the addresses in this class embed it.
     */
    public static final String tenantId = "YOUR_TENANT_ID";

    // 获取字典结果集
    public static final String dictionaryType = host + "httx-system/dict-biz/dictionary";
    // 获取字典结果集
    public static final String dictionary = host + "httx-system/dict-biz/dictionary";

    // 文件上传
    public static final String uploadFile = host + "httx-resource/oss/endpoint/put-file";

    // 客服接口
    public static final String linkService = host + "httx-system/tenant/info";

    // 用户登录
    public static final String login = host + "httx-auth/oauth/token";

    // 用户注册
    public static final String register = host + "httx-driver/mobile/driver/register";

    // 修改密码
    public static final String changePassword = host + "httx-user/update-password?";
    //司机新建及更新
    public static final String updateDriver = host + "httx-driver/mobile/driver/update";

    /**
     * Driver profile detail; like most endpoints here, it sits under httx-driver/mobile/driver.
     */
    public static final String driverDetail = host + "httx-driver/mobile/driver/detail";

    //新增/编辑车辆
    public static final String updateCarInfo = host + "httx-driver/mobile/driver/vehicle/edit";
    //车辆信息
    public static final String carInfo = host + "httx-driver/mobile/driver/vehicle/detail";

    /**
     * Saves a new vehicle, while updateCarInfo above edits one; carInfo above and carDetail below
     * resolve to the same vehicle detail URL.
     */
    public static final String addCarInfo = host + "httx-driver/mobile/driver/vehicle/save";
    // 移动端-获取车辆详情
    public static final String carDetail = host + "httx-driver/mobile/driver/vehicle/detail";

    // 移动端-过磅抓拍校验申请接口
    public static final String onIsWeigh = host + "httx-open/properties/getPassCarrierId";

    // 移动端-掌上车队短信通知接口
    public static final String sdkSendStatus = host + "httx-driver/mobile/driver/sdkSendStatus";

    /**
     * Phone lookup under the user service; USER_GETPHONE_AUTO next reaches a separate path under
     * the driver service.
     */
    public static final String USER_GETPHONE = host + "httx-user/getPhone";

    public static final String USER_GETPHONE_AUTO = host + "httx-driver/mobile/driver/getDriverPhone";

    /**
     * SMS code request; USER_GETCODE_AUTO next uses the same path with a _bankAccount suffix, so
     * the two hit different endpoints.
     */
    public static final String USER_AUTH_CODE = host + "httx-tripartite/sendSms/getAliSms";

    public static final String USER_GETCODE_AUTO = host + "httx-tripartite/sendSms/getAliSms_bankAccount";

    /**
     * Password reset by code under the user service. changePassword above ends in a question mark,
     * so anything concatenated onto it becomes the query string, while this path has none.
     */
    public static final String USER_RESET_PASS =  host + "httx-user/resetPasswordByCode";

    // 车辆绑定校验
    public static final String myCarCheck = host + "httx-driver/mobile/driver/myVehicleList/binding";

    /**
     * Base of the myVehicleList group: myCarCheck above appends /binding and myCarDel below
     * appends /del to this same path.
     */
    public static final String myCarList = host + "httx-driver/mobile/driver/myVehicleList";

    public static final String myCarDel = host + "httx-driver/mobile/driver/myVehicleList/del";
    //实时获取当前交易状态
    public static final String transport = host + "httx-driver/mobile/driver/transport/current";

    /**
     * Transport list; historyRecords just below resolves to this exact URL, while transport above
     * targets the current record and transportDetail below a single one.
     */
    public static final String transportList = host + "httx-driver/mobile/driver/transport/list";

    // 历史运单记录
    public static final String historyRecords = host + "httx-driver/mobile/driver/transport/list";

    /**
     * Single transport detail; the submit, loading, unloading, valuate and cancel paths further
     * down share the same transport/ prefix.
     */
    public static final String transportDetail = host + "httx-driver/mobile/driver/transport/detail";

    // 检查当前是否是限制接单
    public static final String onOpen = host + "httx-business/tenantoffconfig/booleanByCode";

    // 移动端-获取接单订单
    public static final String goodsList = host + "httx-driver/mobile/driver/order/list";
    //司机中介检索
    public static final String searchBroker = host + "httx-driver/mobile/driver/queryLeader";
    //货源信息详情
    public static final String goodsInfoDetail = host + "httx-driver/mobile/driver/order/detail";

    // 货物提货确认
    public static final String takeGoods = host + "httx-driver/mobile/driver/transport/submit";

    // 货物装车
    public static final String transportLoading = host + "httx-driver/mobile/driver/transport/loading";

    // 移动端-租金帐户详细信息
    public static final String accountDetail = host + "httx-driver/mobile/driver/account/detail";

    // 移动端-某个人的租金帐户交易历史分页列表
    public static final String transactionHistoryV3 = host + "httx-driver/mobile/driver/account/history/list";

    // 移动端-某个人保存银行卡信息
    public static final String addBankCard = host + "httx-driver/mobile/driver/bankcard/submit";


    // 移动端-获取银行卡信息
    public static final String bankCardDetail = host + "httx-driver/mobile/driver/bankcard/detail";

    // 移动端司机-是否身份确认
    public static final String isNormalOrder = host + "httx-business/sysOff/getAppMadeUser";

    // 移动端-(司机)获取税务活体核验小程序码
    public static final String getTaxId = host + "httx-tax/taxation/getLivingMinirogramQRCode";

    // 移动端-(司机)获取税务身份证核验结果
    public static final String getTaxResult = host + "httx-tax/taxation/getLivingDetectResult";

    // 移动端-某个人的删除银行信息
    public static final String removeBankCard = host + "httx-driver/mobile/driver/bankcard/remove";

    // 移动端司机-添加委托合同
    public static final String submitDeal = host + "httx-driver/mobile/driver/signSubmitDeal";

    // 移动端-获取合同
    public static final String contractList = host + "httx-driver/mobile/driver/contractListPdf";

    // 移动端司机-委托协议列表
    public static final String ProtocolList = host + "httx-driver/mobile/driver/receiverProtocolList";

    // 移动端司机-记录司机打开委托合同的时间和节点(0)
    public static final String relieveDeal = host + "httx-driver/mobile/driver/relieveDeal";

    // 移动端-某个人进行租金帐户提现申请
    public static final String withdraw = host + "httx-driver/mobile/driver/withdraw";

    // 移动端-(司机)更新在途中的运行轨迹
    public static final String locationPush = host + "httx-driver/mobile/driver/locationPush";

    //客户评价列表
    public static final String commentList = host + "httx-driver/mobile/driver/customer/valuate";

    //订单评价接口
    public static final String commentCommit = host + "httx-driver/mobile/driver/transport/valuate";

    //取消接单
    public static final String cancelTransport = host + "httx-driver/mobile/driver/transport/cancel";

    //司机投诉
    public static final String Complaint = host + "httx-driver/mobile/driver/complaint";

    //底部轮播图
    public static final String bannerList = host + "httx-platform/appdriverapi/ad/list";

    //查询是否设置加油支付密码
    public static final String isSetPwd = host + "httx-driver/mobile/driver/queryIsOilPayPwd";

    //卸货
    public static final String transportUnloading = host + "httx-driver/mobile/driver/transport/unloading";

    /**
     * Targets the oilPriceCancel path. infoFeePay below is written as BaseUrl plus /api/, which
     * equals host, and unlike this field it lacks final.
     */
    public static final String ensureOil = host + "httx-driver/mobile/driver/oilPriceCancel";

    //（司机）网络货运企业名录查询(租金模式)
    public static final String getLeaderList = host + "httx-driver/mobile/driver/leaderList";

    //信息费支付
    public static String infoFeePay = BaseUrl + "/api/httx-driver/mobile/driver/infoFeePay";

    //公告列表
    public static final String bulletinBoardList = host + "httx-desk/notice/list";

    //公告详情
    public static final String bulletinBoardDetail = host + "httx-desk/notice/detail";

    //e油宝-油号字典检索
    public static final String oilGradeV3 = host + "httx-petrol/gassku/dicoilno";
    //e油宝-油品字典检索
    public static final String oilTypeV3 = host + "httx-petrol/gassku/dicoiltype";
    //e油宝-（司机）油站列表及其sku信息
    public static final String oilListV3 = host + "httx-petrol/gassku/list";
    //e油宝-交易历史
    public static final String oilOrderListV3 = host + "httx-petrol/gasorder/listByDriver";
    //e油宝-交易详情
    public static final String oilOrderDetailV3 = host + "httx-petrol/gasorder/detail";
    //e油宝-生成订单
    public static final String oilOrderSaveV3 = host + "httx-petrol/gasorder/save";
    //e油宝-（司机）获取油站详情
    public static final String oilStationDetailV3 = host + "httx-petrol/gasmerchant/detail";
    //e油宝-（司机）油站列表
    public static final String oilStationListV3 = host + "httx-petrol/gasmerchant/gasList";

    //用户隐私协议
    public static final String 用户隐私协议 = BaseUrl + "/xieyi/httx/sj-ysxy.html";
    //用户协议
    public static final String 用户协议 = BaseUrl + "/xieyi/httx/sj-yhxy.html";
    //交易规则
    public static final String 交易规则 = BaseUrl + "/xieyi/httx/sj-jygz.html";
    //常见问题
    public static final String 常见问题 = BaseUrl + "/xieyi/httx/cjwt/cjwt.html";

    /**
     * Full literal instead of BaseUrl plus a path, though it shares that root and the xieyi/httx
     * folder with the pages above, so a change to BaseUrl won't reach it.
     */
    public static final String H5_CONTRACT = "https://freight.example/xieyi/httx/sj-contract.html";
    /**
     * （新车主）车主历史订单查询
     */
    public static final String getOrderHistory = host + "httx-driver/driverorderhistory/page";

    /**
     * Account removal sits under httx-business rather than under the driver service that most
     * endpoints use.
     */
    public static final String remove_account = host + "httx-business/driver/remove";

    /**
     * Bank card OCR under the tripartite service. From here on, several fields lack final, such as
     * queryIsOilPayPwd, which repeats the isSetPwd URL and can be reassigned at run time.
     */
    public static final String OCR_BANK_CARD = host + "httx-tripartite/ocrinfo/bankcard";


    //查询是否设置加油支付密码
    public static String queryIsOilPayPwd = host + "httx-driver/mobile/driver/queryIsOilPayPwd";

    //设置加油支付密码
    public static String addOilPayPwd = host + "httx-driver/mobile/driver/addOilPayPwd";


    //加油支付密码重置
    public static String editOilPayPwd = host + "httx-driver/mobile/driver/editOilPayPwd";

    //加油支付密码校验
    public static String oilPayPwdIsTrue = host + "httx-driver/mobile/driver/oilPayPwdIsTrue";

    //支付回调
    public static String payCallbackApi = host + "httx-platform/appdriverapi/tuanyou/payCallbackApi";

    //根据id查询油站详情
    public static String queryGasInfoById = host + "httx-tripartite/tripartite/tuanyou/queryGasInfoById";

    //加油
    public static String oilList = host + "httx-tripartite/tripartite/tuanyou/gasInfoPage";

    //生成订单
    public static String generateOrder = host + "httx-platform/appdriverapi/tuanyou/generateOrder";

    //微信支付
    public static String weiXinPay = host + "httx-driver/mobile/driver/oilCardTop";

    //获取待评价、待取消接单数量
    public static String getWayBillCountCurDr = host + "httx-driver/mobile/driver/transport/getWayBillCountCurDr";

    //加油交易记录与统计
    public static String tuanyouOrderPage = host + "httx-platform/appdriverapi/tuanyou/tuanyouOrderPage";

    // 地区选择
    public static final String getCity = host + "httx-system/region/select";

    // 投诉详情
    public static final  String complaintDetail = host + "httx-driver/mobile/driver/complaintdetail";

    // 投诉列表
    public static final  String complaintList = host + "httx-driver/mobile/driver/complaintlist";

    // （司机）提交司机的行程和健康申报
    public static final  String submitHealthCode = host + "httx-driver/mobile/driver/uploadHealthyORJourney";

    // 司机端版本更新
    public static final  String update = host + "httx-business/appversion/driverAppVersion";

}
