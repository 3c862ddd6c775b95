/*
 * Runs keyed actions one at a time, oldest first, each through the supplied poster. An action
 * stays active until complete is called with its key, which frees the slot for the next. Enqueuing
 * a key already pending replaces its action but keeps its place in line.
 */
package com.velveria.lib.vehicle.limesh.x.mcp

internal class McpPreparationQueue(
    private val post: (() -> Unit) -> Unit
) {
    private var active: Any? = null

    private val pending = LinkedHashMap<Any, () -> Unit>()

    fun enqueue(key: Any, action: () -> Unit) {
        pending[key] = action
        drain()
    }

    fun complete(key: Any) {
        pending.remove(key)
        // Completing a key that is still pending only drops it and leaves the active action
        // running.
        if (active == key) active = null
        drain()
    }

    // Runs the oldest pending action on the poster, only while no action is active.
    private fun drain() {
        post {
            if (active != null) return@post
            val entry = pending.entries.firstOrNull() ?: return@post
            val key = entry.key
            val action = entry.value
            pending.remove(key)
            active = key
            action()
        }
    }
}
