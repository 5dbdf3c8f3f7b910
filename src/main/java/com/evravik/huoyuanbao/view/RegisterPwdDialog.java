/*
 * The constructor inflates the content and wires the buttons, and onCreate sizes the window to 85%
 * of the app screen width, centred, with a blank background. The confirm handler trims both fields
 * and rejects an empty or mismatched password with a centred toast. Otherwise it hands the trimmed
 * password to the listener without dismissing; only cancel dismisses here.
 */
package com.evravik.huoyuanbao.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.util.ToastUtil;

/**
 * Asks the new driver for the login password twice. Confirm passes the password to the listener
 * when both entries match; the listener closes the dialog.
 */
public class RegisterPwdDialog extends Dialog {

    private final OnCommitListener listener;

    public RegisterPwdDialog(Context context, int themeResId, String idTail, OnCommitListener listener) {
        super(context, themeResId);
        this.listener = listener;
        setContentView(R.layout.dialog_register_pwd);

        EditText etPwd = findViewById(R.id.et_pwd);
        EditText etPwdAgain = findViewById(R.id.et_pwd_again);
        TextView tvHint = findViewById(R.id.tv_pwd_hint);
        tvHint.setText("登录账号为您的身份证号（尾号" + idTail + "），请设置登录密码");

        findViewById(R.id.tv_pwd_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_pwd_commit).setOnClickListener(v -> {
            // Trimming keeps spaces at either end out of the password, and input made only of
            // spaces counts as empty.
            String pwd = etPwd.getText().toString().trim();
            String pwdAgain = etPwdAgain.getText().toString().trim();
            if (pwd.isEmpty()) {
                ToastUtil.showCenter(getContext(), "请输入密码");
                return;
            }
            if (!pwd.equals(pwdAgain)) {
                ToastUtil.showCenter(getContext(), "两次输入的密码不一致");
                return;
            }
            if (this.listener != null) {
                this.listener.onClick(pwd);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // An empty ColorDrawable replaces the theme's window background, so only the layout's
            // own background shows.
            window.setBackgroundDrawable(new ColorDrawable());
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: on a screen 1080 px wide the dialog is (int)(1080 * 0.85) = 918 px wide.
            lp.width = (int) (ScreenUtils.getAppScreenWidth() * 0.85f);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    public interface OnCommitListener {
        void onClick(String pwd);
    }
}
