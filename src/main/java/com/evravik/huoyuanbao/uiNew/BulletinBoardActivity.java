/*
 * Lists platform announcements page by page and opens the detail screen for the one tapped.
 * onCreate wires a pull-to-refresh layout: a refresh resets page to 1, a load-more increments it,
 * and both then call getData, which asks for twenty announcements of that page. Page 1 replaces
 * the adapter's list, later pages are appended, and onFinish stops whichever spinner was running.
 */
package com.evravik.huoyuanbao.uiNew;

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
import com.evravik.huoyuanbao.databinding.ActivityBulletinBoardBinding;
import com.evravik.huoyuanbao.net.HttpURLs;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.uiNew.adapter.BulletinBoardAdapter;
import com.evravik.huoyuanbao.uiNew.bean.BoardBean;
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
 * 平台公告列表，点击打开公告详情。
 */
public class BulletinBoardActivity extends AppCompatActivity {

    private ActivityBulletinBoardBinding mBinding;
    private BulletinBoardAdapter mAdapter;
    private AdapterLoadingView adapterLoadingView;
    /**
     * The 1-based page number of the last request, shared by refresh, load-more and the error
     * rollback in getData.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityBulletinBoardBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        ((TextView) findViewById(R.id.tv_title)).setText("平台公告");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        List<BoardBean> list = new ArrayList<>();
        mAdapter = new BulletinBoardAdapter(list);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvList.setAdapter(mAdapter);
        // Supplies the empty and error views that getData sets on the adapter.
        adapterLoadingView = new AdapterLoadingView(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BoardBean bean = mAdapter.getItem(position);
                Intent intent = new Intent(BulletinBoardActivity.this, BulletinBoardDetailActivity.class);
                // The id is passed to the detail screen as a String extra named "id".
                intent.putExtra("id", String.valueOf(bean.getId()));
                startActivity(intent);
            }
        });
        mBinding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and its reply replaces the whole list.
                page = 1;
                getData();
            }
        });
        mBinding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request, and onError steps it back if the
                // request fails.
                page++;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        // current is the page number, and size fixes each page at twenty rows.
        OkGo.<BaseBean<PageBean<BoardBean>>>get(HttpURLs.bulletinBoardList)
                .params("current", page)
                .params("size", 20)
                .execute(new JsonCallback<BaseBean<PageBean<BoardBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseBean<PageBean<BoardBean>>> response) {
                        BaseBean<PageBean<BoardBean>> body = response.body();
                        // A missing body or missing data yields null records, which are handled
                        // below like an empty page.
                        List<BoardBean> records = body == null || body.getData() == null ? null : body.getData().getRecords();
                        if (page == 1) {
                            // An empty first page clears any rows left from an earlier refresh and
                            // then shows the empty view.
                            mAdapter.setNewData(records == null ? new ArrayList<BoardBean>() : records);
                            if (StringUtil.isEmpty(records)) {
                                mAdapter.setEmptyView(adapterLoadingView.getEmptyView(null));
                            }
                        } else if (!StringUtil.isEmpty(records)) {
                            mAdapter.addData(records);
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean<PageBean<BoardBean>>> response) {
                        super.onError(response);
                        // A failed first page shows an error view; clicking it retries with page
                        // still at 1.
                        if (page == 1) {
                            mAdapter.setEmptyView(adapterLoadingView.getErrorView(v -> getData()));
                        } else {
                            // A failed later page rolls the counter back: if page 3 fails, page
                            // returns to 2 and the next pull-up asks for page 3 again.
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error, so the refresh and load-more spinners
                        // stop either way.
                        super.onFinish();
                        mBinding.refresh.finishRefresh();
                        mBinding.refresh.finishLoadMore();
                    }
                });
    }
}
