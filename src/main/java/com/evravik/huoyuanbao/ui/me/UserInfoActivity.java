/*
 * Shows and edits a driver's verification profile. On creation it fetches the driver's detail from
 * the server, fills three text fields and loads up to five certificate photos, recording for each
 * photo whether its load succeeded. Tapping a photo either opens a full-screen viewer, whose long
 * press leads to the camera, or goes straight to the camera screen. The tapped view's id is kept
 * in currentView so that the later camera result, Luban compression and file upload all update
 * that same slot with the returned link. Submitting checks every field and link, posts them as
 * JSON, and on success stores the name and ID number in UserInfoManager and closes.
 */
package com.evravik.huoyuanbao.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.global.UserInfoManager;
import com.evravik.huoyuanbao.model.DriverReq;
import com.evravik.huoyuanbao.model.UserRsp;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.bean.NetUploadFile;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.uiNew.camera.CameraActivity;
import com.evravik.huoyuanbao.util.DataUtil;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Single screen that owns the whole fetch, photo-replace and submit cycle; all network callbacks
 * write back into the fields below, so they must run on this instance while it is alive.
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_first)
    RelativeLayout rlFirst;
    @BindView(R.id.tv_first_info)
    TextView tvFirstInfo;
    @BindView(R.id.my_name)
    EditText myName;
    @BindView(R.id.my_personid)
    EditText myPersonid;
    @BindView(R.id.my_employmentid)
    EditText myEmploymentid;
    @BindView(R.id.my_img_person_z)
    ImageView myImgPersonZ;
    @BindView(R.id.my_img_person_f)
    ImageView myImgPersonF;
    @BindView(R.id.my_img_drive_z)
    ImageView myImgDriveZ;
    @BindView(R.id.my_img_drive_f)
    ImageView myImgDriveF;
    @BindView(R.id.my_img_employment)
    ImageView myImgEmployment;
    @BindView(R.id.my_submiut)
    TextView mySubmiut;
    /**
     * Remote links for the five photo slots. They are set from the detail response and replaced by
     * upload links, and they are exactly what submit checks and sends.
     */
    private String imgPersonZ;

    private String imgPersonF;
    private String imgDriverZ;
    private String imgDriverF;
    private String imgEmployment;
    /**
     * Per-slot load flags written only by Glide listeners. They stay false when a slot's link is
     * empty because no load is started, and changeImg uses them to choose between the viewer and
     * the camera.
     */
    private boolean imgPersonZLoadSuccess;
    private boolean imgPersonFLoadSuccess;
    private boolean imgDriverZLoadSuccess;
    private boolean imgDriverFLoadSuccess;
    private boolean imgEmploymentLoadSuccess;
    /**
     * Detail payload from the server. It is null until the fetch returns, or if the server sends
     * no data, and submit then sends a null id and tenant id.
     */
    private UserRsp.DataDTO mData;
    /**
     * Starts at "0", which matches neither blocking status ("1" or "3"), so submit is allowed
     * before the detail arrives or when it carries no data.
     */
    private String examineStatus = "0";

    /**
     * Launches this screen through ActivityUtils with no extras; everything it shows comes from
     * getUserInfo.
     */
    public static void start() {
        ActivityUtils.startActivity(UserInfoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        // Binding must happen before getUserInfo and the listener below, because both touch
        // @BindView fields that are null until bound.
        ButterKnife.bind(this);
        getUserInfo();
        // The close icon only hides the remark banner; it does not change examineStatus or any
        // field.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlFirst.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the driver detail with a GET request. Only onSuccess is overridden here, so the form
     * is filled solely from a successful, parsed response.
     */
    private void getUserInfo() {
        OkGo.<UserRsp>get("http://api.example/api/httx-driver/mobile/driver/detail").execute(new JsonCallback<UserRsp>() {
            @Override
            public void onSuccess(Response<UserRsp> response) {
                UserRsp rsp = response.body();
                mData = rsp.getData();
                // With no data the method stops here: fields stay blank, every link stays null and
                // examineStatus keeps "0", so the user can fill everything in and submit.
                if (mData == null) return;
                // Status "1" relabels the submit button as under review, "3" relabels it as
                // approved, and "2" reveals the banner with the server's remark; any other value
                // leaves the button text unchanged.
                examineStatus = rsp.getData().getExamineStatus();
                if (examineStatus.equals("1")) {
                    mySubmiut.setText("审核中");
                }
                if (examineStatus.equals("3")) {
                    mySubmiut.setText("审核通过");
                }
                if (examineStatus.equals("2")) {
                    rlFirst.setVisibility(View.VISIBLE);
                    tvFirstInfo.setText(rsp.getData().getRemark());
                }
                // Text fields are filled in every case that passed the null check, whatever the
                // status.
                myName.setText(mData.getDriverName());
                myPersonid.setText(mData.getIdcard());
                myEmploymentid.setText(mData.getQualificationCertificate());

                // Each slot follows the same pattern: keep the link, and start a load only when it
                // is non-empty. A slot with no link keeps a false flag, so tapping it goes
                // straight to the camera.
                imgPersonZ = mData.getIdcardFront();
                if (ObjectUtils.isNotEmpty(imgPersonZ)) {
                    // Glide is given the application context, so the request is scoped to the
                    // application rather than this activity's lifecycle.
                    Glide.with(App.sApplication).load(imgPersonZ).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imgPersonZLoadSuccess = false;
                            // Returning false lets Glide go on with its normal handling of the
                            // target after the flag is set.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imgPersonZLoadSuccess = true;
                            // Returning false lets Glide still place the drawable into the view;
                            // the listener only records success.
                            return false;
                        }
                    }).into(myImgPersonZ);
                }

                imgPersonF = mData.getIdcardReverse();
                if (ObjectUtils.isNotEmpty(imgPersonF)) {
                    Glide.with(App.sApplication).load(imgPersonF).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imgPersonFLoadSuccess = false;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imgPersonFLoadSuccess = true;
                            return false;
                        }
                    }).into(myImgPersonF);
                }

                imgDriverZ = mData.getDrivingLicenseFront();
                if (ObjectUtils.isNotEmpty(imgDriverZ)) {
                    Glide.with(App.sApplication).load(imgDriverZ).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imgDriverZLoadSuccess = false;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imgDriverZLoadSuccess = true;
                            return false;
                        }
                    }).into(myImgDriveZ);
                }

                imgDriverF = mData.getDrivingLicenseReverse();
                if (ObjectUtils.isNotEmpty(imgDriverF)) {
                    Glide.with(App.sApplication).load(imgDriverF).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imgDriverFLoadSuccess = false;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imgDriverFLoadSuccess = true;
                            return false;
                        }
                    }).into(myImgDriveF);
                }

                imgEmployment = mData.getQualificationCertificateFront();
                if (ObjectUtils.isNotEmpty(imgEmployment)) {
                    Glide.with(App.sApplication).load(imgEmployment).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imgEmploymentLoadSuccess = false;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imgEmploymentLoadSuccess = true;
                            return false;
                        }
                    }).into(myImgEmployment);
                }
            }
        });
    }


    /**
     * ButterKnife routes clicks on the back button, the five photo views and the submit button
     * here. For a photo, currentView is set first because selectImg and upload both read it later.
     */
    @OnClick({R.id.activity_my_back, R.id.my_img_person_z, R.id.my_img_person_f, R.id.my_img_drive_z, R.id.my_img_drive_f, R.id.my_img_employment, R.id.my_submiut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_my_back:
                finish();
                break;
            case R.id.my_img_person_z:
                currentView = R.id.my_img_person_z;
                // The flag is passed by value, so changeImg sees the load state as it was at the
                // moment of the tap.
                changeImg(myImgPersonZ, imgPersonZ, imgPersonZLoadSuccess);
                break;
            case R.id.my_img_person_f:
                currentView = R.id.my_img_person_f;
                changeImg(myImgPersonF, imgPersonF, imgPersonFLoadSuccess);
                break;
            case R.id.my_img_drive_z:
                currentView = R.id.my_img_drive_z;
                changeImg(myImgDriveZ, imgDriverZ, imgDriverZLoadSuccess);
                break;
            case R.id.my_img_drive_f:
                currentView = R.id.my_img_drive_f;
                changeImg(myImgDriveF, imgDriverF, imgDriverFLoadSuccess);
                break;
            case R.id.my_img_employment:
                currentView = R.id.my_img_employment;
                changeImg(myImgEmployment, imgEmployment, imgEmploymentLoadSuccess);
                break;
            // Checks run in a fixed order and the first failing one shows a toast and returns. For
            // example, with status "1" the under-review toast appears and nothing is sent, even if
            // every field is filled.
            case R.id.my_submiut:
                if (examineStatus.equals("1")) {
                    ToastUtil.showCenter(this, "审核中,请稍后");
                    return;
                }
                if (examineStatus.equals("3")) {
                    ToastUtil.showCenter(this, "已审核通过");
                    return;
                }
                // Text values are trimmed first, so input made only of spaces counts as empty.
                if (!DataUtil.checkNotNull(myName.getText().toString().trim())) {
                    ToastUtil.showCenter(this, "请输入姓名！");
                    return;
                }
                if (!DataUtil.checkNotNull(myPersonid.getText().toString().trim())) {
                    ToastUtil.showCenter(this, "请输入证件号码！");
                    return;
                }
                if (!DataUtil.checkNotNull(myEmploymentid.getText().toString().trim())) {
                    ToastUtil.showCenter(this, "请输入从业资格证号！");
                    return;
                }
                // Photo checks look only at the stored links, not the load flags, so a slot whose
                // link failed to display still passes.
                if (!DataUtil.checkNotNull(imgPersonZ)) {
                    ToastUtil.showCenter(this, "上传身份证正面照！");
                    return;
                }
                if (!DataUtil.checkNotNull(imgPersonF)) {
                    ToastUtil.showCenter(this, "上传身份证反面照！");
                    return;
                }
                if (!DataUtil.checkNotNull(imgDriverZ)) {
                    ToastUtil.showCenter(this, "上传驾驶本正本！");
                    return;
                }
                if (!DataUtil.checkNotNull(imgDriverF)) {
                    ToastUtil.showCenter(this, "上传驾驶本副本！");
                    return;
                }
                if (!DataUtil.checkNotNull(imgEmployment)) {
                    ToastUtil.showCenter(this, "上传从业资格证！");
                    return;
                }

                // The request is built from the trimmed inputs and the current links; id and
                // tenant id come from the fetched detail, or are null if there was none.
                DriverReq req = new DriverReq();
                req.setId(mData == null ? null : mData.getId());
                req.setDriverName(myName.getText().toString().trim());
                req.setIdcard(myPersonid.getText().toString().trim());
                req.setTenantId(mData == null ? null : mData.getTenantId());
                req.setQualificationCertificate(myEmploymentid.getText().toString().trim());
                req.setIdcardFront(imgPersonZ);
                req.setIdcardReverse(imgPersonF);
                req.setDrivingLicenseFront(imgDriverZ);
                req.setDrivingLicenseReverse(imgDriverF);
                req.setQualificationCertificateFront(imgEmployment);
                // The request object is serialized with Gson and sent as a JSON body.
                OkGo.<NetBaseReq2>post("http://api.example/api/httx-driver/mobile/driver/update")
                        .upJson(GsonUtils.toJson(req))
                        .execute(new JsonCallback<NetBaseReq2>() {
                            @Override
                            public void onSuccess(Response<NetBaseReq2> response) {
                                NetBaseReq2 baseRsp = response.body();
                                String msg = baseRsp.getMsg();
                                // The server's message is always shown first. On failure a second,
                                // generic failure toast follows it.
                                ToastUtil.showCenter(UserInfoActivity.this, msg);
                                if (baseRsp.isSuccess()) {
                                    // After a successful save, the saved name and ID number are
                                    // written into UserInfoManager, taken from the request that
                                    // was sent.
                                    UserInfoManager.getInstance().put("real_name", req.getDriverName());
                                    UserInfoManager.getInstance().put("idcard", req.getIdcard());
                                    finish();
                                } else {
                                    ToastUtil.showCenter(UserInfoActivity.this, "修改失败");
                                }
                            }

                            @Override
                            public void onError(Response<NetBaseReq2> response) {
                                super.onError(response);
                                ToastUtil.showCenter(UserInfoActivity.this, "修改失败");
                            }
                        });
                break;
        }
    }

    /**
     * Decides what a photo tap does. A slot that has a link and a successful load opens the
     * viewer; any other slot opens the camera directly.
     */
    private void changeImg(ImageView iv, String imgUrl, boolean loadSuccess) {
        //如果有图片并且加载成功就查看图片
        if (!TextUtils.isEmpty(imgUrl) && loadSuccess) {
            // The hint tells the user that a long press on the image takes a new photo or replaces
            // it.
            ToastUtil.showBottom(this, "长按图片拍照或更换图片");
            // Opens a full-screen viewer anchored on the tapped view, with black backgrounds and
            // Glide as the loader. A long press starts the camera for currentView and then
            // dismisses the viewer. The popup is kept in basePopupView.
            basePopupView = new XPopup.Builder(getContext())
                    .asImageViewer(iv, imgUrl, false, Color.parseColor("#000000"), 0, 0, false, Color.parseColor("#000000"), new SmartGlideImageLoader(), new OnImageViewerLongPressListener() {
                        @Override
                        public void onLongPressed(BasePopupView popupView, int position) {
                            selectImg();
                            popupView.dismiss();
                        }
                    }).show();
        } else {
            // Reached when the link is empty or the last load failed, for example right after a
            // failed network load.
            selectImg();
        }
    }

    /**
     * Id of the photo view last tapped. It is 0 until the first tap and is shared by selectImg,
     * the popup paths and upload.
     */
    private int currentView;


    /**
     * Starts the camera screen with a "type" extra chosen from currentView. If currentView matches
     * no slot, for example 0, no type is added. Request code 200 is the one onActivityResult
     * accepts.
     */
    private void selectImg() {
        Intent intent = new Intent(this, CameraActivity.class);
        switch (currentView) {
            case R.id.my_img_person_z:
                intent.putExtra("type", "id_back");
                break;
            case R.id.my_img_person_f:
                intent.putExtra("type", "id_front");
                break;
            case R.id.my_img_drive_z:
                intent.putExtra("type", "driver_main");
                break;
            case R.id.my_img_drive_f:
                intent.putExtra("type", "driver_sub");
                break;
            case R.id.my_img_employment:
                intent.putExtra("type", "industry_cert");
                break;
        }
        startActivityForResult(intent, 200);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than a successful result for request 200 is ignored, so a cancelled
        // capture leaves the slot unchanged.
        if (requestCode != 200 || resultCode != RESULT_OK)
            return;
        // The camera screen returns the captured file path in "imgPath", which is wrapped as a
        // one-element list for Luban.
        String imgPath = data.getStringExtra("imgPath");
        compression(Arrays.asList(imgPath));
    }


    /**
     * 压缩图片
     *
     * @param photos 图片集合
     */
    private void compression(List<String> photos) {
        // Compresses the captured photo, then uploads it. Files at or below 500 KB are not
        // compressed, output goes to the app's internal files directory, and a compression error
        // falls back to uploading the original path.
        Luban.with(this)
                .load(photos)                                   // 传人要压缩的图片列表
                .ignoreBy(500)                                  // 忽略不压缩图片的大小
                .setTargetDir(getFilesDir().getAbsolutePath())  // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {            //设置不进行压缩的过滤条件
                    @Override
                    public boolean apply(String path) {
                        // Returning true means compress. Empty paths and GIFs are skipped; for
                        // example "A.GIF" is lowercased, ends with ".gif", and so is left as is.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file's path is passed on, so upload displays the
                        // compressed copy.
                        upload(file.getPath());      // 上传图片
                    }

                    @Override
                    public void onError(Throwable e) {
                        // photos holds a single path, so index 0 is the original capture.
                        upload(photos.get(0));           // 上传图片
                    }
                }).launch();
    }


    /**
     * Uploads one local file as the multipart part "file" through DialogJsonCallBack. If the
     * response has no data or an empty link, it returns quietly and the slot keeps its old link
     * and picture.
     */
    private void upload(String imgPath) {
        OkGo.<NetUploadFile>post("http://api.example/api/httx-resource/oss/endpoint/put-file")        //文件上传接口
                .params("file", new File(imgPath))
                .execute(new DialogJsonCallBack<NetUploadFile>(getContext()) {

                    @Override
                    public void onSuccess(Response<NetUploadFile> response) {
                        NetUploadFile datas = response.body();
                        NetUploadFile.DataDTO data = datas.getData();
                        if (data == null) return;
                        String link = data.getLink();
                        if (ObjectUtils.isEmpty(link)) return;
                        // The slot is chosen from currentView at the moment the response arrives,
                        // not when the upload started.
                        switch (currentView) {
                            case R.id.my_img_person_z: {
                                // The stored link is what submit sends. The view is filled from
                                // the local imgPath, so showing it needs no second download, and
                                // the flag reflects that local load.
                                imgPersonZ = link;
                                Glide.with(App.sApplication).load(imgPath).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        imgPersonZLoadSuccess = false;
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        imgPersonZLoadSuccess = true;
                                        return false;
                                    }
                                }).into(myImgPersonZ);
                            }
                            break;
                            case R.id.my_img_person_f: {
                                // Same as above for the second ID photo slot: the link is stored
                                // for submit and the local file is displayed.
                                imgPersonF = link;
                                Glide.with(App.sApplication).load(imgPath).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        imgPersonFLoadSuccess = false;
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        imgPersonFLoadSuccess = true;
                                        return false;
                                    }
                                }).into(myImgPersonF);
                            }
                            break;
                            case R.id.my_img_drive_z: {
                                // Same pattern for the first driving-licence slot.
                                imgDriverZ = link;
                                Glide.with(App.sApplication).load(imgPath).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        imgDriverZLoadSuccess = false;
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        imgDriverZLoadSuccess = true;
                                        return false;
                                    }
                                }).into(myImgDriveZ);
                            }
                            break;
                            case R.id.my_img_drive_f: {
                                // Same pattern for the second driving-licence slot.
                                imgDriverF = link;
                                Glide.with(App.sApplication).load(imgPath).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        imgDriverFLoadSuccess = false;
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        imgDriverFLoadSuccess = true;
                                        return false;
                                    }
                                }).into(myImgDriveF);
                            }
                            break;
                            case R.id.my_img_employment: {
                                // Same pattern for the qualification certificate slot.
                                imgEmployment = link;
                                Glide.with(App.sApplication).load(imgPath).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        imgEmploymentLoadSuccess = false;
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        imgEmploymentLoadSuccess = true;
                                        return false;
                                    }
                                }).into(myImgEmployment);
                            }
                            break;
                        }
                    }
                });
    }

    /**
     * Last image viewer opened by changeImg; it is null until a viewer has been shown.
     */
    BasePopupView basePopupView;

    /**
     * Click handler that opens the camera for currentView and then dismisses basePopupView. It
     * needs a viewer to have been shown first, otherwise basePopupView is null.
     */
    private class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            selectImg();
            basePopupView.dismiss();
        }
    }
}
