// Stand-in for MPAndroidChart's YAxis: a small working replacement, no network; an axis whose
// labels span the data's range, or start at a fixed minimum once one is set.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    private Float axisMinValue;

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    /** The fixed minimum, or null while the axis follows the data. */
    public Float getAxisMinValue() {
        return axisMinValue;
    }
}
