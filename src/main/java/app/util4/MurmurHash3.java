/*
 * Computes the 32-bit MurmurHash3 of a byte range. Full 4-byte little-endian blocks are mixed into
 * the running hash, and the 1 to 3 leftover bytes are mixed once. The length and a final avalanche
 * step finish the hash. The seed starts the hash, so the result depends on it as well as on the
 * bytes.
 */
package app.util4;

import androidx.annotation.NonNull;

import annotations2.KeepAnnotation;

/**
 * 32-bit MurmurHash3.
 */
@KeepAnnotation
public class MurmurHash3 {

    private MurmurHash3() {
    }

    @KeepAnnotation
    public static int hash32(@NonNull byte[] input,
            int offset, int len, int seed) {
        final int mix1 = 0xcc9e2d51, mix2 = 0x1b873593;

        int h1 = seed;
        // Clearing the low two bits rounds len down to a multiple of 4: len 7 gives one 4-byte
        // block and a 3-byte tail at offset+4.
        int roundedEnd = offset + (len & 0xfffffffC);  // round down to 4 byte block

        // Bytes must exist from offset to offset+len-1, or indexing throws
        // ArrayIndexOutOfBoundsException. The top byte needs no mask because shifting by 24
        // discards its sign bits.
        for (int i = offset; i < roundedEnd; i += 4) {
            // little endian load order
            int k1 = (input[i] & 0xff) | ((input[i + 1] & 0xff) << 8) | ((input[i + 2] & 0xff) << 16)
                    | (input[i + 3] << 24);
            k1 *= mix1;
            k1 = (k1 << 15) | (k1 >>> 17);  // ROTL32(k1,15)
            k1 *= mix2;

            h1 ^= k1;
            h1 = (h1 << 13) | (h1 >>> 19);  // ROTL32(h1,13);
            h1 = (h1 * 5) + 0xe6546b64;
        }

        // tail
        int k1 = 0;

        // Each case assembles all of its leftover bytes itself, so no fallthrough is needed.
        switch (len & 0x03) {
            case 3:
                k1 = (input[roundedEnd + 2] & 0xff) << 16;
                k1 |= (input[roundedEnd + 1] & 0xff) << 8;
                k1 |= input[roundedEnd] & 0xff;
                k1 *= mix1;
                k1 = (k1 << 15) | (k1 >>> 17);  // ROTL32(k1,15)
                k1 *= mix2;
                h1 ^= k1;
                break;
            case 2:
                k1 |= (input[roundedEnd + 1] & 0xff) << 8;
                k1 |= input[roundedEnd] & 0xff;
                k1 *= mix1;
                k1 = (k1 << 15) | (k1 >>> 17);  // ROTL32(k1,15)
                k1 *= mix2;
                h1 ^= k1;
                break;
            case 1:
                k1 |= input[roundedEnd] & 0xff;
                k1 *= mix1;
                k1 = (k1 << 15) | (k1 >>> 17);  // ROTL32(k1,15)
                k1 *= mix2;
                h1 ^= k1;
                break;
        }

        // finalization
        h1 ^= len;

        // fmix(h1);
        h1 ^= h1 >>> 16;
        h1 *= 0x85ebca6b;
        h1 ^= h1 >>> 13;
        h1 *= 0xc2b2ae35;
        h1 ^= h1 >>> 16;

        return h1;
    }

}
