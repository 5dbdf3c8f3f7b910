/*
 * Shows image records as rounded, center-cropped thumbnails in a RecyclerView. Tapping a row opens
 * a full-screen XPopup viewer for that image, where a long press closes it. The delete icon
 * removes its row's item; it is hidden when no llPhoto layout was given, and when one was, llPhoto
 * is made visible again once the last image is removed.
 */
package com.evravik.huoyuanbao.uiNew.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.ui.carriage.bean.NetTransportDetail;
import com.evravik.huoyuanbao.util.GlideRoundTransform;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.List;

public class AddImageAdapter extends BaseQuickAdapter<NetTransportDetail.DataDTO.ImageInfo, BaseViewHolder> {
    private int mHeight = -1;
    BasePopupView basePopupView;
    private LinearLayout llPhoto;

    public AddImageAdapter(int layoutResId, List<NetTransportDetail.DataDTO.ImageInfo> data, LinearLayout llPhoto) {
        super(layoutResId, data);
        this.llPhoto = llPhoto;
    }

    @Override
    protected void convert(BaseViewHolder helper, NetTransportDetail.DataDTO.ImageInfo bean) {
        // The layout position is read at bind time and later reused by the delete click.
        int position = helper.getLayoutPosition();

        ImageView iv_image = helper.getView(R.id.iv_image);
        ImageView ivDelete = helper.getView(R.id.iv_delete);
        Glide.with(mContext).load(bean.getLink())
                .transform(new CenterCrop(), new GlideRoundTransform(mContext))
                .into(iv_image);
        // Visibility is only ever set to GONE here, so when llPhoto is given the icon keeps the
        // layout's own visibility.
        if (llPhoto == null) {
            ivDelete.setVisibility(View.GONE);
        }

        // 点击查看大图
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer takes the thumbnail as its source view and loads the same link; the
                // popup is kept in basePopupView.
                basePopupView = new XPopup.Builder(mContext)
                        .asImageViewer(iv_image, bean.getLink(), false,
                                Color.parseColor("#000000"), 0, 0, false, Color.parseColor("#000000"),
                                new SmartGlideImageLoader(), new OnImageViewerLongPressListener() {
                                    @Override
                                    public void onLongPressed(BasePopupView popupView, int position) {
                                        popupView.dismiss();
                                    }
                                }
                        ).show();
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove updates mData through BaseQuickAdapter, so the size check sees the list
                // after removal; e.g. deleting the only image leaves size 0 and shows llPhoto.
                remove(position);
                if (mData.size() == 0) {
                    if (llPhoto != null) {
                        llPhoto.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    /**
     * Dismisses the popup stored by the row click; basePopupView is set only there.
     */
    private class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            basePopupView.dismiss();
        }
    }
}
