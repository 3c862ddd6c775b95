/*
 * Holds the Bluetooth LE identifiers of one charging pile: its serial number plus service, write
 * and read IDs as strings. buildScanFilters turns the serial number into a scan filter on the
 * advertised device name, and the getters return the IDs unchanged. Equality and hash code use all
 * four strings, so two configs with the same serial but different IDs are not equal.
 */
package app.charge;

import android.bluetooth.le.ScanFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Features: 桩子蓝牙信息
 */
public class BlePileConfig {
    private String serviceID;
    private String readID;
    private String writeID;
    private String sn;

    /**
     * @param sn sn
     * @param serviceID serviceID
     * @param writeID writeID
     * @param readID readID
     */
    public BlePileConfig(String sn, String serviceID, String writeID, String readID) {
        // Parameters come in the order sn, serviceID, writeID, readID, so callers pass the write
        // ID before the read ID, unlike the field order.
        this.serviceID = serviceID;
        this.writeID = writeID;
        this.readID = readID;
        this.sn = sn;
    }
    //构建蓝牙扫描的过滤规则
    public List<ScanFilter> buildScanFilters() {
        List<ScanFilter> filterList = new ArrayList<>();
        ScanFilter.Builder builder = new ScanFilter.Builder();
        // The returned list always holds exactly one filter, keyed on a device name equal to sn.
        builder.setDeviceName(sn);
        filterList.add(builder.build());
        return filterList;
    }

    public String getReadID() {
        return readID;
    }

    public String getServiceID() {
        return serviceID;
    }

    public String getSn() {
        return sn;
    }

    public String getWriteID() {
        return writeID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BlePileConfig that = (BlePileConfig) o;

        return Objects.equals(serviceID, that.serviceID) && Objects.equals(readID, that.readID) && Objects.equals(writeID, that.writeID) && Objects.equals(sn, that.sn);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serviceID, readID, writeID, sn);
    }

    @Override
    public String toString() {
        return "LXBLEPileConfig{" +
                "serviceID='" + serviceID + '\'' +
                ", readID='" + readID + '\'' +
                ", writeID='" + writeID + '\'' +
                ", sn='" + sn + '\'' +
                '}';
    }
}
