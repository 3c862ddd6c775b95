/*
 * Closes a Closeable while swallowing any IOException by printing its stack trace. A null argument
 * is ignored, and a PatchProxy result reporting isSupported skips the close entirely.
 */
package app.diagnostics;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private IoUtils() {}

    public static void closeQuietly(Closeable closeable) {
        if (!PatchProxy.proxy(new Object[]{closeable}, null, changeQuickRedirect, true, 5025581, new Class[]{Closeable.class}, Void.TYPE).isSupported && closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
