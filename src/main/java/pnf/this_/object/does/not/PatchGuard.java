package pnf.this_.object.does.not;

/**
 * Guards on paths that can't be reached; each one stops the method with an error.
 */
public class PatchGuard {
    public static void access$0() {
        throw new IllegalStateException("unreachable");
    }

    public static void fail() {
        throw new IllegalStateException("unreachable");
    }

    public static void trap() {
        throw new IllegalStateException("unreachable");
    }
}
