/*
 * Time spans in milliseconds, each built by multiplying a smaller unit, plus negative error codes
 * from -1 to -17. Several names share one value, for example the three half-hour constants.
 */
package config;

/**
 * Constants for time values.
 */
public class TimeConstants {

    public static final int NONE = 0;

    public static final long SECOND_MS = 1000;

    /**
     * 1000 × 60 = 60,000 ms.
     */
    public static final long MINUTE_MS = SECOND_MS * 60;

    public static final long HOUR_MS = MINUTE_MS * 60;

    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms.
     */
    public static final long DAY_MS = HOUR_MS * 24;

    public static final long HALF_DAY_MS = HOUR_MS * 12;

    public static final long QUARTER_HOUR_MS = MINUTE_MS * 15;

    public static final long HALF_HOUR_MS = MINUTE_MS * 30;

    public static final long FOUR_MINUTES_MS = MINUTE_MS * 4;

    public static final long FIVE_MINUTES_MS = MINUTE_MS * 5;

    public static final long TEN_MINUTES_MS = MINUTE_MS * 10;

    /**
     * Same 1,800,000 ms as HALF_HOUR_MS and HALF_HOUR_INTERVAL_MS.
     */
    public static final long HALF_HOUR_DELAY_MS = MINUTE_MS * 30;

    /**
     * 120 × 60,000 = 7,200,000 ms, two hours.
     */
    public static final long TWO_HOURS_MS = MINUTE_MS * 120;

    public static final long HALF_HOUR_INTERVAL_MS = MINUTE_MS * 30L;

    public static final long FIVE_MINUTE_DELAY_MS = MINUTE_MS * 5L;

    public static final long TEN_SECONDS_MS = SECOND_MS * 10L;

    public static final long FIVE_SECONDS_MS = SECOND_MS * 5L;

    /**
     * Not scaled by SECOND_MS, so the value is 300, not 300,000.
     */
    public static final long THREE_HUNDRED_SECONDS = 300L;

    public static final long TEN_MINUTE_DELAY_MS = MINUTE_MS * 10L;

    /**
     * A boxed Long, for use where an object is needed; the other constants are primitive.
     */
    public static final Long ZERO_LONG = 0L;

    /**
     * Negative error codes.
     */
    public interface ErrorCodes{

        int ERROR_CODE_1 = -1;

        int ERROR_CODE_2 = -2;

        int ERROR_CODE_3 = -3;

        int ERROR_CODE_4 = -4;

        int ERROR_CODE_5 = -5;

        int ERROR_CODE_6 = -6;

        int ERROR_CODE_7 = -7;

        int ERROR_CODE_8 = -8;

        int ERROR_CODE_9 = -9;

        int ERROR_CODE_10 = -10;

        int ERROR_CODE_11 = -11;

        int ERROR_CODE_12 = -12;

        int ERROR_CODE_13 = -13;

        int ERROR_CODE_14 = -14;

        int ERROR_CODE_15 = -15;

        int ERROR_CODE_16 = -16;

        int ERROR_CODE_17 = -17;

    }

}
