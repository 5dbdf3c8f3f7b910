/*
 * Shows the details of one transport order whose id arrives as the "id" intent extra. onCreate
 * stores the id, inflates the view binding, starts an asynchronous GET for the detail and then
 * blanks the text fields. When the response arrives, onSuccess fills the text views from the
 * transport record and its nested order, wires the two contact lines to open the dialer, and
 * builds one thumbnail per attachment through addImageView. Despatch images go into one flexbox
 * and receipt images into the other, and tapping a thumbnail opens a full image viewer.
 */
package com.evravik.huoyuanbao.carriage;

import android.annotation.SuppressLint;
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
import com.evravik.huoyuanbao.ui.carriage.bean.NetTransportDetail;
import com.evravik.huoyuanbao.databinding.ActivityTransportOrderDetailBinding;
import com.evravik.huoyuanbao.net.callback.DialogJsonCallBack;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.util.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class TransportOrderDetailActivity extends BaseActivity {

    /**
     * Created in onCreate before any request is sent; the response callback and addImageView both
     * write into its views.
     */
    private ActivityTransportOrderDetailBinding mBinding;
    /**
     * Transport id read from the intent and sent as the "id" query parameter; null if the extra
     * was absent.
     */
    private String mID;

    /**
     * Builds the intent on the application context rather than an activity, and ActivityUtils
     * starts it; the id is the only extra this screen reads.
     */
    public static void start(String id) {
        Intent intent = new Intent(App.sApplication, TransportOrderDetailActivity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mID = getIntent().getStringExtra("id");
        mBinding = ActivityTransportOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // getData only starts an asynchronous request, so initView's blanking runs before the
        // response can fill the same fields.
        getData();
        initView();
    }

    /**
     * Resets every field the response later fills to empty text, so no layout text shows while the
     * request is in flight.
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

    @SuppressLint("SetTextI18n")
    private void getData() {
        String url = "http://api.example/api/httx-platform/appdriverapi/transport/detail";
        OkGo.<NetTransportDetail>get(url)
                .params("id", mID)
                .execute(new DialogJsonCallBack<NetTransportDetail>(getActivity()) {
                    @Override
                    public void onSuccess(Response<NetTransportDetail> response) {
                        NetTransportDetail body = response.body();
                        NetTransportDetail.DataDTO data = body.getData();
                        // A response without data, or without its nested order, leaves the blanked
                        // fields as they are and adds no images.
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
                        // The id, plate number, despatch and receipt times and weights come from
                        // the transport record itself; the parties, goods and price come from its
                        // nested order.
                        mBinding.tvTransportOrderId.setText(data.getId());
                        mBinding.tvCardNum.setText(data.getVehicleNumber());
                        mBinding.tvGoodsName.setText(order.getProductName());
                        // The unit price is shown with the yuan sign appended, so a price of 35
                        // reads "35元".
                        mBinding.tvTransportPerPrice.setText(order.getDriverGetUnitPrice() + "元");
                        // Each contact line is the name followed by two spaces and then the phone
                        // number.
                        mBinding.tvSendUserLink.setText(order.getSendContactsName() + "  " + order.getSendContactsPhone());
                        mBinding.tvReceiveUserLink.setText(order.getReceiveContactsName() + "  " + order.getReceiveContactsPhone());
                        mBinding.tvSendTime.setText(data.getDespatchActualDateTime());
                        mBinding.tvSendWeight.setText(data.getDespatchActual());
                        mBinding.tvReceiveTime.setText(data.getGoodsReceiptDateTime());
                        mBinding.tvReceiveWeight.setText(data.getGoodsReceipt());

                        // The listeners capture order, which is effectively final inside
                        // onSuccess, so each tap opens the dialer with the number from this
                        // response.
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
                        // Despatch attachments are added with type 1 and receipt attachments with
                        // type 2, and they are appended in list order, so the thumbnails keep the
                        // server's order.
                        List<NetTransportDetail.DataDTO.ImageInfo> linkList = data.getDespatchAttach();
                        for (int i = 0; i < linkList.size(); i++) {
                            addImageView(linkList.get(i), 1); // 发货方
                        }
                        linkList = data.getReceiptAttach();
                        for (int i = 0; i < linkList.size(); i++) {
                            addImageView(linkList.get(i), 2); // 收货方
                        }
                    }
                });

    }

    /**
     * Creates one square thumbnail for an attachment, appends it to the despatch box when type is
     * 1 and to the receipt box for any other value, and returns the view.
     */
    private ImageView addImageView(NetTransportDetail.DataDTO.ImageInfo imageInfo, int type) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (type == 1) {
            mBinding.flexBoxLayoutFa.addView(imageView);
        } else {
            mBinding.flexBoxLayoutShou.addView(imageView);
        }

        // A new ImageView has no layout params until addView assigns FlexboxLayout ones, so this
        // cast must come after addView.
        FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) imageView.getLayoutParams();
        // The margins and size are converted from dp to pixels: at a density of 3 that is 36px
        // left, 30px top and a 255px square.
        lp.leftMargin = ConvertUtils.dp2px(12);
        lp.topMargin = ConvertUtils.dp2px(10);
        lp.width = ConvertUtils.dp2px(85);
        lp.height = ConvertUtils.dp2px(85);
        imageView.setLayoutParams(lp);
        // Stores the attachment on the view under the R.id.flex_box_layout key so it can be read
        // back from the view.
        imageView.setTag(R.id.flex_box_layout, imageInfo);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens XPopup's image viewer from this thumbnail with the attachment link,
                // loading it through the project's ImageLoader.
                new XPopup.Builder(getContext())
                        .asImageViewer(imageView, imageInfo.getLink(), false, new ImageLoader(), null)
                        .show();
            }
        });
        // Glide is bound to the application context, so the load is not tied to this activity's
        // lifecycle; the logo shows while loading and when the load fails.
        Glide.with(App.sApplication)
                .load(imageInfo.getLink())
                .error(R.mipmap.ic_new_logo)
                .placeholder(R.mipmap.ic_new_logo)
                .into(imageView);
        return imageView;
    }
}
