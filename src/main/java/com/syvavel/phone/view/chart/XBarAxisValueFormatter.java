/*
 * Turns bar-chart x values into "MM.dd" date labels by counting whole days back from the end date.
 * The last index, max minus 1, maps to the end date itself. setMax changes that span after
 * construction.
 */
package com.syvavel.phone.view.chart;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.syvavel.phone.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class XBarAxisValueFormatter extends ValueFormatter {

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * One day in milliseconds, 86,400,000, which still fits in an int before it is widened to
     * long.
     */
    final long DAY_TIME = 1000 * 60 * 60 * 24;

    Date mEndDate;
    Context mContext;
    int max;

    public XBarAxisValueFormatter(Context context, Date date, int max) {
        this.mEndDate = date;
        this.mContext = context;
        // mEndDate refers to the caller's Date, so setting the hour here also changes that
        // caller's object.
        date.setHours(12);
        this.max = max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        Date mDate = new Date();
        // Rounds to the nearest index, so 2.6 becomes 3.
        int index = Math.round(value);
        // With max 7, index 6 gives 0 days back and shows the end date, and index 0 gives 6 days
        // back.
        long newValue = mEndDate.getTime() - (max - index - 1) * DAY_TIME;
        mDate.setTime(newValue);
        return DateUtil.date2Str(mDate, "MM.dd");
    }
}
