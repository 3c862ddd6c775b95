package com.prilania.limesh.nativelib.sb.vss;

/** A value to write at a VSS path: its JSON text and its timestamp. */
public class RVSSMapValue {
    public String value;
    public double ts;
}
