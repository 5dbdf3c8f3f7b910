/*
 * Customer-service screen with two tabs: one lists service phone numbers, hours and address from
 * the tenant info endpoint, the other resets a forgotten password. The reset tab runs a chain of
 * requests: a valid 18-character ID card number looks up the bound phone, then a dialog from
 * DialogUtils lets the user request an SMS code (send) and submit it (finish), which posts the
 * reset. authPhone and authCode are the state shared across these nested callbacks; authPhone must
 * be filled by the lookup before send or finish can pass their checks. The starting tab comes from
 * the boolean "resetPass" intent extra, and the tab labels also switch the visible panel.
 */
package com.evravik.huoyuanbao.ui.service;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.databinding.ActivityLinkServiceV3Binding;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.service.adapter.ServiceCallAdapter;
import com.evravik.huoyuanbao.uiNew.bean.FindPhoneBean;
import com.evravik.huoyuanbao.uiNew.bean.LinkServiceBean;
import com.evravik.huoyuanbao.util.DialogUtils;
import com.evravik.huoyuanbao.util.StringUtil;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinkServiceActivity extends BaseActivity {

    public static void start() {
        ActivityUtils.startActivity(LinkServiceActivity.class);
    }

    private ActivityLinkServiceV3Binding binding;
    private ServiceCallAdapter adapter;
    /**
     * Holds the numbers in the same order as the adapter rows, so a row position indexes the right
     * number for dialing.
     */
    private List<String> phones;
    /**
     * Filled from the SMS request's response data and cleared after a successful password reset.
     */
    private String authCode = "";
    /**
     * Phone number returned by the ID card lookup; send and finish both require it to be 11
     * characters.
     */
    private String authPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLinkServiceV3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Sets the status bar colour to match the header and asks changStatusIconCollor for
        // non-dark icons.
        setTranslucentStatus("#0B3A82");
        changStatusIconCollor(false);
        binding.rvCallList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ServiceCallAdapter(new ArrayList<>());
        // Dials the number at the tapped position from phones; rows only exist after getLinkInfo
        // has set phones.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhoneUtils.dial(phones.get(position));
            }
        });
        binding.rvCallList.setAdapter(adapter);
        // Loads the contact data once per creation; it is not reloaded on resume.
        getLinkInfo();

        // Service tab: shows the contact panel, enlarges and highlights this label, and moves the
        // underline view to it.
        binding.tvServiceCc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llServiceContent.setVisibility(View.VISIBLE);
                binding.llResetPassContent.setVisibility(View.GONE);
                binding.tvServiceCc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                binding.tvForgetPasswordCc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                binding.tvServiceCc.setTextColor(Color.parseColor("#0B3A82"));
                binding.tvForgetPasswordCc.setTextColor(Color.parseColor("#000000"));
                binding.viewTextBg.setVisibility(View.VISIBLE);
                binding.viewTextBg2.setVisibility(View.GONE);
            }
        });
        // Password tab: the mirror of the service tab handler, swapping every size, colour and
        // visibility.
        binding.tvForgetPasswordCc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llServiceContent.setVisibility(View.GONE);
                binding.llResetPassContent.setVisibility(View.VISIBLE);
                binding.tvServiceCc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                binding.tvForgetPasswordCc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                binding.tvServiceCc.setTextColor(Color.parseColor("#000000"));
                binding.tvForgetPasswordCc.setTextColor(Color.parseColor("#0B3A82"));
                binding.viewTextBg.setVisibility(View.GONE);
                binding.viewTextBg2.setVisibility(View.VISIBLE);
            }
        });
        binding.tvResetSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length check runs first; StringUtil.isLegalId is only consulted for
                // 18-character input.
                if (binding.etIdcard.getText().toString().length() != 18 || !StringUtil.isLegalId(binding.etIdcard.getText().toString())) {
                    ToastUtil.show(mContext, "请输入正确的身份证号");
                    return;
                }
                // Step one of the reset: fetch the phone bound to this ID card for the fixed
                // tenant.
                OkGo.<FindPhoneBean>get("http://service.example/api/httx-user/getPhone")
                        .params("domain", "http://service.example")
                        .params("idCard", binding.etIdcard.getText().toString())
                        .params("tenantId", "485296").execute(new DialogJsonCallBack<FindPhoneBean>() {
                    @Override
                    public void onSuccess(Response<FindPhoneBean> response) {
                        FindPhoneBean body = response.body();
                        if (body.isSuccess()) {
                            authPhone = body.getData();
                            // Masks the middle digits for display, e.g. 12345678901 becomes
                            // 123****8901 (first three chars, four stars, everything from index
                            // 7). A number shorter than 7 characters is shown unmasked, which also
                            // avoids substring going out of range.
                            String s = authPhone.length() < 7 ? authPhone : authPhone.substring(0, 3) + "****" + authPhone.substring(7);
                            // The dialog calls send when the user asks for a code and finish with
                            // the typed code; both read authPhone and the ID card field at that
                            // time.
                            DialogUtils.onBankCardSendSMS(mContext, s, new DialogUtils.Action() {
                                @Override
                                public void send() {
                                    // Only an 11-character phone triggers the SMS request;
                                    // otherwise send does nothing and shows no message.
                                    if (authPhone.length() == 11) {
                                        OkGo.<FindPhoneBean>get("http://service.example/api/httx-tripartite/sendSms/getAliSms")
                                                .params("domain", "http://service.example")
                                                .params("idCard", binding.etIdcard.getText().toString())
                                                .params("tenantId", "485296")
                                                .params("phone", authPhone)
                                                .execute(new DialogJsonCallBack<FindPhoneBean>() {

                                                    @Override
                                                    public void onSuccess(Response<FindPhoneBean> response) {
                                                        FindPhoneBean body = response.body();
                                                        // The server's message is toasted whether or not the
                                                        // request succeeded.
                                                        if (body.isSuccess()) {
                                                            authCode = body.getData();
                                                        }
                                                        ToastUtil.show(LinkServiceActivity.this, body.getMsg());
                                                    }

                                                    @Override
                                                    public void onError(Response<FindPhoneBean> response) {
                                                        super.onError(response);
                                                    }
                                                });
                                    }
                                }

                                @Override
                                public void finish(Dialog dialog, String vcode) {
                                    // The reset is posted only with a non-empty code, an
                                    // 11-character phone and a trimmed ID of 18 characters; if any
                                    // check fails, the same wrong-code toast is shown.
                                    if (!vcode.isEmpty() && authPhone.length() == 11 && binding.etIdcard.getText().toString().trim().length() == 18) {
                                        OkGo.<FindPhoneBean>post("http://service.example/api/httx-user/resetPasswordByCode")
                                                .params("smsCode", vcode)
                                                .params("phone", authPhone)
                                                .params("tenantId", "485296")
                                                .params("idCard", binding.etIdcard.getText().toString())
                                                .execute(new JsonCallback<FindPhoneBean>() {
                                                    @Override
                                                    public void onSuccess(Response<FindPhoneBean> response) {
                                                        FindPhoneBean body = response.body();
                                                        if (body.isSuccess()) {
                                                            authCode = "";
                                                            // On success, authCode is cleared and the screen is
                                                            // closed with onBackPressed; the server message is
                                                            // toasted in both outcomes.
                                                            onBackPressed();
                                                        }
                                                        ToastUtil.show(LinkServiceActivity.this, body.getMsg());

                                                    }

                                                    @Override
                                                    public void onError(Response<FindPhoneBean> response) {
                                                        super.onError(response);
                                                    }
                                                });
                                    } else {
                                        ToastUtil.show(LinkServiceActivity.this, "验证码不正确");
                                    }
                                }
                            });
                        } else {
                            // Any lookup failure reported by the server gets this fixed message
                            // instead of the server's own text.
                            ToastUtil.show(LinkServiceActivity.this, "未能查询到手机号，请联系管理员");
                        }
                    }

                    @Override
                    public void onError(Response<FindPhoneBean> response) {
                        super.onError(response);
                    }
                });
            }
        });
        // Chooses the starting tab, applying the same view state as the matching tab click
        // handler.
        if (getIntent().getBooleanExtra("resetPass", false)) {
            binding.llServiceContent.setVisibility(View.GONE);
            binding.llResetPassContent.setVisibility(View.VISIBLE);
            binding.tvServiceCc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            binding.tvForgetPasswordCc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            binding.tvServiceCc.setTextColor(Color.parseColor("#000000"));
            binding.tvForgetPasswordCc.setTextColor(Color.parseColor("#0B3A82"));
            binding.viewTextBg.setVisibility(View.GONE);
            binding.viewTextBg2.setVisibility(View.VISIBLE);
        } else {
            binding.llServiceContent.setVisibility(View.VISIBLE);
            binding.llResetPassContent.setVisibility(View.GONE);
            binding.tvServiceCc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            binding.tvForgetPasswordCc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            binding.tvServiceCc.setTextColor(Color.parseColor("#0B3A82"));
            binding.tvForgetPasswordCc.setTextColor(Color.parseColor("#000000"));
            binding.viewTextBg.setVisibility(View.VISIBLE);
            binding.viewTextBg2.setVisibility(View.GONE);
        }
    }

    private void getLinkInfo() {
        OkGo.<LinkServiceBean>get("http://service.example/api/httx-system/tenant/info")
                .params("domain", "http://service.example")
                .execute(new DialogJsonCallBack<LinkServiceBean>() {
                    @Override
                    public void onSuccess(Response<LinkServiceBean> response) {
                        LinkServiceBean body = response.body();
                        String s = body.getData().getRemark();
                        // ContactNumber is split on commas, e.g. "111,222" gives two rows and two
                        // dialable entries in the same order.
                        phones = Arrays.asList(body.getData().getContactNumber().split(","));
                        adapter.addData(phones);
                        // remark holds "morning|afternoon" service hours
                        if (!StringUtil.isEmpty(s)){
                            // Splits at the first "|", e.g. "8:00-12:00|13:00-18:00" gives morning
                            // "8:00-12:00" and afternoon "13:00-18:00". An empty half keeps the
                            // default label, and if remark is empty both labels stay as laid out.
                            String morning = s.substring(0, s.indexOf("|"));
                            String afternoon = s.substring(s.indexOf("|") +1 , s.length());
                            binding.tvMorning.setText(StringUtil.isEmpty(morning) ? "上午": morning);
                            binding.tvAfternoon.setText(StringUtil.isEmpty(afternoon) ? "下午" : afternoon);
                        }
                        // The address is set whether or not remark was present.
                        binding.tvAddress.setText(body.getData().getAddress());
                    }

                    @Override
                    public void onError(Response<LinkServiceBean> response) {
                        super.onError(response);
                    }
                });
    }
}
