/*
 * Holds one string prefix constant in a nested static class.
 */
package sync;

public class SyncConstants {

    public static class SyncPrefixes {

        public static final String SYNC_SUCCESS_PREFIX = "CALLALIA_SYNC_SUCCESS_";
    }
}
