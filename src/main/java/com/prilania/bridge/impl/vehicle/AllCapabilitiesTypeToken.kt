/*
 * Gson type token for parsing JSON into a string-keyed map.
 */
package com.prilania.bridge.impl.vehicle

import com.google.gson.reflect.TypeToken

class AllCapabilitiesTypeToken : TypeToken<Map<String, Any?>>()
