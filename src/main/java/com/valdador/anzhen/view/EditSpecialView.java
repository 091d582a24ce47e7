/*
 * Combines a title, a special marker, a hint line and an input field from one inflated layout.
 * Setters change the field's hint, input type, line limit and text, toggle the marker and set the
 * hint line, and getEdtContent reads back the trimmed input. The children are bound only in the
 * attribute-taking constructor.
 */
package com.valdador.anzhen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.util.MyUtils;

public class EditSpecialView extends LinearLayout {
    private TextView txtTitle;
    private TextView txtSpecial;
    private TextView txtHint;
    private EditText edtContent;

    public EditSpecialView(Context context) {
        super(context);
    }

    public EditSpecialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_special_edttxt, this);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtSpecial = (TextView) findViewById(R.id.txtSpecial);
        txtHint = (TextView) findViewById(R.id.txtHint);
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

    public void setEdtLength(int length) {
        // Limits visible lines through setMaxLines, not the input length.
        edtContent.setMaxLines(length);
    }

    public void setEdtTxt(String txt) {
        edtContent.setText(txt);
    }

    public void setTxtHint(String txt) {
        // The hint line is VISIBLE when MyUtils.Str_empty(txt) is true and GONE otherwise, and its
        // text is updated either way.
        if (MyUtils.Str_empty(txt)) {
            txtHint.setVisibility(View.VISIBLE);
        } else {
            txtHint.setVisibility(View.GONE);
        }
        txtHint.setText(txt);
    }

    public void setTxtSpecial(boolean isVisiable) {
        // Hiding uses GONE, so the marker leaves no empty gap in the layout.
        if (isVisiable)
            txtSpecial.setVisibility(View.VISIBLE);
        else
            txtSpecial.setVisibility(View.GONE);
    }

    public String getEdtContent() {
        // Leading and trailing whitespace is removed before returning.
        return edtContent.getText().toString().trim();
    }
}
