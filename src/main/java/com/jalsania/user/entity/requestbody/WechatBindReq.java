package com.jalsania.user.entity.requestbody;

/**
 * Body of binding a WeChat account. No caller builds one yet, so no field is mapped.
 */
public class WechatBindReq {
}
