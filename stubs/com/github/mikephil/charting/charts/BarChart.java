/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here: only
 * the members StaticsFragment and its formatters call, written from those callers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/** One bar per entry, from the axis up to its value. */
public class BarChart extends Chart<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSeries(Canvas canvas, DataSet<? extends Entry> set) {
        // Bars take a fixed 0.6 of an entry's slot; in MPAndroidChart the width comes from
        // BarData.setBarWidth, 0.85 by default.
        float half = (xOf(1) - xOf(0)) * 0.3f;
        float bottom = yOf(yMin() / Math.max(phaseY, 0.0001f));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getColor());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            canvas.drawRect(xOf(e.getX()) - half, yOf(e.getY()), xOf(e.getX()) + half, bottom, paint);
        }
    }
}
