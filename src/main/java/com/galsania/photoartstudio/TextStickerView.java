/*
 * Sizes itself from the text's measured width and the font's full top-to-bottom height, plus a
 * padding on every side. Setters that change the size call requestLayout as well as invalidate,
 * while color and type setters only redraw. onDraw paints the frame, then for OUTLINE a stroke
 * pass, then the fill pass, all with one shared text Paint whose style and color it sets again on
 * each draw.
 */
package com.galsania.photoartstudio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

/**
 * A line of text for the sticker layer, drawn with the typeface and size it is made with. As
 * Type.OUTLINE the letters are stroked in the outline colour before they are filled; a frame of
 * its own colour and weight goes round the text.
 */
public class TextStickerView extends View {
    public enum Type { PLAIN, OUTLINE }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Type type = Type.PLAIN;
    /**
     * Starts empty, so a new view measures to just the font height and padding, with no text
     * width.
     */
    private String text = "";
    /**
     * textColor and outlineColor are 0, fully transparent, until they are set.
     */
    private int textColor;
    private int outlineColor;
    private float textStrokeWidth;

    public TextStickerView(Context context, Typeface typeface, int textSize) {
        super(context);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(textSize);
        framePaint.setStyle(Paint.Style.STROKE);
    }

    public void setType(Type type) {
        this.type = type;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        requestLayout();
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    /**
     * Only the list's default color is used, so state colors have no effect.
     */
    public void setTextColor(ColorStateList colors) {
        setTextColor(colors.getDefaultColor());
    }

    public int getTextColor() {
        return textColor;
    }

    public void setStrokeColor(int color) {
        setOutlineColor(color);
    }

    public void setOutlineColor(int color) {
        outlineColor = color;
        invalidate();
    }

    public void setTextStrokeWidth(float width) {
        textStrokeWidth = width;
        requestLayout();
        invalidate();
    }

    public void setFrameColor(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    public void setFrameStrokeWeight(float weight) {
        framePaint.setStrokeWidth(weight);
        requestLayout();
        invalidate();
    }

    /**
     * Padding covers the wider of the two strokes, rounded up; example: text stroke 3.5 and frame
     * 2 give ceil(3.5) = 4 pixels on each side.
     */
    private int padding() {
        return (int) Math.ceil(Math.max(textStrokeWidth, framePaint.getStrokeWidth()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Example: text 120.3 wide with padding 4 gives 121 + 8 = 129.
        int width = (int) Math.ceil(textPaint.measureText(text)) + 2 * padding();
        // In font metrics top is negative and bottom positive, so their difference is the full
        // line height.
        int height = (int) Math.ceil(metrics.bottom - metrics.top) + 2 * padding();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the rectangle's edge, so insetting by half its width keeps the
        // whole frame inside the view.
        float frameInset = framePaint.getStrokeWidth() / 2;
        // With weight 0, the Paint default, the frame is drawn as a one-pixel hairline.
        canvas.drawRect(frameInset, frameInset, getWidth() - frameInset, getHeight() - frameInset, framePaint);
        // Subtracting the negative top puts the tallest glyph's top exactly padding pixels below
        // the view's top.
        float baseline = padding() - textPaint.getFontMetrics().top;
        // The stroke goes first, so the fill covers its inner half and only the outer edge shows
        // as the outline.
        if (type == Type.OUTLINE) {
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(textStrokeWidth);
            textPaint.setColor(outlineColor);
            canvas.drawText(text, padding(), baseline, textPaint);
        }
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        canvas.drawText(text, padding(), baseline, textPaint);
    }
}
