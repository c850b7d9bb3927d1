/*
 * Drives the add-text dialog: blank text is refused, typed text becomes a sticker in the chosen
 * colour and font, and cancel closes the dialog. The colour comes from a ColorPickerDialog opened
 * from the text dialog. The chosen colour is kept, so the next picker opens on it. Each test
 * starts from the dialog that the text button opens over a 100 by 100 photo.
 */
package com.talbevio.girlfriendphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.talbevio.girlfriendphotoeditor.appAct.Main_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerTest {

    private Main_Activity activity;
    private RelativeLayout frame;
    private Dialog dialog;

    @Before
    public void openTextDialog() throws Exception {
        activity = Editor.open(Editor.photo(100, 100, ExifInterface.ORIENTATION_NORMAL));
        frame = activity.findViewById(R.id.frame);
        Editor.tap(activity, R.id.imgText);
        // getLatestDialog gives the most recently shown dialog, so it is read right after the tap.
        dialog = ShadowDialog.getLatestDialog();
    }

    /** Opens the colour dialog from the text dialog, moves its green slider and presses OK; returns where it started. */
    private int pickGreen(int green) {
        dialog.findViewById(R.id.ibtn_color_text).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Built in code: the swatch, the red, green and blue sliders, then OK.
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Read before any slider moves, so it is the colour the picker opened with.
        int start = Color.rgb(((SeekBar) content.getChildAt(1)).getProgress(), ((SeekBar) content.getChildAt(2)).getProgress(), ((SeekBar) content.getChildAt(3)).getProgress());
        ((SeekBar) content.getChildAt(2)).setProgress(green);
        // Child 4 is OK, which reports the colour and dismisses the picker.
        content.getChildAt(4).performClick();
        assertFalse(picker.isShowing());
        return start;
    }

    @Test
    public void blankTextIsRefusedAndDialogStays() {
        ((EditText) dialog.findViewById(R.id.dialog_txtview)).setText("   ");
        dialog.findViewById(R.id.btn_ok).performClick();
        // Two seconds lets the snackbar appear before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView message = activity.findViewById(R.id.snackbar_text);
        assertEquals("Please Enter Text", message.getText().toString());
        assertEquals(1, frame.getChildCount());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void typedTextInPickedColourAndFontBecomesASticker() {
        // The first picker opens on black. Moving green to 200 gives rgb(0, 200, 0), and the
        // colour button then shows it as its background.
        assertEquals(Color.BLACK, pickGreen(200));
        int green = Color.rgb(0, 200, 0);
        assertEquals(green, ((ColorDrawable) dialog.findViewById(R.id.ibtn_color_text).getBackground()).getColor());
        ((Spinner) dialog.findViewById(R.id.spinner_text_style)).setSelection(4);
        ((EditText) dialog.findViewById(R.id.dialog_txtview)).setText("Hi");
        dialog.findViewById(R.id.btn_ok).performClick();

        // The sticker is not added at once: one frame later the frame still has one child, and it
        // has two only after a further second.
        Editor.idle();
        assertEquals(1, frame.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, frame.getChildCount());
        assertFalse(dialog.isShowing());
        Bitmap sticker = Editor.render(frame.getChildAt(1));
        int inColour = 0;
        for (int x = 0; x < sticker.getWidth(); x++) {
            for (int y = 0; y < sticker.getHeight(); y++) {
                inColour += sticker.getPixel(x, y) == green ? 1 : 0;
            }
        }
        // Counting pixels exactly equal to the chosen green shows the text was drawn in that
        // colour. Requiring more than 100 of them rules out a few chance matches.
        assertTrue(inColour > 100);

        // The next dialog's colour picker starts at the stored colour.
        Editor.tap(activity, R.id.imgText);
        dialog = ShadowDialog.getLatestDialog();
        // The second picker must open on the stored green, and this call moves green again.
        assertEquals(green, pickGreen(10));
    }

    @Test
    public void cancelClosesTheDialog() {
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, frame.getChildCount());
    }
}
