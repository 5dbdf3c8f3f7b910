/*
 * Shows a live back-camera preview for photographing one kind of document, then returns an image
 * path to the caller. The camera starts only once camera permission is held, and takePicture does
 * nothing useful until imageCapture is set. A shot is saved to a file and handed to
 * CameraPreviewActivity, while the gallery button opens a one-image Matisse picker. Both replies
 * arrive in onActivityResult, which either finishes with the chosen path or leaves the screen
 * open.
 */
package com.evravik.huoyuanbao.uiNew.camera;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.evravik.huoyuanbao.databinding.ActivityCameraBinding;
import com.evravik.huoyuanbao.util.ToastUtil;
import com.google.common.util.concurrent.ListenableFuture;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.List;

/**
 * 拍摄证件照片。extra "type" 说明拍的是哪种证件（id_back、id_front、driver_main、driver_sub、
 * industry_cert、car_license、road_trans_cert、car_license_gua、road_trans_cert_gua、
 * driver_statement、bank_card）。拍好的照片经 CameraPreviewActivity 确认，也可从相册选一张；
 * 以 RESULT_OK 返回，extra "imgPath" 为图片文件路径。
 */
public class CameraActivity extends AppCompatActivity {

    /**
     * Request codes that tell onActivityResult whether a path came from the preview screen or from
     * the gallery picker.
     */
    private static final int REQUEST_PREVIEW = 100;
    private static final int REQUEST_GALLERY = 101;

    private ActivityCameraBinding mBinding;
    private String type;
    /**
     * Null until the camera is bound; taking a picture before that only shows a message.
     */
    private ImageCapture imageCapture;
    /**
     * The wanted flash state, kept even before the camera is bound so that startCamera builds the
     * capture use case with it.
     */
    private boolean flashOn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCameraBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        // May be null, in which case getHint and the file name in takePicture both fall back to
        // generic values.
        type = getIntent().getStringExtra("type");
        mBinding.tvHintText.setText(getHint(type));
        // A statement is a full page, not a card, so the card frame is hidden for it.
        mBinding.ivCardGuide.setVisibility("driver_statement".equals(type) ? View.GONE : View.VISIBLE);
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.ivTake.setOnClickListener(v -> takePicture());
        // Gallery picking needs no camera permission, so it stays usable when the camera never
        // opens; with maxSelectable(1), only the first returned path is used.
        mBinding.ivGallery.setOnClickListener(v -> Matisse.from(CameraActivity.this)
                .choose(MimeType.ofImage())
                .countable(false)
                .maxSelectable(1)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_GALLERY));
        mBinding.ivFlashlight.setOnClickListener(v -> {
            flashOn = !flashOn;
            mBinding.ivFlashlight.setImageResource(flashOn ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
            // Before binding there is nothing to update, and the flag alone carries the choice
            // into startCamera.
            if (imageCapture != null) {
                imageCapture.setFlashMode(flashOn ? ImageCapture.FLASH_MODE_ON : ImageCapture.FLASH_MODE_OFF);
            }
        });

        // Either branch ends in startCamera; on denial the user only gets a message, and the
        // screen stays open for the gallery.
        if (AndPermission.hasPermissions(this, Manifest.permission.CAMERA)) {
            startCamera();
        } else {
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.CAMERA)
                    .onGranted(permissions -> startCamera())
                    .onDenied(permissions -> ToastUtil.showCenter(CameraActivity.this, "没有相机权限，请在设置中允许或从相册选择"))
                    .start();
        }
    }

    /**
     * Maps the type extra to the prompt shown above the frame; null and any unknown type get the
     * same generic prompt, so a new type needs its own case to get specific text.
     */
    private static String getHint(String type) {
        if (type == null) {
            return "请将证件放入框内拍摄";
        }
        switch (type) {
            case "id_back":
                return "请将身份证正面放入框内拍摄";
            case "id_front":
                return "请将身份证反面放入框内拍摄";
            case "driver_main":
                return "请将驾驶证正本放入框内拍摄";
            case "driver_sub":
                return "请将驾驶证副本放入框内拍摄";
            case "industry_cert":
                return "请将从业资格证放入框内拍摄";
            case "car_license":
                return "请将行驶证正本放入框内拍摄";
            case "road_trans_cert":
                return "请将道路运输证放入框内拍摄";
            case "car_license_gua":
                return "请将挂车行驶证正本放入框内拍摄";
            case "road_trans_cert_gua":
                return "请将挂车道路运输证放入框内拍摄";
            case "driver_statement":
                return "请完整拍摄车辆代理委托声明";
            case "bank_card":
                return "请将银行卡正面放入框内拍摄";
            default:
                return "请将证件放入框内拍摄";
        }
    }

    private void startCamera() {
        try {
            // getInstance can itself throw, hence the outer catch; the provider arrives
            // asynchronously, and the listener runs on the main thread, where the views and
            // imageCapture are touched.
            ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
            future.addListener(() -> {
                try {
                    ProcessCameraProvider provider = future.get();
                    Preview preview = new Preview.Builder().build();
                    preview.setSurfaceProvider(mBinding.preview.getSurfaceProvider());
                    ImageCapture capture = new ImageCapture.Builder()
                            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                            .setFlashMode(flashOn ? ImageCapture.FLASH_MODE_ON : ImageCapture.FLASH_MODE_OFF)
                            .build();
                    // Clearing earlier bindings first means a repeated call replaces the previous
                    // preview and capture instead of adding to them.
                    provider.unbindAll();
                    provider.bindToLifecycle(CameraActivity.this, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture);
                    // Set only after binding succeeds, so a failed bind leaves takePicture showing
                    // the not-ready message.
                    imageCapture = capture;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showCenter(CameraActivity.this, "相机打开失败，请从相册选择");
                }
            }, ContextCompat.getMainExecutor(this));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showCenter(this, "相机打开失败，请从相册选择");
        }
    }

    private void takePicture() {
        if (imageCapture == null) {
            ToastUtil.showCenter(this, "相机未就绪");
            return;
        }
        // getExternalFilesDir returns null when shared storage is unavailable, so the app-private
        // cache directory is used instead; mkdirs makes sure the folder exists before CameraX
        // writes to it.
        File dir = getExternalFilesDir("cache");
        if (dir == null) {
            dir = getCacheDir();
        }
        dir.mkdirs();
        // The timestamp keeps shots distinct: type bank_card at 1234567890123 ms gives
        // bank_card_1234567890123.jpg, and a missing type gives photo_1234567890123.jpg.
        File file = new File(dir, (type == null ? "photo" : type) + "_" + System.currentTimeMillis() + ".jpg");
        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(file).build();
        // The callback runs on the main thread, so it can start the preview screen directly; what
        // travels on is the file path, not the capture result.
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                Intent intent = new Intent(CameraActivity.this, CameraPreviewActivity.class);
                intent.putExtra("path", file.getAbsolutePath());
                startActivityForResult(intent, REQUEST_PREVIEW);
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                exception.printStackTrace();
                ToastUtil.showCenter(CameraActivity.this, "拍照失败，请重试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK reply, including a closed gallery picker, returns early with no result set.
        if (resultCode != RESULT_OK || data == null) {
            // A cancelled preview has deleted its file; the camera stays open for another shot.
            return;
        }
        String path = null;
        if (requestCode == REQUEST_PREVIEW) {
            path = data.getStringExtra("path");
        } else if (requestCode == REQUEST_GALLERY) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && !paths.isEmpty()) {
                path = paths.get(0);
            }
        }
        // A reply without a usable path is ignored rather than finishing with an empty result.
        if (path == null) {
            return;
        }
        // Both sources meet here, so the caller reads the image from the imgPath extra however it
        // was obtained.
        Intent intent = new Intent();
        intent.putExtra("imgPath", path);
        setResult(RESULT_OK, intent);
        finish();
    }
}
