/*
 * Shows a one-button notice dialog: the constructor inflates dialog_withdraw_success and makes
 * tv_withdraw_ok dismiss it, so callers only need to show it.
 */
package com.evravik.huoyuanbao.ui.carriage.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.evravik.huoyuanbao.R;

/**
 * 提现申请提交成功的提示框。
 */
public class WithdrawSuccessDialog extends Dialog {

    public WithdrawSuccessDialog(@NonNull Context context) {
        super(context, R.style.NoTitleBarDialog);
        setContentView(R.layout.dialog_withdraw_success);
        findViewById(R.id.tv_withdraw_ok).setOnClickListener(v -> dismiss());
    }
}
