/*
 * Lists the comments on one shipper, named by the "id" and "name" extras, twenty per page with
 * pull-to-refresh and load-more. The screen follows the uiNew BaseActivity template. intiLayout
 * gives the layout, and initData reads the extras, builds an inline adapter and starts the first
 * load. BindComponentEvent then attaches the back and refresh listeners. getData replaces the list
 * for page 1, appends later pages and rolls the page counter back when a later page fails.
 */
package com.evravik.huoyuanbao.uiNew;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.net.HttpURLs;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.uiNew.bean.CommentBean;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.BaseBean;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.PageBean;
import com.evravik.huoyuanbao.util.StringUtil;
import com.evravik.huoyuanbao.view.AdapterLoadingView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 货主评价：extra "id" 为货主（客户）id，"name" 为货主名称，列出司机对该货主的评价。
 */
public class CommentV3Activity extends BaseActivity {

    /**
     * Assigned in initData and used by BindComponentEvent and onFinish, which works because
     * BaseActivity runs initData first.
     */
    private SmartRefreshLayout refresh;
    private BaseQuickAdapter<CommentBean, BaseViewHolder> mAdapter;
    private AdapterLoadingView adapterLoadingView;
    /**
     * Read once from the "id" extra and sent with every page request; getStringExtra returns null
     * when the extra is absent.
     */
    private String customerId;
    /**
     * The 1-based page of the last request: reset by a refresh, raised by load-more and stepped
     * back when a later page fails.
     */
    private int page = 1;

    @Override
    protected int intiLayout() {
        return R.layout.activity_comment_v3;
    }

    @Override
    protected void initData() {
        customerId = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tv_title)).setText("货主评价");
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        refresh = findViewById(R.id.refresh);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // An inline adapter over a fresh mutable list, so that pages can be appended with addData.
        mAdapter = new BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_comment_v3, new ArrayList<CommentBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, CommentBean item) {
                // An empty driver name is shown as an anonymous-driver label rather than left
                // blank.
                helper.setText(R.id.tv_driver, ObjectUtils.isEmpty(item.getDriverName()) ? "匿名司机" : item.getDriverName());
                // An empty score leaves the field blank; otherwise a prefix is added, so score "5"
                // shows as "评分：5".
                helper.setText(R.id.tv_score, ObjectUtils.isEmpty(item.getScore()) ? "" : "评分：" + item.getScore());
                helper.setText(R.id.tv_content, item.getContent());
                helper.setText(R.id.tv_time, item.getCreateTime());
            }
        };
        rvList.setAdapter(mAdapter);
        adapterLoadingView = new AdapterLoadingView(this);
        // The first load starts before BindComponentEvent attaches the listeners, and its reply
        // arrives later through the callback.
        getData();
    }

    @Override
    protected void BindComponentEvent() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so its reply replaces every row shown.
                page = 1;
                getData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, and onError lowers it again if this page
                // fails.
                page++;
                getData();
            }
        });
    }

    private void getData() {
        // Filters by customerId and asks for page current with twenty rows per page.
        OkGo.<BaseBean<PageBean<CommentBean>>>get(HttpURLs.commentList)
                .params("customerId", customerId)
                .params("current", page)
                .params("size", 20)
                .execute(new JsonCallback<BaseBean<PageBean<CommentBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseBean<PageBean<CommentBean>>> response) {
                        BaseBean<PageBean<CommentBean>> body = response.body();
                        // A null body or null data counts as no records.
                        List<CommentBean> records = body == null || body.getData() == null ? null : body.getData().getRecords();
                        if (page == 1) {
                            mAdapter.setNewData(records == null ? new ArrayList<CommentBean>() : records);
                            // An empty first page leaves the list empty and shows the empty view.
                            if (StringUtil.isEmpty(records)) {
                                mAdapter.setEmptyView(adapterLoadingView.getEmptyView(null));
                            }
                        } else if (!StringUtil.isEmpty(records)) {
                            mAdapter.addData(records);
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean<PageBean<CommentBean>>> response) {
                        super.onError(response);
                        // A failed first page shows an error view; clicking it calls getData again
                        // with page still at 1.
                        if (page == 1) {
                            mAdapter.setEmptyView(adapterLoadingView.getErrorView(v -> getData()));
                        } else {
                            // For example, if page 2 fails, page drops back to 1 and the next
                            // pull-up requests page 2 again.
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Called after both success and error, so the refresh and load-more
                        // spinners always stop.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }
}
