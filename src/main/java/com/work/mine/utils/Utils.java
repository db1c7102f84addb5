package com.work.mine.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.work.mine.base.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Static helpers used across the screens.
 */
public class Utils {

    private static final long FAST_CLICK_MS = 500;
    private static final Pattern SPECIAL_CHARS =
            Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？]");
    // The last accepted click, and the app run (Application instance) it belongs to: a new run,
    // such as each Robolectric test, starts without click history.
    private static long lastClickTime;
    private static Application clickRun;

    /** Lets the content draw under a transparent status bar. */
    public static void setStatusBarFullTransparent(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Colours the status bar; lightIcons false gives dark icons, for a light colour. */
    public static void setStatusBarColor(Window window, int color, boolean lightIcons) {
        if (Build.VERSION.SDK_INT < 21) return;
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = lightIcons ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    public static void setOnClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    /** True when this click comes within 500 ms of the last accepted one, and is to be ignored. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (clickRun == MyApp.context && now - lastClickTime < FAST_CLICK_MS) return true;
        clickRun = MyApp.context;
        lastClickTime = now;
        return false;
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (isDestroyed(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static void loadImageWithDefault(Context context, String url, ImageView imageView, int defaultRes) {
        if (isDestroyed(context)) return;
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    // Glide refuses a destroyed activity; a reply can still arrive after onDestroy.
    private static boolean isDestroyed(Context context) {
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    /** Puts text on the clipboard; "" clears what was there. */
    public static void onClickCopy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }

    /** The clipboard's text, or null when it holds none. */
    public static String getClipData(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return null;
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }

    public static String getString(int resId) {
        return MyApp.context.getString(resId);
    }

    /**
     * Compares dotted versions part by part: 1 when newVersion is higher than curVersion, -1 when
     * lower, 0 when equal. Missing or non-numeric parts count as 0.
     */
    public static int compareVersions(String curVersion, String newVersion) {
        String[] a = curVersion == null ? new String[0] : curVersion.split("\\.");
        String[] b = newVersion == null ? new String[0] : newVersion.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? versionPart(a[i]) : 0;
            int y = i < b.length ? versionPart(b[i]) : 0;
            if (x != y) return y > x ? 1 : -1;
        }
        return 0;
    }

    private static int versionPart(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** Whole seconds as "HH:mm:ss" (hours may pass 24). */
    public static String formatLongToTimeStr(long seconds) {
        String[] hms = formatLongToTimeStrArr(seconds);
        return hms[0] + ":" + hms[1] + ":" + hms[2];
    }

    /** Whole seconds as two-digit {hours, minutes, seconds}. */
    public static String[] formatLongToTimeStrArr(long seconds) {
        return new String[]{
                String.format(Locale.US, "%02d", seconds / 3600),
                String.format(Locale.US, "%02d", seconds % 3600 / 60),
                String.format(Locale.US, "%02d", seconds % 60)};
    }

    /** "13812345678" → "138****5678"; anything shorter than 7 characters is left as it is. */
    public static String hidePhoneNo(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** Refuses typed special characters and limits the length. */
    public static void setEditTextInhibitInputSpeChat(EditText editText, int maxLength) {
        setRefusingFilter(editText, SPECIAL_CHARS, maxLength);
    }

    /** Refuses typed spaces and line breaks and limits the length. */
    public static void setEditTextInhibitInputAndLength(EditText editText, int maxLength) {
        setRefusingFilter(editText, Pattern.compile("\\s"), maxLength);
    }

    private static void setRefusingFilter(EditText editText, final Pattern refused, int maxLength) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return refused.matcher(source.subSequence(start, end)).find() ? "" : null;
            }
        };
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
    }

    /** Sets the hint in its own text size (sp), independent of the typed text's size. */
    public static void setEditTextHintSize(EditText editText, String hint, int sizeSp) {
        SpannableString ss = new SpannableString(hint);
        ss.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    /** Keeps letters, digits and Chinese characters, at most maxLength of them. */
    public static String stringFilter(String text, String maxLength) {
        return limit(text.replaceAll("[^a-zA-Z0-9\u4E00-\u9FA5]", ""), maxLength);
    }

    /** Keeps Chinese characters only, at most maxLength of them. */
    public static String onlyChinese(String text, String maxLength) {
        return limit(text.replaceAll("[^\u4E00-\u9FA5]", ""), maxLength);
    }

    private static String limit(String text, String maxLength) {
        int max = Integer.parseInt(maxLength);
        return text.length() > max ? text.substring(0, max) : text;
    }

    /** Saves the bitmap as a JPEG under Pictures/mine and tells the media scanner about it. */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "mine");
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (IOException e) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show();
    }
}
