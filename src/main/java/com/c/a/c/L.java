/*
 * Writes log lines to Android's log under the image loader's tag. Info, warning and error lines go
 * out whenever the class-wide switch allows; debug lines also need the flag that writeDebugLogs
 * sets.
 */
package com.c.a.c;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class L {
    /**
     * Volatile, so a change made on one thread is seen by logging calls on any other.
     */
    private static volatile boolean writeDebugLogs = false;
    private static volatile boolean writeLogs = true;

    public static void writeDebugLogs(boolean isDebugMode) {
        writeDebugLogs = isDebugMode;
    }

    /**
     * Formats only when arguments are given, so a template with a stray percent sign and no
     * arguments is printed as it stands. With a throwable, a null message falls back to the
     * throwable's own message, and the stack trace is appended on a new line.
     */
    private static void log(int priority, Throwable ex, String template, Object... args) {
        if (writeLogs) {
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

    public static void d(String message, Object... args) {
        if (writeDebugLogs) {
            log(Log.DEBUG, null, message, args);
        }
    }

    public static void i(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    public static void w(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    public static void e(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    public static void e(Throwable ex, String message, Object... args) {
        log(Log.ERROR, ex, message, args);
    }

    /**
     * Passes no arguments and a null template, so the line is the throwable's message followed by
     * its stack trace.
     */
    public static void e(Throwable ex) {
        log(Log.ERROR, ex, null);
    }
}
