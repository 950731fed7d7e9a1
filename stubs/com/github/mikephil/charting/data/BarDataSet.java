/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here: only
 * the members StaticsFragment and its formatters call, written from those callers.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
