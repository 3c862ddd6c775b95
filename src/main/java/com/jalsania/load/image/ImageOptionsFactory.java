/*
 * Singleton that hands out fresh ImageOptions objects. The nested holder's static field is
 * initialized by the JVM on first access, and the private constructors block other instances.
 * createDefaultOptions builds a new ImageOptions(1) on each call unless PatchProxy supplies a
 * result.
 */
package com.jalsania.load.image;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import image.ImageOptions;

public class ImageOptionsFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static ImageOptionsFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public ImageOptions createDefaultOptions() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019178, new Class[0], ImageOptions.class);
        if (proxyResult.isSupported) {
            return (ImageOptions) proxyResult.result;
        }
        // Returns a new object on every call rather than a shared one.
        return new ImageOptions(1);
    }

    private ImageOptionsFactory() {
    }

    public static class InstanceHolder {
        private static final ImageOptionsFactory instance = new ImageOptionsFactory();

        static ImageOptionsFactory getInstance() {
            return instance;
        }

        private InstanceHolder() {
        }
    }
}
