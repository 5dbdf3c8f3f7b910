/*
 * Generic callback pair: a typed success result and a separate dismiss step.
 */
package com.evravik.huoyuanbao.network;

public interface Response<T> {
    /**
     * 网络请求成功
     */
    void onResponse(T t);


    /**
     * 取消网络请求提示框
     */
    void dismiss();

}
