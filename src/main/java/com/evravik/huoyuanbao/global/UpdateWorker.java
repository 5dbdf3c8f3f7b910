/*
 * Checks a remote endpoint for a newer app version and walks the user through download and
 * install. check fetches the version record and compares the server's code with the installed
 * version code; only a higher server code reaches showUpdateDialog. Confirming in that dialog
 * starts download, which saves the file under the cache path. isSignedLikeThisApp must accept the
 * file before showInstallDialog and install hand it to the system installer. There is no shared
 * state: each step runs from the previous step's callback, and every dialog is shown on whatever
 * activity is on top at that moment.
 */
package com.evravik.huoyuanbao.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.evravik.huoyuanbao.net.bean.NetUpdate;
import com.evravik.huoyuanbao.net.callback.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.util.Arrays;

public class UpdateWorker {

    public static void check() {
        OkGo.<NetUpdate>get("http://freight.example/api/platform/appversion/detail")
                .tag("not_cancel")
                .execute(new JsonCallback<NetUpdate>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<NetUpdate> response) {
                        NetUpdate body = response.body();
                        NetUpdate.DataDTO data = body.getData();
                        // A response without a data object offers no update.
                        if (data == null) return;
                        int netCode = data.getAppCode();
                        int version = AppUtils.getAppVersionCode();
                        // Example: with installed code 12 and server code 13 the dialog is shown;
                        // with a server code of 12 or lower nothing happens.
                        if (version >= netCode) {
                            return;
                        }
                        showUpdateDialog(data.getAppVersion(), data.getAppContent(), data.getDownUrl());
                    }
                });
    }

    private static void showUpdateDialog(String version, String content, final String downUrl) {
        // Without a version or download URL no dialog appears, but empty content text is still
        // allowed.
        if (ObjectUtils.isEmpty(version)) return;
        if (ObjectUtils.isEmpty(downUrl)) return;
        Activity topActivity = ActivityUtils.getTopActivity();
        // The dialog needs a live activity; if none is on top, this check is skipped until check
        // is called again.
        if (!ActivityUtils.isActivityAlive(topActivity)) return;
        new MaterialDialog.Builder(topActivity)
                .title("更新提醒")
                .content(content)
                .positiveText("更新")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The dialog is closed before the download starts, and progress is
                        // reported only through the toast.
                        dialog.dismiss();
                        ToastUtils.showShort("后台下载中...");
                        download(downUrl);
                    }
                })
                .show();

    }

    private static void download(String downUrl) {
        OkGo.<File>get(downUrl)
                .tag("not_cancel")
                .execute(new FileCallback(PathUtils.getCachePathExternalFirst(), null) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                        File body = response.body();
                        // A missing file or a failed signature check ends the flow silently, and
                        // the downloaded file stays in the cache.
                        if (body == null || !isSignedLikeThisApp(body)) {
                            return;
                        }
                        showInstallDialog(body);
                    }
                });
    }

    private static boolean isSignedLikeThisApp(File apk) {
        Context context = Utils.getApp();
        PackageManager pm = context.getPackageManager();
        // Reads the package name and signatures from the downloaded archive itself; a file that
        // cannot be parsed yields null here.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two signature arrays element by element in order, so
            // lengths and every signature must match.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If this app's own package info cannot be read, the archive is treated as not
            // matching.
            return false;
        }
    }

    private static void showInstallDialog(File body) {
        Activity topActivity = ActivityUtils.getTopActivity();
        // With a live activity the user confirms first; otherwise the code falls through to
        // install, which checks for a live activity again.
        if (ActivityUtils.isActivityAlive(topActivity)) {
            new MaterialDialog.Builder(topActivity)
                    .title("安装提醒")
                    .content("已经下载好了，现在去安装")
                    .positiveText("安装")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            install(body);
                        }
                    })
                    .show();
        } else {
            install(body);
        }
    }

    private static void install(File body) {
        // The installer intent is built from the verified file; it still needs a live activity to
        // be started.
        Intent installAppIntent = IntentUtils.getInstallAppIntent(body);
        Activity topActivity = ActivityUtils.getTopActivity();
        if (!ActivityUtils.isActivityAlive(topActivity)) {
            return;
        }
        try {
            // Failures to launch the installer, such as no activity handling the intent, are
            // printed and then ignored.
            topActivity.startActivity(installAppIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
