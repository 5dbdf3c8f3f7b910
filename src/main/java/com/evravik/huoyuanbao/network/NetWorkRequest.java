/*
 * Wraps calls on the API interface in Observables that run the request on the IO scheduler and
 * deliver results on the Android main thread. Authenticated calls use the cached NetWork.getApi
 * instance and put "Bearer " in front of the current access token from UserInfoManager. rsa uses
 * the string-returning getApi1, and login uses getApiLogin with a fixed Basic header and the
 * fields of LoginReq. Each method only builds the Observable, so nothing is sent until a caller
 * subscribes, yet the token is read at the moment the method is called.
 */
package com.evravik.huoyuanbao.network;

import com.evravik.huoyuanbao.global.UserInfoManager;
import com.evravik.huoyuanbao.model.AddBankReq;
import com.evravik.huoyuanbao.model.CommonRsp;
import com.evravik.huoyuanbao.model.ConfirmReq;
import com.evravik.huoyuanbao.model.DriverReq;
import com.evravik.huoyuanbao.model.DriverRsp;
import com.evravik.huoyuanbao.model.ImgRsp;
import com.evravik.huoyuanbao.model.LoginReq;
import com.evravik.huoyuanbao.model.LoginRsp;
import com.evravik.huoyuanbao.model.OrderReq;
import com.evravik.huoyuanbao.model.WithdrawListRsp;
import com.evravik.huoyuanbao.model.WithdrawReq;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NetWorkRequest {

    /**
     * path must name an existing file; it is only wrapped here, so a missing file fails when
     * OkHttp writes the body during the request, not inside this method.
     */
    public static Observable<ImgRsp> uploadImg(String type, String entityId, String path) {
        File file = new File(path);
        // Every upload is labelled image/jpg, whatever the file's real format.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The part is named "file" and carries the file's own name; type and entityId go to
        // iuploadImg as separate arguments.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return NetWork.getApi()
                .iuploadImg("Bearer " + UserInfoManager.getInstance().getAccessToken(), type, entityId, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 公匙加密获取接口
     */
    public static Observable<String> rsa() {
        // Goes through getApi1, so the body arrives unparsed, and a new Retrofit is built on each
        // call.
        return NetWork.getApi1()
                .rsa()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 登录接口
     */

    public static Observable<LoginRsp> login(LoginReq loginReq) {
        // Uses the cookie-aware client and a fixed Basic header instead of a Bearer token; the
        // seven LoginReq values must stay in the order of ilogin's parameters.
        return NetWork.getApiLogin()
                .ilogin("Basic CLIENT_CREDENTIALS_PLACEHOLDER",
                        loginReq.getUsername(),
                        loginReq.getPassword(),
                        loginReq.getRandomStr(),
                        loginReq.getCode(),
                        loginReq.getGrant_type(),
                        loginReq.getScope(),
                        loginReq.getEncrypt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 待编列表确认发货
     */
    public static Observable<CommonRsp> confirmSend(ConfirmReq confirmReq) {
        // If getAccessToken returns null, string concatenation sends the header as "Bearer null";
        // the same holds for every Bearer call in this class.
        return NetWork.getApi()
                .iconfirmSend("Bearer " + UserInfoManager.getInstance().getAccessToken(), confirmReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 运输列表确认收货
     */
    public static Observable<CommonRsp> confirmReceiv(ConfirmReq confirmReq) {
        // Takes the same ConfirmReq as confirmSend; only the API method called differs.
        return NetWork.getApi()
                .iconfirmReceiv("Bearer " + UserInfoManager.getInstance().getAccessToken(), confirmReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 取消委托
     */
    public static Observable<CommonRsp> driverCancel(OrderReq orderReq) {
        return NetWork.getApi()
                .idriverCancel("Bearer " + UserInfoManager.getInstance().getAccessToken(), orderReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提现进度
     */
    public static Observable<WithdrawListRsp> withdrawList(String page) {
        // Page size is fixed at "20"; callers choose only the page, which is passed through as a
        // string.
        return NetWork.getApi()
                .iWithdrawList("Bearer " + UserInfoManager.getInstance().getAccessToken(), page, "20")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 申请提现
     */
    public static Observable<CommonRsp> withdraw(WithdrawReq withdrawReq) {
        return NetWork.getApi()
                .iWithdraw("Bearer " + UserInfoManager.getInstance().getAccessToken(), withdrawReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提现操作
     */
    public static Observable<CommonRsp> withdrawByadmin(WithdrawReq withdrawReq) {
        // Takes the same WithdrawReq as withdraw above; only the API method called differs.
        return NetWork.getApi()
                .iWithdrawByadmin("Bearer " + UserInfoManager.getInstance().getAccessToken(), withdrawReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加银行卡接口
     */
    public static Observable<CommonRsp> addBank(AddBankReq addBankReq) {
        return NetWork.getApi()
                .iaddBank("Bearer " + UserInfoManager.getInstance().getAccessToken(), addBankReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 我的保存接口
     */
    public static Observable<DriverRsp> driverSave(DriverReq driverReq) {
        return NetWork.getApi()
                .idriverSave("Bearer " + UserInfoManager.getInstance().getAccessToken(), driverReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
