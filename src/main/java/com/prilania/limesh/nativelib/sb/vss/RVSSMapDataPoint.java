package com.prilania.limesh.nativelib.sb.vss;

/** A value read from a VSS path: its JSON text, the source that wrote it and when. */
public class RVSSMapDataPoint {
    public String value;
    public String sourceId;
    public double ts;
}
