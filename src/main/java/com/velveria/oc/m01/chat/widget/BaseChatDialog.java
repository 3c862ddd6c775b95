package com.velveria.oc.m01.chat.widget;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the chat's menu dialogs: a DialogFragment whose subclass builds its own Dialog in onCreateDialog.
 */
public abstract class BaseChatDialog extends DialogFragment {
}
