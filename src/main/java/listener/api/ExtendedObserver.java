/*
 * Declares no members of its own, so implementers get only CircleConstants' members.
 */
package listener.api;

public interface ExtendedObserver extends CircleConstants {

}
