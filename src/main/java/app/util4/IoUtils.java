/*
 * Offers stream helpers: closing without reporting IOException, copying an input stream into an
 * output stream with a byte count, reading a stream fully into a byte array, and checking a
 * two-byte header value. readAllBytes delegates to copyStream, which can close both streams when
 * it finishes or fails. readInputStream copies on its own and leaves the stream open.
 */
package app.util4;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import androidx.annotation.NonNull;

import nullness.MaybeNull;

import annotations2.KeepAnnotation;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Deprecated
@ShowFirstParty
@KeepAnnotation
public final class IoUtils {

    private IoUtils() {
    }

    @KeepAnnotation
    public static void closeQuietly(@MaybeNull Closeable closeable) {
        if (closeable != null) {
            // Any IOException from close is swallowed, and a null argument does nothing.
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    @KeepAnnotation
    public static void closeQuietly(@MaybeNull ParcelFileDescriptor fd) {
        if (fd != null) {
            try {
                fd.close();
            } catch (IOException ignored) {
            }
        }
    }

    @ResultIgnorabilityUnspecified
    @Deprecated
    @KeepAnnotation
    public static long copy(@NonNull InputStream input, @NonNull OutputStream output)
            throws IOException {
        // Copies with a 1024-byte buffer and leaves both streams open.
        return copyStream(input, output, false, 1024);
    }

    @ResultIgnorabilityUnspecified
    @Deprecated
    @KeepAnnotation
    public static long copyStream(@NonNull InputStream input, @NonNull OutputStream output,
            boolean closeStreams, int bufferSize) throws IOException {
        byte[] buffer;
        long count;
        int bytesRead;

        buffer = new byte[bufferSize];
        count = 0;
        try {
            while (true) {
                // A read of -1 ends the copy and returns the running total of bytes written.
                bytesRead = input.read(buffer, 0, bufferSize);
                if (bytesRead == -1) {
                    return count;
                }
                count += bytesRead;
                output.write(buffer, 0, bytesRead);
            }
        } finally {
            // Runs on both a normal return and an exception, so with closeStreams set the streams
            // are closed even when read or write fails.
            if (closeStreams) {
                IoUtils.closeQuietly(input);
                IoUtils.closeQuietly(output);
            }
        }
    }

    @KeepAnnotation
    public static boolean isGzipData(@NonNull byte[] bytes) {
        int j;
        boolean result = false;
        if (bytes.length > 1) {
            int i = 255 & bytes[0];
            // Combines the first two bytes little-endian: 0x1F followed by 0x8B gives 0x8B1F,
            // which is 35615. Arrays shorter than two bytes yield 0 and fail the check.
            j = ((255 & bytes[1]) << 8) | i;
        } else {
            j = 0;
        }
        if (j == 35615) {
            result = true;
        }
        return result;
    }

    @Deprecated
    @KeepAnnotation
    @NonNull
    public static byte[] readAllBytes(@NonNull InputStream input) throws IOException {
        // Closes the input after reading.
        return readAllBytes(input, true);
    }

    @Deprecated
    @KeepAnnotation
    @NonNull
    public static byte[] readAllBytes(@NonNull InputStream input, boolean closeStreams)
            throws IOException {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        copyStream(input, output, closeStreams, 1024);
        return output.toByteArray();
    }

    @Deprecated
    @KeepAnnotation
    @NonNull
    public static byte[] readInputStream(@NonNull InputStream input) throws IOException {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Unlike readAllBytes, this uses a 4096-byte buffer and does not close the input; read
        // failures propagate as IOException.
        Preconditions.checkNotNull(input);
        Preconditions.checkNotNull(output);
        byte[] buffer = new byte[4096];
        while (true) {
            int result = input.read(buffer);
            if (result == -1) {
                return output.toByteArray();
            }
            output.write(buffer, 0, result);
        }
    }
}
