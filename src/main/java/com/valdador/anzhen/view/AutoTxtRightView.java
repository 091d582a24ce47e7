/*
 * Labeled AutoCompleteTextView with a separate right-hand container that opens the suggestion
 * drop-down. showAutoTxt binds the string list through an ArrayAdapter and wires the container, so
 * suggestions appear both while typing and when the container is tapped; getResultAutoTxt returns
 * the trimmed field text.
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

public class AutoTxtRightView extends LinearLayout {

    private AutoCompleteTextView autoTxt;
    private TextView txtTitle;
    private List<String> topList;
    private ArrayAdapter<String> topListAdapt;

    private TextView txtRight;
    private LinearLayout lineRightClass;
    private int mSelectItem = -1;
    private String mString = "";


    /**
     * Inflates nothing, so autoTxt, txtTitle and lineRightClass remain null for this constructor.
     */
    public AutoTxtRightView(Context context) {
        super(context);
    }

    public AutoTxtRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_autotxt_right, this);
        autoTxt = (AutoCompleteTextView) findViewById(R.id.autoTxt);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtRight = (TextView) findViewById(R.id.txtRight);
        // lineRightClass is the tap target for opening the list, while txtRight is found but not
        // given text by this class.
        lineRightClass = (LinearLayout) findViewById(R.id.lineRightClass);
    }

    public void setTxtText(String title) {
        txtTitle.setText(title);
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setTitleVisible(int visible) {
        txtTitle.setVisibility(visible);
    }

    public void setAutoTxtText(String content) {
        autoTxt.setText(content);
    }

    /**
     * The list is kept by reference; ArrayAdapter filtering then works on it as the user types.
     */
    public void showAutoTxt(Context context, List<String> topList) {
        this.topList = topList;
        topListAdapt = new ArrayAdapter<String>(context, R.layout.item_auto_singletxt, this.topList);
        autoTxt.setAdapter(topListAdapt);
        // An empty item listener, so a picked suggestion simply replaces the field text by default
        // AutoCompleteTextView behaviour.
        autoTxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        lineRightClass.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Tapping the container shows the drop-down only when MyUtils.List_empty returns
                // true for the stored list; otherwise the tap does nothing.
                if (MyUtils.List_empty(AutoTxtRightView.this.topList))
                    autoTxt.showDropDown();
            }
        });
    }

    /**
     * Returns whatever the field holds, typed or picked, trimmed of spaces.
     */
    public String getResultAutoTxt() {
        return autoTxt.getText().toString().trim();
    }


}
