/*
 * Shows one paged list of transport records for the status code passed in its arguments, loading
 * 20 per page and appending pages as the user scrolls. Pull-to-refresh and the loading view's
 * click reload page 1. Upload and download events with a matching type trigger a refresh. A
 * RefreshEvent with a matching status also replaces the vehicle, area and date filters that every
 * later request sends. Each response sets the adapter's loading, empty, error and load-more states
 * and, when a host adapter is set, the count in the page title. For status 0, payment results show
 * a dialog.
 */
package com.evravik.huoyuanbao.ui.carriage;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evravik.huoyuanbao.base.BaseFragment;
import com.evravik.huoyuanbao.databinding.FragmentUpAndDownItemBinding;
import com.evravik.huoyuanbao.event.DownloadGoodsEvent;
import com.evravik.huoyuanbao.event.RefreshEvent;
import com.evravik.huoyuanbao.event.UploadGoodsEvent;
import com.evravik.huoyuanbao.model.OrderRsp;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.uiNew.adapter.OrderV3Adapter;
import com.evravik.huoyuanbao.view.AdapterLoadingView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpAndDownItemFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    private FragmentUpAndDownItemBinding mBinding;

    /**
     * These filter values are sent with each list request, and an empty string means that filter
     * is left out.
     */
    private String vehicleNumber = "";

    private String startArea = "";

    private String endArea = "";

    /**
     * This host adapter is used only to put the loaded count in this page's title, and it stays
     * null unless onSetAdapter is called.
     */
    private MyBalanceListActivity.MyAdapter adapter;

    public void onSetAdapter(MyBalanceListActivity.MyAdapter adapter) {
        this.adapter = adapter;
    }

    private String queryDate = "";

    /**
     * The status is kept in the arguments bundle so it survives recreation of the fragment, and
     * onCreate copies it into mStatus.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentUpAndDownItemBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * mCurPage is the last page that loaded records, and mRecData is the list the adapter shows,
     * cleared whenever page 1 loads.
     */
    private int mCurPage;
    private OrderV3Adapter mAdapter;
    private List<OrderRsp.DataDTO.RecordsDTO> mRecData;
    /**
     * Status 5 queries by check status, and any other value is sent as the transport status.
     */
    private int mStatus;
    private AdapterLoadingView mAdapterLoadingView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each item gets 10dp side insets and 8dp above and below, so two neighbouring items are
        // 16dp apart.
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

        // The search bar is hidden, and its buttons reload page 1 using the stored filter values.
        mBinding.llSearch.setVisibility(View.GONE);
        mBinding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurPage = 1;
                getData(mCurPage);
            }
        });

        mBinding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset empties the two text fields before reloading page 1.
                mBinding.etSend.setText("");
                mBinding.etReceive.setText("");
                mCurPage = 1;
                getData(mCurPage);
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCurPage = 1;
        mRecData = new ArrayList<>();
        mAdapter = new OrderV3Adapter(mRecData);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Scrolling to the end of the list calls onLoadMoreRequested on this fragment.
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mAdapterLoadingView = new AdapterLoadingView(getContext());
        // Clicks on the loading view reload page 1.
        mAdapterLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(1);
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(this);

        // The guard keeps a recreated view from registering twice, which EventBus rejects with an
        // exception. onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // The filters start empty each time the view is built, so the first load is page 1 with no
        // filters.
        vehicleNumber = "";
        startArea = "";
        endArea = "";
        queryDate = "";
        getData(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadEvent(UploadGoodsEvent event) {
        // Only the fragment whose status matches the event type refreshes, and autoRefresh calls
        // onRefresh, which reloads page 1.
        if (mStatus == event.getType()) {
            mBinding.refreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadEvent(DownloadGoodsEvent event) {
        if (mStatus == event.getType()) {
            mBinding.refreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (event.getStatus() == mStatus) {
            // Stores the new filters so load-more and pull-to-refresh keep using them. It then
            // requests page 1 and starts the refresh layout, whose onRefresh requests page 1 as
            // well.
            vehicleNumber = event.getVehicleNumber();
            startArea = event.getStartArea();
            endArea = event.getEndArea();
            queryDate = event.getQueryDate();
            getData(1);
            mBinding.refreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResult(BaseResp resp) {
        LogUtils.i(resp);
        // Only fragments with status 0 show payment dialogs.
        if (mStatus != 0) {
            return;
        }
        // On success a confirmation appears whose button reloads page 1. Cancel and failure only
        // show a message, with the failure message adding the error text. Other codes are ignored.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //支付成功
                new MaterialDialog.Builder(getActivity())
                        .title("提示")
                        .content("支付成功")
                        .positiveText("确认")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                getData(1);
                            }
                        })
                        .show();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //支付取消
                new MaterialDialog.Builder(getActivity())
                        .title("提示")
                        .content("支付取消")
                        .positiveText("确认")
                        .show();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                //支付失败
                new MaterialDialog.Builder(getActivity())
                        .title("提示")
                        .content("支付失败:" + resp.errStr)
                        .positiveText("确认")
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the query from the page number, a fixed size of 20 and the non-empty filters. For
     * example, status 2 with only queryDate set and page 3 sends current=3, size=20, queryDate and
     * transportStatus=2.
     */
    private void getData(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + page);
        map.put("size", "20");
        if (!vehicleNumber.equals("")) {
            map.put("vehicleNumber", vehicleNumber);
        }

        if (!queryDate.equals("")) {
            map.put("queryDate", queryDate);
        }

        if (!startArea.equals("")) {
            map.put("sendAddress", startArea);
        }

        if (!endArea.equals("")) {
            map.put("receiveAddress", endArea);
        }

        // status 5 filters by check status instead of transport status
        if (mStatus == 5) {
            map.put("checkStatus", "2");
        } else {
            map.put("transportStatus", "" + mStatus);
        }

        // The request is tagged with the host activity.
        OkGo.<OrderRsp>get("https://api.example/api/httx-driver/mobile/driver/transport/list")
                .params(map)
                .tag(getActivity())
                .execute(new JsonCallback<OrderRsp>() {
                    @Override
                    public void onStart(Request<OrderRsp, ? extends Request> request) {
                        super.onStart(request);
                        // The loading view stands in as the empty view until the response replaces
                        // it.
                        mAdapter.setEmptyView(mAdapterLoadingView.getLoadingView());
                    }

                    @Override
                    public void onSuccess(Response<OrderRsp> response) {
                        mAdapter.setEmptyView(mAdapterLoadingView.getEmptyView(null));
                        OrderRsp bean = response.body();
                        OrderRsp.DataDTO data = bean.getData();
                        // A response without data ends load-more and leaves the list untouched.
                        if (data == null) {
                            mAdapter.loadMoreEnd();
                            return;
                        }
                        // Page 1 clears the list before adding, so a refresh replaces rather than
                        // appends. This happens before the empty check, so an empty first page
                        // leaves the list empty.
                        if (page == 1) {
                            mRecData.clear();
                            mAdapter.setNewData(mRecData);
                        }
                        List<OrderRsp.DataDTO.RecordsDTO> recordsList = data.getRecords();
                        if (ObjectUtils.isEmpty(recordsList)) {
                            mAdapter.loadMoreEnd();
                            return;
                        }
                        // The count is the size of the page just loaded, not the list total, so a
                        // full page shows "(20)".
                        if (adapter != null) {
                            adapter.setPageTitle(mStatus, "(" + recordsList.size() + ")");
                        }
                        mAdapter.addData(recordsList);
                        mAdapter.loadMoreComplete();
                        // mCurPage advances only after records arrive, so after a failed or empty
                        // load the next load-more asks for the same page again.
                        mCurPage = page;
                    }

                    @Override
                    public void onError(Response<OrderRsp> response) {
                        // Errors show the error view and mark load-more as failed, and mCurPage is
                        // kept.
                        mAdapter.setEmptyView(mAdapterLoadingView.getErrorView(null));
                        super.onError(response);
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This runs after both success and error, so the pull-to-refresh indicator
                        // always stops.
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
        // Requests the page after the last one that loaded records, so after page 1 it asks for
        // page 2.
        getData(mCurPage + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(1);
    }
}
