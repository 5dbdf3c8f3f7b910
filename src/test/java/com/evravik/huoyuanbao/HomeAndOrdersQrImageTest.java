/*
 * Checks that the capture screen reads a QR code from an image chosen in the gallery rather than
 * from the camera. The test taps the from-image button and checks that a pick intent went out. It
 * then encodes an order code as a PNG, registers those bytes behind a media URI and returns that
 * URI as the pick result. The Gallery shadow makes MediaStore load that PNG, so the screen's
 * decoder sees real QR pixels and must finish with the code as its result.
 */
package com.evravik.huoyuanbao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.evravik.huoyuanbao.ui.goods.CaptureFragmentActivity;
import com.king.zxing.CameraScan;
import com.king.zxing.util.CodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** A QR image picked from the gallery is read by the capture screen. Real pixels need the native
 *  graphics, a sandbox of its own (the stand-in, bound once per JVM, is not needed here). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HomeAndOrdersQrImageTest.Gallery.class)
public class HomeAndOrdersQrImageTest {

    /** Robolectric's MediaStore hands back a blank bitmap: decode the picked image as the phone does. */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        /**
         * Replaces MediaStore.Images.Media.getBitmap: it opens whatever stream the test registered
         * on the shadow ContentResolver for the URI and decodes it with BitmapFactory. The
         * try-with-resources closes the stream even when decoding throws.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
            try (InputStream in = cr.openInputStream(url)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    public void qrImageFromTheGalleryIsRead() throws Exception {
        CaptureFragmentActivity capture = Robolectric.buildActivity(CaptureFragmentActivity.class).setup().get();
        capture.findViewById(R.id.iv_from_image).performClick();
        Intent pick = shadowOf(capture).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 400-pixel QR bitmap compressed as lossless PNG at quality 100, so the decoder reads
        // exactly the modules that were encoded.
        CodeUtils.createQRCode("businessOrder_50001", 400).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(capture.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        // The result is delivered against the same intent the screen started, so its result
        // handling matches the pick request.
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        // The read may finish later than this call, so the loop drains the main looper every 20 ms
        // until the screen finishes or 10 seconds pass. On timeout the assertions below fail
        // instead of the test hanging.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!capture.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        // The result intent must carry the exact string that was encoded, read back through
        // CameraScan's own parser.
        assertEquals("businessOrder_50001", CameraScan.parseScanResult(shadowOf(capture).getResultIntent()));
    }
}
