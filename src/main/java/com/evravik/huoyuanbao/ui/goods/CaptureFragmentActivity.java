/*
 * Hosts the scanning library's CaptureFragment for camera scanning and adds a button that picks an
 * image from the gallery instead. A picked image is loaded, decoded for a code on a new background
 * thread, and the outcome is handled back on the UI thread. Decoded text goes back to the caller
 * under "SCAN_RESULT" with RESULT_OK and the screen closes; otherwise a toast asks the user to
 * choose again and the screen stays open.
 */
package com.evravik.huoyuanbao.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.king.zxing.CaptureFragment;
import com.king.zxing.util.CodeUtils;

import java.io.IOException;

public class CaptureFragmentActivity extends AppCompatActivity {

    /**
     * Identifies the gallery pick when its result comes back to onActivityResult.
     */
    public static final int REQUEST_CODE_PHOTO  = 0X02;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity);
        ImageView ivLeft = findViewById(R.id.ivLeft);
        replaceFragment(CaptureFragment.newInstance());
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.iv_from_image).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_CODE_PHOTO);
        });
    }


    public void replaceFragment(Fragment fragment) {
        replaceFragment(R.id.fragmentContent, fragment);
    }


    /**
     * Replaces whatever fragment sits in the container; onCreate uses it once to show the scanner.
     */
    public void replaceFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment);
        fragmentTransaction.commit();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if(requestCode == REQUEST_CODE_PHOTO) {
                try {
                    // The image is loaded on the UI thread; only the decoding below moves off it.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    asyncThread(() -> {
                        // A null result means no code was found in the image.
                        String result = CodeUtils.parseCode(bitmap);
                        try {
                            // Waits 300 ms before reporting; an interrupt is only logged and the
                            // result is still posted.
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // setResult, finish and the toast run on the UI thread, not on the
                        // decoding thread.
                        runOnUiThread(() -> {
                            if(result != null) {
                                Intent intent = new Intent();
                                intent.putExtra("SCAN_RESULT", result);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtil.show(this, "未能识别到二维码信息，请重新选择");
                            }
                        });
                    });
                } catch (IOException e) {
                    // If the image cannot be loaded, the screen stays open and says so.
                    e.printStackTrace();
                    ToastUtil.show(this, "未能识别到二维码信息，请重新选择");
                }
            }
        }
    }

    /**
     * Each call starts a fresh thread that the activity does not track or stop.
     */
    private void asyncThread(Runnable runnable) {
        new Thread(runnable).start();
    }
}
