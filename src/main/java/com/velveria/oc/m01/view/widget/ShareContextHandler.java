package com.velveria.oc.m01.view.widget;

/**
 * The sheet a Weibo share with the app icon (the share has no picture) reports back to: its share data, context, loading and
 * Weibo share core.
 */
public class ShareContextHandler {
    final OperationDialogFragment fragment;

    ShareContextHandler(OperationDialogFragment fragment) {
        this.fragment = fragment;
    }
}
