/*
 * Callback that takes one non-null PlaybackEndType and returns nothing; as a Kotlin Function1 it
 * is kept from code shrinking.
 */
package com.jalderix.nitro.sound;

import androidx.annotation.Keep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import nativekeep.KeepForNative;

@Keep
@KeepForNative
public interface Func_void_PlaybackEndType extends Function1<PlaybackEndType, Unit> {
  @Keep
  @KeepForNative
  void invoke(@NotNull PlaybackEndType p0);
}
