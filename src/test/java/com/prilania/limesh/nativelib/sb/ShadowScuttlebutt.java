package com.prilania.limesh.nativelib.sb;

import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the replicated-data base of the LiMesh native library (which a JVM can't load) in tests
 * that run the mesh link: with its package instrumented, System.loadLibrary is a no-op; a port between
 * two mesh addresses gets an id of its own and can be closed again. Nothing is replicated.
 */
@Implements(Scuttlebutt.class)
public class ShadowScuttlebutt {
    private static final AtomicInteger PORTS = new AtomicInteger();

    @Implementation
    protected String nativePort(String from, String to, boolean enableMapping) {
        return "port-" + PORTS.incrementAndGet();
    }

    @Implementation
    protected boolean nativeUnport(String portId) {
        return true;
    }
}
