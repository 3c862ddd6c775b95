/*
 * Bare holder of three public int counters and three boolean flags.
 */
package app.message2;

public class ConversationCounters {
  public int countOne;
  public int countTwo;
  public int countThree;
  public boolean flagOne;
  public boolean flagTwo;
  public boolean flagThree;
}
