package units

import kotlin.math.roundToInt

/** Whole pixel sizes from computed (fractional) dimensions. */
object DimensionUtils {
    @JvmStatic
    fun roundToPx(px: Float): Int = px.roundToInt()
}
