/*
 * Appends a string map to a builder as one JSON object in the map's iteration order, e.g.
 * {"a":"1","b":null}.
 */
package app.util4;

import androidx.annotation.NonNull;

import annotations2.KeepAnnotation;

import java.util.HashMap;

@KeepAnnotation
public class JsonMapWriter {

    @KeepAnnotation
    public static void appendMapJson(@NonNull StringBuilder writer,
            @NonNull HashMap<String, String> map) {
        String value;
        boolean isFirst = true;

        writer.append("{");

        for (String key : map.keySet()) {
            // A comma precedes every entry except the first, and an empty map yields {}.
            if (!isFirst) {
                writer.append(",");
            }
            isFirst = false;

            value = map.get(key);

            writer.append("\"");
            writer.append(key);
            writer.append("\":");

            // Keys and values are appended verbatim; a null value becomes the bare literal null
            // rather than a quoted string.
            if (value == null) {
                writer.append("null");
            } else {
                writer.append("\"");
                writer.append(value);
                writer.append("\"");
            }
        }

        writer.append("}");
    }
}
