/*
 * Callback that takes one non-null PlayBackType and returns nothing; as a Kotlin Function1 it is
 * kept from shrinking.
 */
package com.jalderix.nitro.sound;

import androidx.annotation.Keep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import nativekeep.KeepForNative;

@Keep
@KeepForNative
public interface Func_void_PlayBackType extends Function1<PlayBackType, Unit> {
  @Keep
  @KeepForNative
  void invoke(@NotNull PlayBackType p0);
}
