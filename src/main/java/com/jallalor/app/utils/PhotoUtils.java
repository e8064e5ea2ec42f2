/*
 * Builds intents for the camera, the gallery picker and the crop screen, and starts each with
 * startActivityForResult on the context cast to Activity, so a non-activity context throws
 * ClassCastException. The result comes back to that activity's onActivityResult with the given
 * request code. The camera and the crop screen write their pictures to the URIs passed in instead
 * of returning the data.
 */
package com.jallalor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts the camera, the gallery picker and the system crop screen for a result; context is the
 * activity that receives it.
 */
public class PhotoUtils {

    public static void takePicture(Context context, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The grant flags let the camera app read and write imageUri when it is a content URI
        // owned by this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void openPic(Context context, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /** Crops orgUri to an aspectX:aspectY picture of width x height written to desUri. */
    public static void cropImageUri(Context context, Uri orgUri, Uri desUri, int aspectX, int aspectY, int width, int height, int requestCode) {
        // This action string is not a public platform action, so which app handles it, if any,
        // depends on the device.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // With return-data false, the crop screen writes only to desUri and puts no bitmap into
        // the result intent, so a large crop does not travel through the intent.
        intent.putExtra("return-data", false);
        // CompressFormat.JPEG.toString() gives "JPEG" as the output format name.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
