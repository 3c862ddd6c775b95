package upgrade;

/**
 * App upgrade events.
 */
public final class AppUpgradeHelper {

    private AppUpgradeHelper() {
    }

    /**
     * Told when this launch runs another version of the app than the launch before it.
     */
    public interface OnVersionChangeListener {
        void onVersionChanged(String oldVersion, String newVersion);
    }
}
