/*
 * Serializable response carrying a single boolean bindStatus, false until setBindStatus(true) is
 * called.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

//第三方关联帐号信息
public class BindTripartAccountInfoRes implements Serializable {
    //绑定状态
    private boolean bindStatus;

    public boolean isBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(boolean bindStatus) {
        this.bindStatus = bindStatus;
    }
}
