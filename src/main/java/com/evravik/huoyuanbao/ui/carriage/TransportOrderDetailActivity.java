/*
 * Shows the details of one transport record whose id arrives as the "id" intent extra. onCreate
 * reads the id, inflates the binding, starts the detail request and blanks the text views. When
 * the response arrives, the callback fills the text views from the record and its nested order. It
 * also makes the two contact lines dial their phone numbers, and adds one thumbnail per despatch
 * and receipt attachment to two flex box rows. Tapping a thumbnail opens a full-screen image
 * viewer.
 */
package com.evravik.huoyuanbao.ui.carriage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.base.BaseActivity;
import com.evravik.huoyuanbao.databinding.ActivityTransportOrderDetailBinding;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.ui.carriage.bean.NetTransportDetail;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class TransportOrderDetailActivity extends BaseActivity {

    private String mID;
    private ActivityTransportOrderDetailBinding mBinding;

    /**
     * Launches from the application context rather than an activity, and passes the id under the
     * "id" extra that onCreate reads back.
     */
    public static void start(String id) {
        Intent intent = new Intent(App.sApplication, TransportOrderDetailActivity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the extra is absent this is null, and it is sent unchanged as the request's "id"
        // parameter.
        mID = getIntent().getStringExtra("id");

        mBinding = ActivityTransportOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // getData only queues the request, and its callback fills the views later on the main
        // thread, so initView's blanking runs first and does not erase loaded values.
        getData();
        initView();
    }

    /**
     * Resets every text view that the detail response later fills.
     */
    private void initView() {
        mBinding.tvOwnerName.setText("");
        mBinding.tvSendAddress.setText("");
        mBinding.tvSendName.setText("");
        mBinding.tvReceiveAddress.setText("");
        mBinding.tvReceiveName.setText("");
        mBinding.tvTransportOrderId.setText("");
        mBinding.tvCardNum.setText("");
        mBinding.tvGoodsName.setText("");
        mBinding.tvTransportPerPrice.setText("");
        mBinding.tvSendUserLink.setText("");
        mBinding.tvReceiveUserLink.setText("");
        mBinding.tvSendTime.setText("");
        mBinding.tvSendWeight.setText("");
        mBinding.tvReceiveTime.setText("");
        mBinding.tvReceiveWeight.setText("");
    }

    private void getData() {
        String url = "https://api.example/api/httx-driver/mobile/driver/transport/detail";
        OkGo.<NetTransportDetail>get(url)
                .params("id", mID)
                .execute(new DialogJsonCallBack<NetTransportDetail>(getActivity()) {
                    @Override
                    public void onSuccess(Response<NetTransportDetail> response) {
                        // If the response has no data or no order, the page keeps its blank fields
                        // and gets no images.
                        NetTransportDetail.DataDTO data = response.body().getData();
                        if (data == null) {
                            return;
                        }
                        NetTransportDetail.DataDTO.OrderDTO order = data.getOrder();
                        if (order == null) {
                            return;
                        }
                        mBinding.tvOwnerName.setText(order.getCustomerName());
                        mBinding.tvSendAddress.setText(order.getSendAddress());
                        mBinding.tvSendName.setText(order.getSendContactsName());
                        mBinding.tvReceiveAddress.setText(order.getReceiveAddress());
                        mBinding.tvReceiveName.setText(order.getReceiveContactsName());
                        // The record's own id and plate number come from data, while the cargo and
                        // contact fields come from its nested order.
                        mBinding.tvTransportOrderId.setText(data.getId());
                        mBinding.tvCardNum.setText(data.getVehicleNumber());
                        mBinding.tvGoodsName.setText(order.getProductName());
                        // The unit price is concatenated with the yuan sign, so a price of 35.5
                        // shows as "35.5元".
                        mBinding.tvTransportPerPrice.setText(order.getDriverGetUnitPrice() + "元");

                        // The name and phone are joined by two spaces for display, while the click
                        // handlers below dial only the phone string.
                        mBinding.tvSendUserLink.setText(order.getSendContactsName() + "  " + order.getSendContactsPhone());
                        mBinding.tvReceiveUserLink.setText(order.getReceiveContactsName() + "  " + order.getReceiveContactsPhone());
                        mBinding.tvSendTime.setText(data.getDespatchActualDateTime());
                        mBinding.tvSendWeight.setText(data.getDespatchActual());

                        mBinding.tvReceiveTime.setText(data.getGoodsReceiptDateTime());
                        mBinding.tvReceiveWeight.setText(data.getGoodsReceipt());

                        // These listeners capture the order from this callback and hand the raw
                        // phone string to the dialer.
                        mBinding.tvSendUserLink.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PhoneUtils.dial(order.getSendContactsPhone());
                            }
                        });
                        mBinding.tvReceiveUserLink.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PhoneUtils.dial(order.getReceiveContactsPhone());
                            }
                        });


                        // A missing attachment list counts as empty, so that section simply gets
                        // no thumbnails.
                        List<NetTransportDetail.DataDTO.ImageInfo> sendImgs = data.getDespatchAttach();
                        if (sendImgs == null) {
                            sendImgs = new ArrayList<>();
                        }
                        for (int i = 0; i < sendImgs.size(); i++) {
                            // Type 1 puts the image in the despatch row, and the receipt loop
                            // below passes 2.
                            addImageView(sendImgs.get(i), 1);
                        }

                        List<NetTransportDetail.DataDTO.ImageInfo> receiverImgs = data.getReceiptAttach();
                        if (receiverImgs == null) {
                            receiverImgs = new ArrayList<>();
                        }
                        for (int i = 0; i < receiverImgs.size(); i++) {
                            addImageView(receiverImgs.get(i), 2);
                        }
                    }
                });
    }

    /**
     * Creates one 85dp square thumbnail and adds it to the despatch row for type 1, or to the
     * receipt row for any other type. It then returns the view.
     */
    private ImageView addImageView(NetTransportDetail.DataDTO.ImageInfo imageInfo, int type) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (type == 1) {
            mBinding.flexBoxLayoutFa.addView(imageView);
        } else {
            mBinding.flexBoxLayoutShou.addView(imageView);
        }

        // The params are read after addView because adding the view to the FlexboxLayout gives it
        // that layout's params, which this cast depends on. On a screen of density 2, dp2px(85)
        // gives 170 px.
        FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.leftMargin = ConvertUtils.dp2px(12);
        layoutParams.topMargin = ConvertUtils.dp2px(10);
        layoutParams.width = ConvertUtils.dp2px(85);
        layoutParams.height = ConvertUtils.dp2px(85);
        imageView.setLayoutParams(layoutParams);

        // Stores the attachment on the view, using the layout's id as the tag key.
        imageView.setTag(R.id.flex_box_layout, imageInfo);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a full-screen viewer that starts from this thumbnail and loads the
                // attachment's link.
                new XPopup.Builder(getContext()).asImageViewer(imageView, imageInfo.getLink(), new SmartGlideImageLoader())
                        .show();
            }
        });

        // The logo shows while the image loads and stays if loading fails.
        Glide.with(App.sApplication)
                .load(imageInfo.getLink())
                .error(R.mipmap.ic_new_logo)
                .placeholder(R.mipmap.ic_new_logo)
                .into(imageView);

        return imageView;
    }
}
