/*
 * Lays out a title and two checkbox-and-label pairs that act as one either/or choice. showItem
 * fills both labels, wires each box to selectItem and preselects the left one. selectItem then
 * keeps exactly one box checked and records the choice in mSelect, which getCheckSelect reports.
 * Only the attribute-taking constructor inflates the layout and binds the children, and every
 * other method relies on that.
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

public class CheckTwiceView extends LinearLayout{

	private TextView txtTitle;
	private CheckBox checkBoxLeft;
	private TextView txtContentLeft;
	private CheckBox checkBoxRight;
	private TextView txtContentRight;
	
	/**
	 * Stays -1 until showItem or selectItem runs; after that it holds 0 for left or 1 for right.
	 */
	private int mSelect = -1; 
	
	public CheckTwiceView(Context context) {
		super(context);
	}
	
	public CheckTwiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.view_check_twice, this);
		
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		checkBoxLeft = (CheckBox) findViewById(R.id.checkBoxLeft);
		txtContentLeft = (TextView) findViewById(R.id.txtContentLeft);
		checkBoxRight = (CheckBox) findViewById(R.id.checkBoxRight);
		txtContentRight = (TextView) findViewById(R.id.txtContentRight);
	}
	
	public void setCheckBoxLeftResource(int resId){
		checkBoxLeft.setBackgroundResource(resId);
	}
	
	public void setCheckBoxRightResource(int resId){
		checkBoxRight.setBackgroundResource(resId);
	}
	
	/**
	 * 设置提示信息
	 * @param str
	 */
	public void setTitleTxt(String str) {
		txtTitle.setText(str);
	}
	
	public int getCheckSelect(){
		return mSelect;
	}
	
	/**
	 * 设置复选框的信息
	 * @param left
	 * @param right
	 */
	public void showItem(String left, String right) {
		txtContentLeft.setText(left);
		txtContentRight.setText(right);
		
		// The CheckBox toggles itself on click before this listener runs, so re-checking it in
		// selectItem means clicking the already checked box leaves it checked.
		checkBoxLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				selectItem(0);
			}
		});
		
		checkBoxRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				selectItem(1);
			}
		});
		
		// Each call resets any earlier choice to the left box, so getCheckSelect returns 0
		// straight after showItem.
		selectItem(0);
	}
	
	/**
	 * 设置哪项被选中
	 * @param position 0：左边被选中；1：右边被选中
	 */
	public void selectItem(int position) {
		// Any value other than 0 or 1 is still stored but leaves both boxes as they were.
		mSelect = position;
		switch (position) {
		case 0:
			checkBoxLeft.setChecked(true);
			checkBoxRight.setChecked(false);
			break;
		case 1:
			checkBoxLeft.setChecked(false);
			checkBoxRight.setChecked(true);
			break;
		}
	}
}
