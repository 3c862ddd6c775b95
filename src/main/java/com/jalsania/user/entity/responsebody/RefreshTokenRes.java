/*
 * Public fields whose snake_case names follow the OAuth 2.0 token response, plus
 * incremental_scope.
 */
package com.jalsania.user.entity.responsebody;

public class RefreshTokenRes {

    public String access_token;
    public String token_type;
    public String refresh_token;
    public long expires_in;
    public String scope;
    public String id_token;
    public String incremental_scope;

}
