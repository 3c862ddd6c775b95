/*
 * Collects the picker settings into one TimePickerConfig through chained setters. Each setter
 * writes one or a few fields and returns the builder, and build() passes that config to a new
 * TimePickerDialog. The dialog keeps this same config object, not a copy, so a setter called after
 * build() still changes fields the dialog reads later, such as isDialog(). The constructor fixes
 * the context and the select listener. Every other field keeps the default declared in
 * TimePickerConfig unless a setter changes it.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.widget.time;

import android.content.Context;
import android.view.ViewGroup;

import com.velveria.oc.m01.rn.bean.PickUpCarTimeBean;
import com.contrarywind.view.WheelView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.ColorInt;

import java.util.List;

/**
 * 时间滚轮Builder
 *
 */
public class TimePickerBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once per builder and shared by every setter and by each dialog that build() creates.
     */
    private TimePickerConfig options;


    public TimePickerBuilder(Context context, SelectListener selectListener) {
        // 2 equals BUILD_TYPE_TIME, so layoutResId becomes the pickerview_time layout; the dialog
        // inflates that layout only when a layoutListener is set.
        options = new TimePickerConfig(2);
        options.context = context;
        options.selectListener = selectListener;
    }


    /**
     * 标题文字尺寸
     */
    public TimePickerBuilder setTitleTextSize(int textSizeTitle) {
        options.titleTextSize = textSizeTitle;
        return this;
    }

    /**
     * 标题文字
     */
    public TimePickerBuilder setTitleText(String textContentTitle) {
        options.titleText = textContentTitle;
        return this;
    }

    /**
     * 设置各滚轮是否显示
     */
    public TimePickerBuilder setVisibleWheels(boolean[] type) {
        // Needs exactly three entries, for the day, hour and minute wheels in that order; any
        // other length makes the wheel setup throw IllegalArgumentException while the dialog is
        // being built.
        options.wheelVisibility = type;
        return this;
    }

    /**
     * 构建时间选择器
     */
    public TimePickerDialog build() {
        // When the patch hook reports the call as supported, its result is returned instead of a
        // new dialog.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007780, new Class[0], TimePickerDialog.class);
        if (proxy.isSupported) {
            return (TimePickerDialog) proxy.result;
        }
        // The dialog constructor inflates the views and loads the wheels right away, so every
        // setter meant to affect the first display must be called before this.
        return new TimePickerDialog(options);
    }

    /**
     * 中间文字显示
     */
    public TimePickerBuilder setCenterLabel(boolean isCenterLabel) {
        options.isCenterLabel = isCenterLabel;
        return this;
    }

    /**
     * 是否循环滚动
     *
     * @param cyclic 循环显示
     */
    public TimePickerBuilder setCyclic(boolean cyclic) {
        options.isCyclic = cyclic;
        return this;
    }

    /**
     * 是否使用Dialog风格
     */
    public TimePickerBuilder setDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    /**
     * 外部背景色
     */
    @Deprecated
    public TimePickerBuilder setBackgroundId(int backgroundId) {
        // Writes the same outsideColor field as setOutsideColor, so whichever of the two is called
        // last wins.
        options.outsideColor = backgroundId;
        return this;
    }

    /**
     * 内容背景色
     */
    public TimePickerBuilder setWheelBackgroundColor(int bgColorWheel) {
        options.wheelBackgroundColor = bgColorWheel;
        return this;
    }

    /**
     * 设置"取消"文字颜色
     */
    public TimePickerBuilder setCancelTextColor(int textColorCancel) {
        options.cancelTextColor = textColorCancel;
        return this;
    }


    /**
     * 取消文字
     */
    public TimePickerBuilder setCancelText(String textContentCancel) {
        // A null or empty text makes the dialog fall back to the pickerview library's default
        // cancel string; the same rule holds for the submit text.
        options.cancelText = textContentCancel;
        return this;
    }

    /**
     * 文字尺寸
     */
    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        // Handed to the wheel controller, which applies it to all three wheels.
        options.contentTextSize = textSizeContent;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setDividerColor(@ColorInt int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        options.dividerType = dividerType;
        return this;
    }

    /**
     * Passed to each wheel's setGravity; the config default is Gravity.CENTER.
     */
    public TimePickerBuilder setGravity(int gravity) {
        options.gravity = gravity;
        return this;
    }

    /**
     * 设置三个滚轮的标签
     */
    public TimePickerBuilder setLabels(String label_one, String label_two, String label_three) {
        options.labelOne = label_one;
        options.labelTwo = label_two;
        options.labelThree = label_three;
        return this;
    }

    /**
     * 设置间距倍数
     */
    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }


    /**
     * 返回取消
     *
     * @param cancelable 是否可以返回取消
     */
    public TimePickerBuilder setCancelable(boolean cancelable) {
        options.isCancelable = cancelable;
        return this;
    }


    /**
     * 外部背景色
     *
     * @param outSideColor Color背景
     */
    public TimePickerBuilder setOutsideColor(@ColorInt int outSideColor) {
        this.options.outsideColor = outSideColor;
        return this;
    }

    /**
     * 设置两端的"确定"、"取消"文字尺寸
     */
    public TimePickerBuilder setSubmitCancelTextSize(int textSizeSubmitCancel) {
        options.submitCancelTextSize = textSizeSubmitCancel;
        return this;
    }

    /**
     * 设置"确认"文字颜色
     */
    public TimePickerBuilder setSubmitTextColor(int textColorConfirm) {
        options.submitTextColor = textColorConfirm;
        return this;
    }


    /**
     * 确定文字
     */
    public TimePickerBuilder setSubmitText(String textContentConfirm) {
        options.submitText = textContentConfirm;
        return this;
    }

    /**
     * 中间的字体颜色
     */
    public TimePickerBuilder setTextColorCenter(@ColorInt int textColorCenter) {
        options.centerTextColor = textColorCenter;
        return this;
    }

    /**
     * 两边的字体颜色
     */
    public TimePickerBuilder setTextColorOut(@ColorInt int textColorOut) {
        options.outTextColor = textColorOut;
        return this;
    }

    /**
     * These fill xOffsetOne to xOffsetThree, which are the fields the dialog passes to the wheels,
     * not the config's textXOffset fields.
     */
    public TimePickerBuilder setXOffsets(int x_offset_one, int x_offset_two, int x_offset_three) {
        options.xOffsetOne = x_offset_one;
        options.xOffsetTwo = x_offset_two;
        options.xOffsetThree = x_offset_three;
        return this;
    }

    /**
     * A null list leaves the wheels without data. A non-null list must hold at least one day,
     * because loading reads its first element to seed the hour and minute wheels.
     */
    public TimePickerBuilder setTimeData(List<PickUpCarTimeBean> mTimeDataBean) {
        options.timeDataList = mTimeDataBean;
        return this;
    }

    public TimePickerBuilder setTitleBackgroundColor(int bgColorTitle) {
        options.titleBackgroundColor = bgColorTitle;
        return this;
    }

    public TimePickerBuilder setTitleTextColor(int textColorTitle) {
        options.titleTextColor = textColorTitle;
        return this;
    }
}
