/*
 * Singleton that reads a whole file from the application's assets into a byte array and returns an
 * empty array if opening or reading throws. The two public read methods run identical steps and
 * differ only in the id passed to their PatchProxy check.
 */
package com.velveria.oc.m01.view.gui.location;

import com.velveria.oc.m01.app.M01Application;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;

/**
 * 地图样式文件加载类
 */
public class StyleAssetLoader {

    /**
     * Checked by the PatchProxy call at the top of each read method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The instance is created when SingletonHolder is first initialized, which the first call here
     * triggers; JVM class initialization makes that happen only once, even across threads.
     */
    public static StyleAssetLoader getInstance() {
        return StyleAssetLoader.SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private static final StyleAssetLoader INSTANCE = new StyleAssetLoader();

        private SingletonHolder() {
        }

        static StyleAssetLoader getInstance() {
            return StyleAssetLoader.SingletonHolder.INSTANCE;
        }
    }

    private StyleAssetLoader() {
    }

    public byte[] readEnglishStyle(String uri) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 5009348, new Class[]{String.class}, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        InputStream inputStream = null;
        try {
            inputStream = M01Application.getInstance3().getAssets().open(uri);
            // The buffer size depends on available() giving the full remaining length of the
            // asset; an asset that reports 0 yields an empty array.
            byte[] buffer = new byte[inputStream.available()];
            int offset = 0;
            int count;
            // read may return fewer bytes than asked, so the loop runs until the buffer is full or
            // read returns -1; a 5000-byte asset could arrive as 4096 and then 904 bytes.
            while (offset < buffer.length
                    && (count = inputStream.read(buffer, offset, buffer.length - offset)) != -1) {
                offset += count;
            }
            return buffer;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed after success and after failure alike; an error while closing
            // is only printed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException, so callers get an empty array rather than null.
        return new byte[0];
    }

    /**
     * Same steps as readEnglishStyle; only the PatchProxy id differs.
     */
    public byte[] readStyle(String uri) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 5009349, new Class[]{String.class}, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        InputStream inputStream = null;
        try {
            inputStream = M01Application.getInstance3().getAssets().open(uri);
            byte[] buffer = new byte[inputStream.available()];
            int offset = 0;
            int count;
            while (offset < buffer.length
                    && (count = inputStream.read(buffer, offset, buffer.length - offset)) != -1) {
                offset += count;
            }
            return buffer;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new byte[0];
    }
}
