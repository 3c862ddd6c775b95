/*
 * Holds a piece of text with its start and end offsets in public mutable fields.
 */
package com.velveria.oc.m01.view.html;

public class SpanRange {
    public int end;
    public int start;
    public String text;
}
