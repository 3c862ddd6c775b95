/*
 * Shares one email regex, both as text and as a Pattern compiled once.
 */
package com.velveria.oc.m01.view.gui.mall.invoice.view;

import java.util.regex.Pattern;

/**
 * The email address format the invoice forms accept: name@domain.tld.
 */
public final class EmailPattern {

    private static final String REGEX = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";
    private static final Pattern PATTERN = Pattern.compile(REGEX);

    private EmailPattern() {
    }

    public static String get() {
        return REGEX;
    }

    public static Pattern getPattern() {
        return PATTERN;
    }
}
