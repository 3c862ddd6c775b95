package com.qiyukf;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for the Qiyu customer-service SDK (not served). Fills a bean's @JsonField fields (text, numbers, flags, and JSON values of the field's own type) from one
 * object of the customer-service protocol; keys the object lacks leave their fields as they are.
 */
public final class JsonBinder {

    private JsonBinder() {
    }

    public static void bind(Object model, JSONObject json) {
        if (model == null || json == null) {
            return;
        }
        for (Class<?> c = model.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                JsonField key = field.getAnnotation(JsonField.class);
                if (key == null || !json.has(key.value()) || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                String k = key.value();
                try {
                    Class<?> t = field.getType();
                    if (t == String.class) field.set(model, json.isNull(k) ? null : json.optString(k));
                    else if (t == int.class) field.setInt(model, json.optInt(k));
                    else if (t == long.class) field.setLong(model, json.optLong(k));
                    else if (t == boolean.class) field.setBoolean(model, json.optBoolean(k));
                    else if (t == double.class) field.setDouble(model, json.optDouble(k));
                    else if (t == float.class) field.setFloat(model, (float) json.optDouble(k));
                    else if (t.isInstance(json.opt(k))) field.set(model, json.opt(k));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
