/*
 * Dialog that lets a user choose the next approver, optionally choose a type, and edit the actual
 * handling department, then passes each button click to a listener supplied by the caller. The
 * seven-argument constructor stores the people, detail, type list, department text and listener.
 * onCreate turns people and types into display-name lists for two auto-complete views. It
 * pre-fills the department text and sets the right button's visibility from the detail's
 * isFinished value. After a click, the caller reads getSelect, getTypeSelect and getHandlerPart,
 * which map shown text back to ids. These getters rely on the views that onCreate assigns, so they
 * must be called after the dialog is created.
 */
package com.valdador.anzhen.main.transaction.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.transaction.comm.TransactionDetailMode;
import com.valdador.anzhen.main.transaction.comm.TransactionPeopleCare;
import com.valdador.anzhen.main.transaction.comm.TransactionTypesModel;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.view.AutoTxtView;
import com.valdador.anzhen.view.EditTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click handler for all three buttons and relays each click outward.
 */
public class DialogTranlation extends Dialog implements View.OnClickListener {
    private LeaveMyDialogListener listener;
    private Context context;
    private List<TransactionPeopleCare> transactionPeopleCareList;
    private TransactionDetailMode transactionDetailMode;
    private List<TransactionTypesModel> types;

    /**
     * Receives the clicked View, so the caller tells the buttons apart by view id.
     */
    public interface LeaveMyDialogListener {
        void onClick(View v);
    }

    private String strTitle = "";
    private String strContent = "";
    private AutoTxtView autoTxtView;
    private AutoTxtView autoQuestion;
    private EditTextView etvDealPart;
    private String handlerPart;
    private TextView txtTitle, txtContent;
    private TextView txt;
    private Button btnLeft, btnCenter, btnRight;
    private List<String> stringList;
    private List<String> typeList;

    public DialogTranlation(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The theme goes to Dialog; types may be null or empty, in which case the type selector is not
     * shown.
     */
    public DialogTranlation(Context context, int theme, String handlerPart, List<TransactionPeopleCare> transactionPeopleCareList,
                                TransactionDetailMode transactionDetailMode, List<TransactionTypesModel> types, LeaveMyDialogListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
        this.transactionPeopleCareList = transactionPeopleCareList;
        this.transactionDetailMode = transactionDetailMode;
        this.types=types;
        this.handlerPart=handlerPart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_tranlation);
        this.setCanceledOnTouchOutside(true);
        //得到窗口
        Window win = this.getWindow();
        //设置样式
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.UpdateTravelAnim);
        //设置屏幕宽高
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);
        autoTxtView = (AutoTxtView) findViewById(R.id.viewAutoTxt);
        autoQuestion = (AutoTxtView) findViewById(R.id.viewAutoQuestion);
        etvDealPart = (EditTextView) findViewById(R.id.etv_deal_part);
        stringList = new ArrayList<String>();
        typeList =new ArrayList<>();
        // Names are added in people-list order; getSelect later matches the chosen text against
        // the same list to find the id.
        for (int i = 0; i < transactionPeopleCareList.size(); i++) {
            stringList.add(transactionPeopleCareList.get(i).getRealName());

        }
        autoTxtView.setTxtText("下一审批人:");
        autoTxtView.showAutoTxt(context, stringList);
        autoTxtView.setTitleVisible(View.VISIBLE);
        // The type field is made visible only for a non-empty list; with no types the dialog
        // offers just the approver and department fields.
        if (types!=null&&types.size()!=0){
            for (int i = 0; i <types.size() ; i++) {
                typeList.add(types.get(i).getLovName());
            }
            autoQuestion.setTxtText("      类型:");
            autoQuestion.showAutoTxt(context, typeList);
            autoQuestion.setVisibility(View.VISIBLE);
        }

        etvDealPart.setVisibility(View.VISIBLE);
        etvDealPart.setTxtTitleText("实际办理部门");
        // Goes through setHandlerPart, which skips null or empty text so the field keeps its
        // layout default.
        this.setHandlerPart(handlerPart);

        btnLeft = (Button) findViewById(R.id.btnLeft);
        btnCenter = (Button) findViewById(R.id.btnCenter);
        btnRight = (Button) findViewById(R.id.btnRight);
        // The switch runs only when MyUtils.Str_empty accepts the value; "TRUE" shows the right
        // button, "FALSE" hides it, and other text changes nothing.
        if(MyUtils.Str_empty(transactionDetailMode.getIsFinished())){
            switch (transactionDetailMode.getIsFinished()){
                //已结束
                case "TRUE":
                    btnRight.setVisibility(View.VISIBLE);
                    break;
                //未结束
                case "FALSE":
                    btnRight.setVisibility(View.GONE);
                    break;
            }
        }
        //绑定事件
        btnLeft.setOnClickListener(this);
        btnCenter.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    /**
     * Linear search for the first person whose real name equals the chosen text, returning that
     * person's user-info id. For example, with people A (id 7) and B (id 9) and "B" chosen, it
     * returns "9". It returns "" when no text is chosen or no name matches, and with duplicate
     * names the first wins.
     */
    public String getSelect() {
        if (MyUtils.Str_empty(autoTxtView.getResultAutoTxt())) {
            for (int i = 0; i < transactionPeopleCareList.size(); i++) {
                if (autoTxtView.getResultAutoTxt().equals(transactionPeopleCareList.get(i).getRealName())) {
                    return   transactionPeopleCareList.get(i).getUserInfoId();

                }
            }
        }
        return  "";
    }
    /**
     * Same lookup against the type list, returning the lov id of the first type whose lov name
     * equals the chosen text, or "" if none matches.
     */
    public String getTypeSelect() {
        if (MyUtils.Str_empty(autoQuestion.getResultAutoTxt())) {
            for (int i = 0; i < types.size(); i++) {
                if (autoQuestion.getResultAutoTxt().equals(types.get(i).getLovName())) {
                    return   types.get(i).getLovId();

                }
            }
        }
        return  "";
    }

    /**
     * Returns whatever text is currently in the department field, edited or pre-filled.
     */
    public String getHandlerPart() {
        return etvDealPart.getEdtContent();
    }

    public void setHandlerPart(String handlerPart) {
        if (handlerPart!=null&&!"".equals(handlerPart)){
            etvDealPart.setEdtTxt(handlerPart);
        }
    }

    @Override
    public void onClick(View v) {
        // Only forwards the click; the dialog neither dismisses itself nor reads any field, so the
        // listener decides what happens next.
        listener.onClick(v);
    }

}
