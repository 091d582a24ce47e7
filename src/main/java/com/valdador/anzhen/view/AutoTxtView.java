/*
 * Labeled AutoCompleteTextView row with optional red dot, unit label and right-hand text, used as
 * a form field. Suggestions are bound either by showAutoTxt, which also makes a tap on the field
 * open the drop-down, or by setAdapt, which only swaps the list. The setters write straight to the
 * inflated child views and getResultAutoTxt returns the trimmed field text.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.util.MyUtils;

import java.util.List;

public class AutoTxtView extends LinearLayout {

    private AutoCompleteTextView autoTxt;
    private TextView txtTitle,redDot,txtUnit;
    private List<String> topList;
    private ArrayAdapter<String> topListAdapt;

    private RelativeLayout reyTop;
    private TextView txtRight;
    private LinearLayout lineRightClass;
    private int mSelectItem = -1;
    private String mString = "";


    /**
     * No layout is inflated here, so every child-view field stays null with this constructor.
     */
    public AutoTxtView(Context context) {
        super(context);
    }

    /**
     * Besides the field and title, this picks up the unit, right text, red dot and top container
     * from view_autotxt.
     */
    public AutoTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_autotxt, this);
        autoTxt = (AutoCompleteTextView) findViewById(R.id.autoTxt);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtUnit = (TextView) findViewById(R.id.txtUnit);
        txtRight = (TextView) findViewById(R.id.txtRight);
        redDot = (TextView) findViewById(R.id.red_dot);
        reyTop = (RelativeLayout) findViewById(R.id.reyTop);

    }
    /**
     * false uses GONE rather than INVISIBLE, so the dot takes no space when hidden.
     */
    public void setRedDotVisiable(boolean visiable){
    	if(visiable){
    		redDot.setVisibility(View.VISIBLE);
    	}else{
    		redDot.setVisibility(View.GONE);
    	}
    }

    /**
     * Exposes the right-hand TextView itself so callers can change more than its text, such as
     * listeners or visibility.
     */
    public TextView getTxtRight() {
		return txtRight;
	}

	public void setTxtRight(String txtRight) {
		this.txtRight.setText(txtRight);
	}
	public void setTxtUnit(String unit) {
		this.txtUnit.setText(unit);
	}

	public void setTxtText(String title) {
        txtTitle.setText(title);
    }

    public void setTitleVisible(int visible) {
        txtTitle.setVisibility(visible);
    }

    public void setAutoTxtText(String content) {
        autoTxt.setText(content);
    }

    /**
     * Replaces the suggestion list using the view's own context and installs no click listeners,
     * so a tap opens the drop-down only if showAutoTxt ran earlier; that earlier listener still
     * checks the list now stored in topList.
     */
    public void setAdapt(List<String> stringList) {
        this.topList = stringList;
        topListAdapt = new ArrayAdapter<String>(getContext(), R.layout.item_auto_singletxt, this.topList);
        autoTxt.setAdapter(topListAdapt);
        topListAdapt.notifyDataSetChanged();
    }

    /**
     * Installs the adapter and both listeners; calling it again replaces them with ones bound to
     * the new list.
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
                // The drop-down opens on a tap only when MyUtils.List_empty returns true for
                // whatever list topList holds at tap time.
                if (MyUtils.List_empty(AutoTxtView.this.topList))
                    autoTxt.showDropDown();
            }
        });
    }

    /**
     * Trimmed, so text that is only spaces comes back as an empty string.
     */
    public String getResultAutoTxt() {
        return autoTxt.getText().toString().trim();
    }


}
