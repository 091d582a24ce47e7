/*
 * Shows a dialog from the dialog_sex layout anchored to the bottom of the screen, with two option
 * buttons and a cancel button. All three report to one caller-supplied listener, which must tell
 * them apart by view id and dismiss the dialog itself. The title is stored by the constructor and
 * applied in onCreate.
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
 * description:自定义选择性别对话框
 */
public class DialogSex extends Dialog implements android.view.View.OnClickListener {
    private Context context;
    private TextView txt, txtTitle;
    private Button btnOne, btnTwo;
    private Button avatar_cancel;
    private LeaveMyDialogListener listener;
    private String strTitle = "";
    private String strContent = "";

    /**
     * With this constructor the listener stays null, so every button click is ignored.
     */
    public DialogSex(Context context) {
        super(context);
        this.context = context;
    }

    public DialogSex(Context context, int theme, String strTitle, String strConten,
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
        setContentView(R.layout.dialog_sex);
        // 设置点击外部可取消
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        // Bottom gravity plus full width gives a panel across the foot of the screen that slides
        // with the dialogWindowAnim style.
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.dialogWindowAnim);
        win.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        // 加入标题
        btnOne = (Button) findViewById(R.id.avatar_one);

        btnTwo = (Button) findViewById(R.id.avatar_two);

        txtTitle = (TextView) findViewById(R.id.txtTitle);
        // The title is set and made visible only when MyUtils.Str_empty returns true; otherwise
        // the title view keeps its visibility from the layout.
        if (MyUtils.Str_empty(strTitle)) {
            txtTitle.setText(strTitle);
            txtTitle.setVisibility(View.VISIBLE);
        }
        avatar_cancel = (Button) findViewById(R.id.avatar_cancel);

        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);

        avatar_cancel.setOnClickListener(this);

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
