package com.prilania.limesh.nativelib.sb;

/** Tells the native VSS map the local time zone offset, in seconds east of UTC. */
@FunctionalInterface
public interface TimezoneProvider {
    int offsetSeconds();
}
