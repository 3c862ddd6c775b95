/*
 * Groups integer status codes and lowercase ownership state names into two nested classes that
 * callers reach by qualified name.
 */
package app.constants3;

public class OwnershipConstants {
    /**
     * Each name embeds its own value, so changing a value without renaming the field leaves a
     * misleading name; the codes are not declared in numeric order.
     */
    public static class StatusCodes {
        public static final int statusCode1 = 1;
        public static final int statusCode11 = 11;
        public static final int statusCode7 = 7;
        public static final int statusCode12 = 12;
        public static final int statusCode10 = 10;
        public static final int statusCode13 = 13;
        public static final int statusCode15 = 15;
    }
    public static class OwnershipStates {
        public static final String ownedState = "owned";
        public static final String transferringState = "transferring";

        public static final String authorizedState = "authorized";
        public static final String invitingState = "inviting";
    }
}
