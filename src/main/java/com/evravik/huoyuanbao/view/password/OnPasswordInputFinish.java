/*
 * Callback that receives the entered password, which PopEnterPassword forwards to its OnFinish.
 */
package com.evravik.huoyuanbao.view.password;

public interface OnPasswordInputFinish {
    void inputFinish(String password);
}
