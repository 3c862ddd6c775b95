package com.qiyukf;

// Stand-in for the Qiyu customer-service SDK (not served).

/** One shortcut button above the customer-service input: its label, its icon and whether it is highlighted. */
public interface QuickEntry {
    String getName();

    String getIconUrl();

    boolean isHighLight();
}
