/*
 * Builds a titled input row from one inflated layout: a title, a right-hand label, a marker dot
 * and the input field. Each setter forwards its value to one child, and getEdtContent reads the
 * input back. The child fields are assigned only in the attribute-taking constructor, so calling
 * any method on a view built with the Context-only constructor would dereference null fields.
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

/**
 * 带标题的输入框
 *
 */
public class EditTxtView extends LinearLayout {

    private TextView txtTitle;
    private TextView txtRight;
    /**
     * Marker whose visibility setDotVisiable switches.
     */
    private TextView txtDot;
    private EditText edtContent;

    public EditTxtView(Context context) {
        super(context);
    }

    public EditTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_edttxt, this);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtRight = (TextView) findViewById(R.id.txtRight);
        txtDot = (TextView) findViewById(R.id.txtDot);
        edtContent = (EditText) findViewById(R.id.edtContent);
    }

    /**
     * 设置标题内容
     *
     * @param str
     */
    public void setTxtTitleText(String str) {
        txtTitle.setText(str);
    }

    /**
     * 设置输入框提示内容
     *
     * @param str
     */
    public void setEdtHintTxt(String str) {
        edtContent.setHint(str);
    }

    /**
     * 设置输入类型
     *
     * @param theme
     */
    public void setEdtTheme(int theme) {
        // The int is a combination of android.text.InputType flags passed directly to the field.
        edtContent.setInputType(theme);
    }

    /**
     * 设置输入框内容
     *
     * @param txt
     */
    public void setEdtTxt(String txt) {
        edtContent.setText(txt);
    }

    /**
     * 设置标题右边显示内容
     *
     * @param txt
     */
    public void setTxtRightText(String txt) {
        txtRight.setText(txt);
    }

    /**
     * 设置最大显示行
     *
     * @param length
     */
    public void setEdtLength(int length) {
        // setMaxLines limits visible rows, not how many characters can be typed.
        edtContent.setMaxLines(length);
    }

    /**
     * 获取输入框内容
     *
     * @return
     */
    public String getEdtContent() {
        // Trimmed, so "  100 " yields "100" and whitespace-only input yields "".
        return edtContent.getText().toString().trim();
    }

    /**
     * 是否显示圆点
     *
     * @param isVisiable
     */
    public void setDotVisiable(boolean isVisiable) {
        // GONE removes the dot from layout entirely, rather than leaving a blank space.
        if (isVisiable)
            txtDot.setVisibility(View.VISIBLE);
        else
            txtDot.setVisibility(View.GONE);
    }

}
