/*
 * Static helpers that turn a binary digit string into a byte and read single bits, with a patch
 * hook in front of the parser.
 */
package com.velveria.lib.ble.tools.verify.utils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ByteUtils {
   public static ChangeQuickRedirect changeQuickRedirect;
   // Parses a 4- or 8-digit binary string; 8-digit values with a leading 1 are two's complement.
   public static byte bitToByte(String bit) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bit}, null, changeQuickRedirect, true, 5024732, new Class[]{String.class}, Byte.TYPE);
      if (proxy.isSupported) {
         return (Byte) proxy.result;
      }
      if (bit == null) {
         return (byte) 0;
      }
      int length = bit.length();
      if (length != 4 && length != 8) {
         return (byte) 0;
      }
      // For example, "11111111" parses to 255, and the leading 1 turns it into 255 - 256 = -1.
      // "1010" gives 10. Any character other than 0 or 1 makes parseInt throw
      // NumberFormatException.
      return (byte) (length == 8 ? bit.charAt(0) == '0' ? Integer.parseInt(bit, 2) : Integer.parseInt(bit, 2) - 256 : Integer.parseInt(bit, 2));
   }
   public static int getBitNum(byte data, int index) {
      // The byte is sign-extended before the shift, so a negative value yields 1 for any index
      // from 7 to 31. For example, 0x05 at index 2 yields 1.
      return (data >> index) & 1;
   }
}
