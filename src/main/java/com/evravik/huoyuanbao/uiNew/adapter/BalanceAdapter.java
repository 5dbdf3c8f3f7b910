/*
 * Lists waybill records that share one status, passed in as mStatus, showing route, product,
 * vehicle, a unit price with its unit name, and creation time. A row tap opens
 * OrderDetailV3Activity, the QR icon opens a code dialog, and the two action buttons branch on
 * their own label text to either cancel the order or open UpLoadV3Activity with a mode number.
 * Cancelling asks for confirmation, requires LocationHelper.isReady, posts the order id with
 * coordinates and address to the cancel endpoint, and on success posts two EventBus events.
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

public class BalanceAdapter extends BaseQuickAdapter<OrderRsp.DataDTO.RecordsDTO, BaseViewHolder> {

    /**
     * One status for the whole list; convert uses it to choose the state label and button
     * visibility.
     */
    private int mStatus;

    public BalanceAdapter(List<OrderRsp.DataDTO.RecordsDTO> data, int status) {
        super(R.layout.item_carriage_done_v3, data);
        mStatus = status;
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
        // The unit suffix comes from matching the record's product unit key against the app-wide
        // dictionary list, and the first match wins.
        String unit = "";
        if (ObjectUtils.isNotEmpty(MyApplication.getmUnitList())) {
            for (NetCarSort.DataDTO unitEntry : MyApplication.getmUnitList()) {
                if (StringUtils.equals(bean.getProductUnit(), unitEntry.getDictKey())) {
                    // Example: with a formatted price P and a matching entry whose value is "t",
                    // the label reads "P元/t"; with no match or an empty dictionary it reads just
                    // "P元".
                    unit = "/" + unitEntry.getDictValue();
                    break;
                }
            }
        }
        helper.setText(R.id.tv_unit, DoubleUtil.onSetDouble(bean.getDriverGetUnitPrice()) + "元" + unit);
        helper.setText(R.id.tv_time, bean.getCreateTime());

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

        // Statuses 4, 6 and 9 hide both action buttons and show a fixed state label; any other
        // value leaves the layout's own visibility and text as they are.
        switch (mStatus) {
            case 4:
                tv_cancel_bu.setVisibility(View.GONE);
                tv_zhuang_xie.setVisibility(View.GONE);
                tvState.setText("待审核");
                tvState.setVisibility(View.VISIBLE);
                break;
            case 6:
                tv_cancel_bu.setVisibility(View.GONE);
                tv_zhuang_xie.setVisibility(View.GONE);
                tvState.setText("已审核");
                tvState.setVisibility(View.VISIBLE);
                break;
            case 9:
                tv_cancel_bu.setVisibility(View.GONE);
                tv_zhuang_xie.setVisibility(View.GONE);
                tvState.setText("已结算");
                tvState.setVisibility(View.VISIBLE);
                break;
        }
        // The action depends on the label: "取消" (cancel) opens the confirm dialog, and any other
        // text opens the upload screen in mode 3.
        tv_cancel_bu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_cancel_bu.getText().toString().equals("取消")) {
                    onCancel(bean.getId());
                } else {
                    UpLoadV3Activity.start(3, bean.getId());
                }
            }
        });
        tv_zhuang_xie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "装货" (load) and "卸货" (unload) pass both district codes with modes 0 and 1; any
                // other label opens mode 2 with only the id.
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
     * Called only from the cancel button after its label check.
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
                        // The dialog closes first, so when the location check fails the cancel
                        // stops with no message from this code.
                        dialog.dismiss();
                        // Nothing is sent unless LocationHelper.isReady passes, so getLocation
                        // below is read only after that check.
                        if (!LocationHelper.isReady(mContext)) return;
                        JSONObject object = new JSONObject();
                        try {
                            object.put("id", id);
                            object.put("longitude", LocationHelper.getLocation().getLongitude());
                            object.put("latitude", LocationHelper.getLocation().getLatitude());
                            object.put("driverLocation", LocationHelper.getLocation().getAddress());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The JSON body is posted and the reply reaches onSuccess as a NetBaseReq2
                        // through JsonCallback.
                        OkGo.<NetBaseReq2>post("http://logistics.example/api/driver-service/mobile/driver/transport/cancel")
                                .upJson(object)
                                .execute(new JsonCallback<NetBaseReq2>() {
                                    @Override
                                    public void onSuccess(Response<NetBaseReq2> response) {
                                        NetBaseReq2 bean = response.body();
                                        // The server message is shown whether or not the call
                                        // succeeded, while the two events are posted only when
                                        // isSuccess is true.
                                        ToastUtil.showCenter(mContext, bean.getMsg());
                                        if (bean.isSuccess()) {
                                            EventBus.getDefault().post(new UploadGoodsEvent(""));
                                            EventBus.getDefault().post(new ChangeItemEvent(4));
                                        }
                                    }
                                });
                    }
                }).show();
    }
}
