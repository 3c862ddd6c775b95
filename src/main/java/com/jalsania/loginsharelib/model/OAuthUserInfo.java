/*
 * Holds an OAuth user's profile values in four public String fields without accessors.
 */
package com.jalsania.loginsharelib.model;

public class OAuthUserInfo {
    public String headImgUrl;
    public String nickName;
    public String sex;
    public String userId;
}
