package pnf.this_.object.does.not;

/**
 * Guard on paths that can't be reached; it stops the method with an error.
 */
public class F871e39ad {
    public static void access$0() {
        throw new IllegalStateException("unreachable");
    }
}
