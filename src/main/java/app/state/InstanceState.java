package app.state;

/**
 * The process's start state. It lives in memory only, so it is unset in a process the system
 * recreated after killing it; the launcher and home screens set it (1) when they come up, and an
 * activity created while it is still unset knows the app did not start through them.
 */
public class InstanceState {

    private static final int UNSET = 0;
    private static final InstanceState INSTANCE = new InstanceState();

    private volatile int state = UNSET;

    public static InstanceState getInstance() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isUnset() {
        return state == UNSET;
    }
}
