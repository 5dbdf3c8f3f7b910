/*
 * An anchored popup collects a year-month, a vehicle number and sending and receiving addresses,
 * then hands them to the caller's listener. The lazy view lookups are first read in onCreate, once
 * the layout from getImplLayoutId is in place. onCreate seeds the month with the current one and
 * wires the taps. Reset clears the fields and submit reports them, and both then close the popup.
 */
package com.evravik.huoyuanbao.uiNew.popup

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.evravik.huoyuanbao.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import org.joda.time.DateTime

class FilterPopup(context: Context, listener: OnClickListener) : AttachPopupView(context) {

    private val onClickListener: OnClickListener = listener

    private val tvTime: TextView by lazy {
        findViewById(R.id.tv_time)
    }

    private val etVehicleNum: EditText by lazy {
        findViewById(R.id.et_vehicle_num)
    }

    private val etSendAddress: EditText by lazy {
        findViewById(R.id.et_send_address)
    }

    private val etReceiveAddress: EditText by lazy {
        findViewById(R.id.et_receive_address)
    }

    private val tvReset: TextView by lazy {
        findViewById(R.id.tv_reset)
    }

    private val tvSubmit: TextView by lazy {
        findViewById(R.id.tv_submit)
    }

    override fun onCreate() {
        super.onCreate()
        tvTime.text = DateTime.now().toString("yyyy-MM")

        tvTime.setOnClickListener {
            setDate()
        }

        tvReset.setOnClickListener {
            // The listener is told before the fields revert, and it receives no values. The fields
            // return to the same defaults onCreate sets.
            onClickListener.onReset()
            tvTime.text = DateTime.now().toString("yyyy-MM")
            etVehicleNum.setText("")
            etSendAddress.setText("")
            etReceiveAddress.setText("")
            dismiss()
        }

        tvSubmit.setOnClickListener {
            // The texts go out exactly as shown, untrimmed and possibly empty, in the order
            // onSubmit declares.
            onClickListener.onSubmit(tvTime.text.toString(), etVehicleNum.text.toString(), etSendAddress.text.toString(), etReceiveAddress.text.toString())
            dismiss()
        }

    }

    fun setDate() {
        // A fresh month list is built on each tap and destroyed when it closes.
        val pop = XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .atView(tvTime)
            .maxWidth(ConvertUtils.dp2px(120f))
            .asAttachList(arrayOf("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"), null, object : OnSelectListener {
                override fun onSelect(position: Int, text: String?) {
                    // The list index is zero-based, so the third entry gives month 3, formatted as
                    // the current year with "-03". The year itself never changes.
                    tvTime.text = DateTime.now().withMonthOfYear(position + 1).toString("yyyy-MM")
                }
            })

        pop.show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_filter
    }

    interface OnClickListener {
        fun onReset()
        fun onSubmit(date: String, vehicleNumber: String, startArea: String, endArea: String)
    }
}
