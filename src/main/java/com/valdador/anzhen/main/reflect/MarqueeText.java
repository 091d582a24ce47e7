/*
 * A TextView that always reports itself as focused, so a marquee ellipsize setting keeps scrolling
 * even when another view holds focus.
 */
package com.valdador.anzhen.main.reflect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文字（不需要获得焦点也滚动），用来显示定位地址
 */
public class MarqueeText extends TextView {

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
