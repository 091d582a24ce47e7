/*
 * Wraps a title, a separate hint line and a multi-line input field, all inflated from one layout.
 * Setters adjust the field's hint, input type, maximum lines and text, and a getter returns its
 * trimmed content. The children are bound only in the attribute-taking constructor, and the other
 * methods depend on it.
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

public class EditMultSpecialView extends LinearLayout {
    private TextView txtTitle;
    private TextView txtHint;
    private EditText edtContent;

    public EditMultSpecialView(Context context) {
        super(context);
    }

    public EditMultSpecialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_special_mult_edttxt, this);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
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
        // Caps the number of visible lines, not the number of characters.
        edtContent.setMaxLines(length);
    }

    public void setEdtTxt(String txt) {
        edtContent.setText(txt);
    }

    public void setTxtHint(String txt) {
        // Visibility follows MyUtils.Str_empty: the hint line is shown when it returns true and
        // set to GONE otherwise. The text is assigned in both cases.
        if (MyUtils.Str_empty(txt)) {
            txtHint.setVisibility(View.VISIBLE);
        } else {
            txtHint.setVisibility(View.GONE);
        }
        txtHint.setText(txt);
    }

    public String getEdtContent() {
        // Surrounding whitespace is dropped, so "  note " comes back as "note".
        return edtContent.getText().toString().trim();
    }


}
