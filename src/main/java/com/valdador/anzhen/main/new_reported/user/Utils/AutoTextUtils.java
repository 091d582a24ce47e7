/*
 * Wires two kinds of suggestion input to a list of strings. The AutoCompleteTextView overload
 * attaches an ArrayAdapter over topList and, on each tap, clears the field and may open the
 * drop-down. The EditText overload builds a new TextPopup on each tap and hands it the caller's
 * callback.
 */
package com.valdador.anzhen.main.new_reported.user.Utils;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.valdador.anzhen.R;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.view.TextPopup;
import com.alvitia.android.zillacore.libzilla.util.WindowsUtil;

import java.util.List;

public class AutoTextUtils {
    public static void showAutoTxt(final Context context, AutoCompleteTextView atView, final List<String> topList) {
        int width = WindowsUtil.getInstance(context).getViewWidth(atView);
        new TextPopup(context, topList, width);
        ArrayAdapter<String> topListAdapt = new ArrayAdapter<>(context,
                R.layout.item_auto_singletxt, topList);
        atView.setAdapter(topListAdapt);

        atView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AutoCompleteTextView v = (AutoCompleteTextView) view;
                v.setText("");
                v.append("");
                // The drop-down opens only when MyUtils.List_empty returns true for topList;
                // otherwise the tap just clears the text.
                if (MyUtils.List_empty(topList)) {
                    v.showDropDown();
                }
            }
        });
    }

    public static void showAutoTxt(final Context context, EditText atView, final List<String> topList, final TextPopup.ISchoolChooseCallBack callBack) {
        atView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText v = (EditText) view;
                // The width is measured at tap time, after layout, and a new popup is built on
                // every tap, so callBack is attached to each new popup.
                int width = WindowsUtil.getInstance(context).getViewWidth(view);
                TextPopup textPopup = new TextPopup(context, topList, width);
                textPopup.setChooseCallBack(callBack);
                textPopup.switchBottom(v);
            }
        });
    }

}
