/*
 * Shows the driver's account balance and three entry points, which open the withdrawal screen, the
 * withdrawal history and the balance list. The balance is requested again each time the fragment
 * becomes visible: in onResume when it is not hidden, and in onHiddenChanged when it is shown. The
 * response's sysBalance is displayed, with an empty value shown as "0".
 */
package com.evravik.huoyuanbao.ui.carriage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.evravik.huoyuanbao.base.BaseFragment;
import com.evravik.huoyuanbao.databinding.FragmentTabCarriageBinding;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.me.entity.NetBalance;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class TabCarriageFragment extends BaseFragment {
    private FragmentTabCarriageBinding mBinding;

    public static TabCarriageFragment newInstance() {
        TabCarriageFragment fragment = new TabCarriageFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent container; the binding's root becomes the fragment view that
        // onActivityCreated relies on.
        mBinding = FragmentTabCarriageBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Click listeners are attached once the view exists.
        mBinding.llWithdrawalContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawActivity.start();
            }
        });
        mBinding.llWithdrawalHistoryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryRecordActivity.start();
            }
        });
        mBinding.llCenterBalanceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBalanceListActivity.start();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the request while hidden; it is made later by onHiddenChanged(false) when the
        // fragment is shown again.
        if (!isHidden()) {
            getBalance();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getBalance();
        }
    }

    private void getBalance() {
        // Tagging the request with this fragment lets OkGo cancel it by tag.
        OkGo.<NetBalance>get("https://backend.example/api/carrier-driver/mobile/driver/account/detail")
                .tag(this)
                .execute(new JsonCallback<NetBalance>() {
                    @Override
                    public void onSuccess(Response<NetBalance> response) {
                        NetBalance.DataDTO data = response.body().getData();
                        // Missing data leaves the previously shown balance unchanged.
                        if (data == null) {
                            return;
                        }
                        String sysBalance = data.getSysBalance();
                        // For example, a null or "" balance is displayed as "0".
                        if (ObjectUtils.isEmpty(sysBalance))
                            sysBalance = "0";
                        mBinding.tvBalance.setText(sysBalance);
                    }
                });
    }
}
