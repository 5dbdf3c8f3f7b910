/*
 * Shows the list of people the user has entrusted (brokers) and lets the user release one of them.
 * The list is loaded by getTrustPerson, which replaces the adapter's data; it runs from onResume,
 * from pull-to-refresh and after a successful release. Tapping a row opens a confirm dialog whose
 * positive button passes that row's leaderId to relieveDeal. The adapter's data list is the shared
 * state: it is both what is displayed and where the tapped broker is looked up by position. The
 * add button opens AddTrustPersonActivity, and the list reloads when the user comes back because
 * onResume fetches again.
 */
package com.evravik.huoyuanbao.ui.security;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.databinding.ActivityMyTrustPersonBinding;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.ui.security.adapter.TrustPersonListAdapter;
import com.evravik.huoyuanbao.ui.security.bean.BrokerListBean;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 我的委托人列表
 */

public class MyTrustPersonActivity extends BaseActivity {

    /**
     * Opens this screen through ActivityUtils with no extras, so nothing is passed in from the
     * caller.
     */
    public static void start() {
        ActivityUtils.startActivity(MyTrustPersonActivity.class);
    }

    private ActivityMyTrustPersonBinding mBinding;
    private TrustPersonListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMyTrustPersonBinding.inflate(LayoutInflater.from(getActivity()));
        setContentView(mBinding.getRoot());
        // The adapter starts empty and is first filled by the fetch in onResume, which always
        // follows onCreate.
        mAdapter = new TrustPersonListAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                new AlertDialog.Builder(MyTrustPersonActivity.this).setMessage("确定解除委托人").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The broker is read from the adapter only when the user confirms, using
                        // the position captured at click time, so it reflects the data current at
                        // that moment.
                        BrokerListBean.Broker broker = mAdapter.getData().get(position);
                        relieveDeal(broker.getLeaderId());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        // No result is awaited from the add screen; the onResume reload picks up any change.
        mBinding.btnAdd.setOnClickListener(v -> {
            AddTrustPersonActivity.start();
        });
        // Pull-to-refresh reuses the same fetch, and the spinner is stopped in that fetch's
        // onFinish.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTrustPerson();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate covers both the first display and every return to
        // this screen.
        getTrustPerson();
    }

    private void getTrustPerson() {
        String url = "http://service.example/api/httx-driver/mobile/driver/leaderList";
        OkGo.<BrokerListBean>get(url).execute(new DialogJsonCallBack<BrokerListBean>() {
            @Override
            public void onSuccess(Response<BrokerListBean> response) {
                BrokerListBean body = response.body();
                // A null or empty body leaves the current list and any toast untouched.
                if (ObjectUtils.isEmpty(body)) {
                    return;
                }
                if (body.isSuccess()) {
                    mAdapter.setNewData(body.getData());
                } else {
                    // On a server-reported failure the list is cleared rather than kept, then the
                    // server's message is shown.
                    mAdapter.setNewData(new ArrayList<>());
                    ToastUtil.show(MyTrustPersonActivity.this, body.getMsg());
                }
            }

            @Override
            public void onError(Response<BrokerListBean> response) {
                super.onError(response);
                ToastUtil.show(MyTrustPersonActivity.this, response.message());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and after error, so the refresh indicator stops in
                // both cases.
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Posts the leaderId of the chosen broker; only isSuccess and getMsg of the reply are read. On
     * success it toasts a confirmation and calls getTrustPerson so the released row disappears.
     */
    private void relieveDeal(String leaderId) {
        String url = "http://service.example/api/httx-driver/mobile/driver/relieveDeal";
        OkGo.<BrokerListBean>post(url)
                .params("leaderId", leaderId)
                .execute(new DialogJsonCallBack<BrokerListBean>() {
                    @Override
                    public void onSuccess(Response<BrokerListBean> response) {
                        BrokerListBean body = response.body();
                        if (ObjectUtils.isEmpty(body)) {
                            return;
                        }
                        if (body.isSuccess()) {
                            ToastUtil.show(MyTrustPersonActivity.this, "解除成功");
                            getTrustPerson();
                        } else {
                            ToastUtil.show(MyTrustPersonActivity.this, body.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<BrokerListBean> response) {
                        super.onError(response);
                        ToastUtil.show(MyTrustPersonActivity.this, response.message());
                    }
                });
    }
}
