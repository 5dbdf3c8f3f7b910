/*
 * Supplies XPopup's image viewer with pictures loaded through Glide. It loads the full-size
 * snapshot shown in the viewer and downloads the image file when the viewer asks for one.
 */
package com.evravik.huoyuanbao.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public class ImageLoader implements XPopupImageLoader {
    @Override
    public void loadSnapshot(@NonNull Object uri, @NonNull PhotoView snapshot, @Nullable ImageView imageView) {
       // With SIZE_ORIGINAL the image is decoded at full resolution instead of at the view's size,
       // so zooming keeps its detail.
       Glide.with(snapshot).load(uri).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(snapshot);
    }

    @Override
    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
        try {
            // submit().get() blocks until the download finishes, so this belongs off the UI
            // thread. Any failure is printed and turned into a null return.
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    @Override
    public View loadImage(int i, @NonNull Object uri, @NonNull ImageViewerPopupView imageViewerPopupView, @NonNull PhotoView photoView, @NonNull ProgressBar progressBar) {
        return null;
    }
}
