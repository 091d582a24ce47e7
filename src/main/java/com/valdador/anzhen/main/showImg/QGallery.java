/*
 * Gallery for viewing large images that turns each fling into a single one-step key press, so a
 * swipe moves by exactly one image.
 */
package com.valdador.anzhen.main.showImg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 看大图用的 Gallery，每次滑动只翻一张
 */
public class QGallery extends Gallery {

    public QGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A positive velocityX is a swipe to the right, which maps to DPAD_LEFT and so moves to
        // the previous image; a swipe to the left maps to the next one.
        int key = velocityX > 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
        onKeyDown(key, null);
        // Returning true consumes the fling, so the default momentum scroll across several images
        // never runs.
        return true;
    }
}
