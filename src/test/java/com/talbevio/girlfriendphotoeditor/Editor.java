/*
 * Drives the editor the way a user would, under Robolectric. photo writes a grey JPEG with a
 * chosen EXIF orientation, open starts Main_Activity on it, and tap, addSticker and touch feed it
 * clicks and gestures. Steps that can post work end with idle, so posted tasks and layout settle
 * before a test reads views. render draws a view into a new bitmap for pixel checks.
 */
package com.talbevio.girlfriendphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.talbevio.girlfriendphotoeditor.appAct.Main_Activity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** Test helpers: a photo on disk, the editor opened on it, taps and touches as a user makes them. */
final class Editor {

    /**
     * Writes the same external storage file on every call, so a later photo replaces an earlier
     * one. The orientation tag is set on the file after the JPEG has been written.
     */
    static File photo(int width, int height, int exifOrientation) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        File file = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
        exif.saveAttributes();
        return file;
    }

    static Main_Activity open(Intent intent) {
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class, intent).setup().get();
        idle();
        return activity;
    }

    static Main_Activity open(File photo) {
        // Sends the path as a string under "uri" with "realPath" set, whereas the launcher's flow
        // sends a Uri.
        return open(new Intent().putExtra("realPath", true).putExtra("uri", photo.getPath()));
    }

    static void idle() {
        // A frame's time, so that layout passes run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static void tap(Main_Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Opens the strip if needed, then category (1..6), and taps the grid's first sticker. */
    static StickerView addSticker(Main_Activity activity, int category) {
        if (activity.findViewById(R.id.recycler_view).getVisibility() != View.VISIBLE) {
            tap(activity, R.id.imgSticker);
        }
        RecyclerView strip = activity.findViewById(R.id.recycler_view);
        // Strip positions start at zero, so category 1 is position 0. The click goes to the item's
        // inner view with id imgSticker.
        strip.findViewHolderForAdapterPosition(category - 1).itemView.findViewById(R.id.imgSticker).performClick();
        idle();
        GridView grid = activity.findViewById(R.id.gridView);
        grid.getChildAt(0).performClick();
        idle();
        RelativeLayout frame = activity.findViewById(R.id.frame);
        // The newest sticker is the frame's last child.
        return (StickerView) frame.getChildAt(frame.getChildCount() - 1);
    }

    static void touch(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // All three events go to the view passed in, usually the frame, so the frame's own
        // dispatch decides which child gets them.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
