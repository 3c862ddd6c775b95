/*
 * Reflection helpers for patch code: one forwards method calls to EnhancedRobustUtils, and one
 * reads the originClass field of a patch object.
 */
package com.prilania.shield.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils {


    /**
     * Passes every argument unchanged to EnhancedRobustUtils.invokeReflectMethod.
     */
    public static void invokeReflectMethod(String methodName, Object obj, Object[] arguments, Class[] clazz, Class mClass) {
        EnhancedRobustUtils.invokeReflectMethod(methodName, obj, arguments, clazz, mClass);
    }


    private static void invokeReflectSuperMethod(String method, Object object, Object[] arguments)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Method declaredMethod;
        Class originalClass = object.getClass();
        Class superClass = originalClass.getSuperclass();
        declaredMethod = superClass.getMethod(method);
        declaredMethod.invoke(object, arguments);
    }


    public static <T> T reflectThisInPatchFile(Object patchObj) {
        if (patchObj == null) return null;
        try {
            // getDeclaredField searches only the runtime class itself and not its superclasses, so
            // the field must be declared on that class.
            Field field = patchObj.getClass().getDeclaredField("originClass");
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            // The cast is unchecked, so a wrong T fails with ClassCastException at the caller; any
            // failure inside this block returns null instead.
            return (T) field.get(patchObj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
