/*
 * Draws a horizontal step progress bar: a gray track, a colored segment up to the last enabled
 * entry, one dot per entry spaced evenly across the width, and each entry's key and value as
 * centered text rows below the track. Every constructor runs init, which installs three default
 * entries and computes all pixel sizes, text baselines and contentHeight. setPointBeanList later
 * swaps the list, recomputes activeIndex and contentHeight, and either redraws or asks for a new
 * layout. onMeasure reports contentHeight, and onDraw reads pointList, activeIndex and the
 * geometry from init. Each method other than the constructors first passes its call to
 * PatchProxy.proxy and, when the result has isSupported set, returns that result instead of
 * running its own body.
 */
package com.prilania.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;

import app.config3.ConfigEntry;

import java.util.ArrayList;
import java.util.List;

public class LxProcessView extends View {

    public static ChangeQuickRedirect changeQuickRedirect;

    public LxProcessView(Context context) {
        super(context);
        init(context);
    }

    public LxProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LxProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * setPointBeanList stores the caller's list itself, so later edits to that list show on the
     * next redraw while activeIndex and contentHeight stay as they were computed at the last set
     * call.
     */
    private List<ConfigEntry> pointList = new ArrayList<>();
    private Paint textPaint, circlePaint;
    /**
     * All in pixels, set once in init from dp values; the baselines and lineY add getPaddingTop()
     * as it was at construction, so padding changed later does not move them.
     */
    private int horizontalPadding, lineHeight, textSpacing, innerSpacing, verticalPadding, dotRadius, ringRadius,
            topTextBaseline, bottomTextBaseline, lineY;
    private int activeColor, inactiveColor, dotInnerColor, activeTextColor, inactiveTextColor;
    private int contentHeight; // 动态计算的内容高度，供 onMeasure 使用

    /**
     * Index of the last enabled entry, or -1 when none is enabled; onDraw extends the colored
     * track to this dot and gives it the large ring unless it is the last entry.
     */
    private int activeIndex;

    /**
     * 从前向后遍历，找到最后一个 enabled=true 的元素
     * @param list 数据源
     * @return 最后一个可用项的索引，没有则返回 -1
     */
    private int findLastCompletedIndex(List<ConfigEntry> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5020591, new Class[]{List.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Scans the whole list instead of stopping at the first disabled entry, so an enabled
        // entry after a gap still wins: [true, false, true] gives 2, and an empty list gives -1.
        int lastIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isEnabled()) {
                lastIndex = i;
            }
        }
        return lastIndex;
    }

    /**
     * 根据当前 pointList 动态计算内容区域高度（不含测量模式）
     */
    private int calcContentHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020594, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 检查是否有文字
        boolean hasText = false;
        boolean hasValue = false;
        for (int i = 0; i < pointList.size(); i++) {
            if (!TextUtils.isEmpty(pointList.get(i).getKey())){
                hasText = true;
            }
            if (!TextUtils.isEmpty(pointList.get(i).getValue())){
                hasValue = true;
            }
        }
        // Worked example at density 2 with no view padding: verticalPadding 20, textSpacing 40,
        // innerSpacing 8, so keys only give 40 + 48 = 88 px, and keys plus values give 136 px.
        int height = verticalPadding * 2 + getPaddingTop() + getPaddingBottom();
        if (hasText) {
            height += textSpacing + innerSpacing;
        }
        if (hasValue) {
            height += textSpacing + innerSpacing;
        }
        return height;
    }

    // 默认三个节点，最后一个为未完成状态
    private List<ConfigEntry> createDefaultPoints() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020593, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List<ConfigEntry>) proxy.result;
        }
        // With these three entries the last enabled one is index 1, so init sets activeIndex to 1
        // and calcContentHeight reserves the key row.
        List<ConfigEntry> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ConfigEntry entry = new ConfigEntry();
            entry.setKey("Process" + (i + 1));
            entry.setEnabled(i != 2);
            list.add(entry);
        }
        return list;
    }


    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5020587, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        pointList = createDefaultPoints();
        activeIndex = findLastCompletedIndex(pointList);
        textPaint = new Paint();
        textPaint.setTextSize(spToPx(context, 12f));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);


        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);

        // These sizes must be set before the baselines and calcContentHeight below, which read
        // them.
        horizontalPadding = dpToPx(40f);
        lineHeight = dpToPx(4f);
        textSpacing = dpToPx(20);
        innerSpacing = dpToPx(4);
        verticalPadding = dpToPx(10);
        dotRadius = dpToPx(6);
        ringRadius = dpToPx(4);

        // Each text row is a band textSpacing tall; adding half the band and the baseline offset
        // centers the glyphs in it. The key band starts innerSpacing below 2 * verticalPadding,
        // and the value band starts textSpacing + innerSpacing lower still.
        topTextBaseline = (int) (getPaddingTop() + verticalPadding * 2 + innerSpacing + getTextBaselineOffset(textPaint) + textSpacing / 2);
        bottomTextBaseline = (int) (getPaddingTop() + verticalPadding * 2 + innerSpacing + textSpacing + innerSpacing + getTextBaselineOffset(textPaint) + textSpacing / 2);

        // The track's center sits verticalPadding below the top padding, and verticalPadding is
        // also the outer radius of the active ring, so that ring reaches exactly to the top
        // padding edge.
        lineY = getPaddingTop() + verticalPadding;
        contentHeight = calcContentHeight();

        // 设置颜色
        activeColor = Color.parseColor("#057568");     // 青绿色 - 已完成状态
        inactiveColor = Color.parseColor("#CCCCCC");   // 灰色 - 未完成状态
        dotInnerColor = Color.WHITE;                   // 白色 - 圆环内部
        activeTextColor = Color.parseColor("#99000000"); // 近黑色 - 激活文字
        inactiveTextColor = Color.parseColor("#33000000"); // 更淡灰 - 非激活文字
    }


    // 文字垂直居中时，基线相对于中心线的偏移
    public static float getTextBaselineOffset(Paint paint) {
         PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint}, null,  changeQuickRedirect,  true, 5020592, new Class[]{Paint.class}, Float.TYPE);
         if(proxy.isSupported) {
             return ((Float) proxy.result).floatValue();
         } else {
            // ascent is negative, so with ascent -11 and descent 3 this gives 14 / 2 - 3 = 4;
            // adding 4 to a band's center y puts the baseline where the glyph box is vertically
            // centered.
            Paint.FontMetrics fm = paint.getFontMetrics();
            return (fm.descent - fm.ascent) / 2 - fm.descent;
         }
    }


    // 节点在水平方向上均匀分布
    private int getPointX(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 5020590, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A single entry sits at the left padding, which also avoids dividing by zero. Otherwise,
        // with width 500, padding 80 and 3 entries, i = 1 gives 80 + 340 * 1 / 2 = 250. The result
        // depends on getWidth(), so it is meaningful only after layout.
        return pointList.size() == 1 ? horizontalPadding : (int) (horizontalPadding + ((getWidth() - (2.0f * horizontalPadding)) * i) / (pointList.size() - 1));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5020589, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pointList != null && !pointList.isEmpty()) {
            // The full gray track is drawn first, so the colored segment drawn next covers it from
            // the left edge to the active dot.
            circlePaint.setColor(inactiveColor);
            canvas.drawRect(horizontalPadding, lineY - lineHeight / 2, getWidth() - horizontalPadding, lineY + lineHeight / 2, circlePaint);


            circlePaint.setColor(activeColor);
            if (activeIndex >= 0) {
                canvas.drawRect(horizontalPadding, lineY - lineHeight / 2, getPointX(activeIndex), lineY + lineHeight / 2, circlePaint);
            }

            for (int i = 0; i < pointList.size(); i++) {

                if (pointList.get(i).isEnabled()) {
                    int x = getPointX(i);
                    textPaint.setColor(activeTextColor);
                    if (!TextUtils.isEmpty(pointList.get(i).getKey())) {
                        canvas.drawText(pointList.get(i).getKey(), x, topTextBaseline, textPaint);
                    }
                    if (!TextUtils.isEmpty(pointList.get(i).getValue())) {
                        canvas.drawText(pointList.get(i).getValue(), x, bottomTextBaseline, textPaint);
                    }

                    // The three-layer ring (outer radius verticalPadding, white dotRadius, inner
                    // ringRadius) marks the current step only while later entries remain. With the
                    // default list activeIndex 1 of 3 gets the ring, and when the last entry is
                    // active it gets a plain dot.
                    if (activeIndex == i && activeIndex != pointList.size() - 1) {
                        circlePaint.setColor(activeColor);
                        canvas.drawCircle(x, lineY, verticalPadding, circlePaint);
                        circlePaint.setColor(dotInnerColor);
                        canvas.drawCircle(x, lineY, dotRadius, circlePaint);
                        circlePaint.setColor(activeColor);
                        canvas.drawCircle(x, lineY, ringRadius, circlePaint);
                    } else {
                        // 普通激活点
                        circlePaint.setColor(activeColor);
                        canvas.drawCircle(x, lineY, dotRadius, circlePaint);
                    }
                } else {
                    // Disabled entries use the faint text color and a gray dot of dotRadius, with
                    // no ring.
                    int x = getPointX(i);
                    textPaint.setColor(inactiveTextColor);
                    if (!TextUtils.isEmpty(pointList.get(i).getKey())) {
                        canvas.drawText(pointList.get(i).getKey(), x, topTextBaseline, textPaint);
                    }
                    if (!TextUtils.isEmpty(pointList.get(i).getValue())) {
                        canvas.drawText(pointList.get(i).getValue(), x, bottomTextBaseline, textPaint);
                    }
                    circlePaint.setColor(inactiveColor);
                    canvas.drawCircle(x, lineY, dotRadius, circlePaint);
                }


            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 5020588, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // widthSize is used in every branch whatever its mode, and contentHeight is reported under
        // AT_MOST even when it exceeds the height size.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Width always takes the spec size. Height is contentHeight whenever height is AT_MOST,
        // and the spec size when only width is AT_MOST (contentHeight if height is UNSPECIFIED).
        // Otherwise it is the larger of the two, so
        // a height spec smaller than the content grows to fit.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, contentHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, heightMode == MeasureSpec.UNSPECIFIED ? contentHeight : heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, contentHeight);
        } else {
            setMeasuredDimension(widthSize, Math.max(heightSize, contentHeight));
        }
    }

    public void setPointBeanList(List<ConfigEntry> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5020595, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        pointList = list;
        activeIndex = findLastCompletedIndex(list);
        int newHeight = calcContentHeight();
        // An unchanged height needs only a redraw; a changed height needs requestLayout so that
        // onMeasure reports the new contentHeight. The baselines are not recomputed in either
        // case.
        if (newHeight == contentHeight) {
            invalidate();
        } else {
            contentHeight = newHeight;
            requestLayout();
        }
    }

    public int spToPx(Context context, float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Float(f)}, this, changeQuickRedirect, false, 5020597, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adding 0.5 before the int cast rounds to the nearest pixel: 12 sp at scaledDensity 2.75
        // gives 33 + 0.5, which truncates to 33.
        return (int) ((f * context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    private int dpToPx(float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(f)}, this, changeQuickRedirect, false, 5020596, new Class[]{Float.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Same rounding with plain density, which does not follow the user's font scale: 4 dp at
        // 2.625 gives 10.5 + 0.5 = 11.
        return (int) ((f * getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }
}
