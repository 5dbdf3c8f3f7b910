/*
 * Lets a driver view and replace two images, a health code and a route code, and then send both
 * links to the server. onCreate wires the click handlers and calls getInfo, which fills
 * oldHealthPath and oldRoutePath from the driver detail and shows those images. Tapping an image
 * opens the Matisse picker with request code 100 (health) or 101 (route). onActivityResult passes
 * the picked path and that code to compression, then to upload, which stores the returned link in
 * newHealthPath or newRoutePath. tvOk calls submit only after both new links are set.
 */
package com.evravik.huoyuanbao.uiNew

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.bumptech.glide.Glide
import com.evravik.huoyuanbao.databinding.ActivityHealthCodeBinding
import com.evravik.huoyuanbao.model.UserRsp
import com.evravik.huoyuanbao.net.bean.NetUploadFile
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack
import com.evravik.huoyuanbao.net.callback.JsonCallback
import com.evravik.huoyuanbao.ui.carriage.bean.NetTransportDetail
import com.evravik.huoyuanbao.uiNew.oilNew.bean.BaseBean
import com.evravik.huoyuanbao.util.ToastUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.util.LinkedHashMap
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class HealthCodeActivity : AppCompatActivity() {

    lateinit var binding: ActivityHealthCodeBinding
    /**
     * Set only by upload for request code 100, so it stays uninitialized until a health image is
     * uploaded in this session; readers check isInitialized first.
     */
    lateinit var newHealthPath: String
    /**
     * Set by getInfo to the server's health code link, or "" when the server has none; stays
     * uninitialized if getInfo has not succeeded or returned no user.
     */
    lateinit var oldHealthPath: String
    lateinit var newRoutePath: String
    lateinit var oldRoutePath: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener {
            finish()
        }


        binding.tvOk.setOnClickListener {
            // isInitialized is tested first because reading an unset lateinit throws; links loaded
            // by getInfo do not count, so both images must be uploaded again before submitting.
            if (!this::newRoutePath.isInitialized || newRoutePath == null || newRoutePath == ""){
                ToastUtil.showBottom(this,"请重新上传行程码")
                return@setOnClickListener
            }
            if (!this::newHealthPath.isInitialized || newHealthPath == null || newHealthPath == ""){
                ToastUtil.showBottom(this,"请重新上传健康码")
                return@setOnClickListener
            }
            submit()
        }

        binding.ivHealthCode.setOnClickListener {

            // With an existing image, the viewer shows the newest link (the new one if uploaded,
            // else the old one); the trailing lambda runs on long press, as the toast says,
            // opening the picker with request code 100.
            if (this::oldHealthPath.isInitialized && oldHealthPath != null && oldHealthPath != "") {
                ToastUtil.showBottom(this, "长按更换图片")
                XPopup.Builder(this)
                    .asImageViewer(
                        binding.ivHealthCode,
                        if (this::newHealthPath.isInitialized) newHealthPath else oldHealthPath,
                        false,
                        Color.parseColor("#000000"),
                        0,
                        0,
                        false,
                        Color.parseColor("#000000"),
                        SmartGlideImageLoader()
                    ) { popupView, position ->
                        Matisse.from(this@HealthCodeActivity)
                            .choose(MimeType.ofImage())
                            .countable(false)
                            .maxSelectable(1)
                            .capture(true)
                            .captureStrategy(
                                CaptureStrategy(
                                    false,
                                    AppUtils.getAppPackageName() + ".fileprovider"
                                )
                            )
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.5f)
                            .imageEngine(GlideEngine())
                            .forResult(100)
                        // The viewer is dismissed after the picker starts, so the picked image
                        // comes back through onActivityResult.
                        popupView.dismiss()
                    }.show()
                return@setOnClickListener
            } else {
                // With no existing image, the picker opens at once: one image, camera capture
                // allowed through the app's fileprovider authority, and the result returns with
                // code 100.
                Matisse.from(this@HealthCodeActivity)
                    .choose(MimeType.ofImage())
                    .countable(false)
                    .maxSelectable(1)
                    .capture(true)
                    .captureStrategy(
                        CaptureStrategy(
                            false,
                            AppUtils.getAppPackageName() + ".fileprovider"
                        )
                    )
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.5f)
                    .imageEngine(GlideEngine())
                    .forResult(100)
            }
        }

        binding.ivRouteCode.setOnClickListener {
            // Same flow as the health image, but every path here uses request code 101, so the
            // result fills the route slot.
            if (this::oldRoutePath.isInitialized && oldRoutePath != null && oldRoutePath != "") {
                ToastUtil.showBottom(this, "长按更换图片")
                XPopup.Builder(this)
                    .asImageViewer(
                        binding.ivRouteCode,
                        if (this::newRoutePath.isInitialized) newRoutePath else oldRoutePath,
                        false,
                        Color.parseColor("#000000"),
                        0,
                        0,
                        false,
                        Color.parseColor("#000000"),
                        SmartGlideImageLoader()
                    ) { popupView, position ->
                        Matisse.from(this@HealthCodeActivity)
                            .choose(MimeType.ofImage())
                            .countable(false)
                            .maxSelectable(1)
                            .capture(true)
                            .captureStrategy(
                                CaptureStrategy(
                                    false,
                                    AppUtils.getAppPackageName() + ".fileprovider"
                                )
                            )
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.5f)
                            .imageEngine(GlideEngine())
                            .forResult(101)
                        popupView.dismiss()
                    }.show()
                return@setOnClickListener
            } else {
                // With no existing route image, the picker opens directly with request code 101.
                Matisse.from(this@HealthCodeActivity)
                    .choose(MimeType.ofImage())
                    .countable(false)
                    .maxSelectable(1)
                    .capture(true)
                    .captureStrategy(
                        CaptureStrategy(
                            false,
                            AppUtils.getAppPackageName() + ".fileprovider"
                        )
                    )
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.5f)
                    .imageEngine(GlideEngine())
                    .forResult(101)
            }
        }

        // getInfo runs asynchronously after the listeners are set, so a tap before it returns
        // finds the old paths uninitialized and goes straight to the picker.
        getInfo()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100: health code image, 101: route code image
        if (requestCode == 100 || requestCode == 101) {
            // A cancelled pick (resultCode other than RESULT_OK) changes nothing.
            if (resultCode == RESULT_OK) {
                val photos = Matisse.obtainPathResult(data)
                // requestCode is carried through compression and upload so the final link lands in
                // the right slot, e.g. 101 sets newRoutePath and ivRouteCode.
                compression(photos, requestCode)

            }


        }

    }


    /**
     * Compresses the picked files with Luban into the app's internal files directory.
     * ignoreBy(500) skips compressing files under 500 KB. The filter keeps empty paths and GIFs
     * out of compression; the extension check is case-insensitive because of lowercase().
     */
    private fun compression(photos: List<String?>, requestCode: Int) {
        Luban.with(this)
            .load(photos)
            .ignoreBy(500)
            .setTargetDir(getFilesDir().absolutePath)
            .filter {
                !TextUtils.isEmpty(it) && !it.lowercase().endsWith(".gif")
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File) {
                    // Called for each resulting file; with maxSelectable(1) there is one upload
                    // per pick.
                    upload(file.getPath(), requestCode)
                }

                override fun onError(e: Throwable) {
                    // On failure only a toast is shown, and the slot keeps its earlier link.
                    ToastUtil.show(this@HealthCodeActivity, "压缩失败")
                }
            }).launch()
    }

    /**
     * Posts a JSON body such as {"journeyCode":"<route link>","healthyCode":"<health link>"}. Both
     * new paths must already be initialized or this throws; the tvOk handler ensures that before
     * calling it.
     */
    fun submit() {
        val map = LinkedHashMap<String, String>()
        map["journeyCode"] = newRoutePath
        map["healthyCode"] = newHealthPath
        OkGo.post<BaseBean<String>>("https://freight-api.example/api/httx-driver/mobile/driver/uploadHealthyORJourney")
            .upJson(GsonUtils.toJson(map))
            .execute(object : JsonCallback<BaseBean<String>>() {
                override fun onSuccess(response: Response<BaseBean<String>>?) {
                    // A response without a msg is ignored completely, so the screen stays open
                    // even if the call succeeded.
                    if (response == null || response.body() == null || response.body().msg == null) return
                    ToastUtil.show(this@HealthCodeActivity, response.body().msg)
                    // The server message is shown in every case, and the activity closes only when
                    // isSuccess is true.
                    if (response.body().isSuccess) {
                        finish()
                    }
                }

                override fun onError(response: Response<BaseBean<String>>?) {
                    super.onError(response)
                    // Prefers the server's message and falls back to a generic text when the error
                    // carries no body or msg.
                    if (response != null && response.body() != null && response.body().msg != null) {
                        ToastUtil.show(this@HealthCodeActivity, response.body().msg)
                    } else {
                        ToastUtil.show(this@HealthCodeActivity, "未知错误")
                    }
                }
            })

    }


    /**
     * Uploads the file as the multipart field "file"; on success the returned link replaces the
     * image for the slot that requestCode names.
     */
    fun upload(path: String, requestCode: Int) {
        OkGo.post<NetUploadFile>("https://freight-api.example/api/httx-resource/oss/endpoint/put-file")
            .params("file", File(path))
            .execute(object : DialogJsonCallBack<NetUploadFile>(this) {
                override fun onSuccess(response: Response<NetUploadFile>?) {
                    // The !! assertions throw if the callback gets no response or body.
                    val baseRsp: NetUploadFile = response!!.body()!!
                    // A missing data block or an empty link returns early, leaving the current
                    // image and path unchanged.
                    val data: NetUploadFile.DataDTO = baseRsp.data ?: return
                    if (ObjectUtils.isEmpty(data.link)) {
                        return
                    }
                    val image: NetTransportDetail.DataDTO.ImageInfo = NetTransportDetail.DataDTO.ImageInfo().apply {
                        link = data.link
                        attachId = data.attachId
                        domain = data.domain
                        name = data.name
                        originalName = data.originalName
                    }

                    // 100 updates the health slot and ivHealthCode; 101 updates the route slot and
                    // ivRouteCode; any other code stores nothing.
                    if (requestCode == 100) {
                        newHealthPath = image.link
                        Glide.with(this@HealthCodeActivity).load(image.link).into(binding.ivHealthCode)
                    } else if (requestCode == 101) {
                        newRoutePath = image.link
                        Glide.with(this@HealthCodeActivity).load(image.link).into(binding.ivRouteCode)

                    }

                }
            })
    }


    override fun onDestroy() {
        // Cancels requests tagged with this activity, which includes getInfo, so its callback does
        // not touch binding after destruction.
        OkGo.getInstance().cancelTag(this)
        super.onDestroy()
    }

    /**
     * Loads the driver detail and copies healthyCode and journeyCode into the old paths. A null
     * value becomes "", so the tap handlers treat it as no image. Only non-empty links are drawn.
     */
    fun getInfo() {
        OkGo.get<UserRsp>("https://freight-api.example/api/httx-driver/mobile/driver/detail")
            .tag(this)
            .execute(object : JsonCallback<UserRsp>() {
                override fun onSuccess(response: Response<UserRsp>?) {
                    val rsp = response!!.body()
                    val user = rsp!!.data
                    // A null user returns before either old path is set, so both stay
                    // uninitialized and taps open the picker directly.
                    if (user == null) return
                    oldHealthPath = if (user.healthyCode != null) user.healthyCode else ""
                    if (oldHealthPath != null && oldHealthPath != "") {
                        Glide.with(this@HealthCodeActivity).load(oldHealthPath)
                            .into(binding.ivHealthCode)
                    }
                    oldRoutePath = if (user.journeyCode != null) user.journeyCode else ""
                    if (oldRoutePath != null && oldRoutePath != "") {
                        Glide.with(this@HealthCodeActivity).load(oldRoutePath)
                            .into(binding.ivRouteCode)
                    }
                }

                // Only delegates to the base callback; no extra work happens when the request
                // finishes.
                override fun onFinish() {
                    super.onFinish()
                }
            })
    }
    }
