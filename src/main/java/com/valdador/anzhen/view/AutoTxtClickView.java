/*
 * Labeled, read-only style text field that holds a value and hands every tap to a caller-supplied
 * callback, letting the caller pick the value elsewhere and write it back with setAutoTxtText.
 * Unlike the other auto-text views it installs no suggestion adapter.
 */
package com.valdador.anzhen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;

import java.util.List;

public class AutoTxtClickView extends LinearLayout {

    private AutoCompleteTextView autoTxt;
    private TextView txtTitle;
    private List<String> topList;
    private ArrayAdapter<String> topListAdapt;

    /**
     * Callback fired each time the text field is tapped; it receives no arguments, so the caller
     * must keep its own reference to this view.
     */
    public interface CallBackInterface {
        void callBackFunction();
    }

    private RelativeLayout reyTop;
    private TextView txtRight;
    private LinearLayout lineRightClass;
    private int mSelectItem = -1;
    private String mString = "";


    public AutoTxtClickView(Context context) {
        super(context);
    }

    /**
     * Shares the view_autotxt layout with AutoTxtView but looks up only the field, title and top
     * container.
     */
    public AutoTxtClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_autotxt, this);
        autoTxt = (AutoCompleteTextView) findViewById(R.id.autoTxt);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        reyTop = (RelativeLayout) findViewById(R.id.reyTop);
    }

    public void setTxtText(String title) {
        txtTitle.setText(title);
    }

    public void setAutoTxtText(String content) {
        autoTxt.setText(content);
    }

    /**
     * The callback is captured by the listener, and a null one fails only when the field is first
     * tapped.
     */
    public void showAutoTxt(Context context, String content, final CallBackInterface callBackInterface) {

        autoTxt.setText(content);
        autoTxt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                callBackInterface.callBackFunction();
            }
        });
    }

    /**
     * Returns the trimmed field text, so surrounding spaces set through setAutoTxtText are not
     * returned.
     */
    public String getResultAutoTxt() {
        return autoTxt.getText().toString().trim();
    }


}
