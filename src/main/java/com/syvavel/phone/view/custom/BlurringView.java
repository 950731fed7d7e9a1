/*
 * Draws the other view into a bitmap an eighth of this view's size, then stretches it over this
 * view, so the lost detail reads as blur.
 */
package com.syvavel.phone.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a blurred copy of another view: that view drawn small and stretched back to this size.
 */
public class BlurringView extends View {
    private static final int SCALE = 8;
    private View blurred;
    private boolean drawing;

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This view redraws only when invalidated, so after the blurred view changes, invalidate must
     * be called again.
     */
    public void setBlurredView(View view) {
        blurred = view;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurred == null || drawing || getWidth() == 0 || getHeight() == 0) return;
        // A 400 by 200 view gives a 50 by 25 bitmap; max(1, …) keeps tiny views above zero size.
        Bitmap small = Bitmap.createBitmap(Math.max(1, getWidth() / SCALE), Math.max(1, getHeight() / SCALE), Bitmap.Config.ARGB_8888);
        Canvas smallCanvas = new Canvas(small);
        smallCanvas.scale(1f / SCALE, 1f / SCALE);
        // Left and top are relative to each view's own parent, so this offset lines up only views
        // that share a parent.
        smallCanvas.translate(blurred.getLeft() - getLeft(), blurred.getTop() - getTop());
        // The blurred view may contain this one: don't draw this one into it.
        drawing = true;
        blurred.draw(smallCanvas);
        drawing = false;
        canvas.drawBitmap(small, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }
}
