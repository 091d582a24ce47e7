/*
 * Labeled AutoCompleteTextView whose suggestions come from a string list given to showAutoTxt. The
 * adapter filters the list against the typed text, and tapping the field can also open the whole
 * drop-down; getResultAutoTxt reads back whatever text the field holds, chosen or typed.
 */
package com.valdador.anzhen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.util.MyUtils;

import java.util.List;

public class AutoSpecialTxtView extends LinearLayout {

    private AutoCompleteTextView autoTxt;
    private TextView txtTitle;
    private List<String> topList;
    private ArrayAdapter<String> topListAdapt;

    private int mSelectItem = -1;
    private String mString = "";


    /**
     * Inflates nothing, so the other methods find null views when this constructor is used.
     */
    public AutoSpecialTxtView(Context context) {
        super(context);
    }

    public AutoSpecialTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_autotxt_special, this);
        autoTxt = (AutoCompleteTextView) findViewById(R.id.autoTxt);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
    }

    public void setTxtText(String title) {
        txtTitle.setText(title);
    }
    /**
     * visible takes the View visibility constants such as View.VISIBLE or View.GONE.
     */
    public void setTitleVisible(int visible){
    	txtTitle.setVisibility(visible);
    }

    public void setAutoTxtText(String content) {
        autoTxt.setText(content);
    }

    /**
     * The empty item listener leaves AutoCompleteTextView's default behaviour, replacing the field
     * text with the picked entry.
     */
    public void showAutoTxt(Context context, List<String> topList) {
        this.topList = topList;
        topListAdapt = new ArrayAdapter<String>(context, R.layout.item_auto_singletxt, this.topList);
        autoTxt.setAdapter(topListAdapt);
        autoTxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        autoTxt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The full drop-down is opened only when MyUtils.List_empty returns true for the
                // stored list.
                if (MyUtils.List_empty(AutoSpecialTxtView.this.topList))
                    autoTxt.showDropDown();
            }
        });
    }

    public String getResultAutoTxt() {
        return autoTxt.getText().toString().trim();
    }


}
