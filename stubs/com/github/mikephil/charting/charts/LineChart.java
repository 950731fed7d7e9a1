/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here: only
 * the members StaticsFragment and its formatters call, written from those callers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** A line through the entries, with a dot on each, and the area under it filled if asked. */
public class LineChart extends Chart<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSeries(Canvas canvas, DataSet<? extends Entry> data) {
        LineDataSet set = (LineDataSet) data;
        if (set.getEntryCount() == 0) return;
        // Joins the points only with straight segments, whatever getMode() says, unlike
        // MPAndroidChart, which draws curves or steps for the other modes.
        Path line = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) line.moveTo(xOf(e.getX()), yOf(e.getY()));
            else line.lineTo(xOf(e.getX()), yOf(e.getY()));
        }
        // Fills with the set colour at alpha 60 and ignores getFillDrawable(), unlike
        // MPAndroidChart, which draws the fill drawable when one is set.
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            float bottom = yOf(yMin() / Math.max(phaseY, 0.0001f));
            fill.lineTo(xOf(set.getEntryForIndex(set.getEntryCount() - 1).getX()), bottom);
            fill.lineTo(xOf(set.getEntryForIndex(0).getX()), bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            paint.setAlpha(60);
            canvas.drawPath(fill, paint);
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getCircleColor());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            canvas.drawCircle(xOf(e.getX()), yOf(e.getY()), 4 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
