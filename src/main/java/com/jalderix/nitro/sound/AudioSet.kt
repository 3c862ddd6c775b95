/*
 * Holds one set of recording options, each nullable, with iOS-specific and Android-specific
 * settings side by side in one record. Equality and hashing walk the same eighteen fields in the
 * same order, so two instances that compare equal always produce the same hash. Native code builds
 * instances through the companion's fromCpp factory, which forwards its arguments positionally to
 * the primary constructor.
 */
package com.jalderix.nitro.sound

import androidx.annotation.Keep
import annotations.KeepForNative
import java.util.Objects
import reporting.ProgressReporter

/**
 * Represents the Kotlin/Java data structure 'AudioSet'.
 * This data class can be used from C++ via JNI.
 */
@Keep
@KeepForNative
data class AudioSet(
  @Keep
  @KeepForNative
  val AVEncoderAudioQualityKeyIOS: AVEncoderAudioQualityIOSType?,
  @Keep
  @KeepForNative
  val AVModeIOS: AVModeIOSOption?,
  @Keep
  @KeepForNative
  val AVEncodingOptionIOS: AVEncodingOption?,
  @Keep
  @KeepForNative
  val AVFormatIDKeyIOS: AVEncodingOption?,
  @Keep
  @KeepForNative
  val AVNumberOfChannelsKeyIOS: Double?,
  @Keep
  @KeepForNative
  val AVLinearPCMBitDepthKeyIOS: AVLinearPCMBitDepthKeyIOSType?,
  @Keep
  @KeepForNative
  val AVLinearPCMIsBigEndianKeyIOS: Boolean?,
  @Keep
  @KeepForNative
  val AVLinearPCMIsFloatKeyIOS: Boolean?,
  @Keep
  @KeepForNative
  val AVLinearPCMIsNonInterleavedIOS: Boolean?,
  @Keep
  @KeepForNative
  val AVSampleRateKeyIOS: Double?,
  @Keep
  @KeepForNative
  val AudioSourceAndroid: AudioSourceAndroidType?,
  @Keep
  @KeepForNative
  val OutputFormatAndroid: OutputFormatAndroidType?,
  @Keep
  @KeepForNative
  val AudioEncoderAndroid: AudioEncoderAndroidType?,
  @Keep
  @KeepForNative
  val AudioQuality: AudioQualityType?,
  @Keep
  @KeepForNative
  val AudioChannels: Double?,
  @Keep
  @KeepForNative
  val AudioSamplingRate: Double?,
  @Keep
  @KeepForNative
  val AudioEncodingBitRate: Double?,
  @Keep
  @KeepForNative
  val IncludeBase64: Boolean?
) {
  /**
   * Compares all fields deeply.
   */
  override fun equals(other: Any?): Boolean {
    // Identity shortcut: an instance always equals itself without comparing fields.
    if (this === other) return true
    // The type check also rejects null, and because a data class is final only another AudioSet
    // gets past it.
    if (other !is AudioSet) return false
    // The && chain stops at the first mismatching field; for boxed Double fields deepEquals uses
    // Double.equals, so NaN equals NaN while 0.0 and -0.0 differ.
    return Objects.deepEquals(AVEncoderAudioQualityKeyIOS, other.AVEncoderAudioQualityKeyIOS) &&
      Objects.deepEquals(AVModeIOS, other.AVModeIOS) &&
      Objects.deepEquals(AVEncodingOptionIOS, other.AVEncodingOptionIOS) &&
      Objects.deepEquals(AVFormatIDKeyIOS, other.AVFormatIDKeyIOS) &&
      Objects.deepEquals(AVNumberOfChannelsKeyIOS, other.AVNumberOfChannelsKeyIOS) &&
      Objects.deepEquals(AVLinearPCMBitDepthKeyIOS, other.AVLinearPCMBitDepthKeyIOS) &&
      Objects.deepEquals(AVLinearPCMIsBigEndianKeyIOS, other.AVLinearPCMIsBigEndianKeyIOS) &&
      Objects.deepEquals(AVLinearPCMIsFloatKeyIOS, other.AVLinearPCMIsFloatKeyIOS) &&
      Objects.deepEquals(AVLinearPCMIsNonInterleavedIOS, other.AVLinearPCMIsNonInterleavedIOS) &&
      Objects.deepEquals(AVSampleRateKeyIOS, other.AVSampleRateKeyIOS) &&
      Objects.deepEquals(AudioSourceAndroid, other.AudioSourceAndroid) &&
      Objects.deepEquals(OutputFormatAndroid, other.OutputFormatAndroid) &&
      Objects.deepEquals(AudioEncoderAndroid, other.AudioEncoderAndroid) &&
      Objects.deepEquals(AudioQuality, other.AudioQuality) &&
      Objects.deepEquals(AudioChannels, other.AudioChannels) &&
      Objects.deepEquals(AudioSamplingRate, other.AudioSamplingRate) &&
      Objects.deepEquals(AudioEncodingBitRate, other.AudioEncodingBitRate) &&
      Objects.deepEquals(IncludeBase64, other.IncludeBase64)
  }

  /**
   * Must keep the same field list as equals, or equal sets could land in different hash buckets.
   */
  override fun hashCode(): Int {
    // contentDeepHashCode starts at 1 and folds each element as 31 * h + hash, with null counting
    // as 0, so the order of the array affects the result.
    return arrayOf<Any?>(
      AVEncoderAudioQualityKeyIOS,
      AVModeIOS,
      AVEncodingOptionIOS,
      AVFormatIDKeyIOS,
      AVNumberOfChannelsKeyIOS,
      AVLinearPCMBitDepthKeyIOS,
      AVLinearPCMIsBigEndianKeyIOS,
      AVLinearPCMIsFloatKeyIOS,
      AVLinearPCMIsNonInterleavedIOS,
      AVSampleRateKeyIOS,
      AudioSourceAndroid,
      OutputFormatAndroid,
      AudioEncoderAndroid,
      AudioQuality,
      AudioChannels,
      AudioSamplingRate,
      AudioEncodingBitRate,
      IncludeBase64
    ).contentDeepHashCode()
  }

  /**
   * Holds the factory that native code calls instead of the constructor.
   */
  companion object {
    /**
     * Constructor called from C++
     */
    @JvmStatic
    @ProgressReporter
    @Keep
    @KeepForNative
    private fun fromCpp(avEncoderAudioQualityKeyIOS: AVEncoderAudioQualityIOSType?, avModeIOS: AVModeIOSOption?, avEncodingOptionIOS: AVEncodingOption?, avFormatIDKeyIOS: AVEncodingOption?, avNumberOfChannelsKeyIOS: Double?, avLinearPCMBitDepthKeyIOS: AVLinearPCMBitDepthKeyIOSType?, avLinearPCMIsBigEndianKeyIOS: Boolean?, avLinearPCMIsFloatKeyIOS: Boolean?, avLinearPCMIsNonInterleavedIOS: Boolean?, avSampleRateKeyIOS: Double?, audioSourceAndroid: AudioSourceAndroidType?, outputFormatAndroid: OutputFormatAndroidType?, audioEncoderAndroid: AudioEncoderAndroidType?, audioQuality: AudioQualityType?, audioChannels: Double?, audioSamplingRate: Double?, audioEncodingBitRate: Double?, includeBase64: Boolean?): AudioSet {
      // Arguments go in by position, and many neighbours share a type (two AVEncodingOption
      // fields, several Double and Boolean fields), so swapping two of them would still compile
      // but put values in the wrong fields.
      return AudioSet(avEncoderAudioQualityKeyIOS, avModeIOS, avEncodingOptionIOS, avFormatIDKeyIOS, avNumberOfChannelsKeyIOS, avLinearPCMBitDepthKeyIOS, avLinearPCMIsBigEndianKeyIOS, avLinearPCMIsFloatKeyIOS, avLinearPCMIsNonInterleavedIOS, avSampleRateKeyIOS, audioSourceAndroid, outputFormatAndroid, audioEncoderAndroid, audioQuality, audioChannels, audioSamplingRate, audioEncodingBitRate, includeBase64)
    }
  }
}
