package upload;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds the float-obstacle status of leave parking: the side an obstacle stopped the car on
 * (0 none, 1 left, 2 right, 3 front, 4 behind), as ObstacleDirections compares it.
 */
public final class BaiduUploadManager {

    @IntDef({0, 1, 2, 3, 4})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FloatObstacleStatus {
    }

    private BaiduUploadManager() {
    }
}
