/*
 * Runs the app's main screen: three tab fragments share frame_content, and on start it may arm
 * location reporting and checks the server for a newer build. onCreate adds every fragment once,
 * leaves only index 0 visible and sets mCurrent to match. Taps reach onViewClicked, which maps a
 * tab container id to an index for showTab; showTab swaps visibility, then recolours the tabs
 * through tintTabs. mFragments and mCurrent are the shared state, and the array's index order is
 * the tab order that every switch and tint relies on.
 */
package com.evravik.huoyuanbao;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.evravik.huoyuanbao.net.HttpURLs;
import com.evravik.huoyuanbao.net.bean.NetUpdate;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.carriage.TabCarriageFragment;
import com.evravik.huoyuanbao.ui.home.HomeFragment;
import com.evravik.huoyuanbao.ui.me.MeFragment;
import com.evravik.huoyuanbao.uiNew.oilNew.popup.UpdatePopup;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 主页：首页、运单、我的三个标签页，标签页只添加一次，用 hide/show 切换。
 */
public class MainActivity extends AppCompatActivity {

    /**
     * tintTabs reads these six views during onCreate, so they must already hold the layout's views
     * when it runs.
     */
    FrameLayout frameContent;
    ImageView imgHome;
    TextView txtHome;
    ImageView imgCarriage;
    TextView txtCarriage;
    ImageView imgMy;
    TextView txtMy;

    /**
     * Indexes 0, 1 and 2 must stay aligned with the ids in onViewClicked and the pairs in
     * tintTabs.
     */
    private Fragment[] mFragments;
    /**
     * showTab hides mFragments[mCurrent], so this must always name the fragment that is currently
     * shown.
     */
    private int mCurrent;

    public static void start() {
        ActivityUtils.startActivity(MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mFragments = new Fragment[]{HomeFragment.newInstance(), TabCarriageFragment.newInstance(), MeFragment.newInstance()};
        // 首页直接显示，其余两页添加后隐藏，之后只用 hide/show 切换（各页依赖 onHiddenChanged 刷新）
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            ft.add(R.id.frame_content, mFragments[i]);
            if (i != 0) {
                ft.hide(mFragments[i]);
            }
        }
        ft.commit();
        mCurrent = 0;
        tintTabs();
        // 已有定位权限时开始定位上报（LocationService 每 10 分钟重启一次）
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            ((MyApplication) getApplication()).startAlarm();
        }
        checkUpdate();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_home:
                showTab(0);
                break;
            case R.id.lin_carriage:
                showTab(1);
                break;
            case R.id.lin_my:
                showTab(2);
                break;
            default:
                break;
        }
    }

    private void showTab(int index) {
        // A tap on the visible tab returns before any transaction is built.
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(mFragments[mCurrent]);
        ft.show(mFragments[index]).commit();
        // Set right after commit, which only schedules the transaction, so the next tap already
        // hides the newly chosen tab.
        mCurrent = index;
        tintTabs();
    }

    private void tintTabs() {
        // Exactly one pair is selected for mCurrent in 0..2; for mCurrent 1, only the carriage
        // pair is.
        tint(imgHome, txtHome, mCurrent == 0);
        tint(imgCarriage, txtCarriage, mCurrent == 1);
        tint(imgMy, txtMy, mCurrent == 2);
    }

    private void tint(ImageView img, TextView txt, boolean selected) {
        // 图标与文字的选中色由 selector 给出
        img.setSelected(selected);
        txt.setSelected(selected);
    }

    /**
     * 服务器的 appCode 大于已安装的 versionCode 时弹出升级框。
     */
    private void checkUpdate() {
        OkGo.<NetUpdate>get(HttpURLs.update).tag(this).execute(new JsonCallback<NetUpdate>() {
            @Override
            public void onSuccess(Response<NetUpdate> response) {
                NetUpdate body = response.body();
                // A missing body or data, or a finishing activity, ends the callback without a
                // popup.
                if (body == null || body.getData() == null || isFinishing()) {
                    return;
                }
                NetUpdate.DataDTO data = body.getData();
                // For example, server appCode 12 against installed versionCode 11 goes on to the
                // popup, while 11 against 11 returns.
                if (data.getAppCode() <= AppUtils.getAppVersionCode()) {
                    return;
                }
                // Neither an outside touch nor the back key closes this popup.
                new XPopup.Builder(MainActivity.this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(new UpdatePopup(data, MainActivity.this))
                        .show();
            }
        });
    }
}
