/*
 * String constants naming when React resources are cleared: on destroy, never, or on a memory
 * warning.
 */
package app.reactnative2

/**
 * 资源清理策略
 */
object ClearPolicy {
    const val ON_DESTROY = "ON_DESTROY"
    const val NEVER = "NEVER"
    const val ON_MEMORY_WARNING = "ON_MEMORY_WARNING"
}
