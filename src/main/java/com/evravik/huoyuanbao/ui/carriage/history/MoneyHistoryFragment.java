/*
 * Shows a paged, pull-to-refresh list of account history records filtered by the type given to
 * newInstance. A refresh loads page 1 and a load-more request loads mCurPage + 1, both through
 * getData. Each page that arrives with records is appended to mRecData, the same list the adapter
 * displays, and page 1 first clears it. mCurPage only moves after such a page, so a failed or
 * empty load leaves it where it was and the next load-more asks for the same page again. onResume
 * starts a refresh only while the list is still empty.
 */
package com.evravik.huoyuanbao.ui.carriage.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evravik.huoyuanbao.base.BaseFragment;
import com.evravik.huoyuanbao.databinding.LayoutRefreshRecyclerBinding;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.carriage.adapter.MoneyHistoryAdapter;
import com.evravik.huoyuanbao.ui.carriage.bean.NetMoneyHistoryNew;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.BaseBean;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.PageBean;
import com.evravik.huoyuanbao.view.AdapterLoadingView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyHistoryFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    private LayoutRefreshRecyclerBinding mBinding;
    private List<NetMoneyHistoryNew> mRecData;
    private MoneyHistoryAdapter mAdapter;
    private AdapterLoadingView mAdapterLoadingView;
    /**
     * The last page that arrived with records; it starts at 0, so the first load-more asks for
     * page 1.
     */
    private int mCurPage;
    /**
     * Sent with every request as tradeType.
     */
    private int mType;

    /**
     * Puts the type into the fragment arguments, which onActivityCreated reads back; creating the
     * fragment any other way leaves getArguments null there.
     */
    public static MoneyHistoryFragment newInstance(int type) {
        MoneyHistoryFragment fragment = new MoneyHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = LayoutRefreshRecyclerBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mType = getArguments().getInt("type");
        mRecData = new ArrayList<>();
        // The adapter is built on mRecData itself, so clearing this list in getData empties what
        // the adapter shows.
        mAdapter = new MoneyHistoryAdapter(mRecData);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mAdapterLoadingView = new AdapterLoadingView(getActivity());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }


        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing only while the list is empty keeps the loaded pages when the user comes back
        // to this screen.
        if (ObjectUtils.isEmpty(mRecData)) {
            mBinding.refreshLayout.autoRefresh();
        }
    }

    private void getData(final int page) {
        // The query carries the 1-based page as current, a fixed page size of 20 and the type.
        Map map = new HashMap();
        map.put("current", "" + page);
        map.put("size", "20");
        map.put("tradeType", "" + mType);
        OkGo.<BaseBean<PageBean<NetMoneyHistoryNew>>>get("https://freight.example/api/driver-service/mobile/driver/account/history/list")
                .params(map)
                .tag(getActivity())
                .execute(new JsonCallback<BaseBean<PageBean<NetMoneyHistoryNew>>>() {
                    @Override
                    public void onSuccess(Response<BaseBean<PageBean<NetMoneyHistoryNew>>> response) {
                        // The empty view is set only once a response arrives, so an empty list
                        // shows it after a load rather than while the first request is still
                        // running.
                        mAdapter.setEmptyView(mAdapterLoadingView.getEmptyView(null));
                        PageBean<NetMoneyHistoryNew> pageBean = response.body().getData();
                        // A missing page and an empty record list both end load-more, and nothing
                        // is cleared, so rows already shown stay.
                        if (ObjectUtils.isEmpty(pageBean)) {
                            mAdapter.loadMoreEnd();
                            return;
                        }
                        List<NetMoneyHistoryNew> list = pageBean.getRecords();
                        if (ObjectUtils.isEmpty(list)) {
                            mAdapter.loadMoreEnd();
                            return;
                        }
                        // A refresh replaces the list: with 60 rows from pages 1 to 3, page 1
                        // clears them, adds its 20 rows and sets mCurPage back to 1.
                        if (page == 1) {
                            mRecData.clear();
                            mAdapter.setNewData(mRecData);
                        }
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mCurPage = page;
                    }

                    @Override
                    public void onError(Response<BaseBean<PageBean<NetMoneyHistoryNew>>> response) {
                        // On an error the error view is swapped in and load-more is marked as
                        // failed.
                        mAdapter.setEmptyView(mAdapterLoadingView.getErrorView(null));
                        super.onError(response);
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, so the refresh indicator stops either
                        // way.
                        mBinding.refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // With mCurPage at 2 this requests page 3.
        getData(mCurPage + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(1);
    }
}
