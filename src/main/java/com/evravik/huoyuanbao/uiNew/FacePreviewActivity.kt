/*
 * Runs a face verification round trip. On creation it loads the driver's id card number and name,
 * asks a taxation service for a living-detection order, and opens a WeChat mini program at that
 * order's verification page. When the user comes back, onResume sees all three fields filled and
 * queries the detection result. A "Y" result records the time and moves on to the main screen. The
 * fields id, driverName and orderNumber are the state that the start-up requests hand over to
 * onResume.
 */
package com.evravik.huoyuanbao.uiNew

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.evravik.huoyuanbao.MainActivity
import com.evravik.huoyuanbao.R
import com.evravik.huoyuanbao.model.UserRsp
import com.evravik.huoyuanbao.net.callback.JsonCallback
import com.evravik.huoyuanbao.uiNew.oilNew.bean.BaseBean
import com.evravik.huoyuanbao.util.SPUtils
import com.evravik.huoyuanbao.wxapi.WxConfig
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.joda.time.DateTime

class FacePreviewActivity : AppCompatActivity() {

    /**
     * An empty string means not yet known; onResume compares all three fields against "" before it
     * queries anything.
     */
    var id: String = ""
    var driverName: String = ""
    var orderNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_preview)
        getUserInfo()
    }

    fun getUserInfo() {
        OkGo.get<UserRsp>("http://api.freight.example/api/httx-driver/mobile/driver/detail")
            .execute(object : JsonCallback<UserRsp>() {
                override fun onSuccess(response: Response<UserRsp>) {
                    // If data is null the chain stops here, so no order is requested and onResume
                    // never queries a result.
                    response.body().data?.let { data ->
                        id = data.idcard
                        driverName = data.driverName
                        getTaxId(data.idcard, data.driverName)
                    }
                }
            })
    }

    /**
     * The values are sent as form parameters; the logged JSON-shaped string only mirrors them for
     * debugging.
     */
    fun getTaxId(id: String, name: String) {

        Log.d("TAG", "getTaxId: ${"{\"idCard\":\"" + id + "\",\"realName\":\"" + name + "\",\"needQrCode\":\"N\"}"}")
        OkGo.post<BaseBean<Any>>("https://api.freight.example/api/httx-tax/taxation/getLivingMinirogramQRCode")
            .params("idCard", id)
            .params("realName", name)
            .params("needQrCode", "N")
            .execute(object : JsonCallback<BaseBean<Any>>() {

                override fun onSuccess(response: Response<BaseBean<Any>>?) {
                    if (response == null) return
                    val api = WXAPIFactory.createWXAPI(this@FacePreviewActivity, WxConfig.WEIXIN_APP_ID);
                    val req = WXLaunchMiniProgram.Req();

                    /**
                     * 填原始 id，所需跳转的小程序原始 id
                     */
                    req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"

                    /**
                     * 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                     */
                    var data: Map<String, String>? = response.body().data as Map<String, String>?
                    orderNumber = data!!["orderNumber"].toString()
                    // orderNumber is stored just before this so a later onResume queries the same
                    // order. For example, orderNumber "A1" yields the path
                    // "pages/verify/info/index?id=A1".
                    req.path = "pages/verify/info/index?id=${data["orderNumber"]}"
                    /**
                     * 可选打开 开发版，体验版和正式版
                     */
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE

                    // Hands control to WeChat, which pauses this activity; returning from the mini
                    // program triggers onResume.
                    api.sendReq(req);

                }
            })
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first resume right after onCreate, but the asynchronous requests
        // have not filled the fields by then, so nothing is queried.
        if (id != "" && driverName != "" && orderNumber != "") {
            getFaceResult()
        }
    }

    private fun getFaceResult() {
        OkGo.post<BaseBean<Any>>("https://api.freight.example/api/httx-tax/taxation/getLivingDetectResult")
            .params("idCard", id)
            .params("realName", driverName)
            .params("orderNumber", orderNumber)
            .execute(object : JsonCallback<BaseBean<Any>>() {
                override fun onSuccess(response: Response<BaseBean<Any>>?) {
                    if (response != null) {
                        var data: Map<String, String>? = response.body().data as Map<String, String>?
                        if (data!!["identifyRet"] == "Y") {
                            // Saves the current epoch milliseconds under the key "face-time"
                            // through SPUtils.
                            SPUtils.put(this@FacePreviewActivity, "face-time", DateTime.now().millis)
                            startActivity(Intent(this@FacePreviewActivity, MainActivity::class.java))
                            // Finishing removes this screen, so pressing back from MainActivity
                            // does not return here.
                            finish()
                        }
                    }
                }
            })
    }
}
