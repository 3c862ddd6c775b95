/*
 * Exposes a single public st string, read and written directly with no accessors.
 */
package com.jalsania.user.entity.responsebody;

public class VerifyRes {

    public String st;//图形验证码返回的st
}
