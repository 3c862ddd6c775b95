package vn

/** Receives a transfer's progress: bytes so far, total bytes, and their ratio 0..1. */
typealias ProgressReporter = (Long, Long, Float) -> Unit
