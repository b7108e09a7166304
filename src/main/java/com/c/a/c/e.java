package com.c.a.c;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class e {
    private static volatile boolean a = false;
    private static volatile boolean b = true;

    public static void a(boolean isDebugMode) {
        a = isDebugMode;
    }

    private static void a(int priority, Throwable ex, String template, Object... args) {
        if (b) {
            String msg = template;
            if (args.length > 0) {
                msg = String.format(template, args);
            }
            if (ex != null) {
                if (msg == null) {
                    msg = ex.getMessage();
                }
                msg = String.format("%1$s\n%2$s", msg, Log.getStackTraceString(ex));
            }

            Log.println(priority, ImageLoader.TAG, msg);
        }
    }

    public static void a(String message, Object... args) {
        if (a) {
            a(Log.DEBUG, null, message, args);
        }
    }

    public static void b(String message, Object... args) {
        a(Log.INFO, null, message, args);
    }

    public static void c(String message, Object... args) {
        a(Log.WARN, null, message, args);
    }

    public static void d(String message, Object... args) {
        a(Log.ERROR, null, message, args);
    }

    public static void a(Throwable ex, String message, Object... args) {
        a(Log.ERROR, ex, message, args);
    }

    public static void a(Throwable ex) {
        a(Log.ERROR, ex, null);
    }
}
