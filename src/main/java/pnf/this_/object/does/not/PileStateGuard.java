package pnf.this_.object.does.not;

/**
 * Guards on paths that can't be reached; each one stops the method with an error.
 */
public class PileStateGuard {
    public static void access$0() {
        throw new IllegalStateException("unreachable");
    }

    public static void throwNull() {
        throw new NullPointerException("value is null");
    }
}
