/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here: only
 * the members StaticsFragment and its formatters call, written from those callers.
 */
package com.github.mikephil.charting.components;

public class Legend {
    /** How a data set is shown in the legend; NONE leaves it out. */
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
}
