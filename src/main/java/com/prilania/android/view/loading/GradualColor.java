/*
 * Fills its whole bounds with a horizontal gradient of four colors spread evenly from left to
 * right; the outer two match and the inner two match, so it is symmetric about the center.
 */
package com.prilania.android.view.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * 渐变色组件
 */
public class GradualColor extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GradualColor(Context context) {
        super(context);
    }

    public GradualColor(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GradualColor(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GradualColor(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 5020670,
                new Class[]{Canvas.class}, void.class).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // Read on every draw, so the gradient always spans the current size.
        int layoutWidth = getWidth();
        int layoutHeight = getHeight();

        //渐变的颜色
        int[] gradientColors = new int[]{
                Color.parseColor("#00FFFFFF"),
                Color.parseColor("#99FFFFFF"),
                Color.parseColor("#99FFFFFF"),
                Color.parseColor("#00FFFFFF")
        };
        //设置渐变色的参数
        Paint gradientPaint = new Paint();
        // With positions null the four colors sit at 0, 1/3, 2/3 and 1 of the width, so a 300 px
        // wide view places them at 0, 100, 200 and 300 px.
        LinearGradient shader = new LinearGradient(
                0, 0,
                layoutWidth, 0,
                gradientColors,
                null,
                Shader.TileMode.CLAMP
        );
        gradientPaint.setShader(shader);
        //绘制
        canvas.drawRect(0, 0, layoutWidth, layoutHeight, gradientPaint);
    }
}
