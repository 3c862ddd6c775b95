/*
 * Gson deserializer that turns a JSON string element into an android.net.Uri, reading back the
 * string form that UriJsonSerializer writes. When PatchProxy.proxy reports isSupported, its result
 * is returned and the element is not parsed.
 */
package com.velveria.oc.video.businessutils;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.reflect.Type;

public class UriJsonDeserializer implements JsonDeserializer<Uri> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Uri deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, 5004147, new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, Uri.class);
        if (proxy.isSupported) {
            return (Uri) proxy.result;
        }
        // getAsString throws when the element is a JSON object or array rather than a primitive.
        // Uri.parse does not validate the text, so any string yields a Uri and bad input is not
        // caught here.
        return Uri.parse(jsonElement.getAsString());
    }
}
