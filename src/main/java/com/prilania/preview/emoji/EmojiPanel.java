package com.prilania.preview.emoji;

/**
 * Hooks a host panel implements; EmojiPanelManager calls its keyboard flag, hiding and release
 * methods.
 */
public interface EmojiPanel {

  void setKeyboardVisible(boolean visibility);

  void resetState();

    boolean isPanelReady();

    void hidePanel();

  void release();
}
