// Stand-in for xUtils3 (not served by any registry we reach): the callback types the app
// implements. HttpManager calls every method on the main thread.
package org.xutils.common;

public interface Callback {

    interface ProgressCallback<T> {
        void onWaiting();

        void onStarted();

        /** total is the Content-Length; only reported when the server sends one (> 0). */
        void onLoading(long total, long current, boolean isDownloading);

        void onSuccess(T result);

        /** isOnCallback is true when the error was thrown by this callback's own onSuccess. */
        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        /** Called last, after onSuccess, onError or onCancelled. */
        void onFinished();
    }

    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
