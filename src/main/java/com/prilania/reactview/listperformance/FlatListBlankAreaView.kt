/*
 * Collects the cell views of a React Native list for blank-area detection. It walks from the
 * scroll view to its content container, going one level deeper when the first child is an
 * AutoLayoutView, and returns that group's children.
 */
package com.prilania.reactview.listperformance

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup

/**
 * Android空白区域检测View（仅用于FlatList渲染）
 */
class FlatListBlankAreaView(context: Context) : BaseBlankAreaView(context) {
  override fun getCellsFromList(): Array<View> {
    return try {
      val scrollView = getScrollView()
      val reactContent = (scrollView as? ViewGroup) ?: return arrayOf()

      val contentLayout = (reactContent.getChildAt(0) as? ViewGroup) ?: return arrayOf()
      val firstChild = contentLayout.getChildAt(0)

      // FlashList wraps its cells in an extra AutoLayoutView
      val offscreenViewGroup = if (firstChild?.javaClass?.simpleName == "AutoLayoutView") {
        (firstChild as? ViewGroup) ?: return arrayOf()
      } else {
        contentLayout
      }

      getChildViews(offscreenViewGroup)
    } catch (e: Exception) {
      Log.e("FlatListBlankArea", "getCellsFromList exception", e)
      arrayOf()
    }
  }
}
