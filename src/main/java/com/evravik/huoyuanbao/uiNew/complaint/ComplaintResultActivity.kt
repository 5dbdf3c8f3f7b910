/*
 * Displays one complaint with its handling result, split across the BaseActivity hooks. intiLayout
 * supplies the layout, and initData sets the title and the back arrow. BindComponentEvent calls
 * getResult, which requests the complaint detail for the "id" extra through OkGo and fills the
 * views from the parsed MyComplaintBean. The tag labels come from the same MyApplication tables
 * the list adapter uses.
 */
package com.evravik.huoyuanbao.uiNew.complaint

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evravik.huoyuanbao.MyApplication
import com.evravik.huoyuanbao.R
import com.evravik.huoyuanbao.net.callback.JsonCallback
import com.evravik.huoyuanbao.uiNew.BaseActivity
import com.evravik.huoyuanbao.uiNew.bean.MyComplaintBean
import com.evravik.huoyuanbao.uiNew.oilNew.bean.BaseBean
import com.evravik.huoyuanbao.util.ToastUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class ComplaintResultActivity : BaseActivity() {

    private val rlTitle by lazy { findViewById<RelativeLayout>(R.id.rl_title) }
    private val ivBack by lazy { findViewById<ImageView>(R.id.iv_back) }
    private val llTitle by lazy { findViewById<LinearLayout>(R.id.ll_title) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val ivMore by lazy { findViewById<ImageView>(R.id.iv_more) }
    private val tvTitleSmall by lazy { findViewById<TextView>(R.id.tv_title_small) }

    private val tvTag1 by lazy { findViewById<TextView>(R.id.tv_tag_1) }
    private val tvTag2 by lazy { findViewById<TextView>(R.id.tv_tag_2) }
    private val tvContent by lazy { findViewById<TextView>(R.id.tv_content) }
    private val ivImg by lazy { findViewById<ImageView>(R.id.iv_img) }
    private val tvPhone by lazy { findViewById<TextView>(R.id.tv_phone) }
    private val tvTime by lazy { findViewById<TextView>(R.id.tv_time) }
    private val tvResult by lazy { findViewById<TextView>(R.id.tv_result) }

    override fun intiLayout(): Int {
        return R.layout.activity_complaint_result
    }

    override fun initData() {

        tvTitle.text = "投诉建议"

        ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Starts the detail request; nothing else in this class calls getResult.
     */
    override fun BindComponentEvent() {
        getResult()
    }

    /**
     * JsonCallback parses the response into a BaseBean wrapper. The views change only when both
     * the body and its data are non-null, so an empty success leaves the screen as laid out and
     * shows no message.
     */
    fun getResult() {
        OkGo.get<BaseBean<MyComplaintBean>>("https://api.example/api/app-driver/mobile/driver/complaintdetail")
            .params("id", intent.getStringExtra("id"))
            .execute(object : JsonCallback<BaseBean<MyComplaintBean>>() {

                override fun onSuccess(response: Response<BaseBean<MyComplaintBean>>?) {
                    if (response!!.body() != null && response.body().data != null) {
                        val data = response.body().data
                        tvTag1.setText(MyApplication.complaintType[data.complaintType])
                        tvTag2.setText(MyApplication.complaintTargetType[data.complaintTargetType])
                        tvContent.setText(data.complaintDescribe)
                        // The image appears only for a non-null, non-empty picture URL; if Glide
                        // fails to load it, the iv_yi_add drawable is shown instead.
                        if(data.complaintPicture!=null&&data.complaintPicture!="") {

                            ivImg.visibility = View.VISIBLE
                            Glide.with(this@ComplaintResultActivity).load(data.complaintPicture).error(R.drawable.iv_yi_add).into(ivImg)
                        }else{
                            ivImg.visibility = View.GONE
                        }
                        tvPhone.setText(data.complaintPhone)
                        tvTime.setText(data.createTime)

                        // A null handleResult means there is no reply yet and shows the waiting
                        // message; otherwise the reply text itself is shown.
                        tvResult.setText(if (data.handleResult==null) "我们已经收到您的反馈，请耐心等待..." else data.handleResult)
                    }
                }

                override fun onError(response: Response<BaseBean<MyComplaintBean>>?) {
                    // Shows the msg field of the error response body as a toast; a failure with no
                    // parsed body (network error, lost login) shows a general message.
                    ToastUtil.show(mContext, response?.body()?.msg ?: "未知错误")
                }
            })
    }
}
