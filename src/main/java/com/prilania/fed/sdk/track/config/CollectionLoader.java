/*
 * Builds a persisted upload-key value for a given name, using the Context held by the LiTrack
 * shared instance.
 */
package com.prilania.fed.sdk.track.config;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.collection.CollectionUploadFileKey;

public class CollectionLoader {

    public static CollectionUploadFileKey loadPersistent(String name) {
        return new CollectionUploadFileKey(LiTrack.sharedInstance().getContext(), name);
    }
}
