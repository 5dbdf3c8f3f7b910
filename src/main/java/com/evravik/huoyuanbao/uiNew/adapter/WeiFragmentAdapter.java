/*
 * Shows each entrustment protocol as a row with its name and creation time; the adapter itself
 * sets no click handling.
 */
package com.evravik.huoyuanbao.uiNew.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.uiNew.bean.WeiBean;

import java.util.List;

/**
 * 委托协议列表（WeiFragment）：每行显示协议名称和签署时间，点击由 WeiFragment 打开协议页面。
 */
public class WeiFragmentAdapter extends BaseQuickAdapter<WeiBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * The caller passes in the row layout, which must contain tv_name and tv_time.
     */
    public WeiFragmentAdapter(int layoutResId, List<WeiBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeiBean.DataBean.RecordsBean bean) {
        String name = bean.getProtocolName();
        // A null or empty protocol name falls back to the fixed label 委托协议.
        helper.setText(R.id.tv_name, name == null || name.isEmpty() ? "委托协议" : name);
        helper.setText(R.id.tv_time, bean.getCreateTime());
    }
}
