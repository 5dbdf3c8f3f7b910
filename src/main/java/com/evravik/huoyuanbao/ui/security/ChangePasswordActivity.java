/*
 * Lets the driver change the login password on the shared password-edit layout, with all three
 * fields visible. commit() checks that the old and new values are present and that the new one was
 * typed the same twice. It then posts all three as lower-case MD5 hex digests to changePassword.
 * The screen closes on a success reply and otherwise shows the server's message.
 */
package com.evravik.huoyuanbao.ui.security;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.net.HttpURLs;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 修改登录密码：原密码、新密码、确认新密码，密码与登录时一样以小写 md5 提交。
 */
public class ChangePasswordActivity extends BaseActivity {

    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etNewPwdAgain;

    public static void start() {
        ActivityUtils.startActivity(ChangePasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout the oil password screens use, but here no field is hidden and no
        // digit or length limit is applied; only hints are set.
        setContentView(R.layout.activity_password_edit);
        ((TextView) findViewById(R.id.tv_title)).setText("修改登录密码");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etOldPwd = findViewById(R.id.et_old_pwd);
        etNewPwd = findViewById(R.id.et_new_pwd);
        etNewPwdAgain = findViewById(R.id.et_new_pwd_again);
        etOldPwd.setHint("请输入原密码");
        etNewPwd.setHint("请输入新密码");
        etNewPwdAgain.setHint("请再次输入新密码");
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
    }

    private void commit() {
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        String newPwdAgain = etNewPwdAgain.getText().toString().trim();
        // A value that is empty after trimming counts as missing, so an input of only spaces is
        // refused here.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showCenter(this, "请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.showCenter(this, "请输入新密码");
            return;
        }
        // This runs after newPwd passed the emptiness test, so reaching the request means the
        // repeat is non-empty too; "abc" against "abd" stops here.
        if (!newPwd.equals(newPwdAgain)) {
            ToastUtil.showCenter(this, "两次输入的新密码不一致");
            return;
        }
        // Each value is hashed after trimming, and toLowerCase makes the hex digest lower case
        // whatever case the library produces. The repeat is still sent as newPassword1, although
        // it already equals newPassword.
        OkGo.<NetBaseReq2>post(HttpURLs.changePassword)
                .params("oldPassword", EncryptUtils.encryptMD5ToString(oldPwd).toLowerCase())
                .params("newPassword", EncryptUtils.encryptMD5ToString(newPwd).toLowerCase())
                .params("newPassword1", EncryptUtils.encryptMD5ToString(newPwdAgain).toLowerCase())
                .execute(new DialogJsonCallBack<NetBaseReq2>(getActivity()) {
                    @Override
                    public void onSuccess(Response<NetBaseReq2> response) {
                        NetBaseReq2 body = response.body();
                        // A failure reply keeps the screen open and shows its msg.
                        if (body.isSuccess()) {
                            ToastUtil.showCenter(ChangePasswordActivity.this, "密码修改成功");
                            finish();
                        } else {
                            ToastUtil.showCenter(ChangePasswordActivity.this, body.getMsg());
                        }
                    }
                });
    }
}
