package com.evravik.huoyuanbao.uiNew;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Template of the uiNew screens: onCreate sets the layout from intiLayout(), binds the ButterKnife
 * fields, then calls initData() and BindComponentEvent() in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mContext;
    protected int pageNum = 1;
    protected int pageSize = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        ButterKnife.bind(this);
        initData();
        BindComponentEvent();
    }

    protected abstract int intiLayout();

    protected abstract void initData();

    protected abstract void BindComponentEvent();

    /**
     * Colours the status bar, e.g. "#083187".
     */
    public void setTranslucentStatus(String color) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(color));
    }

    /**
     * true gives dark status bar icons (for a light bar), false light ones.
     */
    public void changStatusIconCollor(boolean setDark) {
        View decorView = getWindow().getDecorView();
        int vis = decorView.getSystemUiVisibility();
        if (setDark) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
    }
}
