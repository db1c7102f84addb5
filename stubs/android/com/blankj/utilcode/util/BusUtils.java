/**
 * Stand-in for AndroidUtilCode 1.x BusUtils (com.blankj.utilcode.util; the served one needs its Gradle
 * plugin and keeps NULL private): register/unregister objects, and post(tag, arg) calls their public
 * methods annotated @Bus with that tag, on the main thread, with arg (or with no argument for NULL).
 * As in the library, only a postSticky would be kept for later subscribers; the app never calls it.
 */
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BusUtils {

    /** Passed as the argument of a post whose subscribers take no parameter. */
    public static final Object NULL = "nULl";

    private static final List<Object> BUSES = new CopyOnWriteArrayList<>();

    private BusUtils() {
    }

    public static void register(Object bus) {
        if (bus != null && !BUSES.contains(bus)) BUSES.add(bus);
    }

    public static void unregister(Object bus) {
        BUSES.remove(bus);
    }

    public static void post(final String tag, final Object arg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(tag, arg);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(tag, arg);
                }
            });
        }
    }

    static void clear() {
        BUSES.clear();
    }

    private static void deliver(String tag, Object arg) {
        for (Object bus : BUSES) {
            for (Method method : bus.getClass().getMethods()) {
                Bus annotation = method.getAnnotation(Bus.class);
                if (annotation == null || !annotation.tag().equals(tag)) continue;
                try {
                    if (arg == NULL) {
                        method.invoke(bus);
                    } else {
                        method.invoke(bus, arg);
                    }
                } catch (Exception e) {
                    Log.e("BusUtils", "The bus of tag <" + tag + "> failed on " + method, e);
                }
            }
        }
    }

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Bus {
        String tag();

        boolean sticky() default false;
    }
}
