// Stand-in for MPAndroidChart's LineDataSet: a small working replacement, no network; a labelled
// list of entries with the colours and styling its line is drawn with. (Fill settings are kept
// as given; the chart fills nothing because nothing turns filling on.)
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's LineDataSet, this stub keeps every style value exactly as given, so a
 * getter returns the same number the setter received, with no conversion from dp to pixels.
 */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = Color.BLACK;
    private int circleColor = Color.BLACK;
    private int fillColor = Color.BLACK;
    private int fillAlpha;
    private float lineWidth = 1f;
    private float circleRadius = 1f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawCubic;
    private boolean drawValues = true;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<Entry>();
        this.label = label;
    }

    public void setColor(int color) { this.color = color; }
    public void setCircleColor(int color) { this.circleColor = color; }
    public void setFillColor(int color) { this.fillColor = color; }
    public void setFillAlpha(int alpha) { this.fillAlpha = alpha; }
    /**
     * The library clamps the width to between 0.2 and 10 and converts it to pixels; this stub does
     * neither.
     */
    public void setLineWidth(float width) { this.lineWidth = width; }
    public void setCircleRadius(float radius) { this.circleRadius = radius; }
    public void setDrawCircles(boolean enabled) { this.drawCircles = enabled; }
    public void setDrawCircleHole(boolean enabled) { this.drawCircleHole = enabled; }
    public void setDrawCubic(boolean enabled) { this.drawCubic = enabled; }
    /**
     * The size is stored as given, not converted from dp to pixels as in the library.
     */
    public void setValueTextSize(float size) { this.valueTextSize = size; }

    @Override public void setDrawValues(boolean enabled) { this.drawValues = enabled; }
    @Override public void setValueTextColor(int color) { this.valueTextColor = color; }

    @Override public int getEntryCount() { return entries.size(); }
    @Override public Entry getEntryForIndex(int index) { return entries.get(index); }
    @Override public String getLabel() { return label; }
    @Override public int getColor() { return color; }
    @Override public float getLineWidth() { return lineWidth; }
    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }
    @Override public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    @Override public int getCircleColor() { return circleColor; }
    @Override public float getCircleRadius() { return circleRadius; }
    @Override public boolean isDrawCubicEnabled() { return drawCubic; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    @Override public int getValueTextColor() { return valueTextColor; }
    @Override public float getValueTextSize() { return valueTextSize; }
}
