package com.jalsania.apigetway.entity.requestbody;

/**
 * Body of the IoT2 JWT request; JwtSigner signs "requestId:verifyId:nonce:timestamp".
 */
public class Iot2JwtRequest {
    public String requestId;
    public String verifyId;
    public String nonce;
    public long timestamp;
}
