/*
 * Holds a persisted upload credential string under the given key, which reads as an empty string
 * until one is stored.
 */
package com.prilania.fed.sdk.track.collection;

import android.content.Context;

/**
 * 上传日志用的临时凭证（JSON），保存以便在有效期内复用。
 */
public class CollectionUploadFileKey extends PersistentValue<String> {
    public CollectionUploadFileKey(Context context, String key) {
        super(context, key, "");
    }
}
