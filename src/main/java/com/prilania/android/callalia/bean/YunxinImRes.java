package com.prilania.android.callalia.bean;

import java.io.Serializable;

/**
 * IDaaS answer with the user's IM (Yunxin) account id.
 */
public class YunxinImRes implements Serializable {
    public String im_id;
}
