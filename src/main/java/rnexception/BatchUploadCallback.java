package rnexception;

import com.prilania.android.config.FeatureToggle;

/** The rules the RN exception hooks report by: which errors are "module not registered", and whether hooks take errors over. */
public final class BatchUploadCallback {
    /** The feature switch (app_feature_config) that lets the hooks handle RN errors; off unless configured. */
    static final String HOOK_SWITCH = "enableRnHookException";

    private BatchUploadCallback() {
    }

    /** Whether the message is React Native's error for a JS or native module that was never registered. */
    public static boolean isNoRegistered(String message) {
        return message != null
                && (message.contains("is not a registered callable module") || message.contains("has not been registered"));
    }

    public static boolean isRnHookExceptionEnabled() {
        return FeatureToggle.isFeatureEnabledOrDefault(HOOK_SWITCH, false);
    }
}
