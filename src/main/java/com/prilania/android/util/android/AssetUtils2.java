/*
 * Reads a whole asset file into a UTF-8 string. readAsset does the work, and readAssetFile and
 * readAssetText only forward to it, so all three behave the same.
 */
package com.prilania.android.util.android;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * assets 下文本文件的读取（UTF-8）；文件不存在或读失败时返回 null。
 */
public final class AssetUtils2 {

    private AssetUtils2() {
    }

    public static String readAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The asset is copied into memory in 8 KB chunks because its length isn't known in
            // advance.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            // Bytes are decoded only once all of them are collected, so a multi-byte UTF-8
            // character split across two chunks stays intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing asset also ends here, since open throws FileNotFoundException, which is an
            // IOException.
            return null;
        }
    }

    public static String readAssetFile(Context context, String fileName) {
        return readAsset(context, fileName);
    }

    public static String readAssetText(Context context, String fileName) {
        return readAsset(context, fileName);
    }
}
