/*
 * Checks saving and sharing from end to end. The frame with a sticker is saved as a PNG whose name
 * and pixels are checked. The share screen is built from the intent that the save started, and its
 * button must send that same file. A second test makes the save fail and expects a snackbar and no
 * next screen.
 */
package com.talbevio.girlfriendphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbevio.girlfriendphotoeditor.appAct.Main_Activity;
import com.talbevio.girlfriendphotoeditor.appAct.Share_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {

    @Test
    public void saveWritesTheFrameAndShareSendsIt() throws Exception {
        Main_Activity activity = Editor.open(Editor.photo(100, 100, ExifInterface.ORIENTATION_NORMAL));
        Editor.addSticker(activity, 4);
        RelativeLayout frame = activity.findViewById(R.id.frame);
        Editor.tap(activity, R.id.imgSave);

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Share_Activity.class.getName(), share.getComponent().getClassName());
        String name = share.getStringExtra("name");
        // The name must be Square_, eight digits, an underscore, six digits, then .png. The name
        // is also the assertion message, so a mismatch shows it.
        assertTrue(name, name.matches("Square_\\d{8}_\\d{6}\\.png"));
        File saved = new File(Environment.getExternalStorageDirectory() + "/" + Utils.app_name, name);
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // Compared with the frame, not the photo, so the saved image is the frame as it was laid
        // out.
        assertEquals(frame.getWidth(), png.getWidth());
        assertEquals(frame.getHeight(), png.getHeight());
        // The sticker (category 4's first, a red diamond) is drawn over the photo's centre.
        assertEquals(Color.rgb(229, 22, 22), png.getPixel(png.getWidth() / 2, png.getHeight() / 2));

        Share_Activity shareActivity = Robolectric.buildActivity(Share_Activity.class, share).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) shareActivity.findViewById(R.id.imgShare)).getDrawable()).getBitmap();
        // sameAs compares size and every pixel, so the share screen shows exactly the saved file.
        assertTrue(shown.sameAs(png));
        shareActivity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(shareActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The stream extra must equal Uri.fromFile of the saved File, which ties the shared file
        // to the one checked above.
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void failedSaveIsReportedAndOpensNoShare() throws Exception {
        Main_Activity activity = Editor.open(Editor.photo(100, 100, ExifInterface.ORIENTATION_NORMAL));
        // A plain file where the save folder belongs: the PNG can't be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), Utils.app_name).createNewFile());
        Editor.tap(activity, R.id.imgSave);

        // No activity was started, so Share_Activity does not open after the failed write.
        assertNull(shadowOf(activity).getNextStartedActivity());
        TextView message = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Image not saved", message.getText().toString());
    }
}
