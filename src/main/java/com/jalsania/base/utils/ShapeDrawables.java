/*
 * Builds filled GradientDrawable shapes with rounded corners: one radius for every corner, a
 * separate radius per corner, or one radius plus an outline. Each factory first offers its
 * arguments to PatchProxy.proxy and returns that result when it reports isSupported; otherwise it
 * creates and configures a new drawable per call, so callers can change one without affecting
 * another.
 */
package com.jalsania.base.utils;

import android.graphics.drawable.GradientDrawable;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ShapeDrawables
{
	/**
	 * Passed to each PatchProxy.proxy call in this class; it is not assigned here.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	public static GradientDrawable createRoundRect(float radius, int color)
	{
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(radius), new Integer(color)}, null, changeQuickRedirect, true, 5020299, new Class[]{Float.TYPE, Integer.TYPE}, GradientDrawable.class);
        if (proxyResult.isSupported) {
            return (GradientDrawable) proxyResult.result;
        }
		final GradientDrawable drawable = new GradientDrawable();
		// One radius applies to all four corners; 0 gives a plain rectangle.
		drawable.setCornerRadius(radius);
		drawable.setColor(color);
		return drawable;
	}

	public static GradientDrawable createRoundedRect(float tl, float tr, float br, float bl, int color)
	{
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(tl), new Float(tr), new Float(br), new Float(bl), new Integer(color)}, null, changeQuickRedirect, true, 5020300, new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Integer.TYPE}, GradientDrawable.class);
        if (proxyResult.isSupported) {
            return (GradientDrawable) proxyResult.result;
        }
		final GradientDrawable drawable = new GradientDrawable();
		// GradientDrawable expects eight values, an x and y radius per corner in the order
		// top-left, top-right, bottom-right, bottom-left; each argument is repeated so corners are
		// circular, e.g. tl = 8 fills the first two slots with 8.
		drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
		drawable.setColor(color);
		return drawable;
	}

	public static GradientDrawable createStrokedRoundRect(float radius, int strokeWidth, int strokeColor, int color)
	{
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(radius), new Integer(strokeWidth), new Integer(strokeColor), new Integer(color)}, null, changeQuickRedirect, true, 5020301, new Class[]{Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, GradientDrawable.class);
        if (proxyResult.isSupported) {
            return (GradientDrawable) proxyResult.result;
        }
		final GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(radius);
		// The stroke width is in pixels and is drawn around the shape with the same corner radius,
		// while setColor fills the interior.
		drawable.setStroke(strokeWidth, strokeColor);
		drawable.setColor(color);
		return drawable;
	}
}
