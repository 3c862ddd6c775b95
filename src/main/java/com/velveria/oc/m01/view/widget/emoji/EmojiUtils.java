package com.velveria.oc.m01.view.widget.emoji;

/**
 * Final with no members; it declares nothing to call or extend.
 */
public final class EmojiUtils {
}
