// Stand-in for the Oppo carlink SDK's card holder: the app context, and showing/hiding the wallet
// card through the session callback the app set (carcontrol.ContextHolder) as the login state changes.
package holder;

import android.content.Context;

import carcontrol.SessionCallback;
import com.prilania.android.util.android.AppContextHolder;

public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context getContext() { return AppContextHolder.getContext(); }

    public static void onLoggedIn() {
        SessionCallback cb = carcontrol.ContextHolder.getCallback();
        if (cb != null) cb.onShowCard();
    }

    public static void onNotLoggedIn() {
        SessionCallback cb = carcontrol.ContextHolder.getCallback();
        if (cb != null) cb.onHideCard();
    }

    public static void clear() { carcontrol.ContextHolder.release(); }
}
