package constants;

/**
 * Values of the tire signals.
 */
public class TireConstants {

    /** A tire temperature the car couldn't measure: the car signals' "no value" (Integer.MIN_VALUE), sent as its decimal string. */
    public static final int INVALID_TEMPERATURE = Integer.MIN_VALUE;
}
