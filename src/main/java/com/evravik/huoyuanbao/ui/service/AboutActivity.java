/*
 * About screen: three rows open agreement pages in WebViewActivity, each with its own title. The
 * account-cancel text starts a two-step dialog: the first asks for confirmation, and confirming
 * closes it and opens a second dialog that only tells the user to contact customer service first.
 * The confirm path ends at alertTip, which sends no request. removeAccount holds the deletion
 * request: it posts the stored user id and, on success, logs out, closes all activities and opens
 * the login screen.
 */
package com.evravik.huoyuanbao.ui.service;

import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.databinding.ActivityAboutBinding;
import com.evravik.huoyuanbao.global.UserInfoManager;
import com.evravik.huoyuanbao.model.UserRsp;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.ui.login.LoginActivity;
import com.evravik.huoyuanbao.uiNew.WebViewActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class AboutActivity extends BaseActivity {

    /**
     * Starts this screen with no extras through ActivityUtils.
     */
    public static void start() {
        ActivityUtils.startActivity(AboutActivity.class);
    }

    private ActivityAboutBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Each agreement row passes a title and a page address to WebViewActivity; the last
        // argument is null in every call here.
        mBinding.yinsixieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(AboutActivity.this, "用户隐私协议", "http://service.example/xieyi/httx/sj-ysxy.html", null);
            }
        });
        mBinding.jiaoyiguize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(AboutActivity.this, "交易规则", "http://service.example/xieyi/httx/sj-jygz.html", null);
            }
        });
        mBinding.yonghuxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(AboutActivity.this, "用户协议", "http://service.example/xieyi/httx/sj-yhxy.html", null);
            }
        });

        // The first dialog's negative button has no callback, so cancelling just closes it.
        mBinding.tvRemoveAccount.setOnClickListener(v -> {
            new MaterialDialog.Builder(getContext())
                    .title("提示")
                    .content("确认注销当前账号？")
                    .positiveText("注销")
                    .negativeText("点错了")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The confirm dialog is dismissed before alertTip opens, so the two
                            // dialogs never stack.
                            dialog.dismiss();
                            alertTip();
                        }
                    })
                    .show();
        });
    }

    /**
     * Shows only a single acknowledge button, which closes the dialog and does nothing else.
     */
    final void alertTip() {
        new MaterialDialog.Builder(getContext())
                .title("提示")
                .content("为了您的账户安全，请先与客服人员联系")
                .negativeText("好的")
                .show();
    }

    /**
     * The user id stored in UserInfoManager is sent under the key "ids".
     */
    private void removeAccount() {
        UserInfoManager instance = UserInfoManager.getInstance();
        String url = "http://service.example/api/httx-business/driver/remove";
        OkGo.<UserRsp>post(url)
                .params("ids", instance.get("user_id"))
                .execute(new DialogJsonCallBack<UserRsp>() {
                    @Override
                    public void onSuccess(Response<UserRsp> response) {
                        if (response.body().isSuccess()) {
                            // Logout runs before finishAllActivities and LoginActivity.start, so
                            // the login screen opens with the user session already cleared and no
                            // older screens behind it.
                            UserInfoManager.getInstance().logout();
                            ActivityUtils.finishAllActivities();
                            LoginActivity.start();
                        } else {
                            ToastUtils.showShort(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<UserRsp> response) {
                        super.onError(response);
                        // The error response may carry no parsed body, so a message is shown only
                        // when one exists.
                        if (response.body() != null) {
                            ToastUtils.showShort(response.body().getMsg());
                        }
                    }
                });
    }

    /**
     * Plain informational dialog with a title, text and one button that only closes it.
     */
    private void show(String title, String content) {
        new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(content)
                .positiveText("确定")
                .show();
    }
}
