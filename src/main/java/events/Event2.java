/*
 * Immutable pairing of a payload with its Class token; toString renders both as Event{type: ...,
 * payload: ...}.
 */
package events;

import com.google.firebase.components.c0_2;

public class Event2<T> {
  private final Class<T> payloadType;
  private final T payloadValue;

  public Event2(Class<T> type, T payload) {
    // Both constructor arguments pass through c0_2.b before being stored in the final fields.
    payloadType = c0_2.b(type);
    payloadValue = c0_2.b(payload);
  }

  public T getPayload() {
    return payloadValue;
  }

  public Class<T> getType() {
    return payloadType;
  }

  @Override
  public String toString() {
    return String.format("Event{type: %s, payload: %s}", payloadType, payloadValue);
  }
}
