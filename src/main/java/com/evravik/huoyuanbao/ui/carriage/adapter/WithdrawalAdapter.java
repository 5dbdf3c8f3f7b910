/*
 * Lists withdrawable transport records with a checkbox each and keeps a running selection summary.
 * A row or checkbox tap flips the record's appIsChecked flag, then onSetData rescans the whole
 * data list to total the prices and fees of the checked records. The host supplies three TextViews
 * through setWithdrawView and a BtnClickListener through addBtnClickListener. onSetData updates
 * those views and reports the net amount to the listener only once the withdraw view has been set.
 */
package com.evravik.huoyuanbao.ui.carriage.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.model.OrderRsp;
import com.evravik.huoyuanbao.util.ToastUtil;

import java.math.BigDecimal;
import java.util.List;

public class WithdrawalAdapter extends BaseQuickAdapter<OrderRsp.DataDTO.RecordsDTO, BaseViewHolder> {
    private TextView mWithdrawView;

    public WithdrawalAdapter(List<OrderRsp.DataDTO.RecordsDTO> data) {
        super(R.layout.item_withdraw_v3, data);
    }
    /**
     * Called from onSetData whenever the withdraw view is set, so it has to be registered before
     * the first tap.
     */
    BtnClickListener listener;
    public void setWithdrawView(TextView withdrawView, TextView tvMoney, TextView tvCommission) {
        mWithdrawView = withdrawView;
        this.tvMoney = tvMoney;
        this.tvCommission = tvCommission;
    }

    private TextView tvMoney;
    private TextView tvCommission;

    /**
     * Adds the price of each checked record and a fixed fee of 3 for each checked record whose
     * withdrawFeeOff is 1. An empty or null price adds nothing, while a non-numeric one makes the
     * BigDecimal constructor throw. Example: two checked records priced "120.50" and "80", one
     * with the flag, give a total of 200.50, a commission of 3 and a net 197.50.
     */
    private void onSetData() {
        BigDecimal total = new BigDecimal(0);
        BigDecimal commission = new BigDecimal(0);
        List<OrderRsp.DataDTO.RecordsDTO> records = getData();
        for (OrderRsp.DataDTO.RecordsDTO bean : records) {
            if (bean.isAppIsChecked()) {
                String price = bean.getDriverRealPrice();
                if (!ObjectUtils.isEmpty(price)) {
                    BigDecimal money = new BigDecimal(price);
                    total = total.add(money);
                }
                if (bean.getWithdrawFeeOff() == 1) {
                    commission = commission.add(new BigDecimal(3));
                }
            }
        }
        if (mWithdrawView != null) {
            int selectNum = 0;
            // mData is the same list getData returned above, so the count matches the records that
            // were summed.
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isAppIsChecked()) {
                    selectNum++;
                }
            }
            // With nothing selected the button shows its plain label; otherwise the count is
            // appended in parentheses, as 去提现(2).
            if (selectNum == 0) {
                mWithdrawView.setText("去提现");
            } else {
                mWithdrawView.setText(String.format("去提现(%s)", selectNum));
            }
            tvMoney.setText(total.toPlainString());
            tvCommission.setText(commission.toPlainString());
            // The net amount is the total minus all fees and goes below zero when the fees exceed
            // the prices.
            BigDecimal finalMoney = total.subtract(commission);
            listener.onBtnClick(finalMoney.toPlainString());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderRsp.DataDTO.RecordsDTO recordsBean) {
        CheckBox checkBox = holder.getView(R.id.check_box);
        // The checkbox state is read from the record on every bind because views are recycled;
        // both listeners below write back to the record.
        holder.setChecked(R.id.check_box, recordsBean.isAppIsChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row outside the checkbox does not toggle it, so both the box and
                // the flag are flipped here by hand.
                if (recordsBean.isAppIsChecked()) {
                    checkBox.setChecked(false);
                    recordsBean.setAppIsChecked(false);
                } else {
                    checkBox.setChecked(true);
                    recordsBean.setAppIsChecked(true);
                }
                onSetData();
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time this runs the CheckBox has already toggled itself, so its new state
                // is copied into the record.
                boolean isChecked = ((CheckBox) v).isChecked();
                recordsBean.setAppIsChecked(isChecked);
                onSetData();
            }
        });
        holder.setText(R.id.tv_car_code, recordsBean.getVehicleNumber());
        holder.setText(R.id.tv_time, recordsBean.getCreateTime());
        holder.setText(R.id.tv_money, "+"+recordsBean.getDriverRealPrice());
        holder.setText(R.id.tv_order_id, "运单号：" + recordsBean.getId());
        holder.setText(R.id.tv_zhuang, recordsBean.getSendCityName()+"("+recordsBean.getSendDistrictName()+")");
        holder.setText(R.id.tv_xie, recordsBean.getReceiveCityName()+"("+recordsBean.getReceiveDistrictName()+")");
        holder.getView(R.id.tv_order_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the order id copies the raw id, without the label prefix, to the
                // clipboard.
                ClipboardUtils.copyText(recordsBean.getId());
                ToastUtil.showCenter(mContext, "运单号已复制");
            }
        });
        // The fee marker is shown for the same records that onSetData charges 3 for.
        holder.setVisible(R.id.tv_money_commission, recordsBean.getWithdrawFeeOff() == 1);
    }

    public interface BtnClickListener {
        void onBtnClick(String money);
    }
    public void addBtnClickListener(BtnClickListener listener) {
        this.listener = listener;
    }
}
