package com.velveria.oc.m01.business.circle.constant;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * Constant names carry a STATUS_ prefix that the code strings lack. Compare against getStatus(),
 * not name().
 */
public enum CircleProposalStatus {
    /**
     * code  --描述
     * created  -- 已提交
     * included -- 已收录
     * solving  -- 处理中
     * solved   -- 已处理
     * unSolved -- 未处理
     * developing -- 研发中
     * completed-- 已完成
     * replied-- 已回复
     */
    STATUS_CREATED("CREATED"),
    STATUS_INCLUDED("INCLUDED"),
    STATUS_SOLVING("SOLVING"),
    STATUS_SOLVED("SOLVED"),
    STATUS_UNSOLVED("UNSOLVED"),
    STATUS_DEVELOPING("DEVELOPING"),
    STATUS_COMPLETED("COMPLETED"),
    STATUS_REPLIED("REPLIED");
    public static ChangeQuickRedirect changeQuickRedirect;

    private String status;

    CircleProposalStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Each enum constant exists once per process. Changing its code here changes it for every user
     * of that constant.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
