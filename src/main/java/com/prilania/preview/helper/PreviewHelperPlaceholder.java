/*
 * Declares an empty final class in this package, with no members.
 */
package com.prilania.preview.helper;

public final class PreviewHelperPlaceholder {
}
