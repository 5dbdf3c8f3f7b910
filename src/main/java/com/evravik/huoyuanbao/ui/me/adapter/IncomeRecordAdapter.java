/*
 * Binds each top-up record into the shared income-record row, with a fixed top-up label and a plus
 * sign before the amount.
 */
package com.evravik.huoyuanbao.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.ui.wallet.bean.NetIncomeRecord;

import java.util.List;

/**
 * 充值（收入）记录，与收支记录共用 item_history_income_record。
 */
public class IncomeRecordAdapter extends BaseQuickAdapter<NetIncomeRecord.RecordsDTO, BaseViewHolder> {

    public IncomeRecordAdapter(List<NetIncomeRecord.RecordsDTO> data) {
        super(R.layout.item_history_income_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NetIncomeRecord.RecordsDTO item) {
        // Values are joined by string concatenation, so id 1001 and amount 50 show as "单号：1001"
        // and "+50". The type label is fixed text and is not read from the record.
        helper.setText(R.id.order_id, "单号：" + item.getId())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_type, "充值")
                .setText(R.id.tv_money, "+" + item.getAmount());
    }
}
