/*
 * Kotlin extensions over java.util.Optional that unwrap a present value or fall back to a default,
 * null, or an empty sequence, list, set or unchanged collection.
 */
package optionals

import java.util.Optional

@SinceKotlin("1.7")
inline fun <T> Optional<out T>.asSequence(): Sequence<T> = if (isPresent) sequenceOf(get()) else emptySequence()

@SinceKotlin("1.7")
inline fun <R, T : R> Optional<T>.getOrDefault(defaultValue: R): R = if (isPresent) get() else defaultValue

/**
 * The lambda runs only when the Optional is empty.
 */
@SinceKotlin("1.7")
inline fun <R, T : R> Optional<T>.getOrElse(defaultValue: () -> R): R = if (isPresent) get() else defaultValue()

/**
 * orElse(null) returns null for an empty Optional, giving a nullable result.
 */
@SinceKotlin("1.7")
inline fun<T> Optional<T>.getOrNull(): T? = orElse(null)

@SinceKotlin("1.7")
inline fun <T, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
    if (isPresent) {
        destination.add(get())
    }
    return destination
}

@SinceKotlin("1.7")
inline fun <T> Optional<out T>.toList(): List<T> = if (isPresent) listOf(get()) else emptyList()

@SinceKotlin("1.7")
inline fun <T> Optional<out T>.toSet(): Set<T> = if (isPresent) setOf(get()) else emptySet()
