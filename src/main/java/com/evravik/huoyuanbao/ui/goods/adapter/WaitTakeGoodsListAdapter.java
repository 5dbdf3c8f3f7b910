/*
 * Binds each freight record to an item_goods_new_v3 row with the same fields as the other goods
 * adapter: route ends, delivery window, goods and vehicle needs, reference price, distance, and
 * customer and operator logos. Unlike that adapter, the row background does not depend on
 * position. The price unit also comes from this adapter's own mUnitList, which getUnitList fills
 * asynchronously. convert repeats that request while the list is empty, so the unit suffix appears
 * only on rows bound after a request has succeeded; rows bound earlier keep the bare price until
 * they are bound again.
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

public class WaitTakeGoodsListAdapter extends BaseQuickAdapter<NetGoodsList.DataDTO.RecordsDTO, BaseViewHolder> {

    /**
     * Unit dictionary entries pairing dictKey with dictValue; null until a request succeeds, and
     * empty or null means convert shows no unit.
     */
    private List<NetCarSort.DataDTO> mUnitList;

    public WaitTakeGoodsListAdapter(List<NetGoodsList.DataDTO.RecordsDTO> data) {
        super(R.layout.item_goods_new_v3, data);
        // The list is filled later by the callback, so the first rows usually bind without it.
        getUnitList();
    }

    @Override
    protected void convert(BaseViewHolder helper, NetGoodsList.DataDTO.RecordsDTO item) {
        LinearLayout linearLayout = helper.getView(R.id.linearLayout);
        // An empty carrier logo uses the fixed title drawable. Otherwise the background changes
        // only after the image finishes loading.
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

        ImageView ivLogo = helper.getView(R.id.iv_image);
        // Loads through the application context; the placeholder shows while loading and the error
        // image on failure.
        Glide.with(App.sApplication).load(item.getCustomerLogo())
                .placeholder(R.mipmap.ic_new_logo).error(R.mipmap.ic_new_logo).into(ivLogo);

        // Stays empty when no unit matches, so the price then ends right after 元.
        String unit = "";
        if (ObjectUtils.isNotEmpty(mUnitList)) {
            for (NetCarSort.DataDTO unitEntry : mUnitList) {
                // The first entry whose dictKey equals productUnit wins; e.g. dictValue "t" with
                // price 120 shows 参考价：120元/t.
                if (StringUtils.equals(item.getProductUnit(), unitEntry.getDictKey())) {
                    unit = "/" + unitEntry.getDictValue();
                    break;
                }
            }
        } else {
            // Until a response arrives, each bind sends another request, because getUnitList
            // checks only whether the list is filled, not whether a request is pending.
            getUnitList();
        }

        // Both results are discarded; the calls only require the send and receive city names to be
        // non-null, as a null one throws before the route text is set.
        item.getSendCityName().length();
        item.getReceiveCityName().length();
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
        // A vehicle type code missing from the mCarType map shows 不限.
        helper.setText(R.id.tv_vehicle_type, MyApplication.mCarType.get(item.getRequireVehicleType()) == null ? "不限" : MyApplication.mCarType.get(item.getRequireVehicleType()));
        //参考价
        helper.setText(R.id.tv_price, SpannableStringUtils.getBuilder("参考价：")
                .append(item.getDriverGetUnitPrice() + "元" + unit)
                .setForegroundColor(mContext.getResources().getColor(R.color.fontred))
                .setProportion(1.5f).create());
        //车辆数
        helper.setText(R.id.tv_vehicle_count, item.getRequireNumber() + "车");

        // tv_time shows the customer name.
        helper.setText(R.id.tv_time, item.getCustomerName());

        //距离
        String distance = MapUtils.onGetDistance(item.getSendLatitude(), item.getSendLongitude()
                , item.getReceiveLatitude(), item.getReceiveLongitude());
        TextView tv_zuiduan = helper.getView(R.id.tv_zuiduan);
        // The distance string is parsed as HTML, so any markup in it is rendered, not shown as
        // text.
        tv_zuiduan.setText(Html.fromHtml(distance));
        // Taps on iv_phone go to the adapter's child-click listener with the row position.
        helper.addOnClickListener(R.id.iv_phone);
        //运营商
        if (!TextUtils.isEmpty(item.getShowLogo()) && !TextUtils.isEmpty(item.getShowName())) {
            // Needs both the operator name and logo URL; either one alone falls back to the
            // defaults.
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
        // Skips the request once entries are held; convert calls this on every bind while the list
        // is empty.
        if (!ObjectUtils.isEmpty(mUnitList)) return;
        // OkGo sends the GET with code=product_unit asynchronously, so this method returns before
        // the list is filled.
        OkGo.<NetCarSort>get("http://freight.example/api/freight-system/dict-biz/dictionary")
                .params("code", "product_unit").execute(new JsonCallback<NetCarSort>() {
            @Override
            public void onSuccess(Response<NetCarSort> response) {
                NetCarSort netCarSort = response.body();
                // Only success assigns the list; rows already on screen are not rebound here, so
                // they keep prices without a unit.
                mUnitList = netCarSort.getData();
            }
        });
    }
}
