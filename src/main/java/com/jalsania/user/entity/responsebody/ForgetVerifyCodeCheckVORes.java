package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

/**
 * Answer to checking the forgotten-password SMS code. The app reads no field of it, so none is mapped.
 */
public class ForgetVerifyCodeCheckVORes implements Serializable {
}
