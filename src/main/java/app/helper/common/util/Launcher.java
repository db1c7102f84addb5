package app.helper.common.util;

import android.content.Context;
import android.content.Intent;

public class Launcher {

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** A StringBuilder starting with s. */
    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }
}
