/*
 * Shows the detail of one transport order. start() launches the activity with an order id, and
 * initData reads that id back, sets up four three-column photo grids and requests the detail from
 * the server. When the response arrives, the callback stores its data object in a field, and
 * onSetInfo fills the company, address, price, unit and status-dependent sections from it. The
 * grid adapters must exist before the request is sent, because the fill step pushes new image
 * lists into them. The back arrow is the only click that leads to an action.
 */
package com.evravik.huoyuanbao.uiNew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evravik.huoyuanbao.MyApplication;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.ui.carriage.bean.NetTransportDetail;
import com.evravik.huoyuanbao.ui.me.entity.NetCarSort;
import com.evravik.huoyuanbao.uiNew.adapter.AddImageAdapter;
import com.evravik.huoyuanbao.uiNew.bean.OrderDetailBean;
import com.evravik.huoyuanbao.util.DoubleUtil;
import com.evravik.huoyuanbao.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailV3Activity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_send_phone)
    TextView tvSendPhone;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_receive_phone)
    TextView tvReceivePhone;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_car_code)
    TextView tvCarCode;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_send_num)
    TextView tvSendNum;
    @BindView(R.id.rv_send_photo)
    RecyclerView rvSendPhoto;
    @BindView(R.id.rv_send_seal_photo)
    RecyclerView rvSendSealPhoto;
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;
    @BindView(R.id.tv_receive_num)
    TextView tvReceiveNum;
    @BindView(R.id.rv_receive_photo)
    RecyclerView rvReceivePhoto;
    @BindView(R.id.rv_receive_seal_photo)
    RecyclerView rvReceiveSealPhoto;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_shou)
    LinearLayout llShou;
    @BindView(R.id.tv_first_time)
    TextView tvFirstTime;
    @BindView(R.id.tv_first_info)
    TextView tvFirstInfo;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;

    //发货信息
    @BindView(R.id.ll_send_contact)
    LinearLayout llSendContact;
    //收货信息
    @BindView(R.id.ll_rec_contact)
    LinearLayout llRecContact;

    /**
     * There is one adapter per photo grid. Each starts on the matching empty list below and is
     * given the server's list in onSetInfo.
     */
    private AddImageAdapter addImageSendAdapter;
    private AddImageAdapter addImageSendSealAdapter;
    private AddImageAdapter addImageReceiveAdapter;
    private AddImageAdapter addImageReceiveSealAdapter;
    /**
     * Order id taken from the launching intent and sent as the id query parameter of the detail
     * request.
     */
    private String mID;
    private List<NetTransportDetail.DataDTO.ImageInfo> listSend = new ArrayList<>();
    private List<NetTransportDetail.DataDTO.ImageInfo> listSendSeal = new ArrayList<>();
    private List<NetTransportDetail.DataDTO.ImageInfo> listReceive = new ArrayList<>();
    private List<NetTransportDetail.DataDTO.ImageInfo> listReceiveSeal = new ArrayList<>();
    /**
     * Detail from the latest successful response. It is assigned in the callback just before
     * onSetInfo reads it, and is null until then.
     */
    private OrderDetailBean.DataBean data;

    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.tv_press_price)
    TextView tvPressPrice;
    @BindView(R.id.tv_arrival_payment)
    TextView tvArrivalPayment;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    /**
     * Puts the id under the key "id", the same key initData reads back, and starts the activity
     * from the application context rather than a calling activity.
     */
    public static void start(String id) {
        Intent intent = new Intent(App.sApplication, OrderDetailV3Activity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }

    /**
     * @return 返回布局
     */
    @Override
    protected int intiLayout() {
        return R.layout.activity_order_detail_v3;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initData() {
        tvTitle.setText("运单详情");

        // This must be read before getData runs, because the request sends it as its id parameter.
        // It is null if the activity was started without the extra.
        mID = getIntent().getStringExtra("id");

        // Each grid shows three images per row. The adapters start on the empty field lists, so
        // the grids can be shown before any data arrives.
        rvSendPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        addImageSendAdapter = new AddImageAdapter(R.layout.item_add_image, listSend, null);
        rvSendPhoto.setAdapter(addImageSendAdapter);

        rvSendSealPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        addImageSendSealAdapter = new AddImageAdapter(R.layout.item_add_image, listSendSeal, null);
        rvSendSealPhoto.setAdapter(addImageSendSealAdapter);

        rvReceivePhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        addImageReceiveAdapter = new AddImageAdapter(R.layout.item_add_image, listReceive, null);
        rvReceivePhoto.setAdapter(addImageReceiveAdapter);

        rvReceiveSealPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        addImageReceiveSealAdapter = new AddImageAdapter(R.layout.item_add_image, listReceiveSeal, null);
        rvReceiveSealPhoto.setAdapter(addImageReceiveSealAdapter);

        // Called last because the response callback hands lists to all four adapters, which must
        // already be built at that point.
        getData();
    }

    /**
     * 绑定控件事件
     */
    @Override
    protected void BindComponentEvent() {
        // The listener is attached to the send-photo grid only, and its body takes no action.
        addImageSendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The annotated fields and the click handler are bound after the base class's onCreate has
        // run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Clicks on all three listed views arrive here. The switch picks the action by view id and has
     * a case only for the back arrow.
     */
    @OnClick({R.id.iv_back, R.id.tv_send_phone, R.id.tv_receive_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    private void getData() {
        // Asynchronous GET for the order detail, carrying mID as the id parameter. The parsed body
        // is handled in onSuccess.
        OkGo.<OrderDetailBean>get("http://freight.example/api/driver-service/mobile/driver/transport/detail")
                .params("id", mID)
                .execute(new DialogJsonCallBack<OrderDetailBean>(mContext) {
                    @Override
                    public void onSuccess(Response<OrderDetailBean> response) {
                        OrderDetailBean orderDetailBean = response.body();
                        data = orderDetailBean.getData();
                        // An empty data object returns early and leaves every view as the layout
                        // defines it.
                        if (data == null)
                            return;
                        onSetInfo();
                    }
                });
    }

    private void onSetInfo() {
        // An exception thrown part way is printed and ends the fill, leaving earlier views set and
        // later ones untouched. One example is a non-numeric amount reaching the BigDecimal step.
        try {
            tvCompany.setText(data.getCustomerName());
            // With no street address, the send line falls back to province, city and district
            // joined by spaces, and the contact row is hidden. Otherwise the row is shown with the
            // name and phone separated by five spaces.
            if (data.getSendAddress() == null) {
                tvSendAddress.setText(data.getSendProvinceName() + " " + data.getSendCityName() + " " + data.getSendDistrictName());
                //发货地址不存在，隐藏发货信息
                llSendContact.setVisibility(View.GONE);
            } else {
                llSendContact.setVisibility(View.VISIBLE);
                tvSendAddress.setText(data.getSendAddress());
                tvSendPhone.setText(data.getSendContactsName() + "     " + data.getSendContactsPhone());
            }

            // The receiving side uses the same fallback: region names when there is no street
            // address, with the contact row hidden in that case.
            if (data.getReceiveAddress() == null) {
                tvReceiveAddress.setText(data.getReceiveProvinceName() + " " + data.getReceiveCityName() + " " + data.getReceiveDistrictName());
                //收货地址不存在，隐藏收货信息
                llRecContact.setVisibility(View.GONE);
            } else {
                llRecContact.setVisibility(View.VISIBLE);
                tvReceiveAddress.setText(data.getReceiveAddress());
                tvReceivePhone.setText(data.getReceiveContactsName() + "     " + data.getReceiveContactsPhone());
            }

            tvOrderId.setText(data.getId());
            tvCarCode.setText(data.getVehicleNumber());
            tvType.setText(data.getProductName());

            //运费总计（司机实际收到的运费）
            tvPriceTotal.setText(data.getDriverRealPrice() + "元");

            //运费总计减去应提现金额
            if (data.getShouldWithdraw() == null || data.getShouldWithdraw().equals("") || data.getShouldWithdraw().equals("0")) {
                // A missing, empty or exactly "0" withdrawal shows 0元 without any arithmetic. A
                // value such as "0.00" fails these checks and goes through the subtraction
                // instead.
                tvPressPrice.setText("0元");
            } else {
                // The difference is taken in BigDecimal and rounded half up to two places. For
                // example, a price of 100.5 less a withdrawal of 30.255 gives 70.245, shown as
                // 70.25元.
                BigDecimal total = new BigDecimal(data.getDriverRealPrice());
                BigDecimal shouldWithdraw = new BigDecimal(data.getShouldWithdraw());
                BigDecimal subtract = total.subtract(shouldWithdraw);
                //保留2位小数
                tvPressPrice.setText(subtract.setScale(2, RoundingMode.HALF_UP).toString() + "元");
            }

            //应提现金额
            tvArrivalPayment.setText((data.getShouldWithdraw() == null ? "0" : data.getShouldWithdraw()) + "元");

            //得到单位
            String result = "";
            // Looks the product unit up in the application's cached unit list. The first entry
            // whose key equals productUnit under a null-safe comparison supplies the suffix; a
            // matching value of t gives "/t". With no list or no match, the suffix stays empty.
            if (ObjectUtils.isNotEmpty(MyApplication.getmUnitList())) {
                for (NetCarSort.DataDTO sort : MyApplication.getmUnitList()) {
                    if (StringUtils.equals(data.getProductUnit(), sort.getDictKey())) {
                        result = "/" + sort.getDictValue();
                        break;
                    }
                }
            }

            // A missing unit price is passed as "0", so the formatter always receives a value. The
            // unit suffix, possibly empty, follows 元.
            tvUnit.setText(DoubleUtil.onSetDouble(data.getDriverGetUnitPrice() != null ? data.getDriverGetUnitPrice() : "0") + "元" + result);

            // Statuses 0 and 1 hide the whole send and receive block. Any other status fills each
            // sub-section only when its data is present. llShou and llFirst are only ever made
            // visible here, so otherwise they keep the visibility set in the layout.
            if (data.getTransportStatus() == 0 || data.getTransportStatus() == 1) {

                llInfo.setVisibility(View.GONE);

            } else {

                // The send section is shown whenever the despatch photo list is non-null, even if
                // it is empty. Time and quantity use toString and are blank when null.
                if (data.getDespatchAttach() != null) {
                    llInfo.setVisibility(View.VISIBLE);
                    tvSendTime.setText(data.getDespatchActualTime() == null ? "" : data.getDespatchActualTime().toString());
                    tvSendNum.setText(data.getDespatchActual() == null ? "" : data.getDespatchActual().toString());
                    // The fields are repointed to the server's lists, and those same lists go to
                    // the adapters, so each field and its adapter refer to one list.
                    listSend = data.getDespatchAttach();
                    listSendSeal = data.getUpSealAttach();
                    addImageSendAdapter.setNewData(listSend);
                    addImageSendSealAdapter.setNewData(listSendSeal);
                }

                // Unlike the send check above, the receipt section requires a non-empty receipt
                // photo list.
                if (data.getReceiptAttach() != null && data.getReceiptAttach().size() != 0) {
                    llShou.setVisibility(View.VISIBLE);
                    tvReceiveTime.setText(data.getGoodsReceiptTime() == null ? "" : data.getGoodsReceiptTime().toString());
                    tvReceiveNum.setText(data.getGoodsReceipt() == null ? "" : data.getGoodsReceipt().toString());
                    listReceive = data.getReceiptAttach();
                    listReceiveSeal = data.getDownSealAttach();
                    addImageReceiveAdapter.setNewData(listReceive);
                    addImageReceiveSealAdapter.setNewData(listReceiveSeal);
                }

                // The first-check section appears only when its content is non-empty as judged by
                // StringUtil.
                if (!(StringUtil.isEmpty(data.getFirstCheckContent()))) {
                    llFirst.setVisibility(View.VISIBLE);
                    tvFirstTime.setText(data.getFirstExamineTime() == null ? "" : data.getFirstExamineTime());
                    tvFirstInfo.setText(data.getFirstCheckContent() != null ? data.getFirstCheckContent() : "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
