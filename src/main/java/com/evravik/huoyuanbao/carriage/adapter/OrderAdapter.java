/*
 * Binds transport orders into item_carriage_done rows showing route, goods, plate number, time and
 * driver price. Each row's transportStatus sets the status label, whether the price block shows,
 * and the labels and actions of the two buttons. Statuses 0, 2, 4 and 5 get working buttons:
 * cancel posts to the server and broadcasts two EventBus events on success, and the load and
 * unload buttons open UpLoadActivity in "install" or "uninstall" mode with the record id. Because
 * rows are recycled, convert sets or clears every view it uses each time it binds.
 */
package com.evravik.huoyuanbao.carriage.adapter;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.ui.carriage.AlertUtil;
import com.evravik.huoyuanbao.carriage.TransportOrderDetailActivity;
import com.evravik.huoyuanbao.ui.carriage.UpLoadActivity;
import com.evravik.huoyuanbao.ui.carriage.dialog.TransportConfirmDialog;
import com.evravik.huoyuanbao.event.ChangeItemEvent;
import com.evravik.huoyuanbao.event.UploadGoodsEvent;
import com.evravik.huoyuanbao.model.OrderRsp;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderAdapter extends BaseQuickAdapter<OrderRsp.DataDTO.RecordsDTO,BaseViewHolder>{

    public OrderAdapter(List<OrderRsp.DataDTO.RecordsDTO> data) {
        super(R.layout.item_carriage_done, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderRsp.DataDTO.RecordsDTO item) {
        OrderRsp.DataDTO.RecordsDTO.OrderDTO order = item.getOrder();
        // With no order, all texts are cleared, the price block and buttons are hidden and the row
        // click is removed. A recycled row therefore shows no stale data and cannot open a detail
        // screen.
        if (order == null) {
            helper.setText(R.id.txt_province_start, "");
            helper.setText(R.id.car_txt_start, "");

            helper.setText(R.id.txt_province_end, "");
            helper.setText(R.id.car_txt_end, "");

            helper.setText(R.id.cat_txt_goodsname, "");
            helper.setText(R.id.car_txt_carNum, "");
            helper.setText(R.id.tv_time, "");
            helper.setText(R.id.car_done_txt_status, "");
            helper.setText(R.id.siji_price, "");
            helper.setVisible(R.id.ll_siji_price, false);
            setButtonGone(helper);
            helper.itemView.setOnClickListener(null);
            return;
        }
        helper.setText(R.id.txt_province_start, order.getSendProvinceName());
        helper.setText(R.id.car_txt_start, order.getSendCityName());

        helper.setText(R.id.txt_province_end, order.getReceiveProvinceName());
        helper.setText(R.id.car_txt_end, order.getReceiveCityName());

        helper.setText(R.id.cat_txt_goodsname, order.getProductName());
        helper.setText(R.id.car_txt_carNum, item.getVehicleNumber());

        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.siji_price, "￥" + item.getDriverRealPrice());

        // Both buttons and the status container are made visible and the price block hidden
        // first. Each status branch below then hides them or sets their labels and actions.
        helper
                .setGone(R.id.cat_btn_cancel, true)
                .setGone(R.id.car_btn_sure, true)
                .setGone(R.id.rl_top_status_container, true)
                .setVisible(R.id.ll_siji_price, false)
        ;
        // Status 0 gets cancel and load. Statuses 2 and 4 get load-supplement and unload. Status 5
        // gets both supplements. Statuses 1, 3 and 6–12 hide the buttons, and 6–12 also show the
        // driver price. Any other value hides the status container and both buttons.
        switch (item.getTransportStatus()) {
            case 0:
                helper.setText(R.id.car_done_txt_status, "待装货");
                setButtonAction1(helper, item);
                break;
            case 1:
                helper.setText(R.id.car_done_txt_status, "已取消");
                setButtonGone(helper);
                break;
            case 2:
                helper.setText(R.id.car_done_txt_status, "运输中");
                setButtonAction2(helper, item);
                break;
            case 3:
                helper.setText(R.id.car_done_txt_status, "已完成");
                setButtonGone(helper);
                break;
            case 4:
                helper.setText(R.id.car_done_txt_status, "待审核");
                setButtonAction2(helper, item);
                break;
            case 5:
                helper.setText(R.id.car_done_txt_status, "审核驳回");
                setButtonAction3(helper, item);
                break;
            case 6:
                helper.setVisible(R.id.ll_siji_price, true);
                helper.setText(R.id.car_done_txt_status, "审核通过");
                setButtonGone(helper);
                break;
            case 7:
                helper.setVisible(R.id.ll_siji_price, true);
                helper.setText(R.id.car_done_txt_status, "支付中");
                setButtonGone(helper);
                break;
            case 8:
                helper.setVisible(R.id.ll_siji_price, true);
                helper.setText(R.id.car_done_txt_status, "支付失败");
                setButtonGone(helper);
                break;
            case 9:
                helper.setVisible(R.id.ll_siji_price, true);
                helper.setText(R.id.car_done_txt_status, "支付成功");
                setButtonGone(helper);
                break;
            case 10:
                helper.setVisible(R.id.ll_siji_price, true);
                helper.setText(R.id.car_done_txt_status, "提现中");
                setButtonGone(helper);
                break;
            case 11:
                helper.setVisible(R.id.ll_siji_price, true);
                helper.setText(R.id.car_done_txt_status, "提现失败");
                setButtonGone(helper);
                break;
            case 12:
                helper.setVisible(R.id.ll_siji_price, true);
                helper.setText(R.id.car_done_txt_status, "提现成功");
                setButtonGone(helper);
                break;
            default:
                helper.setGone(R.id.rl_top_status_container, false)
                        .setGone(R.id.cat_btn_cancel, false)
                        .setGone(R.id.car_btn_sure, false)
                ;
                break;
        }
        // Set after the switch, so every row that has an order opens its detail screen by record
        // id, whatever its status.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransportOrderDetailActivity.start(item.getId());
            }
        });
    }

    /**
     * Only hides the two buttons. Labels and click listeners from an earlier binding stay attached
     * but are not visible.
     */
    private void setButtonGone(BaseViewHolder helper) {
        helper
                .setGone(R.id.cat_btn_cancel, false)
                .setGone(R.id.car_btn_sure, false)
        ;
    }

    /**
     * Used for status 0. Cancel asks for confirmation first and then posts the record id. Load
     * opens a TransportConfirmDialog whose content view AlertUtil builds from the record.
     */
    private void setButtonAction1(BaseViewHolder helper, OrderRsp.DataDTO.RecordsDTO recordsBean) {
        helper.setText(R.id.cat_btn_cancel, "取消订单");
        helper.setText(R.id.car_btn_sure, "装货");
        helper.setOnClickListener(R.id.cat_btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(mContext)
                        .title("提示")
                        .content("确定取消该订单？")
                        .positiveText("确定")
                        .negativeText("点错了")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The dialog closes before the request starts, so it is not left
                                // open while the response is awaited.
                                dialog.dismiss();

                                JSONObject jsonParams = new JSONObject();
                                try {
                                    // The id is sent as the string returned by getId.
                                    jsonParams.put("id",recordsBean.getId());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                PostRequest<NetBaseReq2> request = OkGo.<NetBaseReq2>post("https://freight.example/api/platform/appdriverapi/transport/cancel").upJson(jsonParams);
                                request.execute(new JsonCallback<NetBaseReq2>() {
                                    @Override
                                    public void onSuccess(Response<NetBaseReq2> response) {
                                        NetBaseReq2 bean = response.body();
                                        // The server message is toasted whether or not the cancel
                                        // succeeded.
                                        ToastUtils.showShort(bean.getMsg());
                                        if (bean.isSuccess()) {
                                            // The adapter neither removes nor rebinds the row
                                            // itself; screens subscribed to these two events react
                                            // to the cancellation.
                                            EventBus.getDefault().post(new UploadGoodsEvent(""));
                                            EventBus.getDefault().post(new ChangeItemEvent(4));
                                        }
                                    }
                                });

                            }
                        })
                        .show();
            }
        });
        helper.setOnClickListener(R.id.car_btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created first so AlertUtil can bind the view it builds to that
                // dialog; that view is set as the content before show.
                TransportConfirmDialog producedDialog = new TransportConfirmDialog(mContext);
                View view = AlertUtil.getAlertConfirm(mContext, recordsBean, producedDialog);
                producedDialog.setContentView(view);
                producedDialog.show();
            }
        });
    }

    /**
     * Used for statuses 2 and 4. The left button opens the upload screen in "install" mode and the
     * right one in "uninstall" mode, both with the record id.
     */
    private void setButtonAction2(BaseViewHolder helper, OrderRsp.DataDTO.RecordsDTO recordsBean) {
        helper.setText(R.id.cat_btn_cancel, "装货补录");
        helper.setText(R.id.car_btn_sure, "卸货");
        helper.setOnClickListener(R.id.cat_btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpLoadActivity.start("install",recordsBean.getId());
            }
        });
        helper.setOnClickListener(R.id.car_btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpLoadActivity.start("uninstall",recordsBean.getId());
            }
        });
    }

    /**
     * Used for status 5. It opens the same two upload modes as setButtonAction2; only the right
     * button's label differs.
     */
    private void setButtonAction3(BaseViewHolder helper,  OrderRsp.DataDTO.RecordsDTO recordsBean) {
        helper.setText(R.id.cat_btn_cancel, "装货补录");
        helper.setText(R.id.car_btn_sure, "卸货补录");
        helper.setOnClickListener(R.id.cat_btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpLoadActivity.start("install",recordsBean.getId());
            }
        });
        helper.setOnClickListener(R.id.car_btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpLoadActivity.start("uninstall",recordsBean.getId());
            }
        });
    }
}
