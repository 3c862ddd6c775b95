package numberutil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Numbers as the loan calculator shows them: a rate with up to two decimals, a value with a fixed count of
 * decimals (both rounded half up, trailing zeros of a rate dropped).
 */
public final class NumberFormatUtils {
    private NumberFormatUtils() {
    }

    /** 3.5 -> "3.5", 3.456 -> "3.46", 4 -> "4". */
    public static String formatRate(float rate) {
        return new BigDecimal(Float.toString(rate)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** 12.345f with 1 -> "12.3". */
    public static String formatDecimal(float value, int decimals) {
        return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
