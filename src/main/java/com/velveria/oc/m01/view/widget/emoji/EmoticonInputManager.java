/*
 * Declares an empty final utility class with no fields or methods.
 */
package com.velveria.oc.m01.view.widget.emoji;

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

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.emoji.EmoticonPickerView;
import com.velveria.oc.emoji.EmoticonPickerViewV2;
import com.velveria.oc.emoji.EmojiSelectListener;
import com.velveria.oc.emoji.EmojiSpans;
import com.prilania.android.view.iconfont.IconFontDrawable;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each patched method first asks PatchProxy; when the result reports isSupported, the method
 * returns at once without running its body (hideVisiblePicker returns the proxy's value).
 */
public class EmoticonInputManager implements EmojiSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText editText;

    private EmoticonPickerView emoticonPickerView;

    private EmoticonPickerViewV2 emoticonPickerViewV2;

    /**
     * Public and may be null; when it is null, hideAllPanels posts a keyboard show instead of
     * resetting the category.
     */
    public EmoticonBottomBarLayout bottomBarLayout;

    private ImageView iconView;

    /**
     * Filled from a WeakReference in setActivity but held strongly here until release clears it.
     */
    private Activity activity;

    private StickerSelectListener stickerSelectListener;

    /**
     * Returns the one instance that InstanceHolder creates on first access.
     */
    public static EmoticonInputManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Tracks the picker state managed here, not the real IME. It is set true by switchToKeyboard
     * and false by hideVisiblePicker, hideAllPanels and release; setKeyboardShowing can also
     * overwrite it.
     */
    private boolean keyboardShowing;

    /**
     * Starts true and is cleared by hideKeyboard, so the next showKeyboard moves the cursor to the
     * end of the text once.
     */
    private boolean softInputActive = true;

    /**
     * Receives picker show/hide notices from binding and from hideVisiblePicker; hideAllPanels and
     * switchToKeyboard notify no one.
     */
    private ArrayList<EmojiLayoutShowCallBack> layoutShowCallBacks = new ArrayList<>();

    public interface EmojiLayoutShowCallBack {
        void onPickerShow();

        void onPickerHide();
    }

    /**
     * Created when the singleton is constructed, so it uses the Looper of the thread that first
     * calls getInstance; that thread must have a Looper.
     */
    protected Handler handler = new Handler();

    /**
     * Shows both bound pickers and attaches this manager as their listener, so taps reach
     * onEmojiSelected and onImageSelected. It runs only after the delay posted in
     * switchToKeyboard.
     */
    private Runnable showPickerRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011698, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (emoticonPickerView != null) {
                emoticonPickerView.setVisibility(View.VISIBLE);
                emoticonPickerView.attachListener(EmoticonInputManager.this);
            }
            if (emoticonPickerViewV2 != null) {
                emoticonPickerViewV2.setVisibility(View.VISIBLE);
                emoticonPickerViewV2.attachListener(EmoticonInputManager.this);
            }
        }
    };

    /**
     * Kept in a single field so removeCallbacks matches the exact object that was posted; a new
     * method reference would not match and would not cancel.
     */
    private Runnable showKeyboardRunnable = this::runShowKeyboard;

    /**
     * Cancels any pending keyboard show so it cannot reopen the keyboard after this hide. Does
     * nothing when no EditText is bound.
     */
    private void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011709, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (editText != null) {
            softInputActive = false;
            if (handler != null) {
                handler.removeCallbacks(showKeyboardRunnable);
            }
            // Uses the application context to obtain the service; hiding goes through the
            // EditText's window token.
            InputMethodManager imm = (InputMethodManager) M01Application.getInstance3().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private void runShowKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011712, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showKeyboard();
    }

    /**
     * Requests focus, hides the soft keyboard, and schedules the picker. It also forces the
     * window's soft input to stay hidden and swaps the icon so it now offers the keyboard.
     */
    private void switchToKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011704, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        keyboardShowing = true;
        if (bottomBarLayout != null) {
            bottomBarLayout.setInputMode(true);
        }
        if (editText != null) {
            editText.requestFocus();
        }
        hideKeyboard();
        if (handler != null) {
            // The picker appears 150 ms after the hide request rather than together with it;
            // hideVisiblePicker, hideAllPanels and release cancel this pending show.
            handler.postDelayed(showPickerRunnable, 150);
        }

        if (activity != null) {
            // Skipped when no activity is set, or when the WeakReference given to setActivity was
            // already cleared.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        if (iconView != null) {
            IconFontDrawable mDrawable = IconFontUtils.getIconDrawable(M01Application.getInstance3(), R.string.icon_28_jianpan);
            iconView.setImageDrawable(mDrawable);
        }
    }

    /**
     * Focuses the EditText and asks the IME to show. It is reached directly or through
     * showKeyboardRunnable, which hideAllPanels posts.
     */
    private void showKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011707, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (editText != null) {
            if (!softInputActive) {
                // Moves the cursor to the end after a hide; for the text "hello" this is
                // setSelection(5).
                editText.setSelection(editText.getText().length());
                softInputActive = true;
            }
            editText.requestFocus();
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.findFocus();
            InputMethodManager imm = (InputMethodManager) M01Application.getInstance3().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * Edits the bound EditText at its selection; it is ignored when no EditText is bound.
     */
    @Override
    public void onEmojiSelected(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 5011706, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (editText != null) {
            Editable mEditable = editText.getText();

            // "/DEL" is the delete key from the picker; dispatching KEYCODE_DEL lets the EditText
            // delete as a real backspace would.
            if ("/DEL".equals(key)) {
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();
                // With selection 3..5 the key replaces those characters. With a caret at 4 (start
                // = end = 4) it is inserted at 4. A negative start becomes 0, and a negative end
                // falls back to start.
                if (start < 0) {
                    start = 0;
                }
                mEditable.replace(start, (end >= 0 ? end : start), key);
            }
        }
    }

    @Override
    public void onImageSelected(String pkgId, String emotionId, int src) {
        if (PatchProxy.proxy(new Object[]{pkgId, emotionId, new Integer(src)}, this, changeQuickRedirect, false, 5011710, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (stickerSelectListener != null) {
            stickerSelectListener.onStickerSelected(pkgId, emotionId, src);
        }
    }

    /**
     * 贴纸图片选择回调
     */
    public interface StickerSelectListener {
        void onStickerSelected(String pkgId, String emotionId, int src);
    }

    /**
     * 添加布局状态回调
     *
     * @param callBack 支持绑定多个callback
     */
    public void addLayoutShowCallBack(EmojiLayoutShowCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{callBack}, this, changeQuickRedirect, false, 5011702, new Class[]{EmojiLayoutShowCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        if(callBack != null && !layoutShowCallBacks.contains(callBack)){
            layoutShowCallBacks.add(callBack);
        }
    }

    /**
     * 设置贴纸选择监听
     *
     * @param iStrickerSelect
     */
    public void setStickerSelectListener(StickerSelectListener iStrickerSelect) {
        this.stickerSelectListener = iStrickerSelect;
    }

    /**
     * 关闭emoji界面
     *
     * @return 如果emoji界面显示，直接关闭返回true，否则返回false
     */
    public boolean hideVisiblePicker() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011708, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (handler != null && emoticonPickerView != null && emoticonPickerView.getVisibility() == View.VISIBLE) {
            // Cancels a picker show that is still pending so the picker does not reappear after
            // being hidden.
            handler.removeCallbacks(showPickerRunnable);
            if (emoticonPickerView != null) {
                emoticonPickerView.setVisibility(View.GONE);
            }
            if (iconView != null) {
                IconFontDrawable mDrawable = IconFontUtils.getIconDrawable(M01Application.getInstance3(), R.string.icon_28_biaoqing);
                iconView.setImageDrawable(mDrawable);
            }
            keyboardShowing = false;
            for (int i = 0; i < layoutShowCallBacks.size(); i++) {
                if (layoutShowCallBacks.get(i) != null) {
                    layoutShowCallBacks.get(i).onPickerHide();
                }
            }
            return true;
        } else if (handler != null && emoticonPickerViewV2 != null && emoticonPickerViewV2.getVisibility() == View.VISIBLE) {
            handler.removeCallbacks(showPickerRunnable);
            if (emoticonPickerViewV2 != null) {
                emoticonPickerViewV2.setVisibility(View.GONE);
            }
            if (iconView != null) {
                IconFontDrawable mDrawable = IconFontUtils.getIconDrawable(M01Application.getInstance3(), R.string.icon_28_biaoqing);
                iconView.setImageDrawable(mDrawable);
            }
            keyboardShowing = false;
            for (int i = 0; i < layoutShowCallBacks.size(); i++) {
                if (layoutShowCallBacks.get(i) != null) {
                    layoutShowCallBacks.get(i).onPickerHide();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Hides both pickers, cancels the pending picker show, and restores the emoji icon without
     * notifying layout callbacks.
     */
    public void hideAllPanels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011705, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        keyboardShowing = false;
        if (bottomBarLayout != null) {
            bottomBarLayout.setInputMode(false);
        }
        if (handler != null) {
            handler.removeCallbacks(showPickerRunnable);
        }
        if (emoticonPickerView != null) {
            emoticonPickerView.setVisibility(View.GONE);
        }
        if (emoticonPickerViewV2 != null) {
            emoticonPickerViewV2.setVisibility(View.GONE);
        }
        // With a bottom bar, only the category is reset; without one, the keyboard is shown on the
        // next handler pass.
        if (bottomBarLayout != null) {
            bottomBarLayout.setCategory(null);
        } else {
            handler.post(showKeyboardRunnable);
        }
        if (iconView != null) {
            IconFontDrawable mDrawable = IconFontUtils.getIconDrawable(M01Application.getInstance3(), R.string.icon_28_biaoqing);
            iconView.setImageDrawable(mDrawable);
        }
    }

    /**
     * Reports the flag kept by this class; it can differ from whether the IME is actually on
     * screen.
     */
    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    /**
     * 清除管理类绑定数据
     */
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011711, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (handler != null) {
            handler.removeCallbacks(showKeyboardRunnable);
            // A null token removes all callbacks and messages, so showPickerRunnable is cancelled
            // as well.
            handler.removeCallbacksAndMessages(null);
        }
        editText = null;
        emoticonPickerView = null;
        emoticonPickerViewV2 = null;
        iconView = null;
        keyboardShowing = false;
        stickerSelectListener = null;
        if (layoutShowCallBacks != null) {
            layoutShowCallBacks.clear();
        }
        if (bottomBarLayout != null) {
            bottomBarLayout.release();
        }
        bottomBarLayout = null;
        activity = null;
    }

    /**
     * Private so that the instance comes only from InstanceHolder.
     */
    private EmoticonInputManager() {
    }

    public void setKeyboardShowing(boolean keyboardShowing) {
        this.keyboardShowing = keyboardShowing;
    }

    /**
     * The WeakReference must not be null; if its referent was collected, the activity becomes null
     * and switchToKeyboard skips the window mode change.
     */
    public void setActivity(WeakReference<Activity> activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 5011699, new Class[]{WeakReference.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity = activity.get();
    }

    /**
     * Removes by equals; a callback that was never added is ignored.
     */
    public void removeLayoutShowCallBack(EmojiLayoutShowCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{callBack}, this, changeQuickRedirect, false, 5011703, new Class[]{EmojiLayoutShowCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        layoutShowCallBacks.remove(callBack);
    }

    /**
     * Plain setter; unlike binding, it adds no text watcher and changes no panel state.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setEmoticonPickerView(EmoticonPickerView emoticonPickerView) {
        this.emoticonPickerView = emoticonPickerView;
    }

    public void setEmoticonPickerViewV2(EmoticonPickerViewV2 emoticonPickerViewV2) {
        this.emoticonPickerViewV2 = emoticonPickerViewV2;
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, which creates the
     * instance lazily.
     */
    public static class InstanceHolder {
        public static final EmoticonInputManager instance = new EmoticonInputManager();

        private InstanceHolder() {
        }
    }

    /**
     * Does nothing unless the picker, EditText and icon are all non-null; the bottom bar may be
     * null. Each call acts as a toggle and then adds a text watcher.
     */
    public void bindEmoticonPicker(EmoticonBottomBarLayout bottomBarLayout, EmoticonPickerView emoticonPickerView, EditText editText, ImageView iconView) {
        if (PatchProxy.proxy(new Object[]{bottomBarLayout, emoticonPickerView, editText, iconView}, this, changeQuickRedirect, false, 5011700, new Class[]{EmoticonBottomBarLayout.class, EmoticonPickerView.class, EditText.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (emoticonPickerView != null && editText != null && iconView != null) {
            this.bottomBarLayout = bottomBarLayout;
            this.setEmoticonPickerView(emoticonPickerView);
            this.iconView = iconView;
            this.setEditText(editText);
            // A hidden picker is reported as shown and then opened through switchToKeyboard; a
            // visible one is reported as hidden and closed by hideAllPanels.
            if (emoticonPickerView.getVisibility() == View.GONE) {
                for (int i = 0; i < layoutShowCallBacks.size(); i++) {
                    if (layoutShowCallBacks.get(i) != null) {
                        layoutShowCallBacks.get(i).onPickerShow();
                    }
                }
                this.switchToKeyboard();
            } else {
                for (int i = 0; i < layoutShowCallBacks.size(); i++) {
                    if (layoutShowCallBacks.get(i) != null) {
                        layoutShowCallBacks.get(i).onPickerHide();
                    }
                }
                this.hideAllPanels();
            }
            // Every bind call adds another watcher to the same EditText, since none is removed
            // here or in release.
            this.editText.addTextChangedListener(new TextWatcher() {

                public static ChangeQuickRedirect changeQuickRedirect;

                // Range of the latest change, written in onTextChanged and read in
                // afterTextChanged.
                private int textStart;
                private int textCount;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Pasting "ab" at index 3 gives start 3 and count 2, so only those two
                    // characters are rescanned below.
                    this.textStart = start;
                    this.textCount = count;
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5011696, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    EditText currentEditText = EmoticonInputManager.this.editText;
                    if (currentEditText != null) {
                        // Applies emoji spans only to the changed range, with 58 passed through
                        // unchanged.
                        EmojiSpans.applyEmojiSpansDirect(M01Application.getInstance3(), s, textStart, textCount, 58);
                        // The cursor is read after the spans are applied, then set back to that
                        // position.
                        int end = currentEditText.getSelectionEnd();
                        // detach while restoring the cursor so this watcher is not triggered again
                        currentEditText.removeTextChangedListener(this);
                        currentEditText.setSelection(end);
                        currentEditText.addTextChangedListener(this);
                    }
                }
            });
        }
    }

    /**
     * Same as bindEmoticonPicker but for the V2 picker, which is also the one that
     * showPickerRunnable and hideVisiblePicker handle in their V2 branches.
     */
    public void bindEmoticonPickerV2(EmoticonBottomBarLayout bottomBarLayout, EmoticonPickerViewV2 emoticonPickerViewV2, EditText editText, ImageView iconView) {
        if (PatchProxy.proxy(new Object[]{bottomBarLayout, emoticonPickerViewV2, editText, iconView}, this, changeQuickRedirect, false, 5011701, new Class[]{EmoticonBottomBarLayout.class, EmoticonPickerViewV2.class, EditText.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (emoticonPickerViewV2 != null && editText != null && iconView != null) {
            this.bottomBarLayout = bottomBarLayout;
            this.setEmoticonPickerViewV2(emoticonPickerViewV2);
            this.iconView = iconView;
            this.setEditText(editText);
            // Reads the field just set, which is the same picker as the argument, so the toggle
            // behaves as in the first version.
            if (this.emoticonPickerViewV2.getVisibility() == View.GONE) {
                for (int i = 0; i < layoutShowCallBacks.size(); i++) {
                    if (layoutShowCallBacks.get(i) != null) {
                        layoutShowCallBacks.get(i).onPickerShow();
                    }
                }
                this.switchToKeyboard();
            } else {
                for (int i = 0; i < layoutShowCallBacks.size(); i++) {
                    if (layoutShowCallBacks.get(i) != null) {
                        layoutShowCallBacks.get(i).onPickerHide();
                    }
                }
                this.hideAllPanels();
            }
            // As with the first version, each call stacks another watcher on the EditText.
            this.editText.addTextChangedListener(new TextWatcher() {

                public static ChangeQuickRedirect changeQuickRedirect;

                private int textStart;
                private int textCount;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Records where and how many characters changed, for use by afterTextChanged.
                    this.textStart = start;
                    this.textCount = count;
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5011697, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    EditText currentEditText = EmoticonInputManager.this.editText;
                    if (currentEditText != null) {
                        EmojiSpans.applyEmojiSpansDirect(M01Application.getInstance3(), s, textStart, textCount, 58);
                        int end = currentEditText.getSelectionEnd();
                        // detach while restoring the cursor so this watcher is not triggered again
                        currentEditText.removeTextChangedListener(this);
                        currentEditText.setSelection(end);
                        currentEditText.addTextChangedListener(this);
                    }
                }
            });
        }
    }
}
