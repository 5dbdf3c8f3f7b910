/*
 * Shows one selectable row per order record with its vehicle number, time, driver price and order
 * id, and keeps a running withdrawal total. Each checkbox click writes the new state into the
 * record. It then re-sums the driver price of every checked record in the adapter's data and shows
 * the sum on the total view, if one was supplied through setWithdrawView.
 */
package com.evravik.huoyuanbao.carriage.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.model.OrderRsp;

import java.math.BigDecimal;
import java.util.List;

public class WithdrawalAdapter extends BaseQuickAdapter<OrderRsp.DataDTO.RecordsDTO, BaseViewHolder> {

    /**
     * Optional label for the running total; while it is null the sum is still computed on each
     * click but not shown.
     */
    private TextView mWithdrawView;

    public WithdrawalAdapter(List<OrderRsp.DataDTO.RecordsDTO> data) {
        super(R.layout.item_withdraw, data);

    }

    public void setWithdrawView(TextView withdrawView) {
        this.mWithdrawView = withdrawView;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderRsp.DataDTO.RecordsDTO recordsBean) {
        // Rows are recycled, so the checked state is restored from the record on every bind rather
        // than left over in the view.
        holder.setChecked(R.id.check_box, recordsBean.isAppIsChecked());

        // A new listener replaces the previous one on each bind, so it always refers to the record
        // currently shown in this row.
        holder.getView(R.id.check_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordsBean.setAppIsChecked(((CheckBox)view).isChecked());

                // Sum the driver price of all checked records
                BigDecimal money = new BigDecimal(0);
                // The sum is rebuilt from scratch over all rows, not adjusted by the clicked row,
                // so rows checked while scrolled out of view still count.
                for (OrderRsp.DataDTO.RecordsDTO record : getData()) {
                    if (record.isAppIsChecked()) {
                        String price = record.getDriverRealPrice();
                        if (ObjectUtils.isEmpty(price)) {
                            continue;
                        }
                        // For example, checked prices "12.50" and "7.5" add up to 20.00, which is
                        // shown as 提现¥20.00; BigDecimal keeps the decimal digits exact.
                        money = money.add(new BigDecimal(price));
                    }
                }
                if (mWithdrawView != null) {
                    mWithdrawView.setText(String.format("提现¥%s", money.toPlainString()));
                }
            }
        });
        holder.setText(R.id.car_txt_carNum, recordsBean.getVehicleNumber());
        holder.setText(R.id.tv_time, recordsBean.getCreateTime());
        holder.setText(R.id.tv_money, "+" + recordsBean.getDriverRealPrice());
        holder.setText(R.id.tv_transport_order_id, recordsBean.getId());
        holder.getView(R.id.tv_transport_order_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the order id copies it to the clipboard and confirms with a short toast.
                ClipboardUtils.copyText(recordsBean.getId());
                ToastUtils.showShort("运单号号已复制");
            }
        });
    }
}
