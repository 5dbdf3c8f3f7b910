/*
 * Shows a paged list of transport records from the driver transport-list endpoint, twenty per
 * page, filtered by the status passed to newInstance. onActivityCreated builds the list, adapter
 * and loading view, registers for upload and download events, and loads page 1. Pull-to-refresh, a
 * tap on the placeholder view and both events restart at page 1, while the adapter's load-more
 * asks for mCurPage + 1. getData's callbacks fill mRecData, which the adapter also holds, and
 * switch the adapter's empty view between loading, empty and error states. When onSetAdapter has
 * been called, they also push the server's total count into the host page title.
 */
package com.evravik.huoyuanbao.uiNew.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evravik.huoyuanbao.databinding.FragmentUpAndDownItemBinding;
import com.evravik.huoyuanbao.event.DownloadGoodsEvent;
import com.evravik.huoyuanbao.event.UploadGoodsEvent;
import com.evravik.huoyuanbao.model.OrderRsp;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.carriage.MyBalanceListActivity;
import com.evravik.huoyuanbao.uiNew.adapter.BalanceAdapter;
import com.evravik.huoyuanbao.view.AdapterLoadingView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceFragment extends com.evravik.huoyuanbao.base.BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    private FragmentUpAndDownItemBinding mBinding;

    private BalanceAdapter mAdapter;

    /**
     * Last page that returned records; it is set only after a non-empty page loads, so an empty or
     * failed page leaves it unchanged and the next load-more asks for the same page again.
     */
    private int mCurPage;
    /**
     * Read from the "status" argument; getData uses 9 and 6 to choose a different filter from
     * every other value.
     */
    private int mStatus;

    /**
     * Backing list passed to BalanceAdapter; a page-1 result clears this same list in place before
     * new rows are added.
     */
    private List<OrderRsp.DataDTO.RecordsDTO> mRecData;
    //用来显示初始的view
    private AdapterLoadingView mAdapterLoadingView;
    /**
     * Host pager adapter and this page's position in it; both stay null/0 unless onSetAdapter
     * runs, and then the count title is never set.
     */
    private MyBalanceListActivity.MyAdapter adapter;
    private int index;

    public static BalanceFragment newInstance(int status) {
        BalanceFragment fragment = new BalanceFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only stores the values; it must run before a response arrives for that response to update
     * the page title.
     */
    public void onSetAdapter(MyBalanceListActivity.MyAdapter adapter, int index) {

        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mStatus stays 0, which falls through to the checkStatus=1 filter.
        if (getArguments() != null) {
            mStatus = getArguments().getInt("status");
        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentUpAndDownItemBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The search bar in the shared layout is hidden for this list.
        mBinding.llSearch.setVisibility(View.GONE);
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 10dp on both sides and 8dp above and below, so two neighbouring
                // items sit 8 + 8 = 16dp apart.
                outRect.left = ConvertUtils.dp2px(10);
                outRect.right = ConvertUtils.dp2px(10);
                outRect.top = ConvertUtils.dp2px(8);
                outRect.bottom = ConvertUtils.dp2px(8);
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCurPage = 1;
        mRecData = new ArrayList<>();
        mAdapter = new BalanceAdapter(mRecData, mStatus);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mAdapterLoadingView = new AdapterLoadingView(getContext());
        mAdapterLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the placeholder, which shows the error view after a failure, reloads
                // from page 1.
                getData(1);
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(this);
        // The check avoids registering the same instance twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        getData(1);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadEvent(UploadGoodsEvent event) {

        // autoRefresh runs the refresh animation and calls onRefresh, so either event reloads page
        // 1.
        mBinding.refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadEvent(DownloadGoodsEvent event) {

        mBinding.refreshLayout.autoRefresh();
    }

    private void getData(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("current", page+"");
        params.put("size", "20");
        // Example: status 9 sends payStatus=4, status 6 sends checkStatus=3, and any other status
        // sends checkStatus=1.
        if (mStatus == 9) {
            params.put("payStatus", "4");
        } else if (mStatus == 6) {
            params.put("checkStatus", "3");
        } else {
            params.put("checkStatus", "1");
        }

        // The request is tagged with the host activity, so OkGo can cancel it by that tag.
        OkGo.<OrderRsp>get("http://freight.example/api/freight-driver/mobile/driver/transport/list")
                .params(params)
                .tag(getActivity())
                .execute(new JsonCallback<OrderRsp>() {

                    @Override
                    public void onStart(Request<OrderRsp, ? extends Request> request) {
                        super.onStart(request);
                        // The loading placeholder is only visible while the adapter has no rows.
                        mAdapter.setEmptyView(mAdapterLoadingView.getLoadingView());
                    }

                    @Override
                    public void onSuccess(Response<OrderRsp> response) {
                        // The view is switched to the empty placeholder first, so an empty result
                        // shows it instead of the spinner.
                        mAdapter.setEmptyView(mAdapterLoadingView.getEmptyView(null));
                        OrderRsp.DataDTO data = response.body().getData();
                        // A response without data ends load-more and leaves the rows already
                        // shown.
                        if (data == null) {
                            mAdapter.loadMoreEnd();
                            return;
                        }
                        // Page 1 replaces the list instead of appending: the shared list is
                        // cleared and handed back so the adapter redraws.
                        if (page == 1) {
                            mRecData.clear();
                            mAdapter.setNewData(mRecData);
                        }
                        List<OrderRsp.DataDTO.RecordsDTO> records = data.getRecords();

                        if (adapter != null) {

                            // The title shows the server's total for the whole query, for example
                            // "(35)", whichever page was fetched.
                            adapter.setPageTitle(index, "(" + data.getTotal() + ")");


                        }


                        // An empty or null page ends load-more and does not advance mCurPage.
                        if (ObjectUtils.isEmpty(records)) {
                            mAdapter.loadMoreEnd();
                            return;
                        }
                        mAdapter.addData(records);
                        mAdapter.loadMoreComplete();
                        // Example: once pages 1 and 2 have loaded, mCurPage is 2 and the next
                        // load-more requests page 3.
                        mCurPage = page;
                    }

                    @Override
                    public void onError(Response<OrderRsp> response) {
                        // The error view replaces the placeholder, and loadMoreFail lets the
                        // footer retry the same page.
                        mAdapter.setEmptyView(mAdapterLoadingView.getErrorView(null));
                        super.onError(response);
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, so the pull-to-refresh spinner always
                        // stops.
                        mBinding.refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        getData(mCurPage + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(1);
    }
}
