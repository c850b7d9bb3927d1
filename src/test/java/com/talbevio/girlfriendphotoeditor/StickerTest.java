/*
 * Tests stickers on the frame through real clicks and touches: adding one from a category,
 * dragging, resizing by the handle, deleting, and which sticker is selected. Points are measured
 * from the frame's centre, where a new sticker lands. The tests take the sticker's corners to lie
 * 32 pixels out from the centre in each direction.
 */
package com.talbevio.girlfriendphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.media.ExifInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.talbevio.girlfriendphotoeditor.appAct.Main_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {

    private Main_Activity activity;
    private RelativeLayout frame;
    private View stickerButton;
    private float cx;
    private float cy;

    @Before
    public void openEditor() throws Exception {
        activity = Editor.open(Editor.photo(100, 100, ExifInterface.ORIENTATION_NORMAL));
        // The strip, once shown, takes its height from the frame.
        stickerButton = activity.findViewById(R.id.imgSticker);
        stickerButton.performClick();
        Editor.idle();
        frame = activity.findViewById(R.id.frame);
        // Read after the strip is shown and laid out, so the centre matches where new stickers are
        // placed.
        cx = frame.getWidth() / 2f;
        cy = frame.getHeight() / 2f;
    }

    private boolean inEdit(StickerView sticker) {
        // The red delete handle sits on the sticker's top-left corner only in edit mode.
        return Editor.render(sticker).getPixel((int) cx - 32, (int) cy - 32) == Color.RED;
    }

    @Test
    public void stickerButtonCategoryAndGridLayAStickerInEditMode() {
        View strip = activity.findViewById(R.id.recycler_view);
        GridView grid = activity.findViewById(R.id.gridView);
        StickerView sticker = Editor.addSticker(activity, 2);
        // Category 2's grid holds 60 stickers. After a pick the grid is hidden again while the
        // strip stays.
        assertEquals(60, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(2, frame.getChildCount());
        assertEquals(true, inEdit(sticker));

        // Looked up before the grid's items, which reuse the id, were there.
        stickerButton.performClick();
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void dragMovesTheSticker() {
        StickerView sticker = Editor.addSticker(activity, 1);
        // The DOWN at the centre reaches the sticker. The move of 60 and 40 shifts it, so the new
        // point is covered and a point 20 left of the old centre is bare.
        Editor.touch(frame, cx, cy, cx + 60, cy + 40);
        assertNotEquals(0, Editor.render(sticker).getPixel((int) cx + 60, (int) cy + 40));
        assertEquals(0, Editor.render(sticker).getPixel((int) cx - 20, (int) cy));
    }

    @Test
    public void resizeHandleScalesTheSticker() {
        StickerView sticker = Editor.addSticker(activity, 2);
        assertEquals(0, Editor.render(sticker).getPixel((int) cx + 50, (int) cy));
        // Pressing the resize handle at (+32, +32) and moving to (+64, +64) doubles the distance
        // from the centre. A point 50 right of centre, outside before, is then covered.
        Editor.touch(frame, cx + 32, cy + 32, cx + 64, cy + 64);
        assertNotEquals(0, Editor.render(sticker).getPixel((int) cx + 50, (int) cy));
    }

    @Test
    public void deleteHandleRemovesTheSticker() {
        Editor.addSticker(activity, 1);
        Editor.touch(frame, cx - 32, cy - 32, cx - 32, cy - 32);
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void pressSelectsOneStickerAndBareFrameNone() {
        StickerView first = Editor.addSticker(activity, 1);
        StickerView second = Editor.addSticker(activity, 3);
        // The first touch drags the top sticker 100 pixels right and uncovers the first sticker at
        // the centre. The press there selects the first sticker and ends edit mode on the second,
        // and the first stays at index 1.
        Editor.touch(frame, cx, cy, cx + 100, cy);
        Editor.touch(frame, cx, cy, cx, cy);
        assertEquals(true, inEdit(first));
        assertEquals(false, inEdit(second));
        assertSame(first, frame.getChildAt(1));

        // A press at (5, 5), clear of every sticker, ends edit mode.
        Editor.touch(frame, 5, 5, 5, 5);
        assertEquals(false, inEdit(first));
    }
}
