package app.stream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps written bytes in a list of arrays instead of one growing array, so growth never copies
 * earlier data. filledBytes is the total length of the arrays before the current one, so count -
 * filledBytes is the write position inside it.
 */
public class ChunkedOutputStream extends OutputStream {
    private final List<byte[]> buffers;
    private byte[] currentBuffer;
    private int filledBytes;
    private int bufferIndex;
    private static final byte[] EMPTY_BYTES = new byte[0];

    private int count;

    /**
     * Creates a new chunked byte array output stream with the initial capacity
     * specified by the size parameter.
     *
     * @param size the initial size.
     * @throws IllegalArgumentException if size is negative.
     */
    public ChunkedOutputStream(int size) {
        buffers = new ArrayList<byte[]>();
        if (size < 0) {
            throw new IllegalArgumentException("Negative initial size: " + size);
        }
        // Sets the first array under the same lock the other methods take.
        synchronized (this) {
            addBuffer(size);
        }
    }

    /**
     * Creates a new chunked byte array output stream.
     */
    public ChunkedOutputStream() {
        this(1024);
    }

    private void addBuffer(int minSize) {
        // Taken only after reset(), which keeps the old arrays; before any reset every call
        // appends a new one.
        if (bufferIndex < buffers.size() - 1) {
            filledBytes += currentBuffer.length;
            currentBuffer = buffers.get(++bufferIndex);
        } else {
            // Need a new buffer
            final int newBufferSize;
            if (currentBuffer == null) {
                newBufferSize = minSize;
                filledBytes = 0;
            } else {
                // Doubles, or takes enough to reach minSize counted from the current array's
                // start. Example: a full 1024-byte first array with minSize 6000 gives max(2048,
                // 6000 - 0) = 6000.
                newBufferSize = Math.max(currentBuffer.length << 1, minSize - filledBytes);
                filledBytes += currentBuffer.length;
            }

            bufferIndex++;
            currentBuffer = new byte[newBufferSize];
            buffers.add(currentBuffer);
        }
    }

    private InputStream toInputStream() {
        int remaining = count;
        if (remaining == 0) {
            return new EmptyInputStream();
        } else {
            // Each array is cut to its valid bytes and arrays past count are skipped. The arrays
            // are wrapped without copying; the only caller never writes to the instance
            // afterwards.
            List<ByteArrayInputStream> list = new ArrayList<ByteArrayInputStream>(buffers.size());
            for (byte[] buf : buffers) {
                int c = Math.min(buf.length, remaining);
                list.add(new ByteArrayInputStream(buf, 0, c));
                remaining -= c;
                if (remaining == 0) {
                    break;
                }
            }
            return new SequenceInputStream(Collections.enumeration(list));
        }
    }

    /**
     * Reads the given stream fully and returns the collected bytes as an InputStream.
     *
     * @param in source stream
     * @return stream over the collected bytes
     * @throws IOException if reading fails
     */
    public static InputStream readAsInputStream(InputStream in) throws IOException {
        ChunkedOutputStream buf = new ChunkedOutputStream();
        buf.readFrom(in);
        return buf.toInputStream();
    }

    /**
     * Writes the contents of the buffer to another output stream.
     *
     * @param out destination output stream
     * @throws IOException if writing fails
     */
    public synchronized void writeTo(OutputStream out) throws IOException {
        int remaining = count;
        for (byte[] buf : buffers) {
            int c = Math.min(buf.length, remaining);
            out.write(buf, 0, c);
            remaining -= c;
            if (remaining == 0) {
                break;
            }
        }
    }

    /**
     * Resets the content of the buffer.
     */
    public synchronized void reset() {
        // Keeps every array for reuse; old bytes stay in them but lie past count, so no reader
        // returns them.
        count = 0;
        filledBytes = 0;
        bufferIndex = 0;
        currentBuffer = buffers.get(bufferIndex);
    }

    /**
     * Does nothing.
     */
    @Override
    public void close() {
    }

    /**
     * Creates a new byte array which is of this size and then copies the output buffer
     * contents into it.
     *
     * @return new byte array.
     */
    public synchronized byte[] toByteArray() {
        int remaining = count;
        if (remaining == 0) {
            // Shared zero-length array; it has no elements a caller could change.
            return EMPTY_BYTES;
        }

        byte[] newBuf = new byte[remaining];
        int pos = 0;
        for (byte[] buf : buffers) {
            int c = Math.min(buf.length, remaining);
            System.arraycopy(buf, 0, newBuf, pos, c);
            pos += c;
            remaining -= c;
            if (remaining == 0) {
                break;
            }
        }
        return newBuf;
    }

    /**
     * Converts the buffer's contents into a string using the named charset.
     */
    public String toString2(String charsetName) throws UnsupportedEncodingException {
        return new String(toByteArray(), charsetName);
    }

    /**
     * Reads the given stream until its end into this buffer.
     *
     * @param in source stream
     * @return number of bytes read
     * @throws IOException if reading fails
     */
    public synchronized int readFrom(InputStream in) throws IOException {
        int bytesRead = 0;
        // Reads straight into the arrays and returns only the bytes read by this call, not size().
        int idx = count - filledBytes;
        int r = in.read(currentBuffer, idx, currentBuffer.length - idx);
        while (r != -1) {
            bytesRead += r;
            idx += r;
            count += r;
            // A full array is followed by one at least twice its size: a full 1024-byte first
            // array gives max(2048, 1024) = 2048.
            if (idx == currentBuffer.length) {
                // Need a new buffer
                addBuffer(currentBuffer.length);
                idx = 0;
            }
            r = in.read(currentBuffer, idx, currentBuffer.length - idx);
        }
        return bytesRead;
    }

    /**
     * Returns the current size of the buffer.
     *
     * @return the value of the count field, which is the number
     * of valid bytes in this output stream.
     */
    public synchronized int size() {
        return count;
    }

    /**
     * Converts the buffer's contents into a string.
     *
     * @return String translated from the buffer's contents.
     */
    @Override
    public String toString() {
        // Decodes with the platform default charset; toString2 takes an explicit one.
        return new String(toByteArray());
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // The (off + len) < 0 test catches int overflow of the sum. These checks read only the
        // arguments, so they run outside the lock.
        if ((off < 0) || (off > b.length) || (len < 0) ||
                ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return;
        }

        synchronized (this) {
            final int newCount = count + len;
            int idx = count - filledBytes;
            int remaining = len;
            while (remaining > 0) {
                int c = Math.min(remaining, currentBuffer.length - idx);
                // The source position is how far the copy has got; every array after the first is
                // filled from index 0.
                System.arraycopy(b, off + len - remaining, currentBuffer, idx, c);
                idx = 0;
                remaining -= c;
                if (remaining > 0) {
                    // Asks for the whole new total, so a large write usually fits in one new
                    // array.
                    addBuffer(newCount);
                }
            }
            count = newCount;
        }
    }

    @Override
    public synchronized void write(int b) {
        int inBufferPos = count - filledBytes;
        if (inBufferPos == currentBuffer.length) {
            // Example: a full 1024-byte first array gives max(2048, 1025) = 2048.
            addBuffer(count + 1);
            inBufferPos = 0;
        }
        currentBuffer[inBufferPos] = (byte) b;
        count++;
    }
}
