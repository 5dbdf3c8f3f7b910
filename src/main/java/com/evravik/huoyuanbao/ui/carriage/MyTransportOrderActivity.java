/*
 * Lists the user's waybills in five tabs, each an UpAndDownItemFragment created for the state code
 * at the same index in `state`. The filter popup sends a RefreshEvent over EventBus carrying the
 * visible tab's state code and the filter values, or only the state code on reset. A
 * ChangeItemEvent switches tabs. The scan icon checks the camera permission and opens
 * CaptureFragmentActivity with request code 1; onActivityResult then opens the goods info screen
 * with the scanned text. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.evravik.huoyuanbao.ui.carriage;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.event.ChangeItemEvent;
import com.evravik.huoyuanbao.event.RefreshEvent;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.ui.goods.CaptureFragmentActivity;
import com.evravik.huoyuanbao.uiNew.GoodsInfoV3Activity;
import com.evravik.huoyuanbao.uiNew.popup.FilterPopup;
import com.king.zxing.CameraScan;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的运单
 */
public class MyTransportOrderActivity extends AppCompatActivity {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String[] titles = new String[]{"待装货", "运输中", "已完成","已驳回","已取消"};
    /**
     * Codes pair with `titles` by index and are not in ascending order: the last tab, 已取消, uses
     * code 1.
     */
    private int[] state = new int[]{0,2,3,5,1};
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rl_actionbar)
    RelativeLayout rlActionbar;
    private FilterPopup popup;

    public static void start() {
        start(0);
    }

    /**
     * The index is read back in onCreate with a default of 0 and is passed to setCurrentItem
     * unchecked.
     */
    public static void start(int position) {
        Intent intent = new Intent(App.sApplication,MyTransportOrderActivity.class);
        intent.putExtra("position",position);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_transport_order);
        ButterKnife.bind(this);
        // Guards against registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        int position = getIntent().getIntExtra("position", 0);
        // Only the visible page is moved to RESUMED; the other created pages stay at most STARTED,
        // so page-level onResume runs only on the shown tab.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // This `position` is the page index, shadowing the intent extra read above.
                return UpAndDownItemFragment.newInstance(state[position]);
            }

            @Override
            public int getCount() {
                return state.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        popup = new FilterPopup(this, new FilterPopup.OnClickListener() {
            @Override
            public void onSubmit(String orderNo, String startPlaceName, String endPlaceName,String billCode) {
                // The event is tagged with the visible tab's state code; for example, tab index 3
                // gives code 5.
                EventBus.getDefault().post(new RefreshEvent(state[viewPager.getCurrentItem()],startPlaceName,endPlaceName,billCode,orderNo));
            }

            @Override
            public void onReset() {
                // A reset event carries only the state code, with no filter values.
                EventBus.getDefault().post(new RefreshEvent(state[viewPager.getCurrentItem()]));
            }
        });
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same FilterPopup instance is reused on each tap, so its listener and fields
                // persist between openings; it drops down anchored to the action bar.
                new XPopup.Builder(MyTransportOrderActivity.this)
                        .autoFocusEditText(false)
                        .autoOpenSoftInput(false)
                        .dismissOnTouchOutside(true)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                        .atView(rlActionbar).asCustom(popup).show();
            }
        });
        tab.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(position);
        // A limit of 5 with five pages keeps every created tab's fragment alive instead of
        // destroying distant ones.
        viewPager.setOffscreenPageLimit(5);
    }

    @OnClick({R.id.activity_prince_back, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_prince_back:
                finish();
                break;
            case R.id.iv_scan:
                checkCameraPermissions();
                break;
        }
    }

    /**
     * If the permission is already held, the scanner opens directly. Otherwise an explanation
     * dialog comes first: confirming triggers the runtime request, which opens the scanner when
     * granted or shows a failure dialog when denied. Cancelling also shows the failure dialog.
     */
    private void checkCameraPermissions() {
        if (!AndPermission.hasPermissions(this, Manifest.permission.CAMERA)) {
            // Dialogs are attached to whatever activity is currently on top, as returned by
            // ActivityUtils.getTopActivity.
            new AlertDialog.Builder(ActivityUtils.getTopActivity())
                    .setTitle("需要授权")
                    .setMessage("我们需要获取相机权限，用于使用“扫一扫”功能扫描二维码。\n" +
                            "如果您取消授权，您将无法使用“扫一扫”功能扫描二维码。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AndPermission.with(MyTransportOrderActivity.this)
                                    .runtime()
                                    .permission(Manifest.permission.CAMERA)
                                    .onDenied(permissions -> {
                                        new AlertDialog.Builder(ActivityUtils.getTopActivity())
                                                .setTitle("授权失败")
                                                .setMessage("获取权限失败，无法使用“扫一扫”功能扫描二维码。\n" +
                                                        "您也可以在设置中设置允许我们获取相机权限。")
                                                .setPositiveButton("确定", null)
                                                .show();
                                    })
                                    .onGranted(permissions -> {
                                        LogUtils.i("授权成功", permissions);
                                        startActivityForResult(new Intent(MyTransportOrderActivity.this, CaptureFragmentActivity.class), 1);
                                    })
                                    .start();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new AlertDialog.Builder(ActivityUtils.getTopActivity())
                                    .setTitle("授权失败")
                                    .setMessage("获取权限失败，无法使用“扫一扫”功能扫描二维码。\n" +
                                            "您也可以在设置中设置允许我们获取相机权限。")
                                    .setPositiveButton("确定", null)
                                    .show();
                        }
                    })
                    .show();
            // Returning here keeps the scanner from opening before the user has answered the
            // permission flow.
            return;
        }
        // Request code 1 must match the check in onActivityResult, or the scan result is ignored.
        startActivityForResult(new Intent(this, CaptureFragmentActivity.class), 1);
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in onCreate, so a destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, a null intent and other request codes are ignored.
        if (resultCode == RESULT_OK && data != null && requestCode == 1) {
            String result = CameraScan.parseScanResult(data);
            // The anchored pattern strips the prefix only at the start; for example,
            // "businessOrder_A1" becomes "A1", and text without the prefix passes through
            // unchanged.
            GoodsInfoV3Activity.start(result.replaceFirst("^businessOrder_", ""));
        }
    }

    /**
     * Delivered on the main thread because it changes the ViewPager. event.position is a tab
     * index, not a state code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCurrentItem(ChangeItemEvent event) {
        viewPager.setCurrentItem(event.position);
    }

}
