/*
 * Shows a paged list of nearby fuel stations loaded from a remote endpoint, using the device
 * location, with pull-to-refresh and load-more. initData builds the list, adapter, item spacing
 * and refresh listeners, and BindComponentEvent then makes the first request. Because request()
 * fills the list and adapter that initData creates, it must not run before initData. request()
 * reads the pageNum counter: page 1 replaces the rows and later pages are appended. When no
 * location is ready or a call fails, it moves pageNum back by one so that the next load-more asks
 * for the same page.
 */
package com.evravik.huoyuanbao.uiNew.oilNew;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.common.LocationHelper;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.uiNew.BaseActivity;
import com.evravik.huoyuanbao.uiNew.oilNew.adapter.OilStationAdapter;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.BaseBean;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.PageBean;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.StationBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油-加油站列表
 */
public class NewOilStationListActivity extends BaseActivity {
    @Override
    protected int intiLayout() {
        return R.layout.activity_new_oil_station_list;
    }

    /**
     * Filled in by NewOilStationListActivity_ViewBinding, which also sets these fields back to
     * null on unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    protected void initData() {
        tvTitle.setText("附近油站");
        ivBack.setOnClickListener(v -> onBackPressed());
        // The adapter is built on this same list, and request() changes it in place before
        // notifying the adapter, so the field must not be reassigned after this point.
        list = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OilStationAdapter(R.layout.item_oil_station, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NewOilStationListActivity.this, NewOilStationDetailActivity.class);
                // The id is turned into a String by joining it to an empty string, so the detail
                // screen has to read the "id" extra as a String.
                intent.putExtra("id", "" + list.get(position).getId());
                startActivity(intent);
            }
        });
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets 16dp above and below it, and every other row only gets 16dp
                // below. The list therefore starts 16dp from the top, and each gap between rows is
                // exactly 16dp rather than 32dp.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ConvertUtils.dp2px(16);
                    outRect.bottom = ConvertUtils.dp2px(16);
                } else {
                    outRect.top = 0;
                    outRect.bottom = ConvertUtils.dp2px(16);
                }
            }
        });
        refresh.setEnableLoadMore(true);
        refresh.setEnableRefresh(true);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter goes up before the call. onError, or a missing location, takes it
                // back down.
                pageNum++;
                request();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting page 1 makes onSuccess take the replace branch, so stale rows are
                // cleared.
                pageNum = 1;
                request();
            }
        });
    }

    @Override
    protected void BindComponentEvent() {
        // This is the first load when the screen opens, and it relies on list and adapter from
        // initData.
        request();
    }

    List<StationBean> list;
    OilStationAdapter adapter;

    void request() {
        // Without a ready location nothing is requested, and the list keeps what it shows; the
        // indicators stop and a load-more asks for the same page next time.
        if (!LocationHelper.isReady(mContext)) {
            if (pageNum > 1) pageNum--;
            refresh.finishRefresh(false);
            refresh.finishLoadMore(false);
            return;
        }
        AMapLocation mAmapLocation = LocationHelper.getLocation();
        // If the location object is null, both coordinates are sent as 0.
        double longitude = 0;
        double latitude = 0;
        if (mAmapLocation != null) {
            longitude = mAmapLocation.getLongitude();
            latitude = mAmapLocation.getLatitude();
        }
        OkGo.<BaseBean<PageBean<StationBean>>>get("http://api.example/api/httx-petrol/gasmerchant/gasList")
                .params("current", pageNum)
                .params("size", pageSize)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .execute(new JsonCallback<BaseBean<PageBean<StationBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseBean<PageBean<StationBean>>> response) {
                        // Page 1 replaces all rows and redraws the whole list. Later pages insert
                        // only the new range, which starts at the old size: with 10 rows already
                        // shown and 10 returned, the call is notifyItemRangeInserted(10, 10).
                        if (pageNum == 1) {
                            list.clear();
                            list.addAll(response.body().getData().getRecords());
                            adapter.notifyDataSetChanged();
                            refresh.finishRefresh();
                        } else {
                            int originIndex = list.size();
                            list.addAll(response.body().getData().getRecords());
                            adapter.notifyItemRangeInserted(originIndex, response.body().getData().getRecords().size());
                            refresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean<PageBean<StationBean>>> response) {
                        super.onError(response);
                        // Both indicators are stopped because the callback does not know whether a
                        // refresh or a load-more started the call.
                        if (pageNum > 1) pageNum--;
                        refresh.finishRefresh(false);
                        refresh.finishLoadMore(false);
                    }
                });
    }
}
