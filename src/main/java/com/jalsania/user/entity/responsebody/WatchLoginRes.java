/*
 * Carries a single public token string, read and written directly with no accessors.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class WatchLoginRes implements Serializable {
    public String token;
}
