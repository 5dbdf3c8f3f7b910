/*
 * Collects a new driver's name, ID number, plate number and phone, validates them, asks for a
 * password in a dialog and posts the registration. The plate field uses a custom on-screen
 * keyboard instead of the system one, and the back key closes that keyboard first. Submitting the
 * dialog first asks the server whether the password-rule switch is on; only if it is, the password
 * is checked with PasswordUtil. The registration request is then sent, and the screen finishes on
 * success. Form values are held in fields between the commit click and that later request.
 */
package com.evravik.huoyuanbao.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.databinding.ActivityRegisterBinding;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.uiNew.bean.OpenBean;
import com.evravik.huoyuanbao.util.DataUtil;
import com.evravik.huoyuanbao.util.KeyboardUtil;
import com.evravik.huoyuanbao.util.PasswordUtil;
import com.evravik.huoyuanbao.util.StringUtil;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.evravik.huoyuanbao.view.RegisterPwdDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    private ActivityRegisterBinding mBinding;
    private KeyboardUtil keyboardUtil;
    private LinearLayout.LayoutParams lp;
    private RegisterPwdDialog dialog;

    /**
     * Starts with the application context from App, so it can be called without an activity at
     * hand.
     */
    public static void start() {
        ActivityUtils.startActivity(new Intent(App.sApplication, RegisterActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.tvTitleCh.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        mBinding.txtAgreePrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Each agreement text is a bundled raw resource, read fully into a string and shown
               // in a plain dialog with one confirm button.
               String  result = ResourceUtils.readRaw2String(R.raw.yinsixieyi);
                show("用户隐私协议",result);
            }
        });
        mBinding.txtAgreeTrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = ResourceUtils.readRaw2String(R.raw.jiaoyiguize);
                show("交易规则", result);
            }
        });
        // Runs on every touch event, not just the first, and hides the system input method each
        // time. The custom keyboard is created once for the plate field and shown on each touch.
        // Returning false lets the field still take focus and place the cursor.
        mBinding.etCarCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftKeyboard(mContext);
                if (null == keyboardUtil) {
                    keyboardUtil = new KeyboardUtil(mContext, mBinding.etCarCode);
                    keyboardUtil.showKeyboard();
                } else {
                    keyboardUtil.showKeyboard();
                }
                keyboardUtil.hideSoftInputMethod();
                // Scrolls the form to a fixed vertical offset of 100 pixels on each touch.
                mBinding.scrollView.smoothScrollTo(0, 100);

                return false;
            }
        });
        mBinding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when DataUtil.isFastClick reports a repeat tap that came too
                // quickly.
                if (DataUtil.isFastClick()) {
                    return;
                }
                // Raw, untrimmed texts go into the fields that sendDataHtp reads later. The checks
                // run in the order name, ID present, ID valid, plate, phone, and stop at the first
                // failure.
                userName = mBinding.etUserName.getText().toString();
                cardID = mBinding.etCardId.getText().toString();
                phone = mBinding.etPhone.getText().toString();
                carCode = mBinding.etCarCode.getText().toString();
                if (ObjectUtils.isEmpty(userName)) {
                    ToastUtil.showCenter(RegisterActivity.this, "请输入姓名");
                    return;
                }
                if (ObjectUtils.isEmpty(cardID)) {
                    ToastUtil.showCenter(RegisterActivity.this, "请输入身份证");
                    return;
                }
                if (!StringUtil.isLegalId(cardID)){
                    ToastUtil.showCenter(RegisterActivity.this, "请输入正确的身份证");
                    return;
                }
                if (ObjectUtils.isEmpty(carCode)) {
                    ToastUtil.showCenter(RegisterActivity.this, "请输入车牌号");
                    return;
                }
                if (ObjectUtils.isEmpty(phone)) {
                    ToastUtil.showCenter(RegisterActivity.this, "请输入手机号");
                    return;
                }

                // Registration is not sent here; it waits until a password is submitted in the
                // dialog.
                showPwdDilog();


            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the custom keyboard when it is showing and otherwise finishes the screen.
        // Other keys get no handling here, and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != keyboardUtil && keyboardUtil.isShow()) {
                keyboardUtil.hideKeyboard();
            } else {
                finish();
            }
        }
        return false;
    }
    String userName;
    String cardID;
    String phone;
    String carCode;

    /**
     * Builds the registration JSON from the fields captured at commit, plus the password exactly
     * as entered in the dialog, and posts it as the request body.
     */
    private void sendDataHtp(String password) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("driverName", userName);
            jsonObject.put("idcard", cardID);
            jsonObject.put("telephone", phone);
            jsonObject.put("password", password);
            jsonObject.put("tenantId", "485296");
            jsonObject.put("vehicleNumber", carCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://logistics.example/api/httx-driver/mobile/driver/register";
        OkGo.<NetBaseReq2>post(url).
                upJson(jsonObject).
                execute(new JsonCallback<NetBaseReq2>() {
                    @Override
                    public void onSuccess(Response<NetBaseReq2> response) {
                        NetBaseReq2 netBaseReq2 = response.body();
                        // On success the screen finishes and returns to whatever started it.
                        // Otherwise the server message is shown and the form stays open for
                        // correction.
                        if (netBaseReq2.isSuccess()) {
                            ToastUtil.showCenter(RegisterActivity.this, "注册成功");
                            finish();
                        } else {
                            ToastUtil.showCenter(RegisterActivity.this, netBaseReq2.getMsg());
                        }

                    }
                });
    }


    private void show(String title, String content) {
        new MaterialDialog.Builder(getActivity()).title(title)
                .content(content)
                .positiveText("确定")
                .show();
    }


    /**
     * A new dialog is created on each valid commit and stored in the field, given a value that
     * StringUtil.onGetId derives from the ID number. The listener reads that field when a password
     * is submitted, so it acts on the latest dialog.
     */
    private void showPwdDilog(){
        RegisterPwdDialog.OnCommitListener listener = new RegisterPwdDialog.OnCommitListener() {
            @Override
            public void onClick(String pwd) {
                getPasswordOpen(pwd, dialog);
            }
        };
        dialog = new RegisterPwdDialog(this, R.style.mdialog, StringUtil.onGetId(cardID), listener);
        dialog.show();

    }



    /**
     * Asks the server for the boolean switch under code sys_password for the tenant before
     * accepting the password.
     */
    private void getPasswordOpen(String pwd, RegisterPwdDialog dialog) {
        String url = "http://logistics.example/api/httx-business/tenantoffconfig/booleanByCode";
        OkGo.<OpenBean>get(url)
                .params("code", "sys_password")
                .params("tenantId", "485296")
                .execute(new JsonCallback<OpenBean>() {
                    @Override
                    public void onSuccess(Response<OpenBean> response) {
                        OpenBean openBean = response.body();
                        // Returning here skips the dismiss, so the dialog stays open and nothing
                        // is sent.
                        if(StringUtil.isEmpty(openBean)){  //数据校验都为空校验
                            return;
                        }
                        // 开关打开时才校验密码规则
                        if (openBean.isData()) {
                            // A password that fails PasswordUtil shows the rule in a toast and
                            // leaves the dialog open for another try.
                            if (!PasswordUtil.isPassword(pwd)) {
                                ToastUtil.showCenter(mContext, "密码不能小于8位大于16位且必须包含数字字母符号");
                                return;
                            }
                            dialog.dismiss();
                            sendDataHtp(pwd);
                        } else {
                            // With the switch off, any password from the dialog is accepted as it
                            // is.
                            dialog.dismiss();
                            sendDataHtp(pwd);
                        }
                    }

                    // Errors get only the default callback handling, and the dialog stays open.
                    @Override
                    public void onError(Response<OpenBean> response) {
                        super.onError(response);

                    }
                });

    }





    /**
     * 隐藏系统键盘
     */
    private void hideSoftKeyboard(Context mContext) {
        // Does nothing without a context or the plate field. The plate field's window token is
        // used, so the input method is hidden for that window.
        if (null == mBinding.etCarCode || mContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        imm.hideSoftInputFromWindow(mBinding.etCarCode.getWindowToken(), 0);

    }

    /**
     * 弹出系统键盘
     */
    @SuppressWarnings("unused")
    private void showSoftKeyboard(Context mContext) {
        if (null == mBinding.etCarCode || mContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.showSoftInput(mBinding.etCarCode, InputMethodManager.RESULT_SHOWN);
    }


}
