package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

/**
 * The app's remote configuration. The app reads no field of it, so none is mapped.
 */
public class AppConfigRes implements Serializable {
}
