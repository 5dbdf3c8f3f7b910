/*
 * Binds one fuel station into a list row, setting its name, address, distance text, logo image and
 * row background. The activity supplies the list and the layout id.
 */
package com.evravik.huoyuanbao.uiNew.oilNew.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.uiNew.oilNew.bean.StationBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class OilStationAdapter extends BaseQuickAdapter<StationBean, BaseViewHolder> {

    public OilStationAdapter(int layoutResId, List<StationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StationBean bean) {
        helper.setText(R.id.tv_name, bean.getGasName())
                .setText(R.id.tv_address, bean.getGasAddress())
                .setText(R.id.tv_distance,
                        bean.getDistance() > 100 ?
                                (new BigDecimal(bean.getDistance()).divide(new BigDecimal(1000)).setScale(2, RoundingMode.HALF_UP))
                                        .toPlainString() + "km" : "<100m");
        Glide.with(mContext).load(bean.getGasLogoSmall()).into((ImageView) helper.getView(R.id.riv_image));
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        // If the row layout has no ll_bg view, the background step is skipped.
        if (ll_bg != null) {
            // The top row only gets rounded bottom corners, and every other row is rounded on all
            // four corners.
            if (helper.getLayoutPosition() == 0) {
                ll_bg.setBackgroundResource(R.drawable.shape_rect_white_corners_12_bottom);
            } else {
                ll_bg.setBackgroundResource(R.drawable.shape_rect_white_corners_12);
            }
        }
    }
}
