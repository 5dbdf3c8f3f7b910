/*
 * Shows a centered withdrawal confirmation dialog with three amount lines and cancel and confirm
 * buttons. The constructor inflates the layout and wires the buttons. onCreate sizes the window,
 * setData fills the texts, and addBtnClickListener supplies the confirm callback. Cancel only
 * dismisses, while confirm runs the callback and then dismisses.
 */
package com.evravik.huoyuanbao.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evravik.huoyuanbao.R;

public class WithdrawDialog extends Dialog {

    private TextView total;
    private TextView commission;
    private TextView finallyGet;
    private TextView cancel;
    private TextView confirm;

    /**
     * Must be set through addBtnClickListener before confirm is tapped, because the confirm
     * handler calls it without a null check.
     */
    BtnClickListener listener;

    private Context mContext;

    public WithdrawDialog(Context context) {
        super(context, R.style.NoTitleBarDialog);
        setContentView(R.layout.dialog_withdraw);

        this.mContext = context;

        total = this.findViewById(R.id.tv_total);
        commission = this.findViewById(R.id.tv_commission);
        finallyGet = this.findViewById(R.id.tv_finally_get);

        cancel = this.findViewById(R.id.tv_cancel);
        confirm = this.findViewById(R.id.tv_confirm);

        cancel.setOnClickListener(view -> dismiss());

        confirm.setOnClickListener(view -> {

            // The callback runs before dismiss, so the dialog is still showing while it executes.
            listener.onBtnClick();

            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();

        // A ColorDrawable built without a color is transparent, so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable());

        //设置dialog宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 90% of the app screen width, truncated to an int: a 1080 px screen gives
        // 972 px.
        lp.width = (int) (ScreenUtils.getAppScreenWidth() * 0.9f);

        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * Values are inserted as given through %s, so a null argument is shown as the text null.
     */
    public void setData(String _total, String _commission, String _finallyGet) {
        total.setText(String.format("申请提现金额：%s元", _total));
        commission.setText(String.format("提现手续费：%s元", _commission));
        finallyGet.setText(String.format("实际到账金额：%s元", _finallyGet));
    }

    public void addBtnClickListener(BtnClickListener listener) {
        this.listener = listener;
    }

    public interface BtnClickListener {
        void onBtnClick();
    }

}
