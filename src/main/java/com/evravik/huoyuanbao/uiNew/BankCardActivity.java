/*
 * Shows the driver's single bound bank card and lets them add one, edit it or unbind it. Every
 * card change goes through showCard, which stores the card in mCard and switches between the add
 * panel and the card panel. getData loads the card list on start and again whenever a
 * RefreshBankCardListEvent arrives. Unbinding asks for confirmation, posts the card id to
 * removeBankCard and clears the panel locally on success.
 */
package com.evravik.huoyuanbao.uiNew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.evravik.huoyuanbao.databinding.ActivityMyBankNewBinding;
import com.evravik.huoyuanbao.net.HttpURLs;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.wallet.bean.NetBankCard;
import com.evravik.huoyuanbao.ui.wallet.event.RefreshBankCardListEvent;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的银行卡：显示司机绑定的银行卡，可添加、修改、解除绑定。
 */
public class BankCardActivity extends AppCompatActivity {

    private ActivityMyBankNewBinding mBinding;
    /**
     * The card shown, or null when the driver has none.
     */
    private NetBankCard.DataDTO mCard;

    public static void start() {
        ActivityUtils.startActivity(BankCardActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding replaces findViewById here, and mBinding must exist before showCard runs.
        mBinding = ActivityMyBankNewBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        mBinding.tvTitle.setText("我的银行卡");
        mBinding.ivBack.setOnClickListener(v -> finish());
        // Passing null tells AddBankCardActivity to add a new card; the edit panel passes the
        // current mCard instead.
        View.OnClickListener add = v -> AddBankCardActivity.start(null);
        mBinding.rlAdd.setOnClickListener(add);
        mBinding.tvAdd.setOnClickListener(add);
        mBinding.rlModify.setOnClickListener(v -> AddBankCardActivity.start(mCard));
        mBinding.tvRemove.setOnClickListener(v -> onRemove());
        // Starts in the no-card state, so the add panel shows until the reply arrives.
        showCard(null);
        // The activity is registered here and unregistered in onDestroy, so the bus stops
        // delivering events once the activity is finished.
        EventBus.getDefault().register(this);
        getData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivers the event on the UI thread, which is where the view updates that follow the
     * load belong.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshBankCardListEvent event) {
        getData();
    }

    private void getData() {
        // A null body or an empty list ends in showCard(null), which replaces any card shown
        // before with the add panel.
        OkGo.<NetBankCard>get(HttpURLs.bankCardDetail).execute(new DialogJsonCallBack<NetBankCard>(this) {
            @Override
            public void onSuccess(Response<NetBankCard> response) {
                NetBankCard body = response.body();
                // The driver has at most one card: the first of the list is shown.
                NetBankCard.DataDTO data = body == null || ObjectUtils.isEmpty(body.getData()) ? null : body.getData().get(0);
                // A card without an account number counts as no card.
                showCard(data != null && ObjectUtils.isNotEmpty(data.getBankAccount()) ? data : null);
            }
        });
    }

    private void showCard(NetBankCard.DataDTO card) {
        // Setting mCard here keeps it matching what is on screen, which onRemove and the edit
        // click both rely on.
        mCard = card;
        if (card == null) {
            mBinding.rlAdd.setVisibility(View.VISIBLE);
            mBinding.rlModify.setVisibility(View.GONE);
            return;
        }
        mBinding.rlAdd.setVisibility(View.GONE);
        mBinding.rlModify.setVisibility(View.VISIBLE);
        // With an empty rcvBankName only bankName is shown; otherwise both appear, so "A" and "B"
        // give "A（B）".
        mBinding.tvBankName.setText(ObjectUtils.isEmpty(card.getRcvBankName()) ? card.getBankName()
                : card.getBankName() + "（" + card.getRcvBankName() + "）");
        mBinding.tvName.setText(card.getOwner());
        mBinding.tvBankId.setText(card.getBankAccount());
    }

    private void onRemove() {
        // There is nothing to unbind while the add panel is showing.
        if (mCard == null) {
            return;
        }
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定解除绑定该银行卡？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        OkGo.<NetBaseReq2>post(HttpURLs.removeBankCard)
                                .params("id", String.valueOf(mCard.getId()))
                                .execute(new JsonCallback<NetBaseReq2>() {
                                    @Override
                                    public void onSuccess(Response<NetBaseReq2> response) {
                                        NetBaseReq2 body = response.body();
                                        // The server's message is shown for success and failure
                                        // alike; only success clears the card.
                                        ToastUtil.showCenter(BankCardActivity.this, body.getMsg());
                                        if (body.isSuccess()) {
                                            // Clears the panel without reloading the card list
                                            // from the server.
                                            showCard(null);
                                        }
                                    }
                                });
                    }
                }).show();
    }
}
