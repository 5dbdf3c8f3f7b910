/*
 * Shows the detail of one announcement. It fetches the notice whose id came in the launching
 * intent, then fills a title view and a body view that renders the notice content as HTML. The
 * header gets a fixed caption and a back button that closes the screen.
 */
package com.evravik.huoyuanbao.uiNew

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.evravik.huoyuanbao.R
import com.evravik.huoyuanbao.net.callback.JsonCallback
import com.evravik.huoyuanbao.uiNew.bean.BoardBean
import com.evravik.huoyuanbao.uiNew.oilNew.bean.BaseBean
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class BulletinBoardDetailActivity : BaseActivity() {


    /**
     * Views are looked up lazily on first access, so none of them may be touched before the layout
     * returned by intiLayout has been set on the activity.
     */
    private val ivBack: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_back)
    }
    private val tvTitle: TextView by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val tvContentTitle: TextView by lazy {
        findViewById<TextView>(R.id.tv_contet_title)
    }
    private val tvContent: TextView by lazy {
        findViewById<TextView>(R.id.tv_content)
    }

    override fun initData() {
        ivBack.setOnClickListener {
            finish()
        }
        tvTitle.text = "平台公告"
    }

    override fun BindComponentEvent() {
        // Sends the intent's "id" extra as a request parameter and parses the reply as a BaseBean
        // wrapping a BoardBean, whose title and content feed the two text views.
        OkGo.get<BaseBean<BoardBean>>("http://api.freight.example/api/httx-desk/notice/detail")
            .params("id", intent.getStringExtra("id"))
            .execute(object : JsonCallback<BaseBean<BoardBean>>() {
                // Only defers to JsonCallback's default handling, so a failed request leaves the
                // content views as they were.
                override fun onError(response: Response<BaseBean<BoardBean>>?) {
                    super.onError(response)
                }

                override fun onSuccess(response: Response<BaseBean<BoardBean>>?) {
                    tvContentTitle.text = response!!.body().data.title
                    // 将HTML内容支持加载
                    tvContent.text = Html.fromHtml(response.body().data.content)
                }
            })
    }

    override fun intiLayout(): Int = R.layout.activity_bulletin_board_detail
}
