/*
 * Lists the vehicles returned by the server and lets each be edited, deleted or marked as the main
 * one, or chosen in picking mode. initData must run before BindComponentEvent, since the listeners
 * go on views and an adapter that it creates. getData fetches the list on every onResume and on
 * pull-to-refresh and feeds CarAdapter. The row buttons call bindCar and onDelete, which post to
 * the server and reload on success. In picking mode a row tap goes through bindCar with pick set
 * and ends the activity with the plate.
 */
package com.evravik.huoyuanbao.uiNew;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.MyApplication;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.net.HttpURLs;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.uiNew.bean.CarListBean;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.evravik.huoyuanbao.view.AdapterLoadingView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 我的车辆：车辆列表，添加、修改、删除，设为主驾车辆。以 extra "tag" == 1 启动时为选择车辆：
 * 点击一行把该车设为主驾车辆，并以 RESULT_OK 返回 "carCode"（车牌号）。
 */
public class MyCarListActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvAdd;
    private SmartRefreshLayout refresh;
    private RecyclerView rvList;
    private CarAdapter mAdapter;
    /**
     * Built in initData and used only inside network callbacks, to supply the empty and error
     * views.
     */
    private AdapterLoadingView adapterLoadingView;
    /**
     * 1: pick a car for an order and return its plate.
     */
    private int tag;

    @Override
    protected int intiLayout() {
        return R.layout.activity_my_car_list;
    }

    @Override
    protected void initData() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvAdd = findViewById(R.id.tv_add);
        refresh = findViewById(R.id.refresh);
        rvList = findViewById(R.id.rv_list);
        // Any value other than 1, including a missing extra (read as 0), gives the normal list
        // screen.
        tag = getIntent().getIntExtra("tag", 0);
        tvTitle.setText(tag == 1 ? "选择车辆" : "我的车辆");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CarAdapter();
        rvList.setAdapter(mAdapter);
        adapterLoadingView = new AdapterLoadingView(this);
    }

    @Override
    protected void BindComponentEvent() {
        ivBack.setOnClickListener(v -> finish());
        tvAdd.setOnClickListener(v -> MyCarActivity.start());
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem gives null for a position outside the list, so a tap that races a data
                // change is dropped.
                CarListBean.DataBean bean = mAdapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // Outside picking mode, a row tap opens the same edit screen as the row's edit
                // button.
                if (tag == 1) {
                    bindCar(bean, true);
                } else {
                    MyCarActivity.start(1, String.valueOf(bean.getId()));
                }
            }
        });
    }

    /**
     * Reloads on every return, so a car added or edited in MyCarActivity shows up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        OkGo.<CarListBean>get(HttpURLs.myCarList).execute(new JsonCallback<CarListBean>() {
            @Override
            public void onSuccess(Response<CarListBean> response) {
                CarListBean body = response.body();
                // Only code 200 counts as success, and any other code keeps the current rows and
                // shows the server's msg. A null list becomes an empty one so that setNewData
                // always gets a list, and an empty result then swaps in the empty view.
                if (body.getCode() == 200) {
                    mAdapter.setNewData(body.getData() == null ? new ArrayList<CarListBean.DataBean>() : body.getData());
                    if (ObjectUtils.isEmpty(body.getData())) {
                        mAdapter.setEmptyView(adapterLoadingView.getEmptyView(null));
                    }
                } else {
                    ToastUtil.showCenter(mContext, body.getMsg());
                }
            }

            @Override
            public void onError(Response<CarListBean> response) {
                super.onError(response);
                // On a network or parse error the adapter gets an error view whose retry calls
                // getData again.
                mAdapter.setEmptyView(adapterLoadingView.getErrorView(v -> getData()));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and error alike, so the pull-to-refresh spinner
                // always stops.
                refresh.finishRefresh();
            }
        });
    }

    /**
     * Makes the car the driver's main car (the one an order is taken with). When picking, the
     * plate goes back to the caller once the server has accepted it.
     */
    private void bindCar(CarListBean.DataBean bean, boolean pick) {
        // The server identifies the car by its id, sent as a form parameter. A refused request
        // shows msg and leaves the screen as it is in either mode.
        OkGo.<NetBaseReq2>post(HttpURLs.myCarCheck)
                .params("id", String.valueOf(bean.getId()))
                .execute(new DialogJsonCallBack<NetBaseReq2>(mContext) {
                    @Override
                    public void onSuccess(Response<NetBaseReq2> response) {
                        NetBaseReq2 body = response.body();
                        if (!body.isSuccess()) {
                            ToastUtil.showCenter(mContext, body.getMsg());
                            return;
                        }
                        // pick is true only for a row tap in picking mode. The tv_main button
                        // passes false, which reloads the list so the main-car label moves to this
                        // car.
                        if (pick) {
                            Intent intent = new Intent();
                            intent.putExtra("carCode", bean.getVehicleNumber());
                            // The result carries the plate under "carCode". A refused request
                            // returns no result at all, because finish is never reached.
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtil.showCenter(mContext, "设置成功");
                            getData();
                        }
                    }
                });
    }

    private void onDelete(CarListBean.DataBean bean) {
        // The delete request is sent only from the positive button, so cancelling sends nothing.
        new MaterialDialog.Builder(mContext)
                .title("提示")
                .content("确定删除车辆" + bean.getVehicleNumber() + "？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        OkGo.<NetBaseReq2>post(HttpURLs.myCarDel)
                                .params("id", String.valueOf(bean.getId()))
                                .execute(new DialogJsonCallBack<NetBaseReq2>(mContext) {
                                    @Override
                                    public void onSuccess(Response<NetBaseReq2> response) {
                                        NetBaseReq2 body = response.body();
                                        // The server's msg is shown whether or not the delete
                                        // worked, and the list reloads only on success.
                                        ToastUtil.showCenter(mContext, body.getMsg());
                                        if (body.isSuccess()) {
                                            getData();
                                        }
                                    }
                                });
                    }
                }).show();
    }

    /**
     * 1 审核中, 2 审核驳回, 3 审核通过; anything else has not been reviewed yet.
     */
    private static String examineText(int status) {
        switch (status) {
            case 1:
                return "审核中";
            case 2:
                return "审核驳回";
            case 3:
                return "审核通过";
            default:
                return "未审核";
        }
    }

    private class CarAdapter extends BaseQuickAdapter<CarListBean.DataBean, BaseViewHolder> {

        /**
         * Starts empty, and the first getData replaces the rows through setNewData.
         */
        CarAdapter() {
            super(R.layout.item_my_car, new ArrayList<CarListBean.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, CarListBean.DataBean bean) {
            // The vehicle type is shown through the app-wide mCarType lookup, and a type with no
            // entry shows its raw value instead.
            String type = MyApplication.mCarType.get(bean.getVehicleType());
            helper.setText(R.id.tv_car_code, bean.getVehicleNumber());
            helper.setText(R.id.tv_type, type == null ? bean.getVehicleType() : type);
            helper.setText(R.id.tv_state, examineText(bean.getExamineStatus()));
            // Only isDriver == 1 counts as the main car, and any other value offers the button to
            // make this car the main one.
            boolean main = bean.getIsDriver() == 1;
            TextView tvMain = helper.getView(R.id.tv_main);
            tvMain.setText(main ? "主驾车辆" : "设为主驾");
            // Row views are recycled, so the listener is cleared for the main car instead of
            // keeping one left by another row that used this holder.
            if (main) {
                tvMain.setOnClickListener(null);
            } else {
                tvMain.setOnClickListener(v -> bindCar(bean, false));
            }
            helper.getView(R.id.tv_edit).setOnClickListener(v -> MyCarActivity.start(1, String.valueOf(bean.getId())));
            helper.getView(R.id.tv_delete).setOnClickListener(v -> onDelete(bean));
            // While picking only the row tap counts.
            int actions = tag == 1 ? View.GONE : View.VISIBLE;
            // Visibility is set on every bind for the same recycling reason. tv_main stays visible
            // in both modes.
            helper.getView(R.id.tv_edit).setVisibility(actions);
            helper.getView(R.id.tv_delete).setVisibility(actions);
        }
    }
}
