/*
 * Connects a React Native picker component, registered as LXPickerView, to the community
 * ReactPicker view. The color, items and line-count props all go into one ReactPickerAdapter
 * attached to the picker. Whichever of the items or numberOfLines setters runs first creates that
 * adapter, and later calls reuse it. The color is also kept on the picker so that an adapter
 * created later starts with it.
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

@ReactModule(name = "LXPickerView")
internal class LXPickerViewManager
    : SimpleViewManager<ReactPicker>(), LXRNPickerManagerInterface<ReactPicker> {

    companion object {
        const val NAME = "LXPickerView"
    }

    override fun getName() = NAME

    // The picker starts with no adapter; the prop setters attach one when they first run.
    override fun createViewInstance(context: ThemedReactContext): ReactPicker = ReactPicker(context)

    @ReactProp(name = "color")
    override fun setColor(view: ReactPicker, color: Int?) {
        // The color is stored on the view so that an adapter created later can pick it up. If
        // there is no adapter yet, the safe call below skips the adapter update.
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

    @ReactProp(name = "itemStyleJson")
    override fun setItemStyleJson(picker: ReactPicker?, itemStyleJson: String?) {
        "setItemStyleJson: $itemStyleJson"
    }

    @ReactProp(name = "items")
    override fun setItems(picker: ReactPicker, items: ReadableArray?) {
        // Example: if items is the first prop to arrive, a new adapter is built from those items
        // with the stored color. A later items update takes the else branch and replaces the items
        // on the same adapter.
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
            // The line count can arrive before items, so the adapter is built over an empty array.
            // When items arrive, setItems updates this same adapter and keeps the line count.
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
        // The index is passed to the picker's staged selection instead of being set on the
        // adapter.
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
