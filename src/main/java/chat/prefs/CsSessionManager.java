package chat.prefs;

import android.content.Context;

/**
 * Remembers which customer-service app (Qiyu app key) each IM account's session was opened with,
 * so the session survives a restart of the app.
 */
public class CsSessionManager {
    private static final String PREFS = "cs_session";
    private static final CsSessionManager INSTANCE = new CsSessionManager();

    public static CsSessionManager getInstance() {
        return INSTANCE;
    }

    public void openSession(String appKey, String accountId, Context context) {
        if (accountId == null || context == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(accountId, appKey).apply();
    }

    private CsSessionManager() {
    }
}
