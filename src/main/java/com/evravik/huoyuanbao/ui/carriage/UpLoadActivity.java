/*
 * Records the loading or unloading step of one transport: it opens with a mode and a transport id,
 * fetches that transport's detail to prefill time, quantity, unit and existing proof photos, and
 * lets the user add photos (picked, compressed, uploaded, shown as thumbnails) or remove them by
 * long-pressing in the viewer. The thumbnails in the flexbox grid are the shared state: each
 * carries its ImageInfo as a view tag, and submit rebuilds the photo list from those tags. Submit
 * checks quantity, photos, id and location, posts the matching request, and on success broadcasts
 * events and closes.
 */
package com.evravik.huoyuanbao.ui.carriage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.common.LocationHelper;
import com.evravik.huoyuanbao.event.ChangeItemEvent;
import com.evravik.huoyuanbao.event.DownloadGoodsEvent;
import com.evravik.huoyuanbao.event.UploadGoodsEvent;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.bean.NetUploadFile;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.ui.carriage.bean.NetTransportDetail;
import com.evravik.huoyuanbao.util.DataUtil;
import com.evravik.huoyuanbao.util.PicSelectUtils;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UpLoadActivity extends BaseActivity {

    @BindView(R.id.upload_time_title)
    TextView uploadTimeTitle;
    @BindView(R.id.upload_time)
    TextView uploadTime;
    @BindView(R.id.upload_num_title)
    TextView uploadNumTitle;
    @BindView(R.id.upload_num)
    EditText uploadNum;
    @BindView(R.id.upload_unit)
    EditText uploadUnit;
    @BindView(R.id.upload_title)
    TextView uploadTitle;
    @BindView(R.id.flex_box_layout)
    FlexboxLayout mFlexboxLayout;
    @BindView(R.id.upload_photo_title)
    TextView uploadPhotoTitle;
    /**
     * Viewer opened by the latest thumbnail click; MyOnClickListener dismisses whatever this
     * holds, so it must be set before that listener runs.
     */
    BasePopupView basePopupView;
    /**
     * Screen mode from the launch intent: "uninstall" selects the unloading labels and prefill,
     * and at submit only "install" sends a loading request while any other value sends an
     * unloading one.
     */
    private String type = "";
    /**
     * Transport id sent with the detail query and with both submit requests; submit refuses to
     * proceed while it is empty.
     */
    private String mID = "";

    /**
     * Launches the screen from the application context, so it can be called without an Activity at
     * hand; both extras are read back in onCreate.
     */
    public static void start(String type, String id) {
        Intent starter = new Intent(App.sApplication, UpLoadActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("type", type);
        ActivityUtils.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        ButterKnife.bind(this);
        // Shows the current time at once so the field is never blank; getData later replaces it
        // with the server's recorded time when there is one.
        uploadTime.setText(DataUtil.getTimeNow());
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        mID = intent.getStringExtra("id");
        if ("uninstall".equals(type)) {
            uploadTitle.setText("卸货");
            uploadTimeTitle.setText("卸货时间");
            uploadNumTitle.setText("卸货量");
            uploadPhotoTitle.setText("上传卸货凭证");
        } else {
            uploadTitle.setText("装货");
            uploadTimeTitle.setText("装货时间");
            uploadNumTitle.setText("装货量");
            uploadPhotoTitle.setText("上传装货凭证");
        }
        // The detail request needs type and mID, so it must run after they are read from the
        // intent above.
        getData();
    }

    /**
     * Fetches the transport detail and prefills the form for the current mode: unit label, time,
     * quantity and any proof photos already stored on the server.
     */
    private void getData() {
        OkGo.<NetTransportDetail>get("http://api.freight.example/api/app-driver/mobile/driver/transport/detail")
                .params("id", mID)
                .execute(new JsonCallback<NetTransportDetail>() {
                    @Override
                    public void onSuccess(Response<NetTransportDetail> response) {
                        NetTransportDetail.DataDTO data = response.body().getData();
                        // A response without data leaves the form as onCreate set it.
                        if (data == null) {
                            return;
                        }
                        // The order's unit code picks the label: "1" shows the ton label, any
                        // other value, including null, shows the per-vehicle label.
                        if (StringUtils.equals("1", data.getOrder().getProductUnit())) {
                            uploadUnit.setText("吨");
                        } else {
                            uploadUnit.setText("车");
                        }
                        if ("uninstall".equals(type)) {
                            String receiptDateTime = data.getGoodsReceiptDateTime();
                            // With no recorded receipt time the field falls back to the current
                            // time, so the submit always carries a date string.
                            if (ObjectUtils.isEmpty(receiptDateTime)) {
                                receiptDateTime = TimeUtils.date2String(new Date());
                            }
                            uploadTime.setText(receiptDateTime);
                            uploadNum.setText(data.getGoodsReceipt());
                            List<NetTransportDetail.DataDTO.ImageInfo> receiptAttach = data.getReceiptAttach();
                            if (ObjectUtils.isNotEmpty(receiptAttach)) {
                                for (NetTransportDetail.DataDTO.ImageInfo imageInfo : receiptAttach) {
                                    // Server-side photos go through the same path as fresh
                                    // uploads, so they are tagged and will be resubmitted unless
                                    // the user removes them.
                                    addImageView(imageInfo);
                                }
                            }
                        } else {
                            List<NetTransportDetail.DataDTO.ImageInfo> despatchAttach = data.getDespatchAttach();
                            String despatchDateTime = data.getDespatchActualDateTime();
                            if (ObjectUtils.isEmpty(despatchDateTime)) {
                                despatchDateTime = TimeUtils.date2String(new Date());
                            }
                            uploadTime.setText(despatchDateTime);
                            uploadNum.setText(data.getDespatchActual());
                            if (ObjectUtils.isNotEmpty(despatchAttach)) {
                                for (NetTransportDetail.DataDTO.ImageInfo imageInfo : despatchAttach) {
                                    addImageView(imageInfo);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Adds one 85 dp square thumbnail for an image, tags it with its ImageInfo and loads the
     * picture from its link; the tag is what submit collects, so every proof photo must enter the
     * grid through here.
     */
    private ImageView addImageView(NetTransportDetail.DataDTO.ImageInfo imageInfo) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Inserting at childCount - 1 keeps the grid's last existing child at the end, so new
        // thumbnails appear before it; with two children already present the new view goes in at
        // index 1.
        mFlexboxLayout.addView(imageView, mFlexboxLayout.getChildCount() - 1);
        FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) imageView.getLayoutParams();
        // Sizes are converted from dp so they scale with density; on a 2.0 density screen the
        // thumbnail is 170 px with 24 px left and 20 px top margins.
        layoutParams.leftMargin = ConvertUtils.dp2px(12);
        layoutParams.topMargin = ConvertUtils.dp2px(10);
        layoutParams.width = ConvertUtils.dp2px(85);
        layoutParams.height = ConvertUtils.dp2px(85);
        imageView.setLayoutParams(layoutParams);
        // The tag key is the layout's own id; views without this tag are skipped at submit, which
        // is how non-photo children stay out of the request.
        imageView.setTag(R.id.flex_box_layout, imageInfo);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showBottom(UpLoadActivity.this, "长按删除图片");
                basePopupView = new XPopup.Builder(getContext())
                        .asImageViewer(imageView, imageInfo.getLink(), false, Color.parseColor("#000000"), 0, 0, false,
                                Color.parseColor("#000000"),
                                new SmartGlideImageLoader(), new OnImageViewerLongPressListener() {
                                    @Override
                                    public void onLongPressed(BasePopupView popupView, int position) {
                                        // Removing the view also removes its tag, so the deleted
                                        // photo is no longer collected at submit.
                                        mFlexboxLayout.removeView(imageView);
                                        popupView.dismiss();
                                    }
                                })
                        .show();
            }
        });
        // Loads through the application context, and the logo is shown both while loading and when
        // the link fails.
        Glide.with(App.sApplication)
                .load(imageInfo.getLink())
                .error(R.mipmap.ic_new_logo)
                .placeholder(R.mipmap.ic_new_logo)
                .into(imageView);
        return imageView;
    }

    /**
     * Single handler for four buttons, dispatched on the clicked view's id.
     */
    @OnClick({R.id.iv_select_unit, R.id.upload_submiut, R.id.upload_img, R.id.iv_delete_weight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_unit:
                KeyboardUtils.hideSoftInput(getActivity());
                break;
            case R.id.upload_img:
                // Opens the picker for one image with camera capture; the captured file is exposed
                // through the app's fileprovider authority built from the package name.
                PicSelectUtils.start(new PicSelectUtils.CallBack() {
                    @Override
                    public void before(Matisse matisse, int requestCode) {
                        matisse
                                .choose(MimeType.ofImage())
                                .countable(false)
                                .maxSelectable(1)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(false, AppUtils.getAppPackageName() + ".fileprovider"))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.5f)
                                .imageEngine(new GlideEngine())
                                .forResult(requestCode);
                    }

                    @Override
                    public void onSuccess(List<String> photos) {
                        // Cancelling the picker gives an empty list, which ends here without
                        // compressing or uploading.
                        if (ObjectUtils.isEmpty(photos)) {
                            return;
                        }
                        compression(photos);
                    }
                });

                break;
            case R.id.upload_submiut:
                // Validation runs in order: quantity, then photos, then id, then location, each
                // failing step showing its message (except location) and returning before any
                // request is sent.
                String date = uploadTime.getText().toString();
                String dunNum = uploadNum.getText().toString().trim();
                // The regex must match the whole text, so "12", "12.", ".5" and "12.5" pass while
                // "-3", "1e3" and "1,5" fail; parseDouble runs only after a match thanks to
                // short-circuiting, and values above 100 are rejected, so "100" passes and
                // "100.01" does not.
                if (ObjectUtils.isEmpty(dunNum) || !dunNum.matches("\\d+(\\.\\d*)?|\\.\\d+") || Double.parseDouble(dunNum) > 100) {
                    if ("install".equals(type)) {
                        ToastUtil.showCenter(this, "请输入正确的装货量");
                    } else {
                        ToastUtil.showCenter(this, "请输入正确的卸货量");
                    }

                    return;
                }

                // Rebuilds the photo list from the grid rather than keeping a separate list, so
                // adds and long-press removals are reflected automatically.
                int childCount = mFlexboxLayout.getChildCount();
                List<NetTransportDetail.DataDTO.ImageInfo> imageList = new ArrayList<>();
                for (int i = 0; i < childCount; i++) {
                    View childAt = mFlexboxLayout.getChildAt(i);
                    Object tag = childAt.getTag(R.id.flex_box_layout);
                    if (tag != null) {
                        imageList.add((NetTransportDetail.DataDTO.ImageInfo) tag);
                    }
                }
                if (ObjectUtils.isEmpty(imageList)) {
                    ToastUtil.showCenter(this, "请上传凭证");
                    return;
                }

                if (ObjectUtils.isEmpty(mID)) {
                    ToastUtil.toast(this, "订单号异常");
                    return;
                }
                // When location is not ready the submit stops here with no request and no toast
                // from this method.
                if (!LocationHelper.isReady(mContext)) {
                    return;
                }
                // A null location leaves both coordinates at 0, so the request is still sent with
                // 0,0.
                AMapLocation location = LocationHelper.getLocation();
                double sendLongitude = 0;
                if (location != null) {
                    sendLongitude = location.getLongitude();
                }
                double sendLatitude = 0;
                if (location != null) {
                    sendLatitude = location.getLatitude();
                }
                // Field names of the request classes become the JSON keys, so the loading and
                // unloading payloads differ only by which class is filled.
                if ("install".equals(type)) {
                    DespatchReq despatchReq = new DespatchReq();
                    despatchReq.id = mID;
                    despatchReq.despatchActual = dunNum;
                    despatchReq.despatchActualDateTime = date;
                    despatchReq.despatchAttach = imageList;
                    despatchReq.sendLongitude = sendLongitude;
                    despatchReq.sendLatitude = sendLatitude;

                    OkGo.<NetBaseReq2>post("http://api.freight.example/api/app-driver/mobile/driver/transport/loading")
                            .upJson(GsonUtils.toJson(despatchReq))
                            .execute(new DialogJsonCallBack<NetBaseReq2>() {
                                @Override
                                public void onSuccess(Response<NetBaseReq2> response) {
                                    NetBaseReq2 netBaseReq = response.body();
                                    ToastUtil.showCenter(UpLoadActivity.this, netBaseReq.getMsg());
                                    // On failure the server message is still shown and the screen
                                    // stays open for another try; on success the events are posted
                                    // before finish so other screens can refresh.
                                    if (netBaseReq.isSuccess()) {
                                        EventBus.getDefault().post(new UploadGoodsEvent(2));
                                        EventBus.getDefault().post(new ChangeItemEvent(1));
                                        UpLoadActivity.this.finish();
                                    }
                                }
                            });
                } else {
                    ReceiptReq receiptReq = new ReceiptReq();
                    receiptReq.id = mID;
                    receiptReq.goodsReceipt = dunNum;
                    receiptReq.goodsReceiptDateTime = date;
                    receiptReq.receiptAttach = imageList;
                    receiptReq.receiveLongitude = sendLongitude;
                    receiptReq.receiveLatitude = sendLatitude;

                    OkGo.<NetBaseReq2>post("http://api.freight.example/api/app-driver/mobile/driver/transport/unloading")
                            .upJson(GsonUtils.toJson(receiptReq))
                            .execute(new DialogJsonCallBack<NetBaseReq2>() {
                                @Override
                                public void onSuccess(Response<NetBaseReq2> response) {
                                    NetBaseReq2 netBaseReq = response.body();
                                    ToastUtil.showCenter(UpLoadActivity.this, netBaseReq.getMsg());
                                    if (netBaseReq.isSuccess()) {
                                        EventBus.getDefault().post(new DownloadGoodsEvent(3));
                                        EventBus.getDefault().post(new ChangeItemEvent(2));
                                        UpLoadActivity.this.finish();
                                    }
                                }
                            });
                }

                break;
            case R.id.iv_delete_weight:
                // Clears only the quantity text; photos and time stay as they are.
                uploadNum.setText("");
                break;
        }
    }

    @OnClick(R.id.activity_photos_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Compresses the picked photos into the app's private files directory before upload, then
     * uploads each result; GIFs and empty paths are filtered out of compression.
     */
    private void compression(final List<String> photos) {
        Luban.with(this)
                .load(photos)
                .ignoreBy(500)
                .setTargetDir(getFilesDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Called once per output file, so each picked photo leads to its own
                        // upload and thumbnail.
                        upload(file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails the original first path is uploaded instead, which
                        // covers the single photo the picker allows.
                        upload(photos.get(0));
                    }
                }).launch();
    }

    /**
     * Posts the file as a multipart field and, when the server returns a non-empty link, turns the
     * result into an ImageInfo and adds its thumbnail; any other reply adds nothing.
     */
    private void upload(String path) {
        OkGo.<NetUploadFile>post("http://api.freight.example/api/app-resource/oss/endpoint/put-file")
                .params("file", new File(path))
                .execute(new DialogJsonCallBack<NetUploadFile>(getContext()) {

                    @Override
                    public void onSuccess(Response<NetUploadFile> response) {
                        NetUploadFile.DataDTO data = response.body().getData();
                        if (data == null) {
                            return;
                        }
                        if (ObjectUtils.isEmpty(data.getLink())) {
                            return;
                        }

                        // The copied fields are the ones sent back in the attachment list at
                        // submit.
                        NetTransportDetail.DataDTO.ImageInfo imageInfo = new NetTransportDetail.DataDTO.ImageInfo();
                        imageInfo.setLink(data.getLink());
                        imageInfo.setAttachId(data.getAttachId());
                        imageInfo.setDomain(data.getDomain());
                        imageInfo.setName(data.getName());
                        imageInfo.setOriginalName(data.getOriginalName());

                        addImageView(imageInfo);
                    }
                });
    }

    /**
     * Click handler that removes its image from the grid and dismisses the viewer held in
     * basePopupView.
     */
    private class MyOnClickListener implements View.OnClickListener  {
        ImageView image;

        public MyOnClickListener(ImageView imageView) {
            this.image = imageView;
        }

        public void onClick(View v) {
            mFlexboxLayout.removeView(image);
            basePopupView.dismiss();
        }
    }

    //提交装货数据
    public static class DespatchReq {
        /**
         * Gson reads these fields reflectively, so their names are the keys of the loading request
         * body.
         */
        private String id;
        private String despatchActual;
        private String despatchActualDateTime;
        private List<NetTransportDetail.DataDTO.ImageInfo> despatchAttach;
        /**
         * Coordinates stay 0 when no location fix was available at submit.
         */
        double sendLongitude = 0;
        double sendLatitude = 0;
    }


    //提交卸货数据
    public static class ReceiptReq {
        /**
         * Same serialization rule as DespatchReq, producing the unloading request body with
         * receipt-prefixed keys.
         */
        private String id;
        private String goodsReceipt;
        private String goodsReceiptDateTime;
        private List<NetTransportDetail.DataDTO.ImageInfo> receiptAttach;
        double receiveLongitude = 0;
        double receiveLatitude = 0;
    }


}
