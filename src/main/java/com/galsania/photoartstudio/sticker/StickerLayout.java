/*
 * Keeps two parallel lists, stickers and matrices, with one matrix per child at the same index,
 * found through indexOf. Children sit at their measured size at the layout's top-left and are
 * moved on screen only by concatenating their matrix in drawChild, so hit tests map touches
 * through the inverted matrix instead of using view bounds. onTouchEvent picks a mode on
 * ACTION_DOWN and applies it to the selected sticker's matrix on each ACTION_MOVE. Handles are
 * drawn after the children, in layout coordinates.
 */
package com.galsania.photoartstudio.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galsania.photoartstudio.TextStickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker layer over a collage. Each sticker is a child view placed by its own matrix. One
 * finger drags the touched sticker; the selected sticker shows three handles: rotate at its
 * top-left corner, remove at its top-right and zoom at its bottom-right. A touch that misses
 * every sticker and handle is left to the views below.
 */
public class StickerLayout extends FrameLayout {
    /**
     * mode is set on ACTION_DOWN and holds for every move of that gesture.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, ROTATE = 3;

    private final List<View> stickers = new ArrayList<>();
    private final List<Matrix> matrices = new ArrayList<>();
    /**
     * While a bitmap is null its handle is not drawn, and its hit radius is 24 pixels.
     */
    private Bitmap zoomBitmap, removeBitmap, rotateBitmap;
    /**
     * The sticker whose handles show and which gestures move; null hides the handles.
     */
    private View selected;
    private int mode = NONE;
    /**
     * Position of the previous handled event, for the deltas in ACTION_MOVE.
     */
    private float lastX, lastY;

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomRes(int resId) {
        zoomBitmap = BitmapFactory.decodeResource(getResources(), resId);
    }

    public void setRemoveRes(int resId) {
        removeBitmap = BitmapFactory.decodeResource(getResources(), resId);
    }

    public void setRotateRes(int resId) {
        rotateBitmap = BitmapFactory.decodeResource(getResources(), resId);
    }

    public void addSticker(int resId) {
        addSticker(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void addSticker(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(bitmap);
        addStickerView(imageView);
    }

    public void addTextSticker(TextStickerView textStickerView) {
        addStickerView(textStickerView);
    }

    /** Hides the handles, so that a saved collage shows the stickers alone. */
    public void getPreview() {
        selected = null;
        invalidate();
    }

    private void addStickerView(View view) {
        // Measured without limits, so the sticker keeps its natural size, such as a bitmap's own
        // size or TextStickerView's measure.
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        addView(view, new LayoutParams(view.getMeasuredWidth(), view.getMeasuredHeight()));
        Matrix matrix = new Matrix();
        // Centres the sticker: in a 1000x800 layout a 200x100 sticker starts at 400,350. Before
        // the first layout the size is 0x0, which gives negative offsets.
        matrix.postTranslate((getWidth() - view.getMeasuredWidth()) / 2f,
                (getHeight() - view.getMeasuredHeight()) / 2f);
        stickers.add(view);
        matrices.add(matrix);
        // A new sticker becomes the selected one, so its handles show at once.
        selected = view;
        invalidate();
    }

    private void removeSticker(View view) {
        // Precondition: view is one of the stickers, so that the index is valid in both lists.
        int index = stickers.indexOf(view);
        stickers.remove(index);
        matrices.remove(index);
        removeView(view);
        selected = null;
        invalidate();
    }

    private Matrix matrixOf(View view) {
        // Precondition: view is in stickers; drawChild calls this for every child, so every child
        // must be added through addStickerView.
        return matrices.get(stickers.indexOf(view));
    }

    /** Corners top-left, top-right, bottom-right, bottom-left, then the centre, in this layout. */
    private float[] cornersOf(View view) {
        // The corners start from the measured size and pass through the matrix, so they follow
        // every drag, scale and rotation.
        float w = view.getMeasuredWidth(), h = view.getMeasuredHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        matrixOf(view).mapPoints(points);
        return points;
    }

    private static boolean near(float[] points, int corner, Bitmap handle, float x, float y) {
        // The radius is the handle's larger side, twice its half-size, so the touch area reaches
        // past the drawn icon; a 48x40 handle accepts touches up to 48 pixels from its corner.
        float radius = handle == null ? 24 : Math.max(handle.getWidth(), handle.getHeight());
        float dx = points[corner * 2] - x, dy = points[corner * 2 + 1] - y;
        return dx * dx + dy * dy <= radius * radius;
    }

    private View stickerAt(float x, float y) {
        Matrix inverse = new Matrix();
        // Tests from the last added sticker down, so where stickers overlap the one drawn on top
        // wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            View view = stickers.get(i);
            float[] point = {x, y};
            matrices.get(i).invert(inverse);
            // The inverse takes the touch into the sticker's own unscaled, unrotated space, where
            // a plain bounds check works.
            inverse.mapPoints(point);
            if (point[0] >= 0 && point[1] >= 0 && point[0] <= view.getMeasuredWidth()
                    && point[1] <= view.getMeasuredHeight()) {
                return view;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true takes every touch from the children, so TextStickerView and the
        // ImageViews never get touch events.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                if (selected != null) {
                    float[] corners = cornersOf(selected);
                    // Remove is tested before zoom and rotate, so on a sticker small enough for
                    // handles to overlap a tap removes it; it acts on the down itself, and later
                    // moves find no selection.
                    if (near(corners, 1, removeBitmap, x, y)) {
                        removeSticker(selected);
                        return true;
                    }
                    if (near(corners, 2, zoomBitmap, x, y)) {
                        mode = ZOOM;
                    } else if (near(corners, 0, rotateBitmap, x, y)) {
                        mode = ROTATE;
                    }
                }
                // A touch off the handles selects the topmost sticker under it, or clears the
                // selection.
                if (mode == NONE) {
                    selected = stickerAt(x, y);
                    invalidate();
                    if (selected == null) {
                        // Returning false on ACTION_DOWN means no later events of this gesture are
                        // delivered here.
                        return false;
                    }
                    mode = DRAG;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) {
                    return false;
                }
                Matrix matrix = matrixOf(selected);
                float[] corners = cornersOf(selected);
                // Indexes 8 and 9 hold the mapped centre, the pivot for zoom and rotate, so the
                // sticker scales and turns about its own centre.
                float cx = corners[8], cy = corners[9];
                if (mode == DRAG) {
                    // postTranslate moves in layout coordinates, so a drag follows the finger
                    // whatever the rotation or scale.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == ZOOM) {
                    // Scale is the ratio of the finger's distances from the centre; moving from
                    // 100 to 150 pixels away scales by 1.5.
                    float before = (float) Math.hypot(lastX - cx, lastY - cy);
                    float after = (float) Math.hypot(x - cx, y - cy);
                    // Skipping a zero distance avoids dividing by zero or collapsing the sticker
                    // when the finger is on the centre.
                    if (before > 0 && after > 0) {
                        matrix.postScale(after / before, after / before, cx, cy);
                    }
                } else if (mode == ROTATE) {
                    // Turn is the change in the finger's angle about the centre; a jump of 2π as
                    // atan2 crosses the negative x axis adds 360 degrees, which is a full turn and
                    // looks the same.
                    double turn = Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx);
                    matrix.postRotate((float) Math.toDegrees(turn), cx, cy);
                }
                invalidate();
                break;
            default:
                break;
        }
        // Updated on every handled event, including ACTION_DOWN, so the first move measures from
        // the touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        int saveCount = canvas.save();
        // The child's matrix places, scales and rotates it; the canvas is restored afterwards so
        // the next child starts clean.
        canvas.concat(matrixOf(child));
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(saveCount);
        return more;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected != null) {
            float[] corners = cornersOf(selected);
            // Corner order matches the touch tests: 0 rotate, 1 remove, 2 zoom.
            drawHandle(canvas, rotateBitmap, corners[0], corners[1]);
            drawHandle(canvas, removeBitmap, corners[2], corners[3]);
            drawHandle(canvas, zoomBitmap, corners[4], corners[5]);
        }
    }

    private static void drawHandle(Canvas canvas, Bitmap handle, float x, float y) {
        if (handle != null) {
            // Centred on the corner and drawn without the sticker's matrix, so handles keep their
            // size and stay upright.
            canvas.drawBitmap(handle, x - handle.getWidth() / 2f, y - handle.getHeight() / 2f, null);
        }
    }
}
