/*
 * Lists contracts from the contract-list endpoint, twenty per page. initData creates the adapter
 * and loads page 1, and BindComponentEvent wires pull-to-refresh (page reset to 1), load-more
 * (page incremented) and item taps. The page field is read both when the request is built and
 * again when its response arrives. A tap opens the PDF viewer when the record has a contract file
 * path and the contract detail screen otherwise.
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
import com.evravik.huoyuanbao.uiNew.ContractDetailActivity;
import com.evravik.huoyuanbao.uiNew.PdfActivity;
import com.evravik.huoyuanbao.uiNew.adapter.HeFragmentAdapter;
import com.evravik.huoyuanbao.uiNew.bean.ContractBean;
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

public class HeFragment extends BaseFragment {
    private List<ContractBean.DataBean.RecordsBean> listHe;
    private HeFragmentAdapter adapterHe;
    @BindView(R.id.rv_he)
    RecyclerView rvHe;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private AdapterLoadingView adapterLoadingView;
    /**
     * Current page number; load-more increments it before requesting, so each load-more gesture
     * asks for the next page.
     */
    private int page=1;
    public HeFragment() {
    }

    public HeFragment(Activity mContext) {
        // The fragment_he layout supplies the rv_he list and the refresh layout that the BindView
        // fields refer to.
        super(mContext, R.layout.fragment_he);

    }

    @Override
    protected void initData() {
        listHe = new ArrayList<>();
        rvHe.setLayoutManager(new LinearLayoutManager(mContext));
        adapterHe = new HeFragmentAdapter(R.layout.item_fragment_he, listHe);
        rvHe.setAdapter(adapterHe);
        adapterLoadingView = new AdapterLoadingView(mContext);
        onGetContract();
    }

    /**
     * Called when each request starts, so both indicators stop as soon as the request is sent, not
     * when it returns.
     */
    private void closeRefresh() {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void BindComponentEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                onGetContract();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                onGetContract();
            }
        });
        adapterHe.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContractBean.DataBean.RecordsBean bean = (ContractBean.DataBean.RecordsBean) adapter.getItem(position);
                // A null or empty path goes to the detail screen with the whole record.
                if (bean.getContractFilePath() != null && !bean.getContractFilePath().equals("")) {
                    Intent intent = new Intent(requireContext(), PdfActivity.class);
                    intent.putExtra("path", bean.getContractFilePath());
                    startActivity(intent);
                } else {
                    ContractDetailActivity.start(mContext, bean);

                }
            }
        });
    }

    private void onGetContract() {
        closeRefresh();
        // DialogJsonCallBack is built with the host context, and only the success case is handled
        // here.
        OkGo.<ContractBean>get("http://freight.example/api/freight-driver/mobile/driver/contractListPdf").params("current", page).params("size", 20).execute(new DialogJsonCallBack<ContractBean>(mContext) {
            @Override
            public void onSuccess(Response<ContractBean> response) {
                ContractBean bean = response.body();
                // Page 1 replaces the list, and an empty page 1 shows the empty view. A later page
                // appends its records, and an empty later page changes nothing.
                if (page == 1) {
                    if (StringUtil.isEmpty(bean.getData().getRecords())) {
                        adapterHe.setNewData(new ArrayList<>());
                        adapterHe.setEmptyView(adapterLoadingView.getEmptyView(null));
                    } else {
                        adapterHe.setNewData(bean.getData().getRecords());
                    }
                } else {
                    if (!StringUtil.isEmpty(bean.getData().getRecords())) {
                        adapterHe.addData(bean.getData().getRecords());
                    }
                }


            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
}
