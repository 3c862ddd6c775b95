/*
 * Drives three cascading WheelViews for picking a day, an hour and a minute from a list of
 * PickUpCarTimeBean. Each bean carries a day string, its hour labels and a map from hour label to
 * minute labels. setData must come first: it finds the wheels in the given container, installs
 * adapters at index 0 and wires the listeners, and every styling setter acts on those wheels
 * afterwards. hourList and minuteMap follow the day chosen on the first wheel: picking a day
 * reloads them and resets the hour and minute wheels, while picking an hour reloads only the
 * minute wheel. getSelectedTime reads the three current indexes back through these lists into "day
 * hour:minute".
 */
package com.velveria.oc.m01.view.gui.car.maintenance.widget.time;

import android.view.View;

import com.jalsania.base.utils.CollectionUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.rn.bean.PickUpCarTimeBean;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

import ui.adapter.ListAdapter;
import callback.SelectChangeCallback;

/**
 * WheelPicker
 */
public class WheelPickerController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in setupWheels from ids one, two and three; null until setData runs.
     */
    private WheelView wheelFirst, wheelSecond, wheelThird;
    private List<PickUpCarTimeBean> timeDataList;
    /**
     * hourList and minuteMap belong to the day selected on the first wheel and are kept in step by
     * refreshSubLists.
     */
    private List<String> hourList;
    private HashMap<String, List<String>> minuteMap;
    private int textColorOut, textColorCenter;
    private int dividerColor;
    private float lineSpacingMultiplier;
    private WheelView.DividerType dividerType;
    /**
     * The container holding the three wheels, searched by id in setupWheels.
     */
    private View wheelView;

    /**
     * The day and hour listeners read this at event time, but the minute wheel gets a listener
     * only if this is already set when the wheels are built.
     */
    private SelectChangeCallback selectChangeCallback;
    /**
     * Must have length 3; checked at the end of setupWheels.
     */
    private boolean[] visibilityFlags;
    private int gravity;
    private int textSize;

    public WheelPickerController(View wheelView, boolean[] type, int gravity, int textSize) {
        this.wheelView = wheelView;
        this.visibilityFlags = type;
        this.gravity = gravity;
        this.textSize = textSize;
    }

    private void bindItemListener(WheelView wheelView) {

        if (PatchProxy.proxy(new Object[]{wheelView}, this, changeQuickRedirect, false, 5007754, new Class[]{WheelView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Checked once, at binding time; a callback set later never reaches this wheel.
        if (selectChangeCallback != null) {
            wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemSelected(int index) {
                    if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 5007750, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    selectChangeCallback.onSelectChanged();
                }
            });
        }
    }

    private void applyTextSize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007758, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses the size stored by the constructor; called from setupWheels once the wheels exist.
        wheelFirst.setTextSize(textSize);
        wheelSecond.setTextSize(textSize);
        wheelThird.setTextSize(textSize);
    }

    private void applyDividerColor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007761, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The apply methods push the cached value to all three wheels, so they only work after
        // setData has assigned the wheels.
        wheelFirst.setDividerColor(dividerColor);
        wheelSecond.setDividerColor(dividerColor);
        wheelThird.setDividerColor(dividerColor);
    }

    private void applyDividerType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007762, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        wheelFirst.setDividerType(dividerType);
        wheelSecond.setDividerType(dividerType);
        wheelThird.setDividerType(dividerType);
    }

    /**
     * 设置间距倍数
     */
    private void applyLineSpacing() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        wheelFirst.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheelSecond.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheelThird.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    private void setupWheels(List<PickUpCarTimeBean> mTimeData, List<String> mHourData, HashMap<String, List<String>> mMinuteData) {

        if (PatchProxy.proxy(new Object[]{mTimeData, mHourData, mMinuteData}, this, changeQuickRedirect, false, 5007752, new Class[]{List.class, List.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // With an empty or null day list, no wheel is looked up here.
        if (!CollectionUtils.isListEmpty(mTimeData)) {
            wheelFirst = (WheelView) wheelView.findViewById(R.id.one);
            // AttentionFeedFragment serves as the day wheel's adapter over the bean list.
            wheelFirst.setAdapter(new AttentionFeedFragment(mTimeData));//设置为第一个
            wheelFirst.setLabel("");
            wheelFirst.setGravity(gravity);
            wheelFirst.setCurrentItem(0);//初始化时显示的数据
            // The hour wheel is set up only when the first day's hour list is non-empty.
            if (!mHourData.isEmpty() && mHourData.size() > 0) {
                wheelSecond = (WheelView) wheelView.findViewById(R.id.two);
                wheelSecond.setAdapter(new ListAdapter<>(mHourData));//设置为第二个
                wheelSecond.setLabel("");
                wheelSecond.setGravity(gravity);
                wheelSecond.setCurrentItem(0);//初始化时显示的数据
            }

            if (mMinuteData != null && !mMinuteData.isEmpty() && mMinuteData.size() > 0){
                wheelThird = (WheelView) wheelView.findViewById(R.id.three);
                // The minutes shown first belong to the first hour of the first day, looked up by
                // that hour's label in the map.
                wheelThird.setAdapter(new ListAdapter<>(mMinuteData.get(mHourData.get(0))));
                wheelThird.setGravity(gravity);
                wheelThird.setCurrentItem(0);
            }

        }
        // When a day is selected, refreshSubLists runs first so hourList and minuteMap belong to
        // the new day before the minutes are looked up. For example, picking day index 2 shows day
        // 2's hours from index 0 and the minutes of day 2's first hour.
        wheelFirst.setOnItemSelectedListener(new OnItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(int index) {
                if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 5007748, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                refreshSubLists(index);
                // mTimeData.get(index).getHourList() is the same list refreshSubLists just stored
                // in hourList.
                wheelSecond.setAdapter(new ListAdapter<>(mTimeData.get(index).getHourList()));//设置为第二个
                wheelSecond.setCurrentItem(0);
                wheelThird.setAdapter(new ListAdapter<>(minuteMap.get(hourList.get(0))));
                wheelThird.setCurrentItem(0);
                if (selectChangeCallback != null) {
                    selectChangeCallback.onSelectChanged();
                }
            }
        });
        // Selecting an hour changes only the minute wheel; the day and hourList stay as they are.
        wheelSecond.setOnItemSelectedListener(new OnItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(int index) {
                if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 5007749, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Looks up minutes by the hour label at the picked index of hourList, then resets
                // to the first minute before notifying.
                wheelThird.setAdapter(new ListAdapter<>(minuteMap.get(hourList.get(index))));
                wheelThird.setCurrentItem(0);
                if (selectChangeCallback != null) {
                    selectChangeCallback.onSelectChanged();
                }
            }
        });
        // Unlike the first two wheels, the minute wheel reports changes only through this binding.
        bindItemListener(wheelThird);
        // 判断各滚轮是否显示
        if (visibilityFlags.length != 3) {
            // Thrown after the wheels are already configured, so a wrong length leaves them set up
            // but skips visibility and text size.
            throw new IllegalArgumentException("type[] length is not 3");
        } else {
            wheelFirst.setVisibility(visibilityFlags[0] ? View.VISIBLE : View.GONE);
            wheelSecond.setVisibility(visibilityFlags[1] ? View.VISIBLE : View.GONE);
            wheelThird.setVisibility(visibilityFlags[2] ? View.VISIBLE : View.GONE);
        }
        applyTextSize();
    }

    private void applyTextColorCenter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007760, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        wheelFirst.setTextColorCenter(textColorCenter);
        wheelSecond.setTextColorCenter(textColorCenter);
        wheelThird.setTextColorCenter(textColorCenter);
    }

    private void applyTextColorOut() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007759, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        wheelFirst.setTextColorOut(textColorOut);
        wheelSecond.setTextColorOut(textColorOut);
        wheelThird.setTextColorOut(textColorOut);
    }

    private void refreshSubLists(int ix) {
        if (PatchProxy.proxy(new Object[]{new Integer(ix)}, this, changeQuickRedirect, false, 5007753, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // ix must be a valid index into timeDataList. Both fields are replaced together so the
        // minute lookup always matches the hour labels.
        hourList = timeDataList.get(ix).getHourList();
        minuteMap = timeDataList.get(ix).getMinuteList();
    }

    private boolean isWheelActive(WheelView wheelView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{wheelView}, this, changeQuickRedirect, false, 5007771, new Class[]{WheelView.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A wheel counts as active only when it exists, is VISIBLE and is still scrolling, so
        // hidden or null wheels never block.
        if (wheelView == null || wheelView.getVisibility() != View.VISIBLE || !wheelView.isScrolling()) {
            return false;
        }
        return true;
    }

    public String getSelectedTime() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007769, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Example: day "Mon", hourList ["09","10"] and minuteMap "10" to ["00","30"], with wheel
        // indexes 0, 1 and 1, give "Mon 10:30".
        StringBuffer sb = new StringBuffer();
        //拼出当前位置的数据
        sb.append(timeDataList.get(wheelFirst.getCurrentItem()).getDayStr())
                .append(" ")
                .append(hourList.get(wheelSecond.getCurrentItem()))
                .append(":")
                .append(minuteMap.get(hourList.get(wheelSecond.getCurrentItem())).get(wheelThird.getCurrentItem()));
        return sb.toString();
    }

    /**
     * 中间文字显示
     */
    public void setCenterLabel(boolean isCenterLabel) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCenterLabel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5007757, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Applied straight to the wheels without being stored in this controller, as with
        // setCyclic and setTextXOffsets.
        wheelFirst.isCenterLabel(isCenterLabel);
        wheelSecond.isCenterLabel(isCenterLabel);
        wheelThird.isCenterLabel(isCenterLabel);
    }

    public boolean hasActiveWheel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007770, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The dialog's submit uses this to wait until every visible wheel has stopped.
        if (isWheelActive(wheelFirst) || isWheelActive(wheelSecond) || isWheelActive(wheelThird)) {
            return true;
        }
        return false;
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public void setCyclic(boolean cyclic) {
        if (PatchProxy.proxy(new Object[]{new Byte(cyclic ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5007756, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        wheelFirst.setCyclic(cyclic);
        wheelSecond.setCyclic(cyclic);
        wheelThird.setCyclic(cyclic);
    }

    /**
     * 设置分割线的颜色
     */
    public void setDividerColor(int dividerColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(dividerColor)}, this, changeQuickRedirect, false, 5007765, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored and then applied, so the value is kept here as well as on the wheels.
        this.dividerColor = dividerColor;
        applyDividerColor();
    }

    /**
     * 设置分割线的类型
     */
    public void setDividerType(WheelView.DividerType dividerType) {
        if (PatchProxy.proxy(new Object[]{dividerType}, this, changeQuickRedirect, false, 5007766, new Class[]{WheelView.DividerType.class}, Void.TYPE).isSupported) {
            return;
        }
        this.dividerType = dividerType;
        applyDividerType();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (PatchProxy.proxy(new Object[]{new Float(lineSpacingMultiplier)}, this, changeQuickRedirect, false, 5007764, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        applyLineSpacing();
    }

    /**
     * The list must be non-null with at least one element, since its first day seeds hourList and
     * minuteMap; each call resets all wheels to index 0.
     */
    public void setData(List<PickUpCarTimeBean> mTimeData) {
        if (PatchProxy.proxy(new Object[]{mTimeData}, this, changeQuickRedirect, false, 5007751, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.timeDataList = mTimeData;
        hourList = mTimeData.get(0).getHourList();
        minuteMap = mTimeData.get(0).getMinuteList();
        setupWheels(mTimeData, hourList, minuteMap);
    }

    public void setSelectChangeCallback(SelectChangeCallback selectChangeCallback) {
        // Call before setData so that the minute wheel also gets a listener.
        this.selectChangeCallback = selectChangeCallback;
    }

    public void setTextColorCenter(int textColorCenter) {
        if (PatchProxy.proxy(new Object[]{new Integer(textColorCenter)}, this, changeQuickRedirect, false, 5007767, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.textColorCenter = textColorCenter;
        applyTextColorCenter();
    }

    public void setTextColorOut(int textColorOut) {
        if (PatchProxy.proxy(new Object[]{new Integer(textColorOut)}, this, changeQuickRedirect, false, 5007768, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.textColorOut = textColorOut;
        applyTextColorOut();
    }

    public void setTextXOffsets(int xOffsetOne, int xOffsetTwo, int xOffsetThree) {
        if (PatchProxy.proxy(new Object[]{new Integer(xOffsetOne), new Integer(xOffsetTwo), new Integer(xOffsetThree)}, this, changeQuickRedirect, false, 5007755, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Offsets are applied per wheel in day, hour, minute order.
        wheelFirst.setTextXOffset(xOffsetOne);
        wheelSecond.setTextXOffset(xOffsetTwo);
        wheelThird.setTextXOffset(xOffsetThree);
    }
}
