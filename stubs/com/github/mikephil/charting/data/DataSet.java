/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here: only
 * the members StaticsFragment and its formatters call, written from those callers.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** The entries of one series, in the order given, and how they are drawn. */
public class DataSet<T extends Entry> {
    private List<T> values;
    private final String label;
    private int color = Color.BLUE;
    private List<Integer> valueTextColors = new ArrayList<>();
    private Legend.LegendForm form = Legend.LegendForm.DEFAULT;
    private ValueFormatter valueFormatter;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public List<T> getValues() { return values; }
    public void setValues(List<T> values) { this.values = values; }
    public String getLabel() { return label; }
    public int getEntryCount() { return values.size(); }
    public T getEntryForIndex(int index) { return values.get(index); }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public void setValueTextColors(List<Integer> colors) { valueTextColors = colors; }

    /** The colour of the value drawn at index (the list repeats), or the series colour. */
    public int getValueTextColor(int index) {
        return valueTextColors.isEmpty() ? color : valueTextColors.get(index % valueTextColors.size());
    }

    public Legend.LegendForm getForm() { return form; }
    public void setForm(Legend.LegendForm form) { this.form = form; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    /** The text drawn over an entry's value. */
    public String getFormattedValue(float value) {
        // Without a formatter this gives Java's float text, such as 12.0, unlike MPAndroidChart,
        // which falls back to its default decimal formatter.
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
    }

    public float getYMax() {
        // Starting at 0 means negative values never lower the result, unlike MPAndroidChart, whose
        // maximum can be negative.
        float max = 0;
        for (T entry : values) max = Math.max(max, entry.getY());
        return max;
    }
}
