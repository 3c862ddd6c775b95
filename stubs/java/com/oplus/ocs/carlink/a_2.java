// Stand-in for the Oppo carlink SDK's key info (shortened name a_2) and its builder b_2.
package com.oplus.ocs.carlink;

import android.bluetooth.le.ScanFilter;

import java.util.List;

public final class a_2 {
    String companyId, vin, name, plate, image, brand, maskedVin;
    long createTime;
    int state;
    List<ScanFilter> filters;

    String id() {
        return companyId + "/" + vin;
    }

    /** The vendor key that identifies this car key. */
    public String e() {
        return maskedVin != null ? maskedVin : vin;
    }

    public static final class b_2 {
        private final a_2 key = new a_2();

        public b_2 c(long createTime) { key.createTime = createTime; return this; }
        public b_2 e(String vin) { key.vin = vin; return this; }
        public b_2 f(String image) { key.image = image; return this; }
        public b_2 g(String brand) { key.brand = brand; return this; }
        public b_2 h(String name) { key.name = name; return this; }
        public b_2 i(String companyId) { key.companyId = companyId; return this; }
        public b_2 j(String plate) { key.plate = plate; return this; }
        public b_2 k(String maskedVin) { key.maskedVin = maskedVin; return this; }
        public b_2 o(List<ScanFilter> filters) { key.filters = filters; return this; }

        public a_2 a() {
            return key;
        }
    }
}
