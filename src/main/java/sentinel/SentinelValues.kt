package sentinel

/**
 * Checks whether a value is null or equal to the Int.MIN_VALUE sentinel, in numeric or text form.
 */
class SentinelValues {

    companion object {
        /**
         * Exact decimal text of Int.MIN_VALUE. Forms like "-2147483648.0" do not match.
         */
        const val MIN_VALUE_TEXT = "-2147483648"

        fun isIntMinValue(value: Int?): Boolean {
            return value == null || value == Int.MIN_VALUE
        }

        fun isDoubleMinValue(value: Double?): Boolean {
            // Int.MIN_VALUE (-2^31) converts exactly to both Double and Float, so equality
            // comparison is reliable.
            return value == null || value == Int.MIN_VALUE.toDouble()
        }

        fun isFloatMinValue(value: Float?): Boolean {
            return value == null || value == Int.MIN_VALUE.toFloat()
        }

        fun isMinValueString(value: String?): Boolean {
            return value == null || value == MIN_VALUE_TEXT
        }
    }

}
