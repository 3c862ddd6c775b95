/*
 * Sink that takes size bytes of an array, starting at index start.
 */
package io.stream;

import java.io.IOException;

public interface ByteArraySink extends Sink {
  void writeBytes(byte[] buffer, int start, int size) throws IOException;
}
