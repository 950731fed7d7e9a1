/*
 * Turns line-chart x values into "MM.dd" date labels, with index max minus 1 mapping to the end
 * date. Each lower index moves one day earlier. setMax changes the span.
 */
package com.syvavel.phone.view.chart;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.syvavel.phone.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class XLineAxisValueFormatter extends ValueFormatter {

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    final long DAY_TIME = 1000 * 60 * 60 * 24;

    Date mEndDate;
    Context mContext;
    int max;

    public XLineAxisValueFormatter(Context context, Date date, int max) {
        this.mEndDate = date;
        this.mContext = context;
        // Changes the hour on the caller's Date object, because mEndDate shares it.
        date.setHours(12);
        this.max = max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        Date mDate = new Date();
        // The (int) cast truncates, so 2.6 acts as index 2. With max 7, index 2 is 4 days before
        // the end date.
        mDate.setTime(mEndDate.getTime() - ((max - (int)value - 1) * DAY_TIME));
        return DateUtil.date2Str(mDate, "MM.dd");
    }
}
