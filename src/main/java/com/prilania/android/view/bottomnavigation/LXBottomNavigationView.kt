/*
 * Shows a horizontal row of navigation items, one child view per item, and keeps a single selected
 * item among the enabled items. submitItems is the entry point for all content changes: it removes
 * duplicate ids, reuses or creates the child views by id, reorders them, picks a selection and
 * rebinds every view. Selection changes from clicks or callers go through selectItemInternal,
 * which consults the listeners. Style setters and badge helpers funnel into updateStyle or
 * updateItem, so every change ends in bindItems. Saved state holds only the selected id, which is
 * applied on the next submitItems.
 */
package com.prilania.android.view.bottomnavigation

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import util.Dimens
import com.prilania.android.view.R
import bottomnav.BottomNavBadge
import bottomnav.BottomNavItem
import bottomnav.BottomNavStyle
import logging.Logger

/**
 * Data-driven Bottom Navigation View.
 *
 * The caller passes [BottomNavItem] list and listens for click events.
 */
public class LXBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Called only when notify is true and the target differs from the current selection; returning
     * false leaves selectedItemId and the views untouched.
     */
    public fun interface OnItemSelectedListener {
        /**
         * Triggered when selection changes.
         *
         * @param isUserClick true for initiated by click, false for programmatic trigger
         * @return true to allow selection change, false to reject
         */
        public fun onItemSelected(item: BottomNavItem, isUserClick: Boolean): Boolean
    }

    /**
     * Called only when the target is already selected and notify is true; it cannot veto anything.
     */
    public fun interface OnItemReselectedListener {
        /**
         * Triggered when the current selected item is triggered again.
         *
         * @param isUserClick true for initiated by click, false for programmatic trigger
         */
        public fun onItemReselected(item: BottomNavItem, isUserClick: Boolean)
    }

    /** The currently active item list, returned as a copy. */
    public var items: List<BottomNavItem> = emptyList()
        get() = field.toList()
        /**
         * Only submitItems assigns this, after duplicate ids have been removed, so ids here are
         * unique.
         */
        private set

    /** Currently selected item ID. */
    public var selectedItemId: Long? = null
        /**
         * Null when the list is empty or has no enabled item; submitItems never notifies listeners
         * when it changes this.
         */
        private set

    /**
     * Programmatic selection: isUserClick is always false, and notify = false skips both
     * listeners.
     */
    public fun selectItemWithNotify(itemId: Long, notify: Boolean = true): Boolean {
        return selectItemInternal(itemId = itemId, notify = notify, isUserClick = false)
    }

    /**
     * Always notifies; isUserClick is whatever the caller passes.
     */
    public fun selectItemByUser(itemId: Long, isUserClick: Boolean): Boolean {
        return selectItemInternal(itemId = itemId, notify = true, isUserClick = isUserClick)
    }

    /**
     * The first item with a given id wins, e.g. ids [1, 2, 1] keep [1, 2] and log inputSize 3,
     * validSize 2.
     */
    public fun submitItems(items: List<BottomNavItem>) {
        val uniqueItems = ArrayList<BottomNavItem>()
        val idSet = HashSet<Long>()
        items.forEach { item ->
            if (idSet.add(item.id)) {
                uniqueItems.add(item)
            }
        }
        if (uniqueItems.size != items.size) {
            Logger.warn(
                TAG,
                "submitItems ignored duplicate itemId, inputSize:${items.size}, validSize:${uniqueItems.size}",
            )
        }
        // An empty list is still applied: every view is removed and the selection becomes null.
        if (uniqueItems.isEmpty()) {
            Logger.error(TAG, "submitItems received empty items")
        }

        val newIds = uniqueItems.mapTo(HashSet(uniqueItems.size)) { it.id }
        // The ids are collected into a separate list first, so removing from itemViews does not
        // change the map while it is being filtered.
        val removedIds = itemViews.keys.filterNot { newIds.contains(it) }
        removedIds.forEach { id ->
            itemViews.remove(id)?.let { removeView(it) }
        }

        // Views are reused by id and moved to their target index. For example, children [A, B]
        // with new order [B, A]: B is found at 1, expected 0, so it is removed and re-added at 0,
        // giving [B, A]; A is then already at 1.
        var expectedIndex = 0
        uniqueItems.forEachIndexed { _, item ->
            val itemView = itemViews[item.id] ?: createItemView().also {
                itemViews[item.id] = it
            }
            applyItemLayoutParams(itemView)
            val currentIndex = indexOfChild(itemView)
            if (currentIndex != expectedIndex) {
                // A newly created view reports -1 and is only added; an attached view must be
                // removed before it can be added at another index.
                if (currentIndex != -1) {
                    removeView(itemView)
                }
                addView(itemView, expectedIndex)
            }
            expectedIndex += 1
        }

        this.items = uniqueItems
        // The selection is resolved after items is assigned, and binding comes last because
        // bindItems reads items, selectedItemId and style.
        selectedItemId = resolveSelectedId(uniqueItems)
        bindItems()
    }

    public fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    public fun setOnItemReselectedListener(listener: OnItemReselectedListener?) {
        onItemReselectedListener = listener
    }


    /**
     * Each colour setter goes through updateStyle, so setting the current value does not rebind
     * anything.
     */
    public fun setNormalTextColor(@ColorInt color: Int) {
        updateStyle { current ->
            current.copy(normalTextColor = color)
        }
    }

    public fun setNormalIconColor(@ColorInt color: Int) {
        updateStyle { current ->
            current.copy(normalIconColor = color)
        }
    }

    public fun setSelectedTextColor(@ColorInt color: Int) {
        updateStyle { current ->
            current.copy(selectedTextColor = color)
        }
    }

    public fun setSelectedIconColor(@ColorInt color: Int) {
        updateStyle { current ->
            current.copy(selectedIconColor = color)
        }
    }

    /**
     * Zero or negative sizes are logged and ignored; accepted values are stored without unit
     * conversion.
     */
    public fun setIconSize(iconSize: Int) {
        if (iconSize <= 0) {
            Logger.warn(TAG, "setIconSize ignored invalid size:$iconSize")
            return
        }
        updateStyle { current ->
            current.copy(iconSize = iconSize)
        }
    }

    /**
     * Returns the live child view for the id, or null if the id is not in the current list.
     */
    public fun getItemView(itemId: Long): View? {
        return itemViews[itemId]
    }

    /**
     * The item keeps its position and the whole list is resubmitted, so views are reused. If the
     * replaced item is selected but now disabled, the selection moves to the first enabled item
     * without notifying any listener.
     */
    public fun updateItem(item: BottomNavItem): Boolean {
        val index = items.indexOfFirst { it.id == item.id }
        if (index < 0) {
            Logger.error(TAG, "updateItem failed, itemId:${item.id} not found")
            return false
        }
        val nextItems = items.toMutableList()
        nextItems[index] = item
        submitItems(nextItems)
        return true
    }

    /**
     * Fails with false when the id is unknown; otherwise the result is that of updateItem.
     */
    public fun setBadge(itemId: Long, badge: BottomNavBadge): Boolean {
        val current = items.firstOrNull { it.id == itemId }
        if (current == null) {
            Logger.error(TAG, "setBadge failed, itemId:$itemId not found")
            return false
        }
        return updateItem(current.copy(badge = badge))
    }

    /**
     * Fails when getItemBadge returns null, which includes an unknown id; only count
     * changes on the copied badge.
     */
    public fun setBadgeCount(itemId: Long, badgeCount: Int): Boolean {
        val current = getItemBadge(itemId)
        if (current == null) {
            Logger.error(TAG, "setBadgeCount failed, itemId:$itemId not found")
            return false
        }
        return setBadge(
            itemId = itemId,
            badge = current.copy(count = badgeCount),
        )
    }

    /**
     * Works like setBadgeCount but changes only showDot.
     */
    public fun setBadgeDot(itemId: Long, showDot: Boolean): Boolean {
        val current = getItemBadge(itemId)
        if (current == null) {
            Logger.error(TAG, "setBadgeDot failed, itemId:$itemId not found")
            return false
        }
        return setBadge(
            itemId = itemId,
            badge = current.copy(showDot = showDot),
        )
    }

    /**
     * Returns null when no item has this id.
     */
    public fun getItemBadge(itemId: Long): BottomNavBadge? {
        return items.firstOrNull { it.id == itemId }?.badge
    }


    /**
     * Owns the child item views, keyed by item id; insertion order is kept, but the child order
     * comes from submitItems.
     */
    private val itemViews = linkedMapOf<Long, LXBottomNavigationItemView>()

    /**
     * Assigned in init from attributes and replaced only through updateStyle.
     */
    private var style: BottomNavStyle

    /**
     * Height in pixels that applyItemLayoutParams gives to every item view.
     */
    private var itemHeight: Int = 0

    /**
     * Set by onRestoreInstanceState and consumed by the next resolveSelectedId call, which clears
     * it whether or not it matches.
     */
    private var pendingSelectedId: Long? = null

    private var onItemSelectedListener: OnItemSelectedListener? = null

    private var onItemReselectedListener: OnItemReselectedListener? = null

    init {
        orientation = HORIZONTAL
        isBaselineAligned = false

        val defaultNormalTextColor = ContextCompat.getColor(context, R.color.lxview_bottom_nav_text)
        // Without explicit attributes the selected colours equal the normal ones, so selection
        // changes no colour.
        val defaultSelectedTextColor = defaultNormalTextColor
        val defaultNormalIconColor = ContextCompat.getColor(context, R.color.lxview_bottom_nav_icon)
        val defaultSelectedIconColor = defaultNormalIconColor

        val defaultIconSizePx = resources.getDimensionPixelSize(R.dimen.lxview_bottom_nav_icon_size)
        val defaultItemHeightPx = resources.getDimensionPixelSize(R.dimen.lxview_bottom_nav_item_height)
        val density = resources.displayMetrics.density
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.lxview_LXBottomNavigationView,
            defStyleAttr,
            0,
        )
        val iconSizePxFromStyle = typedArray.getDimensionPixelSize(
            R.styleable.lxview_LXBottomNavigationView_lxview_bottom_nav_icon_size,
            defaultIconSizePx,
        )
        // The icon size is stored divided by density, e.g. 72 px at density 3 becomes 24, rounded
        // by Dimens.roundToInt.
        val iconSizeDpFromStyle = Dimens.roundToInt(iconSizePxFromStyle / density)
        style = BottomNavStyle(
            normalTextColor = typedArray.getColor(
                R.styleable.lxview_LXBottomNavigationView_lxview_bottom_nav_normal_text_color,
                defaultNormalTextColor,
            ),
            selectedTextColor = typedArray.getColor(
                R.styleable.lxview_LXBottomNavigationView_lxview_bottom_nav_selected_text_color,
                defaultSelectedTextColor,
            ),
            normalIconColor = typedArray.getColor(
                R.styleable.lxview_LXBottomNavigationView_lxview_bottom_nav_normal_icon_color,
                defaultNormalIconColor,
            ),
            selectedIconColor = typedArray.getColor(
                R.styleable.lxview_LXBottomNavigationView_lxview_bottom_nav_selected_icon_color,
                defaultSelectedIconColor,
            ),
            iconSize = iconSizeDpFromStyle,
        )
        itemHeight = typedArray.getDimensionPixelSize(
            R.styleable.lxview_LXBottomNavigationView_lxview_bottom_nav_item_height,
            defaultItemHeightPx,
        )
        // The background is replaced only when the attribute is present.
        typedArray.getDrawable(R.styleable.lxview_LXBottomNavigationView_lxview_bottom_nav_background)
            ?.let { background = it }
        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }

    /**
     * The comparison uses BottomNavStyle equality, so a transform that yields an equal style skips
     * the rebind.
     */
    private fun updateStyle(transform: (BottomNavStyle) -> BottomNavStyle) {
        val newStyle = transform(style)
        if (newStyle == style) {
            return
        }
        style = newStyle
        bindItems()
    }

    /**
     * The listener reads the view's bound item when the click happens, so a reused view always
     * reports its current id.
     */
    private fun createItemView(): LXBottomNavigationItemView {
        return LXBottomNavigationItemView(context).apply {
            setOnClickListener {
                selectItemInternal(
                    itemId = item.id,
                    notify = true,
                    isUserClick = true,
                )
            }
        }
    }

    /**
     * Width 0 with weight 1 shares the row equally. Params that are already correct are left
     * alone, so repeated submits do not request a new layout.
     */
    private fun applyItemLayoutParams(itemView: LXBottomNavigationItemView) {
        val params = itemView.layoutParams
        if (params is LayoutParams && params.height == itemHeight && params.weight == DEFAULT_WEIGHT) {
            return
        }
        itemView.layoutParams = LayoutParams(
            0,
            itemHeight,
            DEFAULT_WEIGHT,
        )
    }

    /**
     * Every item in items has a view after submitItems, so every item gets bound.
     */
    private fun bindItems() {
        items.forEach { item ->
            itemViews[item.id]?.bind(
                item = item,
                selected = item.id == selectedItemId,
                style = style,
            )
        }
    }

    /**
     * Preference order is the pending restored id, then the current selection, then the first
     * enabled item. For example, with pending 5, where item 5 is disabled and items 2 and 7 are
     * enabled, the result is 2.
     */
    private fun resolveSelectedId(currentItems: List<BottomNavItem>): Long? {
        val preferredSelected = pendingSelectedId ?: selectedItemId
        pendingSelectedId = null
        val preferredItem = currentItems.firstOrNull { item ->
            item.id == preferredSelected && item.enabled
        }
        if (preferredItem != null) {
            return preferredItem.id
        }
        return currentItems.firstOrNull { item -> item.enabled }?.id
    }

    /**
     * Disabled or unknown ids fail with false before any listener runs.
     */
    private fun selectItemInternal(itemId: Long, notify: Boolean, isUserClick: Boolean): Boolean {
        val targetItem = items.firstOrNull { item ->
            item.id == itemId && item.enabled
        }
        if (targetItem == null) {
            Logger.error(TAG, "selectItem failed, itemId:$itemId not found or disabled")
            return false
        }
        if (selectedItemId != itemId) {
            // A missing listener gives null, not false, so the change is accepted.
            if (notify && onItemSelectedListener?.onItemSelected(targetItem, isUserClick) == false) {
                Logger.info(
                    TAG,
                    "selectItem rejected by listener, itemId:$itemId, isUserClick:$isUserClick",
                )
                return false
            }
            // Bound only after the listener accepts, so a rejected change never shows up in the
            // views.
            selectedItemId = itemId
            bindItems()
            return true
        }
        // Reselection returns true regardless of the listener.
        if (notify) {
            onItemReselectedListener?.onItemReselected(targetItem, isUserClick)
        }
        return true
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).apply {
            // A null selection is written as NO_ID because the parcel stores a plain long.
            selectedId = selectedItemId ?: NO_ID
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // If items already exist, resubmitting them applies the restored id now; otherwise it
        // waits for the caller's first submitItems.
        pendingSelectedId = state.selectedId.takeIf { it != NO_ID }
        if (items.isNotEmpty()) {
            submitItems(items)
        }
    }

    /**
     * Parcels the superclass state followed by one long; the read order in the private constructor
     * must match writeToParcel.
     */
    class SavedState : BaseSavedState {
        var selectedId: Long = NO_ID

        constructor(superState: Parcelable?) : super(superState)

        private constructor(source: Parcel) : super(source) {
            selectedId = source.readLong()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeLong(selectedId)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

    private companion object {
        const val TAG = "LXBottomNavigation"
        /**
         * Sentinel for "no selection" in SavedState.
         */
        const val NO_ID = Long.MIN_VALUE
        const val DEFAULT_WEIGHT = 1f
    }
}
