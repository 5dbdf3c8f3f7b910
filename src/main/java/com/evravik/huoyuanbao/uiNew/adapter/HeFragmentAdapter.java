/*
 * Fills each contract row with its waybill id, the loading and unloading city with the district in
 * parentheses, and the creation time, and tints a divider line depending on whether the record has
 * a contract file path.
 */
package com.evravik.huoyuanbao.uiNew.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.uiNew.bean.ContractBean;

import java.util.List;

public class HeFragmentAdapter extends BaseQuickAdapter<ContractBean.DataBean.RecordsBean, BaseViewHolder> {

    private int mHeight = -1;


    public HeFragmentAdapter(int layoutResId, List<ContractBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean.DataBean.RecordsBean bean) {
        int position = helper.getLayoutPosition();

        TextView tvOrderId = helper.getView(R.id.tv_order_id);
        TextView tvZhuang = helper.getView(R.id.tv_zhuang);
        TextView tvXie = helper.getView(R.id.tv_xie);
        TextView tvTime = helper.getView(R.id.tv_time);


        tvOrderId.setText("运单号：" + bean.getTransportId());
        // Example: city "A" with district "B" is shown as "A(B)".
        tvZhuang.setText(bean.getSendCityName() + "(" + bean.getSendDistrictName() + ")");
        tvXie.setText(bean.getReceiveCityName() + "(" + bean.getReceiveDistrictName() + ")");
        tvTime.setText(bean.getCreateTime());
        View lineView = helper.getView(R.id.line);
        // Null and empty paths both count as no file and give the gray tint; any other path gives
        // gray_2.
        if (bean.getContractFilePath() != null && !bean.getContractFilePath().equals("")) {
            lineView.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.gray_2)));
        } else {
            lineView.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.gray)));
        }

    }

}
