// Stand-in for Matisse's picker screen (com.zhihu.matisse.ui.MatisseActivity): a plain Activity
// that lists the images of MediaStore in a grid (tap to choose, up to the maximum), takes a photo
// through the camera app and a FileProvider, or lets the system document picker choose ("相册").
// It returns the chosen images in the result Intent: file paths under EXTRA_RESULT_SELECTION_PATH
// (content the app cannot read as a file is copied to the cache dir first) and Uris under
// EXTRA_RESULT_SELECTION.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_MIME_TYPES = "matisse_mime_types";
    public static final String EXTRA_COUNTABLE = "matisse_countable";
    public static final String EXTRA_MAX_SELECTABLE = "matisse_max_selectable";
    public static final String EXTRA_ORIENTATION = "matisse_orientation";
    public static final String EXTRA_THUMBNAIL_SCALE = "matisse_thumbnail_scale";
    public static final String EXTRA_CAPTURE_AUTHORITY = "matisse_capture_authority";
    public static final String EXTRA_CAPTURE_PUBLIC = "matisse_capture_public";

    /** Set by SelectionCreator.forResult: an engine cannot travel in an Intent. */
    public static GlideEngine imageEngine;

    private static final int REQUEST_CAPTURE = 24;
    private static final int REQUEST_DOCUMENT = 25;

    /** One image of the grid: its MediaStore Uri and the file path MediaStore gives for it. */
    private static class Item {
        final Uri uri;
        final String path;

        Item(Uri uri, String path) {
            this.uri = uri;
            this.path = path;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final List<Item> selected = new ArrayList<>();
    private int maxSelectable;
    private boolean countable;
    private String capturePath;
    private Button btnOk;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxSelectable = Math.max(1, intent.getIntExtra(EXTRA_MAX_SELECTABLE, 1));
        countable = intent.getBooleanExtra(EXTRA_COUNTABLE, false);
        setRequestedOrientation(intent.getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        if (savedInstanceState != null) capturePath = savedInstanceState.getString("capture_path");
        if (imageEngine == null) imageEngine = new GlideEngine();
        setTitle("选择图片");

        LinearLayout bar = new LinearLayout(this);
        bar.addView(button("取消", v -> finish()));
        if (intent.getStringExtra(EXTRA_CAPTURE_AUTHORITY) != null) bar.addView(button("拍照", v -> capture()));
        // Handing off to the system document picker is not part of Matisse, whose screen picks
        // only from its own media grid and albums.
        bar.addView(button("相册", v -> openDocument()));
        btnOk = button("确定", v -> finishWithSelection());
        bar.addView(btnOk);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        loadImages(intent.getStringArrayExtra(EXTRA_MIME_TYPES));
        if (items.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("暂无图片，可从相册选择");
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(0, 48, 0, 48);
            root.addView(empty);
        }
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        final int thumbSize = Math.max(1, (int) (size * intent.getFloatExtra(EXTRA_THUMBNAIL_SCALE, 0.5f)));
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(MatisseActivity.this);
                    ImageView image = new ImageView(MatisseActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(size, size));
                    TextView badge = new TextView(MatisseActivity.this);
                    badge.setTextColor(Color.WHITE);
                    badge.setBackgroundColor(0xFF1E88E5);
                    badge.setPadding(12, 4, 12, 4);
                    cell.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                }
                Item item = items.get(position);
                imageEngine.loadThumbnail(MatisseActivity.this, thumbSize, (ImageView) cell.getChildAt(0), item.uri);
                TextView badge = (TextView) cell.getChildAt(1);
                int index = selected.indexOf(item);
                badge.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
                badge.setText(countable ? String.valueOf(index + 1) : "✓");
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(items.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateOk();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the pending photo path survives a recreate, so the chosen images are lost; Matisse
        // keeps its selection in the saved state.
        outState.putString("capture_path", capturePath);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private void loadImages(String[] mimeTypes) {
        String selection = null;
        if (mimeTypes != null && mimeTypes.length > 0) {
            StringBuilder in = new StringBuilder(MediaStore.Images.Media.MIME_TYPE + " IN (");
            for (int i = 0; i < mimeTypes.length; i++) in.append(i == 0 ? "?" : ",?");
            selection = in.append(")").toString();
        }
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(base, projection, selection,
                selection == null ? null : mimeTypes, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                items.add(new Item(ContentUris.withAppendedId(base, cursor.getLong(0)), cursor.getString(1)));
            }
        } catch (RuntimeException e) {
            // No permission to read the media, or no media provider: the grid stays empty and the
            // camera and the document picker remain.
        }
    }

    private void toggle(Item item) {
        if (selected.remove(item)) {
            adapter.notifyDataSetChanged();
        } else if (maxSelectable == 1) {
            selected.add(item);
            finishWithSelection();
            return;
        } else if (selected.size() >= maxSelectable) {
            Toast.makeText(this, "最多只能选择" + maxSelectable + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(item);
            adapter.notifyDataSetChanged();
        }
        updateOk();
    }

    private void updateOk() {
        btnOk.setEnabled(!selected.isEmpty());
        btnOk.setText("确定(" + selected.size() + "/" + maxSelectable + ")");
    }

    private void capture() {
        boolean isPublic = getIntent().getBooleanExtra(EXTRA_CAPTURE_PUBLIC, false);
        File dir = isPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(getFilesDir(), Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            dir.mkdirs();
            Uri uri = FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_CAPTURE_AUTHORITY), file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            capturePath = file.getAbsolutePath();
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (IllegalArgumentException e) {
            Toast.makeText(this, "无法拍照", Toast.LENGTH_SHORT).show();
        }
    }

    private void openDocument() {
        String[] mimeTypes = getIntent().getStringArrayExtra(EXTRA_MIME_TYPES);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        if (mimeTypes != null) intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, REQUEST_DOCUMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_CAPTURE && capturePath != null) {
            File file = new File(capturePath);
            if (!file.isFile() || file.length() == 0) return;
            if (getIntent().getBooleanExtra(EXTRA_CAPTURE_PUBLIC, false)) {
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{capturePath}, null, null);
            }
            selected.clear();
            selected.add(new Item(Uri.fromFile(file), capturePath));
            finishWithSelection();
        } else if (requestCode == REQUEST_DOCUMENT && data != null) {
            selected.clear();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && selected.size() < maxSelectable; i++) {
                    selected.add(new Item(clip.getItemAt(i).getUri(), null));
                }
            } else if (data.getData() != null) {
                selected.add(new Item(data.getData(), null));
            }
            if (!selected.isEmpty()) finishWithSelection();
        }
    }

    private void finishWithSelection() {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<Uri> uris = new ArrayList<>();
        for (Item item : selected) {
            // Content with no readable file is copied into the cache dir so that each returned
            // path can be opened; Matisse returns the path it resolves for the Uri and copies
            // nothing.
            String path = item.path != null && new File(item.path).canRead() ? item.path : copyToCache(item.uri);
            if (path == null) continue;
            paths.add(path);
            uris.add(item.uri);
        }
        if (paths.isEmpty()) {
            Toast.makeText(this, "无法读取所选图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        setResult(RESULT_OK, result);
        finish();
    }

    /** Copies content that is not a readable file into the cache dir; null when it cannot be read. */
    private String copyToCache(Uri uri) {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File dir = new File(getCacheDir(), "matisse");
        File file = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + "."
                + (extension == null ? "jpg" : extension));
        dir.mkdirs();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }
}
