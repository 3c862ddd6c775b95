/*
 * Holds one boolean flag with a getter and a setter; it starts false until set.
 */
package com.prilania.limesh.nativelib.sb;

/** Options of Scuttlebutt.port. */
public class PortOptions {
    private boolean enableMapping;

    public boolean isEnableMapping() {
        return enableMapping;
    }

    public void setEnableMapping(boolean enableMapping) {
        this.enableMapping = enableMapping;
    }
}
