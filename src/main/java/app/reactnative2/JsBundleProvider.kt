/*
 * Resolves a JS bundle file path from a module name and a bundle file argument, and may return
 * null.
 */
package app.reactnative2

interface JsBundleProvider {
    fun getJsBundleFile(moduleName: String?, jsBundleFile: String?): String?
}
