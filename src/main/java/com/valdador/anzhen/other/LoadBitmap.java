/*
 * Reads image size first, then decodes at a power-of-two sample size no smaller than the requested
 * width and height. The size comes from the path and the pixels from the stream, so both must
 * refer to the same file.
 */
package com.valdador.anzhen.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 按需要的宽高降采样读取图片，避免内存溢出
 */
public class LoadBitmap {

    /**
     * 先只读尺寸，算出采样率，再从流中解码（流在返回前关闭）
     */
    public static Bitmap decodeSampledBitmapFromResource(FileInputStream fis, String path, Rect outPadding,
                                                         int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only mode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles while the next halving still meets both requests. For a 4000x3000 image and a
        // 1000x750 request: 2 gives 2000x1500, 4 gives 1000x750, and 8 gives 500 < 1000, so the
        // result is 4.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        try {
            // The stream is closed in finally whether decoding succeeds or throws, so callers must
            // not reuse it.
            return BitmapFactory.decodeStream(fis, outPadding, options);
        } finally {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
