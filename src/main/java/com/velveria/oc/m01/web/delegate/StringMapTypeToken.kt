/*
 * Captures the generic type Map<String, String> so that Gson can read JSON objects into
 * string-to-string maps.
 */
package com.velveria.oc.m01.web.delegate

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
