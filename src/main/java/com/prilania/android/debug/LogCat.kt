package com.prilania.android.debug

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging3.AppLogger

/**
 * Android logcat reader with callback support
 * Provides a unified way to read system logs with configurable listeners
 * 
 * Example usage:
 * ```
 * val listener = object : LogCat.LogListener {
 *     override fun onLog(level: LogCat.LogLevel, tag: String, message: String, timestamp: String) {
 *         if (level >= LogCat.LogLevel.WARN) {
 *             // Handle important logs
 *             println("[$level] $tag: $message")
 *         }
 *     }
 *
 *     override fun onError(error: Throwable) {
 *         println("LogCat error: $error")
 *     }
 * }
 * 
 * LogCat.addListener(listener)
 * LogCat.start(LogCat.LogLevel.VERBOSE)
 * ```
 */
object LogCat {
    private const val TAG = "LogCat"
    
    // Log levels (must match logcat's level characters)
    enum class LogLevel(val value: String, val priority: Int) {
        /**
         * Declaration order gives the enum's natural ordering, which comparisons such as level >=
         * WARN rely on, so keep it ascending by severity.
         */
        VERBOSE("V", 2),
        DEBUG("D", 3),
        INFO("I", 4), 
        WARN("W", 5),
        ERROR("E", 6),
        FATAL("F", 7)
    }
    
    // Log entry data class
    data class LogInfo(
        val level: LogLevel,
        val tag: String,
        val message: String,
        val timestamp: String
    )

    // Log listener interface
    interface LogListener {
        fun onLog(level: LogLevel, tag: String, message: String, timestamp: String)
        fun onError(error: Throwable)
    }
    
    private var running = AtomicBoolean(false)
    private var minLevel = LogLevel.VERBOSE // Default minimum log level
    private val listeners = CopyOnWriteArraySet<LogListener>()
    private var logcatJob: Job? = null
    @Volatile
    private var logcatProcess: Process? = null

    /**
     * Register a callback to receive log entries
     */
    @JvmStatic
    fun addListener(listener: LogListener) {
        listeners.add(listener)
        AppLogger.info(TAG, "Added log listener: ${listener::class.java.simpleName}")
    }
    
    /**
     * Remove a registered log callback
     */
    @JvmStatic
    fun removeListener(listener: LogListener) {
        listeners.remove(listener)
        AppLogger.info(TAG, "Removed log listener: ${listener::class.java.simpleName}")
    }
    
    /**
     * Remove all registered log callbacks
     */
    @JvmStatic
    fun clearListeners() {
        listeners.clear()
        AppLogger.info(TAG, "Cleared all log listeners")
    }
    
    /**
     * Check if logcat is currently running
     */
    @JvmStatic
    fun isRunning(): Boolean {
        return running.get()
    }

    /**
     * Builds the logcat command for the current minimum level
     */
    private fun buildCommand(): Array<String> {
        // The level letter becomes a global filterspec, so logcat itself drops lower levels; for
        // WARN the command is "logcat -v time *:W".
        return arrayOf(
            "sh", "-c",
            "logcat -v time *:${minLevel.value}"
        )
    }
    
    /**
     * Start collecting new log entries from logcat
     * @param level Minimum log level to include
     */
    @JvmStatic
    fun start(level: LogLevel = LogLevel.VERBOSE) {
        // A second start is ignored and keeps the old level; call stop() first to change it.
        if (running.get()) {
            AppLogger.warn(TAG, "LogCat is already running")
            return
        }
        
        minLevel = level
        running.set(true)
        
        logcatJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                startLogcatProcess()
            } catch (e: Exception) {
                AppLogger.errorThrowable(TAG, "Error starting LogCat", e)
                notifyErrorListeners(e)
                // Cleared so start() can be called again after a failed launch.
                running.set(false)
            } finally {
                // Reading ended without stop(), so allow a later start().
                if (isActive) running.set(false)
            }
        }
        
        AppLogger.info(TAG, "LogCat started. minLevel: $minLevel")
    }
    
    /**
     * Stop collecting log entries
     */
    @JvmStatic
    fun stop() {
        if (!running.get()) return
        
        running.set(false)
        logcatJob?.cancel()
        logcatJob = null
        
        // Destroying the process closes its output, so a readLine blocked in the loop returns or
        // throws. Cancelling the job alone does not unblock a blocking read.
        logcatProcess?.destroy()
        logcatProcess = null
        
        AppLogger.info(TAG, "LogCat stopped")
    }
    
    /**
     * Start the logcat process and read its output until stopped
     */
    private suspend fun startLogcatProcess() = withContext(Dispatchers.IO) {
        try {
            // Clear the logcat buffer to start fresh
            Runtime.getRuntime().exec("logcat -c").waitFor()

            val command = buildCommand()
            val process = Runtime.getRuntime().exec(command)
            logcatProcess = process
            if (!isActive) process.destroy()

            val reader = BufferedReader(InputStreamReader(process.inputStream))

            while (running.get() && !Thread.currentThread().isInterrupted) {
                try {
                    // A null line means the process ended or was destroyed.
                    val line = reader.readLine() ?: break
                    if (line.isNotEmpty()) {
                        processLine(line)
                    }
                } catch (e: IOException) {
                    // After stop() the stream is closed on purpose, so a read failure is only
                    // reported while still running.
                    if (running.get()) {
                        AppLogger.errorThrowable(TAG, "Error reading logcat line", e)
                        notifyErrorListeners(e)
                    }
                    break
                }
            }
            
            reader.close()
            
        } catch (e: Exception) {
            AppLogger.errorThrowable(TAG, "Error in logcat process", e)
            notifyErrorListeners(e)
        }
    }

    /**
     * Process a single log line
     */
    private fun processLine(line: String) {
        try {
            val logInfo = parseLine(line) ?: return
            notifyListeners(logInfo.level, logInfo.tag, logInfo.message, logInfo.timestamp)
        } catch (e: Exception) {
            // Per-line failures are only logged, not sent to onError, so reading continues.
            AppLogger.errorThrowable(TAG, "Error processing log line: $line", e)
        }
    }
    
    /**
     * Parse a log line into a LogInfo object
     */
    private fun parseLine(line: String): LogInfo? {
        try {
            // Regex pattern for the "time" format (time + level + tag + pid)
            val regex = """(\d{2}-\d{2} \d{2}:\d{2}:\d{2}\.\d{3})\s+([VDIWEF])/(.+?)\s*\(\s*(\d+)\):\s*(.*)""".toRegex()

            val match = regex.find(line) ?: return null

            val (timestamp, levelChar, tag, _, message) = match.destructured

            // The regex admits only these six letters, so the else branch is never taken.
            val level = when (levelChar) {
                "V" -> LogLevel.VERBOSE
                "D" -> LogLevel.DEBUG
                "I" -> LogLevel.INFO
                "W" -> LogLevel.WARN
                "E" -> LogLevel.ERROR
                "F" -> LogLevel.FATAL
                else -> LogLevel.DEBUG
            }

            return LogInfo(level, tag.trim(), message, timestamp)
        } catch (e : Exception) {
            AppLogger.errorThrowable(TAG, "Error parsing log line: $line", e)
        }
        return null
    }
    
    /**
     * Notify all registered listeners about a new log entry
     */
    private fun notifyListeners(level: LogLevel, tag: String, message: String, timestamp: String) {
        try {
            // Each listener is isolated, so one throwing listener neither skips the others nor
            // ends the read loop.
            listeners.forEach { listener ->
                try {
                    listener.onLog(level, tag, message, timestamp)
                } catch (e: Exception) {
                    AppLogger.errorThrowable(TAG, "Error in log listener", e)
                }
            }
        } catch (e: Exception) {
            AppLogger.errorThrowable(TAG, "Error notifying listeners", e)
        }
    }
    
    /**
     * Notify all error listeners about an error
     */
    private fun notifyErrorListeners(error: Throwable) {
        try {
            listeners.forEach { listener ->
                try {
                    listener.onError(error)
                } catch (e: Exception) {
                    AppLogger.errorThrowable(TAG, "Error in error listener", e)
                }
            }
        } catch (e: Exception) {
            AppLogger.errorThrowable(TAG, "Error notifying error listeners", e)
        }
    }
}
