/*
 * Same public next, version and results envelope as FriendsRes, here listing ChatUserInfoRes
 * entries.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class FriendsResV2 implements Serializable {
    public String next;
    public String version;
    public List<ChatUserInfoRes> results;

}
