/*
 * Contract for follow and blacklist changes on another account. Each method takes an event bean
 * naming the account and reports the outcome through an ObjectCallback; RelationRepository
 * implements it.
 */
package com.velveria.oc.m01.chat.data;

import com.jalsania.data.bean.EventAttentionBean;
import com.jalsania.data.bean.EventBlackListBean;

public interface RelationDataSource {

    /**
     * 改变关注状态
     */
   void changeAttention(EventAttentionBean eventBean, ChatCallbacks.ObjectCallback subscriber);

    /**
     * 加入黑名单
     */
   void addToBlackList(EventBlackListBean blackListBean, ChatCallbacks.ObjectCallback subscriber);

    /**
     * 黑名单取消
     */
   void removeFromBlackList(EventBlackListBean blackListBean, ChatCallbacks.ObjectCallback subscriber);

}
