/*
 * Home screen fragment showing a banner carousel, a short list of pending orders, a short list of
 * oil and gas stations, and shortcuts to scan, orders and help pages. onActivityCreated wires the
 * adapters and click handlers, asks for location permission, starts a location fix and loads the
 * banner. Every refresh (pull-down, onResume while visible, or becoming unhidden) calls
 * startLocation, getTakeGoodsList and getBanner. The station list is fetched by getData only from
 * the location callback, using coordinates stored in LocationHelper, so it does not load unless
 * location permission is granted. Both list requests close the refresh indicator when they finish,
 * and so does a location permission denial.
 */
package com.evravik.huoyuanbao.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseFragment;
import com.evravik.huoyuanbao.ui.carriage.MyTransportOrderActivity;
import com.evravik.huoyuanbao.common.LocationHelper;
import com.evravik.huoyuanbao.databinding.FragmentHomeBinding;
import com.evravik.huoyuanbao.network.HttpURLs;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.goods.CaptureFragmentActivity;
import com.evravik.huoyuanbao.ui.goods.GoodsInfoActivity;
import com.evravik.huoyuanbao.ui.goods.GoodsSquareActivity;
import com.evravik.huoyuanbao.ui.goods.adapter.WaitTakeGoodsAdapter;
import com.evravik.huoyuanbao.ui.goods.bean.NetGoodsList;
import com.evravik.huoyuanbao.uiNew.WebViewActivity;
import com.evravik.huoyuanbao.ui.oil.OilGasListActivity;
import com.evravik.huoyuanbao.ui.oil.RechargeOilActivity;
import com.evravik.huoyuanbao.ui.oil.adapter.OilGasAdapter;
import com.evravik.huoyuanbao.ui.oil.entity.BannerListBean;
import com.evravik.huoyuanbao.ui.oil.entity.NetOilList;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.king.zxing.CameraScan;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Tags the scan activity launch so onActivityResult can tell its result apart.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    /**
     * Set in onCreateView; every network and location callback below writes through it.
     */
    private FragmentHomeBinding mBinding;
    private WaitTakeGoodsAdapter mAdapter;
    private OilGasAdapter mYouAdapter;

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static HomeFragment newInstance() {
        HomeFragment homeFragment = new HomeFragment();
        Bundle args = new Bundle();
        homeFragment.setArguments(args);
        return homeFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is returned unattached; the fragment manager adds it to container.
        mBinding = FragmentHomeBinding.inflate(getLayoutInflater());
        View root = mBinding.getRoot();
        //绑定第3方框架
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so mBinding is ready for the adapter and listener setup below.
        super.onActivityCreated(savedInstanceState);
        //recycler
        mAdapter = new WaitTakeGoodsAdapter(new ArrayList<>());
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        mYouAdapter = new OilGasAdapter(new ArrayList<>());
        mBinding.recyclerViewYou.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.recyclerViewYou.setAdapter(mYouAdapter);

        // Pulling down calls onRefresh on this fragment, which reloads all three data sources.
        mBinding.refreshLayout.setOnRefreshListener(this);
        //view点击
        onViewClick();
        //权限
        permission();
        //定位
        startLocation();
        //获取轮播图
        getBanner();
    }

    /**
     * Most targets here open the same few screens whatever was tapped; no handler reads the
     * clicked position.
     */
    private void onViewClick() {

        //加油/加气
        mBinding.tvYou.setOnClickListener(v -> {
            RechargeOilActivity.start();
        });

        mBinding.llYou.setOnClickListener(v -> {
            OilGasListActivity.start();
        });

        mYouAdapter.setOnItemClickListener((adapter, view, position) -> {
            OilGasListActivity.start();
        });

        //待接单
        mBinding.llOrder.setOnClickListener(v -> {
            GoodsSquareActivity.start();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsSquareActivity.start();
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GoodsSquareActivity.start();
        });

        //我的订单
        mBinding.tvMyOrder.setOnClickListener(v -> {
            MyTransportOrderActivity.start(0);
        });

        //扫一扫
        mBinding.tvScan.setOnClickListener(v -> {
            // The scanner opens only through the permission flow below; a granted permission
            // launches it directly.
            checkCameraPermissions();
        });

        //常见问题
        mBinding.tvQuestion.setOnClickListener(v -> {
            String url = "http://help.example/xieyi/drcjwt.html";
            WebViewActivity.start(requireContext(), "常见问题", url, null);
        });
    }

    /**
     * Requests the camera permission; a denial shows a dialog whose confirm button either
     * re-requests or, for a permanent denial, opens the app's system settings.
     */
    private void checkCameraPermissions() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CAMERA")
                .onDenied(permissions -> {
                    //授权失败
                    new MaterialDialog.Builder(ActivityUtils.getTopActivity())
                            .title("提示")
                            .content("授权失败将无法使用扫一扫功能")
                            .positiveText("再次授权")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                // A permanently denied permission produces no system prompt, so
                                // the user is sent to the settings screen instead.
                                if (AndPermission.hasAlwaysDeniedPermission(ActivityUtils.getTopActivity(), permissions)) {
                                    try {
                                        PermissionUtils.launchAppDetailsSettings();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Re-runs the whole request, so each new denial shows another
                                    // dialog.
                                    checkCameraPermissions();
                                }
                            })
                            .show();
                })
                .onGranted(permissions -> {
                    //授权成功
                    LogUtils.i("授权成功", permissions);
                    Intent intent = new Intent(requireContext(), CaptureFragmentActivity.class);
                    // The result comes back through onActivityResult under REQUEST_CODE_SCAN.
                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                })
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results with other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && requestCode == REQUEST_CODE_SCAN) {
                String result = CameraScan.parseScanResult(data);
                // The decoded scan text is passed as-is to the goods detail screen.
                GoodsInfoActivity.start(result);
            }
        }
    }

    ////////////////////获取横幅数据////////////////////
    private void getBanner() {
        OkGo.<BannerListBean>get("http://freight.example/api/platform/appdriverapi/ad/list")
                .execute(new JsonCallback<BannerListBean>() {
                    @Override
                    public void onSuccess(Response<BannerListBean> response) {
                        BannerListBean body = response.body();
                        // An empty response hides the banner. A later successful load shows it again.
                        if (ObjectUtils.isEmpty(body)) {
                            //没有数据，隐藏ui
                            mBinding.banner.setVisibility(View.GONE);
                            return;
                        }
                        mBinding.banner.setVisibility(View.VISIBLE);
                        List<BannerListBean.DataBean> data = body.getData();
                        initBanner(data);
                    }

                    @Override
                    public void onFinish() {
                        // Unlike the list requests, the banner load does not close the refresh
                        // indicator.
                        super.onFinish();
                    }
                });
    }

    private void initBanner(List<BannerListBean.DataBean> data) {
        // This runs on every refresh. Each call sets the indicator and replaces the banner adapter
        // with one built from the latest list; the lifecycle observer is added on the first call only.
        if (mBinding.banner.getAdapter() == null) {
            mBinding.banner.addBannerLifecycleObserver(this);//添加生命周期观察者
        }
        mBinding.banner.setIndicator(new CircleIndicator(requireContext()));
        // The callback parameter data is the single item at that position, and it shadows the list
        // passed to the constructor.
        BannerImageAdapter<BannerListBean.DataBean> bannerImageAdapter = new BannerImageAdapter<BannerListBean.DataBean>(data) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerListBean.DataBean data, int position, int size) {
                String imageUrl = data.getImageUrl();
                Glide.with(holder.itemView)
                        .load(imageUrl)
                        .thumbnail(Glide.with(holder.itemView).load(R.drawable.loading))
                        .into(holder.imageView);
            }
        };

        mBinding.banner.setAdapter(bannerImageAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume refreshes only a visible fragment; a hidden one refreshes in onHiddenChanged
        // when it is shown.
        if (!isHidden()) {
            onRefresh(mBinding.refreshLayout);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //检测地理位置
        if (!hidden) {
            onRefresh(mBinding.refreshLayout);
        }
    }

    ////////////////////地理权限////////////////////
    private void permission() {
        // Asks for both location permissions. A grant only logs; locating waits for the next
        // refresh, which checks the grant again.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .onDenied(permissions -> {
                    LogUtils.i("授权失败", permissions);
                    // Closes the refresh indicator, because without a grant no location callback
                    // will ever run getData.
                    mBinding.refreshLayout.finishRefresh();
                    new MaterialDialog.Builder(ActivityUtils.getTopActivity())
                            .title("提示")
                            .content("授权失败将无法使用加油/加气功能")
                            .positiveText("再次授权")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                if (AndPermission.hasAlwaysDeniedPermission(ActivityUtils.getTopActivity(), permissions)) {
                                    try {
                                        PermissionUtils.launchAppDetailsSettings();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Re-requests the permissions, so each further denial shows
                                    // another dialog.
                                    permission();
                                }
                            })
                            .show();
                })
                .onGranted(permissions -> {
                    LogUtils.i("授权成功", permissions);
                })
                .start();
    }

    ////////////////////定位////////////////////
    private void startLocation() {
        // Both permissions must be granted; otherwise this round gets no fix and no station list.
        boolean granted = PermissionUtils.isGranted("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        if (!granted) {
            return;
        }
        //声明mLocationClient对象
        AMapLocationClient mLocationClient;
        // If the client cannot be created, this refresh skips both the fix and the station list.
        try {
            mLocationClient = new AMapLocationClient(getActivity());
        } catch (Exception e) {
            return;
        }
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //获取一次定位
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // The fix is stored before getData runs, because getData reads its coordinates from
        // LocationHelper; a failed fix is not stored. The client is released once its one fix came.
        mLocationClient.setLocationListener(amapLocation -> {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                LocationHelper.setLocation(amapLocation);
            }
            // getData runs even after a failed fix, using whatever location was stored earlier.
            getData();
        });
        //启动定位
        mLocationClient.startLocation();
    }

    //下拉
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The three requests run independently; the indicator closes when the first of
        // getTakeGoodsList or getData finishes.
        startLocation();
        getTakeGoodsList();
        getBanner();
    }

    ////////////////////待接单网络数据////////////////////
    private void getTakeGoodsList() {
        // Requests the first page with two records, so the home list shows a short preview.
        OkGo.<NetGoodsList>get("http://freight.example/api/platform/appdriverapi/order/list")
                .params("current", 1)
                .params("size", 2)
                .execute(new JsonCallback<NetGoodsList>() {
                    @Override
                    public void onSuccess(Response<NetGoodsList> response) {
                        NetGoodsList body = response.body();
                        // Any empty level, whether body, data or records, hides the order section.
                        if (ObjectUtils.isEmpty(body)) {
                            mBinding.llOrder.setVisibility(View.GONE);
                            return;
                        }
                        NetGoodsList.DataDTO data = body.getData();
                        if (ObjectUtils.isEmpty(data)) {
                            mBinding.llOrder.setVisibility(View.GONE);
                            return;
                        }
                        List<NetGoodsList.DataDTO.RecordsDTO> records = data.getRecords();
                        if (ObjectUtils.isEmpty(records)) {
                            mBinding.llOrder.setVisibility(View.GONE);
                            return;
                        }
                        mBinding.llOrder.setVisibility(View.VISIBLE);
                        // Replaces the earlier records rather than appending to them.
                        mAdapter.setNewData(records);
                    }

                    @Override
                    public void onError(Response<NetGoodsList> response) {
                        super.onError(response);
                        // Shows the response message for request failures.
                        ToastUtil.show(getContext(), response.message());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish follows both success and error, so the indicator closes either
                        // way.
                        mBinding.refreshLayout.finishRefresh();
                    }
                });
    }

    ////////////////////加油加气网络数据////////////////////
    private void getData() {
        // Without a stored fix, both coordinates are sent as 0; for example, a first fix that
        // fails leaves longitude=0 and latitude=0 in the request.
        double longitude = 0;
        double latitude = 0;
        AMapLocation location = LocationHelper.getLocation();
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        OkGo.<NetOilList>get(HttpURLs.oilList)
                .params("current", 1)
                .params("size", 2)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .execute(new JsonCallback<NetOilList>() {
                    @Override
                    public void onSuccess(Response<NetOilList> response) {
                        NetOilList body = response.body();
                        if (ObjectUtils.isEmpty(body)) {
                            // An empty response only ends paging; records from an earlier load
                            // remain on screen.
                            mYouAdapter.loadMoreEnd();
                            return;
                        }
                        NetOilList.DataDTO data = body.getData();
                        if (ObjectUtils.isEmpty(data)) {
                            mYouAdapter.loadMoreEnd();
                            return;
                        }
                        List<NetOilList.DataDTO.RecordsDTO> records = data.getRecords();
                        if (ObjectUtils.isEmpty(records)) {
                            mYouAdapter.loadMoreEnd();
                            return;
                        }
                        // Replaces the station list with this page's records.
                        mYouAdapter.setNewData(records);
                    }

                    @Override
                    public void onError(Response<NetOilList> response) {
                        super.onError(response);
                        ToastUtil.show(getContext(), response.message());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Like the order request, this closes the refresh indicator after success
                        // or error.
                        mBinding.refreshLayout.finishRefresh();
                    }
                });
    }

}
