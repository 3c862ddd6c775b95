/*
 * Inflates a layout with a start wheel, an end wheel and two labels. It tracks the selected index
 * of each wheel and posts a TimeIndexEvent with both indices to EventBus under the tag
 * rn_time_widget_update whenever the user picks on either wheel. Indices and lists can arrive in
 * any order: setStartIndex and setEndIndex store the index and move the wheel only when the
 * current list is long enough. setTimeLists installs new adapters and then applies the stored
 * indices again. initView must bind the four view fields before any other method uses them.
 */
package com.velveria.oc.m01.rn.view.timeSelect;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velveria.oc.m01.R;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * RN ATTimePicker
 */
public class RNTimeSelectView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    //add item 距离
    private static final float ITEM_ADD_HEIGHT = 50;

    /**
     * Filled by ButterKnife.bind in initView and cleared to null by the binding's unbind.
     */
    @BindView(R.id.options1) WheelView mOptions1;
    @BindView(R.id.options2) WheelView mOptions2;
    @BindView(R.id.tv_start) TextView mTvStart;
    @BindView(R.id.tv_end) TextView mTvEnd;

    /**
     * These fields, not the wheels, are what getIndex reports, and the setters store them even
     * when they are past the end of the list.
     */
    private int startIndex;
    private int endIndex;
    /**
     * Start empty, so setStartIndex or setEndIndex called before any lists arrive stores the index
     * without moving a wheel (size 0 is never greater than an index of 0 or more).
     */
    private List<String> startList = new ArrayList<>();
    private List<String> endList = new ArrayList<>();

    private OptionsPickerView pickerView;

    public RNTimeSelectView(final Context context) {
        super(context);
        initView(context);

    }

    private void initView(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5006789,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // attachToRoot is true, so the inflated children are added directly to this
        // RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.widget_rn_time_select, this,true);

        // Must follow the inflate, because the bindings look up ids among the children it adds.
        ButterKnife.bind(this);

        //调整textsize
        mTvStart.setTextSize(15);
        mTvEnd.setTextSize(15);

        mOptions1.setItemAddHeight(ITEM_ADD_HEIGHT);
        mOptions2.setItemAddHeight(ITEM_ADD_HEIGHT);

        // Each selection posts both indices, so a subscriber always receives the full pair, with
        // the other index taken from its stored field.
        mOptions1.setOnItemSelectedListener(new OnItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(int index) {
                if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 5006787,
                        new Class[]{int.class}, void.class).isSupported) {
                    return;
                }
                startIndex = index;
                EventBus.getDefault().post(new TimeIndexEvent(startIndex,endIndex),"rn_time_widget_update");
            }
        });

        mOptions2.setOnItemSelectedListener(new OnItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(int index) {
                if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 5006788,
                        new Class[]{int.class}, void.class).isSupported) {
                    return;
                }
                // Example: the start wheel is on 2 and the user picks 3 on the end wheel, so
                // endIndex becomes 3 and the posted event holds (2, 3).
                endIndex = index;
                EventBus.getDefault().post(new TimeIndexEvent(startIndex,endIndex),"rn_time_widget_update");
            }
        });
    }

    private List<String> getAllTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006793,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        final List<String> dateEndLists = new ArrayList<>();
        dateEndLists.add("11:00");
        dateEndLists.add("11:30");
        dateEndLists.add("12:00");
        dateEndLists.add("12:30");
        return dateEndLists;
    }

    /**
     * 设置控件更新数据
     */
    public void setTimeLists(List<String> startArr,List<String> endArr) {
        if (PatchProxy.proxy(new Object[]{startArr, endArr}, this, changeQuickRedirect, false, 5006790,
                new Class[]{List.class, List.class}, void.class).isSupported) {
            return;
        }
        // The adapters wrap the given lists.
        ArrayWheelAdapter startAdapter = new ArrayWheelAdapter<>(startArr);
        ArrayWheelAdapter endAdapter = new ArrayWheelAdapter<>(endArr);

        // The same list references are kept, so the size checks in setStartIndex and setEndIndex
        // test against the lists the wheels now show.
        this.startList = startArr;
        this.endList = endArr;

        mOptions1.setAdapter(startAdapter);
        mOptions2.setAdapter(endAdapter);

        // Applies the indices stored earlier again; for example, a startIndex of 3 that arrived
        // while startList was empty now moves the first wheel.
        mOptions1.setCurrentItem(startIndex);
        mOptions2.setCurrentItem(endIndex);

        // Non-cyclic, so scrolling stops at the first and last entries.
        mOptions1.setCyclic(false);
        mOptions2.setCyclic(false);

        mOptions1.setTextSize(16);
        mOptions2.setTextSize(16);
    }



    public int getEndIndex() {
        return endIndex;
    }

    public List<String> getEndList() {
        return endList;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public List<String> getStartList() {
        return startList;
    }

    public void setEndIndex(int endIndex) {
        if (PatchProxy.proxy(new Object[]{new Integer(endIndex)}, this, changeQuickRedirect, false, 5006792,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        this.endIndex = endIndex;
        // Example: endList has 4 items and endIndex is 4, so 4 > 4 is false and the wheel stays
        // put, while getEndIndex still returns 4.
        if (endList.size() > endIndex) {
            mOptions2.setCurrentItem(endIndex);
        }
    }

    /**
     * Only the field changes and the wheel keeps its adapter, so this affects only the size check
     * in setEndIndex.
     */
    public void setEndList(List<String> endList) {
        this.endList = endList;
    }

    public void setStartIndex(int startIndex) {
        if (PatchProxy.proxy(new Object[]{new Integer(startIndex)}, this, changeQuickRedirect, false, 5006791,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        this.startIndex = startIndex;
        // A negative index passes this check and is handed to the wheel as it is.
        if (startList.size() > startIndex) {
            mOptions1.setCurrentItem(startIndex);
        }
    }

    public void setStartList(List<String> startList) {
        this.startList = startList;
    }
}
