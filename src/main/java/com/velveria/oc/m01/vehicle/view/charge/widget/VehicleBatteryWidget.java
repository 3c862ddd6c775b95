/*
 * Draws a frame over the padded content area, fills it from the left in proportion to the battery
 * level, and can draw a vertical line at the charge target. setData stores the two percentages and
 * redraws. Values that are unknown or out of range skip their part of the drawing.
 */
package com.velveria.oc.m01.vehicle.view.charge.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.car.entity.responsebody.DynamicinfoRes;

/**
 * 车辆电池图：外框里按剩余电量填充；开了限制线时在充电目标电量处画一条竖线。
 */
public class VehicleBatteryWidget extends View {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean showLimitLine;
    /** Battery level and charge target in percent; -1 while unknown. */
    private int residueBattery = -1;
    private int chargeTarget = -1;

    public VehicleBatteryWidget(@NonNull Context context) {
        this(context, null);
    }

    public VehicleBatteryWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VehicleBatteryWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.GRAY);
        fillPaint.setColor(Color.rgb(0x2e, 0xc8, 0x6e));
        linePaint.setStrokeWidth(3f);
        linePaint.setColor(Color.DKGRAY);
    }

    public void setShowLimitLine(boolean showLimitLine) {
        this.showLimitLine = showLimitLine;
        invalidate();
    }

    /**
     * Null data keeps the last level and target shown.
     */
    public void setData(ChargeSettingRes data) {
        if (data == null) {
            return;
        }
        // A missing endurance status sets the level to -1, so onDraw skips the fill.
        residueBattery = data.getEnduranceStatus() == null ? -1 : data.getEnduranceStatus().getResidueBattery();
        chargeTarget = data.getChargingTarget() == null ? -1 : data.getChargingTarget().getTarget();
        invalidate();
    }

    public void setVehicleHomeData(DynamicinfoRes data) {
        // Null dynamic info is ignored. A null charge setting inside it is ignored by setData in
        // the same way.
        if (data != null) {
            setData(data.getChargeSetting());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width and height exclude the padding, and all shapes are placed from the padded top-left
        // corner.
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        rect.set(left, top, left + w, top + h);
        // The frame is drawn first, and the fill is painted over it with the same corner radius of
        // 8.
        canvas.drawRoundRect(rect, 8f, 8f, framePaint);
        if (residueBattery >= 0) {
            // The level is capped at 100. For example, a content width of 200 and a level of 45
            // give a fill 90 wide. A level of 0 gives an empty fill.
            rect.set(left, top, left + w * Math.min(residueBattery, 100) / 100f, top + h);
            canvas.drawRoundRect(rect, 8f, 8f, fillPaint);
        }
        if (showLimitLine && chargeTarget > 0 && chargeTarget <= 100) {
            float x = left + w * chargeTarget / 100f;
            canvas.drawLine(x, top, x, top + h, linePaint);
        }
    }
}
