package util

import kotlin.math.roundToInt

/** Rounding of computed dimensions (px or dp) to whole units. */
object Dimens {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
