/*
 * Gson type token describing Map<String, String> for generic deserialisation.
 */
package com.velveria.oc.m01.business.vehicle.service

import com.google.gson.reflect.TypeToken

class StringMapTypeToken internal constructor() : TypeToken<Map<String, String>>() {}
