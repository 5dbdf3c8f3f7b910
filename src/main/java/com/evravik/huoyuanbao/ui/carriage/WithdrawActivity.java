/*
 * Shows the driver's withdrawable transport orders in a paged, pull-to-refresh list, lets the user
 * pick them one by one or all at once, and submits the picks as a withdrawal. getData loads pages
 * into mRecData, which the adapter holds directly, so edits to that list show up in the adapter's
 * data. The select-all box and the adapter's callback both keep finallyGetMoney and the total
 * views up to date. The withdraw button gathers the checked records and confirms them in a dialog
 * that reads those totals back. doWithdrawal then posts the ids and reloads the list.
 */
package com.evravik.huoyuanbao.ui.carriage;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.databinding.ActivityWithdrawV3Binding;
import com.evravik.huoyuanbao.model.OrderRsp;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.carriage.adapter.WithdrawalAdapter;
import com.evravik.huoyuanbao.ui.carriage.dialog.WithdrawSuccessDialog;
import com.evravik.huoyuanbao.uiNew.BankCardActivity;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.evravik.huoyuanbao.view.AdapterLoadingView;
import com.evravik.huoyuanbao.view.WithdrawDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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
 * @Desc:提现
 */
public class WithdrawActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private ActivityWithdrawV3Binding mBinding;
    private WithdrawalAdapter mAdapter;
    private AdapterLoadingView mAdapterLoadingView;
    /**
     * This is the same list instance handed to the adapter, so clear and removeAll here change the
     * rows the adapter shows.
     */
    private List<OrderRsp.DataDTO.RecordsDTO> mRecData;
    private String status = "9";
    /**
     * Holds the last page that returned records, and load-more asks for the page after it. It only
     * moves forward when a page comes back non-empty.
     */
    private int mCurPage = 1;
    /**
     * Holds the net amount as a plain string, set by the select-all handler or the adapter's
     * callback. It stays null until one of them runs, and it is passed as is to the confirm
     * dialog.
     */
    private String finallyGetMoney;

    /**
     * Starts this screen through ActivityUtils without any extras.
     */
    public static void start() {
        ActivityUtils.startActivity(WithdrawActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWithdrawV3Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.tvTitle.setText("运单提现");
        mBinding.ivBack.setOnClickListener(view -> onBackPressed());
        mBinding.tvWithdrawal.setText("去提现");
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecData = new ArrayList<>();
        mAdapter = new WithdrawalAdapter(mRecData);
        mAdapter.setWithdrawView(mBinding.tvWithdrawal, mBinding.tvMoney, mBinding.tvMoneyCommission);
        // Storing the adapter's reported amount here means the dialog shows the latest value,
        // whichever path last changed the selection.
        mAdapter.addBtnClickListener((String data) -> finallyGetMoney = data);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        // Triggers onRefresh, which loads page 1 for the first fill of the list.
        mBinding.refreshLayout.autoRefresh();

        // Applies the box's state to every loaded record, then recomputes the totals from scratch.
        // Only records that are already loaded are affected.
        mBinding.cbAll.setOnClickListener(view -> {
            BigDecimal totalPrice = new BigDecimal(0);
            BigDecimal totalFee = new BigDecimal(0);
            for (OrderRsp.DataDTO.RecordsDTO rec : mRecData) {
                rec.setAppIsChecked(mBinding.cbAll.isChecked());
                String driverRealPrice = rec.getDriverRealPrice();
                // A record with an empty price still counts as checked but adds nothing to the
                // total.
                if (!ObjectUtils.isEmpty(driverRealPrice) && rec.isAppIsChecked()) {
                    totalPrice = totalPrice.add(new BigDecimal(driverRealPrice));
                }
                // Each checked record with withdrawFeeOff equal to 1 adds a flat 3 to the fee,
                // whether or not it has a price.
                if (rec.isAppIsChecked() && rec.getWithdrawFeeOff() == 1) {
                    totalFee = totalFee.add(new BigDecimal("3"));
                }
            }
            // Example: two checked records priced 100 and 50.5, one of them with withdrawFeeOff 1,
            // give a total of 150.5, a fee of 3 and a net amount of 147.5.
            finallyGetMoney = totalPrice.subtract(totalFee).toPlainString();

            mBinding.tvMoney.setText(totalPrice.toPlainString());
            mBinding.tvMoneyCommission.setText(totalFee.toPlainString());
            // Counts the checked rows for the button label, e.g. three checked rows show the count
            // 3 and none shows the plain label.
            int total = 0;
            for (int i = 0; i < mRecData.size(); i++) {
                if (mRecData.get(i).isAppIsChecked()) {
                    total++;
                }
            }
            if (total == 0) {
                mBinding.tvWithdrawal.setText("去提现");
            } else {
                mBinding.tvWithdrawal.setText(String.format("去提现(%s)", total));
            }
            // Redraws the rows so their checkboxes match the new state.
            mAdapter.notifyDataSetChanged();
        });
        mBinding.tvWithdrawal.setOnClickListener(view -> {
            // First rejects an empty list, then rejects a selection with nothing checked, each
            // with its own toast.
            if (ObjectUtils.isEmpty(mRecData)) {
                ToastUtil.showCenter(WithdrawActivity.this, "暂无可提现运单");
                return;
            }

            List<OrderRsp.DataDTO.RecordsDTO> list = new ArrayList<>();
            for (OrderRsp.DataDTO.RecordsDTO rec : mRecData) {
                if (rec.isAppIsChecked()) {
                    list.add(rec);
                }
            }

            if (ObjectUtils.isEmpty(list)) {
                ToastUtil.showCenter(WithdrawActivity.this, "请选择提现运单");
                return;
            }

            showWithdrawalDialog(list);
        });
        // Supplies the loading, empty and error views that getData swaps in as the adapter's empty
        // view.
        mAdapterLoadingView = new AdapterLoadingView(getActivity());
    }

    private void showWithdrawalDialog(List<OrderRsp.DataDTO.RecordsDTO> list) {
        WithdrawDialog dialog = new WithdrawDialog(this);
        // The dialog takes the gross and fee from the text views' current text, and the net from
        // finallyGetMoney.
        dialog.setData(mBinding.tvMoney.getText().toString(), mBinding.tvMoneyCommission.getText().toString(), finallyGetMoney);
        // The withdrawal is only sent when the dialog's button is pressed.
        dialog.addBtnClickListener(() -> doWithdrawal(list));
        dialog.show();
    }

    private void doWithdrawal(List<OrderRsp.DataDTO.RecordsDTO> list) {
        JSONArray jsonArray = new JSONArray();
        // Builds a comma-joined id string with a trailing comma, e.g. ids 12 and 34 give "12,34,".
        // An id that is not numeric makes Long.parseLong throw.
        String ids = "";
        for (OrderRsp.DataDTO.RecordsDTO recordsDTO : list) {
            jsonArray.put(Long.parseLong(recordsDTO.getId()));
            ids += (Long.parseLong(recordsDTO.getId()) + ",");
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("transportIds", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sends the ids as the form parameter transportIds.
        PostRequest<NetBaseReq2> request = OkGo.<NetBaseReq2>post("https://freight.example/api/app-driver/mobile/driver/withdraw")
                .params("transportIds", ids);
        request.execute(new DialogJsonCallBack<NetBaseReq2>() {
            @Override
            public void onSuccess(Response<NetBaseReq2> response) {
                NetBaseReq2 baseRsp = response.body();
                if (baseRsp.isSuccess()) {
                    // A successful reply whose msg equals this value sends the user to
                    // BankCardActivity. The selection and list are left untouched in that case.
                    if (baseRsp.getMsg().equals("12888")) {
                        ToastUtil.showCenter(WithdrawActivity.this, "请绑定银行卡");
                        BankCardActivity.start();
                    } else {
                        // Drops the withdrawn records at once, then reloads page 1 so the list
                        // matches the server. Only the two total views are reset to 0.
                        mRecData.removeAll(list);
                        mAdapter.notifyDataSetChanged();
                        mBinding.refreshLayout.autoRefresh();

                        mBinding.tvMoney.setText("0");
                        mBinding.tvMoneyCommission.setText("0");
                        new WithdrawSuccessDialog(getActivity()).show();
                    }
                } else {
                    // On a failed reply the server's msg is shown as the toast.
                    ToastUtil.showCenter(WithdrawActivity.this, baseRsp.getMsg());
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull always restarts from page 1.
        getData(1);
    }

    /**
     * Fetches one page of 20 records with fixed withdrawStatus and payStatus filters. It is tagged
     * with the activity, and page 1 replaces the list while later pages append to it.
     */
    private void getData(int current) {
        OkGo.<OrderRsp>get("https://freight.example/api/app-driver/mobile/driver/transport/list")
                .params("current", current)
                .params("size", 20)
                .params("withdrawStatus", 0)
                .params("payStatus", 4)
                .tag(getActivity())
                .execute(new JsonCallback<OrderRsp>() {
                    @Override
                    public void onStart(Request<OrderRsp, ? extends Request> request) {
                        super.onStart(request);
                        // Shows the loading view while the request runs, which is visible only
                        // when the list is empty.
                        mAdapter.setEmptyView(mAdapterLoadingView.getLoadingView());
                    }

                    @Override
                    public void onSuccess(Response<OrderRsp> response) {
                        // After any success the empty view becomes one whose tap reloads page 1.
                        mAdapter.setEmptyView(mAdapterLoadingView.getEmptyView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(1);
                            }
                        }));

                        OrderRsp.DataDTO data = response.body().getData();
                        // A missing data object is treated the same as an empty page.
                        List<OrderRsp.DataDTO.RecordsDTO> recordsDTOList = data == null ? null : data.getRecords();
                        // The adapter holds mRecData itself, so page 1 clears it (even when it
                        // comes back empty) and addData below appends to it.
                        if (current == 1) {
                            mRecData.clear();
                            mAdapter.setNewData(mRecData);
                        }

                        if (recordsDTOList == null || recordsDTOList.size() == 0) {
                            // The bottom bar is hidden only when page 1 is empty; an empty later
                            // page leaves it as it was.
                            if (current == 1) mBinding.llBottom.setVisibility(View.GONE);
                        } else {
                            mBinding.llBottom.setVisibility(View.VISIBLE);
                        }

                        if (ObjectUtils.isEmpty(recordsDTOList)) {
                            // An empty page stops further load-more calls and leaves mCurPage
                            // unchanged.
                            mAdapter.loadMoreEnd();
                            return;
                        }

                        for (OrderRsp.DataDTO.RecordsDTO rec : recordsDTOList) {
                            // New records copy the select-all state, so loading more while all are
                            // checked keeps the new rows checked.
                            rec.setAppIsChecked(mBinding.cbAll.isChecked());
                        }
                        mAdapter.addData(recordsDTOList);

                        mAdapter.loadMoreComplete();
                        mCurPage = current;
                    }

                    @Override
                    public void onError(Response<OrderRsp> response) {
                        // On failure the empty view becomes an error view that retries page 1, and
                        // loadMoreFail lets the footer retry the page.
                        mAdapter.setEmptyView(mAdapterLoadingView.getErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(1);
                            }
                        }));
                        super.onError(response);

                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the refresh spinner always stops.
                        mBinding.refreshLayout.finishRefresh();
                    }
                });

    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one that returned records.
        getData(mCurPage + 1);
    }
}
