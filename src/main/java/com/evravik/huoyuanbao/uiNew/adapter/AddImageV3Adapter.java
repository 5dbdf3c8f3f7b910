/*
 * Shows image records in a RecyclerView where a record with tag 1 is an add cell and any other
 * record is a rounded thumbnail. Tapping a row opens a full-screen XPopup viewer, and tapping the
 * add cell opens the Matisse picker through PicSelectUtils; chosen file paths go to the onGetPhoto
 * callback given in the constructor instead of into the list. Deleting removes the item from mData
 * and refreshes the whole list, adding a tag-1 add cell back when the list is left empty.
 */
package com.evravik.huoyuanbao.uiNew.adapter;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.ui.carriage.bean.NetTransportDetail;
import com.evravik.huoyuanbao.util.GlideRoundTransform;
import com.evravik.huoyuanbao.util.PicSelectUtils;
import com.evravik.huoyuanbao.util.StringUtil;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

/**
 * @描述 图片Adapter（用于RecyclerView）
 */
public class AddImageV3Adapter extends BaseQuickAdapter<NetTransportDetail.DataDTO.ImageInfo, BaseViewHolder> {
    private int mHeight = -1;
    BasePopupView basePopupView;

    public AddImageV3Adapter(int layoutResId, List<NetTransportDetail.DataDTO.ImageInfo> data, onGetPhoto photo) {
        super(layoutResId, data);
        this.photo = photo;
    }

    @Override
    protected void convert(BaseViewHolder helper, NetTransportDetail.DataDTO.ImageInfo bean) {
        // Read at bind time; the delete click removes whatever item is at this index when tapped.
        int position = helper.getLayoutPosition();

        RelativeLayout rlPhoto = helper.getView(R.id.rl_photo);
        ImageView iv_image = helper.getView(R.id.iv_image);
        ImageView ivDelete = helper.getView(R.id.iv_delete);
        LinearLayout llPhoto = helper.getView(R.id.ll_photo);
        // Each row shows one of the two containers: the add layout for tag 1, the thumbnail for
        // any other tag.
        if (bean.getTag() == 1) {
            llPhoto.setVisibility(View.VISIBLE);
            rlPhoto.setVisibility(View.GONE);
        } else {
            llPhoto.setVisibility(View.GONE);
            rlPhoto.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bean.getLink())
                    .transform(new CenterCrop(), new GlideRoundTransform(mContext))
                    .into(iv_image);

        }
        // 点击查看大图
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Only reachable on add cells, since llPhoto is hidden on thumbnail rows.
        llPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicSelectUtils.start(new PicSelectUtils.CallBack() {
                    @Override
                    public void before(Matisse matisse, int REQUEST_CODE_CHOOSE) {
                        // Allows up to 5 images per pick, plus the camera, whose photos are shared
                        // through a non-public FileProvider authority built from the package name;
                        // thumbnails are drawn at half scale and loaded with Glide.
                        matisse.choose(MimeType.ofImage())
                                .countable(false)
                                .maxSelectable(5)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(false,
                                        AppUtils.getAppPackageName() + ".fileprovider"))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.5f)
                                .imageEngine(new GlideEngine())
                                .forResult(REQUEST_CODE_CHOOSE);
                    }

                    @Override
                    public void onSuccess(List<String> filePaths) {
                        // A null or empty result does nothing.
                        if (ObjectUtils.isEmpty(filePaths)) {
                            return;
                        }
                        // The limit counts every record in mData, including an add cell: with only
                        // the add cell, picking 5 gives 6 and passes; with the add cell and 1
                        // photo, picking 5 gives 7 and is refused with a toast.
                        if (mData.size() + filePaths.size() > 6) {
                            ToastUtil.showCenter(mContext, "最多可上传5张图片");
                            return;
                        }
                        // The adapter never inserts the paths itself; turning them into list items
                        // is left to the onGetPhoto owner, and a null callback drops them.
                        if (photo != null) {
                            photo.photo(filePaths);
                        }
                    }
                });
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing straight from mData skips BaseQuickAdapter's remove, so
                // notifyDataSetChanged rebinds every row and renews their captured positions.
                AddImageV3Adapter.this.mData.remove(position);
                notifyDataSetChanged();

                // When the check reports the list empty, a tag-1 record is added so the add cell
                // returns; e.g. deleting the only photo leaves just the add cell.
                if (StringUtil.isEmpty(mData)) {
                    mData.add(new NetTransportDetail.DataDTO.ImageInfo(1));
                    notifyDataSetChanged();
                }
            }
        });
    }


    private class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // basePopupView is set only by the row click.
            basePopupView.dismiss();
        }
    }

    /**
     * Set once in the constructor; it may be null, which the pick callback checks before use.
     */
    private onGetPhoto photo;

    public interface onGetPhoto {
        void photo(List<String> list);
    }
}
