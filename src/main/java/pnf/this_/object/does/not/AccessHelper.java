package pnf.this_.object.does.not;

/**
 * Guards on paths that can't be reached (a null this or receiver); each one stops the method with an error.
 */
public class AccessHelper {
    public static void access$0() {
        throw new IllegalStateException("unreachable");
    }

    public static void onNullInstance() {
        throw new NullPointerException("instance is null");
    }

    public static void onNullReceiver() {
        throw new NullPointerException("receiver is null");
    }
}
