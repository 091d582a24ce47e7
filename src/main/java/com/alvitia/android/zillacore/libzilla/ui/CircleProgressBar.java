/*
 * A bare View subclass that defines only the XML-inflation constructor and has no drawing or state
 * of its own.
 */
package com.alvitia.android.zillacore.libzilla.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条（DownFileUtils 只声明其字段）。
 */
public class CircleProgressBar extends View {
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
