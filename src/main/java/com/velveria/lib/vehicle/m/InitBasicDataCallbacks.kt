/*
 * Notifies vehicle-state callbacks for a set of changed keys, calling each distinct callback only
 * once with all of its keys. It first keeps the registered entries whose key was passed in, then
 * inverts them into callback-to-keys lists.
 */
package com.velveria.lib.vehicle.m

import com.velveria.lib.vehicle.model.CallbackFunParams1

object InitBasicDataCallbacks : (List<String>) -> Unit {
    override fun invoke(keys: List<String>) {
        val keysToCallback: MutableMap<CallbackFunParams1<List<String>>, MutableList<String>> = mutableMapOf()
        val currentCallbackMap = MDataManager.vehicleStateCallbackMap
        val newCallbackMap = mutableMapOf<String, MutableMap<String, CallbackFunParams1<List<String>>>>()
        for ((key, value) in currentCallbackMap) {
            if (keys.contains(key)) {
                newCallbackMap[key] = value
            }
        }

        // Group the changed keys by the callback registered for them
        newCallbackMap.forEach { (key, value) ->
            value.forEach {
                // For example, keys a and b that share callback c produce a single call c([a, b]).
                keysToCallback.computeIfAbsent(it.value) { callback -> InitBasicEmptyKeyList(callback) }.add(key)
            }
        }

        keysToCallback.forEach {
            it.key.callback(it.value)
        }
    }
}
