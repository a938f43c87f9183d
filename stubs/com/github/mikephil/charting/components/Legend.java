// Stand-in for MPAndroidChart's Legend: a small working replacement, no network; the chart draws
// one colour square and label per data set in the legend's text colour.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
