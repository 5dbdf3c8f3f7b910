/*
 * Runs the permission step of the login flow. It shows a row for each missing location, camera or
 * storage permission, asks for the missing ones, and then opens the main screen. checkPermission
 * hides the rows for permissions already granted. It runs when the screen binds its events and
 * again after the user comes back from the permission settings page (request code 0).
 * startGrantPermission picks the permission set by SDK level and, once granted, calls
 * executeToNext. executeToNext also needs the device location service switched on before it loads
 * app data and opens MainActivity.
 */
package com.evravik.huoyuanbao.ui.login

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.evravik.huoyuanbao.MainActivity
import com.evravik.huoyuanbao.MyApplication
import com.evravik.huoyuanbao.R
import com.evravik.huoyuanbao.uiNew.BaseActivity
import com.evravik.huoyuanbao.util.MapUtils
import com.evravik.huoyuanbao.util.ToastUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

class PermissionActivity : BaseActivity() {

    /**
     * Each view is looked up once, on first access, and then reused.
     */
    private val llLocation: LinearLayout by lazy { findViewById(R.id.ll_location) }
    private val llCamera: LinearLayout by lazy { findViewById(R.id.ll_camera) }
    private val llFile: LinearLayout by lazy { findViewById(R.id.ll_file) }
    private val tvGrant: TextView by lazy { findViewById(R.id.tv_grant) }
    private val tvNoGrantContinue: TextView by lazy { findViewById(R.id.tv_no_grant_continue) }
    private val ivClose: ImageView by lazy { findViewById(R.id.iv_close) }

    override fun intiLayout(): Int {
        return R.layout.activity_permission
    }

    /**
     * The rows reflect the current grant state. The close button only finishes this screen and
     * does not open the main screen.
     */
    override fun BindComponentEvent() {
        checkPermission()
        tvGrant.setOnClickListener {
            startGrantPermission()
        }
        tvNoGrantContinue.setOnClickListener {
            executeToNext(false)
        }
        ivClose.setOnClickListener {
            finish()
        }
        checkPermission()
    }

    /**
     * Request code 0 matches the settings page opened from the denial callback, so returning from
     * settings refreshes the rows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 0){
            checkPermission()
        }
    }

    fun checkPermission(){
        // The location row hides only when both background and fine location are granted. For
        // example, fine granted without background still shows the row.
        val isLocationGranted = (AndPermission.hasPermissions(this,Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                && AndPermission.hasPermissions(this,Manifest.permission.ACCESS_FINE_LOCATION))
        llLocation.visibility = if (isLocationGranted) View.GONE else View.VISIBLE
        llCamera.visibility = if (!AndPermission.hasPermissions(this, Manifest.permission.CAMERA)) View.VISIBLE else View.GONE
        llFile.visibility = if (!AndPermission.hasPermissions(this,Manifest.permission.READ_EXTERNAL_STORAGE)) View.VISIBLE else View.GONE
    }

    /**
     * Used below Android Q, where background location is not a separate permission; permission29
     * adds it for Q and above.
     */
    val permission28 = listOf(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA)

    val permission29 = listOf(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA)


    fun startGrantPermission(){
        //检查权限是否被授予
        if (!AndPermission.hasPermissions(this, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) permission29.toTypedArray() else permission28.toTypedArray())) {
            AndPermission.with(this)
                .runtime()
                .permission(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) permission29.toTypedArray() else permission28.toTypedArray())
                .onDenied(object : Action<List<String>> {
                    override fun onAction(data: List<String>) {
                        ToastUtil.show(this@PermissionActivity,"您已多次拒绝授权，请在设置页面自行打开")
                        // The toast shows on every denial. The settings page opens only when some
                        // permission is permanently denied, and returning from it re-runs
                        // checkPermission through onActivityResult.
                        if (AndPermission.hasAlwaysDeniedPermission(
                                this@PermissionActivity,
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) permission29 else permission28
                            )
                        ) {
                            AndPermission.with(this@PermissionActivity).runtime().setting().start(0)
                        }
                    }
                })
                .onGranted(object : Action<List<String>> {
                    override fun onAction(data: List<String>) {
                        executeToNext(true)
                    }
                }).start()
        } else {
            executeToNext(true)
        }
    }

    /**
     * The same path runs after a successful grant and from the "continue without granting" button
     * (false). Either way it proceeds only when the device location service is on.
     */
    fun executeToNext(hasPermission: Boolean){
        if(MapUtils.getLocationStatus(this)){
            val application = application as MyApplication
            // The application data loads and the alarm starts before MainActivity opens.
            // LoginActivity is finished too, so back does not return to login.
            application.getTypeList()
            application.getCarType()
            application.getUnitList()
            application.getObjTypeList()
            application.startAlarm()
            startActivity(Intent(this, MainActivity::class.java))
            ActivityUtils.finishActivity(LoginActivity::class.java)
            finish()
            ToastUtil.show(this,"授权获取成功！")
        }else{
            // This dialog cannot be dismissed by touching outside or pressing back. Cancel has no
            // listener and leaves the user on this screen.
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false) //点击外部不可关闭,true点击外部可关闭
                .dismissOnBackPressed(false) //后退是否可关闭
                .asConfirm(
                    "提示",
                    "您没有打开位置服务开关，无法获取位置信息！",
                    "取消", "去打开",
                    object : OnConfirmListener {
                        override fun onConfirm() {
                            //打开系统位置服务设置页面
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            // After leaving location settings, nothing here retries; the user has
                            // to tap a button again to proceed.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }
                    }, null, true
                )
                .show()
        }
    }

    /**
     * This screen loads no data up front; its state comes from the live permission checks.
     */
    override fun initData() {

    }


}
