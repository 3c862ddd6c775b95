package features;

/**
 * Names of the remote feature switches read through FeatureToggle.
 */
public final class FeatureKeys {
    private FeatureKeys() {
    }

    public static final class Order {
        /** On: the order list's first tab is the React Native car order list. */
        public static final String CAR_ORDER_LIST = "car_order_list";

        private Order() {
        }
    }
}
