package com.talbevio.girlfriendphotoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class BitmapUtils {

    /**
     * Reads the image's size from sizeStream and decodes imageStream down-sampled by the largest
     * power of two that keeps it at least reqWidth by reqHeight.
     */
    public static Bitmap sampledBitmapFromStream(InputStream sizeStream, InputStream imageStream, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(sizeStream, null, options);

        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeStream(imageStream, null, options);
    }
}
