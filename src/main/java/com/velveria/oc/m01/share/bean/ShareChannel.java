/*
 * Lists the built-in share channels, each with a numeric id, a name string and a tip message. The
 * entries for external apps carry a not-installed notice, while LI_AUTO, COPY_LINK and SAVE_IMAGE
 * have empty tips. Ids run from 1 to 9 and must stay distinct.
 */
package com.velveria.oc.m01.share.bean;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * 内置分享渠道，ID不可重叠
 */
public enum ShareChannel {
    WEI_BO(1, "weiBo", "未安装微博"),
    WE_CHAT(2, "weChat", "未安装微信"),
    TOU_TIAO(3, "touTiao", "未安装今日头条"),
    FRIEND_CIRCLE(4, "friendCircle", "未安装微信"),
    QQ(5, "qq", "未安装QQ"),
    DING_DING(6, "dingDing", "未安装钉钉"),
    LI_AUTO(7, "liXiang", ""),
    COPY_LINK(8, "copy_link", ""),
    SAVE_IMAGE(9, "save_image", "")
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * These fields are not final. The setters below change the single shared enum constant for
     * every user in the process.
     */
    int id;
    String name;
    String tips;

    ShareChannel(int id, String name, String tips) {
        this.id = id;
        this.name = name;
        this.tips = tips;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTips() {
        return tips;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

}
