/*
 * Draws one bottom-navigation tab from a NavigationItem and a NavigationStyle. bind sets the
 * enabled state, selection, title colour, icon and badge, and does nothing when the item,
 * selection and style equal the last bound BoundState. The icon comes either from a supplied
 * drawable, which is copied and tinted, or from an icon-font code drawn by IconFontUtils. The
 * badge shows an optional dot and a count capped at 99+.
 */
package com.prilania.android.view.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import units.DimensionUtils
import com.prilania.android.view.R
import com.prilania.android.view.iconfont.IconFontImageView
import com.prilania.android.view.iconfont.IconFontUtils
import logging.Logger
import bottomnav.BottomNavBadge as BadgeInfo
import bottomnav.BottomNavItem as NavigationItem
import bottomnav.BottomNavStyle as NavigationStyle

/**
 * 单个底部 Tab Item。
 */
class LXBottomNavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private companion object {
        const val TAG = "LXBottomNavigationItem"
        const val BADGE_MAX = 99
        const val DISABLED_ALPHA = 0.4f
    }

    private val iconView: IconFontImageView
    private val titleView: TextView
    private val dotView: View
    private val countView: TextView

    // 原始 NavigationItem，记录下便于取出
    lateinit var item: NavigationItem
        private set
    /**
     * The last bound inputs; null until the first bind, so the first call always renders.
     */
    private var boundState: BoundState? = null

    init {
        // Each instance gets a fresh generated id, so several tabs in one parent never share an
        // id.
        id = View.generateViewId()
        isClickable = true
        isFocusable = true

        LayoutInflater.from(context).inflate(R.layout.lxview_item_bottom_navigation, this, true)
        iconView = findViewById(R.id.lxview_bottom_nav_icon)
        titleView = findViewById(R.id.lxview_bottom_nav_title)
        dotView = findViewById(R.id.lxview_bottom_nav_dot)
        countView = findViewById(R.id.lxview_bottom_nav_count)
    }

    /**
     * 绑定页面参数
     */
    fun bind(
        item: NavigationItem,
        selected: Boolean,
        style: NavigationStyle
    ) {
        val nextState = BoundState(item, selected, style)
        // The comparison uses data-class equality, so it depends on how NavigationItem and
        // NavigationStyle define equals; an identical rebind returns before any view is touched.
        if (nextState == boundState) return
        boundState = nextState
        this.item = item

        isEnabled = item.enabled
        // Disabled tabs stay visible but fade to 40% opacity.
        alpha = if (item.enabled) 1f else DISABLED_ALPHA
        isSelected = selected

        titleView.text = item.title
        titleView.setTextColor(if (selected) style.selectedTextColor else style.normalTextColor)

        renderIcon(item, selected, style)
        bindBadge(item.badge)

        contentDescription = item.title
    }

    /**
     * 绑定图标
     */
    private fun renderIcon(item: NavigationItem, selected: Boolean, style: NavigationStyle) {
        val iconCode = if (selected) item.selectedIconRes else item.iconRes
        val tintColor = if (selected) style.selectedIconColor else style.normalIconColor
        // Converts dp to px with the screen density; for example, 24 dp at density 3.0 gives 72 px
        // before DimensionUtils rounds it.
        val density = resources.displayMetrics.density
        val sizePx = DimensionUtils.roundToPx(style.iconSize * density)

        val params = iconView.layoutParams
        // Layout params are reassigned only when the size changes, which avoids a layout request
        // on every bind.
        if (params.width != sizePx || params.height != sizePx) {
            params.width = sizePx
            params.height = sizePx
            iconView.layoutParams = params
        }

        val sourceIcon = if (selected) item.selectedIcon else item.icon
        try {
            val drawable = if (sourceIcon != null) {
                // Tinting a fresh copy taken from the constant state, then mutated, keeps the tint
                // off the caller's drawable; without a constant state, the original is wrapped and
                // mutated.
                val safeIcon = sourceIcon.constantState?.newDrawable()
                    ?: sourceIcon
                DrawableCompat.wrap(safeIcon).mutate().also {
                    DrawableCompat.setTint(it, tintColor)
                }
            } else {
                // 根据图标 Code 拿图标
                IconFontUtils.getIconDrawable(context, iconCode, style.iconSize, tintColor)
            }
            iconView.setImageDrawable(drawable)
        } catch (e: Throwable) {
            // 渲染失败时清空图标并记录日志
            iconView.setImageDrawable(null)
            Logger.error(TAG, "renderIcon failed, itemId:${item.id}, iconRes:$iconCode, error:${e.message}")
        }
    }

    /**
     * 绑定Badge
     */
    private fun bindBadge(badge: BadgeInfo) {
        dotView.visibility = if (badge.showDot) View.VISIBLE else View.GONE

        // Counts of zero or below hide the number; a count of 150 shows "99+" and a count of 7
        // shows "7".
        if (badge.count > 0) {
            countView.text = if (badge.count > BADGE_MAX) "${BADGE_MAX}+" else badge.count.toString()
            countView.visibility = View.VISIBLE
        } else {
            countView.visibility = View.GONE
        }
    }

    /**
     * The snapshot that bind compares against to skip unchanged input.
     */
    data class BoundState(
        val item: NavigationItem,
        val selected: Boolean,
        val style: NavigationStyle
    )
}
