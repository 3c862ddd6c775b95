package com.jalsania.libs.msa.oaid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Hex text of bytes: uppercase digits by default, lowercase when the flag is false.
 */
public class HexUtilsTest {

    @Test
    public void toHexStringGivesLowercaseWhenFlagIsFalse() {
        assertEquals("0aff3c", HexUtils.toHexString(new byte[]{0x0A, (byte) 0xFF, 0x3C}, false));
    }
}
