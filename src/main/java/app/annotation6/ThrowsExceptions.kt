/*
 * Records, in source only, the Throwable subclasses a function, accessor or constructor may throw;
 * unlike the other markers it lacks MustBeDocumented.
 */
package app.annotation6

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER,AnnotationTarget.CONSTRUCTOR)
annotation class ThrowsExceptions(val exceptionClasses: Array<KClass<out Throwable>>)
