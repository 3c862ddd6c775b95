/*
 * A ViewGroup that stacks its visible children top to bottom inside a rounded rectangle with a
 * triangular arrow on its top edge and an optional blurred outer shadow. The constructor reads
 * sizes and colors from the ArrowRectangleView styleable. onMeasure reserves the arrow height,
 * corner radius, padding and shadow thickness around the children, and onLayout places the
 * children in that space. dispatchDraw paints the body and arrow before drawing the children.
 * Children must carry MarginLayoutParams: generateLayoutParams gives them to inflated children,
 * and measure and layout cast without checking.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ArrowRectangleView extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Triangle height; the body starts this far below the top.
     */
    private int arrowHeight;
    /**
     * Distance in pixels from the view's right edge to the left corner of the arrow base.
     */
    private int arrowOffset;
    private int arrowWidth = 40;
    private int backgroundColor;
    /**
     * Corner radius, also used as vertical space in measure and layout.
     */
    private int reactRadius;
    private int shadowColor;
    /**
     * Blur radius of the shadow and extra pixels added to measured width and height.
     */
    private int shadowThickness;

    public ArrowRectangleView(Context context) {
        this(context, null);
    }

    public ArrowRectangleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ArrowRectangleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.arrowHeight = 0;
        this.reactRadius = 18;
        this.backgroundColor = Color.WHITE;
        this.arrowOffset = 0;
        this.shadowColor = Color.BLACK;
        this.shadowThickness = 0;
        // getIndexCount covers only attributes actually set, so others keep the defaults above;
        // recycle must follow the reads.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ArrowRectangleView, defStyleAttr, 0);
        for (int i = 0; i < obtainStyledAttributes.getIndexCount(); i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == R.styleable.ArrowRectangleView_arrow_width) {
                this.arrowWidth = obtainStyledAttributes.getDimensionPixelSize(index, this.arrowWidth);
            } else if (index == R.styleable.ArrowRectangleView_arrow_height) {
                this.arrowHeight = obtainStyledAttributes.getDimensionPixelSize(index, this.arrowHeight);
            } else if (index == R.styleable.ArrowRectangleView_react_radius) {
                this.reactRadius = obtainStyledAttributes.getDimensionPixelSize(index, this.reactRadius);
            } else if (index == R.styleable.ArrowRectangleView_background_color) {
                this.backgroundColor = obtainStyledAttributes.getColor(index, this.backgroundColor);
            } else if (index == R.styleable.ArrowRectangleView_arrow_offset) {
                this.arrowOffset = obtainStyledAttributes.getDimensionPixelSize(index, this.arrowOffset);
            } else if (index == R.styleable.ArrowRectangleView_shadow_color) {
                this.shadowColor = obtainStyledAttributes.getColor(index, this.shadowColor);
            } else if (index == R.styleable.ArrowRectangleView_shadow_thickness) {
                this.shadowThickness = obtainStyledAttributes.getDimensionPixelSize(index, this.shadowThickness);
            }
        }
        obtainStyledAttributes.recycle();
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object[] objArr = {new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {Integer.TYPE, Integer.TYPE};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 5010547, clsArr, Void.TYPE).isSupported) {
            return;
        }
        int childCount = getChildCount();
        // Starts with the arrow and one full radius; onLayout puts half the radius above the
        // children, the rest stays below.
        int height = this.arrowHeight + this.reactRadius;
        int width = 0;
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
            // GONE children take no space.
            if (childAt.getVisibility() != View.GONE) {
                measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, childAt.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin);
                height = height + childAt.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            }
        }
        // Example: arrowHeight 20, radius 18, one 100x48 child without margins, no padding, shadow
        // 4 gives 104 x 90. The parent's specs only reach the children; this size is set as
        // computed.
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight() + this.shadowThickness, height + getPaddingTop() + getPaddingBottom() + this.shadowThickness);
    }

    @Override // android.view.ViewGroup
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        Object[] objArr = {new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[5];
        clsArr[0] = Boolean.TYPE;
        Class cls = Integer.TYPE;
        clsArr[1] = cls;
        clsArr[2] = cls;
        clsArr[3] = cls;
        clsArr[4] = cls;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 5010548, clsArr, Void.TYPE).isSupported) {
            return;
        }
        int childCount = getChildCount();
        // Children start half a corner radius below the arrow.
        int startTop = getPaddingTop() + this.arrowHeight + (this.reactRadius / 2);
        int childTop = startTop;
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            // GONE children take no space.
            if (childAt.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
            // Each child's top follows the previous child's bottom and margins. For example, two
            // 48 px children without margins put the second at startTop + 48.
            childTop += marginLayoutParams.topMargin;
            // Every child is stretched to one right bound whatever its measured width: width 104,
            // radius 18, shadow 4 and no padding give 91.
            childAt.layout(getPaddingLeft() + marginLayoutParams.leftMargin, childTop, ((r - l) - (this.reactRadius / 2)) - this.shadowThickness - getPaddingRight() - marginLayoutParams.rightMargin, childAt.getMeasuredHeight() + childTop);
            childTop += childAt.getMeasuredHeight() + marginLayoutParams.bottomMargin;
        }
    }

    @Override // android.view.ViewGroup
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{attributeSet}, this, changeQuickRedirect, false, 5010550, new Class[]{AttributeSet.class}, ViewGroup.LayoutParams.class);
        if (proxy.isSupported) {
            return (ViewGroup.LayoutParams) proxy.result;
        }
        // Gives inflated children the MarginLayoutParams that onMeasure and onLayout cast to.
        return new ViewGroup.MarginLayoutParams(getContext(), attributeSet);
    }

    @Override // android.view.ViewGroup
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5010549, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // BlurMaskFilter is not applied under hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(this.backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        // DST_OVER paints only where the canvas is still transparent, so shapes go behind anything
        // already drawn, such as the view's own background.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        paint.setColor(this.backgroundColor);
        // The body spans the width minus the shadow and starts at arrowHeight, leaving the arrow's
        // strip on top.
        RectF rectF = new RectF(0.0f, this.arrowHeight, getMeasuredWidth() - this.shadowThickness, getMeasuredHeight() - this.shadowThickness);
        int i = this.reactRadius;
        canvas.drawRoundRect(rectF, i, i, paint);
        Path path = new Path();
        // Base runs from width minus arrowOffset to arrowWidth further right at y=arrowHeight,
        // apex above its midpoint at y=0: width 200, offset 60, arrowWidth 40 give base 140..180,
        // apex 160.
        int measuredWidth = getMeasuredWidth() - this.arrowOffset;
        path.moveTo(measuredWidth, this.arrowHeight);
        path.lineTo(this.arrowWidth + measuredWidth, this.arrowHeight);
        path.lineTo(measuredWidth + (this.arrowWidth / 2), 0.0f);
        path.close();
        canvas.drawPath(path, paint);
        // Reusing the DST_OVER paint puts the shadow behind the body; OUTER blur paints only
        // outside a rectangle inset by the thickness on the left and top.
        if (this.shadowThickness > 0) {
            paint.setMaskFilter(new BlurMaskFilter(this.shadowThickness, BlurMaskFilter.Blur.OUTER));
            paint.setColor(this.shadowColor);
            int thickness = this.shadowThickness;
            RectF shadowRect = new RectF(thickness, this.arrowHeight + thickness, getMeasuredWidth() - this.shadowThickness, getMeasuredHeight() - this.shadowThickness);
            int radius = this.reactRadius;
            canvas.drawRoundRect(shadowRect, radius, radius, paint);
        }
        // Children are drawn last, over the body and shadow.
        super.dispatchDraw(canvas);
    }
}
