/*
 * Sink variant that receives a ByteBuffer and may throw IOException.
 */
package io.stream;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface ByteBufferSink extends Sink {
  void writeByteBuffer(ByteBuffer buffer) throws IOException;
}
