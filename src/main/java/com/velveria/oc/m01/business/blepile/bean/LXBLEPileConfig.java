/*
 * Describes how to reach one Bluetooth pile: its serial number, which is used as the device name
 * to scan for, plus the service, read and write identifiers. The four values are set once in the
 * constructor and have no setters. equals, hashCode and toString all cover the same four fields,
 * so they stay consistent for the object's whole life. createScanFilters turns the serial number
 * into a filter list for Bluetooth LE scanning. Each method other than the getters first lets
 * PatchProxy supply a result.
 */
package com.velveria.oc.m01.business.blepile.bean;

import android.bluetooth.le.ScanFilter;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.PileStateGuard;

public class LXBLEPileConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String serviceID;

    private String readID;

    private String writeID;

    private String sn;

    /**
     * The arguments come in the order serial number, service, write, then read identifier, which
     * differs from the field order. Swapping the last two silently exchanges the read and write
     * channels.
     */
    public LXBLEPileConfig(String sn, String serviceID, String writeID, String readID) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        this.serviceID = serviceID;
        this.writeID = writeID;
        this.readID = readID;
        this.sn = sn;
    }

    //创建用于扫描用的 filter
    public List<ScanFilter> createScanFilters() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164024402,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<ScanFilter> filters = new ArrayList<>();
        ScanFilter.Builder builder = new ScanFilter.Builder();
        builder.setDeviceName(sn);
        ScanFilter scanFilter = builder.build();
        filters.add(scanFilter);
        return filters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 164024403,
                new Class[]{Object.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Two configs are equal only when they are the same class and all four strings match, with
        // null matching null. Using getClass rather than instanceof means a subclass instance
        // never equals a base instance.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LXBLEPileConfig that = (LXBLEPileConfig) o;
        return Objects.equals(serviceID, that.serviceID) &&
                Objects.equals(readID, that.readID) &&
                Objects.equals(writeID, that.writeID) &&
                Objects.equals(sn, that.sn);
    }

    public String getReadID() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return readID;
    }

    public String getServiceID() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return serviceID;
    }

    public String getSn() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return sn;
    }

    public String getWriteID() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return writeID;
    }

    /**
     * Hashes the same four fields that equals compares, so equal configs get equal hashes and can
     * serve as map keys or set members.
     */
    @Override
    public int hashCode() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164024404,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return Objects.hash(serviceID, readID, writeID, sn);
    }

    /**
     * Lists all four fields in declaration order, each in single quotes; a null field prints as
     * null.
     */
    @Override
    public String toString() {
        if (this == null) {
            PileStateGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164024405,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "LXBLEPileConfig{" +
                "serviceID='" + serviceID + '\'' +
                ", readID='" + readID + '\'' +
                ", writeID='" + writeID + '\'' +
                ", sn='" + sn + '\'' +
                '}';
    }

}
