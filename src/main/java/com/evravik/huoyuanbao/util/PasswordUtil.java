package com.evravik.huoyuanbao.util;

public class PasswordUtil {

    /**
     * 8 to 16 characters holding at least one digit, one letter and one symbol.
     */
    public static boolean isPassword(String password) {
        return password != null
                && password.matches("^(?=.*\\d)(?=.*[A-Za-z])(?=.*[^A-Za-z0-9\\s])\\S{8,16}$");
    }
}
