/*
 * Shows a paged list of transport orders filtered by the status passed to newInstance, with
 * pull-to-refresh and load-more. Both gestures end in getData. A refresh, or a tap on the loading
 * view, asks for page 1, which clears the shared record list; load-more asks for the page after
 * mCurPage and appends its records through the adapter. The list refreshes itself on resume while
 * it is empty and whenever an upload or download goods event is posted. Registration with EventBus
 * happens in onActivityCreated and is undone in onDestroyView.
 */
package com.evravik.huoyuanbao.carriage;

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
import com.evravik.huoyuanbao.base.BaseFragment;
import com.evravik.huoyuanbao.carriage.adapter.OrderAdapter;
import com.evravik.huoyuanbao.databinding.FragmentUpAndDownItemBinding;
import com.evravik.huoyuanbao.event.DownloadGoodsEvent;
import com.evravik.huoyuanbao.event.UploadGoodsEvent;
import com.evravik.huoyuanbao.model.OrderRsp;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.view.AdapterLoadingView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpAndDownItemFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener
        , OnRefreshListener {

    private FragmentUpAndDownItemBinding mBinding;
    /**
     * Sent as transportStatus; stays 0 when the fragment has no arguments.
     */
    private int mStatus;

    /**
     * Last page that returned records; only onSuccess advances it, so an empty or failed page is
     * requested again with the same number.
     */
    private int mCurPage;
    private OrderAdapter mAdapter;
    /**
     * Passed to the adapter at construction and again through setNewData after each page-1 clear.
     */
    private List<OrderRsp.DataDTO.RecordsDTO> mRecData;
    /**
     * Supplies the loading, empty and error views that getData swaps in as the adapter's empty
     * view.
     */
    private AdapterLoadingView mAdapterLoadingView;

    /**
     * The status is stored in the arguments bundle, which the system keeps when it recreates the
     * fragment, and onCreate reads it back.
     */
    public static UpAndDownItemFragment newInstance(int status) {
        UpAndDownItemFragment fragment = new UpAndDownItemFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Adds 10dp on each side and 8dp above and below every item, so adjacent items end up 16dp
        // apart.
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = ConvertUtils.dp2px(10);
                outRect.right = ConvertUtils.dp2px(10);
                outRect.top = ConvertUtils.dp2px(8);
                outRect.bottom = ConvertUtils.dp2px(8);
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // State is rebuilt each time this runs: the page goes back to 1 and the list starts empty,
        // which makes onResume trigger a refresh.
        mCurPage = 1;
        mRecData = new ArrayList<>();
        mAdapter = new OrderAdapter(mRecData);
        mBinding.recyclerView.setAdapter(mAdapter);
        // BaseQuickAdapter calls onLoadMoreRequested when the list scrolls to its end.
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);

        mAdapterLoadingView = new AdapterLoadingView(getContext());
        // Tapping the placeholder, such as the error view after a failed request, reloads from
        // page 1.
        mAdapterLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(1);
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(this);

        // The check keeps a repeated onActivityCreated on the same instance from registering
        // twice; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Both events start the refresh animation, which calls onRefresh and reloads page 1; MAIN
     * delivery lets them touch the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadEvent(UploadGoodsEvent event) {
        mBinding.refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadEvent(DownloadGoodsEvent event) {
        mBinding.refreshLayout.autoRefresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only while nothing is loaded, so returning to a filled list keeps its items.
        if (ObjectUtils.isEmpty(mRecData)) {
            mBinding.refreshLayout.autoRefresh();
        }
    }

    /**
     * Fetches one page of 20 records for mStatus; pageNum 1 replaces the list and any higher
     * number appends to it.
     */
    private void getData(int pageNum) {
        String url = "http://api.example/api/httx-platform/appdriverapi/transport/list";
        OkGo.<OrderRsp>get(url)
                .params("current", pageNum)
                .params("size", 20)
                .params("transportStatus", mStatus)
                .tag(getActivity())
                .execute(new JsonCallback<OrderRsp>() {
                    @Override
                    public void onStart(Request<OrderRsp, ? extends Request> request) {
                        super.onStart(request);
                        // The loading view is visible only while the adapter has no data.
                        mAdapter.setEmptyView(mAdapterLoadingView.getLoadingView());
                    }

                    @Override
                    public void onSuccess(Response<OrderRsp> response) {
                        // Swapped to the empty view before the body is read, so a successful
                        // response with no records shows the empty state.
                        mAdapter.setEmptyView(mAdapterLoadingView.getEmptyView(null));
                        OrderRsp body = response.body();
                        OrderRsp.DataDTO data = body.getData();
                        // Without data the list is not cleared, even for page 1, and load-more is
                        // marked as ended.
                        if (data == null) {
                            mAdapter.loadMoreEnd();
                            return;
                        }
                        // Page 1 clears before the records check, so a refresh that returns no
                        // records leaves the list empty.
                        if (pageNum == 1) {
                            mRecData.clear();
                            mAdapter.setNewData(mRecData);
                        }
                        List<OrderRsp.DataDTO.RecordsDTO> records = data.getRecords();
                        if (ObjectUtils.isEmpty(records)) {
                            mAdapter.loadMoreEnd();
                            return;
                        }
                        // Only this path moves mCurPage. With pages 1 and 2 loaded it is 2 and
                        // load-more asks for 3; if page 3 has no records, loadMoreEnd marks the
                        // end and mCurPage stays 2.
                        mAdapter.addData(records);
                        mAdapter.loadMoreComplete();
                        mCurPage = pageNum;
                    }

                    @Override
                    public void onError(Response<OrderRsp> response) {
                        // The error view replaces the placeholder and load-more shows its failure
                        // state, so the same page number can be retried.
                        mAdapter.setEmptyView(mAdapterLoadingView.getErrorView(null));
                        super.onError(response);
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, ending the pull-to-refresh animation
                        // whichever path started the request.
                        mBinding.refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one that returned records.
        getData(mCurPage + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(1);
    }
}
