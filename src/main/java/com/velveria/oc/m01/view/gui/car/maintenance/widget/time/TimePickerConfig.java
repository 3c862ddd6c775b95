/*
 * Holds every setting the time picker dialog and its wheels read, as public fields with defaults.
 * The builder fills these fields, and the dialog reads them during and after construction. The
 * constructor picks the layout resource from a build type, and the colors are ARGB ints.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.widget.time;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.velveria.oc.m01.rn.bean.PickUpCarTimeBean;
import com.contrarywind.view.WheelView;

import java.util.List;

import callback.BatchUploadCallback;

public class TimePickerConfig {

    /**
     * Build types for the constructor; any value other than BUILD_TYPE_OPTIONS selects the time
     * layout.
     */
    public static final int BUILD_TYPE_OPTIONS = 0x01;//选项
    public static final int BUILD_TYPE_TIME = 0x02;//时间

    private final static int COLOR_WHITE = 0xFFFFFFFF;
    private final static int COLOR_GRAY = 0xFF2F2F2F;
    private final static int COLOR_BACKGROUND = 0xFFFFFFFF;

    public boolean isDialog;

    public Context context;

    /**
     * Inflated by the dialog only when layoutListener is non-null; otherwise the dialog uses its
     * own wheel layout.
     */
    public int layoutResId;
    public ViewGroup decorView;

    public String submitText, cancelText;
    public View.OnClickListener cancelClickListener;

    public int submitTextColor = 0xFF057568,
            cancelTextColor = 0xFF999999,
            titleTextColor = COLOR_GRAY,
            wheelBackgroundColor = COLOR_WHITE,
            titleBackgroundColor = COLOR_WHITE;

    public String titleText;
    public boolean isTitleVisible = false;
    public boolean isWheelVisible = false;
    public boolean isLabelVisible = false;

    public int submitCancelTextSize = 16,
            titleTextSize = 16,   //标题文字尺寸
            contentTextSize = 20; //内容文字尺寸

    public int outTextColor = 0xFF999999,
            centerTextColor = COLOR_GRAY,
            dividerColor = 0xFFD5D5D5;

    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;//控制分割线的类型
    /**
     * Separate from xOffsetOne to xOffsetThree below, which are the offsets the dialog actually
     * hands to the wheels.
     */
    public int textXOffsetOne, textXOffsetTwo, textXOffsetThree;

    public float lineSpacingMultiplier = 2.2F;
    public boolean isCenterLabel = false;
    public boolean isOutsideCancel = false;

    /**
     * 字体对齐方式
     * Gravity.CENTER   ..Gravity.RIGHT
     */
    public int gravity = Gravity.CENTER;


    //---------------一些回调监听------------------------
    public SelectListener selectListener;

    public TimeSelectListener timeSelectListener;

    /**
     * When set, the dialog inflates layoutResId and passes the inflated view to onInflated instead
     * of building and styling its own title bar and buttons.
     */
    public BatchUploadCallback layoutListener;

    //显示类型，默认三个滚轮都显示
    public boolean[] wheelVisibility = {true, true, true};
    public boolean isCyclic = false;//循环
    public boolean isCancelable = true;//返回取消

    public int outsideColor = COLOR_BACKGROUND;

    public String labelOne, labelTwo, labelThree;

    public Typeface typeface = Typeface.MONOSPACE;//设置字体
    public String headerText;
    public String footerText;
    public String hintText;
    public int xOffsetOne, xOffsetTwo, xOffsetThree;//x偏移量

    /**
     * Each element is one selectable day that carries its own hour labels and the minutes for each
     * hour.
     */
    public List<PickUpCarTimeBean> timeDataList;

    public TimePickerConfig(int buildType) {
        if (buildType == BUILD_TYPE_OPTIONS) {
            layoutResId = R.layout.pickerview_options;
        } else {
            layoutResId = R.layout.pickerview_time;
        }
    }

}
