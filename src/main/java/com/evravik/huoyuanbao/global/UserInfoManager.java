/*
 * Keeps the signed-in user's session and profile strings in one named SharedPreferences store,
 * reached through a single eagerly created instance. isLogin reads the saved token fields, and
 * logout wipes the whole store.
 */
package com.evravik.huoyuanbao.global;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;

public class UserInfoManager {

    private static final String SP_NAME = "user_info";
    private static UserInfoManager sUserInfoManager = new UserInfoManager();

    private UserInfoManager() {

    }

    public static UserInfoManager getInstance() {
        return sUserInfoManager;
    }

    public static final String ACCESS_TOKEN = "access_token";
    public static final String TOKEN_TYPE = "token_type";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String  REAL_NAME = "real_name";
    public static final String  TELEPHONE = "telephone";
    public static final String DRIVING_LICENSE = "driving_license";
    public static final String  ID_CARD = "idcard";
    public static final String DRIVER_ID = "driver_id";
    public static final String USER_ID = "user_id";

    /**
     * Counts as logged in only when both the access token and the token type are non-empty.
     */
    public boolean isLogin() {
        return ObjectUtils.isNotEmpty(getAccessToken()) && ObjectUtils.isNotEmpty(getTokenType());
    }

    public String getAccessToken() {
        return getSpUtils().getString(ACCESS_TOKEN);
    }

    public String getTokenType() {
        return getSpUtils().getString(TOKEN_TYPE);
    }

    public void put(String key, String value) {
        if (ObjectUtils.isEmpty(key)) {
            return;
        }
        // Empty values are dropped rather than stored, so an existing entry can't be blanked here;
        // logout is the only way this class removes data.
        if (ObjectUtils.isEmpty(value)) {
            return;
        }
        getSpUtils().put(key, value);
    }

    public String get(String key) {
        if (ObjectUtils.isEmpty(key)) {
            return null;
        }
        return getSpUtils().getString(key);
    }

    private SPUtils getSpUtils() {
        return SPUtils.getInstance(SP_NAME);
    }

    public void logout() {
        // Passing true commits synchronously, so the store is already empty when this returns.
        getSpUtils().clear(true);
    }
}
