/*
 * Signs a user in with an ID number and password, then routes to the main screen. onCreate refills
 * the form from two sources of saved credentials. The click handler validates the input and posts
 * an OAuth password-grant request carrying the MD5 of the password. The success callback stores
 * the returned tokens and re-saves the credentials, then checks permissions and location services
 * before leaving. Views come partly from ButterKnife fields and partly from the view-binding
 * object, and both refer to the same inflated layout.
 */
package com.evravik.huoyuanbao.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.evravik.huoyuanbao.MainActivity;
import com.evravik.huoyuanbao.MyApplication;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.databinding.ActivityLoginV3Binding;
import com.evravik.huoyuanbao.global.LoginInfoManager;
import com.evravik.huoyuanbao.global.UserInfoManager;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.ui.login.bean.NetUserLogin;
import com.evravik.huoyuanbao.uiNew.WebViewActivity;
import com.evravik.huoyuanbao.ui.service.LinkServiceActivity;
import com.evravik.huoyuanbao.util.DESUtil;
import com.evravik.huoyuanbao.util.DataUtil;
import com.evravik.huoyuanbao.util.MapUtils;
import com.evravik.huoyuanbao.util.MyStatusBarUtils;
import com.evravik.huoyuanbao.util.SPUtils;
import com.evravik.huoyuanbao.util.StringUtil;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.AndPermission;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    /**
     * Preference keys for the remembered account, its DES-encrypted password and whether the
     * agreement box was ticked. They are written after a successful login and read back in
     * onCreate.
     */
    public static final String LOGIN_ACCOUNT = "login_account";
    public static final String LOGIN_PASSWORD = "login_password";
    /**
     * Key passed to DESUtil both to encrypt the saved password and to decrypt it on the next
     * launch. Changing it makes previously saved passwords fail to decrypt, and the catch in
     * onCreate then leaves the password field as it was.
     */
    public static final String ENC_KEY = "CHANGEME";
    public static final String LOGIN_ACCEPT = "login_accept";
    @BindView(R.id.editTextTextPersonName)
    EditText editTextTextPersonName;
    @BindView(R.id.editTextTextPassword)
    EditText editTextTextPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    private ActivityLoginV3Binding mBinding;
    /**
     * Trimmed inputs captured when login is tapped. The asynchronous success callback reads them
     * later to save the credentials, so a second tap before the reply changes what gets saved.
     */
    private String userNmae;
    private String password;
    private boolean isDriver = true;
    @BindView(R.id.txt_agree_privacy)
    TextView txtAgreePrivacy;
    @BindView(R.id.txt_agree_trade)
    TextView txtAgreeTrade;

    public LoginActivity() {
    }

    /**
     * Starts the screen through ActivityUtils without needing a caller Context.
     */
    public static void start() {
        ActivityUtils.startActivity(LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setStatusBarTransparent(getWindow());
        BarUtils.setStatusBarLightMode(this, false);
        // The binding is inflated and set as content before ButterKnife.bind, because bind looks
        // up the annotated views in the window that setContentView has just filled.
        mBinding = ActivityLoginV3Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        ButterKnife.bind(this);
        mBinding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.start();
            }
        });
        // First prefill comes from LoginInfoManager, and it is used only when both the name and
        // the password are non-empty.
        LoginInfoManager loginInfoManager = LoginInfoManager.getInstance();
        String userName = loginInfoManager.getUserName();
        String userPassword = loginInfoManager.getUserPassword();
        if (ObjectUtils.isNotEmpty(userName) && ObjectUtils.isNotEmpty(userPassword)) {
            editTextTextPersonName.setText(userName);
            editTextTextPassword.setText(userPassword);
        }
        // A second prefill from the preference store overrides the first when both the account and
        // the encrypted password are saved. Example: if LoginInfoManager holds a name and password
        // but the saved encrypted password is an empty string, this block is skipped and the first
        // values stay.
        String login_account = SPUtils.get(mContext, LOGIN_ACCOUNT, "").toString();
        String login_password = SPUtils.get(mContext, LOGIN_PASSWORD, "").toString();
        boolean login_accept = (boolean) SPUtils.get(mContext, LOGIN_ACCEPT, false);
        if (!StringUtil.isEmpty(login_account) && !StringUtil.isEmpty(login_password)) {
            editTextTextPersonName.setText(login_account);
            try {
                // If decryption throws, the account field has already been replaced, but the
                // password field keeps whatever the first prefill put there.
                String password = DESUtil.desDecrypt(login_password, ENC_KEY);
                editTextTextPassword.setText(password);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The agreement box is restored only together with saved credentials; otherwise it
            // stays as inflated.
            mBinding.cbAgree.setChecked(login_accept);
        }
    }


    /**
     * One handler serves the four ButterKnife-routed clicks; the register link is wired separately
     * in onCreate.
     */
    @OnClick({R.id.txt_agree_privacy,
            R.id.txt_agree_trade, R.id.btn_login,
            R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_agree_privacy:
                // Both agreement links open the same web view screen, each with its own title and
                // remote page.
                WebViewActivity.start(this, "用户隐私协议",
                        "http://logistics.example/xieyi/httx/sj-ysxy.html", null);
                break;
            case R.id.txt_agree_trade:
                WebViewActivity.start(this, "交易规则",
                        "http://logistics.example/xieyi/httx/sj-jygz.html", null);
                break;
            case R.id.btn_login:
                // Inputs are trimmed before the checks, which run in the order name, password,
                // agreement box, and stop at the first failure with a centered toast.
                userNmae = editTextTextPersonName.getText().toString().trim();
                password = editTextTextPassword.getText().toString().trim();
                if (!DataUtil.checkNotNull(userNmae)) {
                    ToastUtil.showCenter(this, "请输入正确的身份证号！");
                    return;
                }
                if (!DataUtil.checkNotNull(password)) {
                    ToastUtil.showCenter(this, "请输入密码！");
                    return;
                }
                if (!mBinding.cbAgree.isChecked()) {
                    ToastUtil.showCenter(this, "需要您同意协议！");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("username", userNmae);
                    jsonObject.put("password", EncryptUtils.encryptMD5ToString(password).toLowerCase());
                    jsonObject.put("grant_type", "password");
                    jsonObject.put("tenantId", "485296");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String url = "https://logistics.example/api/httx-auth/oauth/token";
                // The request sends form parameters: the username, the lowercase hex MD5 of the
                // trimmed password, and the password grant type.
                OkGo.<NetUserLogin>post(url)
                        .params("username", userNmae)
                        .params("password", EncryptUtils.encryptMD5ToString(password).toLowerCase())
                        .params("grant_type", "password")
                        .execute(new DialogJsonCallBack<NetUserLogin>() {

                            @Override
                            public void onSuccess(Response<NetUserLogin> response) {
                                NetUserLogin data = response.body();
                                // A reply without an access token counts as a failed login; the
                                // server's error_description is shown and nothing is stored.
                                if (ObjectUtils.isEmpty(data.getAccess_token())) {
                                    ToastUtil.showCenter(LoginActivity.this, data.getError_description());
                                    return;
                                }
                                // Tokens and user identity go into UserInfoManager before any
                                // navigation happens.
                                UserInfoManager.getInstance().put("access_token", data.getAccess_token());
                                UserInfoManager.getInstance().put("token_type", data.getToken_type());
                                UserInfoManager.getInstance().put("refresh_token", data.getRefresh_token());
                                UserInfoManager.getInstance().put("real_name", data.getReal_name());
                                UserInfoManager.getInstance().put("user_id", data.getUser_id());
                                // The plain password is kept in LoginInfoManager and, separately,
                                // DES-encrypted into the preference store below.
                                LoginInfoManager.getInstance().save(userNmae, password);
                                // If encryption throws, pwd stays empty and an empty string is
                                // saved. On the next launch the preference prefill is then skipped
                                // and only LoginInfoManager's values are shown.
                                String pwd = "";
                                try {
                                    pwd = DESUtil.desEncrypt(password, ENC_KEY);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                SPUtils.put(mContext, LOGIN_ACCOUNT, userNmae);
                                SPUtils.put(mContext, LOGIN_PASSWORD, pwd);
                                // Acceptance is stored as true because the box had to be ticked to
                                // reach this point.
                                SPUtils.put(mContext, LOGIN_ACCEPT, true);
                                // The required permissions differ by platform: from Android Q,
                                // background location is added to fine location, storage read and
                                // camera. If any is missing, PermissionActivity is opened without
                                // finishing this screen, so login stays beneath it.
                                if (!AndPermission.hasPermissions(LoginActivity.this, android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
                                        ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}
                                        : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
                                    startActivity(new Intent(LoginActivity.this, PermissionActivity.class));
                                    return;
                                }
                                // With location services on, the application's lookup lists are
                                // requested, the main screen is started and this screen is
                                // finished.
                                if (MapUtils.getLocationStatus(LoginActivity.this)) {
                                    MyApplication app = (MyApplication)getApplication();
                                    app.getTypeList();
                                    app.getCarType();
                                    app.getUnitList();
                                    app.getObjTypeList();
                                    MainActivity.start();
                                    finish();
                                } else {
                                    // Without location services, a confirm popup that cannot be
                                    // closed by an outside tap or by back offers to open the
                                    // system location settings. Login stays open, so the user must
                                    // tap login again afterwards.
                                    new XPopup.Builder(LoginActivity.this)
                                            .isDestroyOnDismiss(true)
                                            .dismissOnTouchOutside(false) // 是否支持点击外部关闭。弹窗
                                            .dismissOnBackPressed(false)
                                            .asConfirm("提示", "您没有打开位置服务开关，无法获取位置信息！",
                                                    "取消", "去打开"
                                                    , new OnConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            startActivity(intent);
                                                        }
                                                    }, null,
                                                    true)
                                            .show();
                                   }
                            }

                            @Override
                            public void onError(Response<NetUserLogin> response) {
                                super.onError(response);
                            }

                        });
                break;

            // Password reset goes through the customer service screen, flagged with the resetPass
            // extra.
            case R.id.tv_forget_password:
                Intent intentlink = new Intent(this, LinkServiceActivity.class);
                intentlink.putExtra("resetPass", true);
                startActivity(intentlink);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the app to the home screen instead of closing this screen, so the user cannot
        // back out of login to an earlier screen.
        ActivityUtils.startHomeActivity();
    }

}
