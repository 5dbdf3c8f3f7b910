/*
 * Static helpers only. The confirmation view captures the dialog it is given, so each built view
 * belongs in that same dialog.
 */
package com.evravik.huoyuanbao.ui.carriage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.model.OrderRsp;
import com.evravik.huoyuanbao.ui.carriage.dialog.TransportConfirmDialog;

/**
 * 运单相关的提示内容：承运合同文字和装货确认框的内容。
 */
public class AlertUtil {

    /**
     * 接单前需同意的承运合同。
     */
    public static String getContract() {
        return "承运合同\n"
                + "1、承运人应按运单约定的时间、地点装货和卸货，并如实上传装货、卸货凭证。\n"
                + "2、运输途中承运人应保证货物完好，因承运人原因造成的货损货差由承运人承担。\n"
                + "3、运费以平台审核后的金额为准，审核通过后可在钱包中申请提现。\n"
                + "4、接单需支付的信息费在接单时支付，接单后取消的不予退还。";
    }

    /**
     * 装货确认框的内容：线路、货物、车牌，确认后打开装货凭证上传页。
     */
    public static View getAlertConfirm(Context context, OrderRsp.DataDTO.RecordsDTO record, TransportConfirmDialog dialog) {
        // Inflated with no parent, so the root's layout parameters are dropped and the dialog
        // decides the size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_transport_confirm, null);
        // record and its order must be non-null; a null city or product name is shown as the text
        // "null".
        OrderRsp.DataDTO.RecordsDTO.OrderDTO order = record.getOrder();
        ((TextView) view.findViewById(R.id.tv_confirm_route)).setText("线路：" + order.getSendCityName() + " → " + order.getReceiveCityName());
        ((TextView) view.findViewById(R.id.tv_confirm_goods)).setText("货物：" + order.getProductName());
        ((TextView) view.findViewById(R.id.tv_confirm_car)).setText("车牌：" + record.getVehicleNumber());
        view.findViewById(R.id.tv_confirm_cancel).setOnClickListener(v -> dialog.dismiss());
        // Closes the dialog first, then starts the upload page with mode "install" and the record
        // id, so the dialog is not left over the new screen.
        view.findViewById(R.id.tv_confirm_ok).setOnClickListener(v -> {
            dialog.dismiss();
            UpLoadActivity.start("install", record.getId());
        });
        return view;
    }
}
