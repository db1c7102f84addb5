package com.work.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -B -q test -Dtest=StartApp): the host's part of starting the app.
 * The manifest's launcher activity is created under Robolectric against the backend stand-in
 * (started on this machine by AppTest), the main looper's clock follows the wall clock, and each
 * screen the app starts by its own code is created in turn and printed with its visible texts
 * (again as they change) and toasts, until a screen stays 5 s without starting another.
 * -Dlogin=PHONE first stores that stand-in account as the login, as the login screen does
 * (e.g. -Dlogin=86-13800000000, the seeded account).
 */
public class StartApp extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String phone = System.getProperty("login", "");
        if (!phone.isEmpty()) {
            login(store().byPhone(phone));
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent next = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        while (next != null) {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            System.out.println("== screen " + cls.getName());
            next = run(Robolectric.buildActivity(cls, next).setup().get());
        }
    }

    /** Runs the main looper on wall time until the screen starts another (returned) or 5 s pass. */
    private static Intent run(Activity a) throws InterruptedException {
        long last = System.currentTimeMillis(), quietUntil = last + 5000;
        Toast toast = ShadowToast.getLatestToast();
        String shown = "";
        while (System.currentTimeMillis() < quietUntil) {
            Thread.sleep(50);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            }
            StringBuilder texts = new StringBuilder();
            texts(a.getWindow().getDecorView(), texts);
            if (!texts.toString().equals(shown)) {
                shown = texts.toString();
                System.out.println("   texts:" + shown);
            }
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    /** The texts (or hints of empty fields) of the TextViews under v that show on screen, each in quotes. */
    private static void texts(View v, StringBuilder out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText) {
                t = ((EditText) v).getHint();
            }
            if (t != null && t.length() > 0) {
                out.append(" \"").append(t).append('"');
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
