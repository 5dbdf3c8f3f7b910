/*
 * Shows a captured photo full screen, at a 16:9 width derived from the display height; the file
 * path comes in the "path" extra. Back and close both delete that file and finish. OK finishes
 * with RESULT_OK and hands the same path back, leaving the file in place. Font scale is pinned to
 * 1.0 before the layout is inflated.
 */
package com.evravik.huoyuanbao.uiNew.camera

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.evravik.huoyuanbao.R
import java.io.File

class CameraPreviewActivity : AppCompatActivity() {

    private val ivPreview by lazy { findViewById<ImageView>(R.id.iv_preview) }
    private val ivBack by lazy { findViewById<ImageView>(R.id.iv_back) }
    private val ivOk by lazy { findViewById<ImageView>(R.id.iv_ok) }
    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Immersive sticky mode hides the status and navigation bars, and bars revealed by a swipe
        // hide again by themselves.
        window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        super.onCreate(savedInstanceState)
        // Runs before setContentView so the inflated text already uses the pinned scale.
        initFontScale()
        setContentView(R.layout.activity_camera_preview)
        val h = windowManager.defaultDisplay.height

        // Integer division comes first: a 1080-pixel height gives 1080/9 = 120, times 16 = 1920; a
        // 1000-pixel height gives 111 × 16 = 1776.
        val w = (h/9)*16
        ivPreview.layoutParams.width=w
        ivPreview.layoutParams.height=h

        Glide.with(this).load(File(intent.getStringExtra("path"))).into(ivPreview)

        ivBack.setOnClickListener {
            File(intent.getStringExtra("path")).delete()
            finish()
        }
        ivClose.setOnClickListener {
            File(intent.getStringExtra("path")).delete()
            finish()
        }

        ivOk.setOnClickListener {
            var intent_back= Intent()
            intent_back.putExtra("path",intent.getStringExtra("path"))
            setResult(RESULT_OK,intent_back)
            finish()
        }
    }

    /**
     * Setting scaledDensity equal to density makes sp sizes render like dp whatever the user's
     * font-size setting, e.g. density 3.0 gives scaledDensity 3.0.
     */
    fun initFontScale(){
        //取当前Configuration，固定字体大小
        val configuration = resources.configuration

        configuration.fontScale = 1.0f

        val displayMetrics = DisplayMetrics()

        windowManager.defaultDisplay.getMetrics(displayMetrics)

        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density

        resources.updateConfiguration(configuration, displayMetrics)
    }
}
