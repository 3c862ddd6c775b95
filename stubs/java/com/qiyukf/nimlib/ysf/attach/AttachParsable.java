// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; its parsable-bean type and the reader/writer of @FieldName fields, written from the callers.
package com.qiyukf.nimlib.ysf.attach;

import com.qiyukf.nimlib.ysf.attach.annotation.FieldName;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** A bean whose @FieldName fields are filled from a JSON object (nested beans and lists of them too). */
public interface AttachParsable {

    /** Fills the @FieldName fields of target (and its superclasses) from json; keys that are absent leave the field as it was. */
    static void fill(Object target, JSONObject json) {
        if (json == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                FieldName key = field.getAnnotation(FieldName.class);
                if (key == null || Modifier.isStatic(field.getModifiers()) || !json.has(key.value()) || json.isNull(key.value())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, read(field.getGenericType(), json.opt(key.value())));
                } catch (Exception e) {
                    // a value of another shape than the field leaves the field as it was
                }
            }
        }
    }

    /** The @FieldName fields of source (and its superclasses) that are set, as one JSON object. */
    static JSONObject write(Object source) {
        JSONObject json = new JSONObject();
        for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                FieldName key = field.getAnnotation(FieldName.class);
                if (key == null || Modifier.isStatic(field.getModifiers()) || json.has(key.value())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = toJsonValue(field.get(source));
                    if (value != null) {
                        json.put(key.value(), value);
                    }
                } catch (IllegalAccessException | JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return json;
    }

    static Object toJsonValue(Object value) {
        if (value instanceof AttachParsable) {
            return write(value);
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        return value;
    }

    static Object read(Type type, Object value) throws Exception {
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (raw == String.class) return value.toString();
        if (raw == int.class || raw == Integer.class) return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
        if (raw == long.class || raw == Long.class) return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
        if (raw == double.class || raw == Double.class) return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
        if (raw == boolean.class || raw == Boolean.class) return value instanceof Boolean ? value : Boolean.parseBoolean(value.toString());
        if (raw == JSONObject.class) return value instanceof JSONObject ? value : new JSONObject(value.toString());
        if (raw == JSONArray.class) return value instanceof JSONArray ? value : new JSONArray(value.toString());
        if (AttachParsable.class.isAssignableFrom(raw)) {
            java.lang.reflect.Constructor<?> make = raw.getDeclaredConstructor();
            make.setAccessible(true);
            Object bean = make.newInstance();
            fill(bean, value instanceof JSONObject ? (JSONObject) value : new JSONObject(value.toString()));
            return bean;
        }
        if (List.class.isAssignableFrom(raw) && type instanceof ParameterizedType) {
            Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
            JSONArray array = value instanceof JSONArray ? (JSONArray) value : new JSONArray(value.toString());
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                if (!array.isNull(i)) {
                    list.add(read(item, array.opt(i)));
                }
            }
            return list;
        }
        return raw.isInstance(value) ? value : null;
    }
}
