package com.velveria.oc.m01.view.gui.send.review;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's sheet dialogs: a DialogFragment whose subclass builds the dialog in
 * onCreateDialog.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
