/*
 * Adapts a Kotlin lambda to Func_void_PlayBackType, so invoke simply runs the wrapped function
 * with the same argument.
 */
package com.jalderix.nitro.sound

import androidx.annotation.Keep
import annotations.KeepForNative

/**
 * Represents a Kotlin/Java lambda that is wrapped for C++ usage.
 */
@Keep
@KeepForNative
class Func_void_PlayBackType_java(private val function: (PlayBackType) -> Unit): Func_void_PlayBackType {
  @KeepForNative
  @Keep
  override fun invoke(playbackMeta: PlayBackType) {
    return this.function(playbackMeta)
  }
}
