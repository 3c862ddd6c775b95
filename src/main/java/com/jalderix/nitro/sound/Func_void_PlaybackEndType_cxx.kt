/*
 * Implements Func_void_PlaybackEndType by passing each invoke call to native invoke_cxx, with the
 * instance bound to a HybridData given only to its private constructor.
 */
package com.jalderix.nitro.sound

import androidx.annotation.Keep
import annotations.KeepForNative
import com.facebook.jni.HybridData

/**
 * C++ implementation of Func_void_PlaybackEndType.
 */
@Keep
@KeepForNative
class Func_void_PlaybackEndType_cxx
@Keep
@KeepForNative
private constructor(
  @Keep
  @KeepForNative
  private val mHybridData: HybridData,
) : Func_void_PlaybackEndType {

  @Keep
  @KeepForNative
  override fun invoke(playbackEndMeta: PlaybackEndType) {
    invoke_cxx(playbackEndMeta)
  }

  // Has no Kotlin body; the call is carried out by the native implementation bound through JNI.
  private external fun invoke_cxx(playbackEndMeta: PlaybackEndType)

}
