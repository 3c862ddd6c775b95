package com.velveria.oc.m01.view.widget;

/**
 * The sheet a Weibo share with the share's own picture reports back to: its share data, context, loading and
 * Weibo share core.
 */
public class ShareActionHandler {
    final OperationDialogFragment fragment;

    ShareActionHandler(OperationDialogFragment fragment) {
        this.fragment = fragment;
    }
}
