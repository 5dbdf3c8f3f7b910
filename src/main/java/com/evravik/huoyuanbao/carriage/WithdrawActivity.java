/*
 * Shows a paged, pull-to-refresh list of transport records requested with transportStatus 9. The
 * user ticks records one by one or all at once, and the ticked records' ids are posted as a
 * withdrawal request. The refresh layout and the adapter's load-more callback both lead to
 * getData, which fetches 20 records per page, replaces the list on page 1, appends on later pages
 * and stores the last page that delivered rows in mCurPage. mRecData is the same list the
 * WithdrawalAdapter displays, so every change made to it here shows up once the adapter is
 * notified.
 */
package com.evravik.huoyuanbao.carriage;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.carriage.adapter.WithdrawalAdapter;
import com.evravik.huoyuanbao.ui.carriage.dialog.WithdrawSuccessDialog;
import com.evravik.huoyuanbao.databinding.ActivityWithdrawBinding;
import com.evravik.huoyuanbao.model.OrderRsp;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.view.AdapterLoadingView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Static entry point with no extras; the screen loads all of its data itself once it opens.
     */
    public static void start() {
        ActivityUtils.startActivity(WithdrawActivity.class);
    }

    private ActivityWithdrawBinding mBinding;
    private WithdrawalAdapter mAdapter;
    /**
     * This single list instance is handed to the adapter, then cleared and appended in getData and
     * trimmed in doWithdrawal. It is mutated in place and never replaced.
     */
    private List<OrderRsp.DataDTO.RecordsDTO> mRecData;

    private String status = "9";//状态
    /**
     * Supplies the loading, empty and error placeholders that getData installs as the adapter's
     * empty view at each stage of a request.
     */
    private AdapterLoadingView mAdapterLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Plain label shown before any select-all; the select-all handler replaces it with the
        // ticked total.
        mBinding.tvWithdrawal.setText("提现");

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecData = new ArrayList<>();
        mAdapter = new WithdrawalAdapter(mRecData);
        mAdapter.setWithdrawView(mBinding.tvWithdrawal);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Gives every row 10 dp of space below it and 5 dp on its right.
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ConvertUtils.dp2px(10);
                outRect.right = ConvertUtils.dp2px(5);
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(this);
        // When the list nears its end, the adapter calls onLoadMoreRequested, which asks for page
        // mCurPage + 1.
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        // Fires onRefresh, so page 1 loads on open without a separate call.
        mBinding.refreshLayout.autoRefresh();

        //点击查看审核中的提现记录
        mBinding.tvChecking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckingCommitBalanceActivity.start();
            }
        });

        //全选
        mBinding.cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the checkbox state to every loaded record and sums driverRealPrice over
                // the ticked ones with BigDecimal, so decimal amounts add exactly. For example,
                // ticking all with prices "12.50" and "7.5" gives 提现¥20.00. Unticking gives 提现¥0.
                // Records with an empty price are still ticked but add nothing.
                BigDecimal bd = new BigDecimal(0);
                for (OrderRsp.DataDTO.RecordsDTO dto : mRecData) {
                    dto.setAppIsChecked(mBinding.cbAll.isChecked());
                    String mDriverRealPrice = dto.getDriverRealPrice();
                    if (!ObjectUtils.isEmpty(mDriverRealPrice) && dto.isAppIsChecked()) {
                        bd = bd.add(new BigDecimal(mDriverRealPrice));
                    }
                }
                mBinding.tvWithdrawal.setText(String.format("提现¥%s", bd.toPlainString()));
                // Redraws every row so each checkbox shows its record's new appIsChecked value.
                mAdapter.notifyDataSetChanged();
            }
        });
        mBinding.tvWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two guards with separate messages: no records loaded at all, then records loaded
                // but none ticked. Only a non-empty ticked subset is submitted.
                if (ObjectUtils.isEmpty(mRecData)) {
                    ToastUtils.showShort("暂无可提现运单");
                    return;
                }
                List<OrderRsp.DataDTO.RecordsDTO> recData = new ArrayList<>();
                for (OrderRsp.DataDTO.RecordsDTO dto : mRecData) {
                    if (dto.isAppIsChecked()) recData.add(dto);
                }
                if (ObjectUtils.isEmpty(recData)) {
                    ToastUtils.showShort("请选择提现运单");
                    return;
                }
                doWithdrawal(recData);
            }
        });

        mAdapterLoadingView = new AdapterLoadingView(getActivity());
    }

    /**
     * Each record id is parsed to a long and put into a JSON array under "transportId"; an id that
     * is not numeric throws before any request is sent. On a successful response, the submitted
     * rows are removed locally, the list reloads from page 1 and the success dialog opens.
     * Otherwise the server's message is toasted.
     */
    private void doWithdrawal(final List<OrderRsp.DataDTO.RecordsDTO> recData) {
        JSONArray jsonArray = new JSONArray();
        for (OrderRsp.DataDTO.RecordsDTO recordsDTO : recData) {
            jsonArray.put(Long.parseLong(recordsDTO.getId()));
        }
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("transportId", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<NetBaseReq2> submit = OkGo.<NetBaseReq2>post("https://freight.example/api/platform/appdriverapi/driver/withdraw").upJson(jsonParams);
        submit.execute(new DialogJsonCallBack<NetBaseReq2>() {
            @Override
            public void onSuccess(Response<NetBaseReq2> response) {
                NetBaseReq2 req = response.body();
                if (req.isSuccess()) {
                    // Dropping the submitted rows right away makes them disappear before the
                    // refresh below replaces the list with server data.
                    mRecData.removeAll(recData);
                    mAdapter.notifyDataSetChanged();

                    mBinding.refreshLayout.autoRefresh();
                    new WithdrawSuccessDialog(getActivity()).show();
                } else {
                    ToastUtils.showShort(req.getMsg());
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(1);
    }

    /**
     * Updated only when a page actually delivers rows. If the page after it comes back empty or
     * fails, the next load-more asks for that same page number again.
     */
    private int mCurPage = 1;

    /**
     * page 1 means a full reload and any larger value means an append. The empty view moves from
     * the loading placeholder at start to the empty or error placeholder; both of those retry page
     * 1 when clicked.
     */
    private void getData(final int page) {
        GetRequest<OrderRsp> request = OkGo.<OrderRsp>get("https://freight.example/api/platform/appdriverapi/transport/list").params("current", page).params("size", 20).params("transportStatus", 9).tag(getActivity());

        request.execute(new JsonCallback<OrderRsp>() {
            @Override
            public void onStart(Request<OrderRsp, ? extends Request> request) {
                super.onStart(request);
                mAdapter.setEmptyView(mAdapterLoadingView.getLoadingView());
            }

            @Override
            public void onSuccess(Response<OrderRsp> response) {
                // The empty placeholder is set before the body is examined, so an empty first page
                // replaces the spinner instead of leaving it spinning.
                mAdapter.setEmptyView(mAdapterLoadingView.getEmptyView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData(1);
                    }
                }));
                OrderRsp orderRsp = response.body();
                OrderRsp.DataDTO data = orderRsp.getData();
                // Page 1 starts from an empty list, so a refresh replaces rows instead of
                // appending to them, even when it comes back empty.
                if (page == 1) {
                    mRecData.clear();
                    mAdapter.setNewData(mRecData);
                }
                // A missing data object and an empty record list both call loadMoreEnd, so the
                // adapter stops requesting further pages.
                if (data == null) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                List<OrderRsp.DataDTO.RecordsDTO> records = data.getRecords();
                if (ObjectUtils.isEmpty(records)) {
                    mAdapter.loadMoreEnd();
                    return;
                }

                for (OrderRsp.DataDTO.RecordsDTO dto : records) {
                    // New rows take the current select-all state, so after ticking "all" the rows
                    // loaded later on arrive ticked too.
                    dto.setAppIsChecked(mBinding.cbAll.isChecked());
                }
                mAdapter.addData(records);
                mAdapter.loadMoreComplete();
                // For example, after pages 1 and 2 have loaded, mCurPage is 2 and the next
                // load-more requests page 3.
                mCurPage = page;
            }

            @Override
            public void onError(Response<OrderRsp> response) {
                mAdapter.setEmptyView(mAdapterLoadingView.getErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData(1);
                    }
                }));
                super.onError(response);
                // Marks this load-more attempt as failed instead of ended, so paging can still be
                // tried again.
                mAdapter.loadMoreFail();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the pull-to-refresh indicator stops either
                // way.
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Continues from the last page that delivered rows, as stored in mCurPage by getData.
        getData(mCurPage + 1);
    }
}
