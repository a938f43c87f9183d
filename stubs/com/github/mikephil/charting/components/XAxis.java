// Stand-in for MPAndroidChart's XAxis: a small working replacement, no network; the x labels are
// drawn above the plot (TOP, the default) or below it (BOTTOM).
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
