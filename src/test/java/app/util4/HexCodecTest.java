package app.util4;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Hex text of bytes: encodeBytes gives two lowercase digits a byte.
 */
public class HexCodecTest {

    @Test
    public void encodeBytesGivesLowercaseHex() {
        assertEquals("00ff1a7b", HexCodec.encodeBytes(new byte[]{0x00, (byte) 0xFF, 0x1A, 0x7B}));
    }
}
