/*
 * Shows money transfer history as a paged list with pull-to-refresh and load-more, filtered by a
 * type number given when the fragment is created. newInstance stores the type in the arguments,
 * onActivityCreated reads it and builds the list, and every request sends it as the inOut
 * parameter. Refreshing loads page 1 and replaces the rows, and load-more appends the page after
 * the last non-empty one. While each request runs, the adapter's empty view moves between loading,
 * empty and error states.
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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evravik.huoyuanbao.base.BaseFragment;
import com.evravik.huoyuanbao.carriage.adapter.MoneyHistoryAdapter;
import com.evravik.huoyuanbao.carriage.bean.NetMoneyHistory;
import com.evravik.huoyuanbao.databinding.LayoutRefreshRecyclerBinding;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.view.AdapterLoadingView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MoneyHistoryFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    private MoneyHistoryAdapter mAdapter;
    private LayoutRefreshRecyclerBinding mBinding;
    /**
     * Filter value read from the arguments in onActivityCreated and sent with every request as
     * inOut.
     */
    private int mType;
    /**
     * Highest page that returned rows. It starts at 0, so the first load-more asks for page 1, and
     * an empty or failed page leaves it unchanged for a retry.
     */
    private int mCurPage;
    /**
     * Holds MultiItemEntity items so the adapter can pick a row layout for each item. The fetched
     * records are added to this list directly, so their type is a MultiItemEntity.
     */
    private List<MultiItemEntity> mRecData;
    private AdapterLoadingView mAdapterLoadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = LayoutRefreshRecyclerBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mType = getArguments().getInt("type");
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap above each row, converted to pixels for the screen density.
                outRect.top = ConvertUtils.dp2px(10);
            }
        });

        mRecData = new ArrayList<>();
        mAdapter = new MoneyHistoryAdapter(mRecData);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mAdapterLoadingView = new AdapterLoadingView(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while the list is empty, so coming back to the fragment keeps the rows
        // already loaded. autoRefresh triggers onRefresh, which asks for page 1.
        if (ObjectUtils.isEmpty(mRecData)) {
            mBinding.refreshLayout.autoRefresh();
        }
    }

    private void getData(final int page) {
        // Requests pages of 20, counted from 1, with the type as filter. The tag lets OkGo cancel
        // requests started for this activity.
        OkGo.<NetMoneyHistory>get("https://wlhy.freight.example/api/httx-platform/appdriverapi/transfer/list")
                .params("current", page)
                .params("size", 20)
                .params("inOut", mType)
                .tag(getActivity()).execute(new JsonCallback<NetMoneyHistory>() {
            @Override
            public void onStart(Request<NetMoneyHistory, ? extends Request> request) {
                super.onStart(request);
                mAdapter.setEmptyView(mAdapterLoadingView.getLoadingView());
            }

            @Override
            public void onSuccess(Response<NetMoneyHistory> response) {
                mAdapter.setEmptyView(mAdapterLoadingView.getEmptyView(null));
                NetMoneyHistory netMoneyHistory = response.body();
                // Page 1 comes from a refresh, so the old rows are cleared and the cleared list is
                // handed back to the adapter before the new rows are added.
                if (page == 1) {
                    mRecData.clear();
                    mAdapter.setNewData(mRecData);
                }
                // The records sit inside a data object, and a missing wrapper is treated like an
                // empty page.
                if (ObjectUtils.isEmpty(netMoneyHistory.getData())) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                List<NetMoneyHistory.DataDTO.RecordsDTO> list = netMoneyHistory.getData().getRecords();
                // No records ends load-more. On a refresh, this also leaves the list empty so the
                // empty view shows.
                if (ObjectUtils.isEmpty(list)) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
                mCurPage = page;
            }

            @Override
            public void onError(Response<NetMoneyHistory> response) {
                // With no rows, the error view takes the list's place. loadMoreFail keeps the
                // footer retryable for the same page.
                mAdapter.setEmptyView(mAdapterLoadingView.getErrorView(null));
                super.onError(response);
                mAdapter.loadMoreFail();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Called after both success and error, so the refresh spinner stops when each
                // request ends.
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    public static MoneyHistoryFragment newInstance(final int type) {
        MoneyHistoryFragment fragment = new MoneyHistoryFragment();
        Bundle args = new Bundle();
        // The key "type" must match the one read in onActivityCreated.
        args.putInt("type", type);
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
