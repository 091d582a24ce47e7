/*
 * Shows a single process-wide loading dialog from dialog_loding_all on a background thread that
 * has its own Looper, keeping all state in static fields. StartLodingDialog sets m_wanted and
 * starts a thread that prepares a Looper, calls loading, then runs Looper.loop so the dialog made
 * on that thread gets serviced. StopLodingDialog clears m_wanted and the context, dismisses the
 * dialog and quits the stored looper, which ends that thread. m_count limits the dialog to one:
 * loading builds it only while m_count is 0 and m_wanted holds, and stop resets m_count to 0.
 */
package com.valdador.anzhen.loading;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;

import com.valdador.anzhen.R;

public class DialogLoading {
    public static Context m_context;
    public static Dialog m_LodingDialog=null;
    public static int m_count=0;
    public static boolean m_wanted=false;//Stop 先于加载线程时不再显示
    private static Looper m_looper=null;
    /**
     * Resets the shared static state but does not dismiss or quit anything already running.
     */
    public DialogLoading(Context context) {
        m_context = context;
        m_count = 0;
        m_LodingDialog=null;
    }

    public static void StartLodingDialog(Context contex) {
        m_context=contex;
        m_wanted=true;
        Thread threadFT = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Looper.prepare();
                    loading();
                    // If loading did not store this thread's looper, because a dialog already
                    // existed or stop came first, the looper is quit before loop starts, so loop
                    // returns at once and the thread ends.
                    if (m_looper != Looper.myLooper())
                        Looper.myLooper().quitSafely();
                    Looper.loop();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        threadFT.start();

    }

    public static synchronized void loading() {
        Log.e("m_count",String.valueOf(m_count));
        try {

            if (m_count == 0 && m_wanted) {
                Log.e("m_count",String.valueOf(m_count));
                m_count = m_count + 1;
                if (m_count == 1) {
                    m_LodingDialog = new Dialog(m_context,R.style.dialog_style);
                    // Stores the looper of the thread that owns the dialog, so StopLodingDialog
                    // can end that thread's loop.
                    m_looper = Looper.myLooper();
                    m_LodingDialog.setContentView(R.layout.dialog_loding_all);
                    m_LodingDialog.setCanceledOnTouchOutside(true);
                    Window win = m_LodingDialog.getWindow();
                    win.setGravity(Gravity.CENTER);
                    win.setLayout(MATCH_PARENT,WRAP_CONTENT);
                    m_LodingDialog.setCanceledOnTouchOutside(false);

                    Log.e("m_count",String.valueOf(m_count));
                    if (m_LodingDialog != null)
                        m_LodingDialog.show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static synchronized void StopLodingDialog() {
        try {
            m_wanted=false;
            m_context=null;
            // With m_count at 0 no dialog was built, and clearing m_wanted alone keeps a pending
            // thread from building one.
            if (m_count != 0) {

                m_count = 0;
                if (m_count == 0)
                if (m_LodingDialog != null)
                    m_LodingDialog.dismiss();
                m_LodingDialog = null;
                if (m_looper != null) {
                    m_looper.quitSafely();
                    m_looper = null;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
