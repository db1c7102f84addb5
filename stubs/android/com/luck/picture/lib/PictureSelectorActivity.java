/**
 * Stand-in for PictureSelectorActivity of PictureSelector 2.x (com.luck.picture.lib): lists the
 * paths of the newest images in the device's media store; a tap picks one and returns it
 * (compressed into the cache dir when asked) as a LocalMedia list under RESULT_OK. No camera.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The picker shows at most 100 image paths as plain text rows, newest first, rather than the
 * library's grid of thumbnails. When the media store gives no rows, or the query returns no
 * cursor, it shows a line of text and offers nothing to pick.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_RESULT = "extra_result_media";
    static final String EXTRA_THEME = "theme";
    static final String EXTRA_GIF = "gif";
    static final String EXTRA_COMPRESS = "compress";
    static final String EXTRA_MIN_COMPRESS_KB = "min_compress_kb";
    private static final int MAX_IMAGES = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        List<String> paths = newestImages(getIntent().getBooleanExtra(EXTRA_GIF, false));
        if (paths.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("No images on this device");
            setContentView(empty);
            return;
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener((parent, view, position, id) -> pick(paths.get(position)));
        setContentView(list);
    }

    private List<String> newestImages(boolean gif) {
        List<String> paths = new ArrayList<>();
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                gif ? null : MediaStore.Images.Media.MIME_TYPE + "!=?",
                gif ? null : new String[]{"image/gif"},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c != null) {
            while (c.moveToNext() && paths.size() < MAX_IMAGES) {
                paths.add(c.getString(0));
            }
            c.close();
        }
        return paths;
    }

    private void pick(String path) {
        String compressPath = null;
        if (getIntent().getBooleanExtra(EXTRA_COMPRESS, false)) {
            compressPath = compress(path, getIntent().getIntExtra(EXTRA_MIN_COMPRESS_KB, 100));
        }
        ArrayList<LocalMedia> result =
                new ArrayList<>(Collections.singletonList(new LocalMedia(path, compressPath)));
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
        finish();
    }

    /** A JPEG copy in the cache dir, or the image itself when it is small or can't be decoded. */
    private String compress(String path, int minKb) {
        Bitmap bitmap = new File(path).length() > minKb * 1024L ? BitmapFactory.decodeFile(path) : null;
        if (bitmap == null) {
            return path;
        }
        File dir = new File(getCacheDir(), PictureFileUtils.CACHE_DIR);
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
        }
    }
}
