/*
 * Holds a time string and a flag for whether it falls on the current day, with equals, hashCode
 * and toString built from both fields. Each of those three overrides first calls PatchProxy.proxy
 * with its arguments; when the result reports isSupported, that result is returned and the body
 * below is skipped.
 */
package com.velveria.oc.m01.service.model.common;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Objects;

public class TimeModel {

    /**
     * Shared hook handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String time;
    private boolean isCurrentDay;

    public String getTime() {
        return time;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017585, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            return "TimeModel{" +
                    "time='" + time + '\'' +
                    ", isCurrentDay=" + isCurrentDay +
                    '}';
        }
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 5017583, new Class[]{Object.class}, boolean.class);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            TimeModel timeModel = (TimeModel) o;
            // Objects.equals lets two null times match, so two instances with null time and the
            // same flag are equal.
            return this.isCurrentDay == timeModel.isCurrentDay && Objects.equals(this.time, timeModel.time);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017584, new Class[0], int.class);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        } else {
            // Hashes the same two fields that equals compares, so equal objects get equal hash
            // codes; changing either field after the object is used as a map key changes its hash.
            return Objects.hash(this.time, Boolean.valueOf(this.isCurrentDay));
        }
    }
}
