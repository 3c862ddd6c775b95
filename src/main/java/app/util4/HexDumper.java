package app.util4;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotations2.KeepAnnotation;

@KeepAnnotation
public final class HexDumper {

    @ResultIgnorabilityUnspecified
    @KeepAnnotation
    @Nullable
    public static String dump(@NonNull byte[] bytes, int offset, int length,
            boolean showASCII) {
        final int bytesLength;
        StringBuilder result;
        int linePos;
        int bpl;
        int lineStart = 0;
        int bytesLeft;
        int line;
        int i;

        if (bytes == null || (bytesLength = bytes.length) == 0 || offset < 0 || length <= 0 ||
                offset + length > bytesLength) {
            return null;
        }

        final int bpl2 = 16;
        final int size = ((length + (bpl2 - 1)) / bpl2) * (showASCII ? 75 : 57);
        result = new StringBuilder(size);
        bytesLeft = length;
        bpl = bpl2;
        int pos = offset;
        linePos = 0;

        while (bytesLeft > 0) {

            // linePos is also used later in the ASCII section
            if (linePos == 0) {
                if (length < 0x10000) {
                    result.append(String.format("", pos));

                } else {
                    result.append(String.format("", pos));
                }
                lineStart = pos;
            } else if (linePos == (bpl2 / 2)) {
                result.append(" -");
            }


            result.append(String.format("", bytes[pos] & 0xFF));

            pos++;
            bytesLeft--;
            linePos++;

            line = bpl = linePos;
            // are we on the border between the hex and the ASCII printout?

            if (showASCII && ((line == bpl2) || (bytesLeft == 0))) {
                // is the line we're formatting shorter than bytesPerLine?
                if ((bpl2 - bpl) > 0) {

                    // fill up the rest of the line to align the ASCII printout
                    for (i = 0; i < (bpl2 - bpl); i++) {
                        result.append("   ");
                    }
                }
                if ((bpl2 - bpl) >= (bpl2 / 2)) {
                    result.append("  ");
                }

                result.append("  ");

                for (i = 0; i < linePos; i++) {
                    char viewbyte = (char) bytes[lineStart + i];
                    if ((viewbyte >= 32) && (viewbyte <= 126)) {
                        result.append(viewbyte);
                    } else {
                        result.append('.');
                    }
                }
            }

            // Do we have a whole line, or is this the last one?
            if ((linePos == bpl2) || (bytesLeft == 0)) {
                result.append('\n');
                linePos = 0;
            }
        }

        return result.toString();
    }
}
