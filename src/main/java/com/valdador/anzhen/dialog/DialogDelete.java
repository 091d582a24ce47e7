/*
 * Shows a centered dialog from the dialog_delete layout with a title, a message, and cancel and
 * confirm buttons. Both buttons report to one caller-supplied listener, which must tell them apart
 * by view id and close the dialog itself. The texts are stored by the constructor but written into
 * the views only in onCreate, so getEditText returns an empty string until the dialog has been
 * shown.
 */
package com.valdador.anzhen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.util.MyUtils;

/**
 * description:自定义删除提示对话框
 */
public class DialogDelete extends Dialog implements android.view.View.OnClickListener {
    private Context context;
    private TextView txt, txtTitle;
    private Button btnsave, btncancle;
    private LeaveMyDialogListener listener;
    private String strTitle = "";
    private String strContent = "";
    private TextView txtContent;

    /**
     * With this constructor the listener stays null, so button clicks are ignored and the title
     * and content keep their empty defaults.
     */
    public DialogDelete(Context context) {
        super(context);
        this.context = context;
    }

    public DialogDelete(Context context, int theme, String strTitle, String strConten,
                        LeaveMyDialogListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
        this.strTitle = strTitle;
        this.strContent = strConten;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);
        // 设置点击外部可取消
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.UpdateTravelAnim);
        // Setting the layout after setContentView makes the dialog span the full screen width
        // while its height follows the content.
        win.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        // 加入标题
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtContent = (TextView) findViewById(R.id.txtContent);

        // The title and content are applied only when MyUtils.Str_empty returns true; otherwise
        // the text from the layout stays.
        if (MyUtils.Str_empty(strTitle)) {
            txtTitle.setText(strTitle);
        }
        if (MyUtils.Str_empty(strContent)) {
            txtContent.setText(strContent);
        }
        btncancle = (Button) findViewById(R.id.btn_cancel);
        btnsave = (Button) findViewById(R.id.btn_isdown);
        btncancle.setOnClickListener(this);
        btnsave.setOnClickListener(this);
    }

    public String getEditText() {
        if (txtContent != null) {
            return txtContent.getText().toString().trim();
        } else {
            return "";
        }

    }

    public interface LeaveMyDialogListener {
        public void onClick(View v);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
