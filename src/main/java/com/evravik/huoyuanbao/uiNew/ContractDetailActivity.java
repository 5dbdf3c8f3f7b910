/*
 * Displays one contract record read-only. start packs the record into the Intent under "data", and
 * initData reads it back from the same key and copies its fields into text views. A missing record
 * leaves the layout's own texts in place.
 */
package com.evravik.huoyuanbao.uiNew;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.uiNew.bean.ContractBean;

/**
 * 合同详情：合同还没有生成文件时，显示该运单合同的信息。
 */
public class ContractDetailActivity extends BaseActivity {

    /**
     * Every caller must use this key, since initData looks for the record only under "data".
     */
    public static void start(Context context, ContractBean.DataBean.RecordsBean bean) {
        Intent intent = new Intent(context, ContractDetailActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("合同详情");
        ContractBean.DataBean.RecordsBean bean = (ContractBean.DataBean.RecordsBean) getIntent().getSerializableExtra("data");
        // Without the extra, nothing below runs and the fields keep their layout text. Otherwise
        // each place shows as the city followed by the district in brackets: "杭州" and "西湖区" give
        // 杭州(西湖区), and a null part prints as the text null.
        if (bean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_order_id)).setText(bean.getTransportId());
        ((TextView) findViewById(R.id.tv_zhuang)).setText(bean.getSendCityName() + "(" + bean.getSendDistrictName() + ")");
        ((TextView) findViewById(R.id.tv_send_address)).setText(bean.getSendAddress());
        ((TextView) findViewById(R.id.tv_xie)).setText(bean.getReceiveCityName() + "(" + bean.getReceiveDistrictName() + ")");
        ((TextView) findViewById(R.id.tv_receive_address)).setText(bean.getReceiveAddress());
        ((TextView) findViewById(R.id.tv_goods)).setText(bean.getProductName());
        ((TextView) findViewById(R.id.tv_time)).setText(bean.getCreateTime());
    }

    @Override
    protected void BindComponentEvent() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
