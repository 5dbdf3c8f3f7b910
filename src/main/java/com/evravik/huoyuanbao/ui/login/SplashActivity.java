/*
 * Runs the app's launch screen: on the first launch it asks for consent in a dialog and then shows
 * a three-page welcome pager; on later launches it waits one second and routes the user onward. A
 * saved flag under tagKey picks the branch, and pressing OK in the dialog is the only code here
 * that sets it to 1. On later launches a user who is not logged in goes to login. A logged-in user
 * goes to a permission screen if any required permission is missing, and otherwise the app's
 * dictionaries are loaded and the main screen opens.
 */
package com.evravik.huoyuanbao.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.evravik.huoyuanbao.MainActivity;
import com.evravik.huoyuanbao.MyApplication;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.global.UserInfoManager;
import com.evravik.huoyuanbao.uiNew.WebViewActivity;
import com.evravik.huoyuanbao.util.SPUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {

    //页面跳转根据tag判断，tag=0：首次进入，tag=1：非首次进入
    public static final String tagKey = "tagkey_welcome";
    private int tag = 0;//设置默认值为首次进入
    /**
     * Page order follows this array, so index 2, the third image, is the last page that the page-2
     * listener below checks for.
     */
    @SuppressLint("ResourceType")
    int[] image = {R.drawable.welcome01, R.drawable.welcome02, R.drawable.welcome03};
    ArrayList<ImageView> list;
    /**
     * The loop below overwrites this field for each image, so after onCreate it holds the view of
     * the last page, which is the view that gets the page-2 click handler.
     */
    private ImageView imageView;
    ViewPager vpWelcome;
    private TextView tv_welcome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The flags are applied before super.onCreate and before any content is set; they hide the
        // status and navigation bars, let the layout extend behind them, and with IMMERSIVE_STICKY
        // a swipe shows the bars only briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        BarUtils.setStatusBarLightMode(this, true);
        // If another activity already sits beneath this one in the task, it closes before any
        // layout is inflated, so the existing task is shown instead of a second launch flow.
        if (!isTaskRoot()) {
            finish();
            return;
        } else {
            setContentView(R.layout.activity_splash);
        }

        vpWelcome = findViewById(R.id.vp_welcome);
        tv_welcome = findViewById(R.id.tv_welcome);
        // An absent key yields the default 0, so a fresh install takes the consent-dialog branch.
        tag = (int) SPUtils.get(mContext, tagKey, 0);
        list = new ArrayList<>();
        for (int i = 0; i < image.length; i++) {
            imageView = new ImageView(mContext);
            list.add(imageView);
            imageView.setBackgroundResource(image[i]);
        }
        vpWelcome.setAdapter(new MyAdapter());
        //页面切换时
        vpWelcome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //判断当前页面跳转到了第三张图片
                if (position == 2) {
                    // Clicking the last welcome page leaves for login or the main screen,
                    // depending on login state, and closes the splash.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!UserInfoManager.getInstance().isLogin()) {
                                LoginActivity.start();
                            } else {
                                MainActivity.start();
                            }
                            SplashActivity.this.finish();
                        }
                    });

                }
            }//position:切换到几的页面

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager stays hidden until consent is given; on later launches it is never shown.
        vpWelcome.setVisibility(View.GONE);
        if (tag == 0) {
            final Dialog dialog;
            dialog = new Dialog(mContext);
            View viewDia = LayoutInflater.from(mContext).inflate(R.layout.dialog_welcome, null);
            dialog.setContentView(viewDia, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tvPrivacy = viewDia.findViewById(R.id.tv_privacy);
            TextView tvRule = viewDia.findViewById(R.id.tv_rule);
            TextView tvOk = viewDia.findViewById(R.id.tv_ok);
            TextView tvCancel = viewDia.findViewById(R.id.tv_cancel);


            // Cancel closes the screen without saving the flag, so the dialog appears again on the
            // next launch.
            tvCancel.setOnClickListener(v ->
                    finish());
            // Saving 1 makes every later launch take the delayed branch, and third-party
            // initialisation starts only after this consent.
            tvOk.setOnClickListener(v -> {
                SPUtils.put(mContext, tagKey, 1);
                vpWelcome.setVisibility(View.VISIBLE);
                dialog.dismiss();
                ((MyApplication) getApplication()).startThirdparty();
            });

            tvPrivacy.setOnClickListener(v -> {
                WebViewActivity.start(this, "用户隐私协议", "http://api.example/xieyi/httx/sj-ysxy.html", null);
            });

            tvRule.setOnClickListener(v -> {
                WebViewActivity.start(this, "交易规则", "http://api.example/xieyi/httx/sj-jygz.html", null);
            });

            dialog.show();
            // With both settings off, back presses and outside taps cannot dismiss the dialog, so
            // only OK or Cancel closes it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

        } else {
            vpWelcome.setVisibility(View.GONE);
            // The routing below runs 1000 ms after onCreate, on the main thread.
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the activity was finished or left during the one-second wait, it skips
                    // navigation.
                    if (isFinishing()) return;
                    if (!UserInfoManager.getInstance().isLogin()) {
                        LoginActivity.start();
                    } else {
                        String[] perms;
                        // On Android 10 (Q) and above, background location is added, giving four
                        // permissions instead of three.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            perms = new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA,
                            };
                        } else {
                            perms = new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA,
                            };
                        }

                        // If any permission in the list is not yet granted, the app opens
                        // PermissionActivity instead of the main screen.
                        boolean hasPermission = AndPermission.hasPermissions(SplashActivity.this, perms);
                        if (!hasPermission) {
                            startActivity(new Intent(SplashActivity.this, PermissionActivity.class));
                        } else {
                            // The four dictionary loads are triggered before MainActivity starts.
                            MyApplication application = (MyApplication) getApplication();
                            //初始化 货源类型字典
                            application.getTypeList();
                            application.getCarType();
                            application.getUnitList();
                            application.getObjTypeList();
                            MainActivity.start();
                            SplashActivity.this.finish();
                        }

                    }
                }
            }, 1000);
        }


    }


    /**
     * Serves the pre-built ImageViews from list; each view is its own page key, so
     * isViewFromObject compares by identity and destroyItem removes the same instance.
     */
    private class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(list.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
