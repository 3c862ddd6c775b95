package com.jalsania.load;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import f.d1_2;
import f.l0_2;
import f.n0_2;

import java.io.File;

public final class GlideHelper {
	public static ChangeQuickRedirect changeQuickRedirect;

	private GlideHelper() {
	}

	@SuppressLint("VisibleForTests")
	@d1_2
	public static void tearDown() {
		if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5018934, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		Glide.tearDown();
	}

	@l0_2
	public static GlideRequests with(@l0_2 Context context) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5018932, new Class[]{Context.class}, GlideRequests.class);
		return proxy.isSupported ? (GlideRequests) proxy.result : (GlideRequests) Glide.with(context);
	}

	@n0_2
	public static File getPhotoCacheDir(@l0_2 Context context) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5018930, new Class[]{Context.class}, File.class);
		return proxy.isSupported ? (File) proxy.result : Glide.getPhotoCacheDir(context);
	}

	@n0_2
	public static File getPhotoCacheDir(@l0_2 Context context, @l0_2 String cacheName) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, cacheName}, null, changeQuickRedirect, true, 5018931, new Class[]{Context.class, String.class}, File.class);
		return proxy.isSupported ? (File) proxy.result : Glide.getPhotoCacheDir(context, cacheName);
	}

	@SuppressLint("VisibleForTests")
	@d1_2
	public static void init(@l0_2 Context context, @l0_2 GlideBuilder builder) {
		if (PatchProxy.proxy(new Object[]{context, builder}, null, changeQuickRedirect, true, 5018933, new Class[]{Context.class, GlideBuilder.class}, Void.TYPE).isSupported) {
			return;
		}
		Glide.init(context, builder);
	}

	@SuppressLint("VisibleForTests")
	@d1_2
	@Deprecated
	public static void init(Glide glide) {
		Glide.init(glide);
	}

	@d1_2
	@SuppressLint("VisibleForTests")
	public static void release() {
		if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5018935, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		Glide.tearDown();
	}

	@l0_2
	public static GlideRequests with(@l0_2 Activity activity) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 5018937, new Class[]{Activity.class}, GlideRequests.class);
		return proxy.isSupported ? (GlideRequests) proxy.result : (GlideRequests) Glide.with(activity);
	}

	@Deprecated
	@l0_2
	public static GlideRequests with(@l0_2 Fragment fragment) {
		return (GlideRequests) Glide.with(fragment);
	}

	@l0_2
	public static GlideRequests with2(@l0_2 Context context) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5018936, new Class[]{Context.class}, GlideRequests.class);
		return proxy.isSupported ? (GlideRequests) proxy.result : (GlideRequests) Glide.with(context);
	}

	@l0_2
	public static GlideRequests with(@l0_2 View view) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5018940, new Class[]{View.class}, GlideRequests.class);
		return proxy.isSupported ? (GlideRequests) proxy.result : (GlideRequests) Glide.with(view);
	}

	@l0_2
	public static GlideRequests with2(@l0_2 androidx.fragment.app.Fragment fragment) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 5018939, new Class[]{androidx.fragment.app.Fragment.class}, GlideRequests.class);
		return proxy.isSupported ? (GlideRequests) proxy.result : (GlideRequests) Glide.with(fragment);
	}

	@l0_2
	public static GlideRequests with(@l0_2 FragmentActivity activity) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 5018938, new Class[]{FragmentActivity.class}, GlideRequests.class);
		return proxy.isSupported ? (GlideRequests) proxy.result : (GlideRequests) Glide.with(activity);
	}
}
