/*
 * Converts between byte arrays and hexadecimal text, two digits per byte with the high nibble
 * first. encodeBytes writes lowercase digits, while encodeHex and encodeHexTrimmed write
 * uppercase, and encodeHexTrimmed can drop a zero final byte. decodeHex parses digit pairs back
 * into bytes.
 */
package app.util4;

import com.google.android.gms.common.internal.ShowFirstParty;

import androidx.annotation.NonNull;

import annotations2.KeepAnnotation;

@ShowFirstParty
@KeepAnnotation
public class HexCodec {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private static final char[] HEX_DIGITS_LOWER = "0123456789abcdef".toCharArray();

    @KeepAnnotation
    @NonNull
    public static String encodeBytes(@NonNull byte[] bytes) {
        char[] digits = HEX_DIGITS_LOWER;
        int i = 0;
        // Two chars per byte, e.g. {0x1F, 0xA0} becomes "1fa0".
        char[] chars = new char[bytes.length + bytes.length];

        int k = 0;
        while (i < bytes.length) {
            // Masking with 0xFF turns a negative byte such as -96 into 160, so both indexes stay
            // within 0..15.
            int b = bytes[i] & 0xFF;
            chars[k++] = digits[b >>> 4];
            chars[k++] = digits[b & 0x0F];
            i++;
        }

        return new String(chars);
    }

    @KeepAnnotation
    @NonNull
    public static String encodeHex(@NonNull byte[] bytes) {
        return encodeHexTrimmed(bytes, false);
    }

    @KeepAnnotation
    @NonNull
    public static String encodeHexTrimmed(@NonNull byte[] bytes, boolean trimTrailingZero) {
        StringBuilder result = new StringBuilder(bytes.length + bytes.length);

        boolean include;
        int i = 0;
        while (i < bytes.length) {
            // Only the final index can be skipped, so at most one trailing zero byte is dropped:
            // {0x12, 0x00, 0x00} with trimming gives "1200".
            include = !trimTrailingZero || i != bytes.length - 1 || (255 & bytes[i]) != 0;
            if (!include) {
                break;
            }

            result.append(HEX_DIGITS[(bytes[i] & 0xF0) >>> 4]);
            result.append(HEX_DIGITS[bytes[i] & 0x0F]);
            i++;
        }

        return result.toString();
    }

    @KeepAnnotation
    @NonNull
    public static byte[] decodeHex(@NonNull String hex) throws IllegalArgumentException {
        int length = hex.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        }

        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            // Each pair is parsed in base 16 and then narrowed, so "ff" becomes 255 and then -1; a
            // pair that is not hex makes parseInt throw NumberFormatException.
            bytes[i / 2] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
        }

        return bytes;
    }

}
