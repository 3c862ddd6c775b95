package bottomnav

/** The badge of a tab: a dot and a message count (shown when above 0). */
data class BottomNavBadge(
    val showDot: Boolean = false,
    val count: Int = 0,
)
