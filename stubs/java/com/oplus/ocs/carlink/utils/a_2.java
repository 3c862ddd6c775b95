// Stand-in for the Oppo carlink SDK's constants (shortened name a_2) with the car-connect-state annotation d_2.
package com.oplus.ocs.carlink.utils;

public final class a_2 {
    private a_2() {
    }

    public @interface d_2 {
    }
}
