/*
 * Holds mutable settings for a wheel picker as public fields with defaults, set directly by
 * callers. The constructor chooses the layout from the picker type: TYPE_OPTIONS gives the options
 * layout, and any other value, TYPE_TIME included, gives the time layout. Fields with no
 * initializer start at Java defaults: null for objects, 0 for ints and false for booleans.
 */
package ui.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import listener.CustomListener;
import listener.CustomViewListener;
import listener.DismissListener;
import listener.OptionsSelectListener;
import listener.TimeSelectListener;

import java.util.Calendar;

/**
 * 初始化配置
 */
public class PickerConfig {
    /**
     * Colors are ARGB ints, and the leading 0xFF makes them fully opaque.
     */
    private static final int COLOR_WHITE = 0xFFFFFFFF;
    private static final int COLOR_DARK_BLUE = 0xFF2F2F2F;
    private static final int COLOR_DEFAULT_TEXT = COLOR_WHITE;

    public static final int TYPE_OPTIONS = 1;
    public static final int TYPE_TIME = 2;

    //控件参数
    public int layoutResId;
    public Context context;
    public String submitText;
    public String cancelText;
    /**
     * Text sizes default to 16 for the two buttons and 20 for the wheel content.
     */
    public int cancelTextSize = 16;
    public int submitTextSize = 16;
    public int contentTextSize = 20;
    public int submitColor = 0xFF5A7CAB;
    public int cancelColor = 0xFF999999;
    public int labelColor = COLOR_DARK_BLUE;
    public String titleText;
    public String dateFormat;
    public String labelOption1;
    public String labelOption2;
    /**
     * The center item and the outer items get different default colors, so the current choice
     * stands out.
     */
    public int textColorCenter = COLOR_DARK_BLUE;
    public int textColorOut = 0xFF999999;
    public boolean isCenterLabel;
    public int dividerLineColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int bgColor = COLOR_WHITE;
    public int titleBgColor = COLOR_WHITE;
    /**
     * A float multiplier, 2.2 by default.
     */
    public float lineSpacing = 2.2f;

    /**
     * Six visibility flags, of which only the first three start true. The array is created per
     * instance, so changing it affects only this config.
     */
    public boolean[] visibleTypes = {true, true, true, false, false, false};
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHour;
    public String labelMinute;
    public String labelSecond;
    /**
     * Null until a caller assigns a format.
     */
    public String labelFormat = null;
    public boolean isCancelable = false;
    public boolean isTouchOutside = false;
    public boolean showLabel = true;
    public boolean isLunar = false;
    public boolean cyclic = false;
    public boolean linkage = false;
    public boolean drawDivider = false;
    public boolean dividerVisible = false;
    public ViewGroup container;
    public View.OnClickListener clickListener;
    public int textGravity = Gravity.CENTER;
    /**
     * Both start at 0.
     */
    public int pickerIndex, pickerOffset;
    public Typeface typeface = Typeface.MONOSPACE;

    /**
     * Six offsets, all 0 by default.
     */
    public int yearOffset;
    public int monthOffset;
    public int dayOffset;
    public int hourOffset;
    public int minuteOffset;
    public int secondOffset;

    /**
     * Listeners are null until assigned, so code reading them has to allow for null.
     */
    public OptionsSelectListener optionsSelectListener;
    public CustomListener customListener;
    public TimeSelectListener timeSelectListener;
    public CustomViewListener customViewListener;
    public DismissListener dismissListener;
    /**
     * The current, start and end dates are null unless set.
     */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /**
     * Six int bounds, all 0 unless set.
     */
    public int startYear, endYear, startMonth, endMonth, startDay, endDay;

    /**
     * Only the layout id is set here. Every other field keeps its declared default.
     */
    public PickerConfig(int pickerType) {
        if (pickerType == TYPE_OPTIONS) {
            this.layoutResId = R.layout.pickerview_options;
        } else {
            this.layoutResId = R.layout.pickerview_time;
        }
    }
}
