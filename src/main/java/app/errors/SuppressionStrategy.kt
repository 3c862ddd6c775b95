package app.errors

import java.lang.reflect.InvocationTargetException
import platform.PlatformImplementations

open class SuppressionStrategy : PlatformImplementations() {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun getSuppressed(exception: Throwable): List<Throwable> {
        // Throwable suppression methods exist from API 19; older levels use the parent
        // implementation.
        return if (isAtLeastSdk(19)) {
            exception.suppressed.asList()
        } else {
            super.getSuppressed(exception)
        }
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    // An unknown SDK level (not running on Android) counts as supported
    private fun isAtLeastSdk(version: Int): Boolean {
        // A null SDK_INT short-circuits, so the !! read only runs on a known level.
        return SdkVersion.SDK_INT == null || SdkVersion.SDK_INT!! >= version
    }

    object SdkVersion {
        // Android SDK level read via reflection; null when unavailable or not positive
        @JvmField
        val SDK_INT: Int? = try {
            // Reflection avoids linking to android.os.Build, so this also loads off Android; a
            // non-Int value becomes null through as?.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
