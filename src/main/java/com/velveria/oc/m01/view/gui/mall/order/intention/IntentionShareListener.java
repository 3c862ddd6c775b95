package com.velveria.oc.m01.view.gui.mall.order.intention;

import com.velveria.oc.m01.view.widget.OperationDialogFragment;

/**
 * The share dialog's answer: a share handed to the target app ends as the page's share completion.
 */
class IntentionShareListener implements OperationDialogFragment.OnShareListener {

    private final IntentionSheetActivity activity;

    IntentionShareListener(IntentionSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShared(boolean isShared) {
        if (isShared) {
            activity.onComplete();
        }
    }
}
