// Stand-in for XPopup's SmartGlideImageLoader: loads the image viewer's picture with the served Glide.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public class SmartGlideImageLoader implements XPopupImageLoader {
    private int errorImg;

    public SmartGlideImageLoader() {
    }

    public SmartGlideImageLoader(int errorImg) {
        this.errorImg = errorImg;
    }

    @Override
    public View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView photoView, ProgressBar progressBar) {
        // progressBar is never touched here. XPopup's loader shows it while the picture downloads.
        if (errorImg != 0) Glide.with(photoView).load(uri).error(errorImg).into(photoView);
        else Glide.with(photoView).load(uri).into(photoView);
        return photoView;
    }

    @Override
    public void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView) {
        Glide.with(snapshot).load(uri).into(snapshot);
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
