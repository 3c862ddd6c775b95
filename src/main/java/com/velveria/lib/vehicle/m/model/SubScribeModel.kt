/*
 * Holds one subscription: its key list, a callback taking a list of keys, and extra variables.
 */
package com.velveria.lib.vehicle.m.model

import com.velveria.lib.vehicle.model.CallbackFunParams1
import java.util.ArrayList
import java.util.LinkedHashMap

class SubScribeModel {

    var keys: List<String> = ArrayList()

    var callback: CallbackFunParams1<List<String>>? = null

    var subVars: Map<String, Any> = LinkedHashMap()
}
