/*
 * Fills one station row with its name, address and distance, then loads the small logo into the
 * row's image view with Glide.
 */
package com.evravik.huoyuanbao.ui.oil.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.ui.oil.entity.NetOilList;

import java.util.List;
import java.util.Locale;

/**
 * 加油站列表（旧版首页与 OilGasListActivity）：油站图标、名称、地址和距离。
 */
public class OilGasAdapter extends BaseQuickAdapter<NetOilList.DataDTO.RecordsDTO, BaseViewHolder> {

    public OilGasAdapter(List<NetOilList.DataDTO.RecordsDTO> data) {
        super(R.layout.item_oil_gas, data);
    }

    /**
     * The distance is divided as a double, so 500 shows "0.5km" and 15678 shows "15.7km".
     * Locale.CHINA keeps the decimal separator a dot.
     */
    @Override
    protected void convert(BaseViewHolder helper, NetOilList.DataDTO.RecordsDTO item) {
        // 距离以米返回，显示为公里，例如 1234 显示为 1.2km
        helper.setText(R.id.tv_gas_name, item.getGasName())
                .setText(R.id.tv_gas_address, item.getGasAddress())
                .setText(R.id.tv_gas_distance, String.format(Locale.CHINA, "%.1fkm", item.getDistance() / 1000));
        // The fallback drawable stands in while the logo loads and stays if the load fails, so a
        // recycled row does not keep another station's logo while it waits.
        Glide.with(mContext).load(item.getGasLogoSmall())
                .placeholder(R.drawable.ic_gas_fallback).error(R.drawable.ic_gas_fallback)
                .into((ImageView) helper.getView(R.id.iv_gas_logo));
    }
}
