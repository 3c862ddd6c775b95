/*
 * Maps picker props from React Native onto a community ReactPicker, registered as LXPickerView. A
 * single ReactPickerAdapter holds the items, text color and line count. That adapter is created by
 * whichever of setItems or setNumberOfLines runs first, and later calls update it in place. The
 * primary color is kept on the view so that an adapter built later inherits it.
 */
package com.prilania.android.rn.view.picker

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.LXRNPickerManagerInterface
import com.reactnativecommunity.picker.ReactPicker
import com.reactnativecommunity.picker.ReactPickerManager

@ReactModule(name = LXRNDatePickerViewManager.NAME)
internal class LXRNDatePickerViewManager : SimpleViewManager<ReactPicker>(),
    LXRNPickerManagerInterface<ReactPicker> {

    companion object {
        const val NAME = "LXPickerView"
    }

    override fun getName() = NAME

    /**
     * A new picker has no adapter until items or numberOfLines is set.
     */
    override fun createViewInstance(context: ThemedReactContext): ReactPicker = ReactPicker(context)

    @ReactProp(name = "color")
    override fun setColor(view: ReactPicker, color: Int?) {
        // The color is saved on the picker first, because a later adapter is seeded from this
        // field. The adapter is only updated if one already exists.
        view.primaryColor = color
        (view.adapter as ReactPickerManager.ReactPickerAdapter?)?.setPrimaryTextColor(color)
    }

    @ReactProp(name = "column")
    override fun setColumn(picker: ReactPicker, column: Int) {
        "setColumn: $column"
    }

    @ReactProp(name = "isTwoColumns")
    override fun setIsTwoColumns(picker: ReactPicker, isTwoColumns: Boolean) {
        "setIsTwoColumns: $isTwoColumns"
    }

    override fun setItemStyleJson(picker: ReactPicker?, itemStyleJson: String?) {
        TODO("Not yet implemented")
    }

    @ReactProp(name = "items")
    override fun setItems(picker: ReactPicker, items: ReadableArray?) {
        // With no adapter, one is built from the incoming items and given the picker's stored
        // color. Any later call passes the items to the existing adapter instead.
        when (val adapter = picker.adapter as ReactPickerManager.ReactPickerAdapter?) {
            null -> ReactPickerManager.ReactPickerAdapter(picker.context, items).also {
                it.setPrimaryTextColor(picker.primaryColor)
                picker.adapter = it
            }
            else -> adapter.setItems(items)
        }
    }

    @ReactProp(name = "numberOfLines")
    override fun setNumberOfLines(picker: ReactPicker, numberOfLines: Int) {
        when (val adapter = picker.adapter as ReactPickerManager.ReactPickerAdapter?) {
            // If the line count comes before items, the adapter is created over an empty array and
            // keeps this line count when items arrive later.
            null -> ReactPickerManager.ReactPickerAdapter(picker.context, ReactPickerManager.EMPTY_ARRAY).also {
                it.setPrimaryTextColor(picker.primaryColor)
                it.setNumberOfLines(numberOfLines)
                picker.adapter = it
            }
            else -> adapter.setNumberOfLines(numberOfLines)
        }
    }

    @ReactProp(name = "selectedIndex")
    override fun setSelectedIndex(picker: ReactPicker, selectedIndex: Int) {
        // The selected index is staged on the picker itself.
        picker.setStagedSelection(selectedIndex)
    }

    @ReactProp(name = "testID")
    override fun setTestID(picker: ReactPicker, testID: String?) {
        "setTestID: $testID"
    }

    @ReactProp(name = "themeVariant")
    override fun setThemeVariant(picker: ReactPicker, themeVariant: String?) {
        "setThemeVariant: $themeVariant"
    }
}
