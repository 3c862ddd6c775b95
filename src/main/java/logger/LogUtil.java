package logger;

import logging.Logger;

/**
 * The preview player's log lines, through the app's Logger: plain messages, or debug lines tagged with the
 * class that writes them.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String msg) {
        Logger.debug(msg);
    }

    public static void debug(Class<?> source, String msg) {
        Logger.debug(source.getSimpleName(), msg);
    }
}
