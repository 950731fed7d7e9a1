/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here: only
 * the members StaticsFragment and its formatters call, written from those callers.
 */
package com.github.mikephil.charting.components;

public class Description {
    /**
     * Empty by default, unlike MPAndroidChart's "Description Label".
     */
    private String text = "";
    private float xOffset;
    private float yOffset;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public float getXOffset() { return xOffset; }
    public void setXOffset(float xOffset) { this.xOffset = xOffset; }
    public float getYOffset() { return yOffset; }
    public void setYOffset(float yOffset) { this.yOffset = yOffset; }
}
