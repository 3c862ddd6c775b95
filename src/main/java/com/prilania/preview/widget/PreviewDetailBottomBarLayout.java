/*
 * Provides the bottom bar of a preview detail screen: a comment input, an emoji picker with a
 * one-image emoji preview, and approve, comment and share controls. Typed text and the chosen
 * emoji ID are stored as a draft in CommentDraftCache. sendComment saves the draft, and
 * setDrafContent restores it when editing starts or the emoji panel opens. The draft is keyed on
 * articleId while the default R.string.wirtting hint shows, and on the host's addCommentReq
 * otherwise. Input state is shared with the singleton EmojiPanelManager. The host passes the
 * overlay through setFrameLayout, calls bindArticle to enable text and delete-key handling, and
 * calls release to unregister.
 */
package com.prilania.preview.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.ServiceManager;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.widget.LoadingDialog;
import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.velveria.oc.m01.common.service.IUserService;
import com.velveria.oc.emoji.EmojiSpans;
import com.velveria.oc.emoji.EmoticonPickerView;
import com.velveria.oc.emoji.EmoticonPickerViewV2;
import com.velveria.oc.emoji.EmoticonRegistry;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.view.iconfont.IconFontDrawable;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.R;
import com.prilania.preview.emoji.EmojiPanel;
import com.prilania.preview.emoji.EmojiPanelManager;
import com.prilania.preview.helper.CommentDraftCache;
import com.sunbinqiang.iconcountview.FavorWidgetView;

import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;

/**
 * Acts as its own click listener for the input, send and counter views; the two emoji interfaces
 * supply the panel callbacks overridden further down.
 */
public class PreviewDetailBottomBarLayout extends RelativeLayout
        implements View.OnClickListener, EmojiPanelManager.EmojiPanelCallback, EmojiPanel {

    private IconFontImageView emojiButton;
    private EmoticonPickerView emoticonPicker;
    private EmoticonPickerViewV2 emoticonPickerV2;
    private FrameLayout frameLayout;
    private View rootView;
    private EditText contentEdit;
    private View sendContainer;
    private TextView sendText;
    private FavorWidgetView approveView;
    private TextView commentNum;
    private TextView approveNum;
    private TextView shareNum;
    private ImageView commentIcon;
    private ImageView shareIcon;
    private View line;
    private SendCallback sendCallback;
    /**
     * When the hint is not the default one, sendComment and setDrafContent key the draft on this
     * request instead of articleId. If it is null in that mode, no draft is saved and an empty one
     * is restored.
     */
    private AddCommentReq addCommentReq; //草稿数据
    private String articleId;
    /**
     * Comes from the onMonitor attribute, or is true when no attributes are given. When true,
     * sending restores commentLayout and hides send, and resetInputState makes the input
     * unfocusable again. A tap on the input while send is visible then does nothing.
     */
    private boolean monitor;//是否出现键盘
    /**
     * When false the input is made unfocusable, so taps on it arrive in onClick instead of opening
     * the keyboard.
     */
    private boolean edClick;//是否可以点击输入
    private LinearLayout commentLayout;
    private RelativeLayout previewLayout;
    private ImageView previewImage;
    /**
     * ID of the emoji in the preview; it starts null and is reset to an empty string whenever the
     * preview is cleared.
     */
    private String emojiId;
    private ImageView previewDelete;
    /**
     * True from showLoading or showLoadingRes until dismissLoading.
     */
    public boolean loading;
    public LoadingDialog loadingDialog;
    /**
     * Set when the emoji panel opens. Cleared on panel close, closeInput and setEditing(true).
     * Together with editing it answers isPanelReady.
     */
    public boolean drafted = false;
    private Context context;
    private LoadingDialog.Builder dialogBuilder;
    /**
     * Read by setEditing(false) to skip the draft save, and cleared at the end of every setEditing
     * call.
     */
    private boolean skipSend = false;
    private boolean darkMode = false;
    private boolean isMe = false;
    /**
     * Set through setEditing and cleared by closeInput. A press on the overlay while it is true
     * closes the input.
     */
    private boolean editing = false;

    /**
     * Set by the delete key on an empty input with the default hint and no preview. Cleared by any
     * text change that leaves content. While set, setDrafContent restores nothing from the
     * article's cached draft.
     */
    private boolean skipDraft;


    /**
     * Each constructor keeps the context for attribute reading and loading dialogs before initView
     * builds the bar.
     */
    public PreviewDetailBottomBarLayout(Context context) {
        super(context);
        this.context = context;
        initView(context, null);
    }

    public PreviewDetailBottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public PreviewDetailBottomBarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    /**
     * Always sets the light icon, whatever darkMode is; updateEmojiIcon is the variant that
     * honours darkMode.
     */
    public void refreshEmojiIcon() {
        if (emojiButton != null) {
            IconFontDrawable drawable = IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_biaoqing);
            emojiButton.setImageDrawable(drawable);
        }
    }


    /**
     * Inflates with a null parent, so the inflated root's layout params are not applied, then adds
     * it as this view's child. Attributes are read after the child views are looked up, because
     * initAttrs and setupEdit use them. Listeners are wired last.
     */
    private void initView(Context context, AttributeSet attrs) {
        rootView = LayoutInflater.from(context).inflate(R.layout.preview_layout_reply_bottom, null);
        line = rootView.findViewById(R.id.line1);
        sendContainer = rootView.findViewById(R.id.rl_send);
        commentLayout = rootView.findViewById(R.id.ll_comment);
        contentEdit = rootView.findViewById(R.id.ed_content);
        emojiButton = rootView.findViewById(R.id.iv_emoji);
        emoticonPicker = rootView.findViewById(R.id.emoticon_picker_view);
        emoticonPickerV2 = rootView.findViewById(R.id.emoticon_picker_view2);
        approveView = rootView.findViewById(R.id.iv_approve);
        sendText = rootView.findViewById(R.id.tv_send);
        commentNum = rootView.findViewById(R.id.tv_comment_num);
        approveNum = rootView.findViewById(R.id.tv_approve_num);
        commentIcon = rootView.findViewById(R.id.iv_comment);
        previewLayout = rootView.findViewById(R.id.rl_preview);
        previewImage = rootView.findViewById(R.id.iv_preview);
        previewDelete = rootView.findViewById(R.id.iv_preview_delete);
        shareIcon = rootView.findViewById(R.id.iv_share);
        shareNum = rootView.findViewById(R.id.tv_share_num);
        initAttrs(context, attrs);
        this.addView(rootView);
        initEvent();
    }

    /**
     * Runs posted from focusEdit, so the request is made once focus is on the field.
     */
    private void showKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) contentEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(contentEdit, 0);
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.detail_bottom);
            // Inside, monitor is a local that shadows the field, and setupEdit stores it. With
            // attributes, onMonitor defaults to false, while the no-attributes branch passes true.
            try {
                // 获取自定义属性数据
                boolean monitor = typedArray.getBoolean(R.styleable.detail_bottom_onMonitor, false);
                edClick = typedArray.getBoolean(R.styleable.detail_bottom_onEdClick, false);
                isMe = typedArray.getBoolean(R.styleable.detail_bottom_isMe, false);
                boolean isOperation = typedArray.getBoolean(R.styleable.detail_bottom_isOperation, true);
                // isOperation defaults to true, so commentLayout is shown unless the attribute
                // turns it off.
                commentLayout.setVisibility(isOperation ? VISIBLE : GONE);
                setupEdit(context, monitor, edClick);
            } finally {
                //回收资源
                typedArray.recycle();
            }
        } else {
            // Without attributes, monitor is true and edClick is false.
            setupEdit(context, true, false);
        }

    }

    private void setupEdit(Context context, boolean monitor, boolean edClick) {
        this.monitor = monitor;
        if (context instanceof Activity) {
            if (edClick) {
                // The listener returns false, so the normal long-press handling of the EditText
                // still runs after hidePanel focuses it.
                contentEdit.setOnLongClickListener(v -> {
                    hidePanel();
                    return false;
                });
            }
            // The Activity goes to the singleton manager through a WeakReference, so the manager
            // alone does not keep the Activity reachable.
            EmojiPanelManager manager = EmojiPanelManager.getInstance();
            manager.setActivity(new WeakReference<>((Activity) context));
        }
        // Without edClick the field cannot take focus. A tap then only reaches onClick, which
        // focuses it under the rules in hidePanel.
        if (!edClick) {
            contentEdit.setFocusable(false);
            contentEdit.setFocusableInTouchMode(false);
        }
    }

    private void initEvent() {
        contentEdit.setOnClickListener(this);
        // A ViewGroup only calls its own touch listener for touches no child takes, so presses on
        // empty parts of the bar are consumed here and don't pass to views behind it.
        this.setOnTouchListener((v, event) -> consumeTouch(v, event));
        approveView.setOnClickListener(this);
        commentIcon.setOnClickListener(this);
        commentNum.setOnClickListener(this);
        approveNum.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        shareNum.setOnClickListener(this);
        sendText.setOnClickListener(this);
        emojiButton.setOnClickListener(v -> {
            onEmojiButtonClick(v);
        });

        // Registers with the singleton manager; release removes this callback again.
        EmojiPanelManager.getInstance().addCallback(this);
        previewDelete.setOnClickListener(v -> {
            onPreviewDeleteClick(v);
        });

    }

    private void onEmojiButtonClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        onInputClick();
    }

    /**
     * emojiId is cleared before sendComment, so the saved draft keeps the text but drops the
     * emoji. Send stays visible only if non-blank text remains.
     */
    private void onPreviewDeleteClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        previewImage.setImageDrawable(null);
        previewLayout.setVisibility(GONE);
        emojiId = "";
        sendComment();
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            sendText.setVisibility(GONE);
        }
    }

    private void showEmojiPicker() {
        if (frameLayout != null) {
            frameLayout.setVisibility(VISIBLE);
        }
        // isMe selects the V2 picker; either picker is attached with the same input and emoji
        // button.
        if (isMe) {
            EmojiPanelManager.getInstance()
                    .attachToPickerV2(this, emoticonPickerV2, contentEdit, emojiButton);
        } else {
            EmojiPanelManager.getInstance()
                    .attachToPicker(this, emoticonPicker, contentEdit, emojiButton);
        }
        // The send listener is set again on every open, so emoji selections are routed to this
        // bar.
        EmojiPanelManager.getInstance().setSendListener((category, emojiId, i) -> {
            onEmojiSelected4(category, emojiId, i);
        });
    }

    /**
     * Marks the bar ready, then restores the saved draft, but only into an empty input.
     */
    @Override
    public void onPanelOpening() {
        drafted = true;
        setDrafContent(articleId);
    }

    /**
     * Hides both pickers and dismisses any loading dialog, leaving frameLayout, focus and the
     * keyboard unchanged.
     */
    public void hidePanels() {
        if (emoticonPicker != null) {
            emoticonPicker.setVisibility(GONE);
        }
        if (emoticonPickerV2 != null) {
            emoticonPickerV2.setVisibility(GONE);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Only the "dragon" category is handled here, and its drawable is looked up by index, not by
     * ID. A new choice replaces the earlier preview and emojiId, so one emoji is kept per comment.
     * Other categories leave the bar unchanged.
     */
    private void onEmojiSelected4(String category, String emojiId, int index) {
        if ("dragon".equals(category)) {
            Drawable drawable = EmoticonRegistry.getDrawableAt(BaseApplication.getInstance(), index);
            if (previewLayout != null) {
                previewLayout.setVisibility(VISIBLE);
            }
            if (previewImage != null) {
                previewImage.setImageDrawable(drawable);
            }
            this.emojiId = emojiId;
            sendText.setVisibility(VISIBLE);

        }

    }

    public void focusEdit() {
        if (frameLayout != null) {
            frameLayout.setVisibility(VISIBLE);
        }
        if (contentEdit != null) {
            contentEdit.setFocusable(true);
            contentEdit.setFocusableInTouchMode(true);
            contentEdit.requestFocus();
            contentEdit.findFocus();
            // showKeyboard is posted so it runs after the focus request above has been processed.
            contentEdit.post(new Runnable() {
                @Override
                public void run() {
                    showKeyboard();
                }
            });
        }
    }

    /**
     * 开启关闭草稿箱
     */
    @Override
    public void onPanelClosing() {
        // Only the drafted flag changes here; text and preview stay as they are.
        drafted = false;
    }

    /**
     * The keyboardOpen value is not used. The method only keeps send visible while an emoji
     * preview is showing.
     */
    @Override
    public void setKeyboardVisible(boolean keyboardOpen) {
        if (previewLayout != null) {
            if (previewLayout.getVisibility() == VISIBLE) {
                sendText.setVisibility(VISIBLE);
            }

        }
    }

    /**
     * Delegates to closeInput, which saves the draft only if the emoji panel is showing.
     */
    @Override
    public void resetState() {
        closeInput();
    }

    /**
     * True while editing or while the emoji panel has opened since the last close.
     */
    @Override
    public boolean isPanelReady() {
        return editing || drafted;
    }

    /**
     * Focuses the input and opens the keyboard for a logged-in user. With edClick this always
     * happens. Otherwise it happens only when the trimmed hint is non-empty and differs from the
     * default writing hint, for example a reply hint set by the host.
     */
    @Override
    public void hidePanel() {
        IUserService iUserService = (IUserService) ARouter.getInstance().build("/usermodule/service").navigation();
        if (iUserService.isLoggedIn()) {
            if (edClick) {
                focusEdit();
            } else {
                String content = contentEdit.getHint().toString().trim();
                String comment = getResources().getString(R.string.wirtting);
                if (!TextUtils.isEmpty(content) && !comment.equals(content)) {
                    focusEdit();
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        int id = v.getId();
        // With send hidden, a tap always tries to focus the field; with send visible, it does so
        // only when monitor is false.
        if (id == R.id.ed_content) {
            if (sendText.getVisibility() == GONE) {
                hidePanel();
            } else {
                if (!monitor) {
                    hidePanel();
                }
            }

        } else if (id == R.id.tv_send) {
            // Offline, sending stops before tracking or clearing anything, so the typed text is
            // kept.
            if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
                ToastUtils.showShortCentered(getResources().getString(R.string.base_net_error_tip));
                return;
            }

            TrackerManager.getInstance().trackEventKey("Content_Send_comment");//发送评论按钮点击

            IUserService iUserService = (IUserService) ARouter.getInstance().build("/usermodule/service").navigation();
            // A logged-out user gets no response here, and the input is left unchanged.
            if (iUserService.isLoggedIn()) {
                // Nothing is sent when both the trimmed text and emojiId are empty. For example, "
                // " with no emoji returns here.
                String content = contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content) && TextUtils.isEmpty(emojiId)) {
                    return;
                }
                String comment = getResources().getString(R.string.wirtting);
                // The hint is read before the field is cleared. setText("") fires the TextWatcher
                // while the preview is still set, so send stays visible until the monitor branch
                // below hides it.
                String hintText = contentEdit.getHint().toString().trim();
                contentEdit.setText("");
                // The local copy keeps the emoji ID for onSend after the field is reset to an
                // empty string.
                String emojiId = this.emojiId;
                this.emojiId = "";
                previewLayout.setVisibility(GONE);
                previewImage.setImageDrawable(null);

                // Posted on every send, top-level or reply, with the tag "SEND_COMMENT" and an
                // empty payload.
                EventBus.getDefault().post("", "SEND_COMMENT");
                // sendCallback receives the text and emoji only when the default hint is showing,
                // that is, for an article-level comment.
                if (comment.equals(hintText)) {
                    if (sendCallback != null) {
                        sendCallback.onSend(content, emojiId);
                    }
                }

                // Each visible picker is hidden together with the overlay frame.
                if (emoticonPicker != null) {
                    if (emoticonPicker.getVisibility() == VISIBLE) {
                        emoticonPicker.setVisibility(GONE);
                        if (frameLayout != null) {
                            frameLayout.setVisibility(GONE);
                        }
                    }
                }
                if (emoticonPickerV2 != null) {
                    if (emoticonPickerV2.getVisibility() == VISIBLE) {
                        emoticonPickerV2.setVisibility(GONE);
                        if (frameLayout != null) {
                            frameLayout.setVisibility(GONE);
                        }
                    }
                }
                if (monitor) {
                    commentLayout.setVisibility(VISIBLE);
                    sendText.setVisibility(GONE);
                }
                // Leaves the manager's keyboard mode and restores the emoji icon for the current
                // theme.
                EmojiPanelManager.getInstance().setKeyboardMode(false);
                updateEmojiIcon();
            }
        }
    }

    /**
     * darkMode picks the black icon; otherwise the default icon is used, as in refreshEmojiIcon.
     */
    private void updateEmojiIcon() {
        if (darkMode) {
            IconFontDrawable drawable = IconFontUtils.getBlackIcon(getContext(), R.string.icon_28_biaoqing);
            emojiButton.setImageDrawable(drawable);
        } else {
            IconFontDrawable drawable = IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_biaoqing);
            emojiButton.setImageDrawable(drawable);
        }
    }

    /**
     * 点击表情按钮
     */
    public void onInputClick() {
        IUserService iUserService = (IUserService) ARouter.getInstance().build("/usermodule/service").navigation();
        // Login is checked through ServiceManager. When logged out, the routed user service
        // refreshes user info and no picker opens.
        if (!ServiceManager.getInstance().getUserService().isLoggedIn()) {
            iUserService.refreshUserInfo();
            return;
        }
        // The picker then opens under the same rule as hidePanel: always with edClick, otherwise
        // only with a non-empty, non-default hint.
        if (iUserService.isLoggedIn()) {
            if (edClick) {
                showEmojiPicker();
            } else {
                String content = contentEdit.getHint().toString().trim();
                String comment = getResources().getString(R.string.wirtting);
                if (!TextUtils.isEmpty(content) && !comment.equals(content)) {
                    showEmojiPicker();
                }
            }
        }
    }

    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Toggles the divider line and the send container together.
     */
    public void setSendVisible(boolean visible) {
        if (line != null) {
            line.setVisibility(visible ? VISIBLE : GONE);
        }
        if (sendContainer != null) {
            sendContainer.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 重置状态
     */
    private void resetInputState() {
        // Restoring the default hint switches later draft saves and loads back to the article key.
        String comment = BaseApplication.getInstance().getResources().getString(R.string.wirtting);
        contentEdit.setText("");
        contentEdit.setHint(comment);
        previewLayout.setVisibility(GONE);
        previewImage.setImageDrawable(null);
        emojiId = "";

        // Unlike clearInput, this also hides the overlay and, in monitor mode, makes the field
        // unfocusable again.
        if (frameLayout != null) {
            frameLayout.setVisibility(GONE);
        }
        if (monitor) {
            contentEdit.setFocusable(false);
            contentEdit.setFocusableInTouchMode(false);
        }
    }

    /**
     * 清空输入框
     */
    public void clearInput() {
        // Does not save a draft, and leaves the overlay and focusability unchanged.
        String comment = BaseApplication.getInstance().getResources().getString(R.string.wirtting);
        contentEdit.setText("");
        contentEdit.setHint(comment);
        previewLayout.setVisibility(GONE);
        emojiId = "";
        previewImage.setImageDrawable(null);
    }

    /**
     * 关闭输入框
     */
    public void closeInput() {
        contentEdit.setFocusable(false);

        // Only while the emoji panel is showing are the draft saved and the input reset.
        // sendComment must run before resetInputState, which clears the text and emojiId it saves.
        if (EmojiPanelManager.getInstance().isPanelShowing()) {
            EmojiPanelManager.getInstance().hideEmoticonPanel();
            sendComment();
            resetInputState();
        }
        // The keyboard is hidden and both ready flags are cleared on every call, so isPanelReady
        // returns false afterwards.
        KeyboardUtils.hideKeyboardFromView(contentEdit);
        editing = false;

        drafted = false;
    }

    public void dismissLoading() {
        loading = false;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {

        // The builder is created once and reused, with only its message updated. Each call creates
        // and shows a new dialog and keeps it in loadingDialog.
        if (dialogBuilder == null) {
            dialogBuilder = new LoadingDialog.Builder(context).setMessage(context.getResources().getString(R.string.base_loading)).setCancelable(true).setCanceledOnTouchOutside(true);
        } else {
            dialogBuilder.setMessage(context.getResources().getString(R.string.base_loading));
        }
        loadingDialog = dialogBuilder.create();
        loadingDialog.show();
        loading = true;
    }

    /**
     * Same as showLoading, but the message comes from the given string resource.
     */
    public void showLoadingRes(int res) {
        if (dialogBuilder == null) {
            dialogBuilder = new LoadingDialog.Builder(context).setMessage(context.getResources().getString(res)).setCancelable(true).setCanceledOnTouchOutside(true);
        } else {
            dialogBuilder.setMessage(context.getResources().getString(res));
        }
        loadingDialog = dialogBuilder.create();
        loadingDialog.show();
        loading = true;
    }

    /**
     * 资源释放
     */
    @Override
    public void release() {
        // After this call the manager no longer reaches this bar through its callback, and onSend
        // is no longer delivered.
        dismissLoading();
        EmojiPanelManager.getInstance().removeCallback(this);
        setSendOperationCallBack(null);
    }

    /**
     * The frame must be non-null; its touches go to onFrameTouch.
     */
    public void setFrameLayout(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
        frameLayout.setOnTouchListener((v, event) -> onFrameTouch(v, event));
    }

    /**
     * A press on the overlay while either picker is visible or editing is set closes the input and
     * is consumed. closeInput saves the draft if the panel is showing. Other events pass through.
     */
    private boolean onFrameTouch(View v, MotionEvent event) {
        if ((emoticonPicker.getVisibility() == VISIBLE || editing) && event.getAction() == MotionEvent.ACTION_DOWN) {
            contentEdit.setFocusable(false);
            closeInput();
            return true;
        }
        if ((emoticonPickerV2.getVisibility() == VISIBLE || editing) && event.getAction() == MotionEvent.ACTION_DOWN) {
            contentEdit.setFocusable(false);
            closeInput();
            return true;
        }

        return false;
    }

    public AddCommentReq getAddCommentReq() {
        return addCommentReq;
    }

    public void setAddCommentReq(AddCommentReq addCommentReq) {
        this.addCommentReq = addCommentReq;
    }

    /**
     * 获取用户输入的文字
     *
     */
    public String getContent() {

        // Returns trimmed text, so whitespace-only input counts as empty.
        return contentEdit != null ? contentEdit.getText().toString().trim() : "";
    }

    /**
     * 获取输入框的占位文字
     *
     */
    public String getHintContent() {
        // The hint is not trimmed, so the checks in sendComment and isHintDefault need an exact
        // match with R.string.wirtting, unlike the trimmed checks in hidePanel and onInputClick.
        return contentEdit != null ? contentEdit.getHint().toString() : "";
    }

    public void setSendOperationCallBack(SendCallback sendCallback) {
        this.sendCallback = sendCallback;
    }

    /**
     * articleId keys the article-level draft. favor picks the blue icon, otherwise the white one,
     * and both branches use the same resources.
     */
    public void setArticleInfo(String articleId, boolean favor) {
        this.articleId = articleId;
        if (darkMode) {
            approveView.setFavorRes(favor ? R.drawable.ic_commen_favor_blue : R.drawable.ic_commen_favor_white);
        } else {
            approveView.setFavorRes(favor ? R.drawable.ic_commen_favor_blue : R.drawable.ic_commen_favor_white);

        }
    }

    public void setEditing(boolean edit) {
        editing = edit;
        // Entering edit clears drafted and restores the draft before the pickers are hidden and
        // the overlay shown.
        if (edit) {
            drafted = false;
            setDrafContent(articleId);
            emoticonPicker.setVisibility(GONE);
            emoticonPickerV2.setVisibility(GONE);

            updateEmojiIcon();
            if (frameLayout != null) {
                frameLayout.setVisibility(VISIBLE);
            }
            contentEdit.setFocusable(true);
            // Send appears only if the restored or existing text is non-blank.
            if (!TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
                sendText.setVisibility(VISIBLE);
            }
        } else {
            contentEdit.setFocusable(false);
            // Leaving edit saves and resets only when the emoji panel is not showing; while it is,
            // the text and preview stay in place.
            if (!EmojiPanelManager.getInstance().isPanelShowing()) {
                if (!skipSend) {
                    sendComment();
                }
                resetInputState();
            }
        }
        // Reset on every call, so a set skipSend affects only one setEditing(false).
        skipSend = false;
    }

    /**
     * 暂存草稿箱
     */
    public void sendComment() {
        String content = getContent();
        String hintcontent = getHintContent();
        String writing = getResources().getString(R.string.wirtting);
        // The emoji ID is captured before the preview is cleared. The preview is cleared even when
        // no draft is saved.
        String emojiId = this.emojiId;
        previewLayout.setVisibility(View.GONE);
        this.emojiId = "";
        previewImage.setImageDrawable(null);

        // With the default hint the draft is an article-level comment, with parentId, rootId and
        // toAccountId set to "0" and a null articleId stored as empty. For example, text "hi" with
        // emoji "e1" saves articleId, "hi" and "e1".
        if (writing.equals(hintcontent)) {
            AddCommentReq commentReq = new AddCommentReq();
            commentReq.articleId = StringUtils2.nullToEmpty(articleId);
            commentReq.comment = content;
            commentReq.parentId = "0";
            commentReq.rootId = "0";
            commentReq.toAccountId = "0";
            commentReq.emojiId = emojiId;
            CommentDraftCache.getInstance().saveComment(commentReq);
        } else {
            // Otherwise the host's request is updated in place and saved; with no request, nothing
            // is saved.
            if (addCommentReq != null) {
                addCommentReq.comment = content;
                addCommentReq.emojiId = emojiId;
                CommentDraftCache.getInstance().saveComment(addCommentReq);
            }
        }

    }

    /**
     * Receives the trimmed text and the emoji ID; one of them may be empty, but not both.
     */
    public interface SendCallback {
        void onSend(String string, String emoji);

    }

    public void bindArticle(String articleId, boolean approve) {
        setArticleInfo(articleId, approve);
        // Each call adds another TextWatcher to the field.
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send hides only when there is neither non-blank text nor a preview image. Any
                // other change shows it and clears skipDraft, so the cached draft can be restored
                // again.
                if (TextUtils.isEmpty(s.toString().trim()) && previewImage.getDrawable() == null) {
                    sendText.setVisibility(GONE);
                } else {
                    sendText.setVisibility(VISIBLE);
                    skipDraft = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        contentEdit.setOnKeyListener((v, keyCode, event) -> onEditKey(v, keyCode, event));
    }


    /**
     * Delete on an empty input with the default hint and no preview sets skipDraft, so
     * setDrafContent won't restore the article draft. Returning false lets the key still reach the
     * field.
     */
    private boolean onEditKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(getContent())
                && previewImage.getDrawable() == null && isHintDefault()) {
            skipDraft = true;
        }
        return false;

    }

    private boolean isHintDefault() {
        String commentHint = getHintContent();
        String wirtting = getResources().getString(R.string.wirtting);
        if (wirtting.equals(commentHint)) {
            return true;
        }
        return false;
    }

    /**
     * 设置草稿数据
     *
     * @param articleId
     */
    public void setDrafContent(String articleId) {
        // Draft fields start null; they stay null when skipDraft is set or no reply request
        // exists, and only content is then set to "".
        String content = null;
        String emjioId = null;
        String hintcontent = getHintContent();
        String writing = getResources().getString(R.string.wirtting);
        // Existing text is never replaced: a non-blank input returns before any lookup, including
        // the emoji.
        if (!TextUtils.isEmpty(getContent())) {
            return;
        }
        // With the default hint, the article draft is looked up unless skipDraft is set. Otherwise
        // the reply draft is looked up through addCommentReq.
        if (writing.equals(hintcontent)) {
            if (!skipDraft) {
                content = CommentDraftCache.getInstance().getCommentByArticle(articleId);
                emjioId = CommentDraftCache.getInstance().getEmojiIdByArticle(articleId);
            } else {
                content = "";
            }

        } else {
            if (addCommentReq != null) {
                content = CommentDraftCache.getInstance().getComment(addCommentReq);
                emjioId = CommentDraftCache.getInstance().getEmojiId(addCommentReq);
            } else {
                content = "";
            }
        }

        // EmojiSpans renders the draft text into the field, and the cursor moves to its end.
        if (!TextUtils.isEmpty(content)) {
            EmojiSpans.setEmojiText(BaseApplication.getInstance(), contentEdit, content, 0);
            contentEdit.setSelection(content.length());
        }
        // When the emoji ID resolves to a drawable, the preview, emojiId and send button are
        // restored. Otherwise the current preview is left untouched.
        Drawable drawable = EmoticonRegistry.getDrawable(BaseApplication.getInstance(), emjioId);
        if (drawable != null) {
            previewLayout.setVisibility(VISIBLE);
            previewImage.setImageDrawable(drawable);
            this.emojiId = emjioId;
            sendText.setVisibility(VISIBLE);
        }
    }

}
