/*
 * Password-entry popup. The constructor inflates pop_enter_password, fills the PasswordView's
 * header, title and price, and routes its events. A finished password goes to the caller's
 * OnFinish together with this popup, and both the cancel image and the keyboard's back area
 * dismiss it. The popup spans the full width, takes focus and has a translucent dark background.
 */
package com.evravik.huoyuanbao.view.password.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.view.password.OnPasswordInputFinish;

public class PopEnterPassword extends PopupWindow {

    private View mMenuView;
    private PasswordView pwdView;

    private Context mContext;

    /**
     * finish must be non-null, and it is called only when the PasswordView reports a finished
     * input.
     */
    public PopEnterPassword(Context context, String header, String title, String price, String extra, OnFinish finish) {
        super(context);

        this.mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, so the root's layout params are dropped, and the size comes
        // from setWidth and setHeight below.
        mMenuView = inflater.inflate(R.layout.pop_enter_password, null);

        pwdView = mMenuView.findViewById(R.id.pwd_view);

        pwdView.setHeader(header);
        pwdView.setTitle(title);
        pwdView.setPrice(price);

        // The popup is not dismissed here. The OnFinish receiver gets this popup as well, so it
        // decides when to close it.
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                //按键输入监听获取的密码
                finish.onFinish(password,PopEnterPassword.this);
            }
        });

        pwdView.getImgCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        pwdView.getVirtualKeyboardView().getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.pop_add_ainm);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x66000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    public interface OnFinish{
        void onFinish(String code,PopupWindow dialog);
    }
}
