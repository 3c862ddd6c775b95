package bindtask;

/**
 * Bind state of the BLE process binder: whether it is bound now, and whether it has been bound
 * since the last reset (a disconnect after a real bind is reported, a failed first bind is not).
 */
public class BleBinderBindTask {
    private volatile boolean bound;
    private volatile boolean hasBound;

    public void setBound(boolean bound) {
        this.bound = bound;
        if (bound) {
            hasBound = true;
        }
    }

    public boolean isBound() {
        return bound;
    }

    public boolean hasBound() {
        return hasBound;
    }

    public void reset() {
        bound = false;
        hasBound = false;
    }
}
