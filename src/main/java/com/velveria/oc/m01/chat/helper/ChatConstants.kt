/*
 * Collects the string keys, type tags, time windows and integer codes used by the chat module, in
 * nested objects that only act as namespaces. Keys and tags are case-sensitive strings. Several
 * integer groups reuse the same small numbers, so a value only means something together with the
 * group it came from.
 */
package com.velveria.oc.m01.chat.helper

/**
 * IM聊天模块常量定义
 */
object ChatConstants {
    
    // ==================== 页面跳转Key ====================
    
    /**
     * 用户ID Key
     */
    const val USER_ID_KEY = "userId"
    
    /**
     * IM账号Key
     */
    const val IM_ID_KEY = "imId"
    
    /**
     * 是否来自首页Key
     */
    const val IS_FROM_HOME_PAGE_KEY = "isFromHomePage"
    
    /**
     * 聊天分享消息Key
     */
    const val CHAT_SHARE_MESSAGE_KEY = "chatShareMessage"
    
    /**
     * 群组ID Key
     */
    const val IM_TEAM_ID_KEY = "imTeamId"
    
    /**
     * IM群组来源Key
     */
    const val IM_TEAM_SOURCE_KEY = "imTeamSource"
    
    /**
     * IM预览文本内容Key
     */
    const val IM_PREVIEW_TEXT_KEY = "im_preview_text"
    
    /**
     * IM预览表情内容Key
     */
    const val IM_PREVIEW_EXPRESSION_KEY = "im_preview_expression"
    
    // ==================== 消息类型 ====================
    
    object MessageType {
        const val TYPE_MESSAGE = "message" // 聊天消息
        const val TYPE_MAINTAIN = "maintain" // 保养消息
    }
    
    // ==================== Tag标签 ====================
    
    object MaintainTag {
        /**
         * Capitalised, so it is a different string from MessageType.TYPE_MAINTAIN; the two are not
         * interchangeable.
         */
        const val MAINTAIN_TEXT = "Maintain" // 保养消息标记
    }
    
    object RevokeTipTag {
        const val REVOKE_TIP_TEXT = "RevokeTip" // 撤回消息提示
    }
    
    // ==================== 时间窗口 ====================
    
    /**
     * 时间窗口（毫秒）
     */
    object TimeWindow {
        /**
         * 5 * 60 * 1000L = 300,000 ms; the L on the last factor makes the whole product a Long.
         */
        const val FIVE_MINUTES_MS = 5 * 60 * 1000L // 5分钟
        /**
         * 600,000 ms, exactly twice FIVE_MINUTES_MS.
         */
        const val TEN_MINUTES_MS = 10 * 60 * 1000L // 10分钟
    }
    
    // ==================== 网易云信@功能 ====================
    
    /**
     * @功能相关常量
     */
    object AitConstants {
        
        /**
         * @ 字符
         */
        const val AT_CHAR = '@'
        
        /**
         * 空格字符
         */
        const val SPACE_CHAR = ' '
        
        /**
         * @ 消息扩展字段Key
         */
        const val AIT_MSG_KEY = "yxAitMsg"
    }
    
    // ==================== 网易云信引用回复功能 ====================
    
    /**
     * 引用回复相关常量
     */
    object ReplyMsgType {
        /**
         * 引用消息扩展字段Key
         */
        const val REPLY_MSG_KEY = "yxReplyMsg"
    }
    
    // ==================== 渠道来源 ====================
    
    /**
     * 渠道来源
     */
    object SourceType {
        /**
         * Integer codes; the values 1 and 2 also appear in ViewState and ActionType2.
         */
        const val SOURCE_1 = 1 // 渠道1
        const val SOURCE_2 = 2 // 渠道2
    }
    
    /**
     * 页面类型
     */
    object OrderPage {
        /**
         * 订单详情页
         */
        const val ORDER_DETAIL_PAGE = "ORDER_DETAIL"
    }
    
    // ==================== 列表页面标识 ====================
    
    /**
     * 列表页面标识常量
     */
    object ListPage {
        /** 消息列表页 */
        const val PAGE_MESSAGE_LIST = "PAGE_MESSAGE_LIST"
        /** 组队结束列表 */
        const val PAGE_TEAM_FINISH_LIST = "PAGE_TEAM_FINISH_LIST"
        /** 互动列表页 */
        const val PAGE_INTER_ACTION = "PAGE_INTER_ACTION"
    }
    
    /**
     * Starts at 1, so an unset Int of 0 matches no entry here.
     */
    object ViewState {
        const val VIEW_STATE_1 = 1
        const val VIEW_STATE_2 = 2
    }
    
    /**
     * Same values as SourceType and ViewState, so an Int alone cannot tell these groups apart.
     */
    object ActionType2 {
        const val ACTION_1 = 1
        const val ACTION_2 = 2
    }
    
    /**
     * Starts at 0, unlike the groups above, so MODE_0 equals the default value of an unset Int.
     */
    object OpenMode {
        const val MODE_0 = 0
        const val MODE_1 = 1
    }
}
