package status;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Leave-parking status codes that LeaveParkingService reports to its LeaveParkingView: 0 idle,
 * 1 waiting (paused), 2 stopped by an obstacle, 3 running, 4 interrupted (dialog), 5 Bluetooth
 * interrupt, 6 requesting, 7 final error.
 */
public final class LeaveParkingStatus {
    public static final int IDLE = 0;
    public static final int WAITING = 1;
    public static final int OBSTACLE = 2;
    public static final int RUNNING = 3;
    public static final int INTERRUPTED = 4;
    public static final int BT_INTERRUPTED = 5;
    public static final int REQUESTING = 6;
    public static final int ERROR = 7;

    @IntDef({IDLE, WAITING, OBSTACLE, RUNNING, INTERRUPTED, BT_INTERRUPTED, REQUESTING, ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    private LeaveParkingStatus() {
    }
}
