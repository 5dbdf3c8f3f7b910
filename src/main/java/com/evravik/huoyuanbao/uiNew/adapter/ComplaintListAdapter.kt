/*
 * Fills each item_complaint row from a MyComplaintBean. It shows the time and description, two
 * tags translated through tables on MyApplication, and a status line that depends on whether a
 * reply exists.
 */
package com.evravik.huoyuanbao.uiNew.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evravik.huoyuanbao.MyApplication
import com.evravik.huoyuanbao.R
import com.evravik.huoyuanbao.uiNew.bean.MyComplaintBean

class ComplaintListAdapter(list : MutableList<MyComplaintBean>) : BaseQuickAdapter<MyComplaintBean, BaseViewHolder>(R.layout.item_complaint, list) {


    override fun convert(holder: BaseViewHolder, item: MyComplaintBean?) {

        holder.setText(R.id.tv_time, item!!.createTime)
            .setText(R.id.tv_desc,item.complaintDescribe)
            .setText(R.id.tv_tag_1,MyApplication.complaintType[item.complaintType])
            .setText(R.id.tv_tag_2,MyApplication.complaintTargetType[item.complaintTargetType])
            .setText(R.id.tv_status,if(item.handleResult==null) "已提交，请耐心等待" else "点击查看回复 >>")
    }
}
