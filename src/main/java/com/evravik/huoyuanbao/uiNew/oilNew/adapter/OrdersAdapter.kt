/*
 * Binds order records into list rows for a BaseQuickAdapter. Each call to convert fills one row
 * from one OrderBean. It maps numeric status and fuel-type codes to fixed labels, picks the volume
 * unit from the fuel type, and loads the product picture with Glide.
 */
package com.evravik.huoyuanbao.uiNew.oilNew.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evravik.huoyuanbao.R
import com.evravik.huoyuanbao.uiNew.oilNew.bean.OrderBean

class OrdersAdapter(list:List<OrderBean>) :
    BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_orders, list) {
    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        holder.setText(R.id.tv_order_code, "订单号：${item.id}")
        // Status codes 0 to 3 each map to a fixed label. Any other code leaves the status text
        // empty.
        holder.setText(
            R.id.tv_order_status, when (item.orderStatus) {
                0 -> "待支付"
                1 -> "处理中"
                2 -> "已失败"
                3 -> "已成功"
                else -> ""
            }
        )
        // The fuel-type label is appended to oilName. For example, oilType 2 appends the diesel
        // label, and an unknown type leaves only the name.
        holder.setText(
            R.id.tv_order_good, item.oilName + when (item.oilType) {
                1 -> "汽油"
                2 -> "柴油"
                3 -> "天然气"
                else -> ""
            }
        )
        // A null or empty driver name hides the view instead of showing blank text.
        if (item.driverName == null || item.driverName.equals("")) {
            holder.setVisible(R.id.tv_order_user, false)
        } else {
            holder.setVisible(R.id.tv_order_user, true).setText(R.id.tv_order_user, item.driverName)
        }
        holder.setText(R.id.tv_order_time, item.createTime)
        holder.setText(
            R.id.tv_order_price, item.amountGun.toPlainString()
        )
        // oilType 3 is measured in cubic metres and every other type in litres, so litre 30.5 with
        // type 1 shows "30.5L".
        holder.setText(
            R.id.tv_order_num,
            item.litre.toString() + if (item.oilType == 3) "m³" else "L"
        )
        holder.setText(
            R.id.tv_order_price_one,
            "单价：" + item.productUnitPrice.toPlainString() + if (item.oilType == 3) "元/m³" else "元/L"
        )

        // The fallback drawable is shown when productPicture is null.
        Glide.with(mContext).load(item.productPicture)
            .fallback(R.drawable.ic_gas_fallback)
            .into(holder.getView<ImageView>(R.id.iv_good_pic))
    }
}
