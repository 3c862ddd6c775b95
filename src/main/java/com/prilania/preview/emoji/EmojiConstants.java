/*
 * Final class with no members, so it carries no state or behaviour.
 */
package com.prilania.preview.emoji;

public final class EmojiConstants {
}
