package functions

/** A condition or step the vehicle managers invoke without arguments. */
typealias Action<T> = () -> T
