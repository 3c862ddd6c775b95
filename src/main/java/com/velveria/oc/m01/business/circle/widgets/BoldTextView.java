/*
 * A TextView that always draws its text bold and sizes it from its selected state: 18sp when
 * selected, 14sp otherwise. Each constructor calls initView after super. Each onDraw pass then
 * re-applies the size through updateTextSize, so a setSelected change takes effect from the draw
 * that follows it. Every method first calls PatchProxy.proxy and returns without doing its own
 * work when the result reports isSupported.
 */
package com.velveria.oc.m01.business.circle.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.Nullable;

/**
 * @Package com.velveria.oc.m01.business.circle.widgets
 * 文字始终加粗，选中时字号变大
 */
public class BoldTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BoldTextView(Context context) {
        super(context);
        initView();
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void updateTextSize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000398, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // setTextSize(float) takes scaled pixels: a selected view gets 18sp and a cleared one gets
        // 14sp.
        setTextSize(isSelected() ? 18.0f : 14.0f);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000397, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This runs after the super constructor has applied any XML textStyle, so every instance
        // ends up bold.
        setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5000399, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The frame is drawn with the size set on an earlier pass, and only afterwards is the size
        // for the current selected state applied.
        super.onDraw(canvas);
        updateTextSize();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 5000400, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Plain TextView measurement, so it measures whatever size the last onDraw set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
