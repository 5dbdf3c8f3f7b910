/*
 * Runs the home screen: a refresh checks location permission and the location service, then loads
 * the notice bar, banner, oil-station switch and stations, and the location switch followed by the
 * nearby goods list. A sticky EventBus PositionEvent supplies the coordinates kept in position,
 * which both list loaders need before they send a request; the same handler uploads the location
 * at most once per minute. The scan button gets camera permission, opens the capture screen and
 * routes the scanned text to either a normal-order check or a password-confirmed gas-order
 * payment. EventBus registration happens in onCreateView and is undone in onDestroy.
 */
package com.evravik.huoyuanbao.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseFragment;
import com.evravik.huoyuanbao.databinding.FragmentHomeBinding;
import com.evravik.huoyuanbao.event.PositionEvent;
import com.evravik.huoyuanbao.net.NetBaseReq3;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.carriage.MyTransportOrderActivity;
import com.evravik.huoyuanbao.ui.goods.CaptureFragmentActivity;
import com.evravik.huoyuanbao.ui.goods.GoodsSquareActivity;
import com.evravik.huoyuanbao.ui.goods.adapter.WaitTakeGoodsAdapter;
import com.evravik.huoyuanbao.ui.goods.bean.NetGoodsInfo;
import com.evravik.huoyuanbao.ui.goods.bean.NetGoodsList;
import com.evravik.huoyuanbao.ui.login.PermissionActivity;
import com.evravik.huoyuanbao.ui.oil.RechargeOilActivity;
import com.evravik.huoyuanbao.ui.oil.entity.BannerListBean;
import com.evravik.huoyuanbao.ui.security.SetOilPwdActivity;
import com.evravik.huoyuanbao.uiNew.GoodsInfoV3Activity;
import com.evravik.huoyuanbao.uiNew.OrderHistoryActivity;
import com.evravik.huoyuanbao.uiNew.bean.BoardBean;
import com.evravik.huoyuanbao.uiNew.bean.ContractBean;
import com.evravik.huoyuanbao.uiNew.bean.OpenBean;
import com.evravik.huoyuanbao.uiNew.oilNew.NewOilStationDetailActivity;
import com.evravik.huoyuanbao.uiNew.oilNew.NewOilStationListActivity;
import com.evravik.huoyuanbao.uiNew.oilNew.adapter.OilStationAdapter;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.BaseBean;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.PageBean;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.StationBean;
import com.evravik.huoyuanbao.util.Base64Util;
import com.evravik.huoyuanbao.util.MapUtils;
import com.evravik.huoyuanbao.util.StringUtil;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.evravik.huoyuanbao.view.AdapterLoadingView;
import com.evravik.huoyuanbao.view.password.widget.PopEnterPassword;
import com.king.zxing.CameraScan;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements OnRefreshListener {
    /**
     * Set in onCreateView and read by every later method, so nothing may touch it before the view
     * exists.
     */
    private FragmentHomeBinding mBinding;
    /**
     * Holds the goods records from getTakeGoodsList; the click handlers look up the tapped record
     * by position in getData().
     */
    private WaitTakeGoodsAdapter mAdapter;
    /**
     * Passed to startActivityForResult for the capture screen and matched again in
     * onActivityResult to pick out scan results.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_PHOTO = 2;
    /**
     * Supplies the empty view that getTakeGoodsList puts on mAdapter whenever the response has no
     * records.
     */
    private AdapterLoadingView mAdapterLoadingView;
    /**
     * Filled by getOilStation with at most five stations near the current position.
     */
    private OilStationAdapter mYouAdapter;//加油站

    /**
     * Gives the fragment an empty argument Bundle, so getArguments() is non-null even though
     * nothing is stored in it.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registers with EventBus before inflating; because updateLocation is a sticky subscriber, the
     * most recent PositionEvent posted earlier is delivered right after registration, filling
     * position before the first refresh.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 注册广播
        EventBus.getDefault().register(this);
        // Inflates with the fragment's own inflater and no parent, so the layout's root parameters
        // are not applied against container.
        mBinding = FragmentHomeBinding.inflate(getLayoutInflater());
        ButterKnife.bind(this, mBinding.getRoot());
        return mBinding.getRoot();
    }

    /**
     * Builds both adapters before onViewClick, which sets listeners on mAdapter and would fail on
     * a null adapter; the delayed autoRefresh comes last so onRefresh runs only once all views and
     * adapters are wired.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapter = new WaitTakeGoodsAdapter(new ArrayList<NetGoodsList.DataDTO.RecordsDTO>());
        mAdapterLoadingView = new AdapterLoadingView(getContext());
        mAdapterLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不需要重试  点击就光点击
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // The station list uses the small item layout; taps open the detail screen for the station
        // at that position.
        mYouAdapter = new OilStationAdapter(R.layout.item_oil_station_small, new ArrayList<>());
        mYouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(getContext(), NewOilStationDetailActivity.class);
                // The station id is turned into a string by concatenation, so a numeric id of 12
                // is sent as the extra "12".
                i.putExtra("id", mYouAdapter.getData().get(position).getId()+"");
                startActivity(i);
            }
        });
        mBinding.recyclerViewYou.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.recyclerViewYou.setAdapter(mYouAdapter);
        // All loading goes through onRefresh, both for the automatic first refresh and for each
        // pull by the user.
        mBinding.refreshLayout.setOnRefreshListener(this);
        onViewClick();
        // Starts a refresh after an 800 ms delay with a 600 ms animation; since it is not
        // animation-only, the layout calls onRefresh as it would for a manual pull.
        mBinding.refreshLayout.autoRefresh(800, 600, 1.2f, false);
    }

    /**
     * Wires every click handler on the screen; it reads mAdapter, so it must run after the adapter
     * is created.
     */
    private void onViewClick() {
        // 所有按钮点击事件
        mBinding.tvYou.setOnClickListener(v -> RechargeOilActivity.start());
        // The station list opens only when both coarse and fine location are already granted;
        // otherwise just a toast appears and no permission request is made.
        mBinding.llYou.setOnClickListener(v -> {
            if (AndPermission.hasPermissions(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
                    .ACCESS_FINE_LOCATION)) {
                startActivity(new Intent(getContext(), NewOilStationListActivity.class));
            }else {
                ToastUtil.show(getContext(), "未获取位置信息权限，运单相关功能不可用");
            }
        });//加油站列表
        mBinding.llOrder.setOnClickListener(v -> GoodsSquareActivity.start());
        // Opens the goods detail for the id of the record at the tapped position.
        mAdapter.setOnItemClickListener((adapter, view, position) -> GoodsInfoV3Activity.start
                (mAdapter.getData().get(position).getId()));
        // Only the phone icon inside an item reacts; it opens the dialer with that record's sender
        // contact number.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_phone) {
                PhoneUtils.dial(mAdapter.getData().get(position).getSendContactsPhone());
            }
        });
        mBinding.tvMyOrder.setOnClickListener(v -> MyTransportOrderActivity.start(0));//我的订单
        mBinding.tvScan.setOnClickListener(v -> {
            checkCameraPermissions();
        });//扫一扫
        mBinding.tvQuestion.setOnClickListener(v -> {
            // 历史订单
            startActivity(new Intent(requireContext(), OrderHistoryActivity.class));
        });//历史单子
    }

    /**
     * With camera permission already held, the capture screen opens straight away. Otherwise an
     * explanation dialog comes first: confirming starts the runtime request through AndPermission,
     * while cancelling shows the failure dialog without asking the system at all. A denied request
     * shows the same failure dialog. All dialogs are built on the current top activity from
     * ActivityUtils.
     */
    private void checkCameraPermissions() {
        if (!AndPermission.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
            // 构建AlertDialog以请求权限
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityUtils.getTopActivity());
            builder.setTitle("需要授权");
            builder.setMessage("我们需要获取相机权限，用于使用“扫一扫”功能扫描二维码。\n" +
                    "如果您取消授权，您将无法使用“扫一扫”功能扫描二维码。");
            builder.setPositiveButton("确定", new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AndPermission.with(getContext())
                            .runtime()
                            .permission(Manifest.permission.CAMERA)
                            .onDenied(permissions -> {
                                AlertDialog.Builder errorBuilder = new AlertDialog.Builder(ActivityUtils.getTopActivity());
                                errorBuilder.setTitle("授权失败");
                                errorBuilder.setMessage("获取权限失败，无法使用“扫一扫”功能扫描二维码。\n" +
                                        "您也可以在设置中设置允许我们获取相机权限。");
                                errorBuilder.setPositiveButton("确定", null);
                                errorBuilder.show();
                            })
                            .onGranted(permissions -> {
                                // Camera access approved.
                                LogUtils.i("授权成功", permissions);
                                Intent intent = new Intent(requireContext(), CaptureFragmentActivity.class);
                                // Started for a result so that onActivityResult receives the
                                // scanned text under REQUEST_CODE_SCAN.
                                startActivityForResult(intent, REQUEST_CODE_SCAN);
                            })
                            .start();

                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 用户取消授权，显示提示信息
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityUtils.getTopActivity());
                    builder.setTitle("授权失败");
                    builder.setMessage("获取权限失败，无法使用“扫一扫”功能扫描二维码。\n" +
                            "您也可以在设置中设置允许我们获取相机权限。");
                    builder.setPositiveButton("确定", null);
                    builder.show();
                }
            });
            builder.show();
        }else {
            Intent intent = new Intent(requireContext(), CaptureFragmentActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        }
    }

    /**
     * Time in milliseconds of the last location upload; starting at 0 means the first
     * PositionEvent always passes the 60-second check in updateLocation.
     */
    private long lastPushTime = 0;//每60s上传一次位置点
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results stop here, before the intent is inspected.
        if (resultCode != Activity.RESULT_OK) return;

        if (data != null && requestCode == REQUEST_CODE_SCAN) {
            // The scanned text is split on underscores. "A1" gives one part and is checked as a
            // normal order id; "businessOrder_A1" is checked as normal order "A1"; "gasOrder_A1_X"
            // becomes a gas order with id "A1" and third part "X". Any other first part matches no
            // case and nothing happens.
            String scanResult = CameraScan.parseScanResult(data);
            String[] resultRes = scanResult.split("_");
            // if result legal then do something
            if (resultRes.length == 1) {
                // 这是普通订单
                checkIsNormalOrder(resultRes[0]);
            }else {
                switch (resultRes[0]){
                    case "businessOrder":{
                        // 这是普通订单
                        checkIsNormalOrder(resultRes[1]);
                        break;
                    }
                    case "gasOrder":{
                        // 这是油气订单
                        if (resultRes.length < 3) {
                            ToastUtil.show(getContext(), "参数错误");
                            return;
                        }
                        // Asks the server whether an oil payment password has been set: true leads
                        // to the password popup, false to a dialog that offers the password setup
                        // screen.
                        OkGo.<NetBaseReq3<Boolean>>get("http://api.freight" +
                                        ".example/api/svc-driver/mobile/driver/queryIsOilPayPwd")
                                .execute(new JsonCallback<NetBaseReq3<Boolean>>() {
                                    @Override
                                    public void onSuccess(Response<NetBaseReq3<Boolean>> response) {
                                        if (response.body().getData()) {
                                            // 设置完密码了  走支付流程
                                            PopEnterPassword pop = new PopEnterPassword(getContext(), "支付油气订单", "订单号"+resultRes[1],
                                                    resultRes[2], "", new PopEnterPassword.OnFinish() {
                                                @Override
                                                public void onFinish(String password, PopupWindow window) {
                                                    // 订单ID + 密码
                                                    OkGo.<NetBaseReq3<String>>post("https://api.freight" +
                                                                    ".example/api/svc-driver/mobile/driver/oilPriceCancel")
                                                            .params("orderId", Base64Util.encode((resultRes[1] + password).getBytes()))
                                                            .execute(new JsonCallback<NetBaseReq3<String>>() {
                                                                @Override
                                                                public void onSuccess(Response<NetBaseReq3<String>> response) {
                                                                    // The popup is dismissed on both success and error
                                                                    // before the server message is toasted.
                                                                    window.dismiss();
                                                                    ToastUtil.show(getContext(), response.body().getMsg());
                                                                }

                                                                @Override
                                                                public void onError(Response<NetBaseReq3<String>> response) {
                                                                    super.onError(response);
                                                                    window.dismiss();
                                                                    // A failed request may carry no parsed body, so the
                                                                    // toast falls back to a generic message instead of
                                                                    // reading getMsg.
                                                                    ToastUtil.show(getContext(), response.body() != null ? response.body().getMsg() : "未知错误");
                                                                }
                                                            });
                                                }
                                            });
                                            // Shown at the bottom centre of the root constraint
                                            // layout, the popup's anchor view.
                                            pop.showAtLocation(mBinding.constraintLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                        }else {
                                            XPopup.Builder builder = new XPopup.Builder(getContext());
                                            // The confirm dialog is destroyed on dismiss;
                                            // confirming opens the password setup screen, after
                                            // which the user has to scan again to pay.
                                            builder.isDestroyOnDismiss(true).asConfirm("提示",
                                                    "尚未设置油气卡密码，是否设置？\n设置完成后再次扫码即可付款",
                                                    new OnConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            startActivity(new Intent(getContext(), SetOilPwdActivity.class));
                                                        }
                                                    }).show();
                                        }
                                    }
                                });

                        break;
                    }
                }
            }
        }
    }

    /**
     * Fetches the advertisement list; an empty body hides the banner, otherwise its data list goes
     * to initBanner.
     */
    private void getBanner() {
        OkGo.<BannerListBean>get("http://api.freight" +
                                ".example/api/svc-platform/appdriverapi/ad/list")
                .execute(new JsonCallback<BannerListBean>() {
                    @Override
                    public void onSuccess(Response<BannerListBean> response) {
                        BannerListBean bean = response.body();
                        if (ObjectUtils.isEmpty(bean)) {
                            mBinding.banner.setVisibility(View.GONE);
                            return;
                        }
                        List<BannerListBean.DataBean> data = bean.getData();
                        initBanner(data);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Ties the banner to the fragment lifecycle and adds a circle indicator. Each slide loads its
     * image URL with Glide, showing the loading drawable as a thumbnail until the real image
     * arrives.
     */
    private void initBanner(List<BannerListBean.DataBean> list) {
        mBinding.banner.addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(requireContext()));
        BannerImageAdapter<BannerListBean.DataBean> bannerListBeanBannerImageAdapter = new BannerImageAdapter<BannerListBean.DataBean>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerListBean.DataBean data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.getImageUrl())
                        .thumbnail(Glide.with(holder.itemView)
                                        .load(R.drawable.loading))
                        .into(holder.imageView);
            }
        };
        mBinding.banner.setAdapter(bannerListBeanBannerImageAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Set by getLocationOpen from the sys_location switch; it stays false until that response
     * arrives.
     */
    boolean locationOpen = false;// 定位开关配置
    /**
     * A latitude of -999 marks that no PositionEvent has arrived yet; getTakeGoodsList and
     * getOilStation skip their requests while it holds.
     */
    private PositionEvent position = new PositionEvent(-999, -999, "");
    /**
     * Every event replaces position, but uploads are throttled: with events at 0 s, 30 s and 61 s
     * after a push, the 30 s one only updates position and the 61 s one uploads again. It runs on
     * the main thread, so no locking is needed around lastPushTime.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateLocation(PositionEvent event) {
        position = event;
        if ((System.currentTimeMillis() - lastPushTime) < (60 * 1000)) {
            Log.d("Location", "updateLocation: ignore");
            return;
        }
        lastPushTime = System.currentTimeMillis();
        Log.d("Location", "updateLocation: ok");
        // The map values are strings built by concatenation; the same three values are also added
        // as typed request params next to the JSON body.
        Map<String, String> params = new HashMap<>();
        params.put("longitude", "" + event.getLng());
        params.put("latitude", "" + event.getLat());
        params.put("driverLocation", "" + event.getLocation());
        OkGo.<ContractBean>post("http://api.freight" +
                        ".example/api/svc-driver/mobile/driver/locationPush")
                .upJson(GsonUtils.toJson(params))
                .params("longitude", event.getLng())
                .params("latitude", event.getLat())
                .params("driverLocation", event.getLocation())
                .execute(new JsonCallback<ContractBean>() {
                    @Override
                    public void onSuccess(Response<ContractBean> response) {
                    }
                });

    }

    /**
     * The notice bar loads first, whatever the permission state. From Android 10 (API 29) on,
     * background location is required as well as fine location. Missing permissions lead to the
     * permission screen; a disabled location service leads to system settings; only with both in
     * place do the banner, oil switch and location switch requests run.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getHorn();
        //判断位置权限状态 位权限情况下 提示用户打开位置服务以取得定位信息
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            };
        }else {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,

            };
        }
        if (!AndPermission.hasPermissions(requireContext(), permissions)) {
            new XPopup.Builder(requireContext())
                    .asConfirm("提示", "未能获取位置信息权限，为了您正常使用APP，请授予我们相应权限", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            startActivity(new Intent(requireContext(), PermissionActivity.class));
                            // The host activity is closed because the permission screen takes
                            // over; the user comes back through it.
                            requireActivity().finish();
                        }
                    })
                    .show();
        }else {
        if (MapUtils.getLocationStatus(requireActivity())) {
            getBanner();
            getOilOpen();
            getLocationOpen();

        } else {
            // The dialog cannot be closed by an outside tap or back press, and the final true
            // hides the cancel button, so confirming is the only way to close it.
            new XPopup.Builder(requireContext()).isDestroyOnDismiss(true).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asConfirm("提示", "您没有打开位置服务开关，无法获取位置信息！","取消","去打开",new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            //打开系统定位设置界面 去开启定位开关
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // NEW_TASK lets the system settings screen open as its own task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    },null,true)
                    .show();
        }
        }

        // Stops the refresh indicator at once, without waiting for the requests; getTakeGoodsList
        // calls finishRefresh again when its own request ends.
        mBinding.refreshLayout.finishRefresh();
    }

    /**
     * Requests page 1 with size 1, so only the newest notice shows. Its content is parsed as HTML
     * and reduced to trimmed plain text; the close icon just hides the bar. A null body, data or
     * record list, or an empty list, leaves the bar as it was, while a request error hides it.
     */
    private void getHorn() {
        OkGo.<BaseBean<PageBean<BoardBean>>>get("http://api.freight" +
                        ".example/api/svc-desk/notice/list")
                .params("current", "1")
                .params("size", "1")
                .execute(new JsonCallback<BaseBean<PageBean<BoardBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseBean<PageBean<BoardBean>>> response) {
                        if (response.body() == null || response.body().getData() == null || response.body().getData().getRecords() == null) return;
                        if (response.body().getData().getRecords().size() > 0) {
                            mBinding.llHorn.setVisibility(View.VISIBLE);
                            mBinding.tvHorn.setText(Html.fromHtml(response.body().getData()
                                    .getRecords().get(0).getContent())
                                    .toString().trim());
                            mBinding.ivHornClose.setOnClickListener(v -> mBinding.llHorn.setVisibility(View.GONE));
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean<PageBean<BoardBean>>> response) {
                        super.onError(response);
                        mBinding.llHorn.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Reads the sys_oil switch for the given tenant id. True shows both oil entries and loads
     * nearby stations; false hides them. A body that StringUtil.isEmpty treats as empty returns
     * early and leaves the visibility unchanged.
     */
    private void getOilOpen() {
        OkGo.<OpenBean>get("http://api.freight" +
                        ".example/api/svc-business/tenantoffconfig/booleanByCode")
                .params("code", "sys_oil")
                .params("tenantId", "485296")
                .execute(new JsonCallback<OpenBean>() {
                    @Override
                    public void onSuccess(Response<OpenBean> response) {
                        OpenBean bean = response.body();
                        if (StringUtil.isEmpty(bean)) return;
                        if (bean.isData()) {
                            mBinding.llYou.setVisibility(View.VISIBLE);
                            mBinding.tvYou.setVisibility(View.VISIBLE);
                            getOilStation();
                        }else{
                            mBinding.llYou.setVisibility(View.GONE);
                            mBinding.tvYou.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<OpenBean> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Reads the sys_location switch into locationOpen and then loads the goods list, on success
     * and on error alike. Only a body that StringUtil.isEmpty treats as empty returns without
     * loading the list.
     */
    private void getLocationOpen() {
        OkGo.<OpenBean>get("http://api.freight" +
                        ".example/api/svc-business/tenantoffconfig/booleanByCode")
                .params("code", "sys_location")
                .params("tenantId", "485296")
                .execute(new JsonCallback<OpenBean>() {
                    @Override
                    public void onSuccess(Response<OpenBean> response) {
                        OpenBean bean = response.body();
                        if (StringUtil.isEmpty(bean)) return;
                        if (bean.isData()) {
                            locationOpen = true;
                        }else{
                            locationOpen = false;
                        }
                        getTakeGoodsList();
                    }

                    @Override
                    public void onError(Response<OpenBean> response) {
                        super.onError(response);
                        getTakeGoodsList();
                    }
                });
    }

    /**
     * Needs a position from updateLocation; with one, it requests page 1 with three orders around
     * those coordinates. A null body, null data or an empty record list each clear the adapter and
     * show the empty view, so stale records never stay on screen.
     */
    private void getTakeGoodsList() {
        if (position.getLat() != -999) {
            OkGo.<NetGoodsList>get("http://api.freight" +
                            ".example/api/svc-driver/mobile/driver/order/list")
                    .params("current", 1)
                    .params("size", 3)
                    .params("longitude", position.getLng())
                    .params("latitude", position.getLat())
                    .params("driverLocation", position.getLocation())
                    .execute(new JsonCallback<NetGoodsList>() {
                        @Override
                        public void onSuccess(Response<NetGoodsList> response) {
                            NetGoodsList netGoodsList = response.body();
                            if (ObjectUtils.isEmpty(netGoodsList)) {
                                mAdapter.setNewData(new ArrayList<NetGoodsList.DataDTO.RecordsDTO>());
                                // add view empty default
                                mAdapter.setEmptyView(mAdapterLoadingView.getEmptyView(null));
                                return;
                            }
                            NetGoodsList.DataDTO data = netGoodsList.getData();
                            if (ObjectUtils.isEmpty(data)) {
                                mAdapter.setNewData(new ArrayList<NetGoodsList.DataDTO.RecordsDTO>());
                                // add view empty default
                                mAdapter.setEmptyView(mAdapterLoadingView.getEmptyView(null));
                                return;
                            }
                            List<NetGoodsList.DataDTO.RecordsDTO> records = data.getRecords();
                            if (ObjectUtils.isEmpty(records)) {
                                mAdapter.setEmptyView(mAdapterLoadingView.getEmptyView(null));
                                mAdapter.setNewData(new ArrayList<NetGoodsList.DataDTO.RecordsDTO>());
                                return;
                            }
                            mAdapter.setNewData(records);
                        }

                        @Override
                        public void onError(Response<NetGoodsList> response) {
                            super.onError(response);
                            // Shows the HTTP response message; the list keeps whatever it held
                            // before.
                            ToastUtil.show(getContext(), response.message());
                        }

                        // Runs after success or error, so the refresh indicator always stops once
                        // this request ends.
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            mBinding.refreshLayout.finishRefresh();
                        }
                    });
        }else {
            // No position yet: the user is told to wait and the refresh stops, and the list is
            // only loaded on a later refresh.
            ToastUtil.show(getContext(),"正在获取位置，请稍等...");
            mBinding.refreshLayout.finishRefresh();
        }
    }

    /**
     * Requests page 1 with up to five stations around the current position. Only a successful
     * response with data and at least one record replaces the list; anything else clears it.
     */
    private void getOilStation() {
        if (position.getLat() != -999) {
            OkGo.<BaseBean<PageBean<StationBean>>>get("http://api.freight" +
                            ".example/api/svc-petrol/gasmerchant/gasList")
                    .params("current", 1)
                    .params("size", 5)//加油站
                    .params("longitude", position.getLng())
                    .params("latitude", position.getLat())
                    .execute(new JsonCallback<BaseBean<PageBean<StationBean>>>() {
                        @Override
                        public void onSuccess(Response<BaseBean<PageBean<StationBean>>> response) {
                            if (response.body().isSuccess() && response.body().getData() != null && response.body().getData().getRecords().size()>0) {
                                mYouAdapter.setNewData(response.body().getData().getRecords());
                            }else {
                                mYouAdapter.setNewData(new ArrayList<>());
                            }
                        }

                        @Override
                        public void onError(Response<BaseBean<PageBean<StationBean>>> response) {
                            super.onError(response);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });
        }else {
            ToastUtil.show(getContext(),"正在获取位置，请稍等...");
            mBinding.refreshLayout.finishRefresh();
        }

    }

    /**
     * Fetches the order detail first; null data means the scanned id is not a valid order. Then it
     * fetches a comma-separated list of user ids and opens the detail screen, passing true when
     * the order's creator is in that list. For list "a,b,c" and creator "b" the flag is true;
     * matching uses exact string equality, so " b" would not match.
     */
    private void checkIsNormalOrder(String id) {
        OkGo.<NetGoodsInfo>get("http://api.freight.example/api/svc" +
                        "-driver/mobile/driver/order/detail")
                .params("id", id)
                .execute(new JsonCallback<NetGoodsInfo>() {
                    @Override
                    public void onSuccess(Response<NetGoodsInfo> response) {
                        NetGoodsInfo.DataDTO data = response.body().getData();
                        if (data == null) {
                            ToastUtil.showCenter(requireContext(), "无效的订单号码");
                            return;
                        }
                        OkGo.<BaseBean<String>>get("http://api.freight" +
                                        ".example/api/svc-business/sysOff/getAppMadeUser")
                                .execute(new JsonCallback<BaseBean<String>>() {
                                    @Override
                                    public void onSuccess(Response<BaseBean<String>> response) {
                                        if (Arrays.asList(response.body().getData().split(",")).contains(data.getCreateUser())) {
                                            GoodsInfoV3Activity.start(id, true);
                                        }else {
                                            GoodsInfoV3Activity.start(id, false);
                                        }
                                    }
                                    @Override
                                    public void onError(Response<BaseBean<String>> response) {
                                        super.onError(response);
                                        ToastUtil.showCenter(getContext(), response.body() == null || response.body().getMsg() == null ? "未知错误":response.body().getMsg());
                                    }
                                });
                    }

                    @Override
                    public void onError(Response<NetGoodsInfo> response) {
                        super.onError(response);
                        ToastUtil.showCenter(getContext(), response.body() != null && response.body().getMsg()!= null ? response.body().getMsg():"未知错误");
                    }
                });
    }

    // 关闭广播
    @Override
    public void onDestroy() {
        // Unregisters before the fragment is destroyed, so later location events no longer reach a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
