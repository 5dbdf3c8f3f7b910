/*
 * Lets the driver change the oil card payment password on the shared password-edit layout, showing
 * only the old and new fields. onCreate hides the repeat field and turns both remaining fields
 * into six-digit numeric password inputs through SetOilPwdActivity's helpers. commit() checks both
 * values with the same six-digit rule and posts them to editOilPayPwd. On a success reply the
 * screen closes; otherwise the server's message is shown and the driver can retry.
 */
package com.evravik.huoyuanbao.ui.security;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.net.HttpURLs;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 修改油卡支付密码：原密码和新密码，均为 6 位数字。
 */
public class ChangeOilPwdActivity extends BaseActivity {

    /**
     * Old and new password fields, both set up by asPayPwd in onCreate and read only in commit().
     */
    private EditText etOldPwd;
    private EditText etNewPwd;

    public static void start() {
        ActivityUtils.startActivity(ChangeOilPwdActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_edit);
        ((TextView) findViewById(R.id.tv_title)).setText("修改油卡密码");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The shared layout also carries a repeat field, but this screen asks for the new password
        // only once, so that field is hidden.
        findViewById(R.id.et_new_pwd_again).setVisibility(View.GONE);
        etOldPwd = findViewById(R.id.et_old_pwd);
        etNewPwd = findViewById(R.id.et_new_pwd);
        SetOilPwdActivity.asPayPwd(etOldPwd, "请输入原支付密码");
        SetOilPwdActivity.asPayPwd(etNewPwd, "请输入6位数字新支付密码");
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
    }

    private void commit() {
        // trim drops surrounding blanks, so " 123456" is checked and sent as "123456".
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        // The old password must pass the same six-digit rule as the new one: "12345" or "12a456"
        // stops here with a toast, and nothing is sent.
        if (!SetOilPwdActivity.isPayPwd(oldPwd)) {
            ToastUtil.showCenter(this, "请输入6位数字原支付密码");
            return;
        }
        if (!SetOilPwdActivity.isPayPwd(newPwd)) {
            ToastUtil.showCenter(this, "请输入6位数字新支付密码");
            return;
        }
        // Both passwords go out as typed, without hashing, under the keys oldOilPayPwd and
        // oilPayPwd.
        OkGo.<NetBaseReq2>post(HttpURLs.editOilPayPwd)
                .params("oldOilPayPwd", oldPwd)
                .params("oilPayPwd", newPwd)
                .execute(new DialogJsonCallBack<NetBaseReq2>(getActivity()) {
                    @Override
                    public void onSuccess(Response<NetBaseReq2> response) {
                        NetBaseReq2 body = response.body();
                        // Only a success flag closes the screen; a failure leaves both fields
                        // filled so the driver can correct them.
                        if (body.isSuccess()) {
                            ToastUtil.showCenter(ChangeOilPwdActivity.this, "油卡密码修改成功");
                            finish();
                        } else {
                            ToastUtil.showCenter(ChangeOilPwdActivity.this, body.getMsg());
                        }
                    }
                });
    }
}
