/*
 * Decodes a resource in two passes, first only its size and then the pixels at a sample step from
 * inSampleSize, which BitmapUtils also uses for files.
 */
package com.jallalor.app.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a drawable resource scaled down (by a power of two) so a large picture fits in memory.
 */
public class ImageUtils {

    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = inSampleSize(options, reqWidth, reqHeight);
        // This must be false again for the second pass to return a bitmap instead of only sizes.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /** The largest power of two that keeps both sides at least the requested size. */
    static int inSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sample = 1;
        // A zero or negative request turns off scaling and decodes at full size.
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sample;
        }
        // For example, a 4000x3000 picture with a 1000x1000 request doubles once to 2, giving
        // 2000x1500, and stops because at 4 the height would be 750.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }
}
