/*
 * Exposes one public Map field with no accessors; it stays null until assigned directly.
 */
package com.jalsania.user.entity.responsebody;

import java.util.Map;

public class SentryVideoListRes {

    public Map<String, String> data;

}
