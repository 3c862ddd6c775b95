package com.huawei.hms.nearby;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

public class JsonUtils2 {
	/**
	 * GsonBuilder creator
	 *
	 * @return GsonBuilder
	 */
	private static GsonBuilder createGsonBuilder() {
		// Lenient parsing accepts input that strict JSON rejects, and HTML characters are left
		// unescaped in the output.
		return new GsonBuilder()
				.enableComplexMapKeySerialization()
				.serializeSpecialFloatingPointValues()
				//Do not escape HTML characters
				.disableHtmlEscaping()
				.setLenient();
	}

	/**
	 * Volatile lets the double-checked lazy init hand every thread a fully built Gson.
	 */
	private static volatile Gson gson;

	/**
	 * Get Gson instance
	 *
	 * @return Gson
	 */
	private static Gson getGson() {
		if (gson == null) {
			synchronized (JsonUtils2.class) {
				if (gson == null) {
					gson = createGsonBuilder().create();
				}
			}
		}
		return gson;
	}

	/**
	 * @param json json string
	 * @param t class of the result
	 *
	 * @return object, or null if the input is empty or cannot be parsed
	 */
	public static <T> T fromJson2(String json, final Class<T> t) {
		// Empty input, a null class and a parse failure all return null, so callers cannot tell
		// them apart.
		if (TextUtils.isEmpty(json) || t == null) {
			return null;
		}
		try {
			return getGson().fromJson(json, t);
		} catch (JsonParseException e) {
			NearbyLog.i("JsonUtils", "JsonParseException:" + e.getMessage());
		}
		return null;
	}

	/**
	 * @param object object
	 *
	 * @return json string, or null on failure
	 */
	public static String toJson2(Object object) {
		// Null input returns null rather than the string "null".
		if (object == null) {
			return null;
		}
		try {
			return getGson().toJson(object);
		} catch (JsonParseException e) {
			NearbyLog.e("JsonUtils", "JsonParseException:" + e.getMessage());
		}
		return null;
	}
}
