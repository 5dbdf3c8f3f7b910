/*
 * Binds each income and expense history record to a list row showing its order number, time,
 * vehicle, loading and unloading places, a type label chosen from its businessType code and a
 * signed amount. Tapping a row opens the order detail for that record's transport id.
 */
package com.evravik.huoyuanbao.ui.carriage.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.ui.carriage.bean.NetMoneyHistoryNew;
import com.evravik.huoyuanbao.uiNew.OrderDetailV3Activity;

import java.util.List;

/**
 * @Desc:收支记录列表
 */
public class MoneyHistoryAdapter extends BaseQuickAdapter<NetMoneyHistoryNew, BaseViewHolder> {
    public MoneyHistoryAdapter(List<NetMoneyHistoryNew> list) {
        super(R.layout.item_history_income_record_v3, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, NetMoneyHistoryNew bean) {
        // Each place is shown as the district followed by the company in brackets. A null field is
        // shown as "null" through string concatenation.
        holder.setText(R.id.tv_order_id, "运单号：" + bean.getTransportId())
                .setText(R.id.tv_time, bean.getCreateTime())
                .setText(R.id.tv_car_code, bean.getVehicleNumber())
                .setText(R.id.tv_zhuang, bean.getSendDistrictName() + "(" + bean.getSendCompany() + ")")
                .setText(R.id.tv_xie, bean.getReceiveDistrictName() + "(" + bean.getReceiveCompany() + ")");

        String businessType = bean.getBusinessType();
        // StringUtils.equals is null-safe. The codes "0" to "6" each set a label, and any other
        // value, including null, leaves tv_type unchanged.
        if (StringUtils.equals("0", businessType)) {
            holder.setText(R.id.tv_type, "油气账户充值");
        } else if (StringUtils.equals("1", businessType)) {
            holder.setText(R.id.tv_type, "提现");
        } else if (StringUtils.equals("2", businessType)) {
            holder.setText(R.id.tv_type, "运费收入");
        } else if (StringUtils.equals("3", businessType)) {
            holder.setText(R.id.tv_type, "运费支出");
        } else if (StringUtils.equals("4", businessType)) {
            holder.setText(R.id.tv_type, "压回单运费入账");
        } else if (StringUtils.equals("5", businessType)) {
            holder.setText(R.id.tv_type, "压回单运费提现");
        } else if (StringUtils.equals("6", businessType)) {
            holder.setText(R.id.tv_type, "信息费");
        }

        // An inOut of 0 gets a "+" prefix and any other value gets "-", e.g. changeAmount 120 with
        // inOut 1 shows "-120".
        if (bean.getInOut() == 0) {
            holder.setText(R.id.tv_money, "+" + bean.getChangeAmount());
        } else{
            holder.setText(R.id.tv_money, "-" + bean.getChangeAmount());
        }

        // The listener is set again on each bind so a recycled row opens the order of the record
        // it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderDetailV3Activity.start(bean.getTransportId());
            }
        });
    }
}
