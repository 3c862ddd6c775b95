/*
 * Provides one shared disk log writer whose log file is named beacon_receiver, created when
 * SingletonHolder is first initialized.
 */
package app.blelog;

import com.prilania.android.log.logcat.DiskLogWriter;
import com.prilania.shield.ChangeQuickRedirect;

/**
 * beacon 专属日志
 */
public class BeaconLogger extends DiskLogWriter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * JVM class initialization runs once, so concurrent first calls still get the same instance.
     */
    public static BeaconLogger getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final BeaconLogger INSTANCE = new BeaconLogger();

        private SingletonHolder() {
        }
    }

    @Override
    public String getFileName() {
        return "beacon_receiver";
    }
}
