/*
 * Implements Func_void_PlayBackType by sending each invoke call to a native method; instances can
 * be made only through the private constructor, which takes the HybridData.
 */
package com.jalderix.nitro.sound

import androidx.annotation.Keep
import annotations.KeepForNative
import com.facebook.jni.HybridData

/**
 * C++ implementation of Func_void_PlayBackType.
 */
@Keep
@KeepForNative
class Func_void_PlayBackType_cxx
@Keep
@KeepForNative
private constructor(
  @Keep
  @KeepForNative
  private val mHybridData: HybridData,
) : Func_void_PlayBackType {

  @Keep
  @KeepForNative
  override fun invoke(playbackMeta: PlayBackType) {
    invoke_cxx(playbackMeta)
  }

  // Declared external, so its body is resolved through JNI at call time.
  private external fun invoke_cxx(playbackMeta: PlayBackType)

}
