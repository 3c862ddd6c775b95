package com.jalsania.community.entity.responsebody;

import java.io.Serializable;

/**
 * The inviter and activity rule of an invitation. The app reads no field of it, so none is mapped.
 */
public class InviterInfoRes implements Serializable {
}
