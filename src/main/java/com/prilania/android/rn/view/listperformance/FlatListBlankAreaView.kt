/*
 * Supplies the base class with the list's cell views, picking one of two layouts by checking the
 * runtime class name of the view two levels below the scroll view. Any required level that is not
 * a ViewGroup, or any exception during traversal, yields an empty array.
 */
package com.prilania.android.rn.view.listperformance

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * FlatList implementation of BlankAreaView
 */
class FlatListBlankAreaView(context: Context) : BaseBlankAreaView(context) {

    override fun getCellsFromList(): Array<View> {
        return try {
            val firstLevel = findScrollView() as? ViewGroup
                ?: return emptyArray()

            val secondLevel = firstLevel.getChildAt(0) as? ViewGroup
                ?: return emptyArray()

            // This is null when the second level has no children, and the safe calls below then
            // fall through to the else branch.
            val thirdLevel = secondLevel.getChildAt(0)

            // Cells live one level deeper when the container is an AutoLayoutView
            val cells = if (thirdLevel?.javaClass?.simpleName == "AutoLayoutView") {
                val cellContainer = thirdLevel as? ViewGroup
                    ?: return emptyArray()
                cellContainer.childViews()
            } else {
                secondLevel.childViews()
            }
            "FlatListBlankAreaView.getCellsFromList: found ${cells.size} cells"
            cells
        } catch (e: Exception) {
            emptyArray()
        }
    }
}
