/*
 * Shows one freight order's details to a driver and lets the driver accept it. initData reads the
 * order id from the intent and embeds an AMap map inside the scroll view. It then fires two
 * independent requests: getData fills the text fields, centers the map on the loading point and
 * stores data and informationFees, while onCarList stores listCar and the default codeCar.
 * Accepting goes through onClick (contract dialog, with a health-code prompt first when healthOff
 * is 1), then onSelectCar or onCheckCarDialog for vehicle choice and fee confirmation, and ends in
 * take, which posts the acceptance with the current location. The MapView is built in code, so
 * each lifecycle override forwards to it by hand.
 */
package com.evravik.huoyuanbao.uiNew;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.evravik.huoyuanbao.MyApplication;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.common.LocationHelper;
import com.evravik.huoyuanbao.event.TakeGoodsEvent;
import com.evravik.huoyuanbao.global.UserInfoManager;
import com.evravik.huoyuanbao.net.HttpURLs;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.ui.carriage.MyTransportOrderActivity;
import com.evravik.huoyuanbao.ui.goods.bean.NetGoodsInfo;
import com.evravik.huoyuanbao.ui.me.entity.NetCarSort;
import com.evravik.huoyuanbao.ui.oil.entity.InfoFeePayBean;
import com.evravik.huoyuanbao.ui.oil.entity.NetRechargeOil;
import com.evravik.huoyuanbao.uiNew.bean.CarListBean;
import com.evravik.huoyuanbao.uiNew.bean.ContractJsonBean;
import com.evravik.huoyuanbao.util.DialogUtils;
import com.evravik.huoyuanbao.util.DoubleUtil;
import com.evravik.huoyuanbao.util.MapContainer;
import com.evravik.huoyuanbao.util.MapUtils;
import com.evravik.huoyuanbao.util.PayUtils;
import com.evravik.huoyuanbao.util.StringUtil;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsInfoV3Activity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_zhuang)
    TextView tvZhuang;
    @BindView(R.id.tv_xie)
    TextView tvXie;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.fl_map)
    MapContainer flMap;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Order detail from getData; it stays null until that request succeeds, which is why each
     * click branch that reads it first shows a "wait for loading" toast.
     */
    private NetGoodsInfo.DataDTO data;
    private AMap mAMap;
    private MapView mapView;
    private MyLocationStyle myLocationStyle;
    /**
     * Alpha values: STROKE_COLOR is a mostly opaque orange-red at 180; FILL_COLOR is a nearly
     * transparent blue at 10.
     */
    private static final int STROKE_COLOR = Color.argb(180, 255, 82, 35);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    /**
     * Last position reported by the map's my-location listener; it is only stored here, since take
     * reads its position from LocationHelper instead.
     */
    private Location local;
    /**
     * Fee as a string from the order detail, with "0" substituted when empty; it is still null
     * before getData succeeds, and both fee checks compare it by exact text.
     */
    private String informationFees;
    /**
     * Order id from the "id" extra; it is shown in tvId, sent as the detail query parameter and
     * used as the id in the acceptance request.
     */
    private String mId;
    /**
     * Driver's vehicles from onCarList; null until that request returns with code 200.
     */
    private List<CarListBean.DataBean> listCar;
    /**
     * Plate number shown in the car check dialog: it starts empty, is set by onCarList to the car
     * flagged as driver, and is replaced by the result of the car list screen.
     */
    private String codeCar = "";

    /**
     * Opens the screen for an order id only; without "takeNow" the extra defaults to false, so
     * nothing is auto-clicked.
     */
    public static void start(String id) {
        Intent intent = new Intent(App.sApplication, GoodsInfoV3Activity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }

    /**
     * With takeNow true, getData simulates a tap on the agreement text once the detail arrives, so
     * the accept flow starts without user input.
     */
    public static void start(String id , boolean takeNow) {
        Intent intent = new Intent(App.sApplication, GoodsInfoV3Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("takeNow", takeNow);
        ActivityUtils.startActivity(intent);
    }


    @Override
    protected int intiLayout() {
        // Sets a dark blue translucent status bar and light status icons before the layout id is
        // returned.
        setTranslucentStatus("#083187");
        changStatusIconCollor(false);
        return R.layout.activity_goods_info_v3;
    }

    @Override
    protected void initData() {
        // A missing extra gives null here, so the label reads "订单号：null" and the detail request is
        // sent without a usable id.
        mId = getIntent().getStringExtra("id");
        tvId.setText("订单号：" + mId);
        // 初始化一个地图容器
        mapView = new MapView(mContext);
        // The map is added in code rather than from the layout; the container is given the scroll
        // view, so it can coordinate map gestures with scrolling.
        flMap.addView(mapView);
        flMap.setScrollView(scrollView);
        // 拿到 AMap 对象
        mAMap = mapView.getMap();
        // 设置定位蓝点属性
        setLocationStyle();
        // 获取地图UI管理工具类，并设置显隐
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        // The detail and car list requests run in parallel with no ordering between their
        // callbacks, so code later in the flow reads fields that either request may not have
        // filled yet.
        getData();
        onCarList();
    }


    @Override
    protected void BindComponentEvent() {
        // Each fix reported after my-location is enabled through the iv_location button moves the
        // camera there at zoom 15, replacing the view centered on the loading point.
        mAMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                Log.e("tag" , location.toString());
                local = location;
                initAMap(local.getLatitude(), local.getLongitude(), 15f);
            }
        });
    }

    /**
     * 移动地图视角
     */
    private void initAMap(double lat, double lng, float zoomLevel) {
        //设置中心点和缩放比例
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(
                        new LatLng(lat, lng),
                        zoomLevel,
                        0,
                        30
                ));
        // Moves without animation to the point at the given zoom, with tilt 0 and a bearing of 30
        // degrees, so the map is shown rotated rather than north up.
        mAMap.moveCamera(update);
    }

    /**
     * 设置定位蓝点属性
     */
    private void setLocationStyle() {
        // The style is set on the map before setMyLocationEnabled is ever called in onClick, so
        // the first fix already uses it; the stroke width is 0, so the stroke color has no visible
        // effect.
        myLocationStyle = new MyLocationStyle();
        // 定位一次，且将视角移动到地图中心点。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(2000);
        // 设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.strokeColor(FILL_COLOR);
        // 设置定位蓝点精度圆圈的边框宽度的方法。
        myLocationStyle.strokeWidth(0);
        // 设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // 将自定义的 myLocationStyle 对象添加到地图上
        mAMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mapView is assigned only in initData, so that must already have run when the map's
        // onCreate is called below.
        super.onCreate(savedInstanceState);
        // 绑定
        ButterKnife.bind(this);
        // 初始化
        mapView.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.iv_navigation, R.id.ll_more, R.id.tv_agreement, R.id.tv_order, R.id.iv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_location:
                // With LOCATION_TYPE_LOCATE this asks for a single fix, which then reaches the
                // listener set in BindComponentEvent.
                mAMap.setMyLocationEnabled(true);
                break;
            case R.id.iv_navigation:
                // Offers only the navigation apps found installed by package name; the list order
                // (Baidu, AMap, Tencent) is the menu order, and the click handler matches by
                // label.
                final List<String> list = new ArrayList<>();
                if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
                    list.add("百度地图");
                }
                if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
                    list.add("高德地图");
                }
                if (AppUtils.isAppInstalled("com.tencent.map")) {
                    list.add("腾讯地图");
                }

                // The installed-app check comes before the data check, so with no map app
                // installed the user sees that message even while the detail is still loading.
                if (ObjectUtils.isEmpty(list)) {
                    ToastUtil.showCenter(mContext, "无法打开地图应用");
                    return;
                }

                if (data == null) {
                    ToastUtil.showCenter(mContext, "请等待数据加载完成");
                    return;
                }

                // Navigation targets the loading (send) point and uses the sender company as the
                // destination label.
                final double lat = data.getSendLatitude();
                final double lng = data.getSendLongitude();
                new MaterialDialog.Builder(mContext)
                        .title("请选择地图")
                        .itemsGravity(GravityEnum.CENTER)
                        .titleGravity(GravityEnum.CENTER)
                        .items(list)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                String item = list.get(position);
                                if ("百度地图".equals(item)) {
                                    MapUtils.openBaiDu(mContext, lat, lng, data.getSendCompany());
                                } else if ("高德地图".equals(item)) {
                                    MapUtils.openGaode(mContext, lat, lng, data.getSendCompany());
                                } else if ("腾讯地图".equals(item)) {
                                    MapUtils.openTecnet(mContext, lat, lng, data.getSendCompany());
                                }
                            }
                        }).show();
                break;
            case R.id.ll_more: {
                if (data == null) {
                    ToastUtil.showCenter(mContext, "请等待数据加载完成");
                    return;
                }
                Intent intent = new Intent(mContext, CommentV3Activity.class);
                // Passes the cargo owner's customer id and name, not the order id, to the comment
                // screen.
                intent.putExtra("id", data.getCustomerId());
                intent.putExtra("name", data.getCustomerName());
                startActivity(intent);
            }
            break;
            case R.id.tv_agreement:
            case R.id.tv_order:
                // The agreement text and the order button share one path; the takeNow auto-click
                // also arrives here.
                if (data == null) {
                    ToastUtil.showCenter(mContext, "请等待数据加载完成");
                    return;
                }
                // The contract fields merge fixed party names, the signed-in user's name, id card
                // and phone from UserInfoManager, the order's addresses and product, and the
                // current time; the JSON is passed to the bottom dialog along with the contract
                // page.
                ContractJsonBean contractJsonBean = new ContractJsonBean();
                contractJsonBean.setFullName("示例网络科技有限公司");
                contractJsonBean.setTenantName("示例物流");
                contractJsonBean.setName(UserInfoManager.getInstance().get("real_name"));
                contractJsonBean.setIdcard(UserInfoManager.getInstance().get("idcard"));
                contractJsonBean.setPhone(UserInfoManager.getInstance().get("telephone"));
                contractJsonBean.setSendAddress(data.getSendAddress());
                contractJsonBean.setReceiveAddress(data.getReceiveAddress());
                contractJsonBean.setGoodsName(data.getProductName());
                contractJsonBean.setCreateTime(TimeUtils.getNowString());

                String openH5JsonStr = GsonUtils.toJson(contractJsonBean);

                // 需要健康码时先提示
                if (data.getHealthOff() != null && data.getHealthOff() == 1) {
                    new MaterialDialog.Builder(mContext)
                            .title("疫情信息提示")
                            .content("根据货主要求，接此单需要上传近期健康码和行程码供货主审核，否则货主将会拒绝服务！\n上传行程码和健康码请在我的-健康码中根据提示上传")
                            .positiveText("我已了解，确认接单")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Same contract step as the path without health codes: the
                                    // checkbox inside the dialog must be checked before vehicle
                                    // selection starts.
                                    DialogUtils.showBottomDialog(mContext, "https://freight.example/xieyi/httx/sj-contract.html", openH5JsonStr, new DialogUtils.onOrderJie() {
                                        @Override
                                        public void orderJie(CheckBox cb_goods_info_contract_check) {
                                            if (!cb_goods_info_contract_check.isChecked()) {
                                                ToastUtil.showCenter(mContext, "请同意承运合同");
                                                return;
                                            }
                                            onSelectCar();
                                        }
                                    });

                                }
                            })
                            .negativeText("取消")
                            .neutralText("去上传健康码")
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Opens the upload screen and closes the prompt; the order is
                                    // not accepted, and the user has to tap again after uploading.
                                    startActivity(new Intent(GoodsInfoV3Activity.this, HealthCodeActivity.class));
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    break;
                }
                DialogUtils.showBottomDialog(mContext, "https://freight.example/xieyi/httx/sj-contract.html", openH5JsonStr, new DialogUtils.onOrderJie() {
                    @Override
                    public void orderJie(CheckBox cb_goods_info_contract_check) {
                        if (!cb_goods_info_contract_check.isChecked()) {
                            ToastUtil.showCenter(mContext, "请同意承运合同");
                            return;
                        }
                        onSelectCar();
                    }
                });

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Map teardown follows the activity's own onDestroy.
        mapView.onDestroy();
    }


    /**
     * 在地图上添加marker
     */
    public void drawMarkers(double lat, double lng) {
        // Each call adds another marker without removing earlier ones; getData calls it once per
        // successful load, at the loading point.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(lat, lng))
                .draggable(true);
        Marker marker = mAMap.addMarker(markerOptions);
        //设置要显示的图标
        marker.setIcon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.mark)));
        //显示信息窗口
        marker.showInfoWindow();
    }

    private void take() {
        // When the helper reports it is not ready, nothing is sent and no message is shown from
        // this method.
        if (!LocationHelper.isReady(mContext)) {
            return;
        }

        AMapLocation location = LocationHelper.getLocation();
        // Without a location both coordinates stay 0 and the address becomes an empty string, and
        // the request is still sent.
        double sendLongitude = 0;
        double sendLatitude = 0;
        if (location != null) {
            sendLongitude = location.getLongitude();
        }
        if (location != null) {
            sendLatitude = location.getLatitude();
        }


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", mId);

            // The same coordinates are sent under two pairs of keys, send* and plain
            // latitude/longitude.
            jsonObject.put("sendLongitude", sendLongitude);
            jsonObject.put("sendLatitude", sendLatitude);
            jsonObject.put("longitude", sendLongitude);
            jsonObject.put("latitude", sendLatitude);
            jsonObject.put("driverLocation", location != null ? location.getAddress() : "");

        } catch (JSONException e) {
            // A JSON error is only logged; the request below still goes out with whatever keys
            // were already put.
            e.printStackTrace();
        }

        PostRequest<InfoFeePayBean> infoFeePayBeanGet = OkGo.<InfoFeePayBean>post("https://freight.example/api/httx-driver/mobile/driver/transport/submit").upJson(jsonObject);
        infoFeePayBeanGet.execute(new DialogJsonCallBack<InfoFeePayBean>() {
            @Override
            public void onSuccess(Response<InfoFeePayBean> response) {
                InfoFeePayBean body = response.body();

                // Three outcomes: success with a pending fee shows a 30-minute payment warning,
                // then closes and opens the order list; success without a fee checks msg for
                // special codes; failure shows msg as a toast.
                if (body.isSuccess() && body.getData() != null && body.getData().isNeedPay()) {
                    new MaterialDialog.Builder(mContext)
                            .title("提示")
                            .content("接单成功，需半小时内支付信息费，如果没有支付，订单将会取消")
                            .positiveText("确认")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                    finish();
                                    MyTransportOrderActivity.start(0);
                                    EventBus.getDefault().post(new TakeGoodsEvent());
                                }
                            }).show();
                } else if (body.isSuccess()) {
                    // On success the msg field carries codes: "12777" and "12666" open a dialog
                    // about an existing order, "12555" asks the driver to set a main vehicle, and
                    // any other value means the order was taken.
                    if (body.getMsg().equals("12777")){
                        onDialogShow(body.getMsg());
                    } else if (body.getMsg().equals("12666")) {
                        onDialogShow(body.getMsg());
                    } else if (body.getMsg().equals("12555")) {
                        ToastUtil.show(mContext ,"请设置主驾车辆");
                        ActivityUtils.startActivity(MyCarListActivity.class);
                    } else{
                        ToastUtil.showCenter(mContext, "接单成功");
                        // Opens the order list at tab 0 and posts TakeGoodsEvent so subscribers
                        // can refresh, then closes this screen.
                        MyTransportOrderActivity.start(0);
                        EventBus.getDefault().post(new TakeGoodsEvent());
                        finish();
                    }
                } else {
                    ToastUtil.show(mContext, body.getMsg());
                }
            }

            @Override
            public void onError(Response<InfoFeePayBean> response) {
                super.onError(response);
            }
        });
    }

    private void onDialogShow(String code){
        // Only "12777" picks the in-transit text and order tab 1; every other code, here "12666",
        // gets the awaiting-loading text and tab 0.
        new MaterialDialog.Builder(mContext)
                .title("提示")
                .content(code.equals("12777")?"您有运单已处于运输中": "您有运单已处于待装货")
                .negativeText("取消")
                .positiveText("查看")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        if (code.equals("12777")){
                            MyTransportOrderActivity.start(1);
                        } else {
                            MyTransportOrderActivity.start(0);
                        }
                    }
                }).show();
    }

    /**
     * 判断是否有多个车辆
     */
    private void onSelectCar(){
        // The shortcut applies only when the list is loaded and non-empty with at most one car, so
        // exactly one; with no list, an empty list or several cars the driver confirms a vehicle
        // in onCheckCarDialog.
        if (!StringUtil.isEmpty(listCar) && listCar.size() <=1){
            // Only the exact strings "0" and "0.00" skip the fee prompt; an amount such as "50"
            // shows "此订单需支付50元信息费" before take runs.
            if (informationFees.equals("0") || informationFees.equals("0.00")){
                take();
                return;
            }
            new MaterialDialog.Builder(mContext)
                    .title("提示")
                    .content("此订单需支付" + informationFees + "元信息费，请确认是否接单")
                    .positiveText("确认")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            take();
                        }
                    }).show();
            return;
        }
        onCheckCarDialog();
    }

    private void onCheckCarDialog(){
        // The dialog shows codeCar; onCheck opens the car list for a result with request code 100,
        // and onSure runs the same fee check as onSelectCar before take.
        DialogUtils.onCheckCar(mContext, codeCar, new DialogUtils.onCarIf() {
            @Override
            public void onCheck() {
                Intent intent = new Intent(mContext, MyCarListActivity.class);
                intent.putExtra("tag", 1);
                startActivityForResult(intent, 100);
            }

            @Override
            public void onSure() {
                if (informationFees.equals("0") || informationFees.equals("0.00")){
                    take();
                    return;
                }
                new MaterialDialog.Builder(mContext)
                        .title("提示")
                        .content("此订单需支付" + informationFees + "元信息费，请确认是否接单")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                take();
                            }
                        }).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches request code 100 from onCheckCarDialog; resultCode is not checked, and the
        // parameter named data hides the order field. The new plate is shown by reopening the
        // check dialog, so the driver can switch cars repeatedly before confirming.
        if (requestCode == 100 && data != null) {
            codeCar = data.getStringExtra("carCode");
            onCheckCarDialog();
        }
    }


    /**
     * 获取我的车辆信息
     */
    private void onCarList(){
        OkGo.<CarListBean>get("https://freight.example/api/httx-driver/mobile/driver/myVehicleList")
                .execute(new DialogJsonCallBack<CarListBean>() {
                    @Override
                    public void onSuccess(Response<CarListBean> response) {
                        CarListBean body = response.body();
                        // Only code 200 stores the list; any other code leaves listCar as it was
                        // and shows msg.
                        if (body.getCode() == 200){
                            listCar = body.getData();

                            for (CarListBean.DataBean bean : listCar){
                                // When several cars have isDriver equal to 1, the last one in list
                                // order sets codeCar; with none, codeCar keeps its previous value.
                                if (bean.getIsDriver() == 1){
                                    codeCar = bean.getVehicleNumber();
                                }
                            }

                        }else{
                            ToastUtil.showCenter(mContext, body.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<CarListBean> response) {
                        super.onError(response);
                        ToastUtil.showCenter(mContext, response.message());
                    }
                });
    }



    private void weiXinPay(String id){
        JSONObject jsonObject = new JSONObject();
        try {
            // Payment request body: the given id and client 0; the reply's prepay fields are
            // passed to PayUtils.toWXPay and its return value is only logged.
            jsonObject.put("id", id);
            jsonObject.put("client", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.<NetRechargeOil>post(HttpURLs.infoFeePay).upJson(jsonObject)
                .execute(new DialogJsonCallBack<NetRechargeOil>(mContext) {
                    @Override
                    public void onSuccess(Response<NetRechargeOil> response) {
                        NetRechargeOil netRechargeOil = response.body();
                        NetRechargeOil.DataDTO data = netRechargeOil.getData();
                        // A reply without data shows the server message and does not start
                        // payment.
                        if (data == null) {
                            ToastUtil.showCenter(mContext, netRechargeOil.getMsg());
                            return;
                        }
                        String s = PayUtils.toWXPay(data.getPartnerid(), data.getPrepayid(), data.getPackageX(),
                                data.getNoncestr(), data.getTimestamp(), data.getSign());
                        LogUtils.i("pay", s);

                    }

                    @Override
                    public void onError(Response<NetRechargeOil> response) {
                        super.onError(response);
                    }
                });

    }


    /**
    * 获取订单详情
    * */
    private void getData(){
        ((GetRequest) OkGo.<NetGoodsInfo>get("https://freight.example/api/httx-driver/mobile/driver/order/detail")
                .params("id", mId))
                .execute(new JsonCallback<NetGoodsInfo>() {
                    @Override
                    public void onSuccess(Response<NetGoodsInfo> response) {
                        NetGoodsInfo body = response.body();
                        data = body.getData();
                        // A missing detail is treated as an invalid order number: the toast is
                        // shown and the screen backs out.
                        if (data == null) {
                            ToastUtil.showCenter(mContext, "无效的订单号码");
                            onBackPressed();
                            return;
                        }

                        String unitStr = "";
                        // Finds the dictionary entry whose key equals the product unit; for a key
                        // K mapped to value V the unit label becomes "元/V", and with no list or no
                        // match it stays "元".
                        if (ObjectUtils.isNotEmpty(MyApplication.getmUnitList())) {
                            for (NetCarSort.DataDTO dataDTO : MyApplication.getmUnitList()) {
                                if (StringUtils.equals(data.getProductUnit(), dataDTO.getDictKey())) {
                                    unitStr = "/" + dataDTO.getDictValue();
                                    break;
                                }
                            }
                        }
                        tvMoney.setText(DoubleUtil.onSetDouble(data.getDriverGetUnitPrice()));
                        tvUnit.setText("元" + unitStr);
                        tvZhuang.setText(data.getSendAddress());
                        tvAddress.setText(data.getSendCompany());
                        tvAddressDetail.setText(data.getSendAddress());
                        tvXie.setText(data.getReceiveAddress());
                        tvCompany.setText("发货公司：" + data.getSendCompany());
                        tvName.setText("联  系  人：" + data.getSendContactsName());
                        tvPhone.setText("联系电话：" + data.getSendContactsPhone());
                        if (ObjectUtils.isEmpty(data.getRemark())) {
                            tvMark.setText("无");
                        } else {
                            tvMark.setText(data.getRemark());
                        }

                        // Centers on the loading point at zoom 15 and marks it there; a later
                        // my-location fix moves the camera away.
                        initAMap(data.getSendLatitude(), data.getSendLongitude(), 15f);
                        drawMarkers(data.getSendLatitude(), data.getSendLongitude());

                        tvPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the phone text dials the sender contact's number read
                                // from the loaded detail.
                                PhoneUtils.dial(data.getSendContactsPhone());
                            }
                        });

                        informationFees = data.getInformationFees();
                        // An empty or null fee is stored as "0", so later fee checks treat the
                        // order as free.
                        if (TextUtils.isEmpty(informationFees)){
                            informationFees = "0";
                        }

                        boolean takeNow = getIntent().getBooleanExtra("takeNow", false);
                        if (takeNow) {
                            // This runs only after data is set, so the click passes the loading
                            // guard in onClick and starts the contract step right away.
                            tvAgreement.callOnClick();
                        }
                    }
                });
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is not managed by the layout, so each lifecycle step is forwarded to it
        // here.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map state is saved into the same bundle that onCreate later hands to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }
}
