/*
 * Implements the bottom bar of a content detail screen: a comment input with a sticker preview,
 * plus like, comment and share counters. The constructors inflate the layout, read the XML flags
 * and wire listeners. The host then supplies the product through bindProduct, the external input
 * panel through setFrameLayout, the review list through setRecyclerView and a
 * SendOperationCallback. Text and the chosen sticker id live in the EditText and emojiId;
 * sendComment stores them in CommentDraftCache and setDrafContent reads them back. The key is the
 * article when the hint equals R.string.wirtting, and the stored AddCommentReq otherwise. Focus
 * and picker visibility are coordinated with the EmoticonInputManager singleton, which this view
 * registers with and leaves only through release.
 */
package com.velveria.oc.m01.view.widget;

import com.jalsania.base.widget.LoadingDialog;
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

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.jalsania.data.bean.EventFavorBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.emoji.EmoticonRegistry;
import com.velveria.oc.emoji.EmojiSpans;
import com.velveria.oc.emoji.EmoticonPickerView;
import com.velveria.oc.emoji.EmoticonPickerViewV2;
import com.prilania.preview.helper.CommentDraftCache;
import com.velveria.oc.sharing.helper.UserLoginChecker;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.command.CollectFavorCommandImpl;
import com.velveria.oc.m01.model.command.ResponseCallbacks;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTrackHelper;
import com.velveria.oc.m01.view.gui.send.SendContentPresenter;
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
import com.sunbinqiang.iconcountview.FavorWidgetView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;

public class DetailBottomBarLayout extends RelativeLayout implements View.OnClickListener, EmoticonInputManager.EmojiLayoutShowCallBack, EmoticonBottomBarLayout {
    /**
     * Passed to this class's PatchProxy.proxy calls. When a call's result reports isSupported, the
     * method body is skipped, and methods with a return value return the proxied result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout commentLayout;
    private Context context;
    /**
     * Comes from the onEdClick attribute. When true, setCategory and checkLoginAndOpen act inline
     * at once and do not look at the hint first.
     */
    private boolean clickToEdit;
    /**
     * Set when delete is pressed on an empty article-level input with no sticker, so
     * setDrafContent stops restoring the article draft. Typing text clears it again.
     */
    private boolean draftSkipped;
    private CollectFavorCommandImpl command;
    /**
     * The reply target. sendComment fills it and setDrafContent reads it whenever the hint is not
     * the default one.
     */
    private AddCommentReq addCommentReq;
    /**
     * Set only by showLoadingMessage and cleared by dismissLoading. showLoading leaves it
     * untouched.
     */
    public boolean loadingShown;
    private ImageView shareIcon;
    private ImageView commentIcon;
    private ImageView previewDelete;
    private FavorWidgetView favorView;
    private ImageView previewImage;
    /**
     * Id of the sticker shown in the preview, or "" when there is none. It is sent with the
     * comment and saved in the draft.
     */
    private String emojiId;
    private ReviewListRecyclerview reviewRecycler;
    private TextView favorNum;
    private String productId;
    private EmoticonPickerView emojiPicker;
    private EmoticonPickerViewV2 emojiPickerV2;
    private TextView sendButton;
    private SendOperationCallback sendCallback;
    private TextView shareNum;
    private EditText contentEdit;
    /**
     * True between setEditing(true) and the next hideKeyboard, cancelEditing or onEditorDismissed.
     * Together with draftMode it drives isDetailShowing and onFrameTouch.
     */
    private boolean editing = false;
    private boolean initialized;
    public LoadingDialog loadingDialog;
    private LoadingDialog.Builder loadingBuilder;
    private IconFontImageView emojiIcon;
    private TextView commentNum;
    /**
     * External panel supplied by setFrameLayout. It stays null until then, so each use here checks
     * it first.
     */
    private FrameLayout frameLayout;
    private RelativeLayout previewLayout;
    private View viewLine;
    /**
     * True while the emoticon manager reports a picker shown (onPickerShow). It is cleared by
     * onPickerHide and by the methods that end editing.
     */
    public boolean draftMode = false;
    /**
     * Comes from the onMonitor attribute and defaults to true when there are no attributes. When
     * true, resetInputState makes the input unfocusable again and onSendFinished restores the
     * comment row.
     */
    private boolean listening;
    /**
     * Set by cancelEditing so that the next setEditing(false) skips saving a draft. setEditing
     * clears it on every call.
     */
    private boolean pendingClose = false;
    private RelativeLayout rlSendEdit;
    /**
     * Chooses the white icon used for the not-liked state in setFavourState.
     */
    private boolean videoDetail = false;
    private View rootView;
    private View line1View;
    private boolean favour;
    /**
     * Tracking event handed to the login flow and the favor command. setClickTracking, onLikeClick
     * and edit-box taps overwrite it.
     */
    private String clickEvent;
    private String registerPageUrl;
    /**
     * From the isMe attribute; selects EmoticonPickerViewV2 instead of EmoticonPickerView in
     * openEmojiPicker.
     */
    private boolean isMine = false;
    private View sendContainer;
    /**
     * Set only by setClickTracking and tracked on every tap of the input box, unlike clickEvent,
     * which other handlers overwrite.
     */
    private String eventKey;

    /**
     * Code-only constructor. With null attributes, initAttributes falls back to listening mode on
     * and clickToEdit off.
     */
    public DetailBottomBarLayout(Context context) {
        super(context);
        this.context = context;
        initView(context, (AttributeSet) null);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (!PatchProxy.proxy(new Object[]{context, attrs}, (Object) this, changeQuickRedirect, false, 5010722, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            // Inflating with a null parent drops the XML root's layout parameters; addView below
            // then gives the root this layout's default ones.
            this.rootView = LayoutInflater.from(context).inflate(R.layout.preview_layout_reply_bottom, null);
            this.line1View = this.rootView.findViewById(R.id.line1);
            this.sendContainer = this.rootView.findViewById(R.id.rl_send);
            this.commentLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_comment);
            this.contentEdit = (EditText) this.rootView.findViewById(R.id.ed_content);
            this.emojiIcon = (IconFontImageView) this.rootView.findViewById(R.id.iv_emoji);
            this.emojiPicker = (EmoticonPickerView) this.rootView.findViewById(R.id.emoticon_picker_view);
            this.emojiPickerV2 = (EmoticonPickerViewV2) this.rootView.findViewById(R.id.emoticon_picker_view2);
            this.favorView = (FavorWidgetView) this.rootView.findViewById(R.id.iv_approve);
            this.sendButton = (TextView) this.rootView.findViewById(R.id.tv_send);
            this.commentNum = (TextView) this.rootView.findViewById(R.id.tv_comment_num);
            this.favorNum = (TextView) this.rootView.findViewById(R.id.tv_approve_num);
            this.commentIcon = (ImageView) this.rootView.findViewById(R.id.iv_comment);
            this.previewLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_preview);
            this.previewImage = (ImageView) this.rootView.findViewById(R.id.iv_preview);
            this.previewDelete = (ImageView) this.rootView.findViewById(R.id.iv_preview_delete);
            this.shareIcon = (ImageView) this.rootView.findViewById(R.id.iv_share);
            this.shareNum = (TextView) this.rootView.findViewById(R.id.tv_share_num);
            this.rlSendEdit = (RelativeLayout) this.rootView.findViewById(R.id.rl_send_edit);
            // Must follow the lookups because it touches commentLayout and contentEdit. It must
            // also precede initListeners so the focus settings are in place first.
            initAttributes(context, attrs);
            addView(this.rootView);
            initListeners();
            // Created last. setClickTracking and onLikeClick dereference it, so they depend on
            // construction having finished.
            this.command = new CollectFavorCommandImpl();
        }
    }

    /**
     * Reads four boolean flags from the betail_bottom styleable. isOperation defaults to true and
     * decides whether the comment row is shown.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (!PatchProxy.proxy(new Object[]{context, attrs}, (Object) this, changeQuickRedirect, false, 5010724, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            if (attrs != null) {
                // Uses this.context, which every constructor assigns before calling initView.
                TypedArray attributes = this.context.obtainStyledAttributes(attrs, R.styleable.betail_bottom);
                try {
                    boolean isListener = attributes.getBoolean(R.styleable.betail_bottom_onMonitor, false);
                    this.clickToEdit = attributes.getBoolean(R.styleable.betail_bottom_onEdClick, false);
                    this.isMine = attributes.getBoolean(R.styleable.betail_bottom_isMe, false);
                    boolean isOperation = attributes.getBoolean(R.styleable.betail_bottom_isOperation, true);
                    this.commentLayout.setVisibility(isOperation ? View.VISIBLE : View.GONE);
                    initListenerMode(context, isListener, this.clickToEdit);
                } finally {
                    // Recycled in finally so the TypedArray is returned even if a lookup throws.
                    attributes.recycle();
                }
            } else {
                // Without XML attributes the bar listens, ignores isMine and keeps the input
                // unfocusable.
                initListenerMode(context, true, false);
            }
        }
    }

    /**
     * Routes most taps to onClick. The sticker icon and preview delete button get their own
     * handlers, and the bar registers for picker show and hide callbacks.
     */
    private void initListeners() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010731, new Class[0], Void.TYPE).isSupported) {
            this.contentEdit.setOnClickListener(this);
            // The bar swallows every touch so nothing behind it reacts.
            setOnTouchListener((view, event) -> consumeTouch(view, event));
            this.favorView.setOnClickListener(this);
            this.commentIcon.setOnClickListener(this);
            this.commentNum.setOnClickListener(this);
            this.favorNum.setOnClickListener(this);
            this.shareIcon.setOnClickListener(this);
            this.shareNum.setOnClickListener(this);
            this.sendButton.setOnClickListener(this);
            this.emojiIcon.setOnClickListener(view -> onEmojiClick(view));
            // The singleton keeps this reference until release removes it.
            EmoticonInputManager.getInstance().addLayoutShowCallBack(this);
            this.previewDelete.setOnClickListener(view -> onPreviewDeleteClick(view));
        }
    }

    /**
     * True in the article-level case, where sendComment builds a request whose parent, root and
     * target ids are "0".
     */
    private boolean isHintDefault() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010768, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String hint = getHintContent();
        // Compares the untrimmed hint, whereas setCategory trims before comparing.
        return getResources().getString(R.string.wirtting).equals(hint);
    }

    /**
     * Consumes every touch so it does not reach the views behind the bar.
     */
    private static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * The tracking call runs before the proxy check, so it fires even when the body is replaced.
     */
    private void onEmojiClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (!PatchProxy.proxy(new Object[]{view}, (Object) this, changeQuickRedirect, false, 5010775, new Class[]{View.class}, Void.TYPE).isSupported) {
            checkLoginAndOpen();
        }
    }

    /**
     * Removes the selected sticker and then re-saves the draft. Because emojiId is already "", the
     * stored draft loses its sticker.
     */
    private void onPreviewDeleteClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (!PatchProxy.proxy(new Object[]{view}, (Object) this, changeQuickRedirect, false, 5010774, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.previewImage.setImageDrawable((Drawable) null);
            this.previewLayout.setVisibility(View.GONE);
            this.emojiId = "";
            sendComment();
            // The send button stays visible while any non-blank text remains.
            if (TextUtils.isEmpty(this.contentEdit.getText().toString().trim())) {
                this.sendButton.setVisibility(View.GONE);
            }
        }
    }

    private void showSoftInput() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010776, new Class[0], Void.TYPE).isSupported) {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            InputMethodManager imm = (InputMethodManager) this.contentEdit.getContext().getSystemService("input_method");
            if (imm != null) {
                imm.showSoftInput(this.contentEdit, 0);
            }
        }
    }

    /**
     * Handles only the "dragon" key and ignores every other key. The preview drawable is looked up
     * by page index, and the send button shows even with empty text because a sticker alone can be
     * sent.
     */
    private void onEmojiSelected(String key, String id, int page) {
        if (!PatchProxy.proxy(new Object[]{key, id, Integer.valueOf(page)}, (Object) this, changeQuickRedirect, false, 5010773, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported && "dragon".equals(key)) {
            Drawable drawable = EmoticonRegistry.getDrawableAt(M01Application.getInstance(), page);
            RelativeLayout relativeLayout = this.previewLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.VISIBLE);
            }
            ImageView imageView = this.previewImage;
            if (imageView != null) {
                imageView.setImageDrawable(drawable);
            }
            this.emojiId = id;
            this.sendButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Long-pressing the input runs the login and nickname check via setCategory(null). Returning
     * false leaves the long click unconsumed, so default handling still runs.
     */
    private boolean onEmojiLongClick(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object) this, changeQuickRedirect, false, 5010777, new Class[]{View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        setCategory((String) null);
        return false;
    }

    /**
     * Touching the external panel ends input. On ACTION_DOWN while a picker is visible or editing
     * is on, the input loses focus and the keyboard is hidden. If the manager reports the keyboard
     * showing, the picker is hidden, the draft saved and the input reset. The event is then
     * consumed. Example: emojiPicker GONE, emojiPickerV2 VISIBLE, ACTION_DOWN fails the first test
     * and reaches the last branch. Any other action returns false.
     */
    private boolean onFrameTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, (Object) this, changeQuickRedirect, false, 5010772, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if ((this.emojiPicker.getVisibility() == View.VISIBLE || this.editing) && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.contentEdit.setFocusable(false);
            if (EmoticonInputManager.getInstance().isKeyboardShowing()) {
                EmoticonInputManager.getInstance().hideVisiblePicker();
                sendComment();
                resetInputState();
            }
            hideKeyboard();
            return true;
        } else if ((this.emojiPickerV2.getVisibility() != View.VISIBLE && !this.editing) || motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        } else {
            this.contentEdit.setFocusable(false);
            if (EmoticonInputManager.getInstance().isKeyboardShowing()) {
                EmoticonInputManager.getInstance().hideVisiblePicker();
                sendComment();
                resetInputState();
            }
            hideKeyboard();
            return true;
        }
    }

    /**
     * Shows the panel and binds the picker variant chosen by isMine. Each call rebinds the picker
     * and replaces the sticker listener.
     */
    private void openEmojiPicker() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010733, new Class[0], Void.TYPE).isSupported) {
            FrameLayout panel = this.frameLayout;
            if (panel != null) {
                panel.setVisibility(View.VISIBLE);
            }
            if (this.isMine) {
                EmoticonInputManager.getInstance().bindEmoticonPickerV2((EmoticonBottomBarLayout) this, this.emojiPickerV2, this.contentEdit, this.emojiIcon);
            } else {
                EmoticonInputManager.getInstance().bindEmoticonPicker((EmoticonBottomBarLayout) this, this.emojiPicker, this.contentEdit, this.emojiIcon);
            }
            // Selections come back through onEmojiSelected.
            EmoticonInputManager.getInstance().setStickerSelectListener((category, id, page) -> onEmojiSelected(category, id, page));
        }
    }

    /**
     * The long-click handler is attached only when onEdClick is set and the context is an
     * Activity.
     */
    private void initListenerMode(Context context, boolean isListen, boolean onEdClick) {
        if (!PatchProxy.proxy(new Object[]{context, new Byte(isListen ? (byte) 1 : 0), new Byte(onEdClick ? (byte) 1 : 0)}, (Object) this, changeQuickRedirect, false, 5010725, new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            this.listening = isListen;
            if (context instanceof Activity) {
                if (onEdClick) {
                    this.contentEdit.setOnLongClickListener(view -> onEmojiLongClick(view));
                }
                // A WeakReference lets the singleton reach the Activity without keeping it alive.
                EmoticonInputManager.getInstance().setActivity(new WeakReference<>((Activity) context));
            }
            // Without onEdClick the input cannot take focus. Taps then reach onClick and go
            // through setCategory, not the keyboard.
            if (!onEdClick) {
                this.contentEdit.setFocusable(false);
                this.contentEdit.setFocusableInTouchMode(false);
            }
        }
    }

    /**
     * Redraws the sticker icon as a 28dp icon-font glyph in hd_gray_666.
     */
    private void refreshEmojiIcon() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010737, new Class[0], Void.TYPE).isSupported) {
            if (this.videoDetail) {
                this.emojiIcon.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_biaoqing, DeviceUtils2.dpToPxSystem(28), ContextCompat.getColor(getContext(), R.color.hd_gray_666)));
            } else {
                this.emojiIcon.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_biaoqing, DeviceUtils2.dpToPxSystem(28), ContextCompat.getColor(getContext(), R.color.hd_gray_666)));
            }
        }
    }

    /**
     * Empties the text, restores the default hint so the next draft is article-level, drops the
     * sticker and hides the panel. In listening mode it also makes the input unfocusable again.
     */
    private void resetInputState() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010760, new Class[0], Void.TYPE).isSupported) {
            String hint = M01Application.getInstance().getResources().getString(R.string.wirtting);
            this.contentEdit.setText("");
            this.contentEdit.setHint(hint);
            this.previewLayout.setVisibility(View.GONE);
            this.previewImage.setImageDrawable((Drawable) null);
            this.emojiId = "";
            FrameLayout panel = this.frameLayout;
            if (panel != null) {
                panel.setVisibility(View.GONE);
            }
            if (this.listening) {
                this.contentEdit.setFocusable(false);
                this.contentEdit.setFocusableInTouchMode(false);
            }
        }
    }

    public void initData() {
    }

    /** Whether initialize has run; the detail screen initializes the bar once, in the foreground. */
    public boolean isInitialized() {
        return this.initialized;
    }

    /**
     * The flag is set before initData runs, so isInitialized already reports true inside initData.
     */
    public void initialize() {
        this.initialized = true;
        initData();
    }

    /** The screen went to the background: close the pickers and the keyboard. */
    public void onHidden() {
        dismissPickers();
        hideKeyboard();
    }

    public boolean isFavour() {
        return this.favour;
    }

    /**
     * Passing true hides the comment row and false shows it.
     */
    public void setCommentLayoutHidden(boolean isShow) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : 0)}, (Object) this, changeQuickRedirect, false, 5010728, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (isShow) {
                this.commentLayout.setVisibility(View.GONE);
            } else {
                this.commentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called by the emoticon manager. It enters draft mode, hides the separator line and restores
     * any saved draft for productId, but only into an empty input.
     */
    @Override
    public void onPickerShow() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010754, new Class[0], Void.TYPE).isSupported) {
            this.draftMode = true;
            View view = this.viewLine;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            setDrafContent(this.productId);
        }
    }

    @Override
    public void onPickerHide() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010755, new Class[0], Void.TYPE).isSupported) {
            View view = this.viewLine;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            this.draftMode = false;
        }
    }

    /**
     * Checks the network first and returns after a toast if it is down. Otherwise it records the
     * like event on the command and sends the toggle request.
     */
    public void onLikeClick() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010734, new Class[0], Void.TYPE).isSupported) {
            if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
                ToastUtils.showShortCentered(getResources().getString(R.string.net_error_tip));
                return;
            }
            RecommendTrackHelper.trackDefaultEventThree();
            TrackerManager.getInstance().trackEventKey("Content_Click_like");
            this.clickEvent = "c_default_17Q6u4oY56";
            this.command.setRegisterParams(this.clickEvent, this.registerPageUrl);
            sendFavourRequest();
        }
    }

    /**
     * Hides both pickers and any loading dialog. The external panel and the keyboard are left as
     * they are.
     */
    public void dismissPickers() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010749, new Class[0], Void.TYPE).isSupported) {
            View view = this.emojiPicker;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            View pickerV2 = this.emojiPickerV2;
            if (pickerV2 != null) {
                pickerV2.setVisibility(View.GONE);
            }
            LoadingDialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Shows the panel and makes the input focusable in both modes, since initListenerMode and
     * resetInputState clear both flags.
     */
    public void requestInputFocus() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010730, new Class[0], Void.TYPE).isSupported) {
            FrameLayout panel = this.frameLayout;
            if (panel != null) {
                panel.setVisibility(View.VISIBLE);
            }
            if (this.contentEdit != null) {
                this.contentEdit.setFocusable(true);
                this.contentEdit.setFocusableInTouchMode(true);
                this.contentEdit.requestFocus();
                this.contentEdit.findFocus();
                // Posted so the keyboard request runs after the focus change has been processed.
                this.contentEdit.post(() -> showSoftInput());
            }
        }
    }

    /**
     * true opens inline editing: leave draft mode, restore the draft, hide both pickers, show the
     * panel and show send when text exists. false hides the keyboard. When the manager reports no
     * keyboard, it saves the draft unless cancelEditing came first, then resets the input.
     */
    public void setEditing(boolean isShow) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : 0)}, (Object) this, changeQuickRedirect, false, 5010726, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.editing = isShow;
            if (isShow) {
                this.draftMode = false;
                setDrafContent(this.productId);
                this.emojiPicker.setVisibility(View.GONE);
                this.emojiPickerV2.setVisibility(View.GONE);
                refreshEmojiIcon();
                FrameLayout panel = this.frameLayout;
                if (panel != null) {
                    panel.setVisibility(View.VISIBLE);
                }
                this.contentEdit.setFocusable(true);
                if (!TextUtils.isEmpty(this.contentEdit.getText().toString().trim())) {
                    this.sendButton.setVisibility(View.VISIBLE);
                }
            } else {
                this.contentEdit.setFocusable(false);
                // hideKeyboard also clears editing and draftMode.
                hideKeyboard();
                if (!EmoticonInputManager.getInstance().isKeyboardShowing()) {
                    if (!this.pendingClose) {
                        sendComment();
                    }
                    resetInputState();
                }
            }
            // Cleared on every call, so a cancel affects only the next setEditing call.
            this.pendingClose = false;
        }
    }

    /**
     * Stores the current text and sticker as a draft for the article or the reply target.
     */
    public void sendComment() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010767, new Class[0], Void.TYPE).isSupported) {
            // The sticker id is captured before the preview and emojiId are cleared below. The
            // saved text is trimmed by getContent.
            String contentTxt = getContent();
            String hint = getHintContent();
            String wirtSelf = getResources().getString(R.string.wirtting);
            String id = this.emojiId;
            this.previewLayout.setVisibility(View.GONE);
            this.emojiId = "";
            this.previewImage.setImageDrawable((Drawable) null);
            // The default hint means an article comment: a fresh request with parent, root and
            // target ids "0" is stored under the article id, and a null productId becomes an empty
            // id.
            if (wirtSelf.equals(hint)) {
                AddCommentReq articleComment = new AddCommentReq();
                articleComment.articleId = StringUtils2.nullToEmpty(this.productId);
                articleComment.comment = contentTxt;
                articleComment.parentId = "0";
                articleComment.rootId = "0";
                articleComment.toAccountId = "0";
                articleComment.emojiId = id;
                CommentDraftCache.getInstance().saveComment(articleComment);
            } else if (this.addCommentReq != null) {
                this.addCommentReq.comment = contentTxt;
                this.addCommentReq.emojiId = id;
                CommentDraftCache.getInstance().saveComment(this.addCommentReq);
            }
        }
    }

    /**
     * Ends editing after a send: setEditing(false) runs first, then the text and sticker are
     * cleared. Listeners are notified with an empty payload under the "SEND_COMMENT" tag.
     */
    public void onSendFinished() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010736, new Class[0], Void.TYPE).isSupported) {
            setEditing(false);
            this.contentEdit.setText("");
            this.emojiId = "";
            this.previewLayout.setVisibility(View.GONE);
            this.previewImage.setImageDrawable((Drawable) null);
            EventBus.getDefault().post("", "SEND_COMMENT");
            // The panel is hidden only when one of the pickers was visible.
            View view = this.emojiPicker;
            if (view != null && view.getVisibility() == View.VISIBLE) {
                this.emojiPicker.setVisibility(View.GONE);
                FrameLayout panel = this.frameLayout;
                if (panel != null) {
                    panel.setVisibility(View.GONE);
                }
            }
            if (this.emojiPickerV2 != null && this.emojiPickerV2.getVisibility() == View.VISIBLE) {
                this.emojiPickerV2.setVisibility(View.GONE);
                FrameLayout panel = this.frameLayout;
                if (panel != null) {
                    panel.setVisibility(View.GONE);
                }
            }
            // In listening mode the comment row comes back and send is hidden.
            if (this.listening) {
                this.commentLayout.setVisibility(View.VISIBLE);
                this.sendButton.setVisibility(View.GONE);
            }
            // Tells the manager the keyboard is gone so later checks take the non-keyboard path.
            EmoticonInputManager.getInstance().setKeyboardShowing(false);
            refreshEmojiIcon();
        }
    }

    /**
     * Switches the bar to dark styling: gray_black background, white counters and favor icon, and
     * a video-style edit background.
     */
    public void applyTheme() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010727, new Class[0], Void.TYPE).isSupported) {
            this.sendContainer.setBackgroundResource(R.color.gray_black);
            this.shareIcon.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_fenxiang));
            this.commentIcon.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_pinglun));
            this.favorView.setFavorRes(R.drawable.ic_commen_favor_white);
            this.rlSendEdit.setBackgroundResource(R.drawable.shape_video_comment_edit);
            this.contentEdit.setHintTextColor(ContextCompat.getColor(getContext(), R.color.color_60_ff));
            this.shareNum.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            this.favorNum.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            this.commentNum.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            IconFontDrawable drawableLeft = IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_biaoqing, DeviceUtils2.dpToPxSystem(28), ContextCompat.getColor(getContext(), R.color.hd_gray_666));
            this.emojiIcon.setImageDrawable(drawableLeft);
        }
    }

    /**
     * Stores the product and like state, then attaches the input watchers.
     */
    public void bindProduct(String productId, boolean favour) {
        if (!PatchProxy.proxy(new Object[]{productId, new Byte(favour ? (byte) 1 : 0)}, (Object) this, changeQuickRedirect, false, 5010740, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            setFavourState(productId, favour);
            this.contentEdit.addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, (Object) this, changeQuickRedirect, false, 5010720, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        // Send is shown while the trimmed text is non-empty or a sticker preview
                        // is set. Typing also re-enables draft restoring.
                        if (!TextUtils.isEmpty(s.toString().trim()) || DetailBottomBarLayout.this.previewImage.getDrawable() != null) {
                            DetailBottomBarLayout.this.sendButton.setVisibility(View.VISIBLE);
                            DetailBottomBarLayout.this.draftSkipped = false;
                            return;
                        }
                        DetailBottomBarLayout.this.sendButton.setVisibility(View.GONE);
                    }
                }
            });
            this.contentEdit.setOnKeyListener(new View.OnKeyListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(keyCode), event}, (Object) this, changeQuickRedirect, false, 5010721, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                    if (result.isSupported) {
                        return ((Boolean) result.result).booleanValue();
                    }
                    // Deleting on an empty article comment stops the draft from being restored.
                    if (keyCode != KeyEvent.KEYCODE_DEL || !TextUtils.isEmpty(DetailBottomBarLayout.this.getContent()) || DetailBottomBarLayout.this.previewImage.getDrawable() != null || !DetailBottomBarLayout.this.isHintDefault()) {
                        // The key event is never consumed, so delete keeps working normally.
                        return false;
                    }
                    DetailBottomBarLayout.this.draftSkipped = true;
                    return false;
                }
            });
        }
    }

    @Override
    public boolean isDetailShowing() {
        // True while inline editing or while a picker is shown.
        return this.editing || this.draftMode;
    }

    /**
     * Zero or negative counts show a label instead of a number. For example, favors 0 shows
     * review_like, while 12000 shows the formatCompactNumber result.
     */
    public void updateCounts(int favors, int comments) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(favors), Integer.valueOf(comments)}, (Object) this, changeQuickRedirect, false, 5010743, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            if (favors <= 0) {
                this.favorNum.setText(getResources().getString(R.string.review_like));
            } else {
                this.favorNum.setText(DisplayFormatUtils.formatCompactNumber(favors));
            }
            if (comments <= 0) {
                this.commentNum.setText(getResources().getString(R.string.review_count));
            } else {
                this.commentNum.setText(DisplayFormatUtils.formatCompactNumber(comments));
            }
        }
    }

    @Override
    public void setInputMode(boolean isShow) {
        // Whatever the flag, a visible sticker preview keeps the send button shown.
        if (!PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : 0)}, (Object) this, changeQuickRedirect, false, 5010764, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            View view = this.previewLayout;
            if (view != null && view.getVisibility() == View.VISIBLE) {
                this.sendButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setCategory(String registerCode) {
        // Proceeds only if UserLoginChecker.requireLoginAndNickname returns true.
        if (!PatchProxy.proxy(new Object[]{registerCode}, (Object) this, changeQuickRedirect, false, 5010729, new Class[]{String.class}, Void.TYPE).isSupported && UserLoginChecker.requireLoginAndNickname(registerCode, this.registerPageUrl, this.clickEvent)) {
            if (this.clickToEdit) {
                requestInputFocus();
                return;
            }
            String hintTxt = this.contentEdit.getHint().toString().trim();
            String wirtSelf = getResources().getString(R.string.wirtting);
            // An empty or default hint asks the host to show its input panel. A reply hint focuses
            // this input directly.
            if (TextUtils.isEmpty(hintTxt) || wirtSelf.equals(hintTxt)) {
                if (this.sendCallback != null) {
                    this.sendCallback.setInputPanelShown(true);
                }
            } else {
                requestInputFocus();
            }
        }
    }

    /**
     * The same value goes to eventKey and clickEvent, but later handlers overwrite only
     * clickEvent.
     */
    public void setClickTracking(String trackClick, String registerPageUrl) {
        if (!PatchProxy.proxy(new Object[]{trackClick, registerPageUrl}, (Object) this, changeQuickRedirect, false, 5010771, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            this.eventKey = trackClick;
            this.registerPageUrl = registerPageUrl;
            this.clickEvent = trackClick;
            this.command.setRegisterParams(trackClick, registerPageUrl);
        }
    }

    /**
     * After login, the input request is re-run with no register code.
     */
    public void onLoginRefresh() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010753, new Class[0], Void.TYPE).isSupported) {
            setCategory((String) null);
        }
    }

    @Override
    public void resetLayout() {
        // Performs the same save-and-reset as a panel touch, then hides the keyboard.
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010763, new Class[0], Void.TYPE).isSupported) {
            if (EmoticonInputManager.getInstance().isKeyboardShowing()) {
                EmoticonInputManager.getInstance().hideVisiblePicker();
                sendComment();
                resetInputState();
            }
            hideKeyboard();
        }
    }

    public void checkLoginAndOpen() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010732, new Class[0], Void.TYPE).isSupported) {
            // A logged-out user is routed to the login page along with the register action code,
            // page and click event.
            if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
                ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "103").withString("registerPageUrl", this.registerPageUrl).withString("registerClickEvent", this.clickEvent).navigation();
            } else if (UserLoginChecker.requireLogin()) {
                if (this.clickToEdit) {
                    openEmojiPicker();
                    return;
                }
                String hintTxt = this.contentEdit.getHint().toString().trim();
                String wirtSelf = getResources().getString(R.string.wirtting);
                // An empty or default hint hands editing to the host via onEditRequested; a reply
                // hint opens the picker here.
                if (TextUtils.isEmpty(hintTxt) || wirtSelf.equals(hintTxt)) {
                    if (this.sendCallback != null) {
                        this.sendCallback.onEditRequested();
                    }
                } else {
                    openEmojiPicker();
                }
            }
        }
    }

    public AddCommentReq getAddCommentReq() {
        return this.addCommentReq;
    }

    public String getContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010747, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns trimmed text, or "" when there is no input view.
        return this.contentEdit != null ? this.contentEdit.getText().toString().trim() : "";
    }

    public String getHintContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010748, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlike getContent, the hint is not trimmed.
        return this.contentEdit != null ? this.contentEdit.getHint().toString() : "";
    }

    /**
     * The builder is created once and reused, with only its message reset. Each call creates and
     * shows a new dialog and keeps only the newest one in loadingDialog.
     */
    public void showLoading() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010750, new Class[0], Void.TYPE).isSupported) {
            if (this.loadingBuilder == null) {
                this.loadingBuilder = new LoadingDialog.Builder(this.context).setMessage(this.context.getResources().getString(R.string.loading)).setCancelable(true).setCanceledOnTouchOutside(true);
            } else {
                this.loadingBuilder.setMessage(this.context.getResources().getString(R.string.loading));
            }
            this.loadingDialog = this.loadingBuilder.create();
            this.loadingDialog.show();
        }
    }

    /**
     * Works like showLoading with a string resource id, and also sets loadingShown.
     */
    public void showLoadingMessage(int msg) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(msg)}, (Object) this, changeQuickRedirect, false, 5010751, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (this.loadingBuilder == null) {
                this.loadingBuilder = new LoadingDialog.Builder(this.context).setMessage(this.context.getResources().getString(msg)).setCancelable(true).setCanceledOnTouchOutside(true);
            } else {
                this.loadingBuilder.setMessage(this.context.getResources().getString(msg));
            }
            this.loadingDialog = this.loadingBuilder.create();
            this.loadingDialog.show();
            this.loadingShown = true;
        }
    }

    @Override
    public void onClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (!PatchProxy.proxy(new Object[]{view}, (Object) this, changeQuickRedirect, false, 5010735, new Class[]{View.class}, Void.TYPE).isSupported) {
            int id = view.getId();
            // Share and comment taps act only while the send button is GONE, meaning no pending
            // input. Comment tracking fires either way.
            if (id == R.id.tv_share_num || id == R.id.iv_share) {
                if (this.sendCallback != null && this.sendButton.getVisibility() == View.GONE) {
                    RecommendTrackHelper.trackDefaultEventFive();
                    this.sendCallback.onShareTapped();
                }
            } else if (id == R.id.tv_comment_num || id == R.id.iv_comment) {
                RecommendTrackHelper.trackCommunityEventTwo();
                if (this.sendCallback != null && this.sendButton.getVisibility() == View.GONE) {
                    this.sendCallback.setInputPanelShown(false);
                }
            } else if (id == R.id.ed_content) {
                RecommendTrackHelper.trackEvent(this.eventKey);
                // Acts when nothing is pending or when not in listening mode. It records the
                // write-comment event and then runs setCategory.
                if (this.sendButton.getVisibility() == View.GONE || !this.listening) {
                    this.clickEvent = "c_community_69225952d3";
                    this.command.setRegisterParams(this.clickEvent, this.registerPageUrl);
                    setCategory("103");
                    TrackerManager.getInstance().trackEventKey("comment_write_click");
                }
            } else if (id == R.id.tv_approve_num || id == R.id.iv_approve) {
                onLikeClick();
            } else if (id == R.id.tv_send) {
                if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
                    ToastUtils.showShortCentered(getResources().getString(R.string.net_error_tip));
                    return;
                }
                TrackerManager.getInstance().trackEventKey("Content_Send_comment");
                RecommendTrackHelper.trackDefaultEventFour();
                if (UserLoginChecker.requireLogin()) {
                    // Invisible characters are stripped before the empty check. A sticker alone is
                    // enough to send.
                    String commentCont = SendContentPresenter.removeInvisibleChars(this.contentEdit.getText().toString().trim());
                    if (!TextUtils.isEmpty(commentCont) || !TextUtils.isEmpty(this.emojiId)) {
                        String wirtSelf = getResources().getString(R.string.wirtting);
                        String hintTxt = this.contentEdit.getHint().toString().trim();
                        String selectedEmojiId = this.emojiId;
                        // The default hint posts a top-level comment and any other hint posts a
                        // reply. With no review list set, nothing is sent.
                        if (wirtSelf.equals(hintTxt)) {
                            if (this.reviewRecycler != null) {
                                this.reviewRecycler.sendTopComment(commentCont, selectedEmojiId);
                            }
                        } else if (this.reviewRecycler != null) {
                            this.reviewRecycler.sendComment(commentCont, selectedEmojiId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Must be called when the screen goes away, because the singleton manager holds this view as a
     * callback.
     */
    @Override
    public void release() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010756, new Class[0], Void.TYPE).isSupported) {
            dismissLoading();
            EmoticonInputManager.getInstance().removeLayoutShowCallBack(this);
            setSendOperationCallBack((SendOperationCallback) null);
        }
    }

    /**
     * Works like resetInputState but leaves the panel visibility and focusability unchanged.
     */
    public void clearInput() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010761, new Class[0], Void.TYPE).isSupported) {
            String hint = M01Application.getInstance().getResources().getString(R.string.wirtting);
            this.contentEdit.setText("");
            this.contentEdit.setHint(hint);
            this.previewLayout.setVisibility(View.GONE);
            this.emojiId = "";
            this.previewImage.setImageDrawable((Drawable) null);
        }
    }

    public void setAddCommentReq(AddCommentReq commentBean) {
        this.addCommentReq = commentBean;
    }

    /**
     * Updates the review list's count as well. Zero or less shows the review_count label.
     */
    public void setCommentCount(int count) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, (Object) this, changeQuickRedirect, false, 5010769, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (this.reviewRecycler != null) {
                this.reviewRecycler.setCommentCount(count);
            }
            if (count <= 0) {
                this.commentNum.setText(getResources().getString(R.string.review_count));
            } else {
                this.commentNum.setText(DisplayFormatUtils.formatCompactNumber(count));
            }
        }
    }

    /**
     * Restores a saved draft only into an empty input, so typed text is never overwritten.
     */
    public void setDrafContent(String key) {
        if (!PatchProxy.proxy(new Object[]{key}, (Object) this, changeQuickRedirect, false, 5010741, new Class[]{String.class}, Void.TYPE).isSupported) {
            String hint = getHintContent();
            String wirtSelf = getResources().getString(R.string.wirtting);
            if (TextUtils.isEmpty(getContent())) {
                String content = "";
                String draftEmojiId = null;
                // Article drafts are keyed by the given id and skipped when draftSkipped is set.
                // Reply drafts are keyed by the stored request.
                if (wirtSelf.equals(hint)) {
                    if (!this.draftSkipped) {
                        content = CommentDraftCache.getInstance().getCommentByArticle(key);
                        draftEmojiId = CommentDraftCache.getInstance().getEmojiIdByArticle(key);
                    }
                } else if (this.addCommentReq != null) {
                    content = CommentDraftCache.getInstance().getComment(this.addCommentReq);
                    draftEmojiId = CommentDraftCache.getInstance().getEmojiId(this.addCommentReq);
                }
                if (!TextUtils.isEmpty(content)) {
                    // Renders the stored text with emoji spans, then puts the cursor at the end.
                    EmojiSpans.setEmojiText(M01Application.getInstance(), this.contentEdit, content, 0);
                    this.contentEdit.setSelection(content.length());
                }
                Drawable drawable = EmoticonRegistry.getDrawable(M01Application.getInstance(), draftEmojiId);
                // If the draft sticker id resolves to no drawable, the current preview is left
                // untouched.
                if (drawable != null) {
                    this.previewLayout.setVisibility(View.VISIBLE);
                    this.previewImage.setImageDrawable(drawable);
                    this.emojiId = draftEmojiId;
                    this.sendButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Sets the sticker icon from a drawable resource id; nothing happens before the icon view
     * exists.
     */
    public void setEmoji(int id) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, (Object) this, changeQuickRedirect, false, 5010765, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && this.emojiIcon != null) {
            this.emojiIcon.setImageResource(id);
        }
    }

    public void setFavorNum(int favors) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(favors)}, (Object) this, changeQuickRedirect, false, 5010744, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (favors <= 0) {
                this.favorNum.setText(getResources().getString(R.string.review_like));
            } else {
                this.favorNum.setText(DisplayFormatUtils.formatCompactNumber(favors));
            }
        }
    }

    /**
     * Liked shows the blue icon. Not liked shows icon_approve_white in video detail and
     * ic_commen_favor_white otherwise.
     */
    public void setFavourState(String productId, boolean favour) {
        if (!PatchProxy.proxy(new Object[]{productId, new Byte(favour ? (byte) 1 : 0)}, (Object) this, changeQuickRedirect, false, 5010742, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            this.productId = productId;
            this.favour = favour;
            if (this.videoDetail) {
                this.favorView.setFavorRes(favour ? R.drawable.ic_commen_favor_blue : R.drawable.icon_approve_white);
            } else {
                this.favorView.setFavorRes(favour ? R.drawable.ic_commen_favor_blue : R.drawable.ic_commen_favor_white);
            }
        }
    }

    /**
     * The panel must not be null, since a touch listener is set on it at once. Touches on it go to
     * onFrameTouch.
     */
    public void setFrameLayout(FrameLayout panel) {
        if (!PatchProxy.proxy(new Object[]{panel}, (Object) this, changeQuickRedirect, false, 5010766, new Class[]{FrameLayout.class}, Void.TYPE).isSupported) {
            this.frameLayout = panel;
            panel.setOnTouchListener((view, event) -> onFrameTouch(view, event));
        }
    }

    public void setGroupId(String groupId) {
        // A non-empty group id other than "0" hides sharing.
        if (!PatchProxy.proxy(new Object[]{groupId}, (Object) this, changeQuickRedirect, false, 5010739, new Class[]{String.class}, Void.TYPE).isSupported && !TextUtils.isEmpty(groupId) && !groupId.equals("0")) {
            hideActionViews();
        }
    }

    /**
     * Empty ids and ids without a registered drawable are ignored. Otherwise the preview, emojiId
     * and send button are set together.
     */
    public void setPreviewDrawable(String id) {
        if (!PatchProxy.proxy(new Object[]{id}, (Object) this, changeQuickRedirect, false, 5010770, new Class[]{String.class}, Void.TYPE).isSupported && !TextUtils.isEmpty(id)) {
            Drawable drawable = EmoticonRegistry.getDrawable(M01Application.getInstance(), id);
            if (drawable != null) {
                this.previewLayout.setVisibility(View.VISIBLE);
                this.previewImage.setImageDrawable(drawable);
                this.emojiId = id;
                this.sendButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setRecyclerView(ReviewListRecyclerview recyclerView) {
        this.reviewRecycler = recyclerView;
    }

    public void setSendOperationCallBack(SendOperationCallback callBack) {
        this.sendCallback = callBack;
    }

    public void setShareNum(int shareCount) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(shareCount)}, (Object) this, changeQuickRedirect, false, 5010745, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (shareCount <= 0) {
                // Zero or negative shows the share label instead of a number.
                this.shareNum.setText(this.context.getString(R.string.share));
            } else {
                this.shareNum.setText(DisplayFormatUtils.formatCompactNumber(shareCount));
            }
        }
    }

    /**
     * Only VISIBLE, GONE and INVISIBLE are applied; any other value is ignored.
     */
    public void setShareVisibility(int visibility) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(visibility)}, (Object) this, changeQuickRedirect, false, 5010746, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && (visibility == View.VISIBLE || visibility == View.GONE || visibility == View.INVISIBLE)) {
            if (this.shareNum != null) {
                this.shareNum.setVisibility(visibility);
            }
            if (this.shareIcon != null) {
                this.shareIcon.setVisibility(visibility);
            }
        }
    }

    public void setVideoDetail(boolean videoDetail) {
        this.videoDetail = videoDetail;
    }

    public void setViewLine(View view) {
        this.viewLine = view;
    }

    /**
     * Besides hiding the keyboard, it clears editing and draftMode, so isDetailShowing turns
     * false.
     */
    public void hideKeyboard() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010757, new Class[0], Void.TYPE).isSupported) {
            this.contentEdit.setFocusable(false);
            KeyboardUtils.hideKeyboardFromView(this.contentEdit);
            this.editing = false;
            this.draftMode = false;
        }
    }

    /**
     * Marks the close so the next setEditing(false) does not save again. The draft is saved only
     * when the manager reports the keyboard showing, which happens before the sticker is cleared
     * below, so that draft keeps it.
     */
    public void cancelEditing() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010759, new Class[0], Void.TYPE).isSupported) {
            this.pendingClose = true;
            if (EmoticonInputManager.getInstance().isKeyboardShowing()) {
                EmoticonInputManager.getInstance().hideVisiblePicker();
                sendComment();
                resetInputState();
                KeyboardUtils.hideKeyboardFromView(this.contentEdit);
            } else {
                KeyboardUtils.hideKeyboardFromView(this.contentEdit);
            }
            this.previewImage.setImageDrawable((Drawable) null);
            this.previewLayout.setVisibility(View.GONE);
            this.emojiId = "";
            // The default hint comes back only when no text is left.
            if (TextUtils.isEmpty(this.contentEdit.getText().toString().trim())) {
                this.sendButton.setVisibility(View.GONE);
                this.contentEdit.setHint(M01Application.getInstance().getResources().getString(R.string.wirtting));
            }
            this.editing = false;
            this.draftMode = false;
        }
    }

    /**
     * Closes the editor and resets the input without saving a draft.
     */
    public void onEditorDismissed() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010758, new Class[0], Void.TYPE).isSupported) {
            this.contentEdit.setFocusable(false);
            resetInputState();
            this.editing = false;
            this.draftMode = false;
        }
    }

    public void dismissLoading() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010752, new Class[0], Void.TYPE).isSupported) {
            this.loadingShown = false;
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
        }
    }

    /**
     * Shows or hides the top line and the send container together.
     */
    public void setActionVisible(boolean show) {
        if (!PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : 0)}, (Object) this, changeQuickRedirect, false, 5010762, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (this.line1View != null) {
                this.line1View.setVisibility(show ? View.VISIBLE : View.GONE);
            }
            if (this.sendContainer != null) {
                this.sendContainer.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void hideActionViews() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010723, new Class[0], Void.TYPE).isSupported) {
            this.shareIcon.setVisibility(View.GONE);
            this.shareNum.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the current like state and product id to the favor command. On response code 0 the
     * local state is inverted and the widget animates; failures leave the state unchanged.
     */
    private void sendFavourRequest() {
        if (!PatchProxy.proxy(new Object[0], (Object) this, changeQuickRedirect, false, 5010738, new Class[0], Void.TYPE).isSupported) {
            EventFavorBean bean = new EventFavorBean();
            bean.setFavour(this.favour);
            bean.setProductId(this.productId);
            bean.setPage_id("99900004");
            // The context is set again before every request.
            this.command.setContext(this.context);
            this.command.toggleFavor(bean, new ResponseCallbacks.ObjectCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, (Object) this, changeQuickRedirect, false, 5010719, new Class[]{BaseResponse.class}, Void.TYPE).isSupported && response.getCode() == 0) {
                        DetailBottomBarLayout.this.setFavourState(DetailBottomBarLayout.this.productId, !DetailBottomBarLayout.this.favour);
                        DetailBottomBarLayout.this.favorView.toggleFavor();
                    }
                }

                @Override
                public void onFailure(BaseResponse<Object> response) {
                }
            });
        }
    }

    /**
     * Host hooks. onEditRequested comes from checkLoginAndOpen and onShareTapped from share taps.
     * setInputPanelShown(true) comes from setCategory and setInputPanelShown(false) from comment
     * taps.
     */
    public interface SendOperationCallback {
        void onEditRequested();

        void onShareTapped();

        void setInputPanelShown(boolean shown);
    }

    /**
     * Inflation constructor; the XML attributes decide the listening, edit-click, isMe and
     * operation flags.
     */
    public DetailBottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    /**
     * Same as the two-argument constructor, with a default style attribute passed to
     * RelativeLayout.
     */
    public DetailBottomBarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }
}
