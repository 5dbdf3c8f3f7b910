/*
 * Binds money-history entries into one shared row layout used by three item types. Every item is
 * cast to NetMoneyHistory.DataDTO.RecordsDTO, so the list may hold only that type. The record's
 * businessType code chooses the type label, while the entity's item type chooses the sign placed
 * before the amount.
 */
package com.evravik.huoyuanbao.carriage.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.carriage.bean.NetMoneyHistory;

import java.util.List;

public class MoneyHistoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public MoneyHistoryAdapter(List<MultiItemEntity> data) {
        super(data);
        // All three item types map to the same layout; the type only affects the sign written in
        // convert.
        addItemType(0, R.layout.item_history_income_record);
        addItemType(1, R.layout.item_history_income_record);
        addItemType(2, R.layout.item_history_income_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int itemViewType = item.getItemType();
        // Any other MultiItemEntity in the list would throw ClassCastException here.
        NetMoneyHistory.DataDTO.RecordsDTO record = (NetMoneyHistory.DataDTO.RecordsDTO) item;
        helper.setText(R.id.order_id, record.getBusinessId())
                .setText(R.id.tv_time, record.getCreateTime())
                .setText(R.id.tv_type, "");
        String businessType = record.getBusinessType();
        //合同类型：0：充值、1：提现、2：运费收入、3：运费支出 4:微信充值油卡 5:团油支付 6:团油退款 7:运单信息费

        if (StringUtils.equals("0", businessType)) {
            helper.setText(R.id.tv_type, "充值");
        } else if (StringUtils.equals("1", businessType)) {
            helper.setText(R.id.tv_type, "提现");
        } else if (StringUtils.equals("2", businessType)) {
            helper.setText(R.id.tv_type, "运费收入");
        } else if (StringUtils.equals("3", businessType)) {
            helper.setText(R.id.tv_type, "运费支出");
        } else if (StringUtils.equals("4", businessType)) {
            helper.setText(R.id.tv_type, "微信充值油卡");
        } else if (StringUtils.equals("5", businessType)) {
            helper.setText(R.id.tv_type, "团油支付");
        } else if (StringUtils.equals("6", businessType)) {
            helper.setText(R.id.tv_type, "团油退款");
        } else if (StringUtils.equals("7", businessType)) {
            helper.setText(R.id.tv_type, "运单信息费");
        }


        // Type 0 shows "+" and types 1 and 2 show "-". For example, a type-1 record with
        // changeAmount "50.00" displays -50.00. Any other type leaves tv_money holding whatever
        // text the row had before.
        switch (itemViewType) {
            case 0:
                helper.setText(R.id.tv_money, "+" + record.getChangeAmount());
                break;
            case 1:
                helper.setText(R.id.tv_money, "-" + record.getChangeAmount());
                break;
            case 2:
                helper.setText(R.id.tv_money, "-" + record.getChangeAmount());
                break;
            default:
                break;
        }
    }
}
