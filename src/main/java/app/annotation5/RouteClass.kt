package app.annotation5

/**
 * Marks a class that the router scans at runtime.
 **/
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RouteClass
