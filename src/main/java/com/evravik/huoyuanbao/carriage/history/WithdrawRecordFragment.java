/*
 * Shows the driver's withdrawal records as a paged list with pull-to-refresh and load-more. A
 * refresh requests page 1 and replaces the rows, and load-more requests the page after the last
 * non-empty one and appends it. onResume starts a refresh only while no rows are held, using the
 * adapter and listeners built in onActivityCreated. Each request moves the adapter's empty view
 * from loading to either empty or error.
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
import com.evravik.huoyuanbao.ui.me.adapter.WithdrawalRecordAdapter;
import com.evravik.huoyuanbao.ui.wallet.bean.NetWithdrawalRecord;
import com.evravik.huoyuanbao.view.AdapterLoadingView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    private WithdrawalRecordAdapter mAdapter;
    private LayoutRefreshRecyclerBinding mBinding;
    /**
     * Last page that returned rows. From its starting value of 0 the first load-more asks for page
     * 1, and it does not move on empty or failed pages, so a retry repeats that page.
     */
    private int mCurPage;
    /**
     * Row list given to the adapter at creation and again through setNewData whenever page 1
     * arrives.
     */
    private List<NetWithdrawalRecord.RecordsDTO> mRecData;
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
                // Spaces rows with a 10dp gap above each, converted to pixels for the screen
                // density.
                outRect.top = ConvertUtils.dp2px(10);
            }
        });

        mRecData = new ArrayList<>();
        mAdapter = new WithdrawalRecordAdapter(mRecData);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mAdapterLoadingView = new AdapterLoadingView(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only when the list is empty, so switching back to this fragment does not reload
        // rows already shown. autoRefresh triggers onRefresh, which asks for page 1.
        if (ObjectUtils.isEmpty(mRecData)) {
            mBinding.refreshLayout.autoRefresh();
        }
    }

    private void getData(final int page) {
        // Asks for 20 records per page, counting from 1. The activity tag lets OkGo cancel these
        // requests by that tag.
        OkGo.<NetWithdrawalRecord>get("https://www.freight.example/witdesktop/sysDriverAccount/sysDriverWithdrawPage")
                .params("current", page)
                .params("size", 20)
                .tag(getActivity()).execute(new JsonCallback<NetWithdrawalRecord>() {
            @Override
            public void onStart(Request<NetWithdrawalRecord, ? extends Request> request) {
                super.onStart(request);
                mAdapter.setEmptyView(mAdapterLoadingView.getLoadingView());
            }

            @Override
            public void onSuccess(Response<NetWithdrawalRecord> response) {
                mAdapter.setEmptyView(mAdapterLoadingView.getEmptyView(null));
                NetWithdrawalRecord netWithdrawalRecord = response.body();
                List<NetWithdrawalRecord.RecordsDTO> list = netWithdrawalRecord.getRecords();
                // A page-1 response comes from a refresh, so existing rows are dropped first and
                // only this response's rows remain.
                if (page == 1) {
                    mRecData.clear();
                    mAdapter.setNewData(mRecData);
                }
                // An empty or missing record list tells the adapter no more pages exist and stops
                // further load-more calls.
                if (ObjectUtils.isEmpty(list)) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
                mCurPage = page;
            }

            @Override
            public void onError(Response<NetWithdrawalRecord> response) {
                // When the list has no rows, the error view replaces it. loadMoreFail shows a
                // retryable footer that requests the same page again.
                mAdapter.setEmptyView(mAdapterLoadingView.getErrorView(null));
                super.onError(response);
                mAdapter.loadMoreFail();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after every request, whether it succeeded or failed, so the refresh spinner
                // does not stay on.
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    public static WithdrawRecordFragment newInstance() {
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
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
