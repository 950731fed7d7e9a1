/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here: only
 * the members StaticsFragment and its formatters call, written from those callers.
 */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }
}
