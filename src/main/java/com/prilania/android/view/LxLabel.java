/*
 * Text view that, when built from XML, reads one lxview_sketch_text_style string and sets text
 * color and size from it. The string is split on "/": the first word of segment 1 picks the light
 * palette ("1") or the dark one, the first word of segment 2 picks a color code, and the first
 * word of segment 3 picks a size code mapped to sp. Codes that are missing, unparsable or unknown
 * leave the color or size set by the superclass.
 */
package com.prilania.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class LxLabel extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept from the constructor because readStyleAttributes obtains its styled attributes through
     * it.
     */
    private Context context;

    /**
     * 代码创建
     */
    public LxLabel(Context context) {
        super(context);
        // Created in code, so no style attribute is read and the default look stays.
        this.context = context;
        initView();

    }

    /**
     * XML属性创建
     */
    public LxLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Runs after the superclass constructor, so the color and size set here take the place of
        // those it applied from XML.
        readStyleAttributes(attrs);
        initView();
    }

    /**
     * xml属性和style样式依赖创建
     */
    public LxLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readStyleAttributes(attrs);
        initView();
    }

    private void initView() {
    }

    /**
     * 解析 sketch 文本样式属性，设置文字颜色和字号
     */
    private void readStyleAttributes(AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 5020582, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.lxview_label, 0, 0);
        try {
            String styles = typedArray.getString(R.styleable.lxview_label_lxview_sketch_text_style);
            // Without the attribute the color and size from the superclass stay.
            if (TextUtils.isEmpty(styles)) {
                return;
            }
            try {
                // Example: "a/1 b/3 c/9 d" gives theme "1 b", light palette, color code 3
                // (#999999) and size code 9 (14sp).
                String[] textStyles = styles.split("/");
                if (textStyles.length < 1) {
                    return;
                }
                // A string with fewer segments throws here or in the helpers, and the empty catch
                // below leaves the remaining defaults.
                String theme = textStyles[1];
                if (TextUtils.isEmpty(theme)) {
                    return;
                }
                String code = theme.split(" ")[0];
                // Only a first word of "1" selects the light palette; any other word selects the
                // dark one.
                if ("1".equals(code)) {
                    setLightColor(textStyles[2]);
                } else {
                    setDarkColor(textStyles[2]);
                }
                // Size is applied even when the color code matched no case.
                setLxTextSize(textStyles);
            } catch (Exception e) {

            }
        } finally {
            // Runs on the early returns too, so the TypedArray is always recycled.
            typedArray.recycle();
        }
    }

    /**
     * Maps the first word of the segment to a color for the dark palette; codes 0, 6, 8, 9, 10,
     * above 11 or non-numbers leave the color.
     */
    private void setDarkColor(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5020584, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String darkColorCode = s.split(" ")[0];
        try {
            switch (Integer.parseInt(darkColorCode)) {
                case 1:
                    setTextColor(Color.parseColor("#FFFFFF"));//1 恒 白
                    break;
                case 2:
                    setTextColor(Color.parseColor("#4DFFFFFF"));//2 白30%
                    break;
                case 3:
                    setTextColor(Color.parseColor("#99FFFFFF"));//3 白60%
                    break;
                case 4:
                    setTextColor(Color.parseColor("#CCFFFFFF"));//4 白80%
                    break;
                case 5:
                    setTextColor(Color.parseColor("#33000000"));//5 黑20%
                    break;
                case 7:
                    setTextColor(Color.parseColor("#F84C4C")); // 7 红
                    break;
                case 11:
                    setTextColor(Color.parseColor("#057568"));//11 绿
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same codes as the dark palette, but 1 to 5 map to other colors; 7 and 11 give the same red
     * and green.
     */
    private void setLightColor(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5020583, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String lightColorCode = s.split(" ")[0];
        try {
            switch (Integer.parseInt(lightColorCode)) {
                case 1:
                    setTextColor(Color.parseColor("#E6000000")); //1 恒 黑90%
                    break;
                case 2:
                    setTextColor(Color.parseColor("#666666"));//2 黑60%
                    break;
                case 3:
                    setTextColor(Color.parseColor("#999999"));//3黑40%
                    break;
                case 4:
                    setTextColor(Color.parseColor("#BDBDBD"));//4黑30%
                    break;
                case 5:
                    setTextColor(Color.parseColor("#FFFFFF"));//5 恒白
                    break;
                case 7:
                    setTextColor(Color.parseColor("#F84C4C")); // 7 红
                    break;
                case 11:
                    setTextColor(Color.parseColor("#057568"));//11 绿
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Maps the first word of segment 3 to a size in sp; "9 d" gives 14.
     */
    private void setLxTextSize(String[] styles) {
        if (PatchProxy.proxy(new Object[]{styles}, this, changeQuickRedirect, false, 5020585, new Class[]{String[].class}, Void.TYPE).isSupported) {
            return;
        }
        String specName = styles[3];
        if (TextUtils.isEmpty(specName)) {
            return;
        }
        String[] specNames = specName.split(" ");
        if (specNames.length < 1) {
            return;
        }
        String textSpec = specNames[0];
        int textSize = 0;
        try {
            // A non-number leaves textSize at 0, which matches no case, so the size stays.
            textSize = Integer.parseInt(textSpec);
        } catch (Exception e) {

        }
        //1：32sp；2：28sp；3：24sp；4：20sp；5：18sp；6、8：16sp；7、9：14sp；10：12sp；11：10sp；12：22sp
        switch (textSize) {
            case 1: // 32sp
                setTextConfig(32);
                break;
            case 2://28sp
                setTextConfig(28);
                break;
            case 3://24sp
                setTextConfig(24);
                break;
            case 4://20sp
                setTextConfig(20);
                break;
            case 5://18sp
                setTextConfig(18);
                break;
            case 6://16sp
            case 8://16sp
                setTextConfig(16);
                break;
            case 7://14sp
            case 9://14sp
                setTextConfig(14);
                break;
            case 10://12sp
                setTextConfig(12);
                break;
            case 11://10sp
                setTextConfig(10);
                break;
            case 12://22sp
                setTextConfig(22);
                break;
        }
    }

    /**
     * Applied in sp units, so the size follows the user's font scale.
     */
    private void setTextConfig(int size) {
        if (PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 5020586, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
