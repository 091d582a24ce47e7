/*
 * Shows a centred, full-width dialog with a title and a single text field, using the
 * dialog_percent_updata layout. The title and starting text come from the full constructor and are
 * applied in onCreate, which runs when the dialog is first shown. Cancel and save clicks pass
 * through onClick to the caller's LeaveMyDialogListener, which reads the trimmed input back
 * through getEditText.
 */
package com.valdador.anzhen.main.reported.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.util.MyUtils;

public class DialogUserBicycle extends Dialog implements View.OnClickListener {
    private String strTitle = "",strContent = "";
    private Button btncancle,btnsave;
    private EditText editText;
    private TextView txt,txtTitle;
    private Context context;
    private LeaveMyDialogListener listener;

    public DialogUserBicycle(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Stores the listener that onClick forwards to; the one-argument constructor does not set one.
     */
    public DialogUserBicycle(Context context, int theme, String title, String content,LeaveMyDialogListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
        strTitle = title;
        strContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_percent_updata);
        setCanceledOnTouchOutside(true);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.UpdateTravelAnim);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        editText = (EditText) findViewById(R.id.editText);
        // Title and text are set only when MyUtils.Str_empty accepts them, leaving the layout's
        // own text otherwise.
        if(MyUtils.Str_empty(strTitle)){
            txtTitle.setText(strTitle);
        }
        if(MyUtils.Str_empty(strContent)){
            editText.setText(strContent);
        }
        btncancle = (Button) findViewById(R.id.btn_cancel);
        btnsave = (Button) findViewById(R.id.btn_isdown);

        btncancle.setOnClickListener(this);
        btnsave.setOnClickListener(this);

    }

    /**
     * Returns "" if called before onCreate has found the field.
     */
    public String getEditText() {
        return editText != null ? editText.getText().toString().trim() : "";
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler; the listener gets the clicked view to decide between
        // cancel and save.
        listener.onClick(v);
    }
    public interface LeaveMyDialogListener {
        public void onClick(View v);
    }

}
