/*
 * Binds each trusted payee to a row of item_trust_person, showing the name and phone. The adapter
 * starts on an empty list, so rows appear only once the caller puts data into it.
 */
package com.evravik.huoyuanbao.ui.security.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.ui.security.bean.BrokerListBean;

import java.util.ArrayList;

/**
 * 委托人（收款方）列表，点击一行由 MyTrustPersonActivity 确认解除。
 */
public class TrustPersonListAdapter extends BaseQuickAdapter<BrokerListBean.Broker, BaseViewHolder> {

    public TrustPersonListAdapter() {
        // Starts with a fresh mutable ArrayList, so data can later be added to or replaced in the
        // adapter.
        super(R.layout.item_trust_person, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerListBean.Broker item) {
        // Only the name and phone are shown; leaderId stays on the item for whoever handles the
        // row click.
        helper.setText(R.id.tv_leader_name, item.getName())
                .setText(R.id.tv_leader_phone, item.getPhone());
    }
}
