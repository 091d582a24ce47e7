// Stand-in for the Umeng analytics SDK (not served by any registry we reach): no-op versions of
// the calls the app makes; nothing is collected or sent.
package com.umeng.analytics;

public class MobclickAgent {

    public static void setDebugMode(boolean debug) {
    }

    public static void openActivityDurationTrack(boolean track) {
    }
}
