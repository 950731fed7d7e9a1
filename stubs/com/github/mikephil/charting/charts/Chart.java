/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here: only
 * the members StaticsFragment and its formatters call, written from those callers.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * A chart over entries indexed 0, 1, 2... on x: it draws the left axis's grid and labels, the x
 * labels from the x axis's formatter, and its series (drawSeries), scaled to the visible y range.
 */
public abstract class Chart<D extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private D data;
    private Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;
    private float visibleYMin = Float.NaN;
    private float visibleYMax = Float.NaN;
    /** 0..1 while animateY runs: how far the values have grown. */
    protected float phaseY = 1f;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public D getData() { return data; }
    public void setData(D data) { this.data = data; invalidate(); }
    public Description getDescription() { return description; }
    /**
     * Kept but never drawn here; MPAndroidChart draws the description text in a corner when
     * enabled.
     */
    public void setDescription(Description description) { this.description = description; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    /**
     * Never drawn in this stub, while the library draws the right axis unless it is disabled.
     */
    public YAxis getAxisRight() { return axisRight; }
    public boolean isTouchEnabled() { return touchEnabled; }
    /**
     * Only stored: this stub reacts to no touch, while the library's bar charts drag, scale and
     * highlight.
     */
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isScaleEnabled() { return scaleEnabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    /**
     * Taken as the lowest and highest y drawn, with the axis ignored; in MPAndroidChart they limit
     * the y span visible while zooming.
     */
    public void setVisibleYRange(float min, float max, YAxis.AxisDependency axis) {
        visibleYMin = min;
        visibleYMax = max;
    }

    /** The entries changed: draw them again. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float yMin() {
        return Float.isNaN(visibleYMin) ? (Float.isNaN(axisLeft.getAxisMinimum()) ? 0 : axisLeft.getAxisMinimum()) : visibleYMin;
    }

    protected float yMax() {
        // Adds 20% above the largest value; the library pads by the axis's top space, 10% by
        // default.
        float max = Float.isNaN(visibleYMax) ? (data == null ? 0 : data.getYMax() * 1.2f) : visibleYMax;
        return max > yMin() ? max : yMin() + 1;
    }

    protected int entryCount() {
        return data == null || data.getDataSetCount() == 0 ? 0 : data.getDataSetByIndex(0).getEntryCount();
    }

    /** Screen x of entry index. */
    protected float xOf(float index) {
        float left = getPaddingLeft() + 60, right = getWidth() - getPaddingRight() - 20;
        int slots = Math.max(1, entryCount());
        return left + (right - left) * (index + 0.5f) / slots;
    }

    /** Screen y of a value, with the animation's phase applied. */
    protected float yOf(float value) {
        float top = getPaddingTop() + 20, bottom = getHeight() - getPaddingBottom() - 40;
        return bottom - (bottom - top) * ((value * phaseY) - yMin()) / (yMax() - yMin());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().scaledDensity;
        if (axisLeft.isEnabled()) {
            int lines = Math.max(2, axisLeft.getLabelCount());
            for (int i = 0; i < lines; i++) {
                float value = yMin() + (yMax() - yMin()) * i / (lines - 1);
                float y = yOf(value / Math.max(phaseY, 0.0001f));
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(axisLeft.getGridColor());
                    canvas.drawLine(xOf(-0.5f), y, xOf(entryCount() - 0.5f), y, paint);
                }
                if (axisLeft.isDrawLabelsEnabled()) {
                    paint.setColor(axisLeft.getTextColor());
                    paint.setTextSize(axisLeft.getTextSize() * density);
                    canvas.drawText(axisLeft.getFormattedLabel(value), getPaddingLeft(), y, paint);
                }
            }
        }
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(xAxis.getAxisLineWidth());
            // The x axis and its labels always sit at the bottom here; the library's default
            // position is the top.
            float axisY = yOf(yMin() / Math.max(phaseY, 0.0001f));
            canvas.drawLine(xOf(-0.5f), axisY, xOf(entryCount() - 0.5f), axisY, paint);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < entryCount(); i++) {
                canvas.drawText(xAxis.getFormattedLabel(i), xOf(i), axisY + xAxis.getTextSize() * density + 8, paint);
            }
            paint.setTextAlign(Paint.Align.LEFT);
        }
        if (data != null) {
            for (DataSet<? extends Entry> set : data.getDataSets()) {
                drawSeries(canvas, set);
                paint.setTextSize(data.getValueTextSize() * density);
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    paint.setColor(set.getValueTextColor(i));
                    canvas.drawText(set.getFormattedValue(e.getY()), xOf(e.getX()), yOf(e.getY()) - 8, paint);
                }
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }
        paint.setColor(Color.BLACK);
    }

    protected abstract void drawSeries(Canvas canvas, DataSet<? extends Entry> set);
}
