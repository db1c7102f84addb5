package b.a.a.a;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Short helpers the screens use: start an activity, build strings, make a one-key Bundle.
 */
public class a_2 {

    /** Starts activity cls from context. */
    public static void a(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** A StringBuilder starting with s. */
    public static StringBuilder b(String s) {
        return new StringBuilder(s);
    }

    /** s1 followed by s2. */
    public static String b(String s1, String s2) {
        return s1 + s2;
    }

    /** A StringBuilder holding s1 followed by s2. */
    public static StringBuilder d(String s1, String s2) {
        return new StringBuilder(s1).append(s2);
    }

    /** A Bundle holding the one String value under key. */
    public static Bundle e(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
