/*
 * Checks that a context's theme defines the Material colorPrimary attribute and throws
 * IllegalArgumentException when it does not, so code needing that theme fails early with a clear
 * message.
 */
package com.velveria.oc.m01.view.widget.tablayout;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.android.material.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ThemeChecker {

	private static final int[] THEME_ATTRS = new int[]{
			R.attr.colorPrimary};

	public static ChangeQuickRedirect changeQuickRedirect;

	ThemeChecker() {
	}

	static void checkAppCompatTheme(Context context) {
		if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5011926,
						new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		// Index 0 of the returned array corresponds to the single entry in THEME_ATTRS.
		TypedArray a = context.obtainStyledAttributes(THEME_ATTRS);
		boolean failed = !a.hasValue(0);
		// The array is recycled before the result is acted on, so it is released even when the
		// exception below is thrown.
		a.recycle();

		if (failed) {
			throw new IllegalArgumentException("You need to use a Theme.AppCompat theme "
					+ "(or descendant) with the design library.");
		}
	}
}
