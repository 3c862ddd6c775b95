/*
 * Passes JobManager objects across the FFI as one long handle, using uniffiCloneHandle on lower
 * and wrapping the handle on lift.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer

internal object FfiConverterTypeJobManager: FfiConverter<JobManager, Long> {
    override fun lower(value: JobManager): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): JobManager {
        return JobManager(UniffiWithHandle.INSTANCE, value)
    }

    override fun read(buf: ByteBuffer): JobManager {
        // read and write mirror lift and lower, so a handle stored in a buffer round-trips as one
        // long.
        return lift(buf.getLong())
    }

    // A handle is always written as a single 8-byte long
    override fun allocationSize(value: JobManager) = 8UL

    override fun write(value: JobManager, buf: ByteBuffer) {
            buf.putLong(lower(value))
    }
}
