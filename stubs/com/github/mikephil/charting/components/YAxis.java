/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here: only
 * the members StaticsFragment and its formatters call, written from those callers.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
}
