package vn

/** Receives a transfer's progress: bytes so far, total bytes, and their ratio 0..1. */
interface ProgressReporter {
    fun invoke(bytesRead: Long, totalBytes: Long, progress: Float)
}
