// Stand-in for MPAndroidChart's LineChart: a small working replacement, no network. It draws each
// data set's entries as a line scaled to the view (x = the entry's x index among the x labels,
// y = its value on the left axis), with the x labels, both axes' labels, a legend and the
// description, in the colours it is given; animateXY grows the lines in over the given times.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {
    private static final int Y_LABELS = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private LineData data;
    private String description = "";
    private int descriptionColor = Color.BLACK;
    private float phaseX = 1f, phaseY = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionColor(int color) {
        this.descriptionColor = color;
    }

    /** Animates the lines in along x over durationMillisX and up along y over durationMillisY. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator animX = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisX);
        animX.addUpdateListener(a -> { phaseX = (float) a.getAnimatedValue(); invalidate(); });
        ValueAnimator animY = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisY);
        animY.addUpdateListener(a -> { phaseY = (float) a.getAnimatedValue(); invalidate(); });
        phaseX = 0f;
        phaseY = 0f;
        animX.start();
        animY.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void text(int color, float sizeDp, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextSize(dp(sizeDp));
        paint.setTextAlign(align);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        boolean hasEntries = false;
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float v = set.getEntryForIndex(i).getVal();
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                    hasEntries = true;
                }
            }
        }
        // When no data is set, this stub draws nothing at all, whereas MPAndroidChart draws its
        // no-data text.
        if (!hasEntries) {
            return;
        }
        if (max - min < 1e-6f) {
            min -= 1f;
            max += 1f;
        }
        float space = (max - min) * 0.1f;
        min -= space;
        max += space;

        // Plot area: room for the y labels left and right, the x labels on their side, and the
        // legend and description at the bottom.
        float xLabelRoom = dp(xAxis.getTextSize()) + dp(6);
        float bottomRoom = dp(Math.max(legend.getTextSize(), 12f)) + dp(10);
        float left = dp(40), right = w - dp(40);
        float top = dp(8) + (xAxis.getPosition() == XAxis.XAxisPosition.TOP ? xLabelRoom : 0);
        float bottom = h - bottomRoom - (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? xLabelRoom : 0);
        List<String> xVals = data.getXVals();
        int xCount = Math.max(1, xVals.size());
        float xStep = xCount > 1 ? (right - left) / (xCount - 1) : 0f;
        float x0 = xCount > 1 ? left : (left + right) / 2f;
        float yScale = (bottom - top) / (max - min);

        // Axis lines.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(right, top, right, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);

        // Y labels: the left axis follows the data; the right one starts at its fixed minimum if set.
        float rightMin = axisRight.getAxisMinValue() != null ? axisRight.getAxisMinValue() : min;
        for (int i = 0; i < Y_LABELS; i++) {
            float f = i / (float) (Y_LABELS - 1);
            float y = bottom - f * (bottom - top);
            text(axisLeft.getTextColor(), axisLeft.getTextSize(), Paint.Align.RIGHT);
            canvas.drawText(String.format("%.1f", min + f * (max - min)), left - dp(4), y + dp(3), paint);
            text(axisRight.getTextColor(), axisRight.getTextSize(), Paint.Align.LEFT);
            canvas.drawText(String.format("%.1f", rightMin + f * (max - rightMin)), right + dp(4), y + dp(3), paint);
        }

        // X labels, skipping some when they would overlap.
        text(xAxis.getTextColor(), xAxis.getTextSize(), Paint.Align.CENTER);
        float widest = 0;
        for (String label : xVals) {
            widest = Math.max(widest, paint.measureText(label));
        }
        int every = xStep > 0 ? Math.max(1, (int) Math.ceil((widest + dp(4)) / xStep)) : 1;
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? bottom + dp(xAxis.getTextSize()) + dp(2) : top - dp(4);
        for (int i = 0; i < xVals.size(); i += every) {
            canvas.drawText(xVals.get(i), x0 + i * xStep, labelY, paint);
        }

        // Lines, circles and values, grown in by the animation phases.
        canvas.save();
        canvas.clipRect(left, 0, left + (right - left) * phaseX + dp(10), h);
        for (ILineDataSet set : data.getDataSets()) {
            int n = set.getEntryCount();
            float[] px = new float[n], py = new float[n];
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                px[i] = x0 + e.getXIndex() * xStep;
                py[i] = bottom - (e.getVal() * phaseY - min * phaseY) * yScale;
            }
            Path path = new Path();
            for (int i = 0; i < n; i++) {
                if (i == 0) {
                    path.moveTo(px[i], py[i]);
                } else if (set.isDrawCubicEnabled()) {
                    float dx = (px[i] - px[i - 1]) / 3f;
                    path.cubicTo(px[i - 1] + dx, py[i - 1], px[i] - dx, py[i], px[i], py[i]);
                } else {
                    path.lineTo(px[i], py[i]);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            for (int i = 0; i < n; i++) {
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px[i], py[i], dp(set.getCircleRadius()), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(px[i], py[i], dp(set.getCircleRadius()) / 2f, paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    text(set.getValueTextColor(), set.getValueTextSize(), Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(set.getEntryForIndex(i).getVal()), px[i],
                            py[i] - dp(set.getCircleRadius()) - dp(2), paint);
                }
            }
        }
        canvas.restore();

        // Legend at the bottom left, description at the bottom right.
        float legendY = h - dp(6);
        float lx = dp(6);
        float box = dp(legend.getTextSize());
        for (ILineDataSet set : data.getDataSets()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            canvas.drawRect(lx, legendY - box, lx + box, legendY, paint);
            text(legend.getTextColor(), legend.getTextSize(), Paint.Align.LEFT);
            String label = set.getLabel() != null ? set.getLabel() : "";
            canvas.drawText(label, lx + box + dp(4), legendY, paint);
            lx += box + dp(4) + paint.measureText(label) + dp(12);
        }
        text(descriptionColor, 12f, Paint.Align.RIGHT);
        canvas.drawText(description, w - dp(6), legendY, paint);
    }
}
