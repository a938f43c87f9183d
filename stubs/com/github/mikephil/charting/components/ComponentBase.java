// Stand-in for MPAndroidChart's ComponentBase (shared part of the axes and the legend): a small
// working replacement, no network; holds the text colour and text size (dp) a chart part is
// drawn with.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
