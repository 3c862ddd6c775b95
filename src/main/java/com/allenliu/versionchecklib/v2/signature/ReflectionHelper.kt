/*
 * Wraps Java reflection so that a constructor, field value or method can be used even when it is
 * not public. Each helper looks up a member declared on the given class itself, not an inherited
 * one. It then turns accessibility on if it is off and returns the result. A failed lookup
 * surfaces as the JDK's NoSuchMethodException. getField rejects a null field with
 * IllegalArgumentException before reading.
 */
package com.allenliu.versionchecklib.v2.signature

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

class ReflectionHelper {

    companion object {

        @Throws(NoSuchMethodException::class)
        @JvmStatic
        fun <T> getConstructor(cls: Class<T>, vararg parameterTypes: Class<*>): Constructor<T>? {
            val con = cls.getDeclaredConstructor(*parameterTypes)
            if (!con.isAccessible) {
                con.isAccessible = true
            }
            return con
        }

        @Throws(IllegalAccessException::class)
        @JvmStatic
        fun getField(field: Field?, `object`: Any?): Any? {
            require(field != null) { "The field must not be null" }
            if (!field.isAccessible) {
                field.isAccessible = true
            }
            // For a static field the object may be null; for an instance field it must be an
            // instance of the declaring class.
            return field.get(`object`)
        }

        @Throws(NoSuchMethodException::class)
        @JvmStatic
        fun getMethod(
            cls: Class<*>,
            methodName: String, vararg paramTypes: Class<*>
        ): Method? {
            // getDeclaredMethod throws rather than returning null when nothing matches, so the let
            // block always runs when a method is returned.
            var result: Method? = cls.getDeclaredMethod(methodName, *paramTypes)?.let { method ->
                if (!method.isAccessible) {
                    method.isAccessible = true
                }
                method
            }
            return result
        }
    }
}
