package com.prilania.limesh.nativelib.sb.vss;

/** A change at a subscribed VSS path. */
public class RVSSMapNotification {
    public String path;
    public RVSSMapDataPoint dataPoint;
}
