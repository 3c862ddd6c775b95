/*
 * Exposes grant_type, refresh_token and client_id as public fields with no accessors.
 */
package com.jalsania.user.entity.requestbody;

/**
 *
 * 刷新指令类别
 *
 * */
public class RefreshTokenReq {

    public String grant_type;

    public String refresh_token;

    public String client_id;
}
