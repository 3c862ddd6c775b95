/*
 * Draws a horizontal step indicator with one ring per ItemInfo spaced evenly across the width.
 * Each ring has a title under it, checked rings also show a time, and line segments join
 * neighbouring rings. setPoints or updatePoints supply the items, and both then run measureText,
 * which fills textBounds with one title box per item, and measureHeight, which raises minHeight,
 * before asking for a redraw. onMeasure reports minHeight under an AT_MOST height, and onDraw lays
 * out ring centres and segment end points from the current width. Each constructor builds the
 * paints through initPaints before any drawing or measuring.
 */
package com.velveria.oc.m01.business.circle.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import detail.ItemInfo;

public class ProposalPointProcessView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint blackTextPaint;
    private Paint dotPaint;
    private Paint grayTextPaint;
    int pointCount;
    private Paint selectedCirclePaint;
    private Paint selectedLinePaint;
    float step;
    private Paint unselectedCirclePaint;
    private Paint unselectedLinePaint;
    /**
     * One title bounding box per item, in pointBeans order, rebuilt by measureText; onDraw reads
     * entry i for item i, so this list must be at least as long as pointBeans.
     */
    List<Rect> textBounds;
    private int unselectedColor = Color.parseColor("#ffcccccc");
    private int selectedColor = BaseApplication.getInstance().getColor(R.color.colorPrimary);
    float lineWidth = DeviceUtils2.dpToPx(4.0f);
    float circleSize = DeviceUtils2.dpToPx(13.0f);
    float circleStrokeWidth = DeviceUtils2.dpToPx(3.0f);
    float textSize = 35.0f;
    float textGap = DeviceUtils2.dpToPx(10.0f);
    float sidePadding = DeviceUtils2.dpToPx(40.0f);
    float topOffset = DeviceUtils2.dpToPx(30.0f);
    /**
     * Field initialisers run top to bottom, so this copies the already converted sidePadding and
     * both margins start equal.
     */
    float rightPadding = this.sidePadding;
    /**
     * Only ever raised by measureHeight, never lowered, and used as the reported height when the
     * parent gives an AT_MOST height.
     */
    int minHeight = DeviceUtils2.dpToPxSystem(120);
    List<ItemInfo> pointBeans = new ArrayList();
    /**
     * Segment end x positions filled by onDraw: one per end ring and two per middle ring, so n
     * items give 2(n-1) entries when n is at least 2, and a single entry when n is 1.
     */
    List<Float> lineXs = new ArrayList();

    @Override
    public void onDraw(Canvas canvas) {
        float circleX;
        float circleY;
        // When PatchProxy.proxy reports isSupported the method returns without drawing; every
        // method here except the constructors starts with the same guard under its own number.
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5000457, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("提案详情: onDraw");
        // Nothing is drawn until both the items and their measured title boxes exist, so an empty
        // list leaves the view blank.
        if (this.pointBeans == null || this.pointBeans.isEmpty() || this.textBounds == null || this.textBounds.isEmpty()) {
            AppLogger.debugFormat("提案详情: onDraw222");
            return;
        }
        this.pointCount = this.pointBeans.size();
        // The usable width is split into n-1 equal gaps between ring centres. Example: width 1000
        // px, circleSize 39, both paddings 120 and three items give step (1000-39-240)/2 = 360.5,
        // so centres at 139.5, 500 and 860.5. With one item step is 0 and the ring sits just
        // inside the left padding.
        this.step = this.pointCount > 1 ? (((float) getWidth()) - this.circleSize - this.sidePadding - this.rightPadding) / ((float) (this.pointCount - 1)) : 0.0f;
        // Line end points are collected anew for every draw
        this.lineXs.clear();
        int i = 0;
        while (i < this.pointCount) {
            AppLogger.debugFormat("提案详情: onDraw  index: " + i);
            ItemInfo ownerBean = this.pointBeans.get(i);
            // The first-item test comes before the last-item test, so a single item takes this
            // branch and adds only its right edge.
            if (i == 0) {
                circleX = (this.circleSize / 2.0f) + (this.step * ((float) i)) + this.sidePadding;
                circleY = (this.circleSize / 2.0f) + this.circleStrokeWidth + this.topOffset;
                // The ring's right edge (centre plus radius) shifted by half the stroke width is
                // where the outgoing segment starts.
                this.lineXs.add(Float.valueOf(((this.circleSize / 2.0f) + circleX + (this.circleStrokeWidth / 2.0f))));
            } else if (i == this.pointCount - 1) {
                circleX = (this.circleSize / 2.0f) + (this.step * ((float) i)) + this.sidePadding;
                circleY = (this.circleSize / 2.0f) + this.circleStrokeWidth + this.topOffset;
                // The last ring contributes only the end of its incoming segment, taken at its
                // left side.
                this.lineXs.add(Float.valueOf(((circleX - (this.circleSize / 2.0f)) + (this.circleStrokeWidth / 2.0f))));
            } else {
                circleX = (this.circleSize / 2.0f) + (this.step * ((float) i)) + this.sidePadding;
                circleY = (this.circleSize / 2.0f) + this.circleStrokeWidth + this.topOffset;
                // A middle ring ends the incoming segment at its left side and starts the outgoing
                // one at its right, in that order, so lineXs stays in start/end pairs.
                this.lineXs.add(Float.valueOf(((circleX - (this.circleSize / 2.0f)) + (this.circleStrokeWidth / 2.0f))));
                this.lineXs.add(Float.valueOf(((this.circleSize / 2.0f) + circleX + (this.circleStrokeWidth / 2.0f))));
            }
            // A checked item gets the selected ring and both title and time in the dark paint; an
            // unchecked one gets a grey ring and only its title.
            if (ownerBean.isChecked()) {
                canvas.drawCircle(circleX, circleY, this.circleSize / 2.0f, this.selectedCirclePaint);
                // Both text paints centre text on x, so labels line up under the ring; the title
                // baseline sits textGap plus the stroke below the ring bottom, pushed down by half
                // the title's height.
                canvas.drawText(ownerBean.getTitle(), circleX, (float) (((this.circleSize / 2.0f) + circleY + this.textGap + this.circleStrokeWidth) + (this.textBounds.get(i).height() / 2.0)), this.blackTextPaint);
                // The time baseline lies a further textSize plus half the title height below the
                // title baseline.
                canvas.drawText(ownerBean.getTime(), circleX, this.textSize + circleY + (this.circleSize / 2.0f) + this.textGap + this.circleStrokeWidth + ((float) this.textBounds.get(i).height()), this.blackTextPaint);
            } else {
                canvas.drawCircle(circleX, circleY, this.circleSize / 2.0f, this.unselectedCirclePaint);
                canvas.drawText(ownerBean.getTitle(), circleX, (float) ((circleY + (this.circleSize / 2.0f) + this.textGap + this.circleStrokeWidth) + (this.textBounds.get(i).height() / 2.0)), this.grayTextPaint);
            }
            i++;
        }
        // Walks the pairs (lineEndIndex-1, lineEndIndex) = (0,1), (2,3), and so on. pointIndex is the item at the
        // right end of each segment, and its checked state picks the segment colour. The
        // pointIndex bound ends the loop after n-1 segments, before lineEndIndex can pass the end of lineXs.
        int pointIndex = 1;
        int lineEndIndex = 1;
        while (true) {
            if (lineEndIndex > this.lineXs.size() || this.lineXs.isEmpty()) {
                return;
            }
            if (pointIndex >= this.pointBeans.size()) {
                return;
            } else if (this.pointBeans.get(pointIndex).isChecked()) {
                // Segments are drawn at the same y as the ring centres, between the edge points
                // collected above.
                canvas.drawLine(this.lineXs.get(lineEndIndex - 1).floatValue(), this.topOffset + (this.circleSize / 2.0f) + this.circleStrokeWidth, this.lineXs.get(lineEndIndex).floatValue(), this.topOffset + (this.circleSize / 2.0f) + this.circleStrokeWidth, this.selectedLinePaint);
                pointIndex++;
            } else {
                canvas.drawLine(this.lineXs.get(lineEndIndex - 1).floatValue(), this.topOffset + (this.circleSize / 2.0f) + this.circleStrokeWidth, this.lineXs.get(lineEndIndex).floatValue(), this.topOffset + (this.circleSize / 2.0f) + this.circleStrokeWidth, this.unselectedLinePaint);
                pointIndex++;
            }
            lineEndIndex += 2;
        }
    }

    public void setPoints(List<ItemInfo> points) {
        if (!PatchProxy.proxy(new Object[]{points}, this, changeQuickRedirect, false, 5000459, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Keeps the caller's list object rather than a copy, so a later updatePoints clears
            // and refills that same list. A null list fails in measureText's loop.
            this.pointBeans = points;
            measureText();
            measureHeight();
            invalidate();
        }
    }

    public void updatePoints(List<ItemInfo> points) {
        if (!PatchProxy.proxy(new Object[]{points}, this, changeQuickRedirect, false, 5000458, new Class[]{List.class}, Void.TYPE).isSupported) {
            AppLogger.debugFormat("提案详情: size" + points.size());
            // An empty list, or the very list already held, leaves the current items in place;
            // text and height are still re-measured and a redraw posted.
            if (!CollectionUtils.isListEmpty(points) && points != this.pointBeans) {
                this.pointBeans.clear();
                this.pointBeans.addAll(points);
            }
            measureText();
            measureHeight();
            // postInvalidate, unlike invalidate in setPoints, may be called from a thread other
            // than the UI thread.
            postInvalidate();
            AppLogger.debugFormat("提案详情: -------------");
        }
    }

    private void measureText() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000454, new Class[0], Void.TYPE).isSupported) {
            AppLogger.debugFormat("提案详情  measureText");
            // A fresh list replaces the old one, so its size matches pointBeans at the time of the
            // call.
            this.textBounds = new ArrayList();
            for (ItemInfo item : this.pointBeans) {
                Rect bounds = new Rect();
                // Measured with the grey paint; the dark paint has the same text size, so the box
                // also fits checked titles.
                this.grayTextPaint.getTextBounds(item.getTitle(), 0, item.getTitle().length(), bounds);
                this.textBounds.add(bounds);
            }
        }
    }

    private void measureHeight() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000455, new Class[0], Void.TYPE).isSupported) {
            AppLogger.debugFormat("提案详情  measureHeight");
            if (this.textBounds == null || this.textBounds.size() == 0) {
                // Without titles the height only needs to cover the ring, the gap and the stroke.
                this.minHeight = Math.max((int) (this.circleSize + this.textGap + this.circleStrokeWidth), this.minHeight);
                return;
            }
            // Only the first title's box is used, with integer halving of its height; Math.max
            // against the current minHeight means the value can grow across calls but never
            // shrink.
            this.minHeight = Math.max((int) (this.circleSize + this.textGap + this.circleStrokeWidth + this.textBounds.get(0).height() / 2), this.minHeight);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Class[] clsArr = new Class[2];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = Integer.TYPE;
        if (!PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 5000456, clsArr, Void.TYPE).isSupported) {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST. The width is always the given size; the
            // height becomes minHeight under an AT_MOST height and the given size in every other
            // case.
            if (widthMode == Integer.MIN_VALUE && heightMode == Integer.MIN_VALUE) {
                setMeasuredDimension(widthSize, this.minHeight);
            } else if (widthMode == Integer.MIN_VALUE) {
                setMeasuredDimension(widthSize, heightSize);
            } else if (heightMode == Integer.MIN_VALUE) {
                setMeasuredDimension(widthSize, this.minHeight);
            } else {
                setMeasuredDimension(widthSize, heightSize);
            }
        }
    }

    private void initPaints(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5000453, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // Replaces the 35 px default before any paint is built, so both text paints and
            // measureText use the scaled 11 sp size.
            this.textSize = DeviceUtils2.spToPx(context, 11.0f);
            this.unselectedLinePaint = new Paint();
            this.selectedLinePaint = new Paint();
            this.unselectedCirclePaint = new Paint();
            this.grayTextPaint = new Paint();
            this.selectedCirclePaint = new Paint();
            this.blackTextPaint = new Paint();
            this.dotPaint = new Paint();
            this.unselectedLinePaint.setColor(this.unselectedColor);
            this.unselectedLinePaint.setStyle(Paint.Style.FILL);
            this.unselectedLinePaint.setStrokeWidth(this.lineWidth);
            this.unselectedLinePaint.setAntiAlias(true);
            this.selectedLinePaint.setColor(this.selectedColor);
            this.selectedLinePaint.setStyle(Paint.Style.FILL);
            this.selectedLinePaint.setStrokeWidth(this.lineWidth);
            this.selectedLinePaint.setAntiAlias(true);
            this.unselectedCirclePaint.setColor(this.unselectedColor);
            // STROKE style makes each circle a ring circleStrokeWidth thick, while the line
            // paints' stroke width sets how thick drawLine draws.
            this.unselectedCirclePaint.setStyle(Paint.Style.STROKE);
            this.unselectedCirclePaint.setStrokeWidth(this.circleStrokeWidth);
            this.unselectedCirclePaint.setAntiAlias(true);
            this.selectedCirclePaint.setColor(this.selectedColor);
            this.selectedCirclePaint.setStyle(Paint.Style.STROKE);
            this.selectedCirclePaint.setStrokeWidth(this.circleStrokeWidth);
            this.selectedCirclePaint.setAntiAlias(true);
            this.dotPaint.setStyle(Paint.Style.FILL);
            this.dotPaint.setStrokeWidth(1.0f);
            this.dotPaint.setAntiAlias(true);
            this.dotPaint.setColor(this.selectedColor);
            this.grayTextPaint.setTextSize(this.textSize);
            this.grayTextPaint.setColor(ContextCompat.getColor(context, R.color.gray_99));
            this.grayTextPaint.setAntiAlias(true);
            // CENTER alignment makes the x passed to drawText the middle of the text.
            this.grayTextPaint.setTextAlign(Paint.Align.CENTER);
            this.blackTextPaint.setTextSize(this.textSize);
            this.blackTextPaint.setColor(ContextCompat.getColor(context, R.color.black_2f));
            this.blackTextPaint.setAntiAlias(true);
            this.blackTextPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    public ProposalPointProcessView(Context context) {
        super(context);
        // Paints must exist before onDraw or measureText run, so every constructor builds them
        // here.
        initPaints(context);
    }

    public ProposalPointProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public ProposalPointProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }
}
