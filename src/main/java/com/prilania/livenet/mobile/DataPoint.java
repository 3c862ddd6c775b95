/*
 * One value of a VSS path as the SDK hands it to callers: the path, the value as JSON text, the
 * value's type name, its timestamp (epoch milliseconds) and the metadata sent with it.
 */
package com.prilania.livenet.mobile;

import java.util.Map;

public final class DataPoint {
    private final String path;
    private final String value;
    private final String valueType;
    private final double timestamp;
    private final Map<String, String> meta;

    public DataPoint(String path, String value, String valueType, double timestamp, Map<String, String> meta) {
        this.path = path;
        this.value = value;
        this.valueType = valueType;
        this.timestamp = timestamp;
        this.meta = meta;
    }

    public String getPath() { return path; }

    public String getValue() { return value; }

    public String getValueType() { return valueType; }

    public double getTimestamp() { return timestamp; }

    public Map<String, String> getMeta() { return meta; }

    @Override
    public String toString() {
        return "DataPoint(path=" + path + ", value=" + value + ", valueType=" + valueType + ", timestamp=" + timestamp + ")";
    }
}
