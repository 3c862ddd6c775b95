package mall;

/**
 * Remembers where the order being confirmed came from, so the address pages opened from the
 * order can pass it on.
 */
public class OrderSourceRecorder {

    private static volatile String source;

    private OrderSourceRecorder() {
    }

    public static void record(String orderSource) {
        source = orderSource;
    }

    public static String getSource() {
        return source;
    }
}
