/*
 * Shows a centered dialog from the dialog_percent_updata layout with a title, an editable text
 * field, and cancel and confirm buttons. Both buttons report to one caller-supplied listener,
 * which must tell them apart by view id, read the entered value through getEditText and close the
 * dialog itself. The stored title and content are written into the views only in onCreate, so
 * before the dialog is first shown getEditText returns an empty string.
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
import android.widget.EditText;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.util.MyUtils;

/**
 * description:自定义更新内容对话框
 */
public class DialogPerCent extends Dialog implements android.view.View.OnClickListener {
    private Context context;
    private TextView txt, txtTitle;
    private Button btnsave, btncancle;
    private LeaveMyDialogListener listener;
    private String strTitle = "";
    private String strContent = "";
    private EditText editText;
    /**
     * With this constructor the listener stays null, so button clicks are ignored and the field
     * starts with the layout's own text.
     */
    public DialogPerCent(Context context) {
        super(context);
        this.context = context;
    }

    public DialogPerCent(Context context, int theme, String strTitle, String strConten,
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
        setContentView(R.layout.dialog_percent_updata);
        // 设置点击外部可取消
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        // Setting the layout after setContentView makes the dialog span the full screen width
        // while its height follows the content.
        win.setWindowAnimations(R.style.UpdateTravelAnim);
        win.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        // 加入标题
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        editText = (EditText) findViewById(R.id.editText);
        if (MyUtils.Str_empty(strTitle)) {
            txtTitle.setText(strTitle);
        }
        // The field is prefilled only when MyUtils.Str_empty returns true for the content;
        // otherwise it keeps the text from the layout.
        if (MyUtils.Str_empty(strContent)) {
            editText.setText(strContent);
        }
        btncancle = (Button) findViewById(R.id.btn_cancel);
        btnsave = (Button) findViewById(R.id.btn_isdown);
        btncancle.setOnClickListener(this);
        btnsave.setOnClickListener(this);
    }

    /**
     * Returns what is currently in the field, trimmed at both ends; for example "  42 " gives
     * "42".
     */
    public String getEditText() {
        if (editText != null) {
            return editText.getText().toString().trim();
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
