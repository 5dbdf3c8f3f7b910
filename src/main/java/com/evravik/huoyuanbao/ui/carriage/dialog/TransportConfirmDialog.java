/*
 * Wraps a Dialog in the NoTitleBarDialog style and sets no content of its own, so whoever creates
 * it must call setContentView before showing it.
 */
package com.evravik.huoyuanbao.ui.carriage.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.evravik.huoyuanbao.R;

/**
 * 装货确认框，内容由 AlertUtil.getAlertConfirm 生成后经 setContentView 放入。
 */
public class TransportConfirmDialog extends Dialog {

    public TransportConfirmDialog(@NonNull Context context) {
        super(context, R.style.NoTitleBarDialog);
    }
}
