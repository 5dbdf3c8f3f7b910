/*
 * Shows the driver's complaints as a paged list of 20 per page and opens ComplaintResultActivity
 * for a tapped item. The page field is shared by the refresh, load-more and error-retry paths:
 * each sets or bumps it and then calls getData. The callback reads page again to decide whether to
 * replace or append rows, and onFinish stops both indicators whatever the outcome.
 */
package com.evravik.huoyuanbao.uiNew.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.databinding.ActivityMyComplaintBinding;
import com.evravik.huoyuanbao.net.HttpURLs;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.uiNew.adapter.ComplaintListAdapter;
import com.evravik.huoyuanbao.uiNew.bean.MyComplaintBean;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.BaseBean;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.PageBean;
import com.evravik.huoyuanbao.util.StringUtil;
import com.evravik.huoyuanbao.view.AdapterLoadingView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉中心：司机的投诉列表，点击查看投诉详情和回复。
 */
public class MyComplaintActivity extends AppCompatActivity {

    private ActivityMyComplaintBinding mBinding;
    private ComplaintListAdapter mAdapter;
    private AdapterLoadingView adapterLoadingView;
    /**
     * A 1-based page number, sent as current; it is reset to 1 on refresh and rolled back after a
     * failed load-more.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMyComplaintBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        ((TextView) findViewById(R.id.tv_title)).setText("投诉建议");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        List<MyComplaintBean> list = new ArrayList<>();
        mAdapter = new ComplaintListAdapter(list);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvList.setAdapter(mAdapter);
        adapterLoadingView = new AdapterLoadingView(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyComplaintBean bean = mAdapter.getItem(position);
                Intent intent = new Intent(MyComplaintActivity.this, ComplaintResultActivity.class);
                // The id goes as a String extra, whatever its type in the bean.
                intent.putExtra("id", String.valueOf(bean.getId()));
                startActivity(intent);
            }
        });
        mBinding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        mBinding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onError undoes it, so a failed page is fetched
                // again on the next load-more.
                page++;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        // Requests page number page with size 20; a reply with no body or no data is treated like
        // an empty page.
        OkGo.<BaseBean<PageBean<MyComplaintBean>>>get(HttpURLs.complaintList)
                .params("current", page)
                .params("size", 20)
                .execute(new JsonCallback<BaseBean<PageBean<MyComplaintBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseBean<PageBean<MyComplaintBean>>> response) {
                        BaseBean<PageBean<MyComplaintBean>> body = response.body();
                        List<MyComplaintBean> records = body == null || body.getData() == null ? null : body.getData().getRecords();
                        // Page 1 replaces all rows, for example after a refresh; an empty or
                        // missing first page also shows the empty view.
                        if (page == 1) {
                            mAdapter.setNewData(records == null ? new ArrayList<MyComplaintBean>() : records);
                            if (StringUtil.isEmpty(records)) {
                                mAdapter.setEmptyView(adapterLoadingView.getEmptyView(null));
                            }
                        } else if (!StringUtil.isEmpty(records)) {
                            mAdapter.addData(records);
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean<PageBean<MyComplaintBean>>> response) {
                        super.onError(response);
                        // A failed first page shows an error view whose retry reloads page 1; a
                        // failed later page keeps the rows and steps page back, so a failed page 3
                        // leaves page at 2.
                        if (page == 1) {
                            mAdapter.setEmptyView(adapterLoadingView.getErrorView(v -> getData()));
                        } else {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success and failure alike, so neither the refresh indicator
                        // nor the load-more indicator is left spinning.
                        mBinding.refresh.finishRefresh();
                        mBinding.refresh.finishLoadMore();
                    }
                });
    }
}
