/*
 * Screen for adding a bank card or editing an existing one. Started with a card record, it
 * prefills the form and switches the title and button to edit wording; otherwise it prefills the
 * owner name from stored user info. The bank dictionary is fetched into two lists kept in the same
 * order, and both the picker and the OCR name match read them. Scanning runs four steps in
 * sequence: camera, compression, file upload, then an OCR request that fills the card number and
 * bank. Submitting checks the form, fetches the account phone and opens an SMS dialog; only that
 * dialog's finish callback posts the card and then broadcasts a list refresh.
 */
package com.evravik.huoyuanbao.uiNew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.global.UserInfoManager;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.NetBaseReq3;
import com.evravik.huoyuanbao.net.bean.NetUploadFile;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.ui.me.entity.NetCarSort;
import com.evravik.huoyuanbao.ui.wallet.bean.NetBankCard;
import com.evravik.huoyuanbao.ui.wallet.event.RefreshBankCardListEvent;
import com.evravik.huoyuanbao.uiNew.bean.BankCardBean;
import com.evravik.huoyuanbao.uiNew.bean.FindPhoneBean;
import com.evravik.huoyuanbao.uiNew.camera.CameraActivity;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.BaseBean;
import com.evravik.huoyuanbao.util.DialogUtils;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.CommonPickerListener;
import com.lxj.xpopupext.popup.CommonPickerPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 绑定银行卡
 */
public class AddBankCardActivity extends BaseActivity {

    private int tag =0;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_id)
    EditText etBankId;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_verify_phone)
    EditText etVerifyPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.et_bank_code)
    EditText etBankCode;
    /**
     * oss上传的银行卡图片地址
     */
    private String bankCardImageUrl;
    /**
     * Display names, in the same order as bankData, so one picker index addresses both lists.
     */
    List<String> banks = new ArrayList<>();
    /**
     * Bank dictionary entries; getDictValue is the shown name and getDictKey is the code stored in
     * bankDictCode.
     */
    List<NetCarSort.DataDTO> bankData = new ArrayList<>();
    /**
     * Phone returned by onGetPhone; onSendSMS sends the code to it, add requires it, and add
     * submits it as ownerPhone instead of the typed phone.
     */
    private String authPhone;
    /**
     * Set only when the SMS request succeeds; the submit sends the code typed into the dialog, not
     * this value.
     */
    private String authCode;
    /**
     * Key of the chosen bank, sent as bankCode; set from the edited record, a picker selection or
     * an OCR name match.
     */
    private String bankDictCode;
    /**
     * Built on the first picker show and reused for every later show.
     */
    CommonPickerPopup pvOptions;
    /**
     * Record being edited, or null when adding; its id goes into the submit body.
     */
    private NetBankCard.DataDTO mData;

    /**
     * Starts from the application context through ActivityUtils; pass null to add a card or a
     * record to edit it.
     */
    public static void start(NetBankCard.DataDTO data) {
        Intent intent = new Intent(App.sApplication, AddBankCardActivity.class);
        intent.putExtra("data", data);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void BindComponentEvent() {

    }

    @Override
    protected void initData() {
        NetBankCard.DataDTO data = (NetBankCard.DataDTO) getIntent().getSerializableExtra("data");
        mData = data;
        // Edit mode copies every stored field, including the bank key, so an unchanged form passes
        // the bank check.
        if (data != null) {
            etName.setText(data.getOwner());
            etBankId.setText(data.getBankAccount());
            tvBank.setText(data.getBankName());
            bankDictCode = data.getBankCode();
            etBankName.setText(data.getRcvBankName());
            etBankCode.setText(data.getRcvBankCode());
            etPhone.setText(data.getOwnerPhone());
            tvTitle.setText("修改银行卡信息");
            tvAdd.setText("修改");
        } else {
            etName.setText(UserInfoManager.getInstance().get("real_name"));
            tvTitle.setText("添加银行卡信息");
            tvAdd.setText("添加");
        }
        // Preloads the bank list without showing the picker, so an OCR match and the first picker
        // tap can find it already filled.
        onGetBank(false);
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_my_bank_card_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The tv_bank tap shows the picker and first loads the list when needed. The tv_add tap checks
     * fields in a fixed order, stops at the first empty one with a toast, and only then starts the
     * phone and SMS step.
     */
    @OnClick({R.id.iv_back, R.id.iv_scan, R.id.tv_add, R.id.tv_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_scan:
                scanCard();
                break;
            case R.id.tv_bank:
                onGetBank(true);
                break;
            case R.id.tv_add:
                String name = etName.getText().toString();
                String bankAccount = etBankId.getText().toString();
                String rcvBankName = etBankName.getText().toString();
                String tele = etPhone.getText().toString();
                String authTele = etVerifyPhone.getText().toString();
                String smsCode = etVerifyCode.getText().toString();
                String rcvBankCode = etBankCode.getText().toString();
                if (ObjectUtils.isEmpty(rcvBankName)) {
                    ToastUtil.showCenter(mContext, "开户行不能为空");
                    return;
                }
                if (ObjectUtils.isEmpty(bankAccount)) {
                    ToastUtil.showCenter(mContext, "银行卡不能为空");
                    return;
                }
                if (ObjectUtils.isEmpty(name)) {
                    ToastUtil.showCenter(mContext, "姓名不能为空");
                    return;
                }
                if (ObjectUtils.isEmpty(tele)) {
                    ToastUtil.showCenter(mContext, "手机号不能为空");
                    return;
                }
                // A bank key is required unless the label reads 其他银行 (other bank), which may go
                // through with no key.
                if (ObjectUtils.isEmpty(bankDictCode) && !tvBank.getText().toString().equals("其他银行")) {
                    ToastUtil.showCenter(mContext, "请选择银行");
                    return;
                }

                // Only name, card number and branch name are carried forward; the bank label, key
                // and branch code are read again when the dialog finishes.
                onGetPhone(name, bankAccount, rcvBankName);

                break;
            default:
                break;
        }
    }

    /**
     * Opens the camera screen in bank-card mode; request code 200 matches this result in
     * onActivityResult.
     */
    private void scanCard() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("type", "bank_card");
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for request 200, reading the image path from the
        // imgPath extra.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            String imgPath = data.getStringExtra("imgPath");
            List<String> photos = Arrays.asList(imgPath);
            //本地压缩处理图片只能处理本地图片资源
            compression(photos);
        }

    }

    /**
     * Luban writes into the app files directory, skips empty paths and GIF files, and with
     * ignoreBy(500) leaves small images uncompressed. Either outcome goes on to upload.
     */
    private void compression(final List<String> photos) {
        Luban.with(this).load(photos).ignoreBy(500).setTargetDir(getFilesDir().getAbsolutePath()).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                //压缩开始前调用，可以在方法内启动 loading UI
            }

            @Override
            public void onSuccess(File file) {
                //压缩成功后调用，返回压缩后的图片文件
                upload(file.getPath());
            }

            @Override
            public void onError(Throwable e) {
                // Falls back to the uncompressed image, so a compression failure still reaches
                // upload and OCR.
                upload(photos.get(0));
                //压缩过程出现问题时调用
            }
        }).launch();
    }


    /**
     * Uploads the image, keeps the returned link in bankCardImageUrl, then sends that link for
     * OCR. If the data or the link is empty, the chain stops with no message.
     */
    private void upload(String filePath) {
        PostRequest<NetUploadFile> fileRequest = OkGo.<NetUploadFile>post("http://api.example/api/httx-resource/oss/endpoint/put-file")
                .params("file", new File(filePath));
        fileRequest.execute(new DialogJsonCallBack<NetUploadFile>(mContext) {
            @Override
            public void onSuccess(Response<NetUploadFile> response) {
                NetUploadFile.DataDTO data = response.body().getData();
                if (data == null) {
                    return;
                }
                final String link = data.getLink();

                if (ObjectUtils.isEmpty(link)) return;
                bankCardImageUrl = link;
                Log.i(this.getClass().getName(), "onSuccess: 准备调用接口开始OCR识别");
                PostRequest<BaseBean<BankCardBean>> request = OkGo.<BaseBean<BankCardBean>>post("http://api.example/api/httx-tripartite/ocrinfo/bankcard")
                        .params("imgUrl", link);
                request.execute(new JsonCallback<BaseBean<BankCardBean>>() {
                    @Override
                    public void onSuccess(Response<BaseBean<BankCardBean>> response) {
                        BaseBean<BankCardBean> body = response.body();
                        // The card number is always filled. The bank is set only when the
                        // recognised name exactly equals a loaded dictionary value, and the first
                        // match wins; with the list still empty, no bank is set.
                        if (body.isSuccess() && body.getData() != null) {
                            BankCardBean card = body.getData();
                            etBankId.setText(card.getCardNumber());
                            int size = bankData.size();
                            for (int i = 0; i < size; i++) {
                                NetCarSort.DataDTO dataDTO = bankData.get(i);
                                if (dataDTO.getDictValue().equals(card.getBankName())) {
                                    tvBank.setText(dataDTO.getDictValue());
                                    bankDictCode = dataDTO.getDictKey();
                                    return;
                                }
                            }
                        } else {
                            // The OCR request's failure message is shown as a toast, and the form
                            // is left unchanged.
                            ToastUtil.showCenter(mContext, body.getMsg());
                        }
                    }
                });
            }

        });

    }

    /**
     * Final submit, reached only from the SMS dialog. It checks authPhone and the typed code,
     * builds a JSON body and posts it. On success it closes the screen; the refresh event is
     * posted whatever the result, so a listening card list reloads.
     */
    private void add(String name, String bankName, String bankCode, String bankAccount, String rcaBankName, String rcvBankCode, String ownerPhone, String smsCode) {
        if(ObjectUtils.isEmpty(authPhone)) {
            ToastUtil.showCenter(mContext, "验证手机号不能为空");
            return;
        }
        if(ObjectUtils.isEmpty(smsCode)) {
            ToastUtil.showCenter(mContext, "验证码不能为空");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("bankAccount", bankAccount);
            json.put("owner", name);
            json.put("bankName", bankName);
            json.put("bankCode", bankCode);
            json.put("rcvBankName", rcaBankName);
            json.put("rcvBankCode", rcvBankCode);
            json.put("ownerPhone", ownerPhone);
            // id is null for a new card and the record's id when editing.
            json.put("id", mData == null ? null : mData.getId());
            json.put("smsCode", smsCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<NetBaseReq2> request = OkGo.<NetBaseReq2>post("http://api.example/api/httx-driver/mobile/driver/bankcard/submit")
                .upJson(json);
        request.execute(new JsonCallback<NetBaseReq2>() {
            @Override
            public void onSuccess(Response<NetBaseReq2> response) {
                NetBaseReq2 body = response.body();
                if (body.isSuccess()) {
                    ToastUtil.showCenter(mContext, "绑定成功");
                    finish();
                } else {
                    ToastUtil.showCenter(mContext, body.getMsg());
                }
                EventBus.getDefault().post(new RefreshBankCardListEvent());
            }
        });
    }

    /**
     * Fetches the phone used for verification. Only an 11-character value opens the SMS dialog,
     * masked as the first three characters, four stars and the rest, so 12345678901 is shown as
     * 123****8901. A null value or any other length ends with a toast and no dialog.
     */
    private void onGetPhone(String name, String bankCardNum, String rcvBankName) {
        GetRequest<NetBaseReq3<String>> request = OkGo.get("http://api.example/api/httx-driver/mobile/driver/getDriverPhone");
        request.execute(new JsonCallback<NetBaseReq3<String>>() {
            @Override
            public void onSuccess(Response<NetBaseReq3<String>> response) {
                NetBaseReq3<String> body = response.body();
                authPhone = body.getData();
                if (authPhone != null) {
                    int length = authPhone.length();
                    if (length == 11) {
                        // 隐藏中间四位
                        String phone = authPhone.substring(0, 3) + "****" + authPhone.substring(7);
                        DialogUtils.onBankCardSendSMS(AddBankCardActivity.this, phone, new DialogUtils.Action() {
                            @Override
                            public void send() {
                                // The dialog's send action requests the code for authPhone, which
                                // is already set by this point.
                                onSendSMS();
                            }

                            @Override
                            public void finish(Dialog dialog, String content) {
                                // The typed code becomes smsCode; the bank label, key and branch
                                // code are read now, so edits made while the dialog is open are
                                // included.
                                add(name, tvBank.getText().toString(), bankDictCode, bankCardNum, rcvBankName, etBankCode.getText().toString(), authPhone, content);
                            }
                        });
                    } else {
                        ToastUtil.show(AddBankCardActivity.this, "无法获取手机号，请联系管理员处理");
                        return;
                    }
                } else {
                    ToastUtil.show(AddBankCardActivity.this, "无法获取手机号，请联系管理员处理");
                    return;
                }

            }

            @Override
            public void onError(Response<NetBaseReq3<String>> response) {
                super.onError(response);

            }
        });
    }

    /**
     * Requests an SMS code for authPhone and depends on onGetPhone having set it first. The server
     * message is shown whether or not the request succeeded.
     */
    private void onSendSMS() {
        GetRequest<FindPhoneBean> request = OkGo.<FindPhoneBean>get("http://api.example/api/httx-tripartite/sendSms/getAliSms_bankAccount")
                .params("domain", "http://api.example")
                .params("tenantId", "485296")
                .params("phone", authPhone);
        request.execute(new DialogJsonCallBack<FindPhoneBean>() {
            @Override
            public void onSuccess(Response<FindPhoneBean> response) {
                FindPhoneBean body = response.body();
                if (body.isSuccess()) {
                    authCode = body.getData();
                }
                ToastUtil.show(AddBankCardActivity.this, body.getMsg());
            }

            @Override
            public void onError(Response<FindPhoneBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Loads the dictionary only once: while both lists are non-empty and equal in size they are
     * reused, and the picker opens only when isShow is true. Otherwise it fetches, refills both
     * lists in the same order and then honours isShow. A failure leaves both lists unchanged and
     * shows a network-error toast.
     */
    private void onGetBank(boolean isShow) {
        if(bankData.size() != 0 && banks.size() != 0 && bankData.size() == banks.size()) {
            if(isShow) {
                onShowBank();
            }
            return;

        }
        GetRequest<NetCarSort> request = OkGo.<NetCarSort>get("http://api.example/api/httx-system/dict-biz/dictionary")
                .params("code", "bank_code");
        request.execute(new JsonCallback<NetCarSort>() {
            @Override
            public void onSuccess(Response<NetCarSort> response) {
                NetCarSort body = response.body();
                bankData.clear();
                bankData.addAll(body.getData());
                banks.clear();
                for (NetCarSort.DataDTO i : bankData) {
                    banks.add(i.getDictValue());
                }
                if(isShow) {
                    onShowBank();
                }
            }

            @Override
            public void onError(Response<NetCarSort> response) {
                super.onError(response);
                ToastUtil.show(mContext, "网络错误");
            }
        });
    }

    /**
     * The picker is modal: neither an outside tap nor Back dismisses it. A selection sets the
     * label and bankDictCode from the same index.
     */
    private void onShowBank() {
        if(pvOptions == null) {
            pvOptions = new CommonPickerPopup(this)
                    .setPickerData(banks)
                    .setCommonPickerListener(new CommonPickerListener() {
                        @Override
                        public void onItemSelected(int pickIndex, String itemStr) {
                            tvBank.setText(banks.get(pickIndex));
                            bankDictCode = bankData.get(pickIndex).getDictKey();
                        }
                    });
        }
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .autoFocusEditText(false)
                .asCustom(pvOptions)
                .show();

    }

}
