package pnf.this_.object.does.not;

/**
 * Marker that the protector puts at the start of methods: {@link #started()} notes the entry, and the
 * methods copy {@link #enabled} into {@link #started}.
 */
public class Exist {
    public static boolean enabled;
    public static int started;

    public static void started() {
    }
}
