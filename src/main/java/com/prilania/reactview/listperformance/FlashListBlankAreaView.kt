/*
 * Supplies FlashList cells by going from the scroll view to its first child, then to that view's
 * first child, and returning that view's children. A missing level, a level that is not a
 * ViewGroup, or an exception yields an empty array, which counts as a fully blank list.
 */
package com.prilania.reactview.listperformance

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup

/**
 * FlashList 空白区域检测容器
 */
class FlashListBlankAreaView(context: Context) : BaseBlankAreaView(context) {

    override fun getCellsFromList(): Array<View> {
        try {
            val scrollView = scrollView as? ViewGroup ?: return emptyArray()
            val linearLayout = scrollView.getChildAt(0) as? ViewGroup ?: return emptyArray()
            val recyclerView = linearLayout.getChildAt(0) as? ViewGroup ?: return emptyArray()
            return getChildViews(recyclerView)
        } catch (e: Exception) {
            Log.e("FlashListBlankArea", "getCellsFromList exception", e)
            return emptyArray()
        }
    }
}
