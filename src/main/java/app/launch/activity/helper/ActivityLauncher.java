package app.launch.activity.helper;

import android.content.Context;
import android.content.Intent;

public class ActivityLauncher {

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
