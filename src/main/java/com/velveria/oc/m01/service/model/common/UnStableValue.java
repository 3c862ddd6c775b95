/*
 * Pairs a value of any type with a validity flag, both settable after construction, and compares
 * instances by both fields. equals and hashCode first defer to PatchProxy.proxy and return its
 * result when isSupported is set.
 */
package com.velveria.oc.m01.service.model.common;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Objects;

public class UnStableValue<T> {

    private T value;

    private boolean isValid;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The flag comes first: new UnStableValue<>(false, 5) holds 5 but reports isValid() as false.
     */
    public UnStableValue(boolean isValid, T value) {
        this.isValid = isValid;
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 5017586, new Class[]{Object.class}, boolean.class);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            UnStableValue<?> that = (UnStableValue<?>) o;
            // Both fields must match: (true, 5) and (false, 5) are unequal, and two null values
            // with equal flags are equal through Objects.equals.
            return this.isValid == that.isValid && Objects.equals(this.value, that.value);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017587, new Class[0], int.class);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        } else {
            // Uses the same fields as equals, so calling setValid or setValue on an instance held
            // in a hash set changes its hash.
            return Objects.hash(Boolean.valueOf(this.isValid), this.value);
        }
    }
}
