/*
 * Lists Android audio sources, each paired with an explicit integer value that is exposed to
 * native code.
 */
package com.jalderix.nitro.sound

import androidx.annotation.Keep
import annotations.KeepForNative

@Keep
@KeepForNative
enum class AudioSourceAndroidType(
  @KeepForNative
  @Keep
  val value: Int
) {
  DEFAULT(0),
  MIC(1),
  VOICE_UPLINK(2),
  VOICE_DOWNLINK(3),
  VOICE_CALL(4),
  CAMCORDER(5),
  VOICE_RECOGNITION(6),
  VOICE_COMMUNICATION(7),
  REMOTE_SUBMIX(8),
  UNPROCESSED(9),
  /**
   * The values jump from 9 to 1998 here, so value is not the ordinal: RADIO_TUNER has ordinal 10
   * but value 1998.
   */
  RADIO_TUNER(1998),
  HOTWORD(1999);

  companion object
}
