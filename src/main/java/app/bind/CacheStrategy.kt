/*
 * Runtime-retained annotation, readable by reflection, that selects a view cache implementation
 * and defaults to HASH_MAP.
 */
package app.bind

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlinx.android.extensions.CacheImplementation

@Retention(AnnotationRetention.RUNTIME)
annotation class CacheStrategy(val cache: CacheImplementation = CacheImplementation.HASH_MAP)
