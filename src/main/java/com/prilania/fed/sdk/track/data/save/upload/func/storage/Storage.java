/*
 * Declares a single-method object-store contract whose put may throw.
 */
package com.prilania.fed.sdk.track.data.save.upload.func.storage;

/** 对象存储。 */
public interface Storage {
    PutObjResult putObject(PutObjRequest request) throws Exception;
}
