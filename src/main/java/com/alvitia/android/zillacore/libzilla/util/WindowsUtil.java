/*
 * Lazily created singleton that holds the application context and reports a view's width with
 * fallbacks. Only the first context passed to getInstance is kept; later calls ignore theirs.
 */
package com.alvitia.android.zillacore.libzilla.util;

import android.content.Context;
import android.view.View;

/**
 * 窗口与控件尺寸。
 */
public class WindowsUtil {
    private static WindowsUtil instance;
    private Context context;

    private WindowsUtil(Context context) {
        // Storing the application context means the singleton never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static WindowsUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WindowsUtil(context);
        }
        return instance;
    }

    /** 控件宽度；尚未布局时先测量，仍为0则取屏幕宽度 */
    public int getViewWidth(View view) {
        int width = view.getWidth();
        if (width <= 0) {
            // UNSPECIFIED lets the view report the width its content wants.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
        }
        if (width <= 0) {
            width = context.getResources().getDisplayMetrics().widthPixels;
        }
        return width;
    }
}
