/*
 * Supplies the base class with the list's cell views, reached by descending from the scroll view
 * the base class finds. Each level down must be a ViewGroup, and any absent level or any thrown
 * exception yields an empty array rather than a partial result.
 */
package com.prilania.android.rn.view.listperformance

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * FlashList implementation of BlankAreaView
 */
class FlashListBlankAreaView(context: Context) : BaseBlankAreaView(context) {

    /**
     * Cells are the children of the first child of the scroll view's first child.
     */
    override fun getCellsFromList(): Array<View> {
        return try {
            val autoLayoutView = findScrollView() as? ViewGroup
                ?: return emptyArray()

            val recyclerView = autoLayoutView.getChildAt(0) as? ViewGroup
                ?: return emptyArray()

            val cellContainer = recyclerView.getChildAt(0) as? ViewGroup
                ?: return emptyArray()

            val cells = cellContainer.childViews()
            "BlankAreaView.getCellsFromList: found ${cells.size} cells (only from AutoLayoutView)"
            cells
        } catch (e: Exception) {
            // Traversal errors are swallowed, so callers always receive an array and never an
            // exception.
            emptyArray()
        }
    }

}
