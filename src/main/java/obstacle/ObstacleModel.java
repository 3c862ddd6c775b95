package obstacle;

import androidx.annotation.NonNull;

/**
 * One parking sensor reading: the obstacle icon id it lights and the measured distance.
 */
public class ObstacleModel {
    private final int id;
    private final int distance;

    public ObstacleModel(int id, int distance) {
        this.id = id;
        this.distance = distance;
    }

    public int getId() {
        return this.id;
    }

    public int getDistance() {
        return this.distance;
    }

    @NonNull
    @Override
    public String toString() {
        return "ObstacleModel{id=" + this.id + ", distance=" + this.distance + '}';
    }
}
