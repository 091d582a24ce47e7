/*
 * Shows a centred, full-width dialog with two labelled EditTxtView fields and an AutoTxtView
 * picker offered four fixed options. The constructor's strings pre-fill the title, both fields and
 * the picker in onCreate, which runs when the dialog is first shown. Cancel and save clicks reach
 * the caller's LeaveMyDialogListener, which then reads getEditNameText, getEditProgramText and
 * getAutoTxt.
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
import com.valdador.anzhen.view.AutoTxtView;
import com.valdador.anzhen.view.EditTxtView;

import java.util.ArrayList;
import java.util.List;

public class DialogVolunteer extends Dialog implements View.OnClickListener {
    /**
     * These start as "" so the one-argument constructor leaves defined values for the checks in
     * onCreate.
     */
    private String strTitle = "",strContentName = "",strContentProgram = "",strTime = "";
    private Button btncancle,btnsave;
    private TextView txt,txtTitle;
    private EditTxtView viewEditName,viewEditProgram;
    private AutoTxtView viewAuto;
    private Context context;
    private LeaveMyDialogListener listener;

    public DialogVolunteer(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * strTime is the starting text placed in the picker; the other strings fill the title and the
     * two fields.
     */
    public DialogVolunteer(Context context, int theme, String title,String contentName,String contentProgram,String strTime,LeaveMyDialogListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
        strTitle = title;
        strContentName = contentName;
        strContentProgram = contentProgram;
        this.strTime = strTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_volunteer);
        setCanceledOnTouchOutside(true);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.UpdateTravelAnim);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        viewEditName = (EditTxtView) findViewById(R.id.viewEditName);
        viewEditProgram = (EditTxtView) findViewById(R.id.viewEditProgram);
        viewEditName.setTxtTitleText("        志愿者姓名");
        viewEditProgram.setTxtTitleText("志愿者服务项目");

        // Each value is applied only when MyUtils.Str_empty accepts it; otherwise the layout's own
        // text stays.
        if(MyUtils.Str_empty(strTitle)){
            txtTitle.setText(strTitle);
        }
        if(MyUtils.Str_empty(strContentName)){
            viewEditName.setEdtTxt(strContentName);
        }
        if(MyUtils.Str_empty(strContentProgram)){
            viewEditProgram.setEdtTxt(strContentProgram);
        }
        viewAuto = (AutoTxtView) findViewById(R.id.viewAuto);

        // The list is created here but filled and handed to the picker only after the saved time
        // text has been set.
        List<String> topList = new ArrayList<>();
        viewAuto.setTxtText("服务时间");
        btncancle = (Button) findViewById(R.id.btn_cancel);
        btnsave = (Button) findViewById(R.id.btn_isdown);
        if(MyUtils.Str_empty(strTime)){
            viewAuto.setAutoTxtText(strTime);
        }
        topList.add("非工作日");
        topList.add("工作日");
        topList.add("白天");
        topList.add("晚上");
        viewAuto.showAutoTxt(context,topList);

        btncancle.setOnClickListener(this);
        btnsave.setOnClickListener(this);


    }


    /**
     * Returns "" before onCreate instead of reading the field.
     */
    public String getEditNameText() {
        return viewEditName != null ? viewEditName.getEdtContent().toString().trim() : "";
    }
    public String getEditProgramText() {
        return viewEditProgram != null ? viewEditProgram.getEdtContent().toString().trim() : "";
    }

    /**
     * No null guard, so call this only after onCreate has found viewAuto.
     */
    public String getAutoTxt(){
        return viewAuto.getResultAutoTxt();
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view on so the listener can tell cancel from save; nothing here
        // dismisses the dialog.
        listener.onClick(v);
    }
    public interface LeaveMyDialogListener {
        public void onClick(View v);
    }

}
