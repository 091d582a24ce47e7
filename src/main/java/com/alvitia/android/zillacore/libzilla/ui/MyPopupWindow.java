/*
 * PopupWindow preset as focusable with wrap-content height; the constructor also applies
 * setOutsideTouchable and a background drawable, so callers pass only the content and the width.
 */
package com.alvitia.android.zillacore.libzilla.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹出窗口：给定宽度，高度随内容；点击窗口外或返回键关闭。
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(View contentView, int width) {
        super(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
