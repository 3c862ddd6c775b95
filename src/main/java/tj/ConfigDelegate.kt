/*
 * The host's configuration source for the React shell: the mini-app bundle list, plain settings,
 * and values kept in the host's storages (read, written, removed and cleaned per storage type).
 */
package tj

import com.prilania.shell.react.delegate.LXReactStorageType
import org.json.JSONArray

interface ConfigDelegate {
    /** Fetches the mini-app bundle configuration array. */
    fun requestConfig(callback: (JSONArray?, Throwable?) -> Unit)
    fun getString(key: String): String?
    fun readSync(type: LXReactStorageType, key: String): Any?
    fun writeSync(type: LXReactStorageType, key: String, value: String)
    fun removeSync(type: LXReactStorageType, key: String)
    fun readAsync(type: LXReactStorageType, key: String, callback: (Any?, Throwable?) -> Unit)
    fun writeAsync(type: LXReactStorageType, key: String, value: String, callback: (Boolean?, Throwable?) -> Unit)
    fun removeAsync(type: LXReactStorageType, key: String, callback: (Boolean?, Throwable?) -> Unit)
    fun cleanAsync(type: LXReactStorageType, callback: (Boolean?, Throwable?) -> Unit)
}
