/*
 * Configures the app's Glide instance: debug logging, a decode format chosen from the device's
 * memory state at setup, a disk cache under the app cache directory, and OkHttp as the loader for
 * GlideUrl requests. Each override except isManifestParsingEnabled first calls PatchProxy.proxy
 * and returns early when it reports isSupported.
 */
package com.jalsania.load;

import android.app.ActivityManager;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.prilania.android.util.android.AppContextHolder;
import com.prilania.android.util.android.StorageUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.InputStream;

@com.bumptech.glide.annotation.GlideModule
public class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		if (PatchProxy.proxy(new Object[]{context, builder}, this, changeQuickRedirect, false, 5019095, new Class[]{Context.class, GlideBuilder.class}, Void.TYPE).isSupported) {
			return;
		}
		DecodeFormat formatStrategy;
		if (AppContextHolder.isDebugMode()) {// 可以在这里把Glide的log打出来
			// Level 3 equals android.util.Log.DEBUG, so Glide's debug output is enabled only in
			// debug mode.
			builder.setLogLevel(3);
		}
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager != null) {
			ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
			activityManager.getMemoryInfo(memoryInfo);
			// Checked once when options are applied: a device already low on memory gets RGB_565
			// (2 bytes per pixel) instead of ARGB_8888 (4), which halves bitmap memory. If the
			// service is missing, no default format is set.
			formatStrategy = memoryInfo.lowMemory ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888;
			builder.setDefaultRequestOptions(new RequestOptions().format(formatStrategy));
		}
		//设置Glide 默认的缓存路径
		final String cachePath = StorageUtils.getCacheDirPath();
		// cachePath is read once, here, and kept final so the anonymous factory can capture it.
		builder.setDiskCache(new DiskCache.Factory() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public DiskCache build() {
				PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019094, new Class[0], DiskCache.class);
				return proxy.isSupported ? (DiskCache) proxy.result
						//设置内部缓存 200M
						: DiskLruCacheWrapper.create(new File(cachePath, "GlidePhoto"), 200000000L);
			}
		});

	}

	@Override
	public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
		if (PatchProxy.proxy(new Object[]{context, glide, registry}, this, changeQuickRedirect, false, 5019096, new Class[]{Context.class, Glide.class, Registry.class}, Void.TYPE).isSupported) {
			return;
		}
		// The replace call drops Glide's default GlideUrl-to-InputStream loaders, so network
		// images are fetched through OkHttp.
		super.registerComponents(context, glide, registry);
		// 为 GlideUrl 注册自定义的网络加载组件
		registry.replace(GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory());
	}

	@Override
	public boolean isManifestParsingEnabled() {
		// Turns off scanning the manifest for other Glide modules, so only this annotated module
		// configures Glide.
		return false;
	}
}
