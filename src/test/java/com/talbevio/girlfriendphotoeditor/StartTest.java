/*
 * Covers how a photo reaches the editor and how it is shown: the launcher's pick flow, the direct
 * file path, down-sampling of a large photo, and showing or loading the interstitial ad. A 200 by
 * 100 photo tagged with a 90-degree EXIF turn must appear 100 wide and 200 tall, which shows that
 * the editor applies the orientation. Each test reads the shown bitmap from the imgSize view.
 */
package com.talbevio.girlfriendphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.ads.InterstitialAd;
import com.talbevio.girlfriendphotoeditor.appAct.Main_Activity;
import com.talbevio.girlfriendphotoeditor.appAct.Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private static Bitmap shown(Main_Activity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgSize)).getDrawable()).getBitmap();
    }

    @Test
    public void launcherPicksPhotoAndEditorShowsItTurnedByExif() throws Exception {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        assertTrue(Splash_Activity.fbFull.isAdLoaded());

        splash.findViewById(R.id.btnPick).performClick();
        ShadowActivity shadow = shadowOf(splash);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri picked = Uri.fromFile(Editor.photo(200, 100, ExifInterface.ORIENTATION_ROTATE_90));
        // receiveResult feeds the picked file back through onActivityResult, which must start
        // Main_Activity carrying the same Uri.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent open = shadow.getNextStartedActivity();
        assertEquals(Main_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(picked, open.getParcelableExtra("uri"));

        // Opened with the exact intent that the launcher built, so this tests the Uri route rather
        // than realPath.
        Bitmap bitmap = shown(Editor.open(open));
        assertEquals(100, bitmap.getWidth());
        assertEquals(200, bitmap.getHeight());
    }

    @Test
    public void realPathIsReadAsFileAndTurnedByExif() throws Exception {
        Bitmap bitmap = shown(Editor.open(Editor.photo(200, 100, ExifInterface.ORIENTATION_ROTATE_90)));
        assertEquals(100, bitmap.getWidth());
        assertEquals(200, bitmap.getHeight());
    }

    @Test
    public void largePhotoIsDownSampledByAPowerOfTwoThatStaysAboveTheScreen() throws Exception {
        Main_Activity activity = Editor.open(Editor.photo(2000, 2000, ExifInterface.ORIENTATION_NORMAL));
        int screen = Math.max(activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels);
        // Example with a 2000-pixel photo and a screen side of 800: factors 1 and 2 give 2000 and
        // 1000, both at least 800, while 4 gives 500. The four checks below therefore accept only
        // 1000.
        int width = shown(activity).getWidth();
        // The largest power-of-two step down that keeps the photo at least the screen's size.
        assertTrue(width >= screen && width / 2 < screen && Integer.bitCount(2000 / width) == 1 && 2000 % width == 0);
    }

    @Test
    public void editorShowsLoadedAdOrAsksForOne() throws Exception {
        File photo = Editor.photo(20, 20, ExifInterface.ORIENTATION_NORMAL);
        // A new ad made with a null context starts unloaded. The first open must ask it to load.
        // The second open finds it loaded and shows it, after which it reports not loaded.
        Splash_Activity.fbFull = new InterstitialAd(null, "test");
        Editor.open(photo);
        assertTrue("not loaded: asked to load", Splash_Activity.fbFull.isAdLoaded());
        Editor.open(photo);
        assertFalse("loaded: shown and used up", Splash_Activity.fbFull.isAdLoaded());
    }
}
