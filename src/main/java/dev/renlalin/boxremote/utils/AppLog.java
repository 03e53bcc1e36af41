/*
 * Static logging entry points. logInfo forwards to logDebug with a fixed tag, and every method
 * ignores its arguments, writes nothing and returns -1.
 */
package dev.renlalin.boxremote.utils;

public class AppLog
{
    public static int logInfo(String msg)
    {
        return logDebug("LiveboxRemoteLog", msg);
    }
    public static int logDebug(String tag, String msg)
    {
        return -1;
    }

    public static int logWarning(String tag, String msg)
    {
        return -1;
    }

    public static int logError(String tag, String msg, Throwable tr)
    {
        return -1;
    }

    public static int logVerbose(String tag, String msg)
    {
        return -1;
    }

    public static int logTrace(String tag, String msg)
    {
        return -1;
    }
}
