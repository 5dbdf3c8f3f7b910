/*
 * Lists agreement records from the protocol-list endpoint, twenty per page, using the same layout
 * and list view as the contract list. initData creates the adapter and loads page 1, and
 * BindComponentEvent wires item taps, pull-to-refresh (page reset to 1) and load-more (page
 * incremented). The page field is read both when the request is built and when its response
 * arrives. A tap opens the web view with a fixed title and the record's protocol file path.
 */
package com.evravik.huoyuanbao.uiNew.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.uiNew.WebViewActivity;
import com.evravik.huoyuanbao.uiNew.adapter.WeiFragmentAdapter;
import com.evravik.huoyuanbao.uiNew.bean.WeiBean;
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

public class WeiFragment extends BaseFragment {
    private List<WeiBean.DataBean.RecordsBean> listWei;
    private WeiFragmentAdapter adapterWei;
    @BindView(R.id.rv_he)
    RecyclerView rvHe;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private AdapterLoadingView adapterLoadingView;
    /**
     * Current page number; refresh sets it back to 1 and load-more increments it before each
     * request.
     */
    private int page=1;
    public WeiFragment() {
    }

    public WeiFragment(Activity mContext) {
        // Reuses the fragment_he layout, so the list view field keeps the rv_he id.
        super(mContext, R.layout.fragment_he);

    }

    @Override
    protected void initData() {
        listWei = new ArrayList<>();
        rvHe.setLayoutManager(new LinearLayoutManager(mContext));
        adapterWei = new WeiFragmentAdapter(R.layout.item_fragment_wei, listWei);
        rvHe.setAdapter(adapterWei);
        adapterLoadingView = new AdapterLoadingView(mContext);
        onGetWei();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void BindComponentEvent() {
        adapterWei.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WeiBean.DataBean.RecordsBean bean = (WeiBean.DataBean.RecordsBean) adapter.getItem(position);
                // The record's protocol file path is loaded under a fixed title, with an empty
                // string as the last argument.
                WebViewActivity.start(mContext,"委托协议",bean.getProtocolFilePath(),"");
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                onGetWei();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                onGetWei();
            }
        });
    }
    /**
     * Runs at the start of each request, so the refresh and load-more indicators stop as soon as
     * the request is sent.
     */
    private void closeRefresh() {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }
    private void onGetWei() {
        closeRefresh();
        OkGo.<WeiBean>get("http://freight.example/api/freight-driver/mobile/driver/receiverProtocolList").params("current", page).params("size", 20).execute(new DialogJsonCallBack<WeiBean>(mContext) {
            @Override
            public void onSuccess(Response<WeiBean> response) {
                WeiBean bean = response.body();
                // Page 1 replaces the list and shows the empty view when it has no records. Later
                // pages only append records, so an empty later page leaves the list as it was.
                if (page == 1) {
                    if (StringUtil.isEmpty(bean.getData().getRecords())) {
                        adapterWei.setNewData(new ArrayList<>());
                        adapterWei.setEmptyView(adapterLoadingView.getEmptyView(null));
                    } else {
                        adapterWei.setNewData(bean.getData().getRecords());
                    }
                } else {
                    if (!StringUtil.isEmpty(bean.getData().getRecords())) {
                        adapterWei.addData(bean.getData().getRecords());
                    }
                }


            }
        });
    }
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }


}
