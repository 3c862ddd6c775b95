// Stand-in for the Qiyu customer-service SDK (Unicorn API, com.qiyukf.unicorn.api): not served; the Qiyu service cloud cannot be had.
package com.qiyukf.unicorn.api.privatization;

import java.io.Serializable;

public class UnicornAddress implements Serializable {
    public String address;
    public String defaultUrl;
}
