/*
 * Layout pairing a CheckBox with a text label, meant for dialogs, that lets callers set the label,
 * the box's background and its checked state and read both back. No click handling is attached
 * here; the CheckBox toggles itself.
 */
package com.valdador.anzhen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;

public class CheckBoxDialogView extends LinearLayout {

    private TextView textView;
    private CheckBox checkBox;

    public CheckBoxDialogView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates view_checkbox_dialog; the one-argument form leaves checkBox
     * and textView null.
     */
    public CheckBoxDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_checkbox_dialog, this);
        checkBox = (CheckBox) findViewById(R.id.chexkBox);
        textView = (TextView) findViewById(R.id.txtContent);
    }

    /**
     * Sets the background drawable, not the button drawable, so any default check mark drawn by
     * the CheckBox still shows over it.
     */
    public void setCheckBoxResource(int resId) {
        checkBox.setBackgroundResource(resId);
    }

    public void setTextViewText(String title) {
        textView.setText(title);
    }
    
    /**
     * Reads the label back trimmed, so callers compare against text without surrounding spaces.
     */
    public String getTitleTxt(){
    	return textView.getText().toString().trim();
    }
    public void setIsCheck(boolean is_true){
    	checkBox.setChecked(is_true);
    }
    /**
     * Reflects user taps as well as setIsCheck, since the CheckBox toggles itself on click.
     */
    public boolean getCheckBoxSelect(){
    	return checkBox.isChecked();
    }
    
}
