// Stand-in for xUtils3 (not served by any registry we reach): the entry point the app uses.
// x.Ext.init/setDebug keep the application and a debug flag; x.http() gives the small
// HttpURLConnection-based downloader in org.xutils.http.HttpManager.
package org.xutils;

import android.app.Application;

import org.xutils.http.HttpManager;

public final class x {

    private static final HttpManager HTTP = new HttpManager();

    private x() {
    }

    public static HttpManager http() {
        return HTTP;
    }

    public static final class Ext {
        private static Application app;
        private static boolean debug;

        private Ext() {
        }

        public static void init(Application application) {
            app = application;
        }

        public static void setDebug(boolean isDebug) {
            debug = isDebug;
        }

        /** Read by HttpManager to decide whether to log requests. */
        public static boolean isDebug() {
            return debug;
        }
    }
}
