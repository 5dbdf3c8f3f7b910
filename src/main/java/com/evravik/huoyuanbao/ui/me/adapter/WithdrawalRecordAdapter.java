/*
 * Binds each withdrawal record into the same row layout as top-ups. The two lists differ only in
 * the fixed type label and the minus sign put before the amount.
 */
package com.evravik.huoyuanbao.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.ui.wallet.bean.NetWithdrawalRecord;

import java.util.List;

/**
 * 提现记录，与收支记录共用 item_history_income_record。
 */
public class WithdrawalRecordAdapter extends BaseQuickAdapter<NetWithdrawalRecord.RecordsDTO, BaseViewHolder> {

    public WithdrawalRecordAdapter(List<NetWithdrawalRecord.RecordsDTO> data) {
        super(R.layout.item_history_income_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NetWithdrawalRecord.RecordsDTO item) {
        // A record with amount 50 shows "-50". The sign is added here rather than taken from the
        // data, and the label is constant text.
        helper.setText(R.id.order_id, "单号：" + item.getId())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_type, "提现")
                .setText(R.id.tv_money, "-" + item.getAmount());
    }
}
