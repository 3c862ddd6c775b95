/*
 * Declares no members; the final class holds nothing yet.
 */
package com.velveria.oc.m01.widget.option;

public final class OptionConstants {
}
