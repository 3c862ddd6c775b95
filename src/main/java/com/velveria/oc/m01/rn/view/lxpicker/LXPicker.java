/*
 * Exposes an options picker to React Native JavaScript as the native module LXPicker. show reads
 * the title, pickerData, defaultSelect, columns and isRelated values from the JS params and builds
 * a dialog-style OptionsPickerView. It fills the view either as linked columns through
 * setPickerOption or as one independent column through setNPickerOption, then reports the chosen
 * indices through the JS callback. The built view is kept in mOptionsPickerView so that hide and
 * isPickerShow can reach it, and the host pause and destroy hooks clear it. Every method except
 * the constructor, getName, init and onHostResume first calls PatchProxy.proxy and skips its own
 * body when that call reports isSupported.
 */
package com.velveria.oc.m01.rn.view.lxpicker;

import android.text.TextUtils;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import com.jalsania.base.utils.CollectionUtils;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velveria.oc.m01.rn.bean.PickerBean;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor calls addLifecycleEventListener, so this module receives the host lifecycle
 * events that drop the picker.
 */
public class LXPicker extends ReactContextBaseJavaModule implements LifecycleEventListener {
    /**
     * The name JavaScript uses to look up this module; getName returns it.
     */
    private static final String REACT_CLASS = "LXPicker";
    /**
     * isPickerShow sends this as its only callback argument whenever no picker view exists.
     */
    private static final String ERROR_NOT_INIT = "please initialize the component first";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * show builds a new view on every call and replaces this one. It is null before the first show
     * and after a host pause or destroy.
     */
    private OptionsPickerView<PickerBean> mOptionsPickerView;
    /**
     * Keys inside each pickerData entry: a title, plus a nested values array that holds the
     * entries for the next column.
     */
    private static final String DATA_TITLE="title";
    private static final String DATA_VALUE="values";
    private static final String PICKER_TITLE="title";
    /**
     * Keys read from the params map given to show; each key is optional.
     */
    private static final String PICKER_DATA="pickerData";
    private static final String PICKER_DEFAULT_SELECT="defaultSelect";
    private static final String PICKER_COLUMNS="columns";
    private static final String PICKER_RESET="alwaysReset";
    private static final String PICKER_RELATED="isRelated";

    public LXPicker(ReactApplicationContext reactContext) {
        super(reactContext);
        // Debug log under this module's log tag.
        AppLogger.debug("多级联动","LXPicker");
        reactContext.addLifecycleEventListener(this);
    }


    @Override
    @NotNull
    @NonNull
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void init(ReadableMap Params) {
    }

    @ReactMethod
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006707, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing to hide before the first show, or after a pause or destroy has cleared the view.
        if (mOptionsPickerView==null) return;
        if (mOptionsPickerView.isShowing())
            mOptionsPickerView.dismiss();
    }

    @ReactMethod
    public void isPickerShow(Callback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 5006708, new Class[]{Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no picker, the callback gets ERROR_NOT_INIT as its only argument; otherwise it gets
        // null followed by the showing flag, error first.
        if (callback==null) return;
        if (mOptionsPickerView==null) {
            callback.invoke(ERROR_NOT_INIT);
        }else {
            callback.invoke(null, mOptionsPickerView.isShowing());
        }
    }

    @Override
    public void onHostResume() {
    }

    @Override
    public void onHostPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006709, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dismisses the view and then drops it, so after the host pauses hide has nothing to act
        // on and isPickerShow reports ERROR_NOT_INIT.
        hide();
        mOptionsPickerView = null;
    }

    @Override
    public void onHostDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006710, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hide();
        mOptionsPickerView = null;
    }


    @ReactMethod
    public void show(ReadableMap Params, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{Params, callback}, this, changeQuickRedirect, false, 5006702, new Class[]{ReadableMap.class, Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug("多级联动", "show===============");



        // The default "1" selects the linked layout; any other string, for example "0", goes to
        // setNPickerOption.
        String isRelated= "1";
        if (Params.hasKey(PICKER_RELATED)) {
            isRelated= Params.getString(PICKER_RELATED);
        }


        String title = "";
        if (Params.hasKey(PICKER_TITLE)) {
            title = Params.getString(PICKER_TITLE);
        }

        // Stays null when the key is absent; both fill methods then return without setting items,
        // and the view is shown empty.
        ReadableArray pickerData =null;
        if (Params.hasKey(PICKER_DATA)) {
            pickerData = Params.getArray(PICKER_DATA);
        }


        String alwaysReset = "";
        if (Params.hasKey(PICKER_RESET)) {
            alwaysReset = Params.getString(PICKER_RESET);
        }

        // Zero when absent. This value sets how many indices the selection callback reports and
        // how many defaultSelect entries are applied.
        int columnNum = 0;
        if (Params.hasKey(PICKER_COLUMNS)) {
            columnNum = Params.getInt(PICKER_COLUMNS);
        }

        // A final copy so the anonymous listener can capture it.
        final int columnCount=columnNum;

        OptionsPickerBuilder pickerBuilder=new OptionsPickerBuilder(getCurrentActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (PatchProxy.proxy(new Object[]{new Integer(options1), new Integer(options2), new Integer(options3), v}, this, changeQuickRedirect, false, 5006701, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                WritableMap writableMap=Arguments.createMap();
                WritableArray array=Arguments.createArray();
                // The array always starts with options1; columns 2 adds options2, and columns 3
                // adds options2 and options3. For example, columns 3 with selections 1, 0, 2 sends
                // {selected:[1,0,2]}, while columns 0 or 1 sends only [1].
                array.pushInt(options1);
                if (columnCount==2){
                    array.pushInt(options2);
                }
                if (columnCount==3){
                    array.pushInt(options2);
                    array.pushInt(options3);
                }
                writableMap.putArray("selected",array);
                // The JS callback receives a single map argument, with no leading null error slot
                // as in isPickerShow.
                callback.invoke( writableMap);
            }
        });
        // An empty or absent title leaves the builder's own title text in place.
        if (!TextUtils.isEmpty(title)){
            pickerBuilder.setTitleText(title);
        }
        // defaultSelect must hold at least columns entries. The indices are set on the builder
        // before build(), so the built view starts on them.
        if (Params.hasKey(PICKER_DEFAULT_SELECT)) {
            ReadableArray defaultSelect = Params.getArray(PICKER_DEFAULT_SELECT);
            setPickerDefaultSelect(columnCount,defaultSelect,pickerBuilder);
        }
        mOptionsPickerView=pickerBuilder.isDialog(true).build();
        // TextUtils.equals accepts null, so a null isRelated value takes the non-linked branch.
        if (TextUtils.equals("1",isRelated)){
            setPickerOption(pickerData,mOptionsPickerView);
        }else {
            setNPickerOption(pickerData, mOptionsPickerView);
        }
        // Items are set on the built view before show, so the picker opens with them filled in.
        mOptionsPickerView.show();
    }


    private void setPickerDefaultSelect(int columnCount,ReadableArray pickerDefaultSelect,OptionsPickerBuilder pickerBuilder){
        if (PatchProxy.proxy(new Object[]{new Integer(columnCount), pickerDefaultSelect, pickerBuilder}, this, changeQuickRedirect, false, 5006703, new Class[]{Integer.TYPE, ReadableArray.class, OptionsPickerBuilder.class}, Void.TYPE).isSupported) {
            return;
        }
        // A columns value outside 1 to 3 leaves the builder's default selection. For example,
        // columns 2 with defaultSelect [3,1] preselects index 3 in the first column and 1 in the
        // second.
        switch (columnCount){
            case 1:
                pickerBuilder.setSelectOptions(pickerDefaultSelect.getInt(0));
                break;
            case 2:
                pickerBuilder.setSelectOptions(pickerDefaultSelect.getInt(0),pickerDefaultSelect.getInt(1));
                break;
            case 3:
                pickerBuilder.setSelectOptions(pickerDefaultSelect.getInt(0),pickerDefaultSelect.getInt(1),pickerDefaultSelect.getInt(2));
                break;
            default:
                break;
        }
    }

    /**
     * Maps each pickerData entry to a PickerBean. Untitled entries are kept as beans without a
     * title, so list positions match pickerData.
     */
    private List<PickerBean> getPickerOption(ReadableArray pickerData){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pickerData}, this, changeQuickRedirect, false, 5006706, new Class[]{ReadableArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<PickerBean> optionsItems = new ArrayList<>();
        for (int i=0;i<pickerData.size();i++){
            ReadableMap mapItem=pickerData.getMap(i);
            PickerBean pickerBean=new PickerBean();
            if (mapItem.hasKey(DATA_TITLE)) {
                pickerBean.setTitle(mapItem.getString(DATA_TITLE));
            }
            optionsItems.add(pickerBean);
        }
        return optionsItems;
    }

    /**
     * Builds the three nested lists the linked picker needs from pickerData shaped as [{title,
     * values:[{title, values:[{title}]}]}]. optionsItemsTwo.get(i) holds the second-column choices
     * for first-level item i, and optionsItemsThree.get(i).get(j) holds the third-column choices
     * for second-level item j.
     */
    private void setPickerOption(ReadableArray pickerData,OptionsPickerView OptionsPickerView){
        if (PatchProxy.proxy(new Object[]{pickerData, OptionsPickerView}, this, changeQuickRedirect, false, 5006704, new Class[]{ReadableArray.class, OptionsPickerView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pickerData==null) return;
        List<PickerBean> optionsItems = new ArrayList<>();
        List<ArrayList<PickerBean>> optionsItemsTwo = new ArrayList<>();
        List<ArrayList<ArrayList<PickerBean>>> optionsItemsThree = new ArrayList<>();
        // These flags record whether any second- or third-level group is non-empty, which decides
        // whether that level is passed to setPicker at all.
        boolean hasTwo=false;
        boolean hasThree=false;
        for (int i=0;i<pickerData.size();i++){
            PickerBean FristPickerBean=new PickerBean();
            ReadableMap FristMapItem=pickerData.getMap(i);
            if (FristMapItem.hasKey(DATA_TITLE)) {
                FristPickerBean.setTitle(FristMapItem.getString(DATA_TITLE));
                // A first-level entry without a title is not added to optionsItems, though its
                // groups below are still added.
                optionsItems.add(FristPickerBean);
            }
            ArrayList<PickerBean> SecondDataItem=new ArrayList<>();
            ArrayList<ArrayList<PickerBean>> ThirdDataItem=new ArrayList<>();
            if (FristMapItem.hasKey(DATA_VALUE)) {
                ReadableArray SecondData=FristMapItem.getArray(DATA_VALUE);
                for (int j=0;j<SecondData.size();j++){
                    ReadableMap SecondMapItem=SecondData.getMap(j);
                    PickerBean SecondPickerBean=new PickerBean();
                    if (SecondMapItem.hasKey(DATA_TITLE)) {
                        SecondPickerBean.setTitle((SecondMapItem.getString(DATA_TITLE)));
                        SecondDataItem.add(SecondPickerBean);
                    }
                    // Every second-level entry gets a third-level group, empty when it has no
                    // titled children, so indices line up with the second column.
                    ArrayList<PickerBean> ThirdListDataItem=new ArrayList<>();
                    if (SecondMapItem.hasKey(DATA_VALUE)) {
                        ReadableArray ThirdMapItem=SecondMapItem.getArray(DATA_VALUE);
                        for (int k=0;k<ThirdMapItem.size();k++){
                            ReadableMap ThirdData=ThirdMapItem.getMap(k);
                            if (ThirdData.hasKey(DATA_TITLE)) {
                                PickerBean ThirdPickerBean=new PickerBean();
                                ThirdPickerBean.setTitle(ThirdData.getString(DATA_TITLE));
                                ThirdListDataItem.add(ThirdPickerBean);
                            }
                        }
                    }
                    hasThree|=!CollectionUtils.isListEmpty(ThirdListDataItem);
                    ThirdDataItem.add(ThirdListDataItem);
                }
            }
            // one second- and one third-level group per first-level item, so indices line up with the first column
            optionsItemsThree.add(ThirdDataItem);
            // For example, [{title:'A', values:[{title:'a1', values:[{title:'x'}]}]}, {title:'B'}]
            // gives a first column [A, B], a second [[a1], []] and a third [[[x]], []], with
            // hasTwo and hasThree both true.
            hasTwo|=!CollectionUtils.isListEmpty(SecondDataItem);
            optionsItemsTwo.add(SecondDataItem);
        }

        // An empty level is passed as null rather than as a list of empty groups.
        OptionsPickerView.setPicker(CollectionUtils.isListEmpty(optionsItems)?null:optionsItems,
                hasTwo?optionsItemsTwo:null,
                hasThree?optionsItemsThree:null);
    }


    /**
     * Fills only the first column, from the top-level titles, for a non-linked picker. Nested
     * values are ignored, and the second and third columns are passed as null.
     */
    private void setNPickerOption(ReadableArray pickerData,OptionsPickerView OptionsPickerView){
        if (PatchProxy.proxy(new Object[]{pickerData, OptionsPickerView}, this, changeQuickRedirect, false, 5006705, new Class[]{ReadableArray.class, OptionsPickerView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pickerData==null) return;
        List<PickerBean> optionsItems = new ArrayList<>();
        List<ArrayList<PickerBean>> optionsItemsTwo = new ArrayList<>();
        List<ArrayList<ArrayList<PickerBean>>> optionsItemsThree = new ArrayList<>();
        for (int i=0;i<pickerData.size();i++){
            ReadableMap FristMapItem=pickerData.getMap(i);
            if (FristMapItem.hasKey(DATA_TITLE)) {
                PickerBean FristPickerBean=new PickerBean();
                FristPickerBean.setTitle(FristMapItem.getString(DATA_TITLE));
                optionsItems.add(FristPickerBean);
            }
        }
        // Unlike setPickerOption, an empty title list is passed as an empty list here rather than
        // as null.
        OptionsPickerView.setNPicker(optionsItems, null, null);
    }

}
