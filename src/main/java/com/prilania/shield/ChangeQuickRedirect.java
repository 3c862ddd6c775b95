/*
 * Contract that reports whether a named call is supported and dispatches it.
 */
package com.prilania.shield;

public interface ChangeQuickRedirect {
    Object accessDispatch(String methodName, Object[] paramArrayOfObject);

    boolean isSupport(String methodName, Object[] paramArrayOfObject);
}
