/*
 * Decodes a file in two passes. The first pass reads only the bounds into outWidth and outHeight,
 * ImageUtils.inSampleSize turns them into a power-of-two step, and the second pass decodes the
 * pixels at that step.
 */
package com.jallalor.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes an image file scaled down (by a power of two) to about the requested size; null if it
 * can't be read.
 */
public class BitmapUtils {

    public static Bitmap decodeBitmapFromFile(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = ImageUtils.inSampleSize(options, reqWidth, reqHeight);
        // This must be reset, or the second decode would again fill in only the sizes and return
        // no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
