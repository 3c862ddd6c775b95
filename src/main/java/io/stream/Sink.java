/*
 * Base contract for the sink types: ask whether it is open, and close it.
 */
package io.stream;

public interface Sink {
  boolean isOpen();

  void close();
}
