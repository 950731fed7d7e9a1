/*
 * Formats bar-chart y values as whole percentages; the cast truncates toward zero, so 42.9 becomes
 * "42%".
 */
package com.syvavel.phone.view.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class YBarAxisValueFormatter extends ValueFormatter {

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return String.valueOf((int)value) + "%";
    }
}
