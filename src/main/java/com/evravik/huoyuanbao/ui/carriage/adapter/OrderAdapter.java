/*
 * Binds each transport record to a row of item_carriage_done and attaches the actions allowed for
 * its transport status. convert fills the route, goods, vehicle, time and price texts, then
 * switches on the numeric status to set the status label and the price block's visibility. It then
 * either wires the two buttons through one of the three setButtonAction helpers or hides them with
 * setButtonGone. Button handlers open UpLoadActivity in install or uninstall mode, show a load
 * confirmation dialog, or post the record's id and current location to the cancel endpoint and
 * publish EventBus events on success. Tapping a row with an order opens
 * TransportOrderDetailActivity for that record's id.
 */
package com.evravik.huoyuanbao.ui.carriage.adapter;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.common.LocationHelper;
import com.evravik.huoyuanbao.event.ChangeItemEvent;
import com.evravik.huoyuanbao.event.UploadGoodsEvent;
import com.evravik.huoyuanbao.model.OrderRsp;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.carriage.AlertUtil;
import com.evravik.huoyuanbao.ui.carriage.TransportOrderDetailActivity;
import com.evravik.huoyuanbao.ui.carriage.UpLoadActivity;
import com.evravik.huoyuanbao.ui.carriage.dialog.TransportConfirmDialog;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are recycled, so every visibility, text and listener set in convert has to be set again on
 * each bind; the adapter adds no fields beyond the data list it passes to the base class.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderRsp.DataDTO.RecordsDTO, BaseViewHolder> {

    public OrderAdapter(List<OrderRsp.DataDTO.RecordsDTO> data) {
        super(R.layout.item_carriage_done, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderRsp.DataDTO.RecordsDTO item) {
        OrderRsp.DataDTO.RecordsDTO.OrderDTO orderDTO = item.getOrder();
        // A record without an order blanks every text, hides the price block and both buttons, and
        // returns before the row click listener is attached.
        if (orderDTO == null) {
            holder.setText(R.id.txt_province_start, "");
            holder.setText(R.id.car_txt_start, "");
            holder.setText(R.id.txt_province_end, "");
            holder.setText(R.id.car_txt_end, "");
            holder.setText(R.id.cat_txt_goodsname, "");
            holder.setText(R.id.car_txt_carNum, "");
            holder.setText(R.id.tv_time, "");
            holder.setText(R.id.car_done_txt_status, "");
            holder.setText(R.id.siji_price, "");
            holder.setVisible(R.id.ll_siji_price, false);
            setButtonGone(holder);
            return;
        }
        holder.setText(R.id.txt_province_start, orderDTO.getSendProvinceName());
        holder.setText(R.id.car_txt_start, orderDTO.getSendCityName());
        holder.setText(R.id.txt_province_end, orderDTO.getReceiveProvinceName());
        holder.setText(R.id.car_txt_end, orderDTO.getReceiveCityName());
        holder.setText(R.id.cat_txt_goodsname, orderDTO.getProductName());
        holder.setText(R.id.car_txt_carNum, item.getVehicleNumber());
        holder.setText(R.id.tv_time, item.getCreateTime());
        // The price text is filled even when the block stays hidden; a driverRealPrice of "150"
        // shows as ￥150.
        holder.setText(R.id.siji_price, "￥" + item.getDriverRealPrice());
        // Here setGone(id, true) makes the view visible. Both buttons and the status bar are shown
        // and the price block hidden first; statuses with no actions hide the buttons again
        // through setButtonGone.
        holder.setGone(R.id.cat_btn_cancel, true).setGone(R.id.car_btn_sure, true)
                .setGone(R.id.rl_top_status_container, true).setVisible(R.id.ll_siji_price, false);
        // Each case sets the status label. Only cases 6 to 12 show the price block again, which is
        // why the reset above hides it on every bind. Cases 0, 2, 4 and 5 keep the buttons and
        // wire them, while 1, 3 and 6 to 12 hide them.
        switch (item.getTransportStatus()) {
            // Status 0 offers cancelling the order and confirming the load.
            case 0:
                holder.setText(R.id.car_done_txt_status, "待装货");
                // 待装货
                setButtonAction1(holder, item);
                break;
            case 1:
                holder.setText(R.id.car_done_txt_status, "已取消");
                setButtonGone(holder);
                break;
            case 2:
                holder.setText(R.id.car_done_txt_status, "运输中");
                // 运输中
                setButtonAction2(holder, item);
                break;
            case 3:
                holder.setText(R.id.car_done_txt_status, "已完成");
                setButtonGone(holder);
                break;
            case 4:
                // Status 4 reuses the status 2 buttons, so both lead to the install and uninstall
                // upload screens.
                holder.setText(R.id.car_done_txt_status, "待审核");
                // 待审核
                setButtonAction2(holder, item);
                break;
            case 5:
                // Status 5 differs from 2 and 4 only in the right button's label; both buttons
                // open the same upload screens.
                holder.setText(R.id.car_done_txt_status, "审核驳回");
                // 待审核被驳回 ，可直接上传装运补录照片
                setButtonAction3(holder, item);
                break;
            case 6:
                // Statuses 6 to 12 are the ones where the driver's price is shown.
                holder.setVisible(R.id.ll_siji_price, true);
                holder.setText(R.id.car_done_txt_status, "审核通过");
                setButtonGone(holder);
                break;
            case 7:
                holder.setVisible(R.id.ll_siji_price, true);
                holder.setText(R.id.car_done_txt_status, "支付中");
                setButtonGone(holder);
                break;
            case 8:
                holder.setVisible(R.id.ll_siji_price, true);
                holder.setText(R.id.car_done_txt_status, "支付失败");
                setButtonGone(holder);
                break;
            case 9:
                holder.setVisible(R.id.ll_siji_price, true);
                holder.setText(R.id.car_done_txt_status, "支付成功");
                setButtonGone(holder);
                break;
            case 10:
                holder.setVisible(R.id.ll_siji_price, true);
                holder.setText(R.id.car_done_txt_status, "提现中");
                setButtonGone(holder);
                break;
            case 11:
                holder.setVisible(R.id.ll_siji_price, true);
                holder.setText(R.id.car_done_txt_status, "提现失败");
                setButtonGone(holder);
                break;
            case 12:
                holder.setVisible(R.id.ll_siji_price, true);
                holder.setText(R.id.car_done_txt_status, "提现成功");
                setButtonGone(holder);
                break;
            default:
                // Any other status value hides the status bar and both buttons, leaving only the
                // route, goods, vehicle, time and price texts.
                holder.setGone(R.id.rl_top_status_container, false).setGone(R.id.cat_btn_cancel, false).setGone(R.id.car_btn_sure, false);
                break;
        }
        // The listener is replaced on every bind and captures this bind's item, so a recycled row
        // opens the detail screen for the record it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransportOrderDetailActivity.start(item.getId());
            }
        });
    }

    /**
     * Passing false to setGone hides both action buttons; the status bar stays as convert set it.
     */
    private void setButtonGone(BaseViewHolder holder) {
        holder.setGone(R.id.cat_btn_cancel, false).setGone(R.id.car_btn_sure, false);
    }

    /**
     * Status 0 actions: the left button asks before cancelling, the right button opens the load
     * confirmation dialog.
     */
    private void setButtonAction1(BaseViewHolder holder, OrderRsp.DataDTO.RecordsDTO recordsBean) {
        holder.setText(R.id.cat_btn_cancel, "取消订单");
        holder.setText(R.id.car_btn_sure, "装货");
        holder.setOnClickListener(R.id.cat_btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel request only goes out from the positive button; the negative button
                // has no callback of its own.
                new MaterialDialog.Builder(mContext)
                        .title("提示")
                        .content("确定取消该订单？")
                        .positiveText("确定")
                        .negativeText("点错了")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                // Cancelling needs both coarse and fine location permission
                                // because the request carries the driver's current coordinates and
                                // address; without them a toast is shown and nothing is sent.
                                if (!AndPermission.hasPermissions(mContext, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
                                    ToastUtil.toast(mContext, "操作失败，请打开定位权限");
                                    return;
                                }
                                // The body holds the record id plus longitude, latitude and
                                // address read from LocationHelper.getLocation() at the moment of
                                // confirming. If a put throws, the exception is printed and the
                                // request is still sent with the fields added so far.
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("id", recordsBean.getId());
                                    jsonObject.put("longitude", LocationHelper.getLocation().getLongitude());
                                    jsonObject.put("latitude", LocationHelper.getLocation().getLatitude());
                                    jsonObject.put("driverLocation", LocationHelper.getLocation().getAddress());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // JsonCallback parses the reply into NetBaseReq2. The server's
                                // message is shown in every case, and only when isSuccess is true
                                // are an UploadGoodsEvent with an empty string and a
                                // ChangeItemEvent carrying 4 posted to the default EventBus.
                                OkGo.<NetBaseReq2>post("http://api.example/api/httx-driver/mobile/driver/transport/cancel").upJson(jsonObject).execute(new JsonCallback<NetBaseReq2>() {
                                    @Override
                                    public void onSuccess(Response<NetBaseReq2> response) {
                                        NetBaseReq2 json = response.body();
                                        ToastUtil.showCenter(mContext, json.getMsg());
                                        if (json.isSuccess()) {
                                            EventBus.getDefault().post(new UploadGoodsEvent(""));
                                            EventBus.getDefault().post(new ChangeItemEvent(4));
                                        }
                                    }
                                });
                            }
                        }).show();
            }
        });
        holder.setOnClickListener(R.id.car_btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap; AlertUtil builds its content view from the
                // record and also receives the dialog instance.
                TransportConfirmDialog transportConfirmDialog = new TransportConfirmDialog(mContext);
                transportConfirmDialog.setContentView(AlertUtil.getAlertConfirm(mContext, recordsBean, transportConfirmDialog));
                transportConfirmDialog.show();
            }
        });
    }

    /**
     * Status 2 and 4 actions: the left button opens UpLoadActivity in install mode, the right one
     * in uninstall mode, each for this record's id.
     */
    private void setButtonAction2(BaseViewHolder holder, OrderRsp.DataDTO.RecordsDTO recordsBean) {
        holder.setText(R.id.cat_btn_cancel, "装货补录");
        holder.setText(R.id.car_btn_sure, "卸货");

        holder.setOnClickListener(R.id.cat_btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpLoadActivity.start("install", recordsBean.getId());
            }
        });
        holder.setOnClickListener(R.id.car_btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpLoadActivity.start("uninstall", recordsBean.getId());
            }
        });
    }

    /**
     * Status 5 actions: the same targets as setButtonAction2, so both the loading and the
     * unloading upload screens can be reopened; only the right button's label differs.
     */
    private void setButtonAction3(BaseViewHolder holder, OrderRsp.DataDTO.RecordsDTO recordsBean) {
        holder.setText(R.id.cat_btn_cancel, "装货补录");
        holder.setText(R.id.car_btn_sure, "卸货补录");

        holder.setOnClickListener(R.id.cat_btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpLoadActivity.start("install", recordsBean.getId());
            }
        });
        holder.setOnClickListener(R.id.car_btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpLoadActivity.start("uninstall", recordsBean.getId());
            }
        });
    }
}
