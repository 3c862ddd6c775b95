/*
 * Backs the JS recorder and player with one MediaRecorder and one MediaPlayer field; a non-null
 * field means that device is in use. startRecorder fills recorder and recordPath, and stopRecorder
 * clears recorder but keeps recordPath. That lets startPlayer without a path replay the last
 * recording. stopPlaying is the single place a player is released: before each new start, on
 * failure, on completion and on stopPlayer.
 */
package com.selrator.audiorecorderplayer

import android.media.MediaPlayer
import android.media.MediaRecorder
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.io.File

/**
 * The "RNAudioRecorderPlayer" module: records one AAC file at a time (into the given path, or the
 * cache's sound.mp4) and plays one file at a time; each call settles its promise with the file path or
 * a message, or rejects with the reason.
 */
class RNAudioRecorderPlayerModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    private var recorder: MediaRecorder? = null
    /**
     * Set only after start succeeds and kept after stop, so it names the last recording.
     */
    private var recordPath: String? = null
    private var player: MediaPlayer? = null

    override fun getName(): String = "RNAudioRecorderPlayer"

    @ReactMethod
    fun startRecorder(path: String?, promise: Promise) {
        if (recorder != null) return promise.reject("startRecord", "recorder is already recording")
        // An empty path or "DEFAULT" records to cacheDir/sound.mp4, overwriting the previous
        // default recording.
        val file = if (path.isNullOrEmpty() || path == "DEFAULT") File(reactContext.cacheDir, "sound.mp4").path else path
        try {
            // recorder is assigned before setup so the catch can release a half-configured
            // instance. The setters run in the order MediaRecorder requires: source, format,
            // encoder, output, prepare, then start.
            MediaRecorder().also { recorder = it }.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file)
                prepare()
                start()
            }
            recordPath = file
            promise.resolve("file:///$file")
        } catch (e: Exception) {
            recorder?.release()
            recorder = null
            promise.reject("startRecord", e.message, e)
        }
    }

    @ReactMethod
    fun stopRecorder(promise: Promise) {
        val current = recorder ?: return promise.reject("stopRecord", "recorder is not recording")
        // recorder is cleared before stop, so even a failing stop leaves the module able to record
        // again; finally releases it either way.
        recorder = null
        try {
            // MediaRecorder.stop throws RuntimeException when no valid audio was captured, for
            // example when stopped right after start.
            current.stop()
            promise.resolve("file:///$recordPath")
        } catch (e: RuntimeException) {
            promise.reject("stopRecord", e.message, e)
        } finally {
            current.release()
        }
    }

    @ReactMethod
    fun startPlayer(path: String?, promise: Promise) {
        stopPlaying()
        // An empty path or "DEFAULT" falls back to the last recording, which is null if nothing
        // has been recorded yet.
        val source = if (path.isNullOrEmpty() || path == "DEFAULT") recordPath else path
        if (source == null) return promise.reject("startPlay", "nothing recorded to play")
        try {
            MediaPlayer().also { player = it }.apply {
                setDataSource(source.removePrefix("file://"))
                // After playback ends the player is released, so pause and resume then reject.
                setOnCompletionListener { stopPlaying() }
                prepare()
                start()
            }
            // Resolves with the path as passed in, not the stripped one.
            promise.resolve(source)
        } catch (e: Exception) {
            stopPlaying()
            promise.reject("startPlay", e.message, e)
        }
    }

    @ReactMethod
    fun pausePlayer(promise: Promise) {
        val current = player ?: return promise.reject("pausePlay", "player is not playing")
        current.pause()
        promise.resolve("paused at ${current.currentPosition}")
    }

    @ReactMethod
    fun resumePlayer(promise: Promise) {
        val current = player ?: return promise.reject("resume", "player is not paused")
        current.start()
        promise.resolve("resumed at ${current.currentPosition}")
    }

    @ReactMethod
    fun stopPlayer(promise: Promise) {
        // Resolves even when nothing was playing.
        stopPlaying()
        promise.resolve("stopped")
    }

    private fun stopPlaying() {
        player?.release()
        player = null
    }
}
