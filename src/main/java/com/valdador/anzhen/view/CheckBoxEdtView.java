/*
 * Row combining a CheckBox, a text label and an EditText, with setters and getters for each.
 * setCheckBoxClick hands the CheckBox to the caller once for setup and then forwards each later
 * click through a CallBackInterface; the EditText can be read, replaced or written independently
 * of the checkbox state.
 */
package com.valdador.anzhen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;

public class CheckBoxEdtView extends LinearLayout {

    private TextView textView;
    private CheckBox checkBox;
    private EditText editText;

    /**
     * callBackDoNothing receives the CheckBox once when setCheckBoxClick runs, and
     * callBackFunction runs on every later click.
     */
    public interface CallBackInterface {
        void callBackFunction();

        void callBackDoNothing(CheckBox checkBox);
    }

    public CheckBoxEdtView(Context context) {
        super(context);
    }

    /**
     * Inflates view_checkbox_edt; the one-argument constructor skips this, leaving all three child
     * fields null.
     */
    public CheckBoxEdtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_checkbox_edt, this);
        checkBox = (CheckBox) findViewById(R.id.chexkBox);
        textView = (TextView) findViewById(R.id.txtContent);
        editText = (EditText) findViewById(R.id.edtContent);
    }

    public void setCheckBoxResource(int resId) {
        checkBox.setBackgroundResource(resId);
    }

    public void setTextViewText(String title) {
        textView.setText(title);
    }

    public void setEdtHintTxt(String title) {
        editText.setHint(title);
    }

    public void setEdtTxt(String title) {
        editText.setText(title);
    }

    public void setIsCheck(boolean is_true) {
        checkBox.setChecked(is_true);
    }

    public boolean getCheckBoxSelect() {
        return checkBox.isChecked();
    }

    public String getTitleTxt() {
        return textView.getText().toString().trim();
    }

    public String getEdtContent() {
        return editText.getText().toString().trim();
    }

    /**
     * Returns the EditText itself, so callers can attach watchers or change input type directly.
     */
    public EditText getEditText() {
        return editText;
    }

    /**
     * Only swaps the field reference: later getEdtContent, setEdtTxt and setEdtHintTxt act on the
     * given EditText, while the inflated one stays in the layout untouched.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * callBackDoNothing runs synchronously before the listener is set. On a click the CheckBox has
     * already toggled when callBackFunction runs, so getCheckBoxSelect inside the callback returns
     * the new state.
     */
    public void setCheckBoxClick(final CallBackInterface callBackInterface) {
        callBackInterface.callBackDoNothing(checkBox);
        checkBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBackInterface.callBackFunction();
            }
        });
    }
}
