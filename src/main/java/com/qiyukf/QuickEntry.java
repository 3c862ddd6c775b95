package com.qiyukf;

/** One shortcut button above the customer-service input: its label, its icon and whether it is highlighted. */
public interface QuickEntry {
    String getName();

    String getIconUrl();

    boolean isHighLight();
}
