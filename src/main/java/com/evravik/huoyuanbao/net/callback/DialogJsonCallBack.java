/*
 * Gives a request callback a modal progress dialog for the lifetime of one request. The dialog is
 * built once in the constructor and reused for each onStart/onFinish pair, and both hooks first
 * run JsonCallback's own handling. The no-argument constructor and a non-Activity context leave
 * both fields null, which turns the two hooks into plain pass-throughs.
 */
package com.evravik.huoyuanbao.net.callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.lzy.okgo.request.base.Request;

/**
 * JsonCallback that shows a loading dialog from onStart to onFinish. The dialog needs a live
 * Activity: with the Application context, or no context at all, nothing is shown.
 */
public abstract class DialogJsonCallBack<T> extends JsonCallback<T> {

    /**
     * activity and dialog are set together or not at all, so onStart may dereference activity
     * whenever dialog is non-null.
     */
    private Activity activity;
    private Dialog dialog;

    public DialogJsonCallBack() {
    }

    public DialogJsonCallBack(Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
            dialog = createDialog(activity);
        }
    }

    private static Dialog createDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not close it, so it stays up until onFinish; the back key
        // keeps the Dialog default.
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = ConvertUtils.dp2px(20);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.parseColor("#CC000000"));
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setPadding(0, ConvertUtils.dp2px(10), 0, 0);
        layout.addView(text);

        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets only the translucent dark layout show around
            // the spinner and text.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // Skipped when the Activity is finishing, since showing a dialog on a closing window can
        // fail.
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the activity's window is already gone
            }
        }
    }
}
