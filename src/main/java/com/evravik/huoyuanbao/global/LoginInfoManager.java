package com.evravik.huoyuanbao.global;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Remembers the account of the last successful login in the "login_info" preferences file, so
 * the login screen can prefill it. Unlike UserInfoManager it survives a logout.
 */
public class LoginInfoManager {

    private static final String SP_NAME = "login_info";
    private static final String USER_NAME = "user_name";
    private static final String USER_PASSWORD = "user_password";

    private static LoginInfoManager sLoginInfoManager = new LoginInfoManager();

    private LoginInfoManager() {

    }

    public static LoginInfoManager getInstance() {
        return sLoginInfoManager;
    }

    public String getUserName() {
        return getSp().getString(USER_NAME, "");
    }

    public String getUserPassword() {
        return getSp().getString(USER_PASSWORD, "");
    }

    public void save(String userName, String password) {
        getSp().edit().putString(USER_NAME, userName).putString(USER_PASSWORD, password).apply();
    }

    private SharedPreferences getSp() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
