/*
 * Shortens values before they reach the log: short values are masked whole, longer ones keep only
 * their first and last three characters and their length.
 */
package ak

object LogSanitizer {
    @JvmStatic
    fun sanitize(value: String?): String = when {
        value == null -> "null"
        value.length <= 8 -> "***"
        else -> "${value.take(3)}***${value.takeLast(3)}(${value.length})"
    }
}
