/*
 * Runs scene loads one at a time while keeping at most one completed scene loaded: request records
 * the newest target, and complete either reports that scene ready or unloads the outdated scene
 * and loads the newest.
 */
package com.prilania.shell.nativeview.unity

class UnitySceneLoadQueue(
    private val load: (scene: String) -> Unit,
    private val unload: (scene: String) -> Unit,
    private val ready: (id: String) -> Unit,
) {

    data class Request(val id: String, val path: String)

    private var latest: Request? = null
    private var loading: Request? = null
    private var loadedPath: String? = null

    val isLoading: Boolean get() = loading != null

    fun request(id: String, path: String) {
        latest = Request(id, path)
        // While a load runs, later requests only replace latest, so rapid requests A, B, C load A
        // and then C.
        if (loading == null) startLatest()
    }

    fun cancel(id: String) {
        if (latest?.id != id) return
        latest = null
        // A load that is still running is not stopped here; complete unloads its scene when it
        // finishes.
        if (loading == null) unloadCompletedScene()
    }

    fun complete(scene: String) {
        val request = loading ?: return
        // The scene name is the part of the path before '|'.
        if (request.path.substringBefore('|') != scene) return
        loading = null
        loadedPath = request.path

        if (latest?.id == request.id) {
            ready(request.id)
        } else {
            // The request was replaced or cancelled, so this drops the scene that just loaded and
            // loads the newest one, if there is one.
            unloadCompletedScene()
            startLatest()
        }
    }

    fun reset() {
        latest = null
        loading = null
        loadedPath = null
    }

    private fun startLatest() {
        val next = latest ?: return
        unloadCompletedScene()
        loading = next
        load(next.path)
    }

    private fun unloadCompletedScene() {
        loadedPath?.let(unload)
        loadedPath = null
    }
}
