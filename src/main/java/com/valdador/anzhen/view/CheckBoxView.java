/*
 * Row of a CheckBox and a text label with getters and setters for both. setCheckBoxClick lets a
 * caller configure the CheckBox once through callBackDoNoting and then be told of every click
 * through callBackFunction.
 */
package com.valdador.anzhen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;

public class CheckBoxView extends LinearLayout {

    private TextView textView;
    private CheckBox checkBox;

    /**
     * callBackDoNoting is called once at registration with the CheckBox; callBackFunction is
     * called on each click afterwards.
     */
    public interface CallBackInterface {
        void callBackFunction();
        void callBackDoNoting(CheckBox checkBox);
    }

    public CheckBoxView(Context context) {
        super(context);
    }

    /**
     * Inflates view_checkbox; building with the one-argument constructor leaves both child views
     * null.
     */
    public CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_checkbox, this);
        checkBox = (CheckBox) findViewById(R.id.chexkBox);
        textView = (TextView) findViewById(R.id.txtContent);
    }

    public void setCheckBoxResource(int resId) {
        checkBox.setBackgroundResource(resId);
    }

    public void setTextViewText(String title) {
        textView.setText(title);
    }
    
    public String getTitleTxt(){
    	return textView.getText().toString().trim();
    }
    public void setIsCheck(boolean is_true){
    	checkBox.setChecked(is_true);
    }
    public boolean getCheckBoxSelect(){
    	return checkBox.isChecked();
    }
    /**
     * Because CompoundButton toggles before its click listener runs, a box that was unchecked is
     * already checked when callBackFunction fires.
     */
    public void setCheckBoxClick(final CallBackInterface callBackInterface){
    	callBackInterface.callBackDoNoting(checkBox);
    	checkBox.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				callBackInterface.callBackFunction();
			}
		});
    }
    
}
