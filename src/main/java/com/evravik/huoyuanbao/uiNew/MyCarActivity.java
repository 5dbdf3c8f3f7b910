/*
 * Lets a driver register a new vehicle or edit an existing one by choosing a vehicle type and
 * plate colours, typing plate numbers and photographing documents, then posting everything as
 * JSON. With tag 1 or 5, initData calls getData, which fills the form from the server and resolves
 * dictionary keys to labels through setValue. A photo tap runs onSelectPhoto, then selectImg,
 * CameraActivity, onActivityResult, compression and upload. The shared field currentView decides
 * which image field receives the uploaded link. The commit button checks the collected fields in a
 * fixed order and then calls update or addCar, both of which refuse while examineStatus is 1 or 3.
 */
package com.evravik.huoyuanbao.uiNew;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.bean.NetUploadFile;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.ui.me.entity.NetCarInfo;
import com.evravik.huoyuanbao.ui.me.entity.NetCarSort;
import com.evravik.huoyuanbao.uiNew.camera.CameraActivity;
import com.evravik.huoyuanbao.util.DataUtil;
import com.evravik.huoyuanbao.util.KeyboardUtil;
import com.evravik.huoyuanbao.util.StringUtil;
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
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MyCarActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_diver)
    ImageView ivDiver;
    @BindView(R.id.tv_diver)
    TextView tvDiver;
    @BindView(R.id.iv_transport)
    ImageView ivTransport;
    @BindView(R.id.tv_transport)
    TextView tvTransport;
    @BindView(R.id.iv_gua_diver)
    ImageView ivGuaDiver;
    @BindView(R.id.tv_gua_diver)
    TextView tvGuaDiver;
    @BindView(R.id.iv_gua_transport)
    ImageView ivGuaTransport;
    @BindView(R.id.tv_gua_transport)
    TextView tvGuaTransport;
    /**
     * The plate number is typed through the custom keyboard set up in BindComponentEvent; the
     * value is read as trimmed text at commit time.
     */
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * The JSON body sends this as trailerVehiclePlateNumber; it is laid out inside llGua, which
     * ifShowGua shows or hides.
     */
    @BindView(R.id.et_gua_code)
    EditText etGuaCode;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.iv_statement_diver)
    ImageView ivStatementDiver;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.ll_gua)
    LinearLayout llGua;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_statement_photo)
    LinearLayout llStatementPhoto;
    @BindView(R.id.tv_gua_color)
    TextView tvGuaColor;
    @BindView(R.id.ll_gua_photo)
    LinearLayout llGuaPhoto;

    /**
     * Stays 0 for a new vehicle until getData copies the server value. 1 and 3 make update and
     * addCar show a toast and send nothing; 2 sends commit to update.
     */
    private   int examineStatus = 0;    //1：审核中 3：审核通过

    /**
     * Holds the dictKey picked from the vehicle_type dictionary, not the label shown in tvType.
     * DataUtil.checkIfGua(carType) decides which trailer checks and JSON keys apply.
     */
    private String carType;//车辆类型
    /**
     * Holds the dictKey from the vehicle_color dictionary; tvColor shows the matching dictValue.
     */
    private String plateType;//车牌颜色
    private String plateTypeGua;//挂车车牌颜色
    private String energyType;//车辆能源类型
    /**
     * Each image field holds either the link returned by the upload endpoint or the URL loaded by
     * getData. The commit checks and the JSON body read these strings, not the ImageViews.
     */
    private String imgTravelZ;//行驶证正本
    private String imgTravelZGua;//行驶证正本(挂）
    private String imgTransport;//道路运输证
    private String imgTransportGua;//道路运输证(挂）
    private String imgStatement;//车辆代理委托声明
    /**
     * Both helpers are created anew on every touch of their EditText. onKeyDown and closeKeyboard
     * reach only the latest instance, and only after the first touch, so they null-check it.
     */
    private KeyboardUtil keyboardUtil;
    private KeyboardUtil keyboardUtilGua;
    /**
     * Glide listeners set these flags. onSelectPhoto opens the full-screen viewer only when the
     * link is non-empty and the flag is true, so a slot whose image failed to render goes straight
     * to the camera.
     */
    private boolean imgTravelZLoadSuccess;
    private boolean imgTransportLoadSuccess;
    private boolean imgTravelZGuaLoadSuccess;
    private boolean imgTransportGuaLoadSuccess;
    private boolean imgStatementLoadSuccess;
    /**
     * Holds the R.id of the photo slot tapped most recently. selectImg reads it to choose the
     * camera type, and the upload callback reads it when the response arrives to pick the field to
     * fill.
     */
    private int currentView;


    /**
     * 1 or 5 makes initData load the vehicle by carId and makes commit call update instead of
     * addCar.
     */
    private int tag = 0;    //1或5：加载已有车辆并修改

    /**
     * Null for a new vehicle. In that case put("id", null) on the JSONObject removes the key, so
     * no "id" is sent.
     */
    private NetCarInfo.DataDTO mCarInfo;

    /**
     * initData overwrites the empty default with getStringExtra, which returns null when the
     * no-argument start() was used. getData, the only reader, runs just for tag 1 or 5.
     */
    private String carId = "";

    /**
     * Starts the screen with no extras, so tag reads as 0: no detail request, and commit goes to
     * addCar unless examineStatus is 2.
     */
    public static void start() {
        ActivityUtils.startActivity(new Intent(App.sApplication, MyCarActivity.class));
    }

    /**
     * Pass tag 1 or 5 with the vehicle's id to open the screen pre-filled for editing; any other
     * tag behaves like the no-argument start.
     */
    public static void start(int tag, String carId) {
        Intent intent = new Intent(App.sApplication, MyCarActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("carId", carId);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的车辆");
        // A missing extra reads as 0, the add-new mode.
        tag = getIntent().getIntExtra("tag", 0);
        carId = getIntent().getStringExtra("carId");
        if (tag == 1 || tag == 5) {
            getData();
        }
    }

    /**
     * Each touch builds a fresh KeyboardUtil for the touched field, hides the system input method
     * and shows the custom keyboard. Returning false lets the EditText still handle the touch, so
     * focus and cursor placement work as usual.
     */
    @Override
    protected void BindComponentEvent() {
        etCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardUtil = new KeyboardUtil(mContext, etCode);
                keyboardUtil.hideSoftInputMethod();
                keyboardUtil.showKeyboard();

                return false;
            }
        });

        etGuaCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardUtilGua = new KeyboardUtil(mContext, etGuaCode);
                keyboardUtilGua.hideSoftInputMethod();
                keyboardUtilGua.showKeyboard();

                return false;
            }
        });
    }

    /**
     * Back closes whichever custom keyboard is showing before it closes the screen. The first
     * check wins: if both report shown, only keyboardUtil is hidden on this press. The method
     * returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardUtil != null && keyboardUtil.isShow()) {
                keyboardUtil.hideKeyboard();
            } else if (keyboardUtilGua != null && keyboardUtilGua.isShow()) {
                keyboardUtilGua.hideKeyboard();
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_my_car_new;
    }

    /**
     * Every bound view funnels through here, and the keyboards are hidden first so the custom
     * keyboard does not stay over a picker, viewer or the camera.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_type, R.id.tv_color, R.id.iv_diver, R.id.iv_transport, R.id.iv_statement_diver, R.id.iv_gua_diver, R.id.iv_gua_transport, R.id.tv_gua_color})
    public void onClick(View view) {
        //关闭键盘
        closeKeyboard();

        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_type:
                initCarType();
                break;
            case R.id.iv_diver:
                // Passes the current link and load flag by value, so onSelectPhoto sees the state
                // at tap time.
                onSelectPhoto(R.id.iv_diver, ivDiver, imgTravelZ, imgTravelZLoadSuccess);
                break;
            case R.id.iv_gua_diver:
                onSelectPhoto(R.id.iv_gua_diver, ivGuaDiver, imgTravelZGua, imgTravelZGuaLoadSuccess);
                break;
            case R.id.iv_gua_transport:
                onSelectPhoto(R.id.iv_gua_transport, ivGuaTransport, imgTransportGua, imgTransportGuaLoadSuccess);
                break;
            case R.id.iv_transport:
                onSelectPhoto(R.id.iv_transport, ivTransport, imgTransport, imgTransportLoadSuccess);
                break;
            case R.id.iv_statement_diver:
                onSelectPhoto(R.id.iv_statement_diver, ivStatementDiver, imgStatement, imgStatementLoadSuccess);
                break;
            case R.id.tv_color:
                initPlateType(0);
                break;
            case R.id.tv_gua_color:
                initPlateType(1);
                break;
            // The first failing check shows its toast and returns, so nothing is sent. For
            // example, with carType set but plateType empty, the toast asks for a plate colour and
            // the plate number is not checked yet.
            case R.id.tv_commit:
                if (ObjectUtils.isEmpty(carType)) {
                    ToastUtil.show(mContext, "请选择车辆类型！");
                    return;
                }

                if (ObjectUtils.isEmpty(plateType)) {
                    ToastUtil.show(mContext, "请选择车牌颜色！");
                    return;
                }

                if (!DataUtil.checkNotNull(etCode.getText().toString().trim())) {
                    ToastUtil.show(mContext, "请输入车牌号码！");
                    return;
                }
                // Trailer plate colour and number are required only when
                // DataUtil.checkIfGua(carType) is true. For other types the trailer fields may
                // stay empty and are still sent by update and addCar.
                if (DataUtil.checkIfGua(carType)) {
                    if (ObjectUtils.isEmpty(plateTypeGua)) {
                        ToastUtil.show(mContext, "请选择挂车车牌颜色！");
                        return;
                    }
                    if (!DataUtil.checkNotNull(etGuaCode.getText().toString().trim())) {
                        ToastUtil.show(mContext, "请输入挂车车牌号码！");
                        return;
                    }
                }
                // These checks look only at the stored link strings, so a slot counts as filled
                // once upload has stored a link, even if the preview did not render. imgStatement
                // is not checked and may be sent empty.
                if (!DataUtil.checkNotNull(imgTravelZ)) {
                    ToastUtil.show(mContext, "上传行驶证正本！");
                    return;
                }

                if (!DataUtil.checkNotNull(imgTransport)) {
                    ToastUtil.show(mContext, "上传道路运输证！");
                    return;
                }
                //验证挂车
                if (DataUtil.checkIfGua(carType)) {
                    if (!DataUtil.checkNotNull(imgTravelZGua) && DataUtil.checkIfGua(carType)) {
                        ToastUtil.show(mContext, "上传挂车行驶证正本！");
                        return;
                    }
                    if (!DataUtil.checkNotNull(imgTransportGua) && DataUtil.checkIfGua(carType)) {
                        ToastUtil.show(mContext, "上传挂车道路运输证！");
                        return;
                    }
                }



                // Editing uses the edit endpoint through update; everything else uses save through
                // addCar. Both repeat the examineStatus 1 and 3 checks.
                if (examineStatus == 2 || tag == 5 || tag == 1) {
                    update();
                } else {
                    addCar();
                }

                break;
        }
    }

    /**
     * With a link and a rendered image, opens a full-screen viewer of that image; a long press
     * there reopens the camera through selectImg and dismisses the viewer. Otherwise it goes
     * straight to the camera. currentView is set first because selectImg and the later upload
     * callback read it.
     */
    private void onSelectPhoto(int viewId, ImageView imageView, String imgUrl, boolean success) {
        currentView = viewId;

        //判断是否有照片
        if (!TextUtils.isEmpty(imgUrl) && success) {
            ToastUtil.showBottom(this, "长按更换图片");
            // The viewer is kept in basePopupView, which MyOnClickListener dismisses.
            basePopupView = new XPopup.Builder(mContext).asImageViewer(imageView, imgUrl, false, Color.parseColor("#000000"), 0, 0, false, Color.parseColor("#000000"), new SmartGlideImageLoader(R.drawable.zhuang_photo), new OnImageViewerLongPressListener() {
                @Override
                public void onLongPressed(BasePopupView popupView, int position) {
                    selectImg();
                    popupView.dismiss();
                }
            }).show();
        } else {
            selectImg();
        }
    }

    /**
     * Fetches the vehicle_type dictionary and shows its dictValue labels in a picker that only a
     * selection closes. mOptionsItems is built in the same order as list, so a picker position
     * indexes both. An empty or missing list shows no picker.
     */
    private void initCarType() {
        OkGo.<NetCarSort>get("https://api.example/api/app-system/dict-biz/dictionary").params("code", "vehicle_type").execute(new DialogJsonCallBack<NetCarSort>(mContext) {

            @Override
            public void onSuccess(Response<NetCarSort> response) {
                NetCarSort body = response.body();
                List<NetCarSort.DataDTO> list = body.getData();
                if (ObjectUtils.isEmpty(list)) {
                    return;
                }
                List mOptionsItems = new ArrayList();
                for (NetCarSort.DataDTO dataDTO : list) {
                    mOptionsItems.add(dataDTO.getDictValue());
                }
                // setCurrentItem(1) starts the wheel on the second entry; outside touches and back
                // do not dismiss it.
                new XPopup.Builder(MyCarActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true)
                        .autoFocusEditText(false).asCustom(new CommonPickerPopup(MyCarActivity.this).setPickerData(mOptionsItems).setCurrentItem(1).setItemsVisibleCount(20).setCommonPickerListener(new CommonPickerListener() {
                    @Override
                    public void onItemSelected(int position, String data) {
                        // Position 2, for example, stores list.get(2).getDictKey() as carType and
                        // shows mOptionsItems.get(2) as the label.
                        carType = list.get(position).getDictKey();
                        tvType.setText((String) mOptionsItems.get(position));
                        // Showing or hiding the trailer rows right away keeps the form in step
                        // with the checks commit will run.
                        ifShowGua(carType);
                    }
                })).show();
            }
        });
    }

    /**
     * Same dictionary flow as initCarType, using vehicle_color. from 0 fills the main plate
     * colour, from 1 the trailer plate colour; any other value ignores the selection.
     */
    private void initPlateType(int from) {
        OkGo.<NetCarSort>get("https://api.example/api/app-system/dict-biz/dictionary").params("code", "vehicle_color").execute(new DialogJsonCallBack<NetCarSort>(mContext) {

            @Override
            public void onSuccess(Response<NetCarSort> response) {
                NetCarSort body = response.body();
                List<NetCarSort.DataDTO> list = body.getData();
                if (ObjectUtils.isEmpty(list)) {
                    return;
                }
                List mOptionsItems = new ArrayList();
                for (NetCarSort.DataDTO dataDTO : list) {
                    mOptionsItems.add(dataDTO.getDictValue());
                }
                new XPopup.Builder(MyCarActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true)
                        .autoFocusEditText(false).asCustom(new CommonPickerPopup(MyCarActivity.this).setPickerData(mOptionsItems).setCurrentItem(1).setItemsVisibleCount(20).setCommonPickerListener(new CommonPickerListener() {
                            @Override
                            public void onItemSelected(int position, String data) {
                                if (from == 0) {
                                    plateType = list.get(position).getDictKey();
                                    tvColor.setText((String) mOptionsItems.get(position));
                                }
                                if (from == 1) {
                                    plateTypeGua = list.get(position).getDictKey();
                                    tvGuaColor.setText((String) mOptionsItems.get(position));
                                }
                            }
                        })).show();
            }
        });
    }

    /**
     * An empty or null type returns early and leaves the trailer rows as they are. Both the type
     * picker and getData call this.
     */
    private void ifShowGua(String vehicleType) {
        if (StringUtil.isEmpty(vehicleType)) {
            return;
        }
        if (DataUtil.checkIfGua(vehicleType)) {
            llGua.setVisibility(View.VISIBLE);
            llGuaPhoto.setVisibility(View.VISIBLE);
        } else {
            llGua.setVisibility(View.GONE);
            llGuaPhoto.setVisibility(View.GONE);
        }
    }

    BasePopupView basePopupView;

    /**
     * Compresses with Luban into the app's private files directory; files under 500 KB are skipped
     * by ignoreBy(500), and the filter keeps empty paths and .gif files from being compressed.
     * onSuccess uploads the file Luban hands back. onError uploads photos.get(0), the original
     * path, which is the only photo because onActivityResult passes a one-element list.
     */
    private void compression(final List<String> photos) {
        Luban.with(this).load(photos).ignoreBy(500).setTargetDir(getFilesDir().getAbsolutePath()).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                upload(file.getPath());
            }

            @Override
            public void onError(Throwable e) {
                upload(photos.get(0));
            }
        }).launch();
    }

    /**
     * Opens the camera for currentView and dismisses basePopupView; basePopupView must already
     * hold a viewer.
     */
    private class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            selectImg();
            basePopupView.dismiss();
        }
    }

    /**
     * Posts the file as the multipart field "file". A response with null data or an empty link
     * returns without changing any slot. Otherwise the switch on currentView stores the link in
     * the matching field and shows the local path, not the link, through Glide, whose listener
     * records whether it rendered.
     */
    private void upload(final String path) {
        OkGo.<NetUploadFile>post("https://api.example/api/app-resource/oss/endpoint/put-file")
                .params("file", new File(path))
                .execute(new DialogJsonCallBack<NetUploadFile>(mContext) {
                    @Override
                    public void onSuccess(Response<NetUploadFile> response) {
                        NetUploadFile body = response.body();
                        NetUploadFile.DataDTO data = body.getData();
                        if (data == null) {
                            return;
                        }
                        String dataStr = data.getLink();
                        if (ObjectUtils.isEmpty(dataStr)) {
                            return;
                        }

                        switch (currentView) {
                            case R.id.iv_diver:
                                imgTravelZ = dataStr;
                                // Glide.with(App.sApplication) ties the request to the
                                // application's lifecycle, so it is not cancelled when this
                                // activity stops. The listener returns false so Glide still sets
                                // the image or error drawable on the view.
                                Glide.with(App.sApplication).load(path).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        imgTravelZLoadSuccess = false;
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        imgTravelZLoadSuccess = true;
                                        return false;
                                    }
                                }).into(ivDiver); // 要显示的ImageView
                                break;
                            case R.id.iv_transport:
                                Glide.with(App.sApplication).load(path).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        imgTransportLoadSuccess = false;
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        imgTransportLoadSuccess = true;
                                        return false;
                                    }
                                }).into(ivTransport); // 要显示的ImageView

                                imgTransport = dataStr;
                                break;
                            case R.id.iv_gua_diver:
                                imgTravelZGua = dataStr;
                                Glide.with(App.sApplication).load(path).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        imgTravelZGuaLoadSuccess = false;
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        imgTravelZGuaLoadSuccess = true;
                                        return false;
                                    }
                                }).into(ivGuaDiver); // 要显示的ImageView
                                break;
                            case R.id.iv_gua_transport:
                                Glide.with(App.sApplication).load(path).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        imgTransportGuaLoadSuccess = false;
                                        return true;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        imgTransportGuaLoadSuccess = true;
                                        return false;
                                    }
                                }).into(ivGuaTransport); // 要显示的ImageView

                                imgTransportGua = dataStr;
                                break;
                            case R.id.iv_statement_diver:
                                imgStatement = dataStr;
                                Glide.with(App.sApplication).load(path).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        imgStatementLoadSuccess = false;
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        imgStatementLoadSuccess = true;
                                        return false;
                                    }
                                }).into(ivStatementDiver); // 要显示的ImageView
                                break;
                        }
                    }
                });
    }

    /**
     * Tells CameraActivity which document it is capturing through the "type" extra. If currentView
     * matches no slot, no extra is added. Request code 200 must match the check in
     * onActivityResult.
     */
    private void selectImg() {
        Intent intent = new Intent(this, CameraActivity.class);
        switch (currentView) {
            case R.id.iv_diver:
                intent.putExtra("type", "car_license");
                break;
            case R.id.iv_transport:
                intent.putExtra("type", "road_trans_cert");
                break;
            case R.id.iv_gua_diver:
                intent.putExtra("type", "car_license_gua");
                break;
            case R.id.iv_gua_transport:
                intent.putExtra("type", "road_trans_cert_gua");
                break;
            case R.id.iv_statement_diver:
                intent.putExtra("type", "driver_statement");
                break;
        }
        startActivityForResult(intent, 200);
    }

    /**
     * Only a successful result for request 200 starts compression, and it relies on CameraActivity
     * putting the file path in the "imgPath" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            compression(Arrays.asList(data.getStringExtra("imgPath")));
        }
    }

    /**
     * Sends the form to the edit endpoint. Trailer photo links are added only when checkIfGua is
     * true, while trailer plate colour and number are always put. JSONObject.put with a null value
     * removes the key, so a null plateTypeGua or id is left out instead of sent as null.
     */
    private void update() {

        if (examineStatus == 1) {
            ToastUtil.showCenter(mContext, "审核中,请稍后");
            return;
        }
        if (examineStatus == 3) {
            ToastUtil.showCenter(mContext, "已审核通过");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("id", mCarInfo == null ? null : mCarInfo.getId());
            params.put("vehicleType", carType);
            params.put("vehiclePlateColorCode", plateType);
            params.put("trailerVehiclePlateColorCode", plateTypeGua);
            params.put("vehicleNumber", etCode.getText().toString().trim());
            params.put("trailerVehiclePlateNumber", etGuaCode.getText().toString().trim());
            params.put("drivingLicenseFront", imgTravelZ);
            params.put("roadTransportCertificateFront", imgTransport);
            if (DataUtil.checkIfGua(carType)) {
                params.put("trailerDrivingLicenseFront", imgTravelZGua);
                params.put("trailerRoadTransportCertificateFront", imgTransportGua);
            }
            params.put("entrustDeclare", imgStatement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success, isSuccess decides between closing the screen and showing the server's msg;
        // the form stays filled so the user can correct it and resend.
        OkGo.<NetBaseReq2>post("https://api.example/api/app-driver/mobile/driver/vehicle/edit").upJson(params).execute(new DialogJsonCallBack<NetBaseReq2>() {
                    @Override
                    public void onSuccess(Response<NetBaseReq2> response) {
                        NetBaseReq2 body = response.body();
                        String msg = body.getMsg();
                        if (body.isSuccess()) {
                            ToastUtil.showCenter(mContext, "提交成功");
                            finish();
                        } else {
                            ToastUtil.showCenter(mContext, msg);
                        }
                    }
                });
    }

    /**
     * Same checks and JSON body as update, posted to the save endpoint. mCarInfo is null when the
     * screen was opened with tag 0, so no "id" is sent.
     */
    private void addCar() {

        if (examineStatus == 1) {
            ToastUtil.showCenter(mContext, "审核中,请稍后");
            return;
        }
        if (examineStatus == 3) {
            ToastUtil.showCenter(mContext, "已审核通过");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("id", mCarInfo == null ? null : mCarInfo.getId());
            params.put("vehicleType", carType);
            params.put("vehiclePlateColorCode", plateType);
            params.put("trailerVehiclePlateColorCode", plateTypeGua);
            params.put("vehicleNumber", etCode.getText().toString().trim());
            params.put("trailerVehiclePlateNumber", etGuaCode.getText().toString().trim());
            params.put("drivingLicenseFront", imgTravelZ);
            params.put("roadTransportCertificateFront", imgTransport);
            if (DataUtil.checkIfGua(carType)) {
                params.put("trailerDrivingLicenseFront", imgTravelZGua);
                params.put("trailerRoadTransportCertificateFront", imgTransportGua);
            }
            params.put("entrustDeclare", imgStatement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<NetBaseReq2>post("https://api.example/api/app-driver/mobile/driver/vehicle/save").upJson(params).execute(new DialogJsonCallBack<NetBaseReq2>() {
            @Override
            public void onSuccess(Response<NetBaseReq2> response) {
                NetBaseReq2 body = response.body();
                String msg = body.getMsg();
                if (body.isSuccess()) {
                    ToastUtil.showCenter(mContext, "提交成功");
                    finish();
                } else {
                    ToastUtil.showCenter(mContext, msg);
                }
            }
        });
    }


    /**
     * Loads one vehicle by carId and fills the form. Text fields and the trailer rows come first,
     * then examineStatus and the button label, then the five links with a Glide load for each
     * non-empty one. Finally the dictionary keys are stored and resolved to labels through
     * setValue. A null data object leaves the form untouched.
     */
    private void getData() {
        OkGo.<NetCarInfo>get("https://api.example/api/app-driver/mobile/driver/vehicle/detail")
                .params("id", carId)
                .execute(new DialogJsonCallBack<NetCarInfo>() {
                    @Override
                    public void onSuccess(Response<NetCarInfo> response) {
                        NetCarInfo baseRep = response.body();
                        mCarInfo = baseRep.getData();
                        if (mCarInfo == null) {
                            return;
                        }

                        etCode.setText(mCarInfo.getVehicleNumber());
                        ifShowGua(mCarInfo.getVehicleType());
                        etGuaCode.setText(mCarInfo.getTrailerVehiclePlateNumber());
                        // Only 1 and 3 relabel the commit button; other values keep the layout's
                        // label.
                        examineStatus = mCarInfo.getExamineStatus();
                        if (examineStatus == 1) {
                            tvCommit.setText("审核中");
                        }
                        if (examineStatus == 3) {
                            tvCommit.setText("审核通过");
                        }

                        imgTravelZ = mCarInfo.getDrivingLicenseFront();
                        imgTransport = mCarInfo.getRoadTransportCertificateFront();
                        imgTravelZGua = mCarInfo.getTrailerDrivingLicenseFront();
                        imgTransportGua = mCarInfo.getTrailerRoadTransportCertificateFront();
                        imgStatement = mCarInfo.getEntrustDeclare();

                        // Each non-empty link is loaded into its slot and sets its success flag.
                        // An empty link skips the load, so that flag stays false and a tap opens
                        // the camera directly.
                        if (ObjectUtils.isNotEmpty(imgTravelZ)) {
                            Glide.with(App.sApplication).load(imgTravelZ).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    imgTravelZLoadSuccess = false;
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    imgTravelZLoadSuccess = true;
                                    return false;
                                }
                            }).into(ivDiver); // 要显示的ImageView
                        }

                        if (ObjectUtils.isNotEmpty(imgTransport)) {
                            Glide.with(App.sApplication).load(imgTransport).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    imgTransportLoadSuccess = false;
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    imgTransportLoadSuccess = true;
                                    return false;
                                }
                            }).into(ivTransport); // 要显示的ImageView
                        }

                        if (ObjectUtils.isNotEmpty(imgTravelZGua)) {
                            Glide.with(App.sApplication).load(imgTravelZGua).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    imgTravelZGuaLoadSuccess = false;
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    imgTravelZGuaLoadSuccess = true;
                                    return false;
                                }
                            }).into(ivGuaDiver); // 要显示的ImageView
                        }

                        if (ObjectUtils.isNotEmpty(imgTransportGua)) {
                            Glide.with(App.sApplication).load(imgTransportGua).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    imgTransportGuaLoadSuccess = false;
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    imgTransportGuaLoadSuccess = true;
                                    return false;
                                }
                            }).into(ivGuaTransport); // 要显示的ImageView
                        }

                        if (ObjectUtils.isNotEmpty(imgStatement)) {
                            Glide.with(App.sApplication).load(imgStatement).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    imgStatementLoadSuccess = false;
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    imgStatementLoadSuccess = true;
                                    return false;
                                }
                            }).into(ivStatementDiver); // 要显示的ImageView
                        }

                        //车辆类型
                        tvType.setText("");
                        carType = mCarInfo.getVehicleType();
                        tvColor.setText("");
                        plateType = mCarInfo.getVehiclePlateColorCode();
                        plateTypeGua = mCarInfo.getTrailerVehiclePlateColorCode();
                        // energyType is stored here but not read by any code in this class.
                        energyType = mCarInfo.getVehicleEnergyType();
                        setValue("vehicle_type", carType, tvType);
                        setValue("vehicle_color", plateType, tvColor);
                        setValue("vehicle_color", plateTypeGua, tvGuaColor);

                    }
                });
    }

    /**
     * Looks up the label for one dictionary key and writes it into textView. IF_NONE_CACHE_REQUEST
     * makes OkGo return a cached response when one exists and request the network otherwise, so
     * the two vehicle_color lookups can share one fetch. The loop stops at the first dictKey equal
     * to key; with no match the text is left as it was. StringUtils.equals matches a null key only
     * to a null dictKey.
     */
    private void setValue(String code, String key, TextView textView) {
        OkGo.<NetCarSort>get("https://api.example/api/app-system/dict-biz/dictionary")
                .params("code", code)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .execute(new JsonCallback<NetCarSort>() {
                    @Override
                    public void onSuccess(Response<NetCarSort> response) {
                        NetCarSort netDataDict = response.body();
                        List<NetCarSort.DataDTO> list = netDataDict.getData();
                        if (ObjectUtils.isEmpty(list)) {
                            return;
                        }
                        for (NetCarSort.DataDTO data : list) {
                            if (StringUtils.equals(key, data.getDictKey())) {
                                textView.setText(data.getDictValue());
                                break;
                            }
                        }

                    }
                });
    }

    /**
     * Hides each custom keyboard that has been created; a field never touched has no KeyboardUtil
     * yet, hence the null checks.
     */
    private void closeKeyboard() {
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }

        if (keyboardUtilGua != null) {
            keyboardUtilGua.hideKeyboard();
        }
    }
}
