/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here: only
 * the members StaticsFragment and its formatters call, written from those callers.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    /**
     * Defaults to 1, unlike MPAndroidChart, whose line sets default to 2.5.
     */
    private float lineWidth = 1f;
    private boolean drawFilled;
    private Mode mode = Mode.LINEAR;
    private Drawable fillDrawable;
    private int circleColor = Color.BLUE;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float width) { lineWidth = width; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
    public Drawable getFillDrawable() { return fillDrawable; }
    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
    public int getCircleColor() { return circleColor; }
    public void setCircleColor(int color) { circleColor = color; }
}
