/*
 * A comment input bar that inflates its own layout and ties a text field, two emoticon pickers, a
 * sticker preview and a send button to the shared EmoticonInputManager singleton and to
 * CommentDraftCache. Taps on the field or the emoji icon first pass login checks (setCategory,
 * onSendClick) before the input panel opens or a picker is bound. Picking a "dragon" sticker fills
 * the preview and stores its id in isHintDefault. When the panel closes through
 * setPanelShow(false), hideInputPanel or resetOnExit, the text and sticker id can be saved as a
 * draft, keyed by productId or by addCommentReq, and setDrafContent restores them when the panel
 * reopens. setData sets productId and installs the text watcher that keeps the send button in step
 * with typing.
 */
package com.velveria.oc.m01.view.widget;

import com.jalsania.base.widget.LoadingDialog;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.emoji.EmojiSpans;
import com.velveria.oc.emoji.EmoticonPickerView;
import com.velveria.oc.emoji.EmoticonPickerViewV2;
import com.velveria.oc.emoji.EmoticonRegistry;
import com.prilania.preview.helper.CommentDraftCache;
import com.velveria.oc.sharing.helper.UserLoginChecker;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.command.CollectFavorCommandImpl;
import com.velveria.oc.m01.view.widget.emoji.EmoticonBottomBarLayout;
import com.velveria.oc.m01.view.widget.emoji.EmoticonInputManager;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.view.iconfont.IconFontDrawable;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;

/**
 * Acts as click listener for the text field and the send button. It is also registered as a
 * layout-show callback on EmoticonInputManager in bindListeners, and only release unregisters it.
 */
public class CommendBottomLayout extends RelativeLayout implements
        View.OnClickListener, EmoticonInputManager.EmojiLayoutShowCallBack, EmoticonBottomBarLayout {

    /**
     * Passed as the redirect argument to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The comment text field. When its hint equals R.string.wirtting the draft is keyed by
     * productId and a send is forwarded to SendCallBack; any other hint switches both to
     * addCommentReq.
     */
    private  TextEditTextView checkRegisterCode;
    private  IconFontImageView emojiIcon;//表情

    /**
     * Two picker variants share one slot: useV2Picker picks which one showEmojiPicker binds, and
     * setPanelShow(true) hides both.
     */
    private EmoticonPickerView emoticonPicker;
    private EmoticonPickerViewV2 emoticonPickerV2;

    private RelativeLayout sendEditLayout;
    private View inflatedView;
    private View sendLayout;
    private View divider;
    private  TextView sendButton;
    /**
     * Sticker preview; a non-null previewImage drawable keeps the send button visible even when
     * the text is empty.
     */
    private  RelativeLayout previewLayout;
    private  ImageView previewImage;
    private  ImageView previewDeleteView;
    /**
     * Supplied through setFrameLayout and null until then, so every use below checks it for null
     * first.
     */
    private  FrameLayout emoticonContainer;
    /**
     * Both registration fields stay null until setRegisterInfo and are passed to
     * UserLoginChecker.requireLoginAndNickname in setCategory.
     */
    private String registerEventKey;//标识哪个页面产生的注册行为
    private String registerPageUrl;//标识哪个页面产生的注册行为
    /**
     * Optional divider owned by the host; hidden while a picker is shown and shown again when it
     * hides.
     */
    private  View viewLine;
    /**
     * Notified at the end of each hideInputPanel call and cleared by release.
     */
    private BottomBarStatusCallBack bottomBarStatusCallBack;
    /**
     * Draft key: saveComment writes it as articleId (null becomes "") and
     * onPickerShow/setPanelShow pass it to setDrafContent.
     */
    private String productId;//产品id

//    显示加载dialog
    private LoadingDialog.Builder loadingBuilder;

    private SendCallBack sendCallBack;

    /**
     * isDetailShowing reports true while either flag is set. isSuspended is raised in onPickerShow
     * and cleared when the panel opens, the picker hides, or the panel is hidden, cancelled or
     * reset.
     */
    private boolean isPanelShow = false;
    public boolean isSuspended = false;

    /**
     * Reply draft key, used instead of productId whenever the field's hint is not the default
     * text. It is null until setAddCommentReq.
     */
    private AddCommentReq addCommentReq;
    private boolean skipDraftRestore = false; // resetOnExit后跳过下次setPanelShow(false)的草稿保存

    /**
     * Constructor context, used only to build the loading dialog and to read its message strings.
     */
    private Context appContext;

    /**
     * 判断输入框提示文本是否为默认提示
     */
    private boolean hasDefaultHint() {
        // When PatchProxy reports the call as supported, its result replaces the method body.
        // Every guarded method in this class follows the same pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010669, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The hint is compared untrimmed against the default string. The key listener uses this to
        // tell a top-level comment from a reply.
        String hint = getHintContent();
        return getResources().getString(R.string.wirtting).equals(hint);
    }

    /**
     * initState sets this to true. While it is true, setCategory and onSendClick open input
     * without first checking the hint.
     */
    private boolean allowDirectInput;
    private boolean isVideoDetail = false;
    /**
     * initState passes false. When true, resetInput makes the field unfocusable and a send hides
     * the send button; when false, every field tap re-runs setCategory.
     */
    private boolean isListening;
    private boolean useV2Picker = false;

    /**
     * All three constructors keep the context for the loading dialog and build the view through
     * initView.
     */
    public CommendBottomLayout(Context context) {
        super(context);
        appContext = context;
        initView(context, null);
    }

    public CommendBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context;
        initView(context, attrs);
    }

    public CommendBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        appContext = context;
        initView(context, attrs);
    }

    /**
     * 面板打开时按下表情容器，收起输入面板
     */
    private boolean onFrameTouch(View v, MotionEvent event) {
        // Installed on emoticonContainer by setFrameLayout, so a press on the container area
        // collapses an open panel.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 5010670, new Class[]{View.class, MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only ACTION_DOWN collapses the panel. Returning true consumes the touch, so it does not
        // reach the views beneath the container.
        boolean isEmoticonOpen = emoticonPicker.getVisibility() == View.VISIBLE || this.isPanelShow;
        if (isEmoticonOpen && event.getAction() == MotionEvent.ACTION_DOWN) {
            checkRegisterCode.setFocusable(false);
            hideInputPanel();
            return true;
        }
        // This branch is reached only when isPanelShow is false and the first picker is hidden, so
        // in practice it depends only on the V2 picker's visibility.
        boolean isEmoticonOpenV2 = emoticonPickerV2.getVisibility() == View.VISIBLE || this.isPanelShow;
        if (isEmoticonOpenV2 && event.getAction() == MotionEvent.ACTION_DOWN) {
            checkRegisterCode.setFocusable(false);
            hideInputPanel();
            return true;
        }
        return false;
    }

    /**
     * 吞掉整个底栏的触摸事件
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        // Children see touches first, so their clicks still work. Touches that no child handles
        // end here instead of reaching views behind the bar.
        return true;
    }

    private void initView(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 5010634, new Class[]{Context.class, AttributeSet.class}, void.class).isSupported) {
            return;
        }
        // Inflated without a parent, so the root's layout attributes are not applied; addView
        // below attaches it with RelativeLayout's default params.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.layout_commend_bottom, null);
        divider = inflatedView.findViewById(R.id.line1);
        sendLayout = inflatedView.findViewById(R.id.rl_send);
        checkRegisterCode = (TextEditTextView) inflatedView.findViewById(R.id.ed_content);
        emojiIcon = inflatedView.findViewById(R.id.iv_emoji);
        emoticonPicker = inflatedView.findViewById(R.id.emoticon_picker_view);
        emoticonPickerV2 = inflatedView.findViewById(R.id.emoticon_picker_view2);
        // 发送
        sendButton = inflatedView.findViewById(R.id.tv_send);
        previewLayout = inflatedView.findViewById(R.id.rl_preview);
        previewImage = inflatedView.findViewById(R.id.iv_preview);
        previewDeleteView = inflatedView.findViewById(R.id.iv_preview_delete);

        sendEditLayout = inflatedView.findViewById(R.id.rl_send_edit);
        // Runs before addView and bindListeners, and sets up the long-click listener and the
        // activity reference on the manager.
        initState(context);
        addView(inflatedView);
        bindListeners();
        new CollectFavorCommandImpl();
    }

    private void initState(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5010635, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        this.allowDirectInput = true;
        useV2Picker = false;
        // Arguments mean not listening and field editable, so the focus-disabling tail of
        // initEditListeners is skipped.
        initEditListeners(context, false, true);
    }

    private void initEditListeners(Context ctx, boolean isListening, boolean editClickable) {
        if (PatchProxy.proxy(new Object[]{ctx, new Byte(isListening ? (byte) 1 : (byte) 0), new Byte(editClickable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5010636, new Class[]{Context.class, boolean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Only an Activity context installs the long-press handler and hands the manager a
        // WeakReference to that activity.
        this.isListening = isListening;
        if (ctx instanceof Activity) {
            if (editClickable) {
                this.checkRegisterCode.setOnLongClickListener(view -> onEditLongClick(view));
            }
            EmoticonInputManager.getInstance().setActivity(new WeakReference<>((Activity) ctx));
        }
        // Editable fields return here. A non-editable field loses focusability, so a tap only
        // fires the click listener and no keyboard opens.
        if (editClickable) {
            return;
        }
        this.checkRegisterCode.setFocusable(false);
        this.checkRegisterCode.setFocusableInTouchMode(false);
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010641, new Class[0], void.class).isSupported) {
            return;
        }
        // Field taps and send taps both go to onClick and are told apart by view id.
        this.checkRegisterCode.setOnClickListener(this);
        this.setOnTouchListener((view, motionEvent) -> consumeTouch(view, motionEvent));
        this.sendButton.setOnClickListener(this);
        this.emojiIcon.setOnClickListener(view -> onEmojiClick(view));
        // The singleton keeps this view as a callback until release removes it.
        EmoticonInputManager.getInstance().addLayoutShowCallBack(this);
        this.previewDeleteView.setOnClickListener(view -> onPreviewDeleteClick(view));
    }

    private void onEmojiClick(View v) {
        // The tracking call comes before the proxy guard, so the click is tracked even when the
        // body is replaced.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5010673, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // The emoji icon reuses onSendClick, which runs the login checks before binding a picker.
        onSendClick();
    }

    private void onPreviewDeleteClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5010672, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Clears the preview and the sticker id before saveComment, so the saved draft carries the
        // current text with an empty sticker id.
        previewImage.setImageDrawable(null);
        previewLayout.setVisibility(View.GONE);
        this.isHintDefault = "";
        saveComment();

        //点完删除后无输入内容则隐藏发送按钮
        String inputText = checkRegisterCode.getText().toString().trim();
        // The send button is hidden only when no text remains; typed text keeps it visible.
        if (TextUtils.isEmpty(inputText)) {
            sendButton.setVisibility(View.GONE);
        }
    }

    private void showKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010674, new Class[0], void.class).isSupported) {
            return;
        }
        ((InputMethodManager) checkRegisterCode.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(checkRegisterCode, 0);
    }

    @Override
    public void onPickerShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010655, new Class[0], void.class).isSupported) {
            return;
        }
        // Keeps isDetailShowing true while the picker replaces the keyboard. setDrafContent only
        // fills the field if it is empty.
        isSuspended = true;
        if (viewLine != null) {
            viewLine.setVisibility(View.GONE);
        }
        setDrafContent(productId);
    }

    public void setSendButtonVisible(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5010638, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // A later text change overrides this visibility, because the watcher from setData
        // recomputes it.
        if (show) {
            sendButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.GONE);
        }
    }

    public boolean getVideoDetail() {
        return this.isVideoDetail;
    }

    @Override
    public void onPickerHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010656, new Class[0], void.class).isSupported) {
            return;
        }
        if (viewLine != null) {
            viewLine.setVisibility(View.VISIBLE);
        }
        // The panel may still count as showing through isPanelShow.
        isSuspended = false;
    }

    public void hideEmojiPickers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010650, new Class[0], void.class).isSupported) {
            return;
        }
        if (emoticonPicker != null) {
            emoticonPicker.setVisibility(View.GONE);
        }
        if (emoticonPickerV2 != null) {
            emoticonPickerV2.setVisibility(View.GONE);
        }
        // Closing the pickers also dismisses any loading dialog this view opened.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010640, new Class[0], void.class).isSupported) {
            return;
        }
        if (emoticonContainer != null) {
            emoticonContainer.setVisibility(View.VISIBLE);
        }
        if (checkRegisterCode != null) {
            // Focusability has to be restored before requestFocus, because several paths turn it
            // off.
            checkRegisterCode.setFocusable(true);
            checkRegisterCode.setFocusableInTouchMode(true);
            checkRegisterCode.requestFocus();
            checkRegisterCode.findFocus();
            // Posted so the keyboard request runs in a later message, after the field has taken
            // focus.
            checkRegisterCode.post(() -> showKeyboard());
        }
    }

    public void setPanelShow(boolean isPanelShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPanelShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5010637, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        this.isPanelShow = isPanelShow;
        // Opening restores any draft, hides both pickers, refreshes the icon and shows the
        // container. The send button appears only if restored or existing text is non-blank.
        if (isPanelShow) {
            isSuspended = false;
            setDrafContent(productId);
            this.emoticonPicker.setVisibility(View.GONE);
            this.emoticonPickerV2.setVisibility(View.GONE);
            updateEmojiIcon();
            if (emoticonContainer != null) {
                emoticonContainer.setVisibility(View.VISIBLE);
            }
            checkRegisterCode.setFocusable(true);
            String content = checkRegisterCode.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                sendButton.setVisibility(VISIBLE);
            }
        } else {
            checkRegisterCode.setFocusable(false);
            // Closing saves and clears only while the manager reports the keyboard as hidden. For
            // example, after resetOnExit has set skipDraftRestore, the next close clears the field
            // without overwriting the cache.
            if (!EmoticonInputManager.getInstance().isKeyboardShowing()) {
                if (!skipDraftRestore) {
                    saveComment();
                }
                resetInput();
            }
        }
        // Cleared on every call, so a skip requested by resetOnExit covers only the next
        // setPanelShow.
        skipDraftRestore = false;
    }

    private void updateEmojiIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010645, new Class[0], void.class).isSupported) {
            return;
        }
        // Video detail pages use the white variant of the same icon glyph.
        if (isVideoDetail) {
            IconFontDrawable drawable = IconFontUtils.getWhiteIcon(getContext(), R.string.icon_28_biaoqing);
            emojiIcon.setImageDrawable(drawable);
        } else {
            IconFontDrawable drawable = IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_biaoqing);
            emojiIcon.setImageDrawable(drawable);
        }
    }

    private void resetInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010661, new Class[0], void.class).isSupported) {
            return;
        }
        // Reads the default hint through the application instance and never saves, so callers that
        // keep the draft call saveComment first.
        String hint = M01Application.getInstance3().getResources().getString(R.string.wirtting);
        checkRegisterCode.setText("");
        checkRegisterCode.setHint(hint);
        previewLayout.setVisibility(View.GONE);
        previewImage.setImageDrawable(null);
        this.isHintDefault = "";
        if (emoticonContainer != null) {
            emoticonContainer.setVisibility(View.GONE);
        }
        // While listening, the field is left unfocusable until showInput or setPanelShow(true)
        // re-enables it.
        if (isListening) {
            checkRegisterCode.setFocusable(false);
            checkRegisterCode.setFocusableInTouchMode(false);
        }
    }

    public void saveComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010668, new Class[0], void.class).isSupported) {
            return;
        }
        String content = getContent();
        String hint = getHintContent();
        String defaultHint = getResources().getString(R.string.wirtting);
        // The sticker id is copied before the preview state is cleared, so the draft still gets
        // it.
        String currentEmojiId = this.isHintDefault;
        this.previewLayout.setVisibility(View.GONE);
        this.isHintDefault = "";
        this.previewImage.setImageDrawable(null);
        // Default hint means a top-level comment: a fresh request keyed by productId is saved,
        // with parent, root and target account all "0".
        if (defaultHint.equals(hint)) {
            AddCommentReq addCommentReq = new AddCommentReq();
            addCommentReq.articleId = StringUtils2.nullToEmpty(productId);
            addCommentReq.comment = content;
            addCommentReq.parentId = "0";
            addCommentReq.rootId = "0";
            addCommentReq.toAccountId = "0";
            addCommentReq.emojiId = currentEmojiId;
            CommentDraftCache.getInstance().saveComment(addCommentReq);
        } else {
            // For replies the existing addCommentReq is updated in place and saved. If it is null,
            // nothing is saved, but the preview has already been cleared.
            if (addCommentReq != null) {
                addCommentReq.comment = content;
                addCommentReq.emojiId = currentEmojiId;
                CommentDraftCache.getInstance().saveComment(addCommentReq);
            }
        }
    }

    public void setRegisterInfo(String registerEventKey, String pageUrl) {
        this.registerEventKey = registerEventKey;
        this.registerPageUrl = pageUrl;
    }

    public void recheckRegister() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010654, new Class[0], void.class).isSupported) {
            return;
        }
        // Re-runs the login-and-nickname check with no name and opens the panel if the check
        // passes.
        setCategory(null);
    }

    public void onSendClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010642, new Class[0], void.class).isSupported) {
            return;
        }
        // A logged-out user is sent to registration, and no picker opens.
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            LoginNavigator.openRegister();
            return;
        }
        if (UserLoginChecker.requireLogin()) {
            if (allowDirectInput) {
                showEmojiPicker();
                return;
            }
            // With direct input off, the picker opens only when the hint is non-blank and not the
            // default, i.e. while replying to someone.
            String hint = this.checkRegisterCode.getHint().toString().trim();
            String defaultHint = getResources().getString(R.string.wirtting);
            if (!TextUtils.isEmpty(hint) && !defaultHint.equals(hint)) {
                showEmojiPicker();
            }
        }
    }

    private void showEmojiPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010643, new Class[0], void.class).isSupported) {
            return;
        }
        // The container is shown before binding, so the picker has a visible parent.
        if (emoticonContainer != null) {
            emoticonContainer.setVisibility(View.VISIBLE);
        }
        if (useV2Picker) {
            EmoticonInputManager.getInstance().bindEmoticonPickerV2(this, emoticonPickerV2, checkRegisterCode, emojiIcon);
        } else {
            EmoticonInputManager.getInstance().bindEmoticonPicker(this, emoticonPicker, checkRegisterCode, emojiIcon);
        }
        // The sticker listener is set again each time a picker is bound and routes selections to
        // onEmojiSelected2.
        EmoticonInputManager.getInstance().setStickerSelectListener((category, emojiId, resId) -> onEmojiSelected2(category, emojiId, resId));
    }

    @Override
    public void resetLayout() {
    }

    @Override
    public boolean isDetailShowing() {
        // True from the moment the panel opens until hideInputPanel, cancelInput or resetOnExit
        // clears both flags.
        return this.isPanelShow || this.isSuspended;
    }

    @Override
    public void setInputMode(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5010665, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The callback learns the new input state before the preview check.
        if (sendCallBack != null) {
            sendCallBack.onInputShown(isShow);
        }
        //表情预览可见时，显示发送按钮
        if (previewLayout != null && previewLayout.getVisibility() == View.VISIBLE) {
            // A visible preview means a sticker is waiting to be sent, so the send button must
            // show even with empty text.
            sendButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCategory(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 5010639, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Internal callers pass null as the name. On success the panel is marked shown even when
        // the hint check skips showInput.
        if (UserLoginChecker.requireLoginAndNickname(name, registerPageUrl, registerEventKey)) {
            if (allowDirectInput) {
                showInput();
            } else {
                String hint = checkRegisterCode.getHint().toString().trim();
                String defaultHint = getResources().getString(R.string.wirtting);
                if (!TextUtils.isEmpty(hint) && !defaultHint.equals(hint)) {
                    showInput();
                }
            }
            setPanelShow(true);
        }
    }

    private boolean onEditLongClick(View v) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5010675, new Class[]{View.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returning false leaves the long press unconsumed, so the field's default long-press
        // handling still runs.
        setCategory(null);
        return false;
    }

    public AddCommentReq getAddCommentReq() {
        return this.addCommentReq;
    }

    public String getContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010648, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Trimmed text, or "" when the field is absent. A field holding only spaces counts as
        // empty here.
        return checkRegisterCode != null ? checkRegisterCode.getText().toString().trim() : "";
    }

    public TextEditTextView getEd_content() {
        return this.checkRegisterCode;
    }

    public String getHintContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010649, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returned untrimmed; callers compare it exactly with the default hint.
        return checkRegisterCode != null ? checkRegisterCode.getHint().toString() : "";
    }

    @Override
    public void onClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5010644, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ed_content) {

            // With isListening false this condition always holds, so every field tap re-runs the
            // login check.
            if (sendButton.getVisibility() == GONE || !isListening) {
                setCategory(null);
            }
            if (sendCallBack != null) {
                sendCallBack.onInputShown(false);
            }
            setPanelShow(true);
        } else if (id == R.id.tv_send) {
            // Without a network the send stops here, before tracking and before any state is
            // cleared.
            if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                ToastUtils.showShortCentered(getResources().getString(R.string.net_error_tip));
                return;
            }
            TrackerManager.getInstance().trackEventKey("Content_Send_comment");
            if (UserLoginChecker.requireLogin()) {
                String content = checkRegisterCode.getText().toString().trim();
                // Text or a sticker is enough to send. For example, text "  " with no sticker id
                // sends nothing, while empty text with sticker id set still sends.
                if (!TextUtils.isEmpty(content) || !TextUtils.isEmpty(this.isHintDefault)) {
                    String hint = getResources().getString(R.string.wirtting);
                    String hintstr = checkRegisterCode.getHint().toString().trim();
                    // The id is copied before clearing, so onSend receives the sticker that was
                    // showing.
                    final String currentEmojiId = this.isHintDefault;
                    this.isHintDefault = "";
                    previewLayout.setVisibility(GONE);
                    previewImage.setImageDrawable(null);
                    // The event is posted with an empty payload on every send, whatever the hint.
                    EventBus.getDefault().post("", "SEND_COMMENT");
                    // Only a default-hint (top-level) comment reaches onSend here; with a reply
                    // hint only the event above is posted.
                    if (hint.equals(hintstr) && sendCallBack != null) {
                        sendCallBack.onSend(content, currentEmojiId);
                    }
                    // Both branches end with the pickers and container hidden, the manager told
                    // the keyboard is gone, and the icon refreshed.
                    if (emoticonPicker != null && emoticonPicker.getVisibility() == View.VISIBLE) {
                        emoticonPicker.setVisibility(View.GONE);
                        if (emoticonContainer != null) {
                            emoticonContainer.setVisibility(View.GONE);
                        }
                    }
                    if (emoticonPickerV2 != null && emoticonPickerV2.getVisibility() == View.VISIBLE) {
                        emoticonPickerV2.setVisibility(View.GONE);
                        if (emoticonContainer != null) {
                            emoticonContainer.setVisibility(View.GONE);
                        }
                        if (isListening) {
                            sendButton.setVisibility(View.GONE);
                        }
                        EmoticonInputManager.getInstance().setKeyboardShowing(false);
                        updateEmojiIcon();
                    } else {
                        if (isListening) {
                            sendButton.setVisibility(View.GONE);
                        }
                        EmoticonInputManager.getInstance().setKeyboardShowing(false);
                        updateEmojiIcon();
                        if (emoticonPicker != null && emoticonPicker.getVisibility() == View.VISIBLE) {
                            emoticonPicker.setVisibility(View.GONE);
                            if (emoticonContainer != null) {
                                emoticonContainer.setVisibility(View.GONE);
                            }
                        }
                        if (emoticonPickerV2 != null && emoticonPickerV2.getVisibility() == View.VISIBLE) {
                            emoticonPickerV2.setVisibility(View.GONE);
                            if (emoticonContainer != null) {
                                emoticonContainer.setVisibility(View.GONE);
                            }
                        }
                    }

                }
            }

        }
    }

    /**
     * Selected sticker id, "" when none. It starts as null, which TextUtils.isEmpty treats the
     * same as empty.
     */
    private String isHintDefault;

    // 输入框为空时按删除键，跳过草稿恢复
    private boolean emojiDeleted;

    private void onEmojiSelected2(String category, String emojiId, int resId) {
        if (PatchProxy.proxy(new Object[]{category, emojiId, new Integer(resId)}, this, changeQuickRedirect, false, 5010671, new Class[]{String.class, String.class, int.class}, void.class).isSupported) {
            return;
        }
        // Only the "dragon" category fills the preview and shows send; other categories are
        // ignored here.
        if ("dragon".equals(category)) {
            Drawable drawable = EmoticonRegistry.getDrawableAt(M01Application.getInstance3(), resId);
            if (previewLayout != null) {
                previewLayout.setVisibility(VISIBLE);
            }
            if (previewImage != null) {
                previewImage.setImageDrawable(drawable);
            }
            isHintDefault = emojiId;
            sendButton.setVisibility(View.VISIBLE);
        }
    }

    public void resetHint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010662, new Class[0], void.class).isSupported) {
            return;
        }
        // Like resetInput, but the container and focus settings are left unchanged.
        String hint = M01Application.getInstance3().getResources().getString(R.string.wirtting);
        checkRegisterCode.setText("");
        checkRegisterCode.setHint(hint);
        previewLayout.setVisibility(View.GONE);
        this.isHintDefault = "";
        previewImage.setImageDrawable(null);
    }

    public void clearText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010663, new Class[0], void.class).isSupported) {
            return;
        }
        // Only the text is cleared; the watcher then hides send unless a preview image remains.
        checkRegisterCode.setText("");
    }

    public void setAddCommentReq(AddCommentReq addCommentReq) {
        this.addCommentReq = addCommentReq;
    }

    /**
     * 隐藏输入面板，并保存草稿
     */
    public void hideInputPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010658, new Class[0], void.class).isSupported) {
            return;
        }
        // The draft is saved and the field cleared only while the manager reports the keyboard as
        // showing; otherwise the field content stays.
        checkRegisterCode.setFocusable(false);
        //隐藏键盘
        if (EmoticonInputManager.getInstance().isKeyboardShowing()) {
            EmoticonInputManager.getInstance().hideVisiblePicker();
            saveComment();
            resetInput();
            KeyboardUtils.hideKeyboardFromView(checkRegisterCode);
        }
        // The status callback and the flag reset always run, whether or not the keyboard was
        // showing.
        if (bottomBarStatusCallBack != null) {
            bottomBarStatusCallBack.onStatusChanged();
        }
        isPanelShow = false;
        isSuspended = false;
    }

    public void resetOnExit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010660, new Class[0], void.class).isSupported) {
            return;
        }
        // 跳过下次setPanelShow(false)的草稿保存，防止覆盖刚清除的数据
        skipDraftRestore = true;
        // This saveComment is not affected by skipDraftRestore, which only guards setPanelShow.
        // Both branches hide the keyboard.
        if (EmoticonInputManager.getInstance().isKeyboardShowing()) {
            EmoticonInputManager.getInstance().hideVisiblePicker();
            saveComment();
            resetInput();
            KeyboardUtils.hideKeyboardFromView(checkRegisterCode);
        } else {
            KeyboardUtils.hideKeyboardFromView(checkRegisterCode);
        }
        //清除缓存的草稿图
        previewImage.setImageDrawable(null);
        previewLayout.setVisibility(GONE);
        isHintDefault = "";
        //输入框为空时，恢复默认的hint
        //并隐藏send button
        String content = checkRegisterCode.getText().toString().trim();
        // When text remains, the hint and send button are kept so the user can still send it.
        if (TextUtils.isEmpty(content)) {
            sendButton.setVisibility(GONE);
            String hint = M01Application.getInstance3().getResources().getString(R.string.wirtting);
            checkRegisterCode.setHint(hint);
        }
        isPanelShow = false;
        isSuspended = false;
    }

    public void cancelInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010659, new Class[0], void.class).isSupported) {
            return;
        }
        // Discards the field without touching the cache, so the last saved draft stays.
        checkRegisterCode.setFocusable(false);
        resetInput();
        isPanelShow = false;
        isSuspended = false;
    }

    public void setViewLine(View viewLine) {
        this.viewLine = viewLine;
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010657, new Class[0], void.class).isSupported) {
            return;
        }
        // Unregistering here is what stops the singleton from calling back into this view.
        dismissLoading();
        EmoticonInputManager.getInstance().removeLayoutShowCallBack(this);
        setBottomBarStatusCallBack(null);
    }

    public void setBottomBarStatusCallBack(BottomBarStatusCallBack bottomBarStatusCallBack) {
        this.bottomBarStatusCallBack = bottomBarStatusCallBack;
    }

    public void setData(String productId) {
        if (PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect, false, 5010646, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // addTextChangedListener adds a new watcher on each call, while setOnKeyListener replaces
        // the previous key listener.
        this.productId = productId;
        checkRegisterCode.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 5010632, new Class[]{CharSequence.class, int.class, int.class, int.class}, void.class).isSupported) {
                    return;
                }
                // For example, text "  " trims to empty; with no preview image the send button
                // hides.
                if (TextUtils.isEmpty(s.toString().trim()) && CommendBottomLayout.this.previewImage.getDrawable() == null) {
                    CommendBottomLayout.this.sendButton.setVisibility(View.GONE);
                } else {
                    CommendBottomLayout.this.sendButton.setVisibility(View.VISIBLE);
                    // Any content re-enables draft restore after an earlier empty-field delete.
                    emojiDeleted = false;
                }
            }
        });
        checkRegisterCode.setOnKeyListener(new View.OnKeyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnKeyListener
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns the proxy's boolean when the call is supported, as the other guarded
                // methods do.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(keyCode), event}, this, changeQuickRedirect, false, 5010633, new Class[]{View.class, int.class, KeyEvent.class}, boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // A delete on an empty top-level field with no sticker preview sets emojiDeleted,
                // so setDrafContent stops restoring the saved draft until text is typed again.
                // Returning false lets the field still handle the key.
                if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(getContent()) && CommendBottomLayout.this.previewImage.getDrawable() == null && hasDefaultHint()) {
                    emojiDeleted = true;
                }
                return false;
            }
        });
    }

//    判断是否显示加载dialog
    public boolean isLoadingShown;
    public LoadingDialog loadingDialog;

    /**
     * 显示加载中布局
     */
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010651, new Class[0], void.class).isSupported) {
            return;
        }
        // The builder is created once as cancelable by back press and outside touch; later calls
        // only change its message.
        if (loadingBuilder == null) {
            loadingBuilder = new LoadingDialog.Builder(appContext)
                    .setMessage(appContext.getResources().getString(R.string.loading))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
        } else {
            loadingBuilder.setMessage(appContext.getResources().getString(R.string.loading));
        }
        // Any dialog still showing is dismissed before a new one is created, so this view keeps at
        // most one on screen.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = loadingBuilder.create();
        loadingDialog.show();
        isLoadingShown = true;
    }

    /**
     * 显示加载中布局
     */
    public void showLoadingRes(int msg) {
        if (PatchProxy.proxy(new Object[]{new Integer(msg)}, this, changeQuickRedirect, false, 5010652, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Same flow as showLoading, but msg is a string resource id for the message.
        if (loadingBuilder == null) {
            loadingBuilder = new LoadingDialog.Builder(appContext)
                    .setMessage(appContext.getResources().getString(msg))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
        } else {
            loadingBuilder.setMessage(appContext.getResources().getString(msg));
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = loadingBuilder.create();
        loadingDialog.show();
        isLoadingShown = true;
    }

    /**
     * 隐藏加载中布局
     */
    public void dismissLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010653, new Class[0], void.class).isSupported) {
            return;
        }
        // The flag is cleared even if no dialog was ever created.
        isLoadingShown = false;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void setBottomVisible(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5010664, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Hides the divider and the send row together, leaving the rest of the bar visible.
        if (divider != null) {
            divider.setVisibility(show ? VISIBLE : GONE);
        }
        if (sendLayout != null) {
            sendLayout.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void onEmojiCleared() {
    }

    /**
     * onSend receives the trimmed text and the sticker id, which may be "" or null. onInputShown
     * is called from setInputMode and with false on each field tap.
     */
    public interface SendCallBack {
        void onSend(String commendValue, String emojiId);

        void onInputShown(boolean show);
    }

    public interface BottomBarStatusCallBack {
        void onStatusChanged();
    }

    public void setSendCallBack(SendCallBack sendCallBack) {
        this.sendCallBack = sendCallBack;
    }

    public void setFrameLayout(FrameLayout mFrameLayout) {
        if (PatchProxy.proxy(new Object[]{mFrameLayout}, this, changeQuickRedirect, false, 5010667, new Class[]{FrameLayout.class}, void.class).isSupported) {
            return;
        }
        // Until this is called, no container exists for pickers or for collapse-on-touch.
        this.emoticonContainer = mFrameLayout;
        mFrameLayout.setOnTouchListener((view, motionEvent) -> onFrameTouch(view, motionEvent));
    }

    public void setEmoji(int emoji) {
        if (PatchProxy.proxy(new Object[]{new Integer(emoji)}, this, changeQuickRedirect, false, 5010666, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // updateEmojiIcon replaces this image the next time it runs.
        if (emojiIcon != null) {
            emojiIcon.setImageResource(emoji);
        }
    }

    public void setVideoDetail(boolean videoDetail) {
        this.isVideoDetail = videoDetail;
    }

    public void setDrafContent(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 5010647, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        String hint = getHintContent();
        String defaultHint = getResources().getString(R.string.wirtting);
        // Restores only into an empty field, so text the user has typed is never overwritten.
        if (TextUtils.isEmpty(getContent())) {
            String content = "";
            String emojiId = null;
            // Default hint loads the draft for the given id unless a delete on the empty field set
            // emojiDeleted; any other hint loads the reply draft for addCommentReq, or nothing if
            // that is null.
            if (defaultHint.equals(hint)) {
                if (!emojiDeleted) {
                    content = CommentDraftCache.getInstance().getCommentByArticle(id);
                    emojiId = CommentDraftCache.getInstance().getEmojiIdByArticle(id);
                }
            } else {
                if (addCommentReq != null) {
                    content = CommentDraftCache.getInstance().getComment(addCommentReq);
                    emojiId = CommentDraftCache.getInstance().getEmojiId(addCommentReq);
                }
            }
            if (!TextUtils.isEmpty(content)) {
                // Text is set through EmojiSpans, and the cursor is placed at the end of the
                // restored content length.
                EmojiSpans.setEmojiText(M01Application.getInstance3(), checkRegisterCode, content, 0);
                checkRegisterCode.setSelection(content.length());
            }
            // For example, if the cache holds "hi" and a sticker id the registry resolves, the
            // field shows "hi", the preview shows the sticker, isHintDefault takes the id and send
            // becomes visible.
            Drawable drawable = EmoticonRegistry.getDrawable(M01Application.getInstance3(), emojiId);
            if (drawable != null) {
                previewLayout.setVisibility(VISIBLE);
                previewImage.setImageDrawable(drawable);
                isHintDefault = emojiId;
                sendButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
