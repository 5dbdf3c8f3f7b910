/*
 * Shows a centered update dialog with the version and notes from NetUpdate.DataDTO. On
 * confirmation it downloads the APK with OkHttp into the app's external files directory. Progress,
 * success and failure travel through the OnUpdateListener built in onCreate, which posts every UI
 * change to rootView. Success swaps the button to install, which checks the APK's signatures
 * before launching the system installer. Failure offers a retry and a browser link. download needs
 * onCreate to have run first, because updateListener is only assigned there.
 */
package com.evravik.huoyuanbao.uiNew.oilNew.popup

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ConvertUtils
import com.evravik.huoyuanbao.R
import com.evravik.huoyuanbao.net.bean.NetUpdate
import com.lxj.xpopup.core.CenterPopupView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class UpdatePopup(val update: NetUpdate.DataDTO, context: Context) :
    CenterPopupView(context) {
    /**
     * Caps the dialog width at 320dp, converted to pixels.
     */
    override fun getMaxWidth(): Int = ConvertUtils.dp2px(320f)
    /**
     * If no client has been set, download creates one on first use and reuses it for retries.
     */
    lateinit var client: OkHttpClient
    /**
     * Accessing this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var updateListener: OnUpdateListener

    /**
     * These views resolve on first access, which happens in onCreate after XPopup has inflated the
     * layout.
     */
    private val tvUpdateVersion: TextView by lazy { findViewById(R.id.tv_update_version) }
    private val tvUpdateContent: TextView by lazy { findViewById(R.id.tv_update_content) }
    private val llUpdateButton: LinearLayout by lazy { findViewById(R.id.ll_update_button) }
    private val tvCancel: TextView by lazy { findViewById(R.id.tv_cancel) }
    private val tvOk: TextView by lazy { findViewById(R.id.tv_ok) }
    private val rlUpdateProgress: RelativeLayout by lazy { findViewById(R.id.rl_update_progress) }
    private val downloadProgress: ProgressBar by lazy { findViewById(R.id.download_progress) }
    private val tvProgressPercent: TextView by lazy { findViewById(R.id.tv_progress_percent) }
    private val tvProgressSize: TextView by lazy { findViewById(R.id.tv_progress_size) }
    private val tvClickToBrowser: TextView by lazy { findViewById(R.id.tv_click_to_browser) }
    override fun onCreate() {
        super.onCreate()
        // OkHttp calls these methods on its worker thread, so each one posts its view changes to
        // rootView.
        updateListener = object : OnUpdateListener {
            override fun onUpdate(progress: Int, sum: Long, total: Long) {
                rootView.post {
                    tvProgressPercent.text = "$progress%"
                    downloadProgress.progress = progress
                    // Integer division gives whole kibibytes, so 1536000 bytes shows as 1500K.
                    tvProgressSize.text = "${sum / 1024}K/${total / 1024}K"
                }
            }

            // The cancel button stays hidden here, and the confirm button's click handler is
            // replaced with install.
            override fun onSuccess(file: File) {
                rootView.post {
                    rlUpdateProgress.visibility = GONE
                    llUpdateButton.visibility = VISIBLE
                    tvCancel.visibility = GONE
                    tvClickToBrowser.visibility = GONE
                    tvOk.text = "点击安装"
                    tvOk.setOnClickListener {
                        install(file)
                    }
                }

            }

            override fun onFailed() {
                rootView.post {
                    rlUpdateProgress.visibility = GONE
                    llUpdateButton.visibility = VISIBLE
                    tvCancel.visibility = GONE
                    tvClickToBrowser.visibility = VISIBLE
                    tvOk.text = "下载失败，点击重试"
                    // A retry reruns download. A partial file whose size differs from the server's
                    // length is rewritten from the start.
                    tvOk.setOnClickListener {
                        rlUpdateProgress.visibility = VISIBLE
                        llUpdateButton.visibility = GONE
                        download()
                    }
                }
            }
        }
        tvUpdateVersion.text = "发现新版本：${update.appVersion}"
        tvUpdateContent.text = update.appContent
        // Opens downUrl with ACTION_VIEW as an alternative to the in-app download.
        tvClickToBrowser.setOnClickListener {
            val intent = Intent().apply {
                data = Uri.parse(update.downUrl)
                action = Intent.ACTION_VIEW
            }
            context.startActivity(intent)
        }

        // The range 0 to 100 matches the percentage computed in download.
        downloadProgress.max = 100
        downloadProgress.progress = 0

        rlUpdateProgress.visibility = GONE
        llUpdateButton.visibility = VISIBLE
        tvClickToBrowser.visibility = GONE
        // When forceUpdate is 1, the cancel button is hidden.
        if (update.forceUpdate == 1) tvCancel.visibility = GONE
        // The button row is swapped for the progress row while the download runs.
        tvOk.setOnClickListener {
            rlUpdateProgress.visibility = VISIBLE
            tvClickToBrowser.visibility = GONE
            llUpdateButton.visibility = GONE
            download()
        }
        tvCancel.setOnClickListener { dismiss() }

    }

    fun download() {
        // The file name is keyed on appCode, so each version has its own file. The null-assertion
        // throws if external storage is unavailable.
        val apkPath = context.getExternalFilesDir(null)!!.absolutePath + "/update_" + update.appCode + ".apk"
        val file = File(apkPath)
        if (!this::client.isInitialized) client = OkHttpClient()
        val request = Request.Builder().url(update.downUrl).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                updateListener.onFailed()
            }

            override fun onResponse(call: Call, response: Response) {
                // Only status 200 counts as success. Any other code closes the response and
                // reports failure.
                if (response.code == 200) {
                    try {
                        val contentLength = response.body!!.contentLength()
                        var sum = 0L
                        // An existing apk of the same size is reused without downloading again
                        if (!file.exists() || file.length() != contentLength) {
                            val inputStream = response.body!!.byteStream()
                            FileOutputStream(file).use { fileOutputStream ->
                                val bytes = ByteArray(1024 * 1024)
                                var len: Int
                                while (inputStream.read(bytes).also { len = it } != -1) {
                                    fileOutputStream.write(bytes, 0, len)
                                    sum += len
                                    // With 524288 of 2097152 bytes read, the ratio is 0.25, so the
                                    // progress is 25.
                                    val progress = (sum * 1.0f / contentLength * 100).toInt()
                                    updateListener.onUpdate(progress, sum, contentLength)
                                }
                                fileOutputStream.flush()
                            }
                        }
                        // This is also reached when an existing file already matched the length,
                        // in which case onUpdate was never called.
                        updateListener.onSuccess(file)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        updateListener.onFailed()
                    } finally {
                        // closing the response closes its body stream too
                        response.close()
                    }
                } else {
                    response.close()
                    updateListener.onFailed()
                }
            }

        })
    }

    fun install(file: File) {
        // An APK that fails the signature check is deleted, so the next exists check sends it to
        // onFailed and the retry button.
        if (file.exists() && !isSignedLikeThisApp(file)) {
            file.delete()
        }
        if (file.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // From Android N onwards a FileProvider content URI with the authority packageName
            // plus ".fileprovider" is used. Older versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    file
                )
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(
                    Uri.fromFile(file),
                    "application/vnd.android.package-archive"
                )
            }
            context.startActivity(intent)
            // The dialog closes once the installer activity has been started.
            dismiss()
        } else {
            updateListener.onFailed()
        }

    }

    @Suppress("DEPRECATION")
    private fun isSignedLikeThisApp(file: File): Boolean {
        return try {
            val pm = context.packageManager
            val archive = pm.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_SIGNATURES)
                ?: return false
            if (archive.packageName != context.packageName) return false
            val installed = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val archiveSigs = archive.signatures?.map { it.toCharsString() }?.toSet() ?: return false
            val installedSigs = installed.signatures?.map { it.toCharsString() }?.toSet() ?: return false
            archiveSigs.isNotEmpty() && archiveSigs == installedSigs
        } catch (e: Exception) {
            false
        }
    }

    /**
     * progress is a percentage from 0 to 100, while sum and total are byte counts. All three
     * methods may be called off the main thread.
     */
    interface OnUpdateListener {
        fun onUpdate(progress: Int, sum: Long, total: Long)
        fun onSuccess(file: File)
        fun onFailed()
    }

    /**
     * XPopup inflates this layout as the popup's content.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_update
    }
}
