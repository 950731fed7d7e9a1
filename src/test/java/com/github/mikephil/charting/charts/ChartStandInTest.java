package com.github.mikephil.charting.charts;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.syvavel.phone.view.chart.XLineAxisValueFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The statistics tab rests on the chart keeping its entries in order and labelling the days. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChartStandInTest {

    @Test
    public void chartKeepsEntriesInOrderAndLabelsDaysWithTheFormatter() {
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication());
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < 7; i++) values.add(new Entry(i, 10 * i));
        chart.setData(new LineData(new LineDataSet(values, "")));

        List<Entry> replaced = new ArrayList<>();
        for (int i = 0; i < 7; i++) replaced.add(new Entry(i, 7 - i));
        ((LineDataSet) chart.getData().getDataSetByIndex(0)).setValues(replaced);
        chart.notifyDataSetChanged();

        LineDataSet set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < 7; i++) assertEquals(7 - i, set.getEntryForIndex(i).getY(), 0f);

        Calendar end = Calendar.getInstance();
        end.set(2026, Calendar.MARCH, 10);
        chart.getXAxis().setValueFormatter(new XLineAxisValueFormatter(RuntimeEnvironment.getApplication(), end.getTime(), 7));
        assertEquals("03.04", chart.getXAxis().getFormattedLabel(0));
        assertEquals("03.10", chart.getXAxis().getFormattedLabel(6));
    }
}
