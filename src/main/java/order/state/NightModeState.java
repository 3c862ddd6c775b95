/*
 * Mutable holder for a single night-mode flag, false until set, with no synchronization.
 */
package order.state;

import com.prilania.shield.ChangeQuickRedirect;

public class NightModeState {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean nightMode;

    public boolean isNightMode() {
        return this.nightMode;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }
}
