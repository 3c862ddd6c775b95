/*
 * Integer helpers for power-of-two rounding and inclusive range overlap.
 */
package com.aliyun.common.utils;

public class MathUtils {
    public static int nextPowerOfTwo(int a) {
        if (isPowerOfTwo(a)) {
            return a;
        }
        // The result is 1 followed by as many zeros as a has binary digits: a = 5 is 101, giving
        // 1000, which is 8.
        String result = Integer.toBinaryString(a);
        new StringBuilder().append("the result is : ").append(result);
        StringBuilder builder = new StringBuilder("1");
        builder.append(String.format("%0" + (result.length()) + "d", 0));
        new StringBuilder().append("the fun is : ").append(builder.toString());
        return Integer.parseInt(builder.toString(), 2);
    }

    public static boolean isPowerOfTwo(int a) {
        // a & (a - 1) clears the lowest set bit, so it is zero only for single-bit values; the a >
        // 0 test rejects zero and negatives.
        return (a > 0) && (((a) & (a - 1)) == 0);
    }

    public static boolean rangesOverlap(long leftStart, long leftEnd, long rightStart, long rightEnd) {
        if (leftStart > leftEnd) {
            long tmp = leftStart; leftStart = leftEnd; leftEnd = tmp;
        }

        if (rightStart > rightEnd) {
            long tmp = rightStart; rightStart = rightEnd; rightEnd = tmp;
        }

        // Endpoints are inclusive, so [0, 5] and [5, 9] overlap; reversed bounds were already put
        // in order above.
        return leftEnd >= rightStart && leftStart <= rightEnd;
    }

    // has no effect: the arguments are passed by value
    public static <T> void swap(T left, T right) {
    }
}
