/*
 * Shows nearby gas stations in a pull-to-refresh list that pages through the server ten rows at a
 * time. A refresh always asks for page 1 and replaces the list, while load-more asks for the page
 * after mCurPage and appends to it. Each request reads the current location just before it is
 * sent. Every reply, success or failure, ends both the refresh and the load-more spinners.
 */
package com.evravik.huoyuanbao.ui.oil;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.common.LocationHelper;
import com.evravik.huoyuanbao.network.HttpURLs;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.oil.adapter.OilGasAdapter;
import com.evravik.huoyuanbao.ui.oil.entity.NetOilList;
import com.evravik.huoyuanbao.util.MapUtils;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.evravik.huoyuanbao.view.AdapterLoadingView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近加油站：按当前位置分页列出油站，点击一行用高德地图导航。
 */
public class OilGasListActivity extends BaseActivity {

    /**
     * Sent as the size parameter of every page request.
     */
    private static final int PAGE_SIZE = 10;
    private SmartRefreshLayout refreshLayout;
    private OilGasAdapter mAdapter;
    private AdapterLoadingView mAdapterLoadingView;
    /**
     * Last page that returned rows. It starts at 0, so after a filled page 1 the next load-more
     * asks for page 2.
     */
    private int mCurPage;

    public static void start() {
        ActivityUtils.startActivity(OilGasListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
        ((TextView) findViewById(R.id.tv_title)).setText("加油站");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OilGasAdapter(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        mAdapterLoadingView = new AdapterLoadingView(this);
        // position indexes the adapter's current data, which holds every page loaded since the
        // last refresh. Latitude goes to openGaode before longitude.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            NetOilList.DataDTO.RecordsDTO item = mAdapter.getData().get(position);
            MapUtils.openGaode(this, item.getGasAddressLatitude(), item.getGasAddressLongitude(), item.getGasName());
        });
        refreshLayout.setOnRefreshListener(rl -> getData(1));
        refreshLayout.setOnLoadMoreListener(rl -> getData(mCurPage + 1));
        // Fires the refresh listener, so the first page loads through the same getData(1) path as
        // a manual pull.
        refreshLayout.autoRefresh();
    }

    private void getData(int page) {
        // 未定位时经纬度按 0 上传
        double longitude = 0;
        double latitude = 0;
        // Read on every call, so later pages may be fetched around a newer position than the first
        // page.
        AMapLocation location = LocationHelper.getLocation();
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        OkGo.<NetOilList>get(HttpURLs.oilList)
                .params("current", page)
                .params("size", PAGE_SIZE)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .tag(this)
                .execute(new JsonCallback<NetOilList>() {
                    @Override
                    public void onSuccess(Response<NetOilList> response) {
                        NetOilList body = response.body();
                        // Starts as an empty list, so a missing body, data object or records list
                        // flows through as zero rows instead of null.
                        List<NetOilList.DataDTO.RecordsDTO> records = new ArrayList<>();
                        if (body != null && body.getData() != null && body.getData().getRecords() != null) {
                            records = body.getData().getRecords();
                        }
                        // Page 1 replaces whatever was shown. The empty view is attached after the
                        // new data, so an empty first page displays it.
                        if (page == 1) {
                            mAdapter.setNewData(records);
                            mAdapter.setEmptyView(mAdapterLoadingView.getEmptyView(null));
                        } else {
                            // Later pages append to the rows already shown; an empty page adds
                            // nothing.
                            mAdapter.addData(records);
                        }
                        // 空页不前进页码，下次上拉仍取同一页
                        if (ObjectUtils.isNotEmpty(records)) {
                            mCurPage = page;
                        }
                    }

                    @Override
                    public void onError(Response<NetOilList> response) {
                        // The parent's error handling runs first, then the reply message is
                        // toasted. The list keeps the rows it already had.
                        super.onError(response);
                        ToastUtil.show(OilGasListActivity.this, response.message());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both finish calls run after every reply, because the callback does not
                        // record which gesture started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
