// Stand-in for the Qiyu customer-service SDK (Unicorn API, com.qiyukf.unicorn.api): not served; the Qiyu service cloud cannot be had.
package com.qiyukf.unicorn.api;

import java.io.Serializable;

public class YSFUserInfo implements Serializable {
    public String userId;
    public String authToken;
    public String data;
}
