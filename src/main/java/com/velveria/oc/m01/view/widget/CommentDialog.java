/*
 * Bottom-anchored dialog fragment for writing a comment on the item named by productId; each sent
 * comment and topic id goes to the CommentCallBack. onCreateDialog builds a dimmed, full-width
 * window around the inflated CommendBottomLayout. About 100 ms later it opens either the emoji
 * path or the text input, depending on showEmoji. While the fragment is resumed, a message-1 loop
 * on the handler compares the visible window frame with the screen height every 100 ms to tell
 * whether the soft keyboard is up. When the keyboard goes away the dialog closes, unless
 * softIntercept is set. Background taps, the keyboard-hide callback and onPause all close it
 * through dismiss, and every dismissal schedules a keyboard hide 100 ms later.
 */
package com.velveria.oc.m01.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jalsania.base.utils.DeviceUtils2;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.emoji.EmoticonInputManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import logging3.AppLogger;

/**
 * Implements OnKeyBoardHideListener so the TextEditTextView inside the layout can close the
 * dialog; onCreateDialog registers the listener and dismiss removes it.
 */
public class CommentDialog extends DialogFragment implements TextEditTextView.OnKeyBoardHideListener {
    /**
     * Static redirect passed to each PatchProxy.proxy call made by this class's own methods; the
     * anonymous callback below declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in onCreateDialog; onResume, onStop, onDialogDismiss and handleMessage all use it,
     * so they depend on the dialog having been created first.
     */
    private SafeHandler handler;
    /**
     * Inflated comment layout; checkKeyboardVisibility measures the visible window frame through
     * it.
     */
    private View rootView;
    private CommendBottomLayout commendLayout;
    /**
     * Reused by every keyboard poll and cleared with setEmpty before each fill.
     */
    private final Rect visibleRect = new Rect();
    /**
     * Becomes true once a poll sees the keyboard up; dismissal is triggered by the change from
     * shown to hidden, not by the hidden state itself.
     */
    private boolean keyboardShowing;
    /**
     * Read only by applyEmojiState, 100 ms after onCreateDialog, so setShowEmoji has to be called
     * before then to take effect.
     */
    private boolean showEmoji;
    /**
     * When true, a keyboard that disappears does not close the dialog; set by the layout's
     * onInputShown callback and by setSoftIntercept.
     */
    private boolean softIntercept;
    private final String productId;
    /**
     * May be null; onSend checks it before forwarding.
     */
    private final CommentCallBack commentCallBack;

    public CommentDialog(String productId, CommentCallBack commentCallBack) {
        super();
        this.productId = productId;
        this.commentCallBack = commentCallBack;
    }

    public interface CommentCallBack {
        void onCommentSend(String content, String topicId);
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When PatchProxy.proxy reports isSupported, its result is returned in place of the body
        // below; many methods here open with the same guard, each with its own numeric id.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5010677, new Class[]{Bundle.class}, Dialog.class);
        if (patchProxyResult.isSupported) {
            return (Dialog) patchProxyResult.result;
        }
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = View.inflate(getActivity(), R.layout.layout_recommend_comment, null);
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        // Back presses and taps outside the window cancel the dialog.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Bottom gravity together with MATCH_PARENT width pins the panel to the bottom edge across
        // the whole width; dimAmount 0.5 applies because FLAG_DIM_BEHIND is added below.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.alpha = 1.0f;
        layoutParams.dimAmount = 0.5f;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        commendLayout = rootView.findViewById(R.id.cl_comment);
        // dismiss sets this listener back to null, so the edit text cannot call dismiss again
        // after closing.
        commendLayout.getEd_content().setOnKeyBoardHideListener(this);
        commendLayout.setData(productId);
        commendLayout.setSendCallBack(new CommendBottomLayout.SendCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSend(String content, String topicId) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{content, topicId}, this, changeQuickRedirect, false, 5010676, new Class[]{String.class, String.class}, Void.TYPE);
                if (patchProxyResult.isSupported) {
                    return;
                }
                // The text and topic id come straight from the layout; nothing is sent when no
                // callback was given.
                if (commentCallBack != null) {
                    commentCallBack.onCommentSend(content, topicId);
                }
            }

            @Override
            public void onInputShown(boolean shown) {
                // Lets the layout mark when a hidden keyboard must not close the dialog.
                softIntercept = shown;
            }
        });

        FrameLayout frameLayout = rootView.findViewById(R.id.fl_backgroud);
        // Tapping the area around the panel resets the layout before dismissing.
        frameLayout.setOnClickListener(this::onBackgroundClick);
        handler = new SafeHandler(this::handleMessage);
        dialog.setOnDismissListener(this::onDialogDismiss);
        // Deferred by 100 ms, so showEmoji is read at that moment rather than while the dialog is
        // being built.
        handler.postDelayed(this::applyEmojiState, 100L);
        return dialog;
    }

    /**
     * Drives the keyboard poll: each message 1 runs one check and queues the next one 100 ms
     * later, so the loop continues until onStop removes pending message 1. Other message codes are
     * ignored, and false is returned for every message.
     */
    private boolean handleMessage(Message msg) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5010680, new Class[]{Message.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        if (msg.what == 1) {
            checkKeyboardVisibility();
            handler.sendEmptyMessageDelayed(1, 100L);
        }
        return false;
    }

    private void onBackgroundClick(View view) {
        // The click is tracked before the patch guard, so it is recorded even when the guard
        // returns early.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5010690, new Class[]{View.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        if (commendLayout != null) {
            commendLayout.resetOnExit();
        }
        dismiss();
    }

    /**
     * Reached from both the dialog's dismiss listener and the onDismiss override; it hides the
     * soft keyboard 100 ms after the dialog closes.
     */
    private void onDialogDismiss(DialogInterface dialogInterface) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 5010689, new Class[]{DialogInterface.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        handler.postDelayed(this::hideKeyboard, 100L);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onDialogDismiss(dialog);
    }

    /**
     * With no layout, because onCreateDialog has not run, nothing opens.
     */
    private void applyEmojiState() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010688, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        if (commendLayout != null) {
            if (showEmoji) {
                commendLayout.onSendClick();
            } else {
                commendLayout.showInput();
            }
        }
    }

    public void setSoftIntercept(boolean shown) {
        softIntercept = shown;
    }

    /**
     * Does nothing until onCreateDialog has created the layout.
     */
    public void clearCommentLayout() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010678, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        if (commendLayout != null) {
            commendLayout.clearText();
        }
    }

    @Override
    public void dismiss() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010684, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Clearing the flag first means no later poll sees a shown-to-hidden change until the
        // keyboard is seen up again.
        keyboardShowing = false;
        // Uses commendLayout without a null check, so onCreateDialog must have run before dismiss
        // is called.
        commendLayout.hideInputPanel();
        commendLayout.getEd_content().setOnKeyBoardHideListener(null);
        // Also resets the keyboard flag held by the shared EmoticonInputManager instance.
        EmoticonInputManager.getInstance().setKeyboardShowing(false);
        super.dismiss();
    }

    public void hideKeyboard() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010687, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        try {
            // If there is no activity or no focused view, the resulting NullPointerException is
            // caught and nothing happens.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {
        }
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    @Override
    public void onPause() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010685, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        super.onPause();
        // Leaving the screen closes the dialog straight away.
        dismiss();
        AppLogger.debugFormat("mCommentViewonPause");
    }

    @Override
    public void onResume() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010681, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        super.onResume();
        // Starts the 100 ms keyboard poll; handleMessage keeps it running.
        handler.sendEmptyMessageDelayed(1, 100L);
    }

    @Override
    public void onStop() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010682, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        super.onStop();
        // dismissAllowingStateLoss commits even after the host's state has been saved; removing
        // message 1 then stops the poll.
        dismissAllowingStateLoss();
        handler.removeMessages(1);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{fragmentManager, tag}, this, changeQuickRedirect, false, 5010679, new Class[]{FragmentManager.class, String.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        try {
            // Removes this fragment in a committed transaction before super.show; any exception from either is
            // only printed, so the dialog may silently not appear.
            fragmentManager.beginTransaction()
                    .remove(this)
                    .commit();
            super.show(fragmentManager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onKeyBoardHide() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010686, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Closes without calling resetOnExit, unlike the background tap and the poll.
        dismiss();
    }


    public void checkKeyboardVisibility() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010683, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // getDialog() must be non-null here; only its window is checked.
        if (getDialog().getWindow() != null) {
            visibleRect.setEmpty();
            rootView.getWindowVisibleDisplayFrame(visibleRect);
            int screenHeight = DeviceUtils2.getScreenHeight(getContext());// 获取屏幕的高度
            // Height hidden from the window. With a 2000 px screen and a frame from 0 to 1200, the
            // difference is 800, above the 500 threshold, so the keyboard counts as shown; a frame
            // of 1900 gives 100 and counts as hidden.
            int heightDifference = screenHeight - (visibleRect.bottom - visibleRect.top);
            int alertHeight = screenHeight / 4;
            if (heightDifference > alertHeight) {
                AppLogger.debugFormat("mCommentView键盘弹出");
                keyboardShowing = true;
            } else {
                // Only the change from shown to hidden acts; repeated hidden polls do nothing,
                // because the flag is already false.
                if (keyboardShowing) {
                    AppLogger.debugFormat("mCommentView键盘隐藏" + "softIntercept= " + softIntercept);
                    if (!softIntercept) {// 不是表情栏点击
                        if (commendLayout != null) {
                            commendLayout.resetOnExit();
                        }
                        dismiss();
                    }
                    // Cleared even when softIntercept kept the dialog open, so the next hide needs
                    // a fresh show first.
                    keyboardShowing = false;
                }
            }
        }
    }

    public void setShowEmoji(boolean isShowEmoji) {
        showEmoji = isShowEmoji;
    }

}
