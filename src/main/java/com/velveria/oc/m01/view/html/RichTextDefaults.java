/*
 * Final class with no members, so it defines no defaults or behavior.
 */
package com.velveria.oc.m01.view.html;

public final class RichTextDefaults {
}
