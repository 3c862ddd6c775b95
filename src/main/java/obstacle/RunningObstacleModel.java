/*
 * Mutable model pairing an obstacle's index with a level, where the one-argument constructor
 * starts the level at 0. toString first asks the patch proxy for a replacement result and builds
 * its own text only when none is supported.
 */
package obstacle;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

public class RunningObstacleModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int index;
    /**
     * Marked with the empty LevelMarker annotation declared below; nothing enforces a range on the
     * value.
     */
    @LevelMarker
    private int level;

    public RunningObstacleModel(int idx) {
        this.level = 0;
        this.index = idx;
    }

    public RunningObstacleModel(int idx, int lvl) {
        this.index = idx;
        this.level = lvl;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @NonNull
    @Override
    public String toString() {
        // If the proxy reports isSupported, its result is returned as the string and the default
        // formatting is skipped.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013757, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // For index 3 and level 1 this yields RunningObstacleModel{index=3, level=1}.
        return "RunningObstacleModel{index=" + this.index + ", level=" + this.level + '}';
    }

    /**
     * Integer constants 0 to 3 grouped in a holder that cannot be instantiated; the model's fields
     * do not reference them.
     */
    public static class ObstacleType {
        public static final int TYPE_0 = 0;
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;

        private ObstacleType() {
        }
    }

    /**
     * Annotation with no members and default class retention, applied here only to the level
     * field.
     */
    public @interface LevelMarker {
    }
}
