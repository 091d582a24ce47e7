/*
 * Pairs a title and a right-hand label with a single input field, inflated from one layout. Simple
 * setters pass values straight to those children. The children are bound only by the
 * attribute-taking constructor.
 */
package com.valdador.anzhen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;

public class EditTextView extends LinearLayout{

	private TextView txtTitle;
	private TextView txtRight;
	private EditText edtContent;
	
	public EditTextView(Context context) {
		super(context);
	}
	
	public EditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.view_edittext, this);
		
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtRight = (TextView) findViewById(R.id.txtRight);
		edtContent = (EditText) findViewById(R.id.edtContent);
	}
	
	public void setTxtTitleText(String str) {
		txtTitle.setText(str);
	}
	
	public void setEdtHintTxt(String str) {
		edtContent.setHint(str);
	}
	
	public void setEdtTheme(int theme) {
		edtContent.setInputType(theme);
	}
	
	public void setEdtTxt(String txt) {
		edtContent.setText(txt);
	}
	
	public void setTxtRightText(String txt) {
		txtRight.setText(txt);
	}
	
	public void setEdtLength(int length) {
		// The value limits displayed lines, not character count.
		edtContent.setMaxLines(length);
	}
	
	public String getEdtContent() {
		// Returns the input trimmed, so " a b " becomes "a b".
		return edtContent.getText().toString().trim();
	}

}
