/*
 * Two-option exclusive choice with a title, shown as two CheckBoxes each with a label. showItem
 * sets the labels, wires both boxes and makes a first selection; selectItem is the one path that
 * changes mSelect, strSelect and the two checked states, and setCheckTxt and the click listeners
 * all go through it. getCheckSelect and getCheckContent report the result as an index and as the
 * chosen label.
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

public class CheckSpecialTwiceView extends LinearLayout {

    private TextView txtTitle, txtContentLeft, txtContentRight;
    private CheckBox checkBoxLeft, checkBoxRight;

    /**
     * -1 and the empty string mean nothing has been selected yet; showItem always replaces them
     * with 0 or 1.
     */
    private int mSelect = -1;
    private String strSelect = "";

    public CheckSpecialTwiceView(Context context) {
        super(context);
    }

    public CheckSpecialTwiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_check_special_twice, this);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        checkBoxLeft = (CheckBox) findViewById(R.id.checkBoxLeft);
        txtContentLeft = (TextView) findViewById(R.id.txtContentLeft);
        checkBoxRight = (CheckBox) findViewById(R.id.checkBoxRight);
        txtContentRight = (TextView) findViewById(R.id.txtContentRight);
    }

    public void setCheckBoxLeftResource(int resId) {
        checkBoxLeft.setBackgroundResource(resId);
    }

    public void setCheckBoxRightResource(int resId) {
        checkBoxRight.setBackgroundResource(resId);
    }

    public void setTitleTxt(String title) {
        txtTitle.setText(title);
    }

    /**
     * content must be non-null, since equals is called on it. It is matched against the trimmed
     * labels; if it matches neither, the selection stays as it was.
     */
    public void setCheckTxt(String content) {
        if (content.equals(txtContentLeft.getText().toString().trim())) {
            selectItem(0);
        } else if (content.equals(txtContentRight.getText().toString().trim())) {
            selectItem(1);
        }
    }

    public int getCheckSelect() {
        return mSelect;
    }

    public String getCheckContent() {
        return strSelect;
    }

    /**
     * Labels must be set before selectItem runs, because selectItem copies the label text into
     * strSelect.
     */
    public void showItem(String left, String right, String mSex) {
        txtContentLeft.setText(left);
        txtContentRight.setText(right);
        // Tapping an already checked box unchecks it first, then selectItem(0) checks it again, so
        // a click can never leave both boxes cleared.
        checkBoxLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(0);
            }
        });
        checkBoxRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(1);
            }
        });
        // The right option is picked only when mSex equals this literal; any other value,
        // including null, picks the left one.
        if ("\u5973".equals(mSex)) {
            selectItem(1);
        } else {
            selectItem(0);
        }
    }

    /**
     * Keeps exactly one box checked for 0 or 1. Other values still set mSelect but change nothing
     * else: selectItem(2) after selecting left makes getCheckSelect return 2 while getCheckContent
     * keeps the left label.
     */
    public void selectItem(int nType) {
        mSelect = nType;
        switch (nType) {
            case 0:
                strSelect = txtContentLeft.getText().toString().trim();
                checkBoxLeft.setChecked(true);
                checkBoxRight.setChecked(false);
                break;
            case 1:
                strSelect = txtContentRight.getText().toString().trim();
                checkBoxLeft.setChecked(false);
                checkBoxRight.setChecked(true);
                break;

            default:
                break;
        }
    }


}
