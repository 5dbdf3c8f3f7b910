/*
 * Downloads the PDF whose URL arrives in the "path" intent extra and shows it in a PDFView. OkHttp
 * runs the callback on a background thread, which reads the whole body into a byte array. The
 * bytes are then handed to the view on the UI thread. A network failure shows a toast, while other
 * errors are only printed.
 */
package com.evravik.huoyuanbao.uiNew

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.github.barteksc.pdfviewer.PDFView
import com.evravik.huoyuanbao.R
import com.evravik.huoyuanbao.util.ToastUtil

import java.io.IOException
import java.io.InputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class PdfActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf)

        val pdfView = findViewById<PDFView>(R.id.pdfView)
        val ivback = findViewById<ImageView>(R.id.iv_back)
        ivback.setOnClickListener { finish() }
        val tvtitle = findViewById<TextView>(R.id.tv_title)
        tvtitle.text = "合同详情"
        // PDF 文件的 URL
        val pdfUrl = intent.getStringExtra("path")
        // 使用 OkHttp 下载 PDF 文件
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(pdfUrl)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                ToastUtil.show(this@PdfActivity, "网络错误")
            }

            override fun onResponse(call: Call, response: Response) {
                var inputStream: InputStream? = null
                try {
                    // If the body is null, the !! on the next line throws, the catch below
                    // swallows it, and nothing is displayed.
                    inputStream = response.body?.byteStream()

                    // The whole file is held in memory, so large PDFs cost their full size here.
                    val pdfBytes = inputStream!!.readBytes()
                    // 使用下载的字节数据加载 PDF 文件 (on the main thread, as views need)
                    runOnUiThread {
                        // Renders from the copied bytes with vertical scrolling, opening at the
                        // first page with 10 spacing between pages.
                        pdfView.fromBytes(pdfBytes)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .enableDoubletap(true)
                            .defaultPage(0)
                            .spacing(10)
                            .autoSpacing(true)
                            .load()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        // Closing is safe here because the bytes were already copied; the nested
                        // try keeps a close error from escaping the callback.
                        inputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

        })
    }
}
