/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.velveria.oc.business.home.delegate;

public final class HomeDelegatePlaceholderB {
}
