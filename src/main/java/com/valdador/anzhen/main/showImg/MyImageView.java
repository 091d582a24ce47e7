/*
 * Plain ImageView subclass for the full-size image view, built from a context alone.
 */
package com.valdador.anzhen.main.showImg;

import android.content.Context;
import android.widget.ImageView;

/**
 * 看大图用的图片控件
 */
public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        super(context);
    }
}
