/*
 * Holds the login reply: an access token with its type, a refresh token, the user's real name and
 * id, plus an error text. Field names and accessor names keep the reply's snake_case spelling, and
 * every accessor only reads or writes its field.
 */
package com.evravik.huoyuanbao.ui.login.bean;

/**
 * Token reply of the login endpoint (OAuth style keys); error_description is set when it fails.
 */
public class NetUserLogin {
    /**
     * Reads as null whenever the reply carried no token, so callers must check for null before
     * storing or sending it.
     */
    private String access_token;
    private String token_type;
    private String refresh_token;
    private String real_name;
    private String user_id;
    private String error_description;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }
}
