package app.router3

/**
 * Marks a class whose @RouteMethod methods handle router URLs; MethodRouterInterceptor and
 * RouteEntry accept only such handlers.
 */
interface RouterHandler
