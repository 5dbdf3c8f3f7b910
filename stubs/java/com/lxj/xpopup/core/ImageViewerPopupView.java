// Stand-in for XPopup's ImageViewerPopupView: one picture full window on bgColor, loaded by the given
// XPopupImageLoader; a tap closes it, a long press goes to the OnImageViewerLongPressListener.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

public class ImageViewerPopupView extends BasePopupView {
    private final ImageView srcView;
    private final Object url;
    private final XPopupImageLoader imageLoader;
    private final OnImageViewerLongPressListener longPressListener;

    public ImageViewerPopupView(@NonNull Context context, ImageView srcView, Object url, int bgColor,
                                XPopupImageLoader imageLoader, OnImageViewerLongPressListener longPressListener) {
        super(context);
        this.srcView = srcView;
        this.url = url;
        this.imageLoader = imageLoader;
        this.longPressListener = longPressListener;
        setBackgroundColor(bgColor);
    }

    @Override
    protected LayoutParams getContentParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate() {
        PhotoView photoView = new PhotoView(getContext());
        // The position is always 0, both in loadImage and in the long-press report below, because
        // this stub shows one picture. XPopup's viewer pages through a list and passes the
        // position being shown.
        View image = imageLoader == null ? null
                : imageLoader.loadImage(0, url, this, photoView, new ProgressBar(getContext()));
        if (image == null) {
            image = photoView;
            if (imageLoader != null) imageLoader.loadSnapshot(url, photoView, srcView);
        }
        contentView.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        image.setOnClickListener(v -> dismiss());
        if (longPressListener != null) {
            image.setOnLongClickListener(v -> {
                longPressListener.onLongPressed(this, 0);
                return true;
            });
        }
    }
}
