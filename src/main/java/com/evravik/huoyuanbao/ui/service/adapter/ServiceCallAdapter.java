/*
 * Binds each customer service phone number string to a row of item_call_list.
 */
package com.evravik.huoyuanbao.ui.service.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.R;

import java.util.List;

/**
 * 客服电话列表，点击一行由 LinkServiceActivity 拨号。
 */
public class ServiceCallAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data, and each String is shown as one phone number,
     * unchanged.
     */
    public ServiceCallAdapter(List<String> data) {
        super(R.layout.item_call_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_call_phone, item);
    }
}
