/*
 * Shows a centred, full-width dialog with a number field, a picker offered two fixed options and
 * three labelled radio buttons, pre-filled from the constructor's strings and an optional CarComm.
 * The views exist only after onCreate, which Android runs when the dialog is first shown, so
 * selectItem and the getters are meant for use after show(). Both buttons route their clicks
 * through onClick to the caller's LeaveMyDialogListener, which then reads the input back with
 * getEditText, getAutoTxt and getCheckItem.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reported.user.Comm.CarComm;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.view.AutoTxtRightView;

import java.util.ArrayList;
import java.util.List;

public class DialogCar extends Dialog implements View.OnClickListener {
    /**
     * These start as "" so that the one-argument constructor leaves defined values for the checks
     * in onCreate.
     */
    private String strTitle = "",strTitleHint = "",strContent = "";
    private Button btncancle,btnsave;
    private EditText editText;
    private TextView txt,txtTitle,txtTitleHint;
    private Context context;
    private LeaveMyDialogListener listener;
    private RadioButton viewCheckLeft,viewCheckCenter,viewCheckRight;
    private AutoTxtRightView viewAutoRight;
    /**
     * Saved record used for pre-filling; when it carries a number, that number replaces strContent
     * in the edit field.
     */
    private CarComm mCarComm;

    /**
     * Leaves the listener, texts and CarComm unset; only the full constructor supplies the
     * listener that onClick forwards to.
     */
    public DialogCar(Context context) {
        super(context);
        this.context = context;
    }

    public DialogCar(Context context, int theme, String title,String titleHint, String content,CarComm carComm,LeaveMyDialogListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
        strTitle = title;
        strTitleHint = titleHint;
        strContent = content;
        this.mCarComm = carComm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_car);
        setCanceledOnTouchOutside(true);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.UpdateTravelAnim);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitleHint = (TextView) findViewById(R.id.txtTitleHint);
        editText = (EditText) findViewById(R.id.editText);
        // Each pre-fill runs only when MyUtils.Str_empty accepts the value; otherwise the layout's
        // own text stays.
        if(MyUtils.Str_empty(strTitle)){
            txtTitle.setText(strTitle);
        }
        if(MyUtils.Str_empty(strTitleHint)){
            txtTitleHint.setText(strTitleHint);
        }
        if(MyUtils.Str_empty(strContent)){
            editText.setText(strContent);
        }
        viewCheckLeft = (RadioButton) findViewById(R.id.viewCheckLeft);
        viewCheckCenter = (RadioButton) findViewById(R.id.viewCheckCenter);
        viewCheckRight = (RadioButton) findViewById(R.id.viewCheckRight);
        // These labels are what getCheckItem returns, and they must equal the case strings below
        // for a saved CarComm to re-check its buttons.
        viewCheckLeft.setText("私家车");
        viewCheckCenter.setText("运营车辆");
        viewCheckRight.setText("公司车辆");
        viewAutoRight = (AutoTxtRightView) findViewById(R.id.viewAutoRight);
        btncancle = (Button) findViewById(R.id.btn_cancel);
        btnsave = (Button) findViewById(R.id.btn_isdown);
        // CarComm is applied after the plain content, so its number overwrites whatever strContent
        // put into editText.
        if(MyUtils.Obj_empty(mCarComm)){
            if(MyUtils.Str_empty(mCarComm.getNumberType())){
                viewAutoRight.setAutoTxtText(mCarComm.getNumberType());
            }
            if(MyUtils.Str_empty(mCarComm.getNumber())){
                editText.setText(mCarComm.getNumber());
            }
            if(MyUtils.Obj_empty(mCarComm.getType())){
                // Each entry in the type list is matched against the three labels and checks its
                // button; entries matching none of them are skipped.
                for(int i = 0; i < mCarComm.getType().size(); i++){
                    switch (mCarComm.getType().get(i)){
                        case "私家车" :
                            viewCheckLeft.setChecked(true);
                            break;
                        case "运营车辆" :
                            viewCheckCenter.setChecked(true);
                            break;
                        case "公司车辆" :
                            viewCheckRight.setChecked(true);
                            break;
                        default :
                            break;
                    }
                }
            }
        }
        // The picker gets its option list only after any saved number type has been set on it
        // above.
        List<String> topList = new ArrayList<>();
        topList.add("黄");
        topList.add("蓝");
        viewAutoRight.showAutoTxt(context,topList);
        viewAutoRight.setTxtText("牌");

        btncancle.setOnClickListener(this);
        btnsave.setOnClickListener(this);

    }

    /**
     * Returns "" if called before onCreate has found the field; otherwise the input trimmed of
     * outer spaces.
     */
    public String getEditText() {
        return editText != null ? editText.getText().toString().trim() : "";
    }

    /**
     * Unlike getEditText this has no null guard, so onCreate must have run first.
     */
    public String getAutoTxt(){
        return viewAutoRight.getResultAutoTxt();
    }

    /**
     * Maps 0, 1 and 2 to the left, centre and right buttons; any other value does nothing. Needs
     * onCreate first.
     */
    public void selectItem(int i){
        switch (i){
            case 0 :
                viewCheckLeft.setChecked(true);
                break;
            case 1 :
                viewCheckCenter.setChecked(true);
                break;
            case 2 :
                viewCheckRight.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Collects checked labels in left, centre, right order; with only the centre checked the
     * result holds just its label, and with none checked it is empty.
     */
    public List<String> getCheckItem(){
        List<String > stringList = new ArrayList<>();
        if(viewCheckLeft.isChecked()){
            stringList.add(viewCheckLeft.getText().toString());
        }
        if(viewCheckCenter.isChecked()){
            stringList.add(viewCheckCenter.getText().toString());
        }
        if(viewCheckRight.isChecked()){
            stringList.add(viewCheckRight.getText().toString());
        }
        return stringList;
    }

    /**
     * Both buttons share this handler; the listener receives the clicked view itself to tell
     * cancel from save, and nothing here dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }
    public interface LeaveMyDialogListener {
        public void onClick(View v);
    }

}
