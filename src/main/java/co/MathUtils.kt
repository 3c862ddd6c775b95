package co

/** Integer bounds for values handed to React Native. */
object MathUtils {
    /** [value] held within [min]..[max]. */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** [value], raised to [min] when it is smaller. */
    @JvmStatic
    fun coerce(value: Int, min: Int): Int = value.coerceAtLeast(min)
}
