/*
 * Gathers optional car attributes into one JSON object through chained setters, and build()
 * renders it as a string. Null or empty values are skipped, so a builder given no usable values
 * builds an empty object.
 */
package com.vivo.car.networking.sdk.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CarAttributeBuilder {

  private final JSONObject jso = new JSONObject();
  private static final String TAG = "CarAttributeBuilder";

  public CarAttributeBuilder() {
  }

  public String build() {
    return jso.toString();
  }

  public CarAttributeBuilder carColor(String carColor) {
    LogUtil.v(TAG,"carColor="+carColor);
    if (TextUtils.isEmpty(carColor)) {
      return this;
    }

    try {
      // Calling the same setter again with a non-empty value overwrites the stored one, because
      // put replaces an existing key.
      jso.put("carColor", carColor);
    } catch (JSONException ex) {
      LogUtil.e(TAG,"carColor JSONException",ex);
    }
    return this;
  }

  public CarAttributeBuilder carHub(String carHub) {
    LogUtil.v(TAG,"carHub="+carHub);
    if (TextUtils.isEmpty(carHub)) {
      return this;
    }

    try {
      jso.put("carHub", carHub);
    } catch (JSONException ex) {
      LogUtil.e(TAG,"carHub JSONException",ex);
    }
    return this;

  }
}
