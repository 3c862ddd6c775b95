// Stand-in for the Oppo carlink SDK's service-connection listener (shortened name f_2).
package com.oplus.ocs.carlink;

public interface f_2 {
    /** The carlink service disconnected. */
    default void m() {
    }

    /** The carlink service connected. */
    default void r() {
    }

    default void onError(int code, String message) {
    }

    default void onSdkInitComplete() {
    }
}
