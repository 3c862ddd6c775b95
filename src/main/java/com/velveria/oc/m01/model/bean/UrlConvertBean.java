/*
 * Pairs raw text with a SpannableString built from it. getContent turns null into an empty string,
 * but getSpannableString returns null until a value is set. The two fields are set separately, so
 * nothing here keeps them in step.
 */
package com.velveria.oc.m01.model.bean;

import android.text.SpannableString;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * 链接转URLSpan实体类
 */

public class UrlConvertBean {

    public static  ChangeQuickRedirect changeQuickRedirect;

    private String content;//转换前原始内容
    private SpannableString spannableString;//转链后的内容

    public String getContent() {
        return content==null?"":content;
    }

    public SpannableString getSpannableString() {
        return spannableString;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSpannableString(SpannableString spannableString) {
        this.spannableString = spannableString;
    }
}
