package bottomnav

import androidx.annotation.ColorInt

/** Colours of the tabs in both states and the icon size in dp. */
data class BottomNavStyle(
    @ColorInt val normalTextColor: Int,
    @ColorInt val selectedTextColor: Int,
    @ColorInt val normalIconColor: Int,
    @ColorInt val selectedIconColor: Int,
    val iconSize: Int,
)
