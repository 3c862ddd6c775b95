/*
 * Process-wide singleton that switches one input field between the soft keyboard and an emoticon
 * picker (EmoticonPickerView or its V2 form). attachToPicker or attachToPickerV2 stores the field,
 * picker, toggle icon and optional EmojiPanel, then opens the picker if it is GONE and closes it
 * otherwise, notifying registered callbacks either way. Opening hides the keyboard and, 150 ms
 * later, shows the pickers and registers this object as their listener, so picked emoji land in
 * the field and picked images go to the send listener. The singleton keeps strong references to
 * these views and the Activity until release drops them and cancels pending posts.
 */
package com.prilania.preview.emoji;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalsania.base.base.BaseApplication;
import com.velveria.oc.emoji.EmojiSelectListener;
import com.velveria.oc.emoji.EmojiSpans;
import com.velveria.oc.emoji.EmoticonPickerView;
import com.velveria.oc.emoji.EmoticonPickerViewV2;
import com.prilania.android.view.iconfont.IconFontDrawable;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.preview.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 表情&图片面板管理
 */
public class EmojiPanelManager implements EmojiSelectListener {

    /**
     * Field that receives inserted emoji, focus and the soft keyboard; once release nulls it,
     * getInputEditText returns null and the attached text watchers do nothing.
     */
    private EditText inputEditText;  // 输入框
    private EmoticonPickerView emoticonPicker;
    private ImageView toggleIcon;
    /**
     * Despite its name, true while the emoticon panel is treated as open: showPanel sets it, both
     * hide methods and release clear it, and isPanelShowing reports it.
     */
    private boolean keyboardMode;
    private EmojiSendListener sendListener;
    /**
     * Cleared by hideKeyboard; the next showKeyboard then moves the caret to the end of the text
     * once and sets it back to true.
     */
    private boolean keyboardAllowed = true;
    /**
     * Notified in list order; addCallback keeps out null and entries already present by equals.
     */
    private ArrayList<EmojiPanelCallback> callbacks = new ArrayList<>();
    /**
     * Bound to the Looper of the thread that first touches SingletonHolder, since the no-argument
     * Handler constructor uses the current thread.
     */
    protected Handler handler = new Handler();
    private EmoticonPickerViewV2 emoticonPickerV2;
    public EmojiPanel emojiPanel;
    /**
     * Lazy holder idiom: the JVM creates the instance once, when SingletonHolder is first
     * initialised, without explicit locking.
     */
    public static EmojiPanelManager getInstance() {
        return SingletonHolder.instance;
    }

    private EmojiPanelManager() {
    }

    /**
     * 隐藏键盘，标记当前键盘不可用
     */
    private void hideKeyboard() {
        // Sets keyboardAllowed false and drops a keyboard show still queued on handler, so that
        // show does not reopen the keyboard right after this hide.
        if (inputEditText != null) {
            keyboardAllowed = false;
            if (handler != null) {
                handler.removeCallbacks(keyboardRunnable);
            }
            InputMethodManager inputManager = (InputMethodManager) BaseApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    /**
     * Kept as one instance so removeCallbacks can match it by identity.
     */
    private Runnable keyboardRunnable = () -> showKeyboardPosted();

    private void showKeyboardPosted() {
        showKeyboard();
    }

    /**
     * Runs 150 ms after showPanel; shows whichever pickers are set and attaches this manager as
     * their EmojiSelectListener.
     */
    private Runnable panelRunnable = new Runnable() {
        @Override
        public void run() {
            if (getEmoticonPicker() != null) {
                getEmoticonPicker().setVisibility(View.VISIBLE);
                getEmoticonPicker().attachListener(EmojiPanelManager.this);
            }
            if (getEmoticonPickerV2() != null) {
                getEmoticonPickerV2().setVisibility(View.VISIBLE);
                getEmoticonPickerV2().attachListener(EmojiPanelManager.this);
            }
        }

    };

    /**
     * 显示表情面板
     */
    private void showPanel() {
        // Order: set the flag and tell EmojiPanel first, then focus the field, then hide the
        // keyboard, and only then queue panelRunnable. hideEmoticonPanel and hideAllPanels cancel
        // that post if the panel closes within the 150 ms.
        keyboardMode = true;
        if (this.emojiPanel != null) {
            this.emojiPanel.setKeyboardVisible(true);
        }
        if (inputEditText != null) {
            inputEditText.requestFocus();
        }
        hideKeyboard();
        if (handler != null) {
            handler.postDelayed(panelRunnable, 150L);
        }
        if (activity != null) {
            // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the window from raising the keyboard for the
            // focused field; skipped when setActivity was never called or received a cleared
            // reference.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        if (toggleIcon != null) {
            // Switches the toggle to icon_28_jianpan; both hide methods switch it back to
            // icon_28_biaoqing.
            IconFontDrawable drawable = IconFontUtils.getIconDrawable(BaseApplication.getInstance(), R.string.icon_28_jianpan);
            toggleIcon.setImageDrawable(drawable);
        }
    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        if (inputEditText != null) {
            // After hideKeyboard the caret is first moved to the end, e.g. text of length 12 gets
            // selection 12.
            if (!keyboardAllowed) {
                // 重置键盘状态
                inputEditText.setSelection(inputEditText.getText().length());
                keyboardAllowed = true;
            }
            inputEditText.requestFocus();
            inputEditText.setFocusable(true);
            inputEditText.setFocusableInTouchMode(true);
            inputEditText.findFocus();
            // Obtains the InputMethodManager from the application context rather than from the
            // stored Activity.
            InputMethodManager inputManager = (InputMethodManager) BaseApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(inputEditText, 0);
        }

    }

    @Override
    public void onEmojiSelected(String emoj) {
        if (inputEditText != null) {
            Editable editable = inputEditText.getText();

            // "/DEL" becomes a DEL key-down dispatched to the field, so deletion follows the
            // field's normal backspace handling; any other string is inserted as text.
            if ("/DEL".equals(emoj)) {
                inputEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                int start = inputEditText.getSelectionStart();
                int end = inputEditText.getSelectionEnd();
                // Selection offsets are -1 when the field has none; start is clamped to 0 and a
                // negative end collapses to start, making it a plain insert. Example: text "abcd"
                // with selection 1..3 and emoji "[ok]" becomes "a[ok]d"; the watcher added on
                // attach then turns it into a span.
                start = start < 0 ? 0 : start;
                editable.replace(start, end < 0 ? start : end, emoj);
            }
        }
    }

    @Override
    public void onImageSelected(String file, String url, int type) {
        // Image picks are forwarded unchanged and dropped when no send listener is set.
        if (sendListener != null) {
            sendListener.onMessageSend(file, url, type);
        }
    }

    public void addCallback(EmojiPanelCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Closes at most one picker per call, checking EmoticonPickerView before the V2 picker, and
     * returns true only if it closed a visible one. Unlike hideAllPanels it fires onPanelClosing,
     * leaves EmojiPanel untouched and does not bring the keyboard back.
     */
    public boolean hideEmoticonPanel() {
        // 表情面板
        if ((handler != null && emoticonPicker != null) && emoticonPicker.getVisibility() == View.VISIBLE) {
            // Cancels a still-pending panelRunnable so the picker is not made visible again after
            // being hidden.
            handler.removeCallbacks(panelRunnable);
            if (emoticonPicker != null) {
                emoticonPicker.setVisibility(View.GONE);
            }
            if (toggleIcon != null) {
                IconFontDrawable drawable = IconFontUtils.getIconDrawable(BaseApplication.getInstance(), R.string.icon_28_biaoqing);
                toggleIcon.setImageDrawable(drawable);
            }
            keyboardMode = false;
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onPanelClosing();
                }
            }
            return true;
            // V2表情面板
        } else if ((handler != null && emoticonPickerV2 != null) && emoticonPickerV2.getVisibility() == View.VISIBLE) {
            handler.removeCallbacks(panelRunnable);
            if (emoticonPickerV2 != null) {
                emoticonPickerV2.setVisibility(View.GONE);
            }
            if (toggleIcon != null) {
                IconFontDrawable drawable = IconFontUtils.getIconDrawable(BaseApplication.getInstance(), R.string.icon_28_biaoqing);
                toggleIcon.setImageDrawable(drawable);
            }
            keyboardMode = false;
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onPanelClosing();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Closes both pickers regardless of visibility. With an EmojiPanel, the panel's hidePanel
     * handles what follows; without one, keyboardRunnable is posted on the input field to reopen
     * the keyboard, so this branch needs inputEditText set. Callbacks are not notified here; the
     * attach methods fire onPanelClosing before calling it.
     */
    public void hideAllPanels() {
        keyboardMode = false;
        if (this.emojiPanel != null) {
            this.emojiPanel.setKeyboardVisible(false);
        }
        if (handler != null) {
            handler.removeCallbacks(panelRunnable);
        }
        if (emoticonPicker != null) {
            emoticonPicker.setVisibility(View.GONE);
        }
        if (emoticonPickerV2 != null) {
            emoticonPickerV2.setVisibility(View.GONE);
        }
        if (emojiPanel != null) {
            emojiPanel.hidePanel();
        } else {
            inputEditText.post(keyboardRunnable);
        }
        if (toggleIcon != null) {
            IconFontDrawable drawable = IconFontUtils.getIconDrawable(BaseApplication.getInstance(), R.string.icon_28_biaoqing);
            toggleIcon.setImageDrawable(drawable);
        }
    }

    /**
     * Reports the flag, not the pickers' actual visibility.
     */
    public boolean isPanelShowing() {
        return keyboardMode;
    }

    /**
     * Cancels every handler post, then drops the views, send listener, callbacks, EmojiPanel
     * (after calling its release) and Activity. The handler itself stays, so the singleton can be
     * attached again afterwards.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacks(keyboardRunnable);
            handler.removeCallbacksAndMessages(null);
        }
        inputEditText = null;
        emoticonPicker = null;
        emoticonPickerV2 = null;
        toggleIcon = null;
        keyboardMode = false;
        sendListener = null;
        if (callbacks != null) {
            callbacks.clear();
        }
        if (this.emojiPanel != null) {
            this.emojiPanel.release();
        }
        this.emojiPanel = null;
        activity = null;
    }


    public void removeCallback(EmojiPanelCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * onPanelOpening fires just before an attach call opens a picker; onPanelClosing fires when an
     * attach call toggles it shut or when hideEmoticonPanel closes one.
     */
    public interface EmojiPanelCallback {
        void onPanelOpening();

        void onPanelClosing();
    }

    /**
     * Receives the path, the URL and the int that onImageSelected gets as type.
     */
    public interface EmojiSendListener {
        void onMessageSend(String imgPath, String imgUrl, int width);
    }

    public static class SingletonHolder {
        public static final EmojiPanelManager instance = new EmojiPanelManager();

        private SingletonHolder() {
        }
    }


    public void setInputEditText(EditText editText) {
        this.inputEditText = editText;
    }

    public void setEmoticonPicker(EmoticonPickerView emoticonPicker) {
        this.emoticonPicker = emoticonPicker;
    }

    public void setKeyboardMode(boolean keyboardMode) {
        this.keyboardMode = keyboardMode;
    }

    public void setSendListener(EmojiSendListener sendListener) {
        this.sendListener = sendListener;
    }


    public EmoticonPickerView getEmoticonPicker() {
        return emoticonPicker;
    }

    public EmoticonPickerViewV2 getEmoticonPickerV2() {
        return emoticonPickerV2;
    }

    public void setEmoticonPickerV2(EmoticonPickerViewV2 emoticonPickerV2) {
        this.emoticonPickerV2 = emoticonPickerV2;
    }


    /**
     * Returns with no state change if the picker, field or icon is null; panel may be null. The
     * picker's visibility decides the toggle: GONE opens it, VISIBLE or INVISIBLE closes it. Each
     * call also registers a fresh TextWatcher on editText.
     */
    public void attachToPicker(EmojiPanel panel, EmoticonPickerView pickerView, EditText editText, ImageView panelIcon) {
        if (pickerView == null || editText == null || panelIcon == null) {
            return;
        }
        this.emojiPanel = panel;
        setEmoticonPicker(pickerView);
        this.toggleIcon = panelIcon;
        setInputEditText(editText);
        if (getEmoticonPicker().getVisibility() == View.GONE) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onPanelOpening();
                }
            }
            showPanel();
        } else {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onPanelClosing();
                }
            }
            hideAllPanels();
        }
        // onTextChanged records where the latest change starts and how many characters it
        // inserted. afterTextChanged converts emoji in just that range to spans through
        // EmojiSpans, passing 58, then restores the caret to the selection end, detaching this
        // watcher during setSelection.
        editText.addTextChangedListener(new TextWatcher() {
            private int textStart;
            private int textCount;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                textStart = start;
                textCount = count;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (getInputEditText() != null) {
                    EmojiSpans.applyEmojiSpansDirect(BaseApplication.getInstance(), editable, textStart, textCount, 58);
                    int postion = getInputEditText().getSelectionEnd();
                    getInputEditText().removeTextChangedListener(this);
                    getInputEditText().setSelection(postion);
                    getInputEditText().addTextChangedListener(this);
                }

            }
        });
    }

    /**
     * Same toggle and watcher setup as attachToPicker, but for the V2 picker. It does not clear
     * emoticonPicker, so a V1 picker set earlier is still shown by panelRunnable and is checked
     * first by hideEmoticonPanel.
     */
    public void attachToPickerV2(EmojiPanel panel, EmoticonPickerViewV2 pickerView, EditText editText, ImageView panelIcon) {
        if (pickerView == null || editText == null || panelIcon == null) {
            return;
        }
        this.emojiPanel = panel;
        setEmoticonPickerV2(pickerView);
        this.toggleIcon = panelIcon;
        setInputEditText(editText);
        if (getEmoticonPickerV2().getVisibility() == View.GONE) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onPanelOpening();
                }
            }
            showPanel();
        } else {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onPanelClosing();
                }
            }
            hideAllPanels();
        }
        editText.addTextChangedListener(new TextWatcher() {
            private int textStart;
            private int textCount;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                textStart = start;
                textCount = count;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (getInputEditText() != null) {
                    EmojiSpans.applyEmojiSpansDirect(BaseApplication.getInstance(), editable, textStart, textCount, 58);
                    int postion = getInputEditText().getSelectionEnd();
                    getInputEditText().removeTextChangedListener(this);
                    getInputEditText().setSelection(postion);
                    getInputEditText().addTextChangedListener(this);
                }

            }
        });
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    /**
     * Held strongly until release: setActivity stores the referent, not the weak reference, and a
     * cleared reference stores null.
     */
    private Activity activity;
    public void setActivity(WeakReference<Activity> reference) {
        this.activity = reference.get();
    }
}
