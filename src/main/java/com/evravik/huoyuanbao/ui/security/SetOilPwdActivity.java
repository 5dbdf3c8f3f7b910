/*
 * Lets the driver set the oil card payment password for the first time by entering six digits
 * twice on the shared password-edit layout. It also holds two package-level helpers that
 * ChangeOilPwdActivity reuses: asPayPwd shapes a field for PIN entry, and isPayPwd checks a value.
 * commit() validates the first entry with isPayPwd, compares it with the repeat and posts the
 * password to addOilPayPwd, closing the screen on success.
 */
package com.evravik.huoyuanbao.ui.security;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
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
 * 设置油卡支付密码：6 位数字，输入两次。
 */
public class SetOilPwdActivity extends BaseActivity {

    private EditText etPwd;
    private EditText etPwdAgain;

    public static void start() {
        ActivityUtils.startActivity(SetOilPwdActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_edit);
        ((TextView) findViewById(R.id.tv_title)).setText("设置油卡密码");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // No old password exists yet, so the old-password field of the shared layout is hidden.
        findViewById(R.id.et_old_pwd).setVisibility(View.GONE);
        etPwd = findViewById(R.id.et_new_pwd);
        etPwdAgain = findViewById(R.id.et_new_pwd_again);
        asPayPwd(etPwd, "请输入6位数字支付密码");
        asPayPwd(etPwdAgain, "请再次输入支付密码");
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
    }

    /**
     * 支付密码输入框：数字密码，最多 6 位。
     */
    static void asPayPwd(EditText editText, String hint) {
        // setFilters replaces any filters the field already had, so the field ends up with exactly
        // the six-character limit.
        editText.setHint(hint);
        // Gives a numeric keypad and masks the typed digits.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Typing or pasting beyond six characters is cut off at six, so isPayPwd mostly catches
        // values that are too short.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    /**
     * Returns true only when the whole string is exactly six digits from 0 to 9: "123456" passes,
     * while "12345", "1234567" and "12 456" fail.
     */
    static boolean isPayPwd(String pwd) {
        return pwd.matches("\\d{6}");
    }

    private void commit() {
        String pwd = etPwd.getText().toString().trim();
        // The repeat is compared only after the first entry passed the six-digit check, so a
        // matching repeat is valid as well.
        if (!isPayPwd(pwd)) {
            ToastUtil.showCenter(this, "请输入6位数字支付密码");
            return;
        }
        if (!pwd.equals(etPwdAgain.getText().toString().trim())) {
            ToastUtil.showCenter(this, "两次输入的密码不一致");
            return;
        }
        // The password is sent in plain text under oilPayPwd, the same key the change screen uses
        // for the new password.
        OkGo.<NetBaseReq2>post(HttpURLs.addOilPayPwd)
                .params("oilPayPwd", pwd)
                .execute(new DialogJsonCallBack<NetBaseReq2>(getActivity()) {
                    @Override
                    public void onSuccess(Response<NetBaseReq2> response) {
                        NetBaseReq2 body = response.body();
                        if (body.isSuccess()) {
                            ToastUtil.showCenter(SetOilPwdActivity.this, "油卡密码设置成功");
                            finish();
                        } else {
                            ToastUtil.showCenter(SetOilPwdActivity.this, body.getMsg());
                        }
                    }
                });
    }
}
