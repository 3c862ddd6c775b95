package com.prilania.shell.nativeview.viewshot

/**
 * The byte buffer a capture encodes into, reused between captures and grown when a bigger view
 * needs more room.
 */
object Buffers {
    class BufferHolder(private var buffer: ByteArray) {
        fun setSize(size: Int) {
            if (size > buffer.size) {
                buffer = ByteArray(size)
            }
        }

        fun innerBuffer(): ByteArray = buffer
    }
}
