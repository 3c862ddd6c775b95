/*
 * Declares an empty final class with no fields or methods.
 */
package com.velveria.oc.emoji;

public final class EmojiEmpty {

}
