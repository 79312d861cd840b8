package com.galsania.photoartstudio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One cell of a collage: draws its child only where the mask is opaque. The editors look up the
 * mask's pixels to decide whether a touch belongs to this cell.
 */
public class MaskFrameLayout extends FrameLayout {
    private Drawable mDrawableMask;
    private Bitmap maskBitmap;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public MaskFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setmDrawableMask(Drawable drawableMask) {
        mDrawableMask = drawableMask;
        maskBitmap = null;
        invalidate();
    }

    /**
     * The mask scaled to this view's size, so a touch at (x, y) in the view reads pixel (x, y).
     */
    public Bitmap getMaskBitmap() {
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        if (maskBitmap == null || maskBitmap.getWidth() != width || maskBitmap.getHeight() != height) {
            Bitmap source = ((BitmapDrawable) mDrawableMask).getBitmap();
            maskBitmap = Bitmap.createScaledBitmap(source, width, height, true);
        }
        return maskBitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mDrawableMask == null || getWidth() == 0 || getHeight() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.drawBitmap(getMaskBitmap(), 0, 0, maskPaint);
        canvas.restoreToCount(saveCount);
    }
}
