package com.huawei.hms.nearby;

import android.util.Base64;

/**
 * base64 utility.
 *
 */
public class Base64Utils2 {

	private static final String TAG = "g";

	/**
	 * Decode base64.
	 *
	 * @param str str
	 *
	 * @return decoded bytes, or an empty array on failure
	 */
	public static byte[] decode(final String str, final int flags) {
		// Any exception, such as malformed input, is logged and turned into an empty array.
		try {
			return Base64.decode(str, flags);
		} catch (Exception e) {
			NearbyLog.e(TAG, e.getClass().getSimpleName() + " , " + "message2" + " : " + e.getMessage());
			return new byte[0];
		}
	}

	/**
	 * Encode base64.
	 *
	 * @param input input
	 *
	 * @return encoded string, or null on failure
	 */
	public static String encode(final byte[] input, int flags) {
		// On failure this returns null, unlike decode, which returns an empty array.
		try {
			return Base64.encodeToString(input, flags);
		} catch (Exception e) {
			NearbyLog.e(TAG, e.getClass().getSimpleName() + " , " + "message5" + " : " + e.getMessage());
			return null;
		}
	}

	/**
	 * Decode.
	 *
	 * @param str str
	 *
	 * @return decoded bytes, or an empty array on failure
	 */
	public static byte[] decode(final byte[] str, final int flags) {
		// Same contract as the String overload.
		try {
			return Base64.decode(str, flags);
		} catch (Exception e) {
			NearbyLog.e(TAG, e.getClass().getSimpleName() + " , " + "message0" + " : " + e.getMessage());
			return new byte[0];
		}
	}
}
