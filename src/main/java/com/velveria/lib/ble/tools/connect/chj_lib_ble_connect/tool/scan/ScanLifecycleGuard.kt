/*
 * Lets scan work check, under one lock, that scanning is still on and that the work belongs to the
 * current activation. deactivate always bumps the generation, and so does an activate that follows
 * it, so any generation captured earlier becomes stale.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.scan

/**
 * Tracks whether scanning is active, with a generation counter that changes on each
 * deactivation and reactivation. All blocks run under the guard's lock.
 */
internal class ScanLifecycleGuard {
    private val lock = Any()
    private var active = true
    private var generation = 0L

    fun activate() = synchronized(lock) {
        if (!active) {
            generation++
            active = true
        }
    }

    fun <T> deactivate(block: (generation: Long) -> T): T = synchronized(lock) {
        generation++
        active = false
        block(generation)
    }

    fun <T> runIfActive(onInactive: () -> T, block: (generation: Long) -> T): T =
        synchronized(lock) {
            if (active) block(generation) else onInactive()
        }

    fun <T> runIfCurrent(
        generation: Long,
        onStale: () -> T,
        block: (generation: Long) -> T
    ): T = synchronized(lock) {
        // Example: work captured generation 3, deactivate makes it 4 and activate makes it 5, so
        // runIfCurrent(3, ...) calls onStale even though scanning is active again.
        if (active && generation == this.generation) block(this.generation) else onStale()
    }
}
