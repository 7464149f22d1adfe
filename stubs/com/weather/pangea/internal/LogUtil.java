/*
 * Stand-in for the map SDK's logger (the SDK can't be had here): format-string messages at
 * verbose, debug and warning level.
 */
package com.weather.pangea.internal;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogUtil {
    public static void v(String tag, String format, Object... args) {
        log(Level.FINER, tag, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        log(Level.FINE, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        log(Level.WARNING, tag, format, args);
    }

    private static void log(Level level, String tag, String format, Object... args) {
        Logger logger = Logger.getLogger(tag);
        if (logger.isLoggable(level)) {
            logger.log(level, args.length == 0 ? format : String.format(format, args));
        }
    }
}
