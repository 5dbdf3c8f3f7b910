/*
 * Lets a driver view and edit their vehicle record: plate numbers, length, weight, road transport
 * certificate number, dictionary-coded vehicle type, plate colour and energy type, plus four
 * certificate photos, two of which belong to a trailer. onCreate loads the saved record through
 * getData, which fills the form and then turns each stored dictionary key into display text
 * through setValue. The pickers, the photo chain (selectImg, then compression, then upload) and
 * the custom plate keyboards write into shared fields such as carType, plateType and imgTravelZ.
 * update() reads those fields to build the save request. The photo chain needs currentView set
 * before selectImg, so upload knows which slot the returned link fills.
 */
package com.evravik.huoyuanbao.ui.me;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.bean.NetUploadFile;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.ui.me.entity.NetCarInfo;
import com.evravik.huoyuanbao.ui.me.entity.NetCarSort;
import com.evravik.huoyuanbao.util.DataUtil;
import com.evravik.huoyuanbao.util.KeyboardUtil;
import com.evravik.huoyuanbao.util.PicSelectUtils;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lxj.xpopupext.listener.CommonPickerListener;
import com.lxj.xpopupext.popup.CommonPickerPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Extends BaseActivity, which supplies the mContext, getContext() and getActivity() used below as
 * the context for toasts, popups and dialog callbacks.
 */
public class MyCarInfoActivity extends BaseActivity {


    /**
     * Root layout; onViewClicked listens on it and on llContent so a tap on empty space closes the
     * custom plate keyboards.
     */
    @BindView(R.id.rl_content)
    ConstraintLayout RlContent;
    /**
     * Vehicle plate input, filled by the custom keyboard that BindComponentEvent opens in place of
     * the system one.
     */
    @BindView(R.id.my_car_plate)
    EditText myCarPlate;
    @BindView(R.id.my_car_plate_title_gua)
    TextView myCarPlateGuaTitle;
    @BindView(R.id.my_car_plate_type_title_gua)
    TextView myPlateTypeGuaTitle;
    /**
     * Trailer plate input, shown only when ifShowGua finds a trailer vehicle type. It keeps its
     * text when hidden.
     */
    @BindView(R.id.my_car_plate_gua)
    EditText myCarPlateGua;
    @BindView(R.id.my_car_length)
    EditText myCarLength;
    @BindView(R.id.my_car_weight)
    EditText myCarWeight;
    @BindView(R.id.my_car_transport_id)
    EditText myCarTransportId;
    @BindView(R.id.my_car_transport_manage_id)
    EditText myCarTransportManageId;
    @BindView(R.id.my_car_transport_tietle_gua)
    TextView myCarTransportGuaTitle;
    @BindView(R.id.my_car_travel_z_tietle_gua)
    TextView myCarTravelZGuaTitle;
    @BindView(R.id.my_img_transport)
    ImageView myImgTransport;
    @BindView(R.id.my_img_transport_gua)
    ImageView myImgTransportGua;
    @BindView(R.id.my_img_travel_z)
    ImageView myImgTravelZ;
    @BindView(R.id.my_img_travel_z_gua)
    ImageView myImgTravelZGua;
    @BindView(R.id.my_car_submiut)
    Button myCarSubmiut;
    @BindView(R.id.my_car_type)
    TextView myCarType;
    @BindView(R.id.my_plate_type_gua)
    TextView myPlateTypeGua;
    @BindView(R.id.my_plate_type)
    TextView myPlateType;
    @BindView(R.id.my_power_type)
    TextView myPowerType;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Custom keyboard of the main plate field. It stays null until that field is first touched and
     * is rebuilt on every touch, so onKeyDown and closeKeyboard check for null first.
     */
    private KeyboardUtil keyboardUtil;
    private KeyboardUtil keyboardUtilGua;


    /**
     * Server links of the four certificate photos, not local paths. Each is set from the loaded
     * record or from an upload response. A non-empty link makes a tap on its slot open the viewer
     * instead of the picker, and update() sends these links.
     */
    private String imgTransport;
    private String imgTransportGua;
    private String imgTravelZ;
    private String imgTravelZGua;

    /**
     * Dictionary keys of the chosen options; the matching TextViews hold only display text.
     * carType also decides, through DataUtil.checkIfGua, whether trailer inputs are shown and
     * required.
     */
    private String carType;
    private String plateType;
    private String plateTypeGua;
    private String energyType;
    /**
     * Record from the last detail response. It stays null until that response arrives, or when the
     * response has no data; update() then sends no id.
     */
    private NetCarInfo.DataDTO mCarInfo;
    /**
     * Image viewer most recently opened from a photo slot; MyOnClickListener dismisses it.
     */
    BasePopupView basePopupView;

    /**
     * Builds the intent on the application context, so a caller needs no Activity of its own;
     * every launch loads its data fresh from the server.
     */
    public static void start() {
        Intent intent = new Intent(App.sApplication, MyCarInfoActivity.class);
        ActivityUtils.startActivity(intent);
    }

    // 1 审核中 3 已通过
    private int examineStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car);
        // Binding must run before getData and BindComponentEvent, since both use the bound views.
        ButterKnife.bind(this);
        // The detail request is asynchronous, so the touch listeners are in place before data
        // arrives. Values typed before the response lands are overwritten by it when the record is
        // non-null.
        getData();
        BindComponentEvent();
    }


    /**
     * Swaps the system soft keyboard for the custom plate keyboard on both plate fields. Each
     * touch event on a field builds a new KeyboardUtil for it. That keeps keyboardUtil or
     * keyboardUtilGua tied to the field last touched.
     */
    private void BindComponentEvent() {

        myCarPlate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardUtil = new KeyboardUtil(MyCarInfoActivity.this, myCarPlate);
                keyboardUtil.hideSoftInputMethod();//隐藏软件盘
                keyboardUtil.showKeyboard(); //显示自定义键盘
                // Returning false lets the EditText still handle the touch, so focus and cursor
                // placement happen as usual.
                return false;
            }
        });


        myCarPlateGua.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                keyboardUtilGua = new KeyboardUtil(MyCarInfoActivity.this, myCarPlateGua);
                keyboardUtilGua.hideSoftInputMethod();//隐藏软件盘
                keyboardUtilGua.showKeyboard(); //显示自定义键盘
                return false;
            }
        });

    }

    /**
     * 返回键：自定义键盘显示时先收起键盘，否则关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The main plate keyboard is checked first, so with both open a Back press closes only
        // that one. Back finishes the screen only when neither keyboard is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardUtil != null && (keyboardUtil.isShow())) {
                keyboardUtil.hideKeyboard();
            } else if (keyboardUtilGua != null && (keyboardUtilGua.isShow())) {
                keyboardUtilGua.hideKeyboard();
            } else {
                finish();
            }
        }
        return false;
    }

    /**
     * Loads the saved vehicle and copies it into the form. A response with no data returns early,
     * leaving the form as the layout built it and mCarInfo null.
     */
    private void getData() {
        OkGo.<NetCarInfo>get("https://api.freight.example/api/driver/mobile/driver/vehicle/detail")
                .execute(new DialogJsonCallBack<NetCarInfo>() {

                    @Override
                    public void onSuccess(Response<NetCarInfo> response) {
                        NetCarInfo netCarInfo = response.body();
                        mCarInfo = netCarInfo.getData();
                        if (mCarInfo == null) {
                            return;
                        }
                        myCarPlate.setText(mCarInfo.getVehicleNumber());
                        // Runs with the stored type so the trailer inputs are shown or hidden to
                        // match the record before their values are filled.
                        ifShowGua(mCarInfo.getVehicleType());
                        myCarPlateGua.setText(mCarInfo.getTrailerVehiclePlateNumber());
                        myCarLength.setText(mCarInfo.getVehicleLength());
                        myCarWeight.setText(mCarInfo.getGrossMass());
                        myCarTransportId.setText(mCarInfo.getRoadTransportCertificateNumber());
                        // Kept in a field for update(), where 1 and 3 block saving and any other
                        // value lets the save go ahead. Statuses other than 1 and 3 keep the
                        // button's layout text.
                        examineStatus = mCarInfo.getExamineStatus();
                        if (examineStatus == 1) {
                            myCarSubmiut.setText("审核中");
                        }
                        if (examineStatus == 3) {
                            // 已通过但缺少挂车车牌时，允许重新提交
                            if (mCarInfo.getTrailerVehiclePlateNumber() == null || mCarInfo.getTrailerVehiclePlateNumber().equals("")) {
                                myCarSubmiut.setText("完善信息提交");
                                examineStatus = 0;
                            } else myCarSubmiut.setText("审核通过");
                        }
                        // Stored links are kept as they are and sent back by update() unless an
                        // upload replaces them. Glide runs only for non-empty links, so a missing
                        // photo leaves the ImageView as it was.
                        imgTravelZ = mCarInfo.getDrivingLicenseFront();
                        imgTransport = mCarInfo.getRoadTransportCertificateFront();
                        imgTravelZGua = mCarInfo.getTrailerDrivingLicenseFront();
                        imgTransportGua = mCarInfo.getTrailerRoadTransportCertificateFront();

                        if (ObjectUtils.isNotEmpty(imgTravelZ)) {
                            Glide.with(App.sApplication).load(imgTravelZ).into(myImgTravelZ);
                        }
                        if (ObjectUtils.isNotEmpty(imgTransport)) {
                            Glide.with(App.sApplication).load(imgTransport).into(myImgTransport);
                        }
                        if (ObjectUtils.isNotEmpty(imgTravelZGua)) {
                            Glide.with(App.sApplication).load(imgTravelZGua).into(myImgTravelZGua);
                        }
                        if (ObjectUtils.isNotEmpty(imgTransportGua)) {
                            Glide.with(App.sApplication).load(imgTransportGua).into(myImgTransportGua);
                        }


                        // Each selector TextView is cleared before its lookup. A key with no
                        // dictionary match, or a failed lookup, then leaves it blank rather than
                        // showing layout text.
                        myCarType.setText("");
                        carType = mCarInfo.getVehicleType();
                        myPlateType.setText("");
                        plateType = mCarInfo.getVehiclePlateColorCode();
                        plateTypeGua = mCarInfo.getTrailerVehiclePlateColorCode();
                        myPowerType.setText("");
                        energyType = mCarInfo.getVehicleEnergyType();
                        // Four lookups run in parallel, and each writes only its own TextView.
                        // Both plate colours, the vehicle's and the trailer's, are resolved
                        // against the same vehicle_color dictionary.
                        setValue("vehicle_type", carType, myCarType);
                        setValue("vehicle_color", plateType, myPlateType);
                        setValue("vehicle_energy_type", energyType, myPowerType);
                        setValue("vehicle_color", plateTypeGua, myPlateTypeGua);
                    }


                });
    }

    /**
     * Fetches the dictionary named by code and writes into textView the display value of the first
     * entry whose key equals key. IF_NONE_CACHE_REQUEST serves a cached response for that code
     * when OkGo has one and only goes to the network otherwise. StringUtils.equals treats two
     * nulls as equal, so a null key matches an entry whose dictKey is null. For example, key "2"
     * against entries (1, A), (2, B) sets B and stops scanning. With an empty list or no match,
     * textView keeps its text.
     */
    private void setValue(String code, String key, TextView textView) {
        OkGo.<NetCarSort>get("https://api.freight.example/api/system/dict-biz/dictionary")
                .params("code", code)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .execute(new JsonCallback<NetCarSort>() {
                    @Override
                    public void onSuccess(Response<NetCarSort> response) {
                        NetCarSort netCarSort = response.body();
                        List<NetCarSort.DataDTO> data = netCarSort.getData();
                        if (ObjectUtils.isEmpty(data)) {
                            return;
                        }
                        for (NetCarSort.DataDTO d : data) {
                            if (StringUtils.equals(key, d.getDictKey())) {
                                textView.setText(d.getDictValue());
                                break;
                            }
                        }

                    }

                });
    }

    /**
     * Hides whichever custom keyboards exist; a null one means its field was never touched.
     */
    private void closeKeyboard() {
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
        if (keyboardUtilGua != null) {
            keyboardUtilGua.hideKeyboard();
        }
    }

    /**
     * Every click first hides both custom keyboards, so a picker, viewer or toast never opens
     * under a plate keyboard.
     */
    @OnClick({R.id.my_car_type, R.id.my_car_submiut, R.id.my_plate_type, R.id.my_plate_type_gua, R.id.my_power_type, R.id.my_img_transport, R.id.my_img_transport_gua, R.id.my_img_travel_z, R.id.my_img_travel_z_gua, R.id.ll_content, R.id.rl_content})
    public void onViewClicked(View view) {
        closeKeyboard();
        switch (view.getId()) {
            case R.id.ll_content:
            case R.id.rl_content:
                closeKeyboard();
                break;
            case R.id.my_car_submiut:

                // Checks run in a fixed order and stop at the first failure, so only one toast
                // shows per tap. Length, weight, transport certificate number and energy type are
                // not checked here and may be sent empty.
                if (ObjectUtils.isEmpty(carType)) {
                    ToastUtil.show(this, "请选择车辆类型！");
                    return;
                }
                if (ObjectUtils.isEmpty(plateType)) {
                    ToastUtil.show(this, "请选择车牌类型！");
                    return;
                }

                if (!DataUtil.checkNotNull(myCarPlate.getText().toString().trim())) {
                    ToastUtil.show(this, "请输入车牌号码！");
                    return;
                }
                // The trailer plate number, trailer plate colour and trailer photos are required
                // only when checkIfGua(carType) is true, as only then are their inputs shown.
                if (!DataUtil.checkNotNull(myCarPlateGua.getText().toString().trim()) && DataUtil.checkIfGua(carType)) {
                    ToastUtil.show(this, "请输入挂车牌号码！");
                    return;
                }
                if (ObjectUtils.isEmpty(plateTypeGua) && DataUtil.checkIfGua(carType)) {
                    ToastUtil.show(this, "请选择挂车牌颜色！");
                    return;
                }
                // The check looks at the stored links, not the ImageViews. A photo counts only
                // once the loaded record carried a link or an upload returned one.
                if (!DataUtil.checkNotNull(imgTravelZ)) {
                    ToastUtil.show(this, "上传行驶证正本！");
                    return;
                }
                if (!DataUtil.checkNotNull(imgTransport)) {
                    ToastUtil.show(this, "上传道路运输证！");
                    return;
                }
                if (!DataUtil.checkNotNull(imgTravelZGua) && DataUtil.checkIfGua(carType)) {
                    ToastUtil.show(this, "上传挂车行驶证正本！");
                    return;
                }
                if (!DataUtil.checkNotNull(imgTransportGua) && DataUtil.checkIfGua(carType)) {
                    ToastUtil.show(this, "上传挂车道路运输证！");
                    return;
                }

                // Validation runs before update() looks at examineStatus, so an under-review
                // record still shows any validation toast first.
                update();
                break;
            case R.id.my_car_type:
                initCarType();
                break;
            case R.id.my_img_transport:
                // currentView must be set before selectImg, because upload reads it when the
                // asynchronous upload finishes to choose which link field and ImageView to fill.
                currentView = R.id.my_img_transport;
                if (TextUtils.isEmpty(imgTransport)) {
                    selectImg();
                } else {
                    // With a photo already present, a tap opens a full-screen viewer instead. A
                    // long press inside it starts selectImg and closes the viewer, and that is how
                    // an existing photo is replaced.
                    ToastUtil.showBottom(this, "长按更换图片");
                    basePopupView = new XPopup.Builder(getContext())
                            .asImageViewer(myImgTransport, imgTransport, false, Color.parseColor("#000000"), 0, 0, false, Color.parseColor("#000000"), new SmartGlideImageLoader(), new OnImageViewerLongPressListener() {
                                @Override
                                public void onLongPressed(BasePopupView basePopupView, int pos) {
                                    selectImg();
                                    basePopupView.dismiss();
                                }
                            }).show();
                }
                break;

            case R.id.my_img_transport_gua:
                // Same viewer-or-picker flow for the trailer's road transport photo, decided by
                // imgTransportGua.
                currentView = R.id.my_img_transport_gua;
                if (TextUtils.isEmpty(imgTransportGua)) {
                    selectImg();
                } else {
                    ToastUtil.showBottom(this, "长按更换图片");
                    basePopupView = new XPopup.Builder(getContext())
                            .asImageViewer(myImgTransportGua, imgTransportGua, false, Color.parseColor("#000000"), 0, 0, false, Color.parseColor("#000000"), new SmartGlideImageLoader(), new OnImageViewerLongPressListener() {
                                @Override
                                public void onLongPressed(BasePopupView basePopupView, int pos) {
                                    selectImg();
                                    basePopupView.dismiss();
                                }
                            }).show();
                }
                break;
            case R.id.my_img_travel_z:
                // Same flow for the driving licence photo, decided by imgTravelZ.
                currentView = R.id.my_img_travel_z;
                if (TextUtils.isEmpty(imgTravelZ)) {
                    selectImg();
                } else {
                    ToastUtil.showBottom(this, "长按更换图片");
                    basePopupView = new XPopup.Builder(getContext())
                            .asImageViewer(myImgTravelZ, imgTravelZ, false, Color.parseColor("#000000"), 0, 0, false, Color.parseColor("#000000"), new SmartGlideImageLoader(), new OnImageViewerLongPressListener() {
                                @Override
                                public void onLongPressed(BasePopupView basePopupView, int pos) {
                                    selectImg();
                                    basePopupView.dismiss();
                                }
                            }).show();
                }
                break;
            case R.id.my_img_travel_z_gua:
                // Same flow for the trailer's driving licence photo, decided by imgTravelZGua.
                currentView = R.id.my_img_travel_z_gua;
                if (TextUtils.isEmpty(imgTravelZGua)) {
                    selectImg();
                } else {
                    ToastUtil.showBottom(this, "长按更换图片");
                    basePopupView = new XPopup.Builder(getContext())
                            .asImageViewer(myImgTravelZGua, imgTravelZGua, false, Color.parseColor("#000000"), 0, 0, false, Color.parseColor("#000000"), new SmartGlideImageLoader(), new OnImageViewerLongPressListener() {
                                @Override
                                public void onLongPressed(BasePopupView basePopupView, int pos) {
                                    selectImg();
                                    basePopupView.dismiss();
                                }
                            }).show();
                }
                break;
            case R.id.my_plate_type:
                // Argument 0 targets the vehicle's plate colour and 1 the trailer's. initPlateType
                // writes neither field for any other value.
                initPlateType(0);
                break;
            case R.id.my_plate_type_gua:
                initPlateType(1);
                break;
            case R.id.my_power_type:
                initPowerType();
                break;
        }
    }

    /**
     * Sends the whole form as one JSON body. Status 1 or 3 stops here with a toast. 0, which
     * getData sets for an approved record without a trailer plate, proceeds, as does any other
     * value.
     */
    private void update() {
        if (examineStatus == 1) {
            ToastUtil.showCenter(mContext, "审核中,请稍后");
            return;
        } else if (examineStatus == 3) {
            ToastUtil.showCenter(mContext, "已审核通过");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // With no record loaded the value is null. org.json's put removes the key for a null
            // value, so the body then carries no id field.
            jsonObject.put("id", mCarInfo == null ? null : mCarInfo.getId());
            jsonObject.put("vehicleType", carType);
            jsonObject.put("vehiclePlateColorCode", plateType);
            // Trailer plate colour and number are sent whatever checkIfGua returns, holding
            // whatever was loaded or typed; only the two trailer photos below depend on it.
            jsonObject.put("trailerVehiclePlateColorCode", plateTypeGua);
            jsonObject.put("vehicleNumber", myCarPlate.getText().toString().trim());
            jsonObject.put("trailerVehiclePlateNumber", myCarPlateGua.getText().toString().trim());
            jsonObject.put("vehicleLength", myCarLength.getText().toString().trim());
            jsonObject.put("grossMass", myCarWeight.getText().toString().trim());
            jsonObject.put("vehicleEnergyType", energyType);
            jsonObject.put("roadTransportCertificateNumber", myCarTransportId.getText().toString().trim());
            jsonObject.put("drivingLicenseFront", imgTravelZ);
            jsonObject.put("roadTransportCertificateFront", imgTransport);
            if (DataUtil.checkIfGua(carType)) {
                jsonObject.put("trailerDrivingLicenseFront", imgTravelZGua);
                jsonObject.put("trailerRoadTransportCertificateFront", imgTransportGua);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        OkGo.<NetBaseReq2>post("https://api.freight.example/api/driver/mobile/driver/vehicle/save")
                .upJson(jsonObject)
                .execute(new DialogJsonCallBack<NetBaseReq2>() {

                    @Override
                    public void onSuccess(Response<NetBaseReq2> response) {
                        NetBaseReq2 data = response.body();
                        String msg = data.getMsg();
                        // Success closes the screen; failure keeps it open and toasts the server's
                        // message.
                        if (data.isSuccess()) {
                            finish();
                        } else {
                            ToastUtil.toast(MyCarInfoActivity.this, msg);
                        }
                    }

                });
    }


    /**
     * Opens the Matisse picker for one image, with in-app camera capture through the provider
     * authority built from the package name plus ".fileprovider". PicSelectUtils supplies the
     * request code and hands the chosen paths to onSuccess. An empty list ends the flow there.
     */
    private void selectImg() {
        PicSelectUtils.start(new PicSelectUtils.CallBack() {
            @Override
            public void before(Matisse matisse, int requestCode) {
                matisse.choose(MimeType.ofImage())
                        .countable(false)
                        .maxSelectable(1)
                        .capture(true).captureStrategy(new CaptureStrategy(false, AppUtils.getAppPackageName() + ".fileprovider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.5f)
                        .imageEngine(new GlideEngine())
                        .forResult(requestCode);
            }

            @Override
            public void onSuccess(List<String> photos) {
                if (ObjectUtils.isEmpty(photos)) {
                    return;
                }
                compression(photos);
            }
        });
    }

    /**
     * Compresses the chosen images with Luban into the app's private files directory.
     * ignoreBy(500) passes files under Luban's 500 KB threshold through uncompressed. The filter
     * skips compression for empty paths and GIFs. onSuccess fires once per result file, each
     * starting its own upload; maxSelectable(1) makes that a single upload.
     */
    private void compression(final List<String> photos) {
        Luban.with(this)
                .load(photos)
                .ignoreBy(500)
                .setTargetDir(getFilesDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed copy is uploaded, and its local path later becomes the
                        // preview source.
                        upload(file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩失败时上传原图
                        upload(photos.get(0));

                    }

                })
                .launch();
    }

    /**
     * Posts the file under the form field "file" and keeps the link from the response. The preview
     * is loaded from the local path, so the image shows without downloading it again, while the
     * link is what update() sends. A response without data or with an empty link leaves both the
     * field and the ImageView unchanged.
     */
    private void upload(final String path) {
        OkGo.<NetUploadFile>post("https://api.freight.example/api/resource/oss/endpoint/put-file")
                .params("file", new File(path))
                .execute(new DialogJsonCallBack<NetUploadFile>(getContext()) {


                    @Override
                    public void onSuccess(Response<NetUploadFile> response) {
                        NetUploadFile netUploadFile = response.body();
                        NetUploadFile.DataDTO data = netUploadFile.getData();
                        if (data == null) {
                            return;
                        }
                        String link = data.getLink();
                        if (ObjectUtils.isEmpty(link)) {
                            return;
                        }
                        // currentView is read when the response arrives. An id other than the four
                        // photo views matches no case, and the link is then dropped.
                        switch (currentView) {
                            case R.id.my_img_travel_z:
                                imgTravelZ = link;
                                Glide.with(App.sApplication).load(path).into(myImgTravelZ);
                                break;
                            case R.id.my_img_travel_z_gua:
                                imgTravelZGua = link;
                                Glide.with(App.sApplication).load(path).into(myImgTravelZGua);
                                break;
                            case R.id.my_img_transport:
                                Glide.with(App.sApplication).load(path).into(myImgTransport);
                                imgTransport = link;
                                break;
                            case R.id.my_img_transport_gua:
                                Glide.with(App.sApplication).load(path).into(myImgTransportGua);
                                imgTransportGua = link;
                                break;
                        }
                    }

                });
    }

    /**
     * View id of the photo slot whose image is being chosen; 0 until a photo slot is first tapped.
     */
    private int currentView;

    /**
     * Fetches the vehicle_color dictionary on every call, with no cache mode set as setValue has,
     * and shows a wheel picker of its display values. The label list is built in dictionary order,
     * so a picked index maps back to its key. For example, index 2 of entries (A, B, C) stores the
     * third entry's key and shows C.
     */
    private void initPlateType(int from) {
        KeyboardUtils.hideSoftInput(getActivity());
        OkGo.<NetCarSort>get("https://api.freight.example/api/system/dict-biz/dictionary")
                .params("code", "vehicle_color")
                .execute(new DialogJsonCallBack<NetCarSort>(getActivity()) {

                    @Override
                    public void onSuccess(Response<NetCarSort> response) {
                        NetCarSort netCarSort = response.body();
                        List<NetCarSort.DataDTO> list = netCarSort.getData();
                        if (ObjectUtils.isEmpty(list)) {
                            return;
                        }
                        List<String> mOptionsItems = new ArrayList<>();
                        for (NetCarSort.DataDTO data : list) {
                            mOptionsItems.add(data.getDictValue());
                        }
                        // The popup ignores outside touches and Back, so it closes only through
                        // the picker's own controls. isDestroyOnDismiss builds it afresh on each
                        // call.
                        new XPopup.Builder(MyCarInfoActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true)
                                .autoFocusEditText(false).asCustom(new CommonPickerPopup(MyCarInfoActivity.this).setPickerData(mOptionsItems).setCurrentItem(1).setItemsVisibleCount(20)
                                        .setCommonPickerListener(new CommonPickerListener() {
                                            @Override
                                            public void onItemSelected(int index, String item) {
                                                if (from == 0) {
                                                    plateType = list.get(index).getDictKey();
                                                    myPlateType.setText(mOptionsItems.get(index));
                                                }
                                                if (from == 1) {
                                                    plateTypeGua = list.get(index).getDictKey();
                                                    myPlateTypeGua.setText(mOptionsItems.get(index));
                                                }

                                            }
                                        })).show();

                    }

                });
    }

    /**
     * Same fetch-and-pick flow as initPlateType for the vehicle_type dictionary. A choice also
     * calls ifShowGua, so picking a trailer type shows the trailer inputs. Picking another type
     * hides them without clearing their values.
     */
    private void initCarType() {
        KeyboardUtils.hideSoftInput(getActivity());
        OkGo.<NetCarSort>get("https://api.freight.example/api/system/dict-biz/dictionary")
                .params("code", "vehicle_type")
                .execute(new DialogJsonCallBack<NetCarSort>(getActivity()) {

                    @Override
                    public void onSuccess(Response<NetCarSort> response) {
                        NetCarSort netCarSort = response.body();
                        List<NetCarSort.DataDTO> list = netCarSort.getData();
                        if (ObjectUtils.isEmpty(list)) {
                            return;
                        }
                        List<String> mOptionsItems = new ArrayList<>();
                        for (NetCarSort.DataDTO data : list) {
                            mOptionsItems.add(data.getDictValue());
                        }
                        new XPopup.Builder(MyCarInfoActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true)
                                .autoFocusEditText(false).asCustom(new CommonPickerPopup(MyCarInfoActivity.this).setPickerData(mOptionsItems).setCurrentItem(1).setItemsVisibleCount(20)
                                        .setCommonPickerListener(new CommonPickerListener() {
                                            @Override
                                            public void onItemSelected(int index, String item) {

                                                carType = list.get(index).getDictKey();
                                                myCarType.setText(mOptionsItems.get(index));
                                                ifShowGua(carType);

                                            }
                                        })).show();

                    }

                });
    }

    /**
     * Shows or hides all eight trailer views together according to DataUtil.checkIfGua; GONE also
     * frees their layout space. Hidden inputs keep their text, and the trailer links keep their
     * values.
     */
    private void ifShowGua(String carType) {
        if (DataUtil.checkIfGua(carType)) {
            myPlateTypeGua.setVisibility(View.VISIBLE);
            myCarPlateGua.setVisibility(View.VISIBLE);
            myPlateTypeGuaTitle.setVisibility(View.VISIBLE);

            myCarPlateGuaTitle.setVisibility(View.VISIBLE);
            myCarTransportGuaTitle.setVisibility(View.VISIBLE);
            myCarTravelZGuaTitle.setVisibility(View.VISIBLE);

            myImgTravelZGua.setVisibility(View.VISIBLE);
            myImgTransportGua.setVisibility(View.VISIBLE);

        } else {
            myPlateTypeGua.setVisibility(View.GONE);
            myCarPlateGua.setVisibility(View.GONE);
            myPlateTypeGuaTitle.setVisibility(View.GONE);

            myCarPlateGuaTitle.setVisibility(View.GONE);
            myCarTransportGuaTitle.setVisibility(View.GONE);
            myCarTravelZGuaTitle.setVisibility(View.GONE);

            myImgTravelZGua.setVisibility(View.GONE);
            myImgTransportGua.setVisibility(View.GONE);
        }

    }

    /**
     * Same fetch-and-pick flow for the vehicle_energy_type dictionary, storing the chosen key in
     * energyType and its label in myPowerType.
     */
    private void initPowerType() {
        KeyboardUtils.hideSoftInput(getActivity());
        OkGo.<NetCarSort>get("https://api.freight.example/api/system/dict-biz/dictionary")
                .params("code", "vehicle_energy_type")
                .execute(new DialogJsonCallBack<NetCarSort>(getActivity()) {

                    @Override
                    public void onSuccess(Response<NetCarSort> response) {
                        NetCarSort netCarSort = response.body();
                        List<NetCarSort.DataDTO> list = netCarSort.getData();
                        if (ObjectUtils.isEmpty(list)) {
                            return;
                        }
                        List<String> mOptionsItems = new ArrayList<>();
                        for (NetCarSort.DataDTO data : list) {
                            mOptionsItems.add(data.getDictValue());
                        }
                        new XPopup.Builder(MyCarInfoActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true)
                                .autoFocusEditText(false).asCustom(new CommonPickerPopup(MyCarInfoActivity.this).setPickerData(mOptionsItems).setCurrentItem(1).setItemsVisibleCount(20)
                                        .setCommonPickerListener(new CommonPickerListener() {
                                            @Override
                                            public void onItemSelected(int index, String item) {
                                                energyType = list.get(index).getDictKey();
                                                myPowerType.setText(mOptionsItems.get(index));

                                            }
                                        })).show();

                    }

                });
    }

    /**
     * Repeats the long-press replace step as a click: it reopens the picker, then dismisses
     * basePopupView, which must already hold a popup when the click happens.
     */
    private class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            selectImg();
            basePopupView.dismiss();
        }
    }
}
