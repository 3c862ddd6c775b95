package app.checksum;

public class Crc64 {

    // Convert to use long type for 64 bit data
    private long crc;

    // Polynomial value to be used for our computation
    private static final long POLYNOMIAL = 0xC96C5795D7870F42L;

    // Lookup table reflecting crc values for every possible byte
    // as an input.
    private static final long[] TABLE = new long[0x100];

    // Static initializer for our table to compute lookup table.
    static {
        // Builds the reflected table bit by bit, least significant bit first. TABLE[0] stays 0.
        long temp,a;
        for (int i = 0; i < TABLE.length; ++i) {
            temp = 0;
            a = (long) i;
            for (int j = 0; j < 8; ++j) {
                if (((temp ^ a) & 0x1) == 0x1) {
                    temp = (temp >>> 1) ^ POLYNOMIAL;
                } else {
                    temp >>>= 1;
                }
                a >>>= 1;
            }
            TABLE[i] = temp;
        }
    }

    public Crc64() {
        // Starts at all ones and getValue flips every bit, so empty input yields 0.
        crc = 0xFFFFFFFFFFFFFFFFL;
    }

    public long getValue() {
        return (crc ^ 0xFFFFFFFFFFFFFFFFL);
    }

    public void update(byte b) {
        // The 0xFF mask keeps only the low byte, which cancels sign extension of negative bytes.
        crc = (TABLE[((int) crc ^ b) & 0xFF] ^ (crc >>> 8));
    }

    public void update(byte[] b) {
        update(b, 0, b.length);
    }

    /**
     * There is no bounds check, so a range past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public void update(byte[] b, int offset, int length) {

        for (int i = offset, max = offset + length; i < max; ++i) {
            crc = (TABLE[((int) crc ^ b[i]) & 0xFF] ^ (crc >>> 8));
        }
    }
}
