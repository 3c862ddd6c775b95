/*
 * Draws a progress track: a grey bar between the side paddings, a coloured bar from the left
 * padding to the last checked item, and a marker with labels at each item's evenly spaced x.
 * setPointBeanList stores the items and computes currentIndex through findLastCompletedIndex
 * before requesting a redraw. onDraw then places everything through getPointX, which depends on
 * the current width. Sizes, colours and paints are fixed once by initPaints, called from every
 * constructor.
 */
package com.velveria.oc.m01.business.circle.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalsania.base.utils.DeviceUtils2;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import detail.ItemInfo;

public class ProposalProcessView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private float barHeight;
    private Paint barPaint;
    private int activeColor;
    private int inactiveColor;
    private float innerRadius;
    private float outerRadius;
    private float centerY;
    private float paddingX;
    private float textBaselineY;
    private float textBaselineY2;
    private Paint textPaint;
    private float ringRadius;
    /**
     * Index of the last checked item, or -1 when none is; set only by setPointBeanList.
     */
    private int currentIndex;
    /**
     * Height reported by onMeasure under an AT_MOST height, and the floor for the height in its
     * last branch.
     */
    private float viewHeight = (float) DeviceUtils2.dpToPxSystem(104);
    private int dotInnerColor;
    private int selectedTextColor;
    private int unselectedTextColor;
    private List<ItemInfo> pointBeans = new ArrayList();

    public ProposalProcessView(Context context) {
        super(context);
        initPaints(context);
    }

    public ProposalProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public ProposalProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }


    private void initPaints(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5000460,
                new Class[]{Context.class}, void.class).isSupported) {
            // Positions are pixel offsets from the view's top and sides, converted once here; the
            // text rows sit 56 and 76 dp from the top, below the bar centred at 30 dp.
            centerY = DeviceUtils2.dpToPx((float) 30);
            paddingX = DeviceUtils2.dpToPx((float) 44);
            barHeight = DeviceUtils2.dpToPx((float) 4);
            outerRadius = DeviceUtils2.dpToPx((float) 10);
            innerRadius = DeviceUtils2.dpToPx((float) 6);
            ringRadius = DeviceUtils2.dpToPx((float) 4);
            textBaselineY = DeviceUtils2.dpToPx((float) 56);
            textBaselineY2 = DeviceUtils2.dpToPx((float) 76);
            activeColor = Color.parseColor("#057568");
            inactiveColor = Color.parseColor("#CCCCCC");
            // Opaque white hollows out the current marker.
            dotInnerColor = Color.WHITE;
            selectedTextColor = ContextCompat.getColor(context, R.color.black_60);
            unselectedTextColor = ContextCompat.getColor(context, R.color.black_20);

            textPaint = new Paint();
            // One text paint serves both rows; onDraw switches its colour per item.
            textPaint.setTextSize(DeviceUtils2.spToPx(context, 12));
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.CENTER);

            barPaint = new Paint();
            barPaint.setStyle(Paint.Style.FILL);
            barPaint.setAntiAlias(true);
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5000462, new Class[]{Canvas.class}, void.class).isSupported) {
            if (pointBeans != null && !pointBeans.isEmpty()) {
                // 绘制底色条（未完成进度）
                barPaint.setColor(inactiveColor);
                // The grey bar is drawn first so the coloured bar and the markers paint over it.
                canvas.drawRect(paddingX, centerY - barHeight / 2, getWidth() - paddingX, centerY + barHeight / 2, barPaint);

                // 绘制已完成部分（到最后一个完成节点）
                barPaint.setColor(activeColor);
                // With no checked item currentIndex is -1 and only the grey bar shows; the
                // coloured bar runs to the last checked item even when earlier items are
                // unchecked.
                if (currentIndex >= 0) {
                    canvas.drawRect(paddingX, centerY - barHeight / 2, getPointX(currentIndex), centerY + barHeight / 2, barPaint);
                }

                // 绘制节点与文字
                for (int i = 0; i < pointBeans.size(); i++) {
                    if (pointBeans.get(i).isChecked()) {
                        float x = getPointX(i);
                        textPaint.setColor(selectedTextColor);
                        canvas.drawText(pointBeans.get(i).getTitle(), x, textBaselineY, textPaint);
                        canvas.drawText(pointBeans.get(i).getTime(), x, textBaselineY2, textPaint);
                        // The last checked item gets a layered marker unless it is also the final
                        // item: with radii 10, 6 and 4 dp the three circles leave a 4 dp coloured
                        // ring, a 2 dp white band and a coloured dot of radius 4 dp.
                        if (currentIndex == i && currentIndex != pointBeans.size() - 1) {
                            barPaint.setColor(activeColor);
                            canvas.drawCircle(x, centerY, outerRadius, barPaint);
                            barPaint.setColor(dotInnerColor);
                            canvas.drawCircle(x, centerY, innerRadius, barPaint);
                            barPaint.setColor(activeColor);
                            canvas.drawCircle(x, centerY, ringRadius, barPaint);
                        } else {
                            // Other checked items, including the final item when it is checked,
                            // get a plain solid dot.
                            barPaint.setColor(activeColor);
                            canvas.drawCircle(x, centerY, innerRadius, barPaint);
                        }
                    } else {
                        float x = getPointX(i);
                        textPaint.setColor(unselectedTextColor);
                        // Unchecked items show only their title, in the lighter colour, over a
                        // grey dot.
                        canvas.drawText(pointBeans.get(i).getTitle(), x, textBaselineY, textPaint);

                        barPaint.setColor(inactiveColor);
                        canvas.drawCircle(x, centerY, innerRadius, barPaint);
                    }
                }
            }
        }
    }

    private float getPointX(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 5000463, new Class[]{Integer.TYPE}, Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // A single item sits at the left padding, not in the middle, and this also keeps the
        // formula below from dividing by zero.
        if (pointBeans.size() == 1) {
            return paddingX;
        }
        // Spreads items evenly from one padding to the other. Example: width 1000, paddingX 132
        // and three items give 132 + 736*index/2, so x = 132, 500 and 868.
        return paddingX + ((getWidth() - (paddingX * 2)) * index) / (pointBeans.size() - 1);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Class[] clsArr = new Class[2];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = Integer.TYPE;
        if (!PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 5000461, clsArr, void.class).isSupported) {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST. Width is always the given size. An AT_MOST
            // height becomes viewHeight even above the limit; otherwise an AT_MOST width keeps the
            // given height as is, and any other width mode takes the larger of the given height
            // and viewHeight.
            if (widthMode == Integer.MIN_VALUE && heightMode == Integer.MIN_VALUE) {
                setMeasuredDimension(widthSize, (int) viewHeight);
            } else if (widthMode == Integer.MIN_VALUE) {
                setMeasuredDimension(widthSize, heightSize);
            } else if (heightMode == Integer.MIN_VALUE) {
                setMeasuredDimension(widthSize, (int) viewHeight);
            } else {
                setMeasuredDimension(widthSize, (int) Math.max((float) heightSize, viewHeight));
            }
        }
    }

    public void setPointBeanList(List<ItemInfo> pointBeanList) {
        if (!PatchProxy.proxy(new Object[]{pointBeanList}, this, changeQuickRedirect, false, 5000465, new Class[]{List.class}, void.class).isSupported) {
            // Keeps the caller's list object; changes made to it later do not update currentIndex
            // until this method runs again.
            this.pointBeans = pointBeanList;
            currentIndex = findLastCompletedIndex(pointBeanList);
            invalidate();
        }
    }

    private int findLastCompletedIndex(List<ItemInfo> points) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{points}, this, changeQuickRedirect, false, 5000464, new Class[]{List.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Scans the whole list, so the highest checked index wins whatever the items around it; an
        // empty list returns -1.
        int lastTrue = -1;
        for (int j = 0; j < points.size(); j++) {
            if (points.get(j).isChecked()) {
                lastTrue = j;
            }
        }
        return lastTrue;
    }
}
