/*
 * Loads a device-specific FingerprintManager class by name at runtime and gets an instance from
 * its static getInstance(Context). That instance is wrapped in a dynamic proxy implementing
 * FingerprintManagerProxy. The handler builds a name-to-method map once, keeping only target
 * methods whose name and parameter types match an interface method. Each later proxy call is
 * forwarded by name. When the class, the method or the instance is unavailable, create returns
 * null, so callers must check for null before use.
 */
package security.fingerprint;

import android.content.Context;

import fingerprint.FingerprintManagerProxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * 封装调用FingerprintManager的过程。
 * 该SDK中的类在不在系统中是不确定的，因此不能通过导入的方法直接调用，此调用过程是通过动态反射实现的。
 */
public class FingerprintProxyFactory {
    public static FingerprintManagerProxy create(Context context) {
        Method getInstance = null;
        Object defaultObject = null;

        try {
            Class<?> targetClass = Class.forName("com.samsung.android.fingerprint.FingerprintManager");
            getInstance = targetClass.getMethod("getInstance", Context.class);
            // getInstance is static, so invoke takes null as the receiver and passes the context
            // as its only argument.
            defaultObject = getInstance.invoke(null, context);
        } catch (Exception e) {
            new StringBuilder("Cannot create FingerprintManagerProxy : ").append(e);
        }

        // This one check covers two cases: a thrown exception above, which leaves defaultObject
        // null, and getInstance itself returning null.
        if (defaultObject == null) {
            return null;
        } else {
            MethodDelegateHandler handler = new MethodDelegateHandler(defaultObject);
            // The proxy is defined in this class's class loader and implements only
            // FingerprintManagerProxy, so every call on it goes through the handler's invoke.
            return (FingerprintManagerProxy) Proxy.newProxyInstance(FingerprintProxyFactory.class
                    .getClassLoader(), new Class[] { FingerprintManagerProxy.class }, handler);
        }
    }

    public static final class MethodDelegateHandler implements InvocationHandler {
        /**
         * The real manager instance that each forwarded call runs on.
         */
        private Object target;
        /**
         * Maps a method name to one target Method, built once in the constructor and only read
         * afterwards.
         */
        private Map methodMap;

        public MethodDelegateHandler(Object target) {
            methodMap = new HashMap();
            this.target = target;
            // 只取接口中已声明的方法
            Method[] interfaceMethods = FingerprintManagerProxy.class.getMethods();

            // getMethods returns the target's public methods, inherited ones included, so
            // inherited methods can also be mapped.
            Method[] methods = target.getClass().getMethods();
            for (Method method : methods) {
                String methodName = method.getName();
                if (isCompatible(interfaceMethods, method)) {
                    // The map is keyed by name alone, so when two overloads both match the
                    // interface, the one seen last replaces the earlier one, and getMethods gives
                    // no defined order.
                    methodMap.put(methodName, method);
                }
            }
        }

        /**
         * Returns true when some interface method has the same name and exactly the same parameter
         * types in the same order. For example, a target foo(int) matches an interface foo(int),
         * while a target foo(long) does not. Same-name methods with a different parameter count
         * are skipped.
         */
        private static boolean isCompatible(Method[] interfaceMethods, Method method) {
            String methodName = method.getName();
            Class[] parameterTypes = method.getParameterTypes();
            for (Method intfMethod : interfaceMethods) {
                if (intfMethod.getName().equals(methodName)) {
                    Class[] intfParameterTypes = intfMethod.getParameterTypes();
                    if (parameterTypes == null || intfParameterTypes == null) {
                        return true;
                    }
                    if (parameterTypes.length != intfParameterTypes.length) {
                        continue;
                    }
                    boolean isSame = true;
                    for (int iParam = 0, n = parameterTypes.length; iParam < n; ++iParam) {
                        if (!intfParameterTypes[iParam].equals(parameterTypes[iParam])) {
                            isSame = false;
                        }
                    }
                    if (isSame) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public final Object invoke(Object paramObject, Method paramMethod, Object[] paramArgs) throws Throwable {
            String methodName = paramMethod.getName();
            Method delegateMethod = (Method) methodMap.get(methodName);
            if (delegateMethod != null) {
                return delegateMethod.invoke(target, paramArgs);
            }
            return null;
        }
    }
}
