/*
 * Routes each public invoke method to a named method on a class loaded by name, after first
 * letting a patch hook and then an optional interceptor answer. Every public method calls
 * PatchProxy.proxy with its own arguments, changeQuickRedirect and a distinct integer id, and
 * returns the patch result when isSupported is set. Otherwise it calls dispatch with a fixed
 * method name and its arguments. dispatch asks the interceptor, then falls back to reflection on
 * the class named by clz. clz, debugEnabled and interceptor are static state shared by all
 * callers.
 */
package com.jalsania.apigetway;

import androidx.annotation.Keep;

import com.jalsania.apigetway.utils.JsonUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.reflect.Method;

public class InternalStub {
    /**
     * Passed to every PatchProxy.proxy call in this class, including the one at the start of
     * dispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Keep
    public static String clz = "com.velveria.foglutil.JNIWrapper";
    private static boolean debugEnabled = false;
    /**
     * Consulted by dispatch before reflection; while it is null every call goes straight to the
     * reflective path.
     */
    private static InvokeInterceptor interceptor = null;

    /**
     * Receives the target method name and the argument array before dispatch replaces null
     * arguments. Returning null lets dispatch continue with reflection; any other value goes back
     * to the caller, so it must match the type the wrapper casts to (String, String[] or Boolean).
     */
    public interface InvokeInterceptor {
        Object handle(String methodName, Object... arguments);
    }

    /**
     * Each invoke wrapper follows this pattern: the patch id and the parameter class list given to
     * PatchProxy match this method, and the dispatch name is fixed per wrapper.
     */
    public static String invokeSingle(String input) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 5020966,
                new Class[]{String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // When dispatch fails it returns "", which this cast passes on unchanged.
        return (String) dispatch("o148231fbb4464763098915002b0a623e", input);
    }

    public static String invokeString(String input) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 5020967,
                new Class[]{String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        return (String) dispatch("o2bb7ff23fd9885ebf6cedfe9a10238fb", input);
    }

    public static String invokeStringPair(String input, String secondary) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input, secondary}, null, changeQuickRedirect, true,
                5020968, new Class[]{String.class, String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        return (String) dispatch("o043d511c04b0137a41feefec7e87e894", input, secondary);
    }

    public static String invokeStringPairB(String input, String secondary) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input, secondary}, null, changeQuickRedirect, true,
                5020969, new Class[]{String.class, String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        return (String) dispatch("o03d09f586d4bc7760a6cd56da94ba228", input, secondary);
    }

    public static String invokeWithInt(int value) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect,
                true, 5020979, new Class[]{int.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // The int is sent as decimal text, e.g. 42 becomes "42", because dispatch looks up the
        // target by the runtime classes of its arguments, so the target needs a String parameter
        // here.
        return (String) dispatch("of9bac8ee89a7db332db3f55dc801d073", String.valueOf(value));
    }

    public static String invokeNoArgStringB() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020977,
                new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // With no arguments dispatch receives an empty array and looks up a method with no
        // parameters.
        return (String) dispatch("od0891fc3d4990c1e61a7ccb0fa5dd4ce");
    }

    public static String invokeNoArgString() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020978,
                new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        return (String) dispatch("o8eb2ed51ffe831416a1cd71a6edf5fa3");
    }

    public static String invokeStringPairC(String input, String secondary) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input, secondary}, null, changeQuickRedirect, true,
                5020972, new Class[]{String.class, String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        return (String) dispatch("ob1442c25d95552a50643bd0ecd85695b", input, secondary);
    }

    public static String invokeStringPairD(String input, String secondary) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input, secondary}, null, changeQuickRedirect, true,
                5020975, new Class[]{String.class, String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        return (String) dispatch("o46ad9003a393fa336eb98c34f1d89b9b", input, secondary);
    }

    public static String[] invokeQuadStringsArray(String first, String second, String third, String fourth) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{first, second, third, fourth}, null,
                changeQuickRedirect, true, 5020976,
                new Class[]{String.class, String.class, String.class, String.class}, String[].class);
        if (patchResult.isSupported) {
            return (String[]) patchResult.result;
        }
        return (String[]) dispatch("obf59c6facd202b526ec3767b039023fe", first, second, third, fourth);
    }

    public static boolean invokeTripleFlag(String first, String second, String third) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{first, second, third}, null, changeQuickRedirect,
                true, 5020973, new Class[]{String.class, String.class, String.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        Object result = dispatch("obcfdd804a0ec938a1984bfd973089948", first, second, third);
        // Any non-Boolean result, including the "" dispatch returns on failure, or null, gives
        // false.
        return result instanceof Boolean && (Boolean) result;
    }

    public static boolean invokeMixedFlag(String first, String second, String third, int fourth, int fifth) {
        PatchProxyResult patchResult = PatchProxy.proxy(
                new Object[]{first, second, third, Integer.valueOf(fourth), Integer.valueOf(fifth)}, null,
                changeQuickRedirect, true, 5020971,
                new Class[]{String.class, String.class, String.class, int.class, int.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // Both ints become decimal strings, e.g. fourth=3 and fifth=0 pass "3" and "0", so the
        // target takes five String parameters.
        Object result = dispatch("oe1e991556490cf04c0370f36a07ee3d1", first, second, third, String.valueOf(fourth), String.valueOf(fifth));
        return result instanceof Boolean && (Boolean) result;
    }

    public static String invokeStringPairWithInt(String first, String second, int third) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{first, second, Integer.valueOf(third)}, null,
                changeQuickRedirect, true, 5020974, new Class[]{String.class, String.class, int.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        return (String) dispatch("ocdac4b8a6d6186312b623232e05c1d03", first, second, String.valueOf(third));
    }

    public static String invokeStringPairE(String input, String secondary) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input, secondary}, null, changeQuickRedirect, true,
                5020970, new Class[]{String.class, String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        return (String) dispatch("o9863c14dd3b5a77892abcb948ab83a92", input, secondary);
    }

    /**
     * Tries its own patch check, then the interceptor, then reflection, and a non-null interceptor
     * answer stops the search. Any exception on the reflective path, such as a missing class or
     * method, a failing constructor or an exception thrown by the target, is printed and turned
     * into "".
     */
    private static Object dispatch(String methodName, Object... args) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{methodName, args}, null, changeQuickRedirect, true,
                5020965, new Class[]{String.class, Object[].class}, Object.class);
        if (patchResult.isSupported) {
            return patchResult.result;
        }
        try {
            if (debugEnabled) {
                new StringBuilder().append("InternalStub methodName>>").append(methodName).append(",").append(JsonUtils2.toJson(args));
            }
            if (interceptor != null) {
                Object proxyResult = interceptor.handle(methodName, args);
                if (proxyResult != null) {
                    if (debugEnabled) {
                        new StringBuilder().append("InternalStub methodName proxy result>>").append(methodName).append("=").append(proxyResult);
                    }
                    return proxyResult;
                }
            }
            // The class is looked up by name on every call, so a change to clz takes effect on the
            // next dispatch.
            Class<?> clz = Class.forName(InternalStub.clz);
            Class<?>[] paramTypes = null;
            if (args != null) {
                // Parameter types come from each argument's runtime class, and getMethod needs an
                // exact match. For example, two strings find only a public (String, String)
                // method, and a parameter declared as Object or int is not matched.
                paramTypes = new Class[args.length];
                for (int i = 0; i < args.length; i++) {
                    // null arguments are passed as empty strings
                    if (args[i] == null) {
                        args[i] = "";
                    }
                    paramTypes[i] = args[i].getClass();
                }
            }
            Method method = clz.getMethod(methodName, paramTypes);
            method.setAccessible(true);
            // A fresh instance comes from the no-argument constructor on each call, so the target
            // class needs an accessible one and its instance fields do not carry over between
            // calls.
            Object result = method.invoke(clz.newInstance(), args);

            if (debugEnabled) {
                new StringBuilder().append("InternalStub methodName result>>").append(methodName).append("=").append(result);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Controls the debug branches in dispatch; it is separate from the debug flag in AppContext.
     */
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Takes effect for calls made after it is set; passing null removes the interceptor.
     */
    public static void setInterceptor(InvokeInterceptor interceptor) {
        InternalStub.interceptor = interceptor;
    }
}
