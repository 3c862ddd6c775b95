/*
 * Static entry points that forward to Glide: they get request managers for a context, activity,
 * view or fragment, find the photo cache directory, and set up or tear down the Glide singleton.
 * Most methods first pass their arguments to PatchProxy.proxy together with changeQuickRedirect
 * and a fixed integer. When the result reports isSupported, its result value is returned (or a
 * void method simply returns), and the Glide call is skipped. Request managers are cast to
 * GlideRequests.
 */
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

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public final class GlideHelper {
	/**
	 * Every proxied method here reads this field, but none of them sets it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The constructor is private, so the class is used only through its static methods.
	 */
	private GlideHelper() {
	}

	@SuppressLint("VisibleForTests")
	@VisibleForTesting
	public static void tearDown() {
		// If the proxy handled the call, Glide.tearDown does not run.
		if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5018934, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		Glide.tearDown();
	}

	@NonNull
	public static GlideRequests with(@NonNull Context context) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5018932, new Class[]{Context.class}, GlideRequests.class);
		// Without a proxied result, Glide.with finds or builds the request manager for this
		// context, and it is cast to GlideRequests.
		return proxy.isSupported ? (GlideRequests) proxy.result : (GlideRequests) Glide.with(context);
	}

	@Nullable
	public static File getPhotoCacheDir(@NonNull Context context) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5018930, new Class[]{Context.class}, File.class);
		// Marked Nullable because Glide's own lookup can return null when no cache directory is
		// available.
		return proxy.isSupported ? (File) proxy.result : Glide.getPhotoCacheDir(context);
	}

	@Nullable
	public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, cacheName}, null, changeQuickRedirect, true, 5018931, new Class[]{Context.class, String.class}, File.class);
		return proxy.isSupported ? (File) proxy.result : Glide.getPhotoCacheDir(context, cacheName);
	}

	@SuppressLint("VisibleForTests")
	@VisibleForTesting
	public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
		if (PatchProxy.proxy(new Object[]{context, builder}, null, changeQuickRedirect, true, 5018933, new Class[]{Context.class, GlideBuilder.class}, Void.TYPE).isSupported) {
			return;
		}
		Glide.init(context, builder);
	}

	@SuppressLint("VisibleForTests")
	@VisibleForTesting
	@Deprecated
	public static void init(Glide glide) {
		// Unlike most methods here, this calls Glide.init directly with no proxy check.
		Glide.init(glide);
	}

	@VisibleForTesting
	@SuppressLint("VisibleForTests")
	public static void release() {
		if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5018935, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Runs the same Glide.tearDown as tearDown, but behind its own proxy check.
		Glide.tearDown();
	}

	@NonNull
	public static GlideRequests with(@NonNull Activity activity) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 5018937, new Class[]{Activity.class}, GlideRequests.class);
		return proxy.isSupported ? (GlideRequests) proxy.result : (GlideRequests) Glide.with(activity);
	}

	@Deprecated
	@NonNull
	public static GlideRequests with(@NonNull Fragment fragment) {
		// This overload takes the framework Fragment and has no proxy check before Glide.with.
		return (GlideRequests) Glide.with(fragment);
	}

	@NonNull
	public static GlideRequests with2(@NonNull Context context) {
		// The body matches with(Context) under a different proxy integer, so either name yields a
		// request manager for the context.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5018936, new Class[]{Context.class}, GlideRequests.class);
		return proxy.isSupported ? (GlideRequests) proxy.result : (GlideRequests) Glide.with(context);
	}

	@NonNull
	public static GlideRequests with(@NonNull View view) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5018940, new Class[]{View.class}, GlideRequests.class);
		return proxy.isSupported ? (GlideRequests) proxy.result : (GlideRequests) Glide.with(view);
	}

	@NonNull
	public static GlideRequests with2(@NonNull androidx.fragment.app.Fragment fragment) {
		// The AndroidX Fragment variant; the framework Fragment goes through the deprecated
		// with(Fragment) instead.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 5018939, new Class[]{androidx.fragment.app.Fragment.class}, GlideRequests.class);
		return proxy.isSupported ? (GlideRequests) proxy.result : (GlideRequests) Glide.with(fragment);
	}

	@NonNull
	public static GlideRequests with(@NonNull FragmentActivity activity) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 5018938, new Class[]{FragmentActivity.class}, GlideRequests.class);
		// For a FragmentActivity argument, Java picks this overload over with(Activity) because
		// FragmentActivity is the more specific type.
		return proxy.isSupported ? (GlideRequests) proxy.result : (GlideRequests) Glide.with(activity);
	}
}
