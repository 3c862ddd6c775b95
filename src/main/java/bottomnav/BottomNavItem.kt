package bottomnav

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes

/**
 * One tab of LXBottomNavigationView. iconRes/selectedIconRes are icon-font codes (string
 * resources); icon/selectedIcon, when given, are drawn instead of them.
 */
data class BottomNavItem(
    val id: Long,
    val title: String,
    @StringRes val iconRes: Int,
    @StringRes val selectedIconRes: Int = iconRes,
    val icon: Drawable? = null,
    val selectedIcon: Drawable? = null,
    val enabled: Boolean = true,
    val badge: BottomNavBadge = BottomNavBadge(),
)
