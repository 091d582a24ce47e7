/*
 * Wraps one centered, full-width Dialog built from dialog_loading, with isLoading recording
 * whether this class last showed or dismissed it. Both start methods dismiss an already-visible
 * dialog before showing it again, so repeated calls leave one dialog on screen. stopLodingDialog
 * dismisses it, and showLoading sets the text of its tv_loading_value view. m_count is only logged
 * and stays 0.
 */
package com.valdador.anzhen.http;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.valdador.anzhen.R;

public class LoadingDialog {
    private Context m_context;
    private Dialog m_LodingDialog = null;
    private int m_count = 0;
    private boolean isLoading=false;
    TextView loadingValue;

    public LoadingDialog(Context context) {
        m_context = context;
        m_LodingDialog = new Dialog(m_context, R.style.dialog_style);
        m_LodingDialog.setContentView(R.layout.dialog_loading);
        m_LodingDialog.setCanceledOnTouchOutside(true);
        Window win = m_LodingDialog.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setLayout(MATCH_PARENT, WRAP_CONTENT);
        // This later call overrides the true set above, so touches outside the dialog do not
        // cancel it.
        m_LodingDialog.setCanceledOnTouchOutside(false);
        loadingValue = (TextView) m_LodingDialog.findViewById(R.id.tv_loading_value);
    }

    public void startLodingDialog() {
        try {
            // If it is already showing, it is dismissed first, so the following block always runs
            // and shows it again.
            if (isLoading) {
                m_LodingDialog.dismiss();
                isLoading = false;
            }
            Log.e("m_count",String.valueOf(m_count));
            if (!isLoading){

                m_LodingDialog.show();
                isLoading = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Behaves exactly like the no-argument version.
     */
    public void startLodingDialog(boolean cos) {
        try {
            if (isLoading) {
                m_LodingDialog.dismiss();
                isLoading = false;
            }
            Log.e("m_count",String.valueOf(m_count));
            if (!isLoading){

                m_LodingDialog.show();
                isLoading = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void stopLodingDialog() {
        try {
            if (m_LodingDialog != null) {
                m_LodingDialog.dismiss();
                isLoading = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   public  boolean isLoading() {
       // Reads the Dialog's own state rather than isLoading, so a dialog closed by the back key
       // reads false even while isLoading is still true.
       return m_LodingDialog.isShowing();
    }

    public void showLoading(String loadingValueString) {
        // loadingValue is null when the layout has no tv_loading_value view, and then the text is
        // silently left unchanged.
        if (loadingValue != null) {
            loadingValue.setText(loadingValueString);
        }
    }
}
