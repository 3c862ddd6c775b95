/*
 * Runtime-retained marker for functions, so that reflection can see it.
 */
package app.router3

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RouteMethod
