/*
 * Read-only description of a module, giving its identity, location, tags, flags and an integer
 * priority.
 */
package app.module

/**
 * Module interface
 */
interface ModuleInfo {
    val name: String
    val path: String
    val tags: List<String>
    val url: String
    val isDebug: Boolean
    val isEnabled: Boolean
    val priority: Int
}
