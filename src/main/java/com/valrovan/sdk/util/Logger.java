package com.valrovan.sdk.util;

import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

/**
 * SDK log: the channels debug and info (log, logEvent, logData), the static forms Debug and Trace,
 * and the one-line helpers info and print. Debug output is off unless Debug.enabled is set.
 */
public class Logger {

    /**
     * Every tag gets this prefix, so DeviceUtils logs under "lnsdk-DeviceUtils".
     */
    private static final String PREFIX = "lnsdk-";

    public static final Channel debug = new Channel(Log.DEBUG);
    public static final Channel info = new Channel(Log.INFO);

    public static void info(String tag, String msg) {
        info.log(tag, msg);
    }

    public static void print(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String tag, String msg) {
            // Only the debug channel is gated, and info always prints. A null message prints as
            // "null".
            if (this != debug || Debug.enabled) {
                Log.println(priority, PREFIX + tag, String.valueOf(msg));
            }
        }

        public void log(String tag, String msg, Map<String, String> map) {
            // The map goes out as JSON: msg "login" with {uid=7} logs login={"uid":"7"}, and a
            // null map logs "{}".
            log(tag, msg + "=" + (map == null ? "{}" : new JSONObject(map).toString()));
        }

        public void logEvent(String tag, String event, Map<String, String> params) {
            log(tag, "event " + event, params);
        }

        public void logData(String tag, String name, Map<String, String> data) {
            log(tag, name, data);
        }

        public void logData(String tag, String name, String data) {
            log(tag, name + "=" + data);
        }
    }

    public static class Debug {
        /**
         * This gates Logger.debug itself, not only the Debug forms below.
         */
        public static boolean enabled = false;

        public static void log(String tag, String msg) {
            debug.log(tag, msg);
        }

        public static void log(String tag, String msg, Map<String, String> map) {
            debug.log(tag, msg, map);
        }

        public static void logData(String tag, String name, Map<String, String> data) {
            debug.logData(tag, name, data);
        }

        public static void logData(String tag, String name, String data) {
            debug.logData(tag, name, data);
        }
    }

    public static class Trace {
        public static void log(String tag, String msg) {
            // Verbose level, and never gated by Debug.enabled.
            Log.v(PREFIX + tag, String.valueOf(msg));
        }
    }
}
