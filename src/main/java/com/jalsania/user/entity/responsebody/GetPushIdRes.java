package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

/**
 * Answer to registering a push device. The app reads no field of it, so none is mapped.
 */
public class GetPushIdRes implements Serializable {
}
