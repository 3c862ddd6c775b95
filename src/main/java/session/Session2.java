/*
 * Contract for a session with an id, a settable token and an active flag.
 */
package session;

public interface Session2 {
  public String getId();

  public String getToken();

  public boolean isActive();

  public void setToken(String token);
}
