package com.valrovan.official.util;

import java.util.Map;

/**
 * Screen statistics; off unless a host switches the tracker on, and then only logged.
 */
public class StatHelper {

    public static final Tracker tracker = new Tracker();

    public static class Tracker {
        /**
         * track does not read this flag, so callers have to check it first.
         */
        public boolean enabled = false;

        public void track(String screen, String event, Map<String, String> extras) {
            DebugLog.InfoLog.infoMap("StatHelper", screen + "/" + event, extras);
        }
    }
}
