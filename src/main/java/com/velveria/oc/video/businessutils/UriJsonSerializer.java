/*
 * Gson serializer that writes an android.net.Uri as a JSON string primitive holding
 * uri.toString(), the form UriJsonDeserializer parses back. PatchProxy.proxy is consulted first,
 * and its result is returned when isSupported is true.
 */
package com.velveria.oc.video.businessutils;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.reflect.Type;

public class UriJsonSerializer implements JsonSerializer<Uri> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public JsonElement serialize(Uri uri, Type type, JsonSerializationContext jsonSerializationContext) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uri, type, jsonSerializationContext}, this, changeQuickRedirect, false, 5004148, new Class[]{Uri.class, Type.class, JsonSerializationContext.class}, JsonElement.class);
        if (proxy.isSupported) {
            return (JsonElement) proxy.result;
        }
        // Only the string form is written, so reading it back re-parses that text rather than
        // restoring separate Uri parts.
        return new JsonPrimitive(uri.toString());
    }
}
