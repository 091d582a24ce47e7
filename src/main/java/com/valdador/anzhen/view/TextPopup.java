/*
 * Shows a list of strings in a popup and reports the tapped row's index to a registered callback.
 * The constructor inflates the list layout, attaches a TitleAdapter over the given strings and
 * creates the MyPopupWindow with the given width. switchMenu and switchBottom toggle the popup,
 * either as a drop-down under an anchor or pinned to the bottom of the parent. A tap fires the
 * callback, then closes the popup.
 */
package com.valdador.anzhen.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valdador.anzhen.R;
import com.alvitia.android.zillacore.libzilla.ui.MyPopupWindow;

import java.util.List;

public class TextPopup {
    private MyPopupWindow popupWindow;
    private Context context;
    /**
     * Initial popup width, used only when the window is created; later changes go through
     * setWidth.
     */
    int width;

    public void setChooseCallBack(ISchoolChooseCallBack chooseCallBack) {
        this.chooseCallBack = chooseCallBack;
    }

    public interface ISchoolChooseCallBack {
        void onSchoolChoose(int position);
    }

    /**
     * Read at tap time, so it can be set after construction; if it is null, a tap only closes the
     * popup.
     */
    ISchoolChooseCallBack chooseCallBack;

    List<String> list;

    TitleAdapter adapter;
    int height;

    public TextPopup(Context context, List<String> datas, int width) {
        this.context = context;
        this.list = datas;
        this.width = width;
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_title, null);
        ListView lv_title = (ListView) contentView.findViewById(R.id.lv_title);
        adapter = new TitleAdapter(context, list);
        lv_title.setAdapter(adapter);
        popupWindow = new MyPopupWindow(contentView, width);
        lv_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the index into the list passed to the constructor, and it is
                // delivered before the popup closes.
                if (chooseCallBack != null)
                    chooseCallBack.onSchoolChoose(position);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

    }

    public void switchMenu(View parent) {
        // Acts as a toggle: a call while showing closes the popup instead of reopening it.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else
            popupWindow.showAsDropDown(parent);
    }

    public void switchBottom(View parent) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // The full-width setting is not reverted by this class, so a later switchMenu shows at
            // that width unless setWidth is called.
            popupWindow.setWidth(LayoutParams.MATCH_PARENT);
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismissPopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setWidth(int width) {
        popupWindow.setWidth(width);
    }
}
