// Stand-in for OkGo 3.x FileCallback (com.lzy.okgo.callback): saves the response body to a file
// and reports downloadProgress while it writes.
package com.lzy.okgo.callback;

import android.os.SystemClock;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    /** destFileName null: the name comes from Content-Disposition or the URL's last segment. */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        if (!response.isSuccessful()) throw new IOException("下载失败: HTTP " + response.code());
        ResponseBody body = response.body();
        if (body == null) throw new IOException("下载失败: 没有内容");
        // A null destFileDir makes new File throw a NullPointerException here. OkGo instead falls
        // back to a download folder on external storage.
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("无法创建目录 " + dir);
        File file = new File(dir, fileName(response));
        final Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        progress.filePath = file.getAbsolutePath();
        byte[] buffer = new byte[8192];
        long lastPost = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                progress.currentSize += len;
                long now = SystemClock.uptimeMillis();
                if (now - lastPost >= 200) {
                    lastPost = now;
                    postProgress(progress);
                }
            }
        }
        postProgress(progress);
        return file;
    }

    private void postProgress(Progress current) {
        final Progress p = new Progress();
        p.currentSize = current.currentSize;
        p.totalSize = current.totalSize;
        p.filePath = current.filePath;
        p.fraction = p.totalSize > 0 ? (float) p.currentSize / p.totalSize : 0;
        OkGo.getInstance().getDelivery().post(() -> downloadProgress(p));
    }

    private String fileName(okhttp3.Response response) {
        if (!TextUtils.isEmpty(destFileName)) return destFileName;
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            Matcher m = Pattern.compile("filename=\"?([^\";]+)\"?").matcher(disposition);
            if (m.find()) return new File(m.group(1)).getName();
        }
        java.util.List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        // When neither the header nor the URL gives a name, the file is named download_ plus the
        // current time in milliseconds. OkGo uses an unknownfile_ prefix instead.
        return TextUtils.isEmpty(last) ? "download_" + System.currentTimeMillis() : last;
    }
}
