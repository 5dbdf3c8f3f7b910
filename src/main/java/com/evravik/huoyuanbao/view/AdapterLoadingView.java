package com.evravik.huoyuanbao.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Makes the views a list shows instead of its rows: loading, empty and error. Each call makes a
 * new view. A tap on the empty or error view goes to the listener passed in, or when that is
 * null to the one set with setOnClickListener.
 */
public class AdapterLoadingView {

    private final Context mContext;
    private View.OnClickListener mOnClickListener;

    public AdapterLoadingView(Context context) {
        this.mContext = context;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public View getLoadingView() {
        LinearLayout layout = createLayout();
        layout.addView(new ProgressBar(mContext));
        layout.addView(createText("加载中..."));
        return layout;
    }

    public View getEmptyView(View.OnClickListener listener) {
        return createClickable("暂无数据", listener);
    }

    public View getErrorView(View.OnClickListener listener) {
        return createClickable("加载失败，点击重试", listener);
    }

    private View createClickable(String text, View.OnClickListener listener) {
        LinearLayout layout = createLayout();
        layout.addView(createText(text));
        View.OnClickListener click = listener != null ? listener : mOnClickListener;
        if (click != null) {
            layout.setOnClickListener(click);
        }
        return layout;
    }

    private LinearLayout createLayout() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int padding = ConvertUtils.dp2px(40);
        layout.setPadding(0, padding, 0, padding);
        return layout;
    }

    private TextView createText(String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
