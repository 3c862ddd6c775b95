/*
 * Casts variance-projected maps to invariant types to call getOrDefault and remove(key, value),
 * the latter removing only an exact pair.
 */
package app.util6

import annotations.ExperimentalAnnotation

@ExperimentalAnnotation
@SinceKotlin("1.2")
private inline fun <K, V> Map<out K, V>.getOrDefaultValue(key: K, defaultValue: V): V {
    return (this as Map<K, V>).getOrDefault(key, defaultValue)
}

@ExperimentalAnnotation
@SinceKotlin("1.2")
private inline fun <K, V> MutableMap<out K, out V>.removeEntry(key: K, value: V): Boolean {
    return (this as MutableMap<K, V>).remove(key, value)
}
