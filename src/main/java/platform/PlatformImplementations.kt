package platform

/**
 * Throwable suppression where Throwable may lack addSuppressed/getSuppressed (Android before
 * API 19): the methods are looked up by reflection and skipped when absent.
 */
open class PlatformImplementations {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ADD_SUPPRESSED?.invoke(cause, exception)
    }

    open fun getSuppressed(exception: Throwable): List<Throwable> {
        val suppressed = GET_SUPPRESSED?.invoke(exception) as? Array<*> ?: return emptyList()
        return suppressed.filterIsInstance<Throwable>()
    }

    private companion object {
        val ADD_SUPPRESSED = Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }
        val GET_SUPPRESSED = Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }
}
