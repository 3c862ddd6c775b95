/*
 * Plain data holder for one parsed spec entry, with public mutable fields filled in by the caller,
 * list fields for enum, min, max and default values, and a toString that prints every field.
 */
package com.prilania.limesh.nativelib.utils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/** jsspec parser entity class */
public class JsSpecData {

    public String dataType;

    public String type;

    public boolean readOnly;

    public String unit;

    public ArrayList<String> enum_;

    public ArrayList<String> min;

    public ArrayList<String> max;

    public ArrayList<String> default_;

    public String description;

    @NotNull
    @Override
    public String toString() {
        // Null strings and null lists print as null, and list fields print through ArrayList's own
        // toString, for example [a, b].
        return "JsSpecData{" +
                "dataType='" + dataType + '\'' +
                ", type='" + type + '\'' +
                ", readOnly=" + readOnly +
                ", unit='" + unit + '\'' +
                ", enum_=" + enum_ +
                ", min=" + min +
                ", max=" + max +
                ", default_=" + default_ +
                ", description='" + description + '\'' +
                '}';
    }
}
