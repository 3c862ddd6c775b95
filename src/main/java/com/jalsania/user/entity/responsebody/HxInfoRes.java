package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

/**
 * The user's chat (Hx) account. The app reads no field of it, so none is mapped.
 */
public class HxInfoRes implements Serializable {
}
