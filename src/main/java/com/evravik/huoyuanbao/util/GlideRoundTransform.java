/*
 * Glide calls transform on each loaded bitmap. It paints the source through a shader onto a pooled
 * bitmap of the same size as a rounded rectangle, so the area outside the curved corners stays
 * transparent. equals, hashCode and updateDiskCacheKey all derive from the class ID plus the
 * radius, so Glide reuses memory and disk cache entries only between instances with the same
 * radius.
 */
package com.evravik.huoyuanbao.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the image (4dp by default); used after
 * CenterCrop for photo thumbnails.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.evravik.huoyuanbao.util.GlideRoundTransform";

    /**
     * The radius in pixels, converted from dp once at construction, e.g. 4 dp at density 3 is 12
     * px.
     */
    private final float radius;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        this.radius = ConvertUtils.dp2px(dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // pool.get returns a cleared ARGB_8888 bitmap, so the corners stay transparent. The output
        // keeps the input's size, not outWidth × outHeight, so any scaling must come from an
        // earlier transform.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Because the rectangle matches the source size, the shader maps the source one to one,
        // and CLAMP only affects the edges.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Uses the same string as the disk cache key, e.g. radius 12.0 gives ID + "12.0".
        return (ID + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // This key must differ whenever the output would, so one radius never serves another's
        // cached image.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
