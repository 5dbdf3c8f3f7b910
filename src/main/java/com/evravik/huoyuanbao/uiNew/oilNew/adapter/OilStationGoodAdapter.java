/*
 * Binds one fuel product of a station into a list row. The product's type code picks the category
 * label and the price unit. The row then shows the product name, a price with that unit, and a
 * picture.
 */
package com.evravik.huoyuanbao.uiNew.oilNew.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.StationGoodDetail;

import java.util.List;

public class OilStationGoodAdapter extends BaseQuickAdapter<StationGoodDetail, BaseViewHolder> {

    public OilStationGoodAdapter(int layoutResId, List<StationGoodDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StationGoodDetail bean) {
        String unit = "";
        // Types 1 and 2 are priced per litre and type 3 per cubic metre. For any other code the
        // category text is left unchanged and the unit stays empty.
        switch (bean.getOilType()) {
            case 1:
                helper.setText(R.id.tv_good_name, "汽油");
                unit = "元/L";
                break;
            case 2:
                helper.setText(R.id.tv_good_name, "柴油");
                unit = "元/L";
                break;
            case 3:
                helper.setText(R.id.tv_good_name, "天然气");
                unit = "元/m³";
                break;
        }
        helper.setText(R.id.tv_good_type, bean.getOilName())
                .setText(R.id.tv_good_price, bean.getProductUnitPrice().toPlainString() + unit);
        Glide.with(mContext).load(bean.getProductPicture()).into((ImageView) helper.getView(R.id.riv_image));
    }
}
