/*
 * Shows a centred, full-width dialog with two labelled EditTxtView fields, pre-filled from the
 * constructor's strings. The fields are looked up in onCreate, which runs when the dialog is first
 * shown, and each getter returns "" until then. Cancel and save clicks go through onClick to the
 * caller's LeaveMyDialogListener, which reads the values back with getEditNameText and
 * getEditProgramText.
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
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.view.EditTxtView;

public class DialogInterest extends Dialog implements View.OnClickListener {
    private String strTitle = "",strContentName = "",strContentProgram = "";
    private Button btncancle,btnsave;
    private TextView txt;
    private EditTxtView viewEditName,viewEditProgram;
    private Context context;
    private LeaveMyDialogListener listener;

    public DialogInterest(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The only constructor that stores a listener; the one-argument form leaves onClick nothing to
     * forward to.
     */
    public DialogInterest(Context context, int theme, String contentName,String contentProgram,LeaveMyDialogListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
        strContentName = contentName;
        strContentProgram = contentProgram;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_interest);
        setCanceledOnTouchOutside(true);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.UpdateTravelAnim);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        viewEditName = (EditTxtView) findViewById(R.id.viewEditName);
        viewEditProgram = (EditTxtView) findViewById(R.id.viewEditProgram);
        viewEditName.setTxtTitleText("     姓名");
        viewEditProgram.setTxtTitleText("     特长");

        // Each field is pre-filled only when MyUtils.Str_empty accepts the string; otherwise it
        // keeps its layout default.
        if(MyUtils.Str_empty(strContentName)){
            viewEditName.setEdtTxt(strContentName);
        }
        if(MyUtils.Str_empty(strContentProgram)){
            viewEditProgram.setEdtTxt(strContentProgram);
        }
        btncancle = (Button) findViewById(R.id.btn_cancel);
        btnsave = (Button) findViewById(R.id.btn_isdown);


        btncancle.setOnClickListener(this);
        btnsave.setOnClickListener(this);

    }

    /**
     * The null check covers calls made before onCreate, returning "" instead of reading the field.
     */
    public String getEditNameText() {
        return viewEditName != null ? viewEditName.getEdtContent().toString().trim() : "";
    }
    public String getEditProgramText() {
        return viewEditProgram != null ? viewEditProgram.getEdtContent().toString().trim() : "";
    }


    @Override
    public void onClick(View v) {
        // Forwards the clicked view so the listener can tell the two buttons apart; no dismissal
        // happens here.
        listener.onClick(v);
    }
    public interface LeaveMyDialogListener {
        public void onClick(View v);
    }

}
