/*
 * Contract for spans that can write themselves back out as an HTML string.
 */
package com.velveria.oc.m01.view.html;

public interface HtmlConvertible {
    String toHtml();
}
