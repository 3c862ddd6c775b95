package pnf.this_.object.does.not;

/**
 * Guard on paths that can't be reached; it stops the method with an error.
 */
public class UnreachableGuard {
    public static void trap() {
        throw new IllegalStateException("unreachable");
    }
}
