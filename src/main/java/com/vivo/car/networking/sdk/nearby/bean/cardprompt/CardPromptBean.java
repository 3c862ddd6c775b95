/*
 * An immutable card prompt holding a type code and an optional deep link, converted to and from
 * JSON with a new Gson each time. fromJso returns null for empty text or a JSON syntax error.
 * toJso returns "" if serialisation throws anything, including a missing Gson class at runtime.
 */
package com.vivo.car.networking.sdk.nearby.bean.cardprompt;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.vivo.car.networking.sdk.util.LogUtil;

/**
 * 卡片文本提示
 */
@Keep
public class CardPromptBean {
    private static final String TAG = "TextPrompt";

    /**
     * 卡片提示类型:
     *
     * @see CardPromptType
     */
    public final int promptType;

    /**
     * 跳转地址
     */
    @Nullable
    public final String deepLink;

    /**
     * 不带跳转地址的构造方法
     *
     * @param promptType 提示类型
     */
    public CardPromptBean(@CardPromptType int promptType) {
        this.promptType = promptType;
        // The empty string, unlike null, is still written by Gson as "deepLink":"", because Gson
        // omits only null fields by default.
        this.deepLink = "";
    }

    public CardPromptBean(@CardPromptType int promptType, @Nullable String deepLink) {
        this.promptType = promptType;
        this.deepLink = deepLink;
    }

    /**
     * 字符串转为对象, 异常情况返回null
     *
     * @param input txt
     * @return CardPromptBean
     */
    @Nullable
    public static CardPromptBean fromJso(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        CardPromptBean bean = null;
        try {
            // Only JsonSyntaxException is caught here. Any other exception from Gson reaches the
            // caller.
            bean = new Gson().fromJson(input, CardPromptBean.class);
        } catch (JsonSyntaxException gsonError) {
            LogUtil.d(TAG, "fromJso JsonSyntaxException, jso=" + input);
        }
        return bean;
    }

    public String toJso() {
        String jso = "";
        try {
            jso = new Gson().toJson(this);
        } catch (Throwable e) {
            LogUtil.e(TAG, "toJso fail, please add gson in your dependencies");
        }
        return jso;
    }

    @Override
    public String toString() {
        return "CardPromptBean{"
                + "type=" + promptType
                + ", deepLink='" + deepLink + '\''
                + '}';
    }
}
