/*
 * Declares one callback that receives a new category as an int.
 */
package com.velveria.oc.emoji;

/**
 * 表情分类监听
 */
public interface EmojiCategoryListener {

    void onCategoryChanged(int category);
}
