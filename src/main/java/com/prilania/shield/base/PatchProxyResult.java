/*
 * Mutable pair of a support flag and a result, defaulting to false and null.
 */
package com.prilania.shield.base;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
