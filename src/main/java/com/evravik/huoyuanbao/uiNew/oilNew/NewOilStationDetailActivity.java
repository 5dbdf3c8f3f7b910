/*
 * Shows one fuel station, chosen by the "id" intent extra, with its picture, name and address and
 * a paged list of its goods. BindComponentEvent starts two independent requests. getStationInfo
 * fills the header and only then gives the floating button a listener that offers the installed
 * map apps for navigation. request loads the station's goods with saleStatus 1, using a pageNum
 * scheme driven by pull-to-refresh and load-more. Page 1 replaces the goods list and later pages
 * append to it. The two requests share only the intent id, so either may finish first.
 */
package com.evravik.huoyuanbao.uiNew.oilNew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.uiNew.BaseActivity;
import com.evravik.huoyuanbao.uiNew.oilNew.adapter.OilStationGoodAdapter;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.BaseBean;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.PageBean;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.StationBean;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.StationGoodDetail;
import com.evravik.huoyuanbao.util.MapUtils;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewOilStationDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_station_pic)
    ImageView ivStationPic;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.tv_station_address)
    TextView tvStationAddress;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Goods rows shared with the adapter. request clears this list or adds to it and then notifies
     * the adapter.
     */
    List<StationGoodDetail> list;
    OilStationGoodAdapter adapter;

    @Override
    protected int intiLayout() {
        return R.layout.activity_new_oil_station_detail;
    }

    @Override
    protected void initData() {
        tvTitle.setText("油站详情");

        list = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OilStationGoodAdapter(R.layout.item_station_goods,list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rvList.setAdapter(adapter);

        // Pull-down reloads goods from page 1 and pull-up moves to the next page. Neither gesture
        // loads the station header again.
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                request();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                request();
            }
        });

    }

    @Override
    protected void BindComponentEvent() {
        // Both calls read the same id extra. They are started one after the other without waiting,
        // so their responses can arrive in either order.
        getStationInfo();
        request();
    }

    /**
     * Loads the station header once. The floating button gets its listener only inside onSuccess,
     * so this code gives it no navigation action until a response succeeds.
     */
    void getStationInfo(){
        OkGo.<BaseBean<StationBean>>get("http://api.example/api/petrol/gasmerchant/detail")
                .params("id",getIntent().getStringExtra("id"))
                .execute(new JsonCallback<BaseBean<StationBean>>() {
                    @Override
                    public void onSuccess(Response<BaseBean<StationBean>> response) {
                        // Glide.with on the activity ties the image load to the activity's
                        // lifecycle.
                        Glide.with(NewOilStationDetailActivity.this).load(response.body().getData().getGasLogoBig()).into(ivStationPic);
                        tvStationName.setText(response.body().getData().getGasName());
                        tvStationAddress.setText(response.body().getData().getGasAddress());
                        fab.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This local list hides the goods list field. It holds only the
                                // names of the map apps found installed, checked by package name
                                // in a fixed order of three.
                                ArrayList<String> list = new ArrayList<>();
                                if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
                                    list.add("百度地图");
                                }
                                if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
                                    list.add("高德地图");
                                }
                                if (AppUtils.isAppInstalled("com.tencent.map")) {
                                    list.add("腾讯地图");
                                }
                                // If none of the three apps is installed, a toast is shown and no
                                // dialog opens.
                                if (ObjectUtils.isEmpty(list)) {
                                    ToastUtil.showCenter(NewOilStationDetailActivity.this, "无法打开地图应用");
                                    return;
                                }

                                if (response.body().getData() == null) {
                                    ToastUtil.showCenter(NewOilStationDetailActivity.this, "请等待数据加载完成");
                                    return;
                                }
                                // The coordinates are read on each tap and captured by the dialog
                                // callback below.
                                double lat = response.body().getData().getGasAddressLatitude();
                                double lng = response.body().getData().getGasAddressLongitude();
                                new MaterialDialog.Builder(NewOilStationDetailActivity.this)
                                        .title("请选择地图")
                                        .itemsGravity(GravityEnum.CENTER)
                                        .titleGravity(GravityEnum.CENTER)
                                        .items(list)
                                        .itemsCallback(new MaterialDialog.ListCallback() {
                                            @Override
                                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                                // which indexes the filtered list, so the choice is
                                                // matched by its text, not by a fixed position. For
                                                // example, if only the second and third apps are
                                                // installed, which 0 gives the second app's name and
                                                // opens that app.
                                                String s = list.get(which);
                                                if ("百度地图".equals(s)) {
                                                    MapUtils.openBaiDu(NewOilStationDetailActivity.this, lat, lng, response.body().getData().getGasName());
                                                } else if ("高德地图".equals(s)) {
                                                    MapUtils.openGaode(NewOilStationDetailActivity.this, lat, lng, response.body().getData().getGasName());
                                                } else if ("腾讯地图".equals(s)) {
                                                    MapUtils.openTecnet(NewOilStationDetailActivity.this, lat, lng, response.body().getData().getGasName());
                                                }
                                            }
                                        })
                                        .show();
                            }
                        });
                    }

                    // On failure only the base callback runs. The header keeps what the layout
                    // shows and the button gets no listener.
                    @Override
                    public void onError(Response<BaseBean<StationBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Requests one page of the station's goods, with saleStatus fixed at 1 and paging taken from
     * pageNum and pageSize.
     */
    void request(){
        OkGo.<BaseBean<PageBean<StationGoodDetail>>>get("http://api.example/api/petrol/gassku/list")
                .params("gasId",getIntent().getStringExtra("id"))
                .params("saleStatus", 1)
                .params("current",pageNum)
                .params("size", pageSize)
                .execute(new JsonCallback<BaseBean<PageBean<StationGoodDetail>>>() {
                    @Override
                    public void onSuccess(Response<BaseBean<PageBean<StationGoodDetail>>> response) {
                        // Page 1 replaces the list and ends the refresh animation. Any other page
                        // appends and ends load-more.
                        if (pageNum == 1){
                            list.clear();
                            list.addAll(response.body().getData().getRecords());
                            adapter.notifyDataSetChanged();
                            refresh.finishRefresh();
                        }else {
                            // For example, with 10 goods shown and 10 more returned, positions 10
                            // to 19 are reported as inserted.
                            int position = list.size();
                            list.addAll(response.body().getData().getRecords());
                            adapter.notifyItemRangeInserted(position, response.body().getData().getRecords().size());
                            refresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean<PageBean<StationGoodDetail>>> response) {
                        // This handler cannot tell a refresh from a load-more, so it ends
                        // whichever indicator is running.
                        super.onError(response);
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                    }
                });

    }

}
