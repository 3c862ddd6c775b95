package com.prilania.shield.utils;

import java.lang.reflect.Method;

/**
 * Reflective calls from patch classes into the patched app code, private members included.
 */
public class EnhancedRobustUtils {

    /** Calls methodName declared on mClass (or a superclass) with the given parameter types; null on failure. */
    public static Object invokeReflectMethod(String methodName, Object obj, Object[] arguments, Class[] clazz, Class mClass) {
        for (Class<?> c = mClass; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(methodName, clazz);
                method.setAccessible(true);
                return method.invoke(obj, arguments);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
