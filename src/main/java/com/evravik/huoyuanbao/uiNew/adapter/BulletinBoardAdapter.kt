/*
 * Fills each item_bulletin_board row from a BoardBean, setting the title, creation time and
 * category name as plain text.
 */
package com.evravik.huoyuanbao.uiNew.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evravik.huoyuanbao.R
import com.evravik.huoyuanbao.uiNew.bean.BoardBean

class BulletinBoardAdapter(list : MutableList<BoardBean>) : BaseQuickAdapter<BoardBean, BaseViewHolder>(R.layout.item_bulletin_board, list) {


    override fun convert(holder: BaseViewHolder, item: BoardBean?) {
        holder.setText(R.id.tv_title, item!!.title)
            .setText(R.id.tv_content, Html.fromHtml(item.content))
            .setText(R.id.tv_time, item.createTime)
            .setText(R.id.tv_type,item.categoryName)
    }
}
