package com.prilania.limesh.nativelib.sb.vss;

/** Options of RVSSMap.subscribe. */
public class RVSSMapSubscriptionOptions {
    /** Whether the current values are delivered right after subscribing. */
    public boolean notifyInitial = true;
}
