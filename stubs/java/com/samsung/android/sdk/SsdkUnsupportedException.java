// Stand-in for the Samsung SDK base (not served): thrown when a Samsung SDK can't run on this device,
// its type telling why.
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {
    private final int type;

    public SsdkUnsupportedException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
