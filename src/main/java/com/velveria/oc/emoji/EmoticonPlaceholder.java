/*
 * Declares an empty final class that has no fields, constructors or methods.
 */
package com.velveria.oc.emoji;

public final class EmoticonPlaceholder {
}
