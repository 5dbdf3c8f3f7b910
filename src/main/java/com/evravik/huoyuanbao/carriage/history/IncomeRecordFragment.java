/*
 * Shows the driver's income records as a paged list with pull-to-refresh and load-more. A refresh
 * fetches page 1 and replaces the rows, and load-more fetches the page after the last one that
 * returned rows and appends it. onActivityCreated must run before onResume, because the
 * auto-refresh in onResume needs the binding, adapter and listeners set up there. While each
 * request runs, the adapter's empty view switches between loading, empty and error states.
 */
package com.evravik.huoyuanbao.carriage.history;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evravik.huoyuanbao.base.BaseFragment;
import com.evravik.huoyuanbao.databinding.LayoutRefreshRecyclerBinding;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.me.adapter.IncomeRecordAdapter;
import com.evravik.huoyuanbao.ui.wallet.bean.NetIncomeRecord;
import com.evravik.huoyuanbao.view.AdapterLoadingView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IncomeRecordFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    private IncomeRecordAdapter mAdapter;
    private LayoutRefreshRecyclerBinding mBinding;
    /**
     * Last page that returned rows. It starts at 0, so a load-more before any success asks for
     * page 1. Empty or failed pages do not advance it, so a retry asks for the same page again.
     */
    private int mCurPage;
    /**
     * Passed to the adapter at creation and again through setNewData on every page-1 result.
     */
    private List<NetIncomeRecord.RecordsDTO> mRecData;
    private AdapterLoadingView mAdapterLoadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = LayoutRefreshRecyclerBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 10dp gap above every item, converted to pixels for the screen density.
                outRect.top = ConvertUtils.dp2px(10);
            }
        });

        mRecData = new ArrayList<>();
        mAdapter = new IncomeRecordAdapter(mRecData);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mAdapterLoadingView = new AdapterLoadingView(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when nothing has been fetched yet, so returning to the fragment keeps the
        // rows already loaded. autoRefresh plays the pull animation and triggers onRefresh, which
        // requests page 1.
        if (ObjectUtils.isEmpty(mRecData)) {
            mBinding.refreshLayout.autoRefresh();
        }
    }

    private void getData(final int page) {
        // Requests 20 records per page, with pages counted from 1. The request is tagged with the
        // host activity so OkGo can cancel it by that tag.
        OkGo.<NetIncomeRecord>get("https://www.freight.example/witdesktop/sysDriverAccount/sysDriverAccountRechargePage")
                .params("current", page)
                .params("size", 20)
                .tag(getActivity()).execute(new JsonCallback<NetIncomeRecord>() {
            @Override
            public void onStart(Request<NetIncomeRecord, ? extends Request> request) {
                super.onStart(request);
                // Until rows arrive, the adapter shows a loading view in place of the empty list.
                mAdapter.setEmptyView(mAdapterLoadingView.getLoadingView());
            }

            @Override
            public void onSuccess(Response<NetIncomeRecord> response) {
                mAdapter.setEmptyView(mAdapterLoadingView.getEmptyView(null));
                NetIncomeRecord recordListBean = response.body();
                List<NetIncomeRecord.RecordsDTO> list = recordListBean.getRecords();
                // A page-1 result means a refresh, so the old rows are cleared before the new ones
                // are added. A refresh after three loaded pages leaves only the rows from this
                // response.
                if (page == 1) {
                    mRecData.clear();
                    mAdapter.setNewData(mRecData);
                }
                // An empty or missing page ends load-more so the adapter stops asking for more. On
                // a refresh, this leaves the list empty with the empty view showing.
                if (ObjectUtils.isEmpty(list)) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
                mCurPage = page;
            }

            @Override
            public void onError(Response<NetIncomeRecord> response) {
                // When there are no rows, the error view replaces the list. loadMoreFail lets the
                // user retry the same page from the footer.
                mAdapter.setEmptyView(mAdapterLoadingView.getErrorView(null));
                super.onError(response);
                mAdapter.loadMoreFail();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and after error, so the pull-to-refresh spinner stops once
                // each request ends.
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    public static IncomeRecordFragment newInstance() {
        IncomeRecordFragment fragment = new IncomeRecordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        getData(mCurPage + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(1);
    }
}
