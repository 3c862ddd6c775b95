package vn

/** A deferred piece of work returning T, e.g. the dismissal of a loading indicator. */
fun interface Action<T> {
    operator fun invoke(): T
}
