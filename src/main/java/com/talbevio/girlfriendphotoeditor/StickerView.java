/*
 * Draws one movable bitmap across the whole view and turns touches into a move, a scale-and-turn
 * about the bitmap's centre, or a delete request. All placement is held in one Matrix from bitmap
 * space to view space. corners() and onBitmap() map through it for drawing and hit tests, and
 * onTouchEvent changes it. The first centring needs the view's size, so both setBitmap and
 * onSizeChanged try it, and the placed flag lets it happen once. Touches on the bitmap or a handle
 * call the OperationListener, so it has to be set before then.
 */
package com.talbevio.girlfriendphotoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker on the frame. The view covers the frame and draws its bitmap where the user puts it;
 * in edit mode it also draws a border, a delete handle at the bitmap's first corner and a resize
 * handle at the opposite one.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    /**
     * Chosen on ACTION_DOWN and kept until ACTION_UP or ACTION_CANCEL. MOVE events act only in
     * DRAG or RESIZE.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int RESIZE = 2;

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private Bitmap bitmap;
    private boolean placed;
    private boolean inEdit;
    private OperationListener operationListener;
    private int mode = NONE;
    /**
     * Updated after every event, so each MOVE applies only the change since the one before.
     */
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placeInCentre();
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    private void placeInCentre() {
        if (!placed && getWidth() > 0) {
            // Centres the bitmap at its own size: a 100 by 60 bitmap in a 300 by 300 view is moved
            // to (100, 120).
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
            placed = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeInCentre();
    }

    /** The bitmap's corners, clockwise from the top left, as they stand on the view. */
    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            paint.setColor(Color.WHITE);
            for (int i = 0; i < 8; i += 2) {
                // Joins each corner to the next, and the modulo wraps the fourth back to the
                // first, so the border follows the bitmap after it is turned.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
            }
            paint.setColor(Color.RED);
            canvas.drawCircle(c[0], c[1], handleRadius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(c[4], c[5], handleRadius, paint);
        }
    }

    private static boolean near(float x, float y, float px, float py, float radius) {
        return Math.hypot(x - px, y - py) <= radius;
    }

    /**
     * Maps the touch back into bitmap space through the inverse matrix, so a turned or scaled
     * bitmap is tested as a plain rectangle.
     */
    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // The delete handle is checked first, so a touch within reach of both handles
                // deletes.
                if (inEdit && near(x, y, c[0], c[1], handleRadius)) {
                    operationListener.onDeleteClick();
                    return true;
                }
                if (inEdit && near(x, y, c[4], c[5], handleRadius)) {
                    mode = RESIZE;
                } else if (onBitmap(x, y)) {
                    if (!inEdit) {
                        operationListener.onEdit(this);
                    }
                    operationListener.onTop(this);
                    mode = DRAG;
                } else {
                    // Returning false lets the press go on to the views below, so it can reach
                    // another sticker or the frame.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == RESIZE) {
                    float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrix.mapPoints(centre);
                    // The guard skips a step that would divide by zero when the last touch sat
                    // exactly on the centre.
                    double before = Math.hypot(lastX - centre[0], lastY - centre[1]);
                    if (before > 0) {
                        // Moving from 50 px out to 75 px out scales by 1.5. The change in angle
                        // about the centre turns the bitmap by the same amount, so the handle
                        // stays under the finger.
                        float scale = (float) (Math.hypot(x - centre[0], y - centre[1]) / before);
                        double turn = Math.atan2(y - centre[1], x - centre[0]) - Math.atan2(lastY - centre[1], lastX - centre[0]);
                        matrix.postScale(scale, scale, centre[0], centre[1]);
                        matrix.postRotate((float) Math.toDegrees(turn), centre[0], centre[1]);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
