// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a FrameLayout
// hosting its content child. autoRefresh()/autoLoadMore(), or pulling the content down at its top / up
// at its bottom, start a refresh / load-more and call the listener; a status line shows until finish*().
// Written from the app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore, manualLoadMore, refreshing, loading;
    private TextView statusView;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting the listener turns load-more on unless setEnableLoadMore chose otherwise. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // success is ignored here; the real layout hands it to its header, which shows a finished
        // or failed state before closing.
        refreshing = false;
        showStatus(null, 0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        loading = false;
        showStatus(null, 0);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0, 0, 0f, false);
    }

    /** Calls the refresh listener after delayed ms; with animationOnly or no listener it just finishes. */
    @Override
    public boolean autoRefresh(int delayed, int duration, float dragRate, boolean animationOnly) {
        // duration and dragRate are ignored: no header is animated, and only the status line
        // appears.
        if (!enableRefresh || refreshing || loading) return false;
        refreshing = true;
        showStatus("正在刷新...", Gravity.TOP);
        postDelayed(() -> {
            if (refreshListener != null && !animationOnly) refreshListener.onRefresh(this);
            else finishRefresh();
        }, delayed);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading) return false;
        loading = true;
        showStatus("正在加载...", Gravity.BOTTOM);
        post(() -> {
            if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
            else finishLoadMore();
        });
        return true;
    }

    private void showStatus(String text, int gravity) {
        if (text == null) {
            if (statusView != null) statusView.setVisibility(GONE);
            return;
        }
        if (statusView == null) {
            statusView = new TextView(getContext());
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            statusView.setPadding(pad, pad, pad, pad);
            statusView.setGravity(Gravity.CENTER);
            statusView.setTextColor(Color.DKGRAY);
            statusView.setBackgroundColor(0xEEFFFFFF);
            addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        ((LayoutParams) statusView.getLayoutParams()).gravity = gravity;
        statusView.setText(text);
        statusView.setVisibility(VISIBLE);
        statusView.requestLayout();
    }

    /** 1: a pull down at the content's top, -1: a pull up at its bottom, 0: neither. */
    private int pullDirection(float dy) {
        View content = getChildAt(0);
        if (content == null || content == statusView) return 0;
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) return 1;
        // Load-more starts only from a pull here; the real layout also starts it on its own when
        // the content scrolls to its end (enableAutoLoadMore, on by default).
        if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) return pullDirection(ev.getY() - downY) != 0;
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            // A pull counts only on release, past 60 dp, and moves nothing; the real layout drags
            // the content and its header or footer with the finger.
            if (Math.abs(dy) > 60 * getResources().getDisplayMetrics().density) {
                int direction = pullDirection(dy);
                if (direction == 1) autoRefresh();
                else if (direction == -1) autoLoadMore();
            }
        }
        return true;
    }
}
