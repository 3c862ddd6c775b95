package app.message2;

/**
 * One page state of a message list, as MainMessageViewModel publishes it: 0 = loading,
 * 1 = content, 2 = no network, 3 = empty.
 */
public class MessageListState {
  public int state;
}
