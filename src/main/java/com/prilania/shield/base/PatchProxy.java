package com.prilania.shield.base;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * Entry of the hot-patch hook that starts each method: it asks the class's redirect (set only when a patch
 * is loaded) whether it takes over the method, and if so runs it there.
 */
public class PatchProxy {

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                         int methodNumber, Class[] paramTypes, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (redirect == null) {
            // no patch installed: the method runs its own body
            return result;
        }
        String className = isStatic || current == null ? "" : current.getClass().getName();
        String methodName = className + ":" + isStatic + ":" + methodNumber;
        Object[] params = args;
        if (!isStatic) {
            params = new Object[args.length + 1];
            System.arraycopy(args, 0, params, 0, args.length);
            params[args.length] = current;
        }
        if (redirect.isSupport(methodName, params)) {
            result.isSupported = true;
            result.result = redirect.accessDispatch(methodName, params);
        }
        return result;
    }
}
