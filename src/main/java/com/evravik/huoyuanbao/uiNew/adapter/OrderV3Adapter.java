/*
 * Binds each waybill record to a list row: route, product, vehicle, unit price with a unit suffix
 * taken from the app-wide unit list, and creation time. It then picks either two action buttons or
 * one status label from transportStatus. The click handlers decide what to do from the text the
 * switch wrote on each button, so the labels set in the switch and the strings compared in the
 * handlers must stay identical. The cancel path asks for confirmation, sends the request with the
 * current location and, on success, posts three EventBus events.
 */
package com.evravik.huoyuanbao.uiNew.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.MyApplication;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.common.LocationHelper;
import com.evravik.huoyuanbao.event.ChangeItemEvent;
import com.evravik.huoyuanbao.event.UploadGoodsEvent;
import com.evravik.huoyuanbao.model.OrderRsp;
import com.evravik.huoyuanbao.net.HttpURLs;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.me.entity.NetCarSort;
import com.evravik.huoyuanbao.uiNew.OrderDetailV3Activity;
import com.evravik.huoyuanbao.uiNew.UpLoadV3Activity;
import com.evravik.huoyuanbao.util.DialogUtils;
import com.evravik.huoyuanbao.util.DoubleUtil;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的运单列表（item_carriage_done_v3）。每行的按钮与状态文字由运单的 transportStatus 决定：
 * 0 待装货（取消 / 装货），2 运输中（装货补录 / 卸货），4、5 待审核、审核驳回（装货补录 / 卸货补录），
 * 其余状态只显示状态文字。
 */
public class OrderV3Adapter extends BaseQuickAdapter<OrderRsp.DataDTO.RecordsDTO, BaseViewHolder> {

    /**
     * The row layout is fixed here; callers supply only the record list.
     */
    public OrderV3Adapter(List<OrderRsp.DataDTO.RecordsDTO> data) {
        super(R.layout.item_carriage_done_v3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRsp.DataDTO.RecordsDTO bean) {
        helper.setText(R.id.tv_name, bean.getCustomerName());
        helper.setText(R.id.tv_send01, bean.getSendCityName());
        helper.setText(R.id.tv_send02, bean.getSendProvinceName());
        helper.setText(R.id.tv_receive01, bean.getReceiveCityName());
        helper.setText(R.id.tv_receive02, bean.getReceiveProvinceName());
        helper.setText(R.id.tv_type, bean.getProductName());
        helper.setText(R.id.tv_car_code, bean.getVehicleNumber());
        // Linear scan of the shared unit dictionary; the first entry whose dictKey equals the
        // record's productUnit wins, and the loop stops there.
        String unit = "";
        if (ObjectUtils.isNotEmpty(MyApplication.getmUnitList())) {
            for (NetCarSort.DataDTO unitEntry : MyApplication.getmUnitList()) {
                if (StringUtils.equals(bean.getProductUnit(), unitEntry.getDictKey())) {
                    unit = "/" + unitEntry.getDictValue();
                    break;
                }
            }
        }
        // With an empty list or no matching key the suffix stays empty and the text is just the
        // price followed by 元. If a matching entry has dictValue 吨, the text becomes the price
        // followed by 元/吨.
        helper.setText(R.id.tv_unit, DoubleUtil.onSetDouble(bean.getDriverGetUnitPrice()) + "元" + unit);
        helper.setText(R.id.tv_time, bean.getCreateTime());

        // Listeners are set again on every bind and capture the current bean, so a recycled row
        // acts on the record it now shows, not on an earlier one.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailV3Activity.start(bean.getId());
            }
        });

        TextView tv_cancel_bu = helper.getView(R.id.tv_cancel_bu);
        TextView tv_zhuang_xie = helper.getView(R.id.tv_zhuang_xie);
        TextView tvState = helper.getView(R.id.tv_state);
        ImageView iv_code = helper.getView(R.id.iv_code);

        // 显示运单二维码
        iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showQCodeDialog(mContext, bean);
            }
        });

        // Rows are recycled, so every status sets both button texts and all three visibilities.
        String state = "";
        // A null cancelText marks a status with no actions; each case that sets one of the two
        // texts also sets the other.
        String cancelText = null;
        String zhuangXieText = null;
        // Example: status 2 shows 装货补录 and 卸货 with the label hidden, and status 3 hides both
        // buttons and shows 已完成. A code not listed here reaches default and shows the label with
        // empty text.
        switch (bean.getTransportStatus()) {
            case 0:
                cancelText = "取消";
                zhuangXieText = "装货";
                break;
            case 1:
                state = "已取消";
                break;
            case 2:
                cancelText = "装货补录";
                zhuangXieText = "卸货";
                break;
            case 3:
                state = "已完成";
                break;
            case 4:
            // Statuses 4 and 5 share the same pair of buttons.
            case 5:
                cancelText = "装货补录";
                zhuangXieText = "卸货补录";
                break;
            case 6:
                state = "审核通过";
                break;
            case 7:
                state = "支付中";
                break;
            case 8:
                state = "支付失败";
                break;
            case 9:
                state = "支付成功";
                break;
            case 10:
                state = "提现中";
                break;
            case 11:
                state = "提现失败";
                break;
            case 12:
                state = "提现成功";
                break;
            default:
                break;
        }
        // Checking only cancelText is enough, because zhuangXieText is non-null in exactly the
        // same cases.
        if (cancelText != null) {
            tv_cancel_bu.setText(cancelText);
            tv_zhuang_xie.setText(zhuangXieText);
            tv_cancel_bu.setVisibility(View.VISIBLE);
            tv_zhuang_xie.setVisibility(View.VISIBLE);
            tvState.setVisibility(View.GONE);
        } else {
            tv_cancel_bu.setVisibility(View.GONE);
            tv_zhuang_xie.setVisibility(View.GONE);
            tvState.setText(state);
            tvState.setVisibility(View.VISIBLE);
        }

        // Same rules as BalanceAdapter: the action follows the button's current text.
        tv_cancel_bu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact text 取消 cancels. Any other text, in practice 装货补录, opens the
                // upload screen in mode 3 with the record's current status.
                if (tv_cancel_bu.getText().toString().equals("取消")) {
                    onCancel(bean.getId());
                } else {
                    UpLoadV3Activity.start(3, bean.getId(), bean.getTransportStatus());
                }
            }
        });
        tv_zhuang_xie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 装货 opens mode 0 and 卸货 opens mode 1, both with the send and receive district
                // codes. Every other text, in practice 卸货补录, falls to mode 2 with the id only.
                if (tv_zhuang_xie.getText().toString().equals("装货")) {
                    UpLoadV3Activity.start(0, bean.getId(), bean.getSendDistrictCode(), bean.getReceiveDistrictCode());
                } else if (tv_zhuang_xie.getText().toString().equals("卸货")) {
                    UpLoadV3Activity.start(1, bean.getId(), bean.getSendDistrictCode(), bean.getReceiveDistrictCode());
                } else {
                    UpLoadV3Activity.start(2, bean.getId());
                }
            }
        });
    }

    /**
     * Asks for confirmation, then sends the cancel request with the driver's current location.
     */
    private void onCancel(String id) {
        new MaterialDialog.Builder(mContext)
                .title("提示")
                .content("确定取消该订单？")
                .positiveText("确定")
                .negativeText("点错了")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The dialog closes before the location check, so it is gone even when no
                        // request follows.
                        dialog.dismiss();
                        // If the location is not ready, nothing is sent and this code shows no
                        // message.
                        if (!LocationHelper.isReady(mContext)) return;
                        JSONObject object = new JSONObject();
                        // A JSONException is only printed. The request is still sent with whatever
                        // fields were put before the failure.
                        try {
                            object.put("id", id);
                            object.put("longitude", LocationHelper.getLocation().getLongitude());
                            object.put("latitude", LocationHelper.getLocation().getLatitude());
                            object.put("driverLocation", LocationHelper.getLocation().getAddress());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        OkGo.<NetBaseReq2>post(HttpURLs.cancelTransport)
                                .upJson(object)
                                .execute(new JsonCallback<NetBaseReq2>() {
                                    @Override
                                    public void onSuccess(Response<NetBaseReq2> response) {
                                        // The server message is toasted on both success and
                                        // failure; only a successful reply posts the events.
                                        NetBaseReq2 bean = response.body();
                                        ToastUtil.showCenter(mContext, bean.getMsg());
                                        if (bean.isSuccess()) {
                                            // Three events go out in this order.
                                            EventBus.getDefault().post(new UploadGoodsEvent(""));
                                            EventBus.getDefault().post(new UploadGoodsEvent(1));
                                            EventBus.getDefault().post(new ChangeItemEvent(4));
                                        }
                                    }
                                });
                    }
                }).show();
    }
}
