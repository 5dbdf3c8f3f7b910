/*
 * Drives the driver's loading or unloading screen for one transport order: it shows the form,
 * collects the weigh-ticket time and amount, and posts them with photo attachments and the current
 * location. The start helpers pass an order id and a type through the intent; initData reads them
 * and calls getData, which fills the form from the server and decides which optional sections are
 * shown. Each photo picked in either grid goes through compression, addWatermark and upload in
 * turn, and the upload appends the server's image info to the shared photo list that the adapters
 * display. Submitting reads those same lists, and after a successful post the screen sends
 * EventBus events and closes.
 */
package com.evravik.huoyuanbao.uiNew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.evravik.huoyuanbao.MyApplication;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.common.LocationHelper;
import com.evravik.huoyuanbao.event.ChangeItemEvent;
import com.evravik.huoyuanbao.event.DownloadGoodsEvent;
import com.evravik.huoyuanbao.event.UploadGoodsEvent;
import com.evravik.huoyuanbao.event.WatchEvent;
import com.evravik.huoyuanbao.net.NetBaseReq2;
import com.evravik.huoyuanbao.net.bean.NetUploadFile;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.ui.carriage.bean.NetTransportDetail;
import com.evravik.huoyuanbao.ui.goods.bean.NetGoodsInfo;
import com.evravik.huoyuanbao.ui.me.entity.NetCarSort;
import com.evravik.huoyuanbao.uiNew.adapter.AddImageV3Adapter;
import com.evravik.huoyuanbao.uiNew.bean.CarrierIdBean;
import com.evravik.huoyuanbao.uiNew.bean.OrderDetailBean;
import com.evravik.huoyuanbao.util.DoubleUtil;
import com.evravik.huoyuanbao.util.StringUtil;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Keeps two image lists in step with two grid adapters, each ending in an ImageInfo(1) entry that
 * the adapters display; that entry is removed before new uploads are appended and put back once
 * the expected count has arrived.
 */
public class UpLoadV3Activity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name02)
    TextView tvName02;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_xing02)
    ImageView ivXing02;
    @BindView(R.id.tv_photo_info)
    TextView tvPhotoInfo;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_seal_photo)
    RecyclerView rvSealPhoto;
    @BindView(R.id.ll_seal)
    LinearLayout llSeal;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_carrier)
    LinearLayout llCarrier;
    @BindView(R.id.et_people_code)
    EditText etPeopleCode;
    @BindView(R.id.et_people)
    EditText etPeople;
    @BindView(R.id.et_pi)
    EditText etPi;
    @BindView(R.id.et_mao)
    EditText etMao;

    /**
     * Values 0 and 3 select loading (request, labels and success events); every other value
     * selects unloading.
     */
    private int type = 0;
    private AddImageV3Adapter adapterImage;
    /**
     * Backs the voucher photo grid; getData may replace it with the server's list, and the adapter
     * callback reads the field each time, so it always sees the current list.
     */
    private List<NetTransportDetail.DataDTO.ImageInfo> listPhoto = new ArrayList<>();
    private List<NetTransportDetail.DataDTO.ImageInfo> listSealPhoto = new ArrayList<>();
    private String mID = "";
    /**
     * Count of photos picked in the latest voucher batch; upload compares it with listSize to know
     * when the batch is complete.
     */
    private int size = 0;
    /**
     * Links uploaded in the current voucher batch; cleared when a new batch is picked.
     */
    private List<String> listSize = new ArrayList<>();
    /**
     * Same roles as size and listSize, for the seal photo grid.
     */
    private int sealSize = 0;
    private List<String> listSealSize = new ArrayList<>();

    private AddImageV3Adapter adapterSealImage;
    /**
     * Read from the intent; used only after a successful loading post with a type other than 0, to
     * choose between ChangeItemEvent(1) for state 2 and ChangeItemEvent(2) otherwise.
     */
    private int state = 0;
    private String carrierId = "";//承运商ID
    /**
     * Set by onIsWeighInfo when the server's list contains this order's carrierId; when true the
     * unloading request also carries the weigh-ticket fields.
     */
    private boolean isCarrier = false;
    /**
     * Vehicle number used as the first watermark line; it stays empty until getData returns and
     * becomes a single space if the server has no vehicle number.
     */
    private String driverInfo = "";

    /*
     * type 为 0 或 3 时为装货，其余为卸货
     * */
    public static void start(int type, String id) {
        // Starts the screen from the application context with only the type and order id, so state
        // falls back to 0 in initData.
        Intent intent = new Intent(App.sApplication, UpLoadV3Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Also puts the start and end area codes into the intent as extras named startArea and
     * endArea.
     */
    public static void start(int type, String id, String startAreaCode, String endAreaCode) {
        Intent intent = new Intent(App.sApplication, UpLoadV3Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("startArea", startAreaCode);
        intent.putExtra("endArea", endAreaCode);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Passes state as well, which changes the ChangeItemEvent sent after a successful loading post
     * with a type other than 0.
     */
    public static void start(int type, String id, int state) {
        Intent intent = new Intent(App.sApplication, UpLoadV3Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("state", state);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The extras are read before getData runs because its request uses mID and its callback
        // branches on type.
        type = this.getIntent().getIntExtra("type", 0);
        mID = this.getIntent().getStringExtra("id");
        state = this.getIntent().getIntExtra("state", 0);

        // The request is asynchronous; the adapters created below already exist by the time its
        // callback calls setNewData on them.
        getData();

        // Types 0 and 3 get the loading labels and every other type the unloading labels; the same
        // test is repeated in onClick, onUpHuo and getData, so a new type value must be handled in
        // all of them.
        if (type == 0 || type == 3) {//到达装货地
            tvTitle.setText("装货");
            tvName02.setText("装货时间：");
            tvName.setText("装  货  量：");
            tvPhoto.setText("装货凭证上传");
            tvPhotoInfo.setText("装货凭证");
        } else {
            tvTitle.setText("卸货");
            tvName02.setText("卸货时间：");
            tvName.setText("卸  货  量：");
            tvPhoto.setText("卸货凭证上传");
            tvPhotoInfo.setText("卸货凭证");
        }

        // Both photo grids lay out three images per row.
        rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSealPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));

        // A fresh list starts with just the ImageInfo(1) entry, the item the adapter shows before
        // any photo exists.
        listPhoto.add(new NetTransportDetail.DataDTO.ImageInfo(1));
        adapterImage = new AddImageV3Adapter(R.layout.item_add_image_v3, listPhoto, new AddImageV3Adapter.onGetPhoto() {
            @Override
            public void photo(List<String> photos) {
                // The number picked is remembered so upload knows when this batch is finished; for
                // example, picking 3 photos sets size to 3 and clears listSize.
                size = photos.size();
                listSize.clear();
                // Removes the ImageInfo(1) entry so that uploaded images are appended in front of
                // where it will be put back.
                for (int i = 0; i < listPhoto.size(); i++) {
                    if (listPhoto.get(i).getTag() == 1) {
                        listPhoto.remove(i);
                    }
                }
                // Starts the compress, watermark and upload chain, tagging the batch as goods so
                // upload adds its results to listPhoto.
                compression(photos, "goods");
            }
        });
        rvPhoto.setAdapter(adapterImage);


        // The seal grid is set up like the voucher grid but feeds listSealPhoto and the seal
        // counters, tagged seal.
        listSealPhoto.add(new NetTransportDetail.DataDTO.ImageInfo(1));
        adapterSealImage = new AddImageV3Adapter(R.layout.item_add_image_v3, listSealPhoto, new AddImageV3Adapter.onGetPhoto() {
            @Override
            public void photo(List<String> photos) {
                // Seal batch size, compared by upload against listSealSize before the ImageInfo(1)
                // entry is appended again.
                sealSize = photos.size();
                listSealSize.clear();
                for (int i = 0; i < listSealPhoto.size(); i++) {
                    if (listSealPhoto.get(i).getTag() == 1) {
                        listSealPhoto.remove(i);
                    }
                }
                compression(photos, "seal");
            }
        });
        rvSealPhoto.setAdapter(adapterSealImage);
    }

    @Override
    protected int intiLayout() {
        // Layout resource that this screen returns for its content.
        return R.layout.activity_upload_v3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to the views of the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void BindComponentEvent() {

    }

    /**
     * One handler serves the back arrow, the time row and the commit button, switching on the
     * clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.rl_time, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_time:
                onSetDate();
                break;
            case R.id.tv_commit:
                // The time is checked before the amount, so when both are empty the user only sees
                // the time prompt; the wording differs between loading and unloading types.
                if (ObjectUtils.isEmpty(tvTime.getText().toString())) {
                    if (type == 0 || type == 3) {
                        ToastUtil.show(mContext, "请选择装货的磅单时间！");
                    } else {
                        ToastUtil.show(mContext, "请选择卸货的磅单时间！");
                    }
                    return;
                } else if (ObjectUtils.isEmpty(etNum.getText().toString())) {
                    if (type == 0 || type == 3) {
                        ToastUtil.show(mContext, "请输入装货量");
                    } else {
                        ToastUtil.show(mContext, "请输入卸货量");
                    }
                    return;
                } else {
                    // Photos are not checked here, so a submit can go out with no voucher or seal
                    // images.
                    onUpHuo();
                }
                break;
        }
    }

    private void onUpHuo() {
        // Submitting stops without sending anything when LocationHelper does not report a usable
        // location, because the request carries the location's coordinates and address.
        if (!LocationHelper.isReady(mContext)) {
            return;
        }

        String number = etNum.getText().toString();
        String time = tvTime.getText().toString();

        // Takes the ImageInfo(1) entry out of the seal list before it is attached to the request.
        for (int i = 0; i < listSealPhoto.size(); i++) {
            if (listSealPhoto.get(i).getTag() == 1) {
                listSealPhoto.remove(i);
            }
        }

        if (type == 0 || type == 3) {  //装货地    出发
            // Loading request; Gson serializes its field names as the JSON keys, so renaming a
            // field changes what the server receives.
            DespatchReq req = new DespatchReq();
            req.id = mID;
            req.despatchActual = number;
            req.despatchActualTime = time;
            // The request holds the activity's own lists rather than copies, so the removals below
            // also take the ImageInfo(1) entry out of the grids' lists.
            req.despatchAttach = listPhoto;
            req.upSealAttach = listSealPhoto;
            req.sendLongitude = LocationHelper.getLocation().getLongitude();
            req.sendLatitude = LocationHelper.getLocation().getLatitude();
            req.driverLocation = LocationHelper.getLocation().getAddress();

            for (int i = 0; i < req.despatchAttach.size(); i++) {
                if (req.despatchAttach.get(i).getTag() == 1) {
                    req.despatchAttach.remove(i);
                }
            }

            for (int i = 0; i < req.upSealAttach.size(); i++) {
                if (req.upSealAttach.get(i).getTag() == 1) {
                    req.upSealAttach.remove(i);
                }
            }

            // Posts the loading data as a JSON body; the DialogJsonCallBack is built here without
            // a context argument.
            PostRequest<NetBaseReq2> request = OkGo.post("http://freight-api.example/api/httx-driver/mobile/driver/transport/loading");
            request.upJson(GsonUtils.toJson(req)).execute(new DialogJsonCallBack<NetBaseReq2>(){
                @Override
                public void onSuccess(Response<NetBaseReq2> response) {
                    NetBaseReq2 body = response.body();
                    ToastUtil.showCenter(mContext, body.getMsg());
                    // All follow-up events are sent only when the server reports success;
                    // otherwise only the server's message is shown.
                    if (body.isSuccess()) {
                        EventBus.getDefault().post(new UploadGoodsEvent(2));
                        // Type 0 moves the list to item 1 and asks submit to send a start event;
                        // type 3 picks its item from state instead.
                        if (type == 0) {
                            EventBus.getDefault().post(new ChangeItemEvent(1));
                            if (body.isSuccess()) {//推送给手表
                                submit("start", mID);
                            }
                            if (body.isSuccess()) {
                                finish();
                            }
                        } else {
                            if (state == 2) {
                                EventBus.getDefault().post(new ChangeItemEvent(1));
                            } else {
                                EventBus.getDefault().post(new ChangeItemEvent(2));
                            }
                        }
                        // Closes the screen after any successful loading post, type 0 included.
                        finish();
                    }
                }
            });

        } else {   //  顺利到达目的地
            if (!LocationHelper.isReady(mContext)) {
                return;
            }
            // Unloading request, built from the same lists and location, with receive coordinates
            // in place of send coordinates.
            ReceiptReq req = new ReceiptReq();
            req.id = mID;
            req.goodsReceipt = number;
            req.goodsReceiptTime = time;
            req.receiptAttach = listPhoto;
            req.downSealAttach = listSealPhoto;
            req.receiveLongitude = LocationHelper.getLocation().getLongitude();
            req.receiveLatitude = LocationHelper.getLocation().getLatitude();
            req.driverLocation = LocationHelper.getLocation().getAddress();

            // Weigh-ticket number, operator and the two weight fields are added only when the
            // carrier passed the onIsWeighInfo check; otherwise they stay null in the request.
            if (isCarrier) {
                req.weightNo = etPeopleCode.getText().toString();
                req.operator = etPeople.getText().toString();
                req.roughWeight = etPi.getText().toString();
                req.tare = etMao.getText().toString();
            }

            // As in the loading branch, these removals act on listPhoto and listSealPhoto
            // themselves because the request holds the same lists.
            for (int i = 0; i < req.receiptAttach.size(); i++) {
                if (req.receiptAttach.get(i).getTag() == 1) {
                    req.receiptAttach.remove(i);
                }
            }

            for (int i = 0; i < req.downSealAttach.size(); i++) {
                if (req.downSealAttach.get(i).getTag() == 1) {
                    req.downSealAttach.remove(i);
                }
            }

            // Posts the unloading data as a JSON body.
            PostRequest<NetBaseReq2> request = OkGo.post("http://freight-api.example/api/httx-driver/mobile/driver/transport/unloading");
            request.upJson(GsonUtils.toJson(req)).execute(new DialogJsonCallBack<NetBaseReq2>() {

                @Override
                public void onSuccess(Response<NetBaseReq2> response) {
                    NetBaseReq2 body = response.body();
                    ToastUtil.showCenter(mContext, body.getMsg());
                    if (body.isSuccess()) {//推送给手表
                        // Unloading always sends a stop event through submit, unlike loading,
                        // which sends start only for type 0.
                        submit("stop", mID);

                        EventBus.getDefault().post(new DownloadGoodsEvent(mID));
                        EventBus.getDefault().post(new ChangeItemEvent(2));
                        finish();
                    }
                }
            });
        }
    }

    private void getData() {
        // Loads the transport detail for mID, which fills the form when a voucher was uploaded
        // before and supplies the carrier id, order id and vehicle number.
        GetRequest<OrderDetailBean> request = OkGo.get("http://freight-api.example/api/httx-driver/mobile/driver/transport/detail");
        request.params("id", mID);
        request.execute(new DialogJsonCallBack<OrderDetailBean>(mContext) {

            @Override
            public void onSuccess(Response<OrderDetailBean> response) {
                try {
                    OrderDetailBean body = response.body();
                    OrderDetailBean.DataBean data = body.getData();
                    if (data == null) {
                        return;
                    } else {
                        // carrierId has to be stored before onIsWeighInfo runs, since that
                        // callback compares the server's list against it.
                        carrierId = data.getCarrierId();
                        getOrderData(data.getOrderId() == null ? "" : data.getOrderId());
                        // driverInfo becomes a single space when the vehicle number is null, so
                        // the watermark still starts with its own line.
                        driverInfo = data.getVehicleNumber() == null ? " " : data.getVehicleNumber();
                        if (type == 0 || type == 3) {  //装货地
                            // The form is only filled in when the loading voucher list is
                            // non-empty, meaning this step was submitted before.
                            if (!StringUtil.isEmpty(data.getDespatchAttach())) {
                                tvTime.setText(data.getDespatchActualTime().toString());
                                etNum.setText(data.getDespatchActual().toString());

                                rvPhoto.setVisibility(View.VISIBLE);
                                rvSealPhoto.setVisibility(View.VISIBLE);
                                // The server's list becomes the grid's backing list and gets the
                                // ImageInfo(1) entry appended; a null seal list is replaced by an
                                // empty one first, so the seal grid shows just that entry.
                                listPhoto = data.getDespatchAttach();
                                listPhoto.add(new NetTransportDetail.DataDTO.ImageInfo(1));
                                listSealPhoto = data.getUpSealAttach() == null ? new ArrayList<>() : data.getUpSealAttach();
                                listSealPhoto.add(new NetTransportDetail.DataDTO.ImageInfo(1));
                                adapterImage.setNewData(listPhoto);
                                adapterSealImage.setNewData(listSealPhoto);
                            }
                        } else {    //目的地
                            // Unloading fills in the same way from the receipt fields, plus the
                            // four weigh-ticket fields.
                            if (!StringUtil.isEmpty(data.getReceiptAttach())) {
                                tvTime.setText(data.getGoodsReceiptTime().toString());
                                etNum.setText(data.getGoodsReceipt().toString());

                                rvPhoto.setVisibility(View.VISIBLE);
                                rvSealPhoto.setVisibility(View.VISIBLE);
                                listPhoto = data.getReceiptAttach();
                                listPhoto.add(new NetTransportDetail.DataDTO.ImageInfo(1));
                                listSealPhoto = data.getDownSealAttach() == null ? new ArrayList<>() : data.getDownSealAttach();
                                listSealPhoto.add(new NetTransportDetail.DataDTO.ImageInfo(1));
                                adapterImage.setNewData(listPhoto);
                                adapterSealImage.setNewData(listSealPhoto);

                                // Weights are shown through DoubleUtil.onSetDouble; operator and
                                // ticket number are set as they come.
                                etPeopleCode.setText(data.getWeightNo());
                                etPeople.setText(data.getOperator());
                                etPi.setText(DoubleUtil.onSetDouble(data.getRoughWeight()));
                                etMao.setText(DoubleUtil.onSetDouble(data.getTare()));
                            }

                            // The carrier check runs for every unloading type, whether or not the
                            // form was filled, so llCarrier is decided by the server.
                            onIsWeighInfo();
                        }

                        // Looks up the product unit's label in the dictionary held by
                        // MyApplication; when the list is empty or no key matches, the unit label
                        // is left blank.
                        String proUnit = "";
                        if (ObjectUtils.isNotEmpty(MyApplication.getmUnitList())) {
                            for (NetCarSort.DataDTO dataDTO : MyApplication.getmUnitList()) {
                                if (StringUtils.equals(data.getProductUnit(), dataDTO.getDictKey())) {
                                    proUnit = dataDTO.getDictValue();
                                    break;
                                }
                            }
                        }

                        tvUnit.setText(proUnit);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getOrderData(String orderId) {
        // Fetches the order behind this transport to decide whether the seal photo section is
        // shown.
        GetRequest<NetGoodsInfo> request = OkGo.get("http://freight-api.example/api/httx-driver/mobile/driver/order/detail");
        request.params("id", orderId);
        request.execute(new JsonCallback<NetGoodsInfo>() {
            @Override
            public void onSuccess(Response<NetGoodsInfo> response) {
                NetGoodsInfo body = response.body();
                NetGoodsInfo.DataDTO data = body.getData();
                if (data != null) {
                    // Only a sealOff value of exactly 1 shows the seal section; null or any other
                    // value hides it.
                    if (data.getSealOff() != null && data.getSealOff() == 1) {
                        llSeal.setVisibility(View.VISIBLE);
                    } else {
                        llSeal.setVisibility(View.GONE);
                    }
                } else {
                    // A response with no order data is treated as an invalid order number and
                    // leaves the screen.
                    ToastUtil.showCenter(mContext, "无效的订单号码");
                    onBackPressed();
                }
            }

            @Override
            public void onError(Response<NetGoodsInfo> response) {
                super.onError(response);
                // On a request error the seal section stays hidden, so seal photos are not
                // offered.
                llSeal.setVisibility(View.GONE);
            }
        });
    }

    private void onIsWeighInfo() {
        // Fetches the list of carrier ids that take weigh-ticket details and checks whether this
        // order's carrier is among them.
        GetRequest<CarrierIdBean> request = OkGo.get("http://freight-api.example/api/httx-open/properties/getPassCarrierId");
        request.params("id", mID);
        request.execute(new DialogJsonCallBack<CarrierIdBean>(mContext) {
            @Override
            public void onSuccess(Response<CarrierIdBean> response) {
                CarrierIdBean body = response.body();
                isCarrier = false;
                // isCarrier is reset to false first, so it only becomes true when the response
                // code is 200 and one entry equals carrierId.
                if (body.getCode() == 200 && !StringUtil.isEmpty(body.getData())) {
                    for (int i = 0; i < body.getData().size(); i++) {
                        if (body.getData().get(i).equals(carrierId)) {
                            isCarrier = true;
                        }
                    }
                }

                // The weigh-ticket fields are shown only for a matching carrier.
                if (isCarrier) {
                    llCarrier.setVisibility(View.VISIBLE);
                } else {
                    llCarrier.setVisibility(View.GONE);
                }
            }
        });
    }

    private void compression(List<String> list, String type) {
        // Compresses the picked images with Luban into the app's internal files directory, leaving
        // files under 500 KB uncompressed, and hands each resulting file to addWatermark with the
        // same batch tag.
        Luban.with(this)
                .load(list)
                .ignoreBy(500)
                .setTargetDir(getFilesDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files are filtered out of compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Each compressed file is watermarked and uploaded separately, so one
                        // picked photo leads to one upload call.
                        addWatermark(file.getPath(), type);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    private void addWatermark(String path, String type) {
        // Decodes the compressed image and copies it into a mutable ARGB_8888 bitmap, since a
        // Canvas can only draw on a mutable bitmap.
        Bitmap src = BitmapFactory.decodeFile(path);
        Bitmap resultBitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(resultBitmap);

        AMapLocation location = LocationHelper.getLocation();
        String text = "获取位置信息失败！";
        if (location != null) {
            text = location.getAddress();
        }

        // Three lines: vehicle number, current time to the minute, and the current address, or a
        // failure message when there is no location.
        String watermarkText = driverInfo + "\n" + DateTime.now().toString("yyyy-MM-dd HH:mm") + "\n" + text;
        // Renders the text by laying out an inflated TextView as wide as the image, measuring its
        // height without limits, and copying its drawing cache into a bitmap.
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_watermark, null);
        textView.setText(watermarkText);
        textView.setWidth(canvas.getWidth());
        textView.setDrawingCacheEnabled(true);
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(measureSpec, measureSpec);
        textView.layout(0, 0, canvas.getWidth(), textView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(textView.getDrawingCache());
        textView.destroyDrawingCache();

        // Draws the text 12 pixels from the left edge with its bottom on the image's bottom edge;
        // for a 1000-pixel-high image and text 90 pixels tall, the top is at y = 910.
        canvas.drawBitmap(bitmap, 12, canvas.getHeight() - textView.getMeasuredHeight(), null);
        canvas.save();
        try {
            // The watermarked copy goes to the app's external DCIM folder under a name built from
            // the current time in milliseconds.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Saved as JPEG at quality 70 and handed to upload only after the stream has been
            // flushed and closed; an IOException is printed and that photo is dropped.
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            bos.flush();
            bos.close();
            upload(file.getAbsolutePath(), type);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void upload(String path, String type) {
        // Uploads the file as a multipart field named file and turns the server's reply into an
        // ImageInfo for the matching list.
        PostRequest<NetUploadFile> request = OkGo.post("http://freight-api.example/api/httx-resource/oss/endpoint/put-file");
        request.params("file", new File(path));
        request.execute(new DialogJsonCallBack<NetUploadFile>(mContext) {
            @Override
            public void onSuccess(Response<NetUploadFile> response) {
                NetUploadFile body = response.body();
                NetUploadFile.DataDTO data = body.getData();
                // A reply with no data or no link adds nothing, so that photo is neither counted
                // nor shown.
                if (data == null) {
                    return;
                }

                if (ObjectUtils.isEmpty(data.getLink())) {
                    return;
                }

                NetTransportDetail.DataDTO.ImageInfo images = new NetTransportDetail.DataDTO.ImageInfo();
                images.setLink(data.getLink());
                images.setAttachId(data.getAttachId());
                images.setDomain(data.getDomain());
                images.setName(data.getName());
                images.setOriginalName(data.getOriginalName());
                // Each link is counted; when the count equals the batch size the ImageInfo(1)
                // entry is appended again at the end, for example after the third of three
                // uploads.
                if (type.equals("goods")) {
                    listPhoto.add(images);
                    listSize.add(data.getLink());
                    if (size == listSize.size()) {
                        listPhoto.add(new NetTransportDetail.DataDTO.ImageInfo(1));
                    }
                    adapterImage.notifyDataSetChanged();
                } else if (type.equals("seal")) {
                    listSealPhoto.add(images);
                    listSealSize.add(data.getLink());
                    if (sealSize == listSealSize.size()) {
                        listSealPhoto.add(new NetTransportDetail.DataDTO.ImageInfo(1));
                    }
                    adapterSealImage.notifyDataSetChanged();
                }

            }
        });
    }


    private void onSetDate() {
        // The picker allows any time from 1970-01-01 00:00 up to now and opens on now, so future
        // weigh times cannot be chosen.
        Calendar minDate = new DateTime(1970, 01, 01, 00, 00, 0, 0).toCalendar(Locale.getDefault());
        Calendar maxDate = DateTime.now().toCalendar(Locale.getDefault());
        // The popup cannot be dismissed by the back key or an outside touch, only by its own
        // buttons.
        new XPopup.Builder(this).isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new TimePickerPopup(this)
                        .setDateRange(minDate, maxDate)
                        .setDefaultDate(maxDate)
                        .setMode(TimePickerPopup.Mode.YMDHM)
                        .setTimePickerListener(new TimePickerListener() {

                            @Override
                            public void onTimeChanged(Date date) {
                            }

                            @Override
                            public void onTimeConfirm(Date date, View view) {
                                // The confirmed date is written to tvTime by getTime, and onClick
                                // checks that value before submitting.
                                tvTime.setText(getTime(date));
                            }
                        }))
                .show();
    }

    private void submit(String type, String id) {
        // Loads the transport again and then its order, so the event is built from server data
        // rather than from the form.
        GetRequest<OrderDetailBean> request = OkGo.get("http://freight-api.example/api/httx-driver/mobile/driver/transport/detail");
        request.params("id", id);
        request.execute(new DialogJsonCallBack<OrderDetailBean>(mContext) {

            @Override
            public void onSuccess(Response<OrderDetailBean> response) {
                OrderDetailBean.DataBean data = response.body().getData();

                // The nested request needs the order id from the first response, which is why the
                // two calls run one after the other.
                GetRequest<NetGoodsInfo> request = OkGo.get("http://freight-api.example/api/httx-driver/mobile/driver/order/detail");
                request.params("id", data.getOrderId());
                request.execute(new JsonCallback<NetGoodsInfo>() {
                    @Override
                    public void onSuccess(Response<NetGoodsInfo> response) {
                        NetGoodsInfo.DataDTO dataDTO = response.body().getData();

                        ShippingNoteInfo info = new ShippingNoteInfo();
                        info.setDriverName(data.getDriverName());
                        info.setVehicleNumber(data.getVehicleNumber());
                        info.setShippingNoteNumber(data.getId());
                        // The serial number is the fixed string "0000"; start and end come from
                        // the order's send and receive district codes, coordinates and addresses.
                        info.setSerialNumber("0000");
                        info.setStartCountrySubdivisionCode(dataDTO.getSendDistrictCode());
                        info.setStartLatitude(dataDTO.getSendLatitude());
                        info.setStartLongitude(dataDTO.getSendLongitude());
                        info.setStartLocationText(dataDTO.getSendAddress());
                        info.setEndCountrySubdivisionCode(dataDTO.getReceiveDistrictCode());
                        info.setEndLatitude(dataDTO.getReceiveLatitude());
                        info.setEndLongitude(dataDTO.getReceiveLongitude());
                        info.setEndLocationText(dataDTO.getReceiveAddress());

                        // The WatchEvent carries the driver, vehicle, the filled ShippingNoteInfo
                        // and the start or stop type passed in, and is posted on the default
                        // EventBus.
                        WatchEvent event = new WatchEvent();
                        event.setDriverName(data.getDriverName());
                        event.setVehicleNumber(data.getVehicleNumber());
                        event.setRemark("");
                        event.setInfo(info);
                        event.setType(type);
                        EventBus.getDefault().post(event);
                    }
                });
            }
        });
    }

    private String getTime(Date date) {
        // Formats to second precision, for example 2024-05-01 14:30:00, and uses the default
        // locale because none is passed.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    /**
     * JSON body of the loading post; Gson writes the private fields too, under their own names.
     */
    public static class DespatchReq {
        //运单 ID
        private String id;
        //装货时间
        private String despatchActualTime;
        //装货量
        private String despatchActual;
        //装货凭证照片
        private List<NetTransportDetail.DataDTO.ImageInfo> despatchAttach;
        /**
         * Seal photos taken at loading.
         */
        private List<NetTransportDetail.DataDTO.ImageInfo> upSealAttach;
        //发货地经度
        double sendLongitude = 0;
        //发货地纬度
        double sendLatitude = 0;
        private String driverLocation;
    }

    /**
     * JSON body of the unloading post; the weigh-ticket fields stay null unless the carrier check
     * passed.
     */
    public static class ReceiptReq {
        //运单 ID
        private String id;
        //卸货时间
        private String goodsReceiptTime;
        //卸货量
        private String goodsReceipt;
        //卸货凭证照片
        private List<NetTransportDetail.DataDTO.ImageInfo> receiptAttach;
        /**
         * Seal photos taken at unloading.
         */
        private List<NetTransportDetail.DataDTO.ImageInfo> downSealAttach;
        //承运商过磅信息
        private String weightNo;
        /**
         * Operator named on the weigh ticket; this field and the two weights are copied from the
         * form's text fields.
         */
        private String operator;
        private String roughWeight;
        private String tare;
        //经度
        double receiveLongitude = 0;
        //纬度
        double receiveLatitude = 0;
        /**
         * Address text from the same location fix as the coordinates.
         */
        private String driverLocation;
    }

}
