/*
 * Activity push template registered under "active_page" that pairs a content text and an image
 * address with one optional button holding a label and a URL.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

/**
 * 活动推送(图片+文本)模板
 */
@TmpId("active_page")
public class ActivityTemplate extends BaseTemplate {

    // 内容 标题
    @JsonField(value = "content")
    private String content;

    // 图片地址
    @JsonField(value = "img")
    private String img;

    // 按钮
    @JsonField(value = "action")
    private Action action;

    /**
     * Overrides the base template's content so that it comes from this template's "content" key.
     */
    @Override
    public String getContent() {
        return content;
    }

    public Action getAction() {
        return action;
    }

    public String getImg() {
        return img;
    }

    /**
     * The button's label text and the URL string it points to.
     */
    public static class Action implements JsonModel {

        @JsonField(value = "label")
        private String label;

        @JsonField(value = "url")
        private String url;

        public String getLabel() {
            return label;
        }

        public String getUrl() {
            return url;
        }
    }

}
