/*
 * Binds each freight record to an item_goods_v3 row showing the route ends with company names, the
 * delivery window, goods and vehicle needs, a reference price with a unit suffix, distance, and
 * the customer and operator logos. convert runs for each bound row and sets each view in both
 * branches of its conditions, because rows are recycled and would otherwise keep what the previous
 * record showed. The unit suffix comes from the application-wide list in MyApplication. The
 * constructor separately starts an asynchronous request that fills this adapter's own mUnitList.
 */
package com.evravik.huoyuanbao.ui.goods.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.MyApplication;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.evravik.huoyuanbao.ui.App;
import com.evravik.huoyuanbao.ui.goods.bean.NetGoodsList;
import com.evravik.huoyuanbao.ui.me.entity.NetCarSort;
import com.evravik.huoyuanbao.util.MapUtils;
import com.evravik.huoyuanbao.util.SpannableStringUtils;
import com.evravik.huoyuanbao.util.StringUtil;
import com.evravik.huoyuanbao.util.TimeUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class WaitTakeGoodsAdapter extends BaseQuickAdapter<NetGoodsList.DataDTO.RecordsDTO, BaseViewHolder> {

    /**
     * Unit dictionary entries pairing dictKey with dictValue, filled by getUnitList when the
     * request succeeds; null until then, and still null if it fails.
     */
    private List<NetCarSort.DataDTO> mUnitList;

    public WaitTakeGoodsAdapter(List<NetGoodsList.DataDTO.RecordsDTO> data) {
        super(R.layout.item_goods_v3, data);
        // The request is asynchronous, so the list may still be null when the first rows bind.
        getUnitList();
    }

    @Override
    protected void convert(BaseViewHolder helper, NetGoodsList.DataDTO.RecordsDTO item) {
        // Position in the laid-out list, used only to give row 0 a different content background.
        int layoutPosition = helper.getLayoutPosition();

        LinearLayout linearLayout = helper.getView(R.id.linearLayout);
        // An empty carrier logo uses the fixed title drawable. Otherwise the downloaded image
        // becomes the background only once loading finishes, and the row keeps its earlier
        // background until then.
        // The logo loads into a target bound to the row's view, so binding the recycled row again
        // cancels a load still running for the record it showed before.
        if (StringUtil.isEmpty(item.getCarrierShowLogo())) {
            // Clearing first stops a logo still loading for the row's previous record from
            // replacing the fixed drawable set next.
            Glide.with(mContext).clear(linearLayout);
            linearLayout.setBackgroundResource(R.drawable.item_home_goods_title);
        } else {
            Glide.with(mContext).load(item.getCarrierShowLogo()).into(new CustomViewTarget<LinearLayout, Drawable>(linearLayout) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    linearLayout.setBackground(resource);
                }

                // A failed load does nothing, so the row keeps whatever background it already had.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                }
            });
        }

        ConstraintLayout llContent = helper.getView(R.id.ll_content);
        // Row 0 and all later rows use different drawables; both branches set one because a
        // recycled view keeps whatever its previous position gave it.
        if (layoutPosition == 0) {
            llContent.setBackgroundResource(R.drawable.shape_rect_white_corners_12_bottom);
        } else {
            llContent.setBackgroundResource(R.drawable.shape_rect_white_corners_12);
        }

        ImageView ivLogo = helper.getView(R.id.iv_image);
        // Loads through the application context, so the request follows the application lifecycle
        // rather than the screen's; the placeholder shows while loading and the error image on
        // failure.
        Glide.with(App.sApplication).load(item.getCustomerLogo())
                .placeholder(R.mipmap.ic_new_logo).error(R.mipmap.ic_new_logo).into(ivLogo);

        // Stays empty when no unit matches, so the price then ends right after 元.
        String unit = "";
        if (ObjectUtils.isNotEmpty(MyApplication.getmUnitList())) {
            for (NetCarSort.DataDTO unitEntry : MyApplication.getmUnitList()) {
                // The first entry whose dictKey equals the record's productUnit wins; e.g.
                // dictValue "t" with price 120 shows 参考价：120元/t.
                if (StringUtils.equals(item.getProductUnit(), unitEntry.getDictKey())) {
                    unit = "/" + unitEntry.getDictValue();
                    break;
                }
            }
        }

        //装车地
        helper.setText(R.id.tv_send, SpannableStringUtils.getBuilder(item.getSendDistrictName().trim())
                .append("（" + item.getSendCompany() + "）")
                .setForegroundColor(mContext.getResources().getColor(R.color.color_64))
                .setProportion(0.9f).create());
        //卸货地
        helper.setText(R.id.tv_receive, SpannableStringUtils.getBuilder(item.getReceiveDistrictName().trim())
                .append("（" + item.getReceiveCompany() + "）")
                .setForegroundColor(mContext.getResources().getColor(R.color.color_64))
                .setProportion(0.9f).create());
        //配送时间
        helper.setText(R.id.tv_ji_li, (item.getStartTime() != null ? TimeUtil.timeFormat(item.getStartTime()) : "") + " - " +
                (item.getExpirationTime() != null ? TimeUtil.timeFormat(item.getExpirationTime()) : ""));
        //货物类型
        helper.setText(R.id.tv_goods_type, item.getProductName());
        //车型
        helper.setText(R.id.tv_vehicle_height, item.getRequireVehicleLength() + "米");
        // A vehicle type code missing from the mCarType map shows 不限; the map is read twice, once
        // for the check and once for the value.
        helper.setText(R.id.tv_vehicle_type, MyApplication.mCarType.get(item.getRequireVehicleType()) == null ? "不限" : MyApplication.mCarType.get(item.getRequireVehicleType()));
        //参考价
        helper.setText(R.id.tv_price, SpannableStringUtils.getBuilder("参考价：")
                .append(item.getDriverGetUnitPrice() + "元" + unit)
                .setForegroundColor(mContext.getResources().getColor(R.color.fontred))
                .setProportion(1.5f).create());
        //车辆数
        helper.setText(R.id.tv_vehicle_count, item.getRequireNumber() + "车");
        //代办人
        helper.setText(R.id.tv_time, item.getCustomerName());

        //距离
        String distance = MapUtils.onGetDistance(item.getSendLatitude(), item.getSendLongitude()
                , item.getReceiveLatitude(), item.getReceiveLongitude());
        TextView tv_zuiduan = helper.getView(R.id.tv_zuiduan);
        // The distance string is parsed as HTML, so any markup in it is rendered, not shown as
        // text.
        tv_zuiduan.setText(Html.fromHtml(distance));
        // Taps on iv_phone go to the adapter's child-click listener, which gets the row position
        // to find the record.
        helper.addOnClickListener(R.id.iv_phone);

        //运营商
        if (!TextUtils.isEmpty(item.getShowLogo()) && !TextUtils.isEmpty(item.getShowName())) {
            // The operator title and logo show only when both the name and the logo URL are
            // non-empty; either one alone falls back to the defaults.
            helper.setText(R.id.textView, item.getShowName());
            Glide.with(App.sApplication).load(item.getShowLogo())
                    .placeholder(R.mipmap.ic_new_logo).error(R.mipmap.ic_new_logo).into((ImageView) helper.getView(R.id.imageView));
        } else {
            // A record without an operator shows the layout's own title and logo again.
            helper.setText(R.id.textView, "货源信息");
            // Clearing stops an operator logo still loading for the previous record from replacing
            // the fixed icon set next.
            Glide.with(App.sApplication).clear((ImageView) helper.getView(R.id.imageView));
            ((ImageView) helper.getView(R.id.imageView)).setImageResource(R.mipmap.ic_new_logo);
        }
    }

    /**
     * 获取单位
     */
    private void getUnitList() {
        // Skips the request once entries are held; a null or empty list sends it.
        if (!ObjectUtils.isEmpty(mUnitList)) return;
        // OkGo sends the GET with code=product_unit asynchronously, so this method returns before
        // the list is filled.
        OkGo.<NetCarSort>get("http://freight.example/api/freight-system/dict-biz/dictionary")
                .params("code", "product_unit").execute(new JsonCallback<NetCarSort>() {
            @Override
            public void onSuccess(Response<NetCarSort> response) {
                NetCarSort netCarSort = response.body();
                // Only a successful response assigns the list, and rows already bound are not
                // rebound here.
                mUnitList = netCarSort.getData();
            }
        });
    }
}
