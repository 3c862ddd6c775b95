/*
 * Builds the chat composer: a text box with send, voice, emoji and extend buttons, a bottom area
 * that holds either the emoji picker or the extend menu, and an optional reply strip. Every button
 * click goes through one onClick, which switches modes by changing view visibility, and user
 * actions are forwarded to a single ChatInputListener. The soft keyboard and the bottom area are
 * kept apart. Opening a panel first asks the input method to hide and shows the panel 200 ms
 * later. Tapping the text box while a panel is open closes it and brings the keyboard back after
 * the same delay.
 */
package com.velveria.oc.m01.chat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.DeviceUtils2;
import com.velveria.oc.emoji.EmoticonPickerView;
import com.velveria.oc.emoji.EmoticonRegistry;
import com.velveria.oc.emoji.EmojiSelectListener;
import com.velveria.oc.emoji.EmojiSpans;
import com.velveria.oc.m01.chat.helper.EmojiSpanHelper;
import com.hyphenate.helpdesk.R;
import com.hyphenate.helpdesk.easeui.widget.RecorderMenu;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import logging3.AppLogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatInputWidget extends FrameLayout implements View.OnClickListener {
    private InputMethodManager inputMethodManager;
    private ImageView btnVoice;// 语音按钮
    private ImageView btnKeyboard;// 键盘按钮
    private ImageView btnEmoji;// 表情 按钮
    private ImageView btnExtend;// 点击显示扩展菜单
    private ImageView ivReplyClose;// 回复模式关闭

    private EditText etMessage;// 输入框
    private RecorderMenu recorderMenu;// 录音效果
    private LinearLayout llEdit;// 输入+表情 布局
    private LinearLayout llAlbum;// 相册布局
    private LinearLayout llCamera;// 相机布局
    private LinearLayout llLocation;// 定位布局
    private LinearLayout llVideo;// 视频布局
    private LinearLayout llBottomReply; // 底部回复信息
    private FrameLayout flBottomMenu;// 底部菜单
    private FrameLayout flExtendMenu;// 底部+按钮对应的拓展菜单
    private FrameLayout flEditText;// 输入框区域

    // 点击发送按钮，发送消息
    private TextView btnSend;
    // 底部回复消息的内容
    private TextView tvBottomReplyContent;
    // 表情
    private EmoticonPickerView emoticonPickerView;
    /**
     * Receives clicks on the album, camera, location and video rows of the extend menu. It is also
     * checked before the text-box and reply-close clicks are forwarded.
     */
    private View.OnClickListener extendMenuItemListener;
    /**
     * Set through setChatInputMenuListener and cleared by release. Every call on it is
     * null-checked, so with no listener the views still change but nothing is reported.
     */
    private ChatInputListener inputListener;

    /**
     * Picker callback, attached each time the emoji panel is shown. Stickers are not typed into
     * the box; they are reported at once, with the description looked up from their path. Plain
     * emoji edit the text in place.
     */
    private EmojiSelectListener emoticonSelectListener = new EmojiSelectListener() {

        @Override
        public void onImageSelected(String emotionName, String emoticonPath, int emojiIndex) {
            String addedText = EmoticonRegistry.getDescription(emoticonPath);

            if (inputListener != null) {
                inputListener.onStickerSent(emoticonPath, addedText);
            }

        }

        @Override
        public void onEmojiSelected(String emojiContent) {
            Editable editable = etMessage.getText();
            // The picker signals backspace with the "/DEL" marker, and a KEYCODE_DEL down event
            // makes the EditText delete as a hardware backspace would.
            if (emojiContent.equals("/DEL")) {
                etMessage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                int start = etMessage.getSelectionStart();
                int end = etMessage.getSelectionEnd();
                // Selection offsets are -1 when the box has no cursor, and clamping both to 0
                // inserts at the start: (-1,-1) becomes replace(0,0,emoji). With a range selected,
                // say 2..5, the emoji replaces those three characters.
                start = (start < 0 ? 0 : start);
                end = (end < 0 ? 0 : end);

                editable.replace(start, end, emojiContent);
            }
        }
    };

    public ChatInputWidget(@NonNull Context context) {
        this(context, null);
    }

    public ChatInputWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * All constructors end here, so the layout is inflated and the listeners bound however the
     * view is created.
     */
    public ChatInputWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Hides the keyboard first and swaps in the recorder 200 ms later.
     */
    private void startVoiceInput() {
        hideKeyBoard(); // 关闭输入法
        postDelayed(this::showVoiceLayout, 200);
    }

    /**
     * Three cases. If the bottom area is open and the picker is showing, the whole area closes. If
     * it is open and the extend menu is showing, it swaps to the picker at once. If it is closed,
     * the keyboard is hidden and the picker opens after 200 ms.
     */
    private void toggleEmoticonPanel() {
        if (flBottomMenu.isShown()) {
            if (emoticonPickerView.isShown()) {
                // 表情 Picker 可见，则隐藏Picker
                flBottomMenu.setVisibility(GONE);
                emoticonPickerView.setVisibility(GONE);
            } else {
                // 表情 Picker 不可见，则显示 Picker
                // 隐藏extendMenu
                flExtendMenu.setVisibility(GONE);
                // 显示Picker
                emoticonPickerView.setVisibility(VISIBLE);
                emoticonPickerView.attachListener(emoticonSelectListener);
            }
        } else {
            hideKeyBoard(); // 关闭输入法
            postDelayed(this::showEmoticonPanel, 200);
        }
    }

    /**
     * Notifies the listener and focuses the text box on every call, before deciding what to show.
     * With the bottom area open, it swaps the picker for the extend menu or toggles the menu.
     * Otherwise it hides the keyboard and opens the menu after 200 ms.
     */
    private void toggleExtendMenu() {
        if(inputListener != null){
            inputListener.onExtendMenuOpen();
        }
        etMessage.requestFocus();
        if (flBottomMenu.isShown()) {
            if (emoticonPickerView.isShown()) {
                // 表情 Picker 可见，则显示 extendMenu
                emoticonPickerView.setVisibility(GONE);
                flExtendMenu.setVisibility(VISIBLE);
            } else if (flExtendMenu.isShown()) {
                // extendMenu 可见，则隐藏 extendMenu 窗口
                flExtendMenu.setVisibility(GONE);
            } else {
                // extendMenu 不可见，则显示 extendMenu
                flExtendMenu.setVisibility(VISIBLE);
            }

        } else {
            hideKeyBoard(); // 关闭输入法
            postDelayed(this::showExtendPanel, 200);
        }
    }

    private void findViews() {
        btnSend = findViewById(R.id.btn_send);
        btnVoice = findViewById(R.id.btn_voice);
        btnKeyboard = findViewById(R.id.btn_keyboard);
        btnEmoji = findViewById(R.id.btn_emoji);
        btnExtend = findViewById(R.id.btn_extend);
        ivReplyClose = findViewById(R.id.iv_reply_close);
        etMessage = findViewById(R.id.et_message);
        recorderMenu = findViewById(R.id.record_menu);
        llEdit = findViewById(R.id.ll_edit);
        flBottomMenu = findViewById(R.id.fl_bottom_menu);
        flExtendMenu = findViewById(R.id.fl_extend_menu);
        emoticonPickerView = findViewById(R.id.emoticon_picker_view);
        llAlbum = findViewById(R.id.ll_album);
        llCamera = findViewById(R.id.ll_camera);
        llVideo = findViewById(R.id.ll_video);
        llLocation = findViewById(R.id.ll_location);
        flEditText = findViewById(R.id.fl_edit_text);
        tvBottomReplyContent = findViewById(R.id.tv_bottom_reply_content);
        llBottomReply = findViewById(R.id.ll_bottom_reply);
    }

    /**
     * findViews must run after inflate, because every id it looks up lives in the inflated layout,
     * and bindListeners needs the views it found to be non-null.
     */
    private void initView() {
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inflate(getContext(), R.layout.hd_layout_chat_input, this);

        findViews();
        bindListeners();
    }

    private void bindListeners() {
        btnSend.setOnClickListener(this);
        btnExtend.setOnClickListener(this);
        btnVoice.setOnClickListener(this);
        btnKeyboard.setOnClickListener(this);
        btnEmoji.setOnClickListener(this);
        llAlbum.setOnClickListener(this);
        llCamera.setOnClickListener(this);
        llLocation.setOnClickListener(this);
        flEditText.setOnClickListener(this);
        llVideo.setOnClickListener(this);
        ivReplyClose.setOnClickListener(this);
        etMessage.addTextChangedListener(new TextWatcher() {

            // State carried from the earlier watcher callbacks to afterTextChanged, which gets
            // only the Editable: the start and length of the inserted text, and whether one space
            // was being replaced.
            private int textStart, textCount;

            private boolean suppressSpace;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // True when exactly one character about to be replaced or removed is a space. For
                // example, backspacing the space at offset 5 gives start 5, count 1.
                suppressSpace = (count == 1 && s.charAt(start) == ' ');
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textStart = start;
                textCount = count;

                //如果有输入内容，则显示发送按钮，否则显示其他扩展按钮
                if(!TextUtils.isEmpty(s)){
                    btnExtend.setVisibility(View.GONE);
                    btnSend.setVisibility(View.VISIBLE);
                } else {
                    btnExtend.setVisibility(View.VISIBLE);
                    btnSend.setVisibility(View.GONE);
                }
                if(inputListener != null){
                    inputListener.onInputChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the range just inserted, textStart and textCount, so emoji spans are
                // applied to the new text.
                EmojiSpans.applyEmojiSpans(BaseApplication.getInstance(), s, textStart, textCount, 58);
                // Reapply the selection end without re-triggering this watcher
                int selectionEnd = etMessage.getSelectionEnd();
                etMessage.removeTextChangedListener(this);
                etMessage.setSelection(selectionEnd);
                etMessage.addTextChangedListener(this);

                // Reported only for an edit that replaced or removed a single space. In the
                // backspace example above, onTextEdited gets the text and offset 5.
                if (suppressSpace && inputListener != null) {
                    inputListener.onTextEdited(s, textStart);
                }
            }

        });

        // A tap that ends while the bottom area is open closes the area and consumes the event, so
        // the EditText does not act on it; the keyboard returns 200 ms later. All other events
        // pass through.
        etMessage.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP
                    && flBottomMenu.isShown()) {
                flBottomMenu.setVisibility(GONE);

                postDelayed(this::restoreKeyboard, 200);
                return true;
            }
            return false;
        });

        // Recorder results reach the listener through onAudioRecorded, which null-checks it.
        recorderMenu.setAudioFinishRecorderListener(this::onAudioRecorded);
    }

    private void restoreKeyboard() {
        showKeyboard();
    }

    private void onAudioRecorded(float seconds, String filePath) {
        if (inputListener != null) {
            inputListener.onAudioRecorded(seconds, filePath);
        }
    }

    private void showSoftInputNow() {
        inputMethodManager.showSoftInput(etMessage, 0);
    }

    /**
     * Voice mode: the keyboard button replaces the voice button and the recorder replaces the text
     * row. Send is hidden in favour of extend whatever the box holds, and the bottom area closes.
     */
    private void showVoiceLayout() {
        btnKeyboard.setVisibility(View.VISIBLE);
        btnVoice.setVisibility(View.GONE);
        recorderMenu.setVisibility(VISIBLE);

        llEdit.setVisibility(View.GONE);
        btnSend.setVisibility(View.GONE);
        btnExtend.setVisibility(VISIBLE);

        flBottomMenu.setVisibility(View.GONE);
    }


    /**
     * Opens the bottom area with only the picker visible and attaches the selection listener.
     */
    private void showEmoticonPanel() {
        flBottomMenu.setVisibility(VISIBLE);
        flExtendMenu.setVisibility(GONE);

        emoticonPickerView.setVisibility(VISIBLE);
        emoticonPickerView.attachListener(emoticonSelectListener);
    }

    private void showExtendPanel() {
        flBottomMenu.setVisibility(VISIBLE);
        flExtendMenu.setVisibility(VISIBLE);
        emoticonPickerView.setVisibility(GONE);
    }

    /**
     * 底部回复消息区域
     * @param replyInfo 回复消息内容
     */
    public void setReplyInfo(String replyInfo) {
        // Null or empty hides the reply strip. Otherwise the text is put into the reply format
        // string and emoji are rendered at 15 dp.
        if (TextUtils.isEmpty(replyInfo)) {
            llBottomReply.setVisibility(View.GONE);
        } else {
            llBottomReply.setVisibility(View.VISIBLE);
            String content = String.format(getContext().getString(R.string.hd_chat_bottom_reply_info), replyInfo);
            SpannableStringBuilder spannableContent = EmojiSpanHelper.buildEmojiText(getContext().getApplicationContext(),
                    content, 0, DeviceUtils2.dpToPx(15.0F));
            tvBottomReplyContent.setText(spannableContent);
        }
    }

    /**
     * 返回编辑框
     */
    public EditText getEditText() {
        return etMessage;
    }

    /**
     * Reports whether the bottom panel area is visible rather than this view itself, so callers
     * can ask whether a panel is open.
     */
    @Override
    public boolean isShown() {
        return flBottomMenu.isShown();
    }

    /**
     * 隐藏底部面板
     */
    public void hideAllPanels() {
        // Leaves the keyboard and the text or voice mode unchanged.
        flBottomMenu.setVisibility(View.GONE);
        flExtendMenu.setVisibility(View.GONE);
        emoticonPickerView.setVisibility(View.GONE);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyBoard() {
        AppLogger.debugFormat("CHAT hideKeyBoard");
        inputMethodManager.hideSoftInputFromWindow(etMessage.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        // Each click is passed to the tracking helper before it is dispatched by view id.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.btn_send) {
            // The raw text is read, handed over and then cleared. Clearing fires the watcher,
            // which switches back to the extend button.
            String content = etMessage.getText().toString();

            if (inputListener != null) {
                inputListener.onSendClick(content);
            }

            etMessage.setText("");

        } else if (id == R.id.btn_extend) {
            toggleExtendMenu();

        } else if (id == R.id.btn_emoji) {
            toggleEmoticonPanel();

        } else if (id == R.id.btn_voice) {
            startVoiceInput();

        } else if (id == R.id.btn_keyboard) {
            showTextInput();

        } else if (id == R.id.ll_album || id == R.id.ll_camera
                || id == R.id.ll_location || id == R.id.ll_video) {
            if (extendMenuItemListener != null) {
                extendMenuItemListener.onClick(v);
            }
        } else if (id == R.id.fl_edit_text) {
            // Both listeners must be set for this click and the reply-close click to reach
            // inputListener.
            if (extendMenuItemListener != null && inputListener != null) {
                inputListener.onEditTextClick();
            }
        }else if(id == R.id.iv_reply_close){
            if(extendMenuItemListener != null && inputListener != null){
                inputListener.onReplyClose();
            }
        }
    }

    public void setChatInputMenuListener(ChatInputListener listener) {
        this.inputListener = listener;
    }

    /**
     * 拓展菜单按钮点击监听器
     * @param listener 监听器
     */
    public void setOnExtendMenuItemClickListener(OnClickListener listener) {
        this.extendMenuItemListener = listener;
    }


    /**
     * Once released, clicks and text changes still update views but report to no one.
     */
    public void release() {
        setOnExtendMenuItemClickListener(null);
        setChatInputMenuListener(null);
        if (recorderMenu != null) {
            recorderMenu.release();
        }
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // Closes the bottom area, focuses the box and asks for the soft keyboard 100 ms later,
        // posted on the EditText.
        AppLogger.debugFormat("CHAT showKeyboard");
        flBottomMenu.setVisibility(GONE);
        etMessage.requestFocus();
        etMessage.postDelayed(this::showSoftInputNow, 100);
    }

    /**
     * Returns from voice mode to text mode. It restores the text row, picks send or extend from
     * the current text as the watcher would, and brings up the keyboard.
     */
    public void showTextInput() {
        btnKeyboard.setVisibility(View.GONE);
        btnVoice.setVisibility(View.VISIBLE);
        recorderMenu.setVisibility(GONE);

        llEdit.setVisibility(View.VISIBLE);
        etMessage.requestFocus();
        if (TextUtils.isEmpty(etMessage.getText())) {
            btnSend.setVisibility(View.GONE);
            btnExtend.setVisibility(View.VISIBLE);

        } else {
            btnSend.setVisibility(View.VISIBLE);
            btnExtend.setVisibility(View.GONE);
        }

        showKeyboard();
        flBottomMenu.setVisibility(View.GONE);
    }

    /**
     * Implemented by the host to receive the user's actions; the widget only calls it and keeps no
     * reply.
     */
    public interface ChatInputListener {

        /**
         * 按下发送按钮
         * @param content 输入内容
         */
        void onSendClick(String content);

        /**
         * 发送语音消息
         * @param length 语音时长
         * @param filePath 语音文件路径
         */
        void onAudioRecorded(float length, String filePath);

        /**
         * 发送表情消息
         * @param stickerPath 表情文件路径
         * @param addedText 附加内容
         */
        void onStickerSent(String stickerPath, String addedText);

        /**
         * 点击扩展菜单按钮
         */
        void onExtendMenuOpen();

        /**
         * 点击输入框
         */
        void onEditTextClick();

        /**
         * 点击关闭回复
         */
        void onReplyClose();

        /**
         * 输入框文本变化
         */
        void onInputChanged(CharSequence s, int start, int before, int count);

        /**
         * Called from afterTextChanged only when the edit replaced or removed exactly one space,
         * with the edit's start offset.
         */
        void onTextEdited(Editable editable, int position);
    }
}
