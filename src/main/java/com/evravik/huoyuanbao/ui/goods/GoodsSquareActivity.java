/*
 * Lists cargo orders page by page for the driver's current position. onCreate ties a
 * SmartRefreshLayout to getData. Each getData call reads the last fix from LocationHelper,
 * requests one page of HttpURLs.goodsList and feeds the rows into WaitTakeGoodsListAdapter. A
 * refresh always asks for page 1 and replaces the list, while a load-more asks for mCurPage + 1
 * and appends to it. mCurPage is the only paging state, and it moves only when a page comes back
 * with rows. Tapping a row opens GoodsInfoV3Activity for that row's id, and tapping the row's
 * phone icon dials the shipper contact.
 */
package com.evravik.huoyuanbao.ui.goods;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.common.LocationHelper;
import com.evravik.huoyuanbao.net.HttpURLs;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.goods.adapter.WaitTakeGoodsListAdapter;
import com.evravik.huoyuanbao.ui.goods.bean.NetGoodsList;
import com.evravik.huoyuanbao.uiNew.GoodsInfoV3Activity;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.evravik.huoyuanbao.view.AdapterLoadingView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源广场：按司机当前位置分页列出可接的货源，下拉刷新、上拉加载，点击一行查看货源详情。
 */
public class GoodsSquareActivity extends BaseActivity {

    /**
     * Sent as the size parameter of every request, so every page asks for at most 10 rows.
     */
    private static final int PAGE_SIZE = 10;
    private SmartRefreshLayout refreshLayout;
    private WaitTakeGoodsListAdapter mAdapter;
    private AdapterLoadingView mAdapterLoadingView;
    /**
     * Number of the last page that returned rows. It starts at 0, so the first load-more after an
     * empty first page asks for page 1.
     */
    private int mCurPage;

    /**
     * Opens the list through ActivityUtils, which starts it from its current top activity, so no
     * Context has to be passed in.
     */
    public static void start() {
        ActivityUtils.startActivity(GoodsSquareActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_list);
        ((TextView) findViewById(R.id.tv_title)).setText("货源广场");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WaitTakeGoodsListAdapter(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        mAdapterLoadingView = new AdapterLoadingView(this);
        // The position indexes straight into the adapter's data, so the row's id must still be
        // present when the tap arrives.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                GoodsInfoV3Activity.start(mAdapter.getData().get(position).getId()));
        // One listener serves every child view that the adapter registers for clicks, and only
        // iv_phone is handled. A tap on any other child view does nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_phone) {
                PhoneUtils.dial(mAdapter.getData().get(position).getSendContactsPhone());
            }
        });
        // Refresh restarts at page 1, while load-more takes its page from mCurPage. For example,
        // after pages 1 and 2 both came back with rows, mCurPage is 2 and the next pull-up sends
        // current=3.
        refreshLayout.setOnRefreshListener(rl -> getData(1));
        refreshLayout.setOnLoadMoreListener(rl -> getData(mCurPage + 1));
        // autoRefresh fires the refresh listener above, so the first page loads once on open
        // without a separate getData call.
        refreshLayout.autoRefresh();
    }

    private void getData(int page) {
        // 未定位时经纬度按 0 上传
        double longitude = 0;
        double latitude = 0;
        String address = "";
        // Only the fix LocationHelper already holds is read. No new fix is awaited, so the
        // coordinates may be stale.
        AMapLocation location = LocationHelper.getLocation();
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            address = location.getAddress();
        }
        // The page number and PAGE_SIZE go out as current and size. tag(this) marks the request
        // with this activity so OkGo can cancel it by tag.
        OkGo.<NetGoodsList>get(HttpURLs.goodsList)
                .params("current", page)
                .params("size", PAGE_SIZE)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .params("driverLocation", address)
                .tag(this)
                .execute(new JsonCallback<NetGoodsList>() {
                    @Override
                    public void onSuccess(Response<NetGoodsList> response) {
                        NetGoodsList body = response.body();
                        // If any level of the reply is null, records stays this empty list.
                        // setNewData then clears the list instead of getting null, and addData
                        // adds nothing.
                        List<NetGoodsList.DataDTO.RecordsDTO> records = new ArrayList<>();
                        if (body != null && body.getData() != null && body.getData().getRecords() != null) {
                            records = body.getData().getRecords();
                        }
                        // Only page 1 replaces the data. Every other page is appended after the
                        // rows already shown.
                        if (page == 1) {
                            mAdapter.setNewData(records);
                            // The empty view is attached only once a first-page reply has arrived,
                            // so it cannot appear before any data has been requested.
                            mAdapter.setEmptyView(mAdapterLoadingView.getEmptyView(null));
                        } else {
                            mAdapter.addData(records);
                        }
                        // 空页不前进页码，下次上拉仍取同一页
                        if (ObjectUtils.isNotEmpty(records)) {
                            mCurPage = page;
                        }
                    }

                    @Override
                    public void onError(Response<NetGoodsList> response) {
                        super.onError(response);
                        ToastUtil.show(GoodsSquareActivity.this, response.message());
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error. Both finish calls are made because
                        // this callback cannot tell whether a refresh or a load-more started the
                        // request.
                        super.onFinish();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
