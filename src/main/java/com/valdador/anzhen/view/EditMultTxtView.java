/*
 * Combines a title, a right-hand label, a marker dot and a multi-line input field in one inflated
 * layout, with setters for each part and a trimmed read of the input. The children are bound only
 * in the attribute-taking constructor, so the other methods need that constructor to have run.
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

public class EditMultTxtView extends LinearLayout {
    private TextView txtTitle;
    private TextView txtRight;
    private TextView txtDot;
    private EditText edtContent;

    public EditMultTxtView(Context context) {
        super(context);
    }

    public EditMultTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_edttxt_mult, this);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtRight = (TextView) findViewById(R.id.txtRight);
        txtDot = (TextView) findViewById(R.id.txtDot);
        edtContent = (EditText) findViewById(R.id.edtContent);
    }

    public void setEdtLength(int length) {
        edtContent.setMaxLines(length);
    }

    public void setTxtTitleText(String str) {
        txtTitle.setText(str);
    }

    public void setEdtHintTxt(String str) {
        edtContent.setHint(str);
    }

    public void setEdtTheme(int theme) {
        // Takes android.text.InputType flags, which decide the keyboard and how the input is
        // handled.
        edtContent.setInputType(theme);
    }

    public void setEdtTxt(String txt) {
        edtContent.setText(txt);
    }

    public void setTxtRightText(String txt) {
        txtRight.setText(txt);
    }

    public String getEdtContent() {
        // Trims before returning: "  42 " gives "42", and whitespace-only input gives "".
        return edtContent.getText().toString().trim();
    }

    public void setDotVisiable(boolean isVisiable) {
        // GONE rather than INVISIBLE, so a hidden dot also gives up its space in the row.
        if (isVisiable)
            txtDot.setVisibility(View.VISIBLE);
        else
            txtDot.setVisibility(View.GONE);
    }
}
