/*
 * Static helpers for a signal power ratio, null-tolerant comparison, connectivity checks, quiet
 * closing of streams and Base64 decoding of strings.
 */
package com.huawei.hms.nearby;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

public class NetworkUtils2 {
	public static int getUnitFactor(int f, int p) {
		return 1;
	}

	/**
	 * Example: f=-60 and p=-35 give 10^(25/25) = 10.0, while p equal to f gives 1.0.
	 */
	public static double computePowerRatio(int f, int p) {
		// every 25 dB of difference is a factor of 10
		double ret = Math.pow(10.0D, (p - f) / 25.0D);
		// Keeps two decimals with mode 4, BigDecimal.ROUND_HALF_UP; for example 10^(10/25) ≈
		// 2.5119 becomes 2.51.
		ret = (new BigDecimal(ret)).setScale(2, 4).doubleValue();
		return ret;
	}

	/**
	 * Nulls sort first: (null, x) gives -1, (x, null) gives 1, and two nulls give 0; otherwise
	 * a.compareTo(b) decides.
	 */
	public static int compareNullable(Comparable a, Comparable b) {
		return a == null ? (b == null ? 0 : -1) : (b == null ? 1 : a.compareTo(b));
	}

	/**
	 * A null manager or any exception from the lookup yields null, so callers need only one null
	 * check.
	 */
	public static NetworkInfo getActiveNetworkInfo2(ConnectivityManager connectivityManager) {
		if (connectivityManager == null) {
			return null;
		}
		NetworkInfo networkInfo = null;
		try {
			networkInfo = connectivityManager.getActiveNetworkInfo();
		} catch (Exception e) {
			NearbyLog.w("Utils", "getActiveNetworkInfo() exception: " + e.getMessage());
		}
		return networkInfo;
	}

	/**
	 * Closes the non-null entries in order; an IOException is logged and the loop goes on, so the
	 * later entries are still closed.
	 */
	public static void closeQuietly(Closeable ... closeables) {
		for (Closeable closeable : closeables) {
			if (closeable != null) {
				try {
					closeable.close();
				} catch (IOException e) {
					NearbyLog.w("Utils", "close failed, " + e.getMessage());
				}
			}
		}
	}

	/**
	 * Returns false for a null context, for no active network, or for a network that reports it is
	 * not available.
	 */
	public static boolean isNetworkAvailable(Context context)
	{
		boolean available = false;
		if (context == null)
		{
			return available;
		}

		ConnectivityManager manager =
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = getActiveNetworkInfo2(manager);
		return network != null && network.isAvailable();
	}

	public static byte[] decodeBase64(String instring) {
		if (TextUtils.isEmpty(instring)) {
			return new byte[0];
		}
		// Flag 2 is Base64.NO_WRAP; malformed input comes back as an empty array through
		// Base64Utils2.
		return Base64Utils2.decode(instring.getBytes(StandardCharsets.UTF_8), 2);
	}
}
