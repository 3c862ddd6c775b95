/*
 * Contract for a vendor SDK wrapper exposing its name, its version, feature queries and an
 * initialize call that can throw SsdkUnsupportedException.
 */
package vendor;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public interface VendorSdk {
    String getName();

    void initialize(Context context) throws SsdkUnsupportedException;

    int getVersion();

    boolean supportsFeature(int i);
}
