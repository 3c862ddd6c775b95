/*
 * Declares the callbacks EmojiPanel's adapters invoke when a grid cell is tapped.
 */
package com.velveria.oc.emoji;

/**
 * 选中表情回调
 */
public interface EmojiSelectListener {

    void onEmojiSelected(String key);

    void onImageSelected(String path, String key, int source);
}
