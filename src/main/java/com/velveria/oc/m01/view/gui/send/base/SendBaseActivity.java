/*
 * Drives a post editor screen: text, a grid of images or a single video, topics, location and
 * drafts, for new posts and for edits of existing ones. initEventAndData builds the grid with a
 * trailing add tile. Subclasses then restore state through loadDraft or restoreFromUpdate. The
 * picker, preview and video screens return through handleActivityResult, which rewrites the two
 * parallel lists imagePaths (what the grid shows) and selectedImages (what gets published). Upload
 * callbacks are posted to the handler, and onBackPressedCheck decides whether leaving saves,
 * deletes or ignores the draft.
 */
package com.velveria.oc.m01.view.gui.send.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.NoaLogInfoBean;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.requestbody.SendQuestionReq;
import com.jalsania.community.entity.requestbody.VideoReq;
import com.jalsania.community.entity.responsebody.QuestionsSerchRes;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.emoji.EmojiSpans;
import com.velveria.oc.emoji.EmoticonPickerView;
import com.velveria.oc.sharing.helper.DialogHelper;
import com.velveria.oc.sharing.helper.DraftManager;
import com.velveria.oc.m01.helper.uplode.UploadManager;
import com.velveria.oc.m01.model.bean.DraftSendBean;
import com.velveria.oc.m01.model.bean.UpdateSendBean;
import com.velveria.oc.m01.utils.FileUtils;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.gui.send.ImageSelectAdapter;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.ItemDragCallback;
import com.velveria.oc.m01.view.widget.RecyclerItemTouchListener;
import com.velveria.oc.m01.view.widget.SendTopicSelectWidget;
import com.velveria.oc.m01.view.widget.emoji.EmoticonInputManager;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.img.ImgVideoLauncher;
import com.prilania.preview.img.ImgVideoModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zhihu.matisse.GifSizeFilter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import logger.LogUtil;

import org.simple.eventbus.Subscriber;

/**
 * 发布基类
 * 增加草稿保存
 * 增加多次更新功能
 *
 * @see ImageSelectAdapter.ImageSelectCallback
 * @see UploadManager.ImageUploadCallBack
 */
public abstract class SendBaseActivity extends BaseActivity<SendPresenter>
        implements SendContract.View2,
        ImageSelectAdapter.ImageSelectCallback, UploadManager.ImageUploadCallBack,
        ItemDragCallback.OnDragListener, View.OnTouchListener {

    /**
     * Static hook read by every PatchProxy guard below. When a guard reports isSupported, the
     * method skips its body and returns the proxy's result if it has a return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    protected static final int TYPE_IMAGE_TEXT = 2;
    /**
     * Request codes this class sends or checks in handleActivityResult. REQUEST_CODE_PREVIEW is
     * passed to the preview launcher in onImageClick.
     */
    public static final int REQUEST_CODE_GENERIC = 1000;
    public static final int REQUEST_CODE_PREVIEW = 8990;
    public static final int REQUEST_CODE_VIDEO = 8888;


    /**
     * Marker entry for the add-photo tile in imagePaths. It is kept as the last element while
     * fewer than MAX_IMAGE_COUNT images are shown, and it never appears in selectedImages.
     */
    public static final String DEFAULT_PLACEHOLDER = "default";

    protected int requestCode = 1112;

    /**
     * 图片列表
     */
    public List<String> imagePaths = new ArrayList<>();
    public List<QuestionsSerchRes.QuestionsBean> questionList = new ArrayList<>();
    /**
     * Paths that will be published, index-aligned with imagePaths except for the trailing
     * placeholder. onDeleteItem removes the same position from both lists, so they must stay in
     * the same order.
     */
    public List<String> selectedImages = new ArrayList<>();
    /**
     * Read by onTouch: when true and the handler still exists, a touch on the fragment area hides
     * the input panel.
     */
    public boolean isInputPanelShown = false;

    public boolean isSending = false;

    /**
     * 问答单独的参数
     */
    public SendQuestionReq questionReq = new SendQuestionReq();
    public VideoReq videoReq = new VideoReq();

    /**
     * Topics shown in the topic widget and saved into drafts. restoreFromUpdate also collects
     * their product ids into topicIds.
     */
    public List<TopicRes> topicList = new ArrayList<>();
    public List<String> topicIds = new ArrayList<>();

    protected String contentText = "";


    /**
     * Created with the activity, so posted work runs on the main thread. onDestroy sets it to
     * null, and onFail, onProgress and onTouch check for that before posting.
     */
    public Handler handler = new Handler();

    /**
     * Frame animation taken from mIvAnim in initEventAndData. It is started by showLabelDialog,
     * and stopped and dropped on the empty-exit paths.
     */
    public AnimationDrawable loadingAnim;

    /**
     * Read from the launching intent's "fromVideo" extra. It forces the picker to video, saves
     * drafts as type 6, and in edit mode makes publishing require a video.
     */
    protected boolean fromVideo;
    /**
     * 选中图片
     */
    public List<Item> selectedItems = new ArrayList<>();

    /**
     * updateSendButton compares editMode against these three values. They are instance fields, so
     * the rule values are 4, 1 and 0 for LENGTH_TITLE, NON_EMPTY and MIN_CHARS.
     */
    public int RULE_LENGTH_TITLE = 4;

    /**
     * 非空
     */
    public int RULE_NON_EMPTY = 1;

    public int RULE_MIN_CHARS = 0;

    /**
     * 当前使用的发送规则
     */
    public int editMode = 0;


    /**
     * Non-null means an existing post is being edited. It is set by subclasses or rebuilt by
     * loadDraft from a draft that carries a product id, and it switches back handling to
     * confirmExit.
     */
    public UpdateSendBean updateBean = null;

    public TopicRes topic;

    /**
     * 已上传图片数量
     */
    private int maxUpdateCount = 0;

    private M01PermissionHelper permissionHelper;


    /**
     * Number of server-side images still attached in edit mode. It starts at the count from
     * restoreFromUpdate, drops on each deletion of an http image, and is mirrored into
     * maxUpdateCount.
     */
    private int updateCount = 0;


    /**
     * Draft loaded by loadDraft, or null. saveDraftIfNeeded only writes a draft when this is set,
     * and restoreDraftTitle and isDraftEmpty dereference it without a check.
     */
    public DraftSendBean draft;

    /**
     * Separate answer-title input registered by a subclass. restoreFromUpdate fills it only when
     * it has been set.
     */
    public EditText answerTitleEdit;

    /**
     * 问题ID
     */
    public String questionId;


    /**
     * Topic selector registered by a subclass. loadDraft dereferences it for types 0 and 6 when
     * the draft has topics; restoreFromUpdate and saveDraft check it for null first.
     */
    private SendTopicSelectWidget topicWidget;


    protected String pendingText;

    //是否是圈子模式
    protected boolean isCircleMode;

    /**
     * In circle mode, an empty title keeps the send button disabled in updateSendButtonState.
     */
    protected String questionTitle;

    //noaSDK记录
    protected NoaLogInfoBean noaLogInfo;


    /**
     * topicMark 2 in circle mode requires a non-zero questionHappenTime before sending; both are
     * saved in the circle draft only in that case.
     */
    protected int topicMark;
    protected long questionHappenTime;

    /**
     * Adapter over imagePaths and selectedItems. It also holds its own copy of the send list via
     * setSendImgs, which openMatisse and handleActivityResult read back.
     */
    public ImageSelectAdapter imageAdapter;


    protected boolean isDirty;

    //草稿箱管理
    public DraftManager draftManager;

    protected boolean isEdited;

    /**
     * MAX_IMAGE_COUNT caps both the picker and the grid: at exactly 50 images no add tile is
     * appended.
     */
    public static final int REQUEST_CODE_MATISSE = 8080;
    public static final int MAX_IMAGE_COUNT = 50;


    /**
     * Toolbar whose right title serves as the publish button. setSendEnabled toggles that title,
     * and initToolbar attaches onPublishClicked to it.
     */
    @BindView(R.id.am_send)
    public AmToolBar amSend;

    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;


    @BindView(R.id.ed_content)
    public EditText edContent;

    @BindView(R.id.iv_emoji)
    public IconFontImageView ivEmoji;

    @BindView(R.id.emoticon_picker_view)
    public EmoticonPickerView mEmoticonPickerView;

    /**
     * Send bar area. initEventAndData makes it consume all touches, and onTouch hides it when the
     * input panel is dismissed.
     */
    @BindView(R.id.fl_send)
    public LinearLayout mFlSend;
    /**
     * Three-column image grid with long-press drag reordering, set up in initEventAndData.
     */
    @BindView(R.id.recycle_view)
    public RecyclerView mRecyclerView;


    /**
     * Upload overlay shown by showLabelDialog and hidden by handleBackNavigation, which also
     * clears upload temp files.
     */
    @BindView(R.id.label_dialog)
    public LinearLayout lableDialog;

    /**
     * Shows upload progress as a percentage, written by showProgress.
     */
    @BindView(R.id.tip_text_view)
    public TextView tipTextView;


    @BindView(R.id.root_view)
    public View mRootView;


    /**
     * Image holding the progressbar animation drawable that loadingAnim controls.
     */
    @BindView(R.id.iv_loading)
    public ImageView mIvAnim;
    /**
     * 位置信息
     */
    public LocationInfo locationInfo;

    /**
     * 已上传的图片
     */
    private List<String> originalImgs;

    /**
     * Path reported by the picker as the selection path. It is cleared when its image is deleted
     * or no longer appears in a preview result.
     */
    public String selectedPath;

    /**
     * Local or http path of the chosen video; null or blank means image mode. videoImgUrl is its
     * cover, shown in the grid in place of the video.
     */
    public String videoUrl;

    public String videoImgUrl;

    public String videoTime;

    public String videoSize;


    /**
     * 关闭相关页面
     */
    private void finishRelatedActivities() {
        // Closes every open activity whose class name contains one of these names, so screens that
        // show the old content do not stay on the stack after a new post.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<Activity> activityList = LXActivityStackManage.getInstance().getActivities();
        for (Activity activity : activityList) {
            String className = activity.getClass().getName();
            // contains is used instead of equals, so any class whose name includes one of these
            // strings is also finished.
            if (className.contains("DetailImageTextRecyclerViewActivity") ||
                    className.contains("VideoDetailActivity") ||
                    className.contains("DetailVideoRecyclerViewActivity") ||
                    className.contains("LocationActivity") ||
                    className.contains("MyPublishActivity") ||
                    className.contains("TopicDetailActivity")) {
                activity.finish();
            }
        }
    }

    /**
     * 恢复草稿标题
     */
    private void restoreDraftTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010104, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Called only from loadDraft after the draft is known to be non-null and of the current
        // type.
        String title = draft.getTitle();
        if (!StringUtils2.isBlank(title)) {
            EmojiSpans.setBoldEmojiTextWithWidth(M01Application.getInstance3(), "", 0, edContent, title, 0, 58);
            // Puts the caret after the restored title, using the title's own length.
            edContent.setSelection(title.length());
        }
        // Both branches enable sending, so a restored draft always leaves the button enabled until
        // updateSendButton runs again.
        if (isDraftEmpty()) {
            setSendEnabled(true);
        } else {
            setSendEnabled(true);
        }
    }

    /**
     * 保存草稿并退出
     */
    private void cancelAndExit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010110, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Tracking applies only when the concrete subclass is SendQuestionsActivity. An empty
        // questionId selects the first page id and event, otherwise the second.
        if ("SendQuestionsActivity".equals(getClass().getSimpleName())) {
            TrackerModel trackerModel = new TrackerModel();
            String eventKey;
            if (TextUtils.isEmpty(this.questionId)) {
                trackerModel.page_id = "40000011";
                eventKey = "lxzz_40000011_Content_Click_cancel";
            } else {
                trackerModel.page_id = "40000013";
                eventKey = "lxzz_40000013_Content_Click_cancel";
            }
            TrackerManager.getInstance().trackModelEvent(eventKey, trackerModel);
        }
        // The draft is written before finish so the current text, media and location persist for
        // the next open.
        saveDraft();
        finish();
        overridePendingTransition(0, R.anim.slide_out_down);
    }

    /**
     * 处理有内容时的返回
     *
     * @param content 编辑内容
     * @return 是否显示对话框
     */
    private boolean handleBackWithContent(String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5010107, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Nothing typed and nothing selected. For types 0 and 6 the location text decides: the
        // default at_location label means nothing is worth keeping, so a matching draft is
        // deleted; a chosen location prompts instead.
        if (TextUtils.isEmpty(content) && selectedImages.isEmpty()) {
            if (getContentType() == 0 || getContentType() == 6) {
                if (getLocationText().equals(getString(R.string.at_location))) {
                    // Only a draft saved under the same content type is deleted. For example, a
                    // type 0 screen leaves a type 1 answer draft untouched.
                    if (this.draft != null && this.draft.getType() == getContentType()) {
                        deleteDraftAndExit();
                    }
                    finish();
                    overridePendingTransition(0, R.anim.slide_out_down);
                } else {
                    // The first listener deletes the draft and exits; the second saves the current
                    // state and exits.
                    DialogHelper.createTwoButtonDialog(
                            this,
                            getString(R.string.save_publish),
                            getString(R.string.save_publish_no),
                            getString(R.string.save_publish_yes),
                            (dialog, which) -> onDiscardLocationDraftClicked(dialog, which),
                            (dialog, which) -> onKeepLocationDraftClicked(dialog, which)
                    ).show();
                }
            } else {
                // 其他类型，直接保存草稿并关闭
                saveDraftIfNeeded();
                finish();
                if (loadingAnim != null && loadingAnim.isRunning()) {
                    loadingAnim.stop();
                    loadingAnim = null;
                }
                overridePendingTransition(0, R.anim.slide_out_down);
            }
            // false means no dialog was shown and the screen is already finishing; true means the
            // user still has to choose.
            return false;
        }
        DialogHelper.createTwoButtonDialog(
                this,
                getString(R.string.save_publish),
                getString(R.string.save_publish_no),
                getString(R.string.save_publish_yes),
                (dialog, which) -> onDiscardDraftClicked(dialog, which),
                (dialog, which) -> onKeepDraftClicked(dialog, which)
        ).show();
        return true;
    }

    /**
     * 删除草稿并退出
     */
    private void deleteDraftAndExit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010109, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Circle mode uses its own key. Otherwise types 0 and 6 share the normal key and type 1
        // uses the answer key, and every path ends by finishing.
        if (isCircleMode) {
            getDraftManager().deleteDraft("DRAFT_CIRCLE_KEY", questionId);
        } else {
            // Type 2 and any other type fall through the switch, so nothing is deleted for them
            // but the screen still closes.
            switch (getContentType()) {
                case 0:
                case 6:
                    getDraftManager().deleteDraft("DRAFT_NORMAL_KEY", questionId);
                    break;
                case 1:
                    getDraftManager().deleteDraft("DRAFT_ANSWER_KEY", questionId);
                    break;
            }
        }
        finish();
        overridePendingTransition(0, R.anim.slide_out_down);
    }

    /**
     * 判断是否为图片类型
     *
     * @return 是否为图片
     */
    private boolean isImageType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010113, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Only the edited post's server type counts. Types 2, 6 and 8 are images; 3, any other
        // type, or a new post (null updateBean) report false.
        if (updateBean != null) {
            switch (updateBean.getServerType()) {
                case 2:
                case 6:
                case 8:
                    return true;
                case 3:
                    return false;
            }
        }
        return false;
    }

    /**
     * 判断草稿是否为空
     *
     * @return 草稿是否为空
     */
    private boolean isDraftEmpty() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010103, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Empty means blank title, no images and no video cover. A draft holding only topics or a
        // location still counts as empty.
        String title = draft.getTitle();
        List<String> originalImgs = draft.getOriginalImgs();
        String videoImgUrl = draft.getVideoImgUrl();
        return StringUtils2.isBlank(title)
                && CollectionUtils.isListEmpty(originalImgs)
                && StringUtils2.isBlank(videoImgUrl);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        // The click is recorded before the PatchProxy guard, so tracking runs even when the guard
        // short-circuits. The other dialog handlers below follow the same order.
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, null, changeQuickRedirect, true, 5010141, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * Leaves without saving or deleting a draft; it sends the same tracking event as cancelAndExit
     * when the subclass is SendQuestionsActivity.
     */
    private void onCancelConfirm(DialogInterface dialog, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 5010140, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if ("SendQuestionsActivity".equals(getClass().getSimpleName())) {
            TrackerModel trackerModel = new TrackerModel();
            String eventKey;
            if (TextUtils.isEmpty(this.questionId)) {
                trackerModel.page_id = "40000011";
                eventKey = "lxzz_40000011_Content_Click_cancel";
            } else {
                trackerModel.page_id = "40000013";
                eventKey = "lxzz_40000013_Content_Click_cancel";
            }
            TrackerManager.getInstance().trackModelEvent(eventKey, trackerModel);
        }
        finish();
        overridePendingTransition(0, R.anim.slide_out_down);
    }

    private void onDiscardDraftClicked(DialogInterface dialog, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 5010145, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Deletes the draft for the current mode and type, which also finishes the activity, then
        // closes the dialog.
        deleteDraftAndExit();
        dialog.dismiss();
    }

    private void onKeepDraftClicked(DialogInterface dialog, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 5010144, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the draft: cancelAndExit saves it before finishing.
        cancelAndExit();
    }

    private void onDiscardLocationDraftClicked(DialogInterface dialog, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 5010143, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        deleteDraftAndExit();
        dialog.dismiss();
    }

    private void onKeepLocationDraftClicked(DialogInterface dialog, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 5010142, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        cancelAndExit();
    }

    /**
     * 点击发布
     */
    private void onPublishClicked(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5010139, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!NetworkUtils2.isNetworkConnected(M01Application.getInstance3(), false)) {
            ToastUtils.showShort(getResources().getString(R.string.net_error_tip));
            return;
        }
        if (ClickUtils.isClickAllowed()) {
            // isImageType is false for server types other than 2, 6 and 8, so this blocks those
            // video-style edits while videoUrl is blank.
            if (updateBean != null && !isImageType() && fromVideo && StringUtils2.isBlank(videoUrl)) {
                ToastUtils.showShort(getResources().getString(R.string.please_select_video));
                return;
            }
            submitContent();
        }
    }

    private void onEmojiClicked(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5010146, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Attaches the emoji picker to the content field with ivEmoji as its toggle.
        EmoticonInputManager.getInstance().bindEmoticonPicker(null, mEmoticonPickerView, edContent, ivEmoji);
    }

    /**
     * 发送失败后关闭页面并提示
     */
    private void handleFailResult(BaseResponse response, String msg) {
        // Runs on the handler thread via onFail. It hides the upload overlay, closes the screen,
        // and prefers the server's message over the fallback text.
        if (PatchProxy.proxy(new Object[]{response, msg}, this, changeQuickRedirect, false, 5010137, new Class[]{BaseResponse.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        handleBackNavigation();
        finish();
        if (StringUtils2.isBlank(response.getMsg())) {
            ToastUtils.showShort(msg);
            return;
        }
        ToastUtils.showShort(response.getMsg());
    }

    /**
     * Writes the value with a percent sign, for example 45 becomes "45%".
     */
    public void showProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 5010138, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        tipTextView.setText(progress + "%");
    }

    private void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010136, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        KeyboardUtils.hideKeyboardFromView(edContent);
    }

    /**
     * 发送完成后关闭相关页面
     */
    public void onSendComplete(boolean isRefreshData) {
        // Only a new post (updateBean null) closes the related screens; an edit leaves them open.
        // isRefreshData is only logged.
        if (PatchProxy.proxy(new Object[]{new Byte(isRefreshData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5010132, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.log("\u5173\u6ce8\u53d1\u9001\u6d88\u606f isRefreshData " + isRefreshData);
        if (updateBean == null) {
            finishRelatedActivities();
        }
    }

    public void setAnswerTitleEdit(EditText edAnswerTitle) {
        answerTitleEdit = edAnswerTitle;
    }

    /**
     * Feeds getRemainingCount: with a value of 8, 42 more images can be added.
     */
    public void setMaxUpdateCount(int mMaxUpdateCount) {
        maxUpdateCount = mMaxUpdateCount;
    }

    /**
     * Enables or disables the toolbar's right title, which acts as the publish button.
     */
    public void setSendEnabled(boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5010117, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isEnable) {
            amSend.getRightTitle().setEnabled(true);
        } else {
            amSend.getRightTitle().setEnabled(false);
        }
    }

    public void setTopicWidget(SendTopicSelectWidget topicTemp) {
        topicWidget = topicTemp;
    }

    public EditText getAnswerTitleEdit() {
        return answerTitleEdit;
    }

    /**
     * 还可添加的图片数量
     */
    public int getRemainingCount() {
        // This is MAX_IMAGE_COUNT minus the images the post already had; for example, 20 existing
        // images leave 30.
        return MAX_IMAGE_COUNT - maxUpdateCount;
    }

    public SendTopicSelectWidget getTopicWidget() {
        return topicWidget;
    }

    /**
     * 隐藏上传进度框
     */
    public boolean handleBackNavigation() {
        // Returns true only when the upload overlay was visible and has now been hidden, so back
        // can be consumed. In edit mode it also re-enables the publish button.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010130, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // 重置按钮状态
        if (amSend != null && amSend.getRightTitle() != null && hasUpdateData()) {
            amSend.getRightTitle().setEnabled(true);
        }

        if (lableDialog != null && lableDialog.getVisibility() == View.VISIBLE) {
            lableDialog.setVisibility(View.GONE);
            // Temp files from the interrupted upload are removed together with the overlay.
            UploadManager.getInstance().clearTempFiles();
            return true;
        }
        return false;
    }

    /**
     * 确认退出
     *
     * @param content 内容
     * @return 是否需要显示对话框
     */
    public boolean confirmExit(String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5010108, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Nothing to lose: finish immediately and stop the loading animation. Otherwise ask before
        // leaving, without saving a draft on either path.
        if (TextUtils.isEmpty(content) && selectedImages.isEmpty()) {
            finish();
            if (loadingAnim != null && loadingAnim.isRunning()) {
                loadingAnim.stop();
                loadingAnim = null;
            }
            overridePendingTransition(0, R.anim.slide_out_down);
            return false;
        }
        // The first listener only dismisses the dialog so editing continues; the second leaves
        // without saving.
        DialogHelper.createTwoButtonDialog(
                this,
                getString(R.string.out_edit),
                getString(R.string.cancel),
                getString(R.string.save_publish_no),
                (dialog, which) -> dismissDialog(dialog, which),
                (dialog, which) -> onCancelConfirm(dialog, which)
        ).show();
        return true;
    }

    /**
     * 处理返回按钮点击
     *
     * @param content 编辑内容
     * @return 是否需要显示确认对话框
     */
    public boolean onBackPressedCheck(String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5010106, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Edit mode always goes through confirmExit, so back never writes or deletes drafts while
        // editing an existing post.
        KeyboardUtils.hideKeyboardFromView(edContent);
        if (updateBean != null) {
            return confirmExit(content);
        }
        switch (getContentType()) {
            case 0:
            case 1:
                // Types 0, 1 and 6 ignore the passed content and read the trimmed main field
                // directly. Type 2 uses that field when it has non-blank text, else the passed
                // content.
                return handleBackWithContent(edContent.getText().toString().trim());
            case 2:
                if (!StringUtils2.isBlank(edContent.getText().toString())) {
                    return confirmExit(edContent.getText().toString().trim());
                }
                return confirmExit(content);
            case 6:
                return handleBackWithContent(edContent.getText().toString().trim());
            default:
                return confirmExit(content);
        }
    }

    /**
     * 获取草稿管理器
     */
    public DraftManager getDraftManager() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010096, new Class[0], DraftManager.class);
        if (proxyResult.isSupported) {
            return (DraftManager) proxyResult.result;
        }
        // Every draft read, write and delete in this class goes through this singleton.
        return DraftManager.getInstance();
    }

    @Override
    public void onDragFinished() {
        // The drag reordered the lists in place: rebind so each cell's click and delete use its new position.
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 删除图片Item
     *
     * @param position 位置
     */
    @Override
    public void onDeleteItem(int position) {
        // A null list or position -1 (no adapter position) ends the call before any list is
        // touched.
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5010127, new Class[]{Integer.TYPE}, Void.TYPE).isSupported ||
                imagePaths == null || position == -1) {
            return;
        }
        // If the deleted image is the picker's selection path, that marker is cleared.
        if (!TextUtils.isEmpty(selectedPath) && selectedPath.equals(imagePaths.get(position))) {
            selectedPath = null;
        }
        String url = imagePaths.get(position);
        // Deleting the video cover clears the duration badge the adapter draws on it.
        if (!TextUtils.isEmpty(videoImgUrl)) {
            if (videoImgUrl.equals(url)) {
                imageAdapter.setVideoTime("");
            }
        }
        // 已上传的网络图片
        if (url.contains("http")) {
            setMaxUpdateCount(--updateCount);
            if (!CollectionUtils.isListEmpty(originalImgs)) {
                originalImgs.remove(url);
            }
        }

        // 通用逻辑：从列表中移除
        imagePaths.remove(position);
        // The add tile comes back after a deletion from a full grid. For example, 50 images with
        // no tile become 49 images plus the tile.
        if (imagePaths.size() < 50 && !imagePaths.contains(DEFAULT_PLACEHOLDER)) {
            imagePaths.add(imagePaths.size(), DEFAULT_PLACEHOLDER);
        }

        // 处理选中的图片
        if (updateBean != null) {
            if (!CollectionUtils.isListEmpty(selectedItems)) {
                int index = -1;
                int size = selectedItems.size();
                for (int i = 0; i < size; i++) {
                    Item item = selectedItems.get(i);
                    String filePath = PathUtils.getPath(activity, item.getContentUri());
                    if (url.equals(filePath)) {
                        index = i;
                    }
                }
                if (index != -1) {
                    selectedItems.remove(index);
                    imageAdapter.setItems(selectedItems);
                }
            }
        } else {
            // For a new post, the position is reused only when selectedItems and selectedImages
            // have the same size, which is when both lists are index-aligned.
            if (selectedItems != null && !selectedItems.isEmpty() && selectedItems.size() == selectedImages.size()) {
                if (selectedItems.get(position) != null) {
                    selectedItems.remove(position);
                    imageAdapter.setItems(selectedItems);
                }
            }
        }

        // selectedImages has no placeholder, so the same position still points at the deleted
        // image here.
        selectedImages.remove(position);
        imageAdapter.setSendImgs(selectedImages);

        // 更新UI状态
        if (CollectionUtils.isListEmpty(selectedImages)) {
            videoUrl = null;
            saveDraftIfNeeded();
            setImageSelectEnabled(true);
        } else {
            setImageSelectEnabled(false);
        }
        imageAdapter.notifyDataSetChanged();
    }


    /**
     * 加载草稿
     */
    public void loadDraft() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010102, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Picks the draft slot: circle mode has its own; types 0, 2 and 6 share the normal slot;
        // type 1 is keyed by questionId. Other types leave draft unchanged.
        if (isCircleMode) {
            this.draft = getDraftManager().getCircleDraft();
        } else {
            switch (getContentType()) {
                case 0:
                    this.draft = getDraftManager().getNormalDraft();
                    break;
                case 1:
                    this.draft = getDraftManager().getAnswerDraft(questionId);
                    break;
                case 2:
                case 6:
                    this.draft = getDraftManager().getNormalDraft();
                    break;
                default:
                    break;
            }
        }
        // A draft saved under a different content type is ignored, so opening the normal slot from
        // type 2 does not restore a type 0 title.
        if (this.draft != null && this.draft.getType() == getContentType()) {
            switch (getContentType()) {
                case 0:
                case 6:
                    restoreDraftTitle();
                    List<TopicRes> topicRes = this.draft.getTopicRes();
                    // Draft topics are applied only when none are set yet, so topics passed in by
                    // the caller win.
                    if (!CollectionUtils.isListEmpty(topicRes) && CollectionUtils.isListEmpty(this.topicList)) {
                        this.topicList = topicRes;
                        getTopicWidget().setTopicInfo(topicRes);
                    }
                    break;
                case 1:
                    restoreDraftTitle();
                    break;
                case 2:
                    break;
            }
            // A draft that stored a product id came from editing a post. The edit state is rebuilt
            // so publishing updates that post, unless an updateBean already exists.
            if (!TextUtils.isEmpty(this.draft.getDrafProductId()) && this.updateBean == null) {
                this.updateBean = new UpdateSendBean();
                this.updateBean.setAnswerTitle(this.draft.getAnswerTitle());
                this.updateBean.setAnswerContent(this.draft.getAnswerContent());
                this.updateBean.setProductId(this.draft.getDrafProductId());
                this.updateBean.setServerType(this.draft.getDrafServerType());
                this.updateBean.setQuestionId(this.draft.getQuestionId());
                this.updateBean.setVideoId(this.draft.getVideoId());
                this.updateBean.setImagesBeans(this.draft.getImagesBeans());
            }
            // Remote paths are kept as they are, and local files are kept only if they still
            // exist. For example, a deleted gallery photo is dropped from the restored grid.
            List<String> originalImgs = this.draft.getOriginalImgs();
            if (!CollectionUtils.isListEmpty(originalImgs)) {
                List<String> list = new ArrayList<>();
                int size = originalImgs.size();
                for (int i = 0; i < size; i++) {
                    String imagePath = originalImgs.get(i);
                    if (imagePath.startsWith("http")) {
                        list.add(imagePath);
                    } else if (FileUtils.isFileExists(imagePath)) {
                        list.add(imagePath);
                    }
                }
                // Media fields, including the video, are restored only inside this branch, so a
                // draft needs a non-empty path list for them to come back.
                this.selectedItems = this.draft.getSelectImgs();
                this.videoUrl = this.draft.getVideoUrl();
                this.videoImgUrl = this.draft.getVideoImgUrl();
                this.videoTime = this.draft.getVideoTime();
                if (!StringUtils2.isBlank(this.videoUrl)) {
                    this.videoSize = this.draft.getVideoWAndH();
                    setVideo(this.videoImgUrl, this.videoUrl);
                } else {
                    this.imagePaths.clear();
                    this.imagePaths.addAll(list);
                    // The add tile is appended unless exactly MAX_IMAGE_COUNT images were
                    // restored.
                    if (list.size() != MAX_IMAGE_COUNT) {
                        this.imagePaths.add(DEFAULT_PLACEHOLDER);
                    }
                    this.selectedImages.clear();
                    this.selectedImages.addAll(list);
                    this.imageAdapter.setSendImgs(this.selectedImages);
                    this.imageAdapter.setItems(this.selectedItems);
                    this.imageAdapter.notifyDataSetChanged();
                }
            }
            // A location the caller already set takes priority over the one in the draft.
            if (this.locationInfo == null) {
                this.locationInfo = this.draft.getLocationInfo();
                if (this.locationInfo != null) {
                    setTvAddress(this.locationInfo);
                }
            }
            if (isCircleMode) {
                this.topicMark = this.draft.getTopicMark();
                this.questionHappenTime = this.draft.getQuestionHappenTime();
                this.noaLogInfo = this.draft.getNoaLogInfoBean();
            }
            // Re-evaluates the publish button against the restored text and media.
            updateSendButton(this.edContent.getText().toString().trim());
        }
    }


    /**
     * 恢复更新中的数据
     */
    public void restoreFromUpdate() {
        // Fills the editor from the post being edited. It does nothing when updateBean is null.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (hasUpdateData()) {
            switch (getContentType()) {
                case 0:
                case 6:
                    String title = updateBean.getTitle();
                    // A post with no title falls back to its description as the editor text.
                    if (TextUtils.isEmpty(title)) {
                        title = updateBean.getDescription();
                    }
                    if (!StringUtils2.isBlank(title)) {
                        EmojiSpans.setBoldEmojiTextWithWidth(M01Application.getInstance3(), "", 0, this.edContent, title, 0, 58);
                        EditText editText = this.edContent;
                        editText.setSelection(editText.getText().toString().length());
                    }
                    if (getTopicWidget() != null) {
                        List<TopicRes> topicRes = updateBean.getTopicRes();
                        if (!CollectionUtils.isListEmpty(topicRes)) {
                            this.topicList = topicRes;
                            for (TopicRes res : topicRes) {
                                // Each topic's product id is appended to topicIds, so calling this
                                // twice would add duplicates.
                                this.topicIds.add(res.getProductId());
                            }
                            getTopicWidget().setTopicInfo(topicRes);
                        }
                    }
                    break;
                case 1:
                    String answerTitle = updateBean.getAnswerTitle();
                    String answerContent = updateBean.getAnswerContent();
                    if (getAnswerTitleEdit() != null && !StringUtils2.isBlank(answerTitle)) {
                        EmojiSpans.setBoldEmojiTextWithWidth(M01Application.getInstance3(), "", 0, getAnswerTitleEdit(), answerTitle, 0, 58);
                        // Any exception from placing the caret is swallowed, leaving the text set
                        // but the caret where it was.
                        try {
                            getAnswerTitleEdit().setSelection(answerTitle.length());
                        } catch (Exception e) {
                        }
                    }
                    if (!StringUtils2.isBlank(answerContent)) {
                        EmojiSpans.setBoldEmojiTextWithWidth(M01Application.getInstance3(), "", 0, this.edContent, answerContent, 0, 58);
                        try {
                            EditText contentEdit = this.edContent;
                            contentEdit.setSelection(contentEdit.getText().toString().length());
                        } catch (Exception e) {
                        }
                    }
                    break;
                case 2:
                    break;
            }
            // Seeds the quota from the server image count: 8 images give updateCount 8 and a
            // remaining count of 42.
            this.originalImgs = updateBean.getOriginalImgs();
            if (!CollectionUtils.isListEmpty(this.originalImgs)) {
                this.updateCount = this.originalImgs.size();
                setMaxUpdateCount(this.updateCount);
                List<String> list = new ArrayList<>();
                list.addAll(this.originalImgs);
                this.selectedItems = updateBean.getSelectImgs();
                this.videoUrl = updateBean.getVideoUrl();
                this.videoImgUrl = updateBean.getVideoImgUrl();
                this.videoTime = updateBean.getVideoTime();
                // A post with a video shows only its cover; otherwise the server images fill the
                // grid, with the add tile appended below 50.
                if (!StringUtils2.isBlank(this.videoUrl)) {
                    this.videoSize = updateBean.getVideoWAndH();
                    setVideo(this.videoImgUrl, this.videoUrl);
                } else {
                    this.imagePaths.clear();
                    this.imagePaths.addAll(list);
                    if (list.size() != MAX_IMAGE_COUNT) {
                        this.imagePaths.add(DEFAULT_PLACEHOLDER);
                    }
                    this.selectedImages.clear();
                    this.selectedImages.addAll(list);
                    this.imageAdapter.setSendImgs(this.selectedImages);
                    this.imageAdapter.setItems(this.selectedItems);
                    this.imageAdapter.notifyDataSetChanged();
                }
            }
            // The location is taken from the edited post even if one was already set, then shown
            // through the subclass.
            this.locationInfo = updateBean.getLocationInfo();
            if (this.locationInfo != null) {
                showLocation(this.locationInfo);
            } else {
                this.locationInfo = null;
            }
            this.noaLogInfo = updateBean.getNoaLogInfoBean();
        }
    }


    /**
     * 处理视频选择结果
     *
     * @param intent  视频返回结果
     * @param content 编辑内容
     */
    public void onVideoResult(Intent intent, String content) {
        if (PatchProxy.proxy(new Object[]{intent, content}, this, changeQuickRedirect, false, 5010121, new Class[]{Intent.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the cover ("file_path"), duration, cropped video path ("crop_path") and size
        // ("w_and_h") extras, then swaps the grid to show the video.
        String coverPath = intent.getStringExtra("file_path");
        this.videoTime = intent.getStringExtra("duration");
        String videoPath = intent.getStringExtra("crop_path");
        this.videoSize = intent.getStringExtra("w_and_h");
        this.videoUrl = videoPath;
        this.videoImgUrl = coverPath;
        setVideo(coverPath, videoPath);
        updateSendButton(content);
    }

    /**
     * 取消选择，清空选中项
     */
    @Subscriber(tag = "cancel")
    public void cancel(String str) {
        // EventBus handler for the "cancel" tag: it clears the picker selection list so the next
        // pick starts empty.
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5010131, new Class[]{String.class}, Void.TYPE).isSupported && this.selectedItems != null) {
            this.selectedItems.clear();
        }
    }


    /**
     * 打开Matisse选择图片
     *
     * @param mimeTypes 图片类型
     */
    public void openMatisse(Set<MimeType> mimeTypes) {
        if (!PatchProxy.proxy(new Object[]{mimeTypes}, this, changeQuickRedirect, false, 5010099, new Class[]{Set.class}, Void.TYPE).isSupported) {
            // Reads the send list from the adapter, which handleActivityResult and onDeleteItem
            // keep in step with selectedImages.
            List<String> sendImgs = this.imageAdapter.getSendImgs();
            // The limit leaves room for what is already chosen: 12 images allow 38 more, and an
            // empty list allows the full 50.
            int maxSelectable = CollectionUtils.isListEmpty(sendImgs) ? MAX_IMAGE_COUNT : MAX_IMAGE_COUNT - sendImgs.size();
            // Opens the picker for one media type with numbered selection, camera capture through
            // the app's file provider, a GIF size filter and portrait lock. The result comes back
            // as REQUEST_CODE_MATISSE.
            Matisse.from(this).choose(mimeTypes).showSingleMediaType(true).countable(true).capture(true).setTag("send").captureStrategy(new CaptureStrategy(true, "com.velveria.oc.m01.fileprovider", "test")).maxSelectable(maxSelectable).addFilter(new GifSizeFilter(100, 100, 1778384896)).gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85f).imageEngine(new GlideEngine()).originalEnable(true).maxOriginalSize(10).autoHideToolbarOnSingleTap(true).forResult(REQUEST_CODE_MATISSE);
        }
    }

    /**
     * 初始化标题栏
     */
    public void initToolbar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Left shows the cancel label without a back icon; right is the publish action.
        amSend.setLeftTitleNoBackImg(R.string.cancel);
        amSend.setRightTitle(R.string.send_content);
        amSend.getRightTitle().setOnClickListener(view -> onPublishClicked(view));
    }

    /**
     * 圈子模式下检查必填项
     */
    public void updateSendButtonState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010119, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only ever disables, so it overrides updateSendButton in circle mode. For example,
        // topicMark 2 with questionHappenTime 0 stays disabled even with valid text.
        if (isCircleMode) {
            if (TextUtils.isEmpty(questionTitle)) {
                setSendEnabled(false);
            }
            if (topicMark == 2 && questionHappenTime == 0) {
                setSendEnabled(false);
            }
        }
    }

    /**
     * 更新发送失败
     */
    @Override
    public void onFail(final BaseResponse<Object> response, final String msg) {
        // Bails out once onDestroy has nulled the handler. Otherwise the failure handling is
        // posted so it runs on the main thread.
        if (PatchProxy.proxy(new Object[]{response, msg}, this, changeQuickRedirect, false, 5010116, new Class[]{BaseResponse.class, String.class}, Void.TYPE).isSupported ||
                SendBaseActivity.this.handler == null) {
            return;
        }
        SendBaseActivity.this.handler.post(() -> handleFailResult(response, msg));
    }

    /**
     * 图片点击预览
     */
    @Override
    public void onImageClick(final ImageView imageView, final int position) {
        if (PatchProxy.proxy(new Object[]{imageView, new Integer(position)}, this, changeQuickRedirect, false, 5010125, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        KeyboardUtils.hideKeyboardFromView(this.edContent);
        final ArrayList<ImgVideoModel> list = new ArrayList<ImgVideoModel>();
        if (!TextUtils.isEmpty(videoUrl)) {
            final ImgVideoModel imgVideoModel = new ImgVideoModel();
            imgVideoModel.setShowContent(false);
            if (this.videoUrl.contains("http")) {
                imgVideoModel.setVideoId(this.videoUrl);
            } else {
                imgVideoModel.setVideoId("file://" + this.videoUrl);
            }
            imgVideoModel.setImgUrl(this.videoImgUrl);
            imgVideoModel.setVideo(true);
            list.add(imgVideoModel);
        } else {
            for (int i = 0; i < this.imagePaths.size(); ++i) {
                final String imagePath = this.imagePaths.get(i);
                // The add tile is skipped. Because it is always last, the tapped position still
                // indexes the right image.
                if (!"default".equals(imagePath)) {
                    final ImgVideoModel imgVideoModel = new ImgVideoModel();
                    imgVideoModel.setImgUrl(imagePath);
                    imgVideoModel.setShowContent(false);
                    imgVideoModel.setVideoId(imagePath);
                    imgVideoModel.setVideo(false);
                    list.add(imgVideoModel);
                }
            }
        }

        if (!list.isEmpty()) {
            // The preview can reorder or remove items; its result returns under
            // REQUEST_CODE_PREVIEW and rebuilds both lists in handleActivityResult.
            ImgVideoLauncher.create(this).setModelList(list).setSelectPosition(position).setSelectedItems(this.selectedItems).setSendContent(true).setStartCode(REQUEST_CODE_PREVIEW).navigate();
        }
    }

    /**
     * True only when editing a post whose server type is 6 or 7.
     */
    public boolean isVideoOnlyType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010112, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (updateBean != null) {
            switch (updateBean.getServerType()) {
                case 6:
                case 7:
                    return true;
            }
        }
        return false;
    }

    /**
     * 检查是否有更新数据
     */
    public boolean hasUpdateData() {
        return updateBean != null;
    }

    /**
     * 初始化事件和数据
     */
    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010098, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The placeholder must be in imagePaths before the adapter is built, so a fresh screen
        // shows just the add tile.
        permissionHelper = new M01PermissionHelper(this);
        imagePaths.add(DEFAULT_PLACEHOLDER);
        EmoticonInputManager.getInstance().setKeyboardShowing(false);
        initToolbar();
        mIvAnim.setImageResource(R.drawable.progressbar);
        // The drawable is read back after setting the resource so the same animation object can be
        // started and stopped later.
        loadingAnim = (AnimationDrawable) mIvAnim.getDrawable();
        imageAdapter = new ImageSelectAdapter(M01Application.getInstance3(), imagePaths, selectedItems);
        imageAdapter.setImgCallBack(SendBaseActivity.this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(M01Application.getInstance3(), 3));
        mRecyclerView.setAdapter(imageAdapter);
        // Routes the content field's touches to onTouch, which stops the scroll view from taking
        // over scrolling inside the field.
        edContent.setOnTouchListener(this);

        // 拦截发送区域的触摸事件
        mFlSend.setOnTouchListener((v, event) -> true);

        mEmoticonPickerView.setDragonVisible(false);

        ivEmoji.setOnClickListener(v -> onEmojiClicked(v));

        // The drag callback reorders imagePaths directly; onDragFinished then rebinds the grid.
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragCallback(imageAdapter, imagePaths).setDragListener(SendBaseActivity.this));
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(mRecyclerView) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(final RecyclerView.ViewHolder viewHolder) {
            }

            @Override
            public void onItemLongPress(final RecyclerView.ViewHolder viewHolder) {
                if (PatchProxy.proxy(new Object[]{viewHolder}, this, changeQuickRedirect, false, 5010094, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A long press starts the drag; plain taps are left to the adapter's own
                // callbacks.
                itemTouchHelper.startDrag(viewHolder);
            }
        });
        // Read last, after views are wired. It affects picking, drafts and publishing.
        fromVideo = getIntent().getBooleanExtra("fromVideo", false);
    }

    /**
     * 按当前图片列表匹配更新前的网络图片信息
     */
    public List<PublishReq.PicBean.ImagesBean> getUpdateImagesBeans() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010105, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Rebuilds image metadata for server images in their current order. For example,
        // selectedImages [local, http A] with old beans for A and B returns only A, carrying its
        // stored imageRes.
        List<PublishReq.PicBean.ImagesBean> list = new ArrayList<>();
        UpdateSendBean bean = updateBean;
        if (bean == null) {
            return list;
        }
        List<PublishReq.PicBean.ImagesBean> imagesBeans = bean.getImagesBeans();
        if (CollectionUtils.isListEmpty(imagesBeans)) {
            return list;
        }
        for (int i = 0; i < selectedImages.size(); i++) {
            String path = selectedImages.get(i);
            PublishReq.PicBean.ImagesBean imagesBean = new PublishReq.PicBean.ImagesBean();
            // Local paths are skipped; only http paths that match an old bean's url produce an
            // entry, one per matching bean.
            if (path.contains("http") && !CollectionUtils.isListEmpty(imagesBeans)) {
                for (int j = 0; j < imagesBeans.size(); j++) {
                    PublishReq.PicBean.ImagesBean oldBean = imagesBeans.get(j);
                    if (path.equals(oldBean.getUrl())) {
                        imagesBean.setImageRes(oldBean.getImageRes());
                        imagesBean.setUrl(path);
                        list.add(imagesBean);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 添加照片点击
     */
    @Override
    public void onAddPhotoClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010126, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The picker opens only after photo permission is granted; denial does nothing.
        permissionHelper.checkPhoto(new M01PermissionHelper.PermissionCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPermissionDenied() {
            }

            @Override
            public void onPermissionsGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010095, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (ClickUtils.isClickAllowed()) {
                    KeyboardUtils.hideKeyboardFromView(edContent);
                    EmoticonInputManager.getInstance().hideVisiblePicker();
                    // A positive editMode records the question-page event with a page id chosen by
                    // questionId; otherwise a single fixed event key is sent.
                    if (editMode > 0) {
                        TrackerModel trackerModel = new TrackerModel();
                        if (TextUtils.isEmpty(questionId)) {
                            trackerModel.page_id = "40000011";
                        } else {
                            trackerModel.page_id = "40000013";
                        }
                        TrackerManager.getInstance().trackModelEvent("lxzz_40000013_Content_Click_addpic", trackerModel);
                    } else {
                        TrackerManager.getInstance().trackEventKey("lxzz_40100010_Content_Click_addpic");
                    }
                    Set<MimeType> openMimeType;
                    // In edit mode the media type follows the post's server type: 3, 7 and 9 pick
                    // video, everything else picks images.
                    if (updateBean != null) {
                        switch (updateBean.getServerType()) {
                            case 2:
                            case 8:
                                openMimeType = MimeType.ofImage();
                                break;
                            case 3:
                            case 9:
                                openMimeType = MimeType.ofVideo();
                                break;
                            case 6:
                                openMimeType = MimeType.ofImage();
                                break;
                            case 7:
                                openMimeType = MimeType.ofVideo();
                                break;
                            default:
                                openMimeType = MimeType.ofImage();
                                break;
                        }
                    } else {
                        // A new post with nothing chosen may pick any type; once images exist only
                        // images can be added, so a video cannot join them.
                        if (CollectionUtils.isListEmpty(imageAdapter.getSendImgs())) {
                            openMimeType = MimeType.ofAll();
                        } else {
                            openMimeType = MimeType.ofImage();
                        }
                    }
                    // Opening from video overrides all of the above and allows only video.
                    if (fromVideo) {
                        openMimeType = MimeType.ofVideo();
                    }
                    openMatisse(openMimeType);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010129, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After super, pending posts are dropped and the handler nulled. Callbacks that arrive
        // later see null and return.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        handler = null;
        EmoticonInputManager.getInstance().release();
        UploadManager.getInstance().clearTempFiles();
        if (imageAdapter != null) {
            // Detaches this activity from the adapter so it no longer receives image callbacks.
            imageAdapter.setImgCallBack(null);
        }
    }


    @Override
    @SuppressLint({"SetTextI18n"})
    public void onProgress(final int progress) {
        // Progress updates, like failures, are posted to the main thread and dropped after
        // onDestroy.
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 5010115, new Class[]{Integer.TYPE}, Void.TYPE).isSupported ||
                SendBaseActivity.this.handler == null) {
            return;
        }
        SendBaseActivity.this.handler.post(() -> showProgress(progress));
    }


    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 5010124, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Touches on the text fields keep the scroll view from intercepting, so the field scrolls
        // its own content. Returning false lets the field handle the touch.
        final int id = view.getId();
        if (id != R.id.ed_content && id != R.id.ed_title) {
            // A touch on the fragment area while the emoji picker or input panel is up closes the
            // picker, hides the send bar and posts the keyboard hide. It then consumes the touch.
            if (id == R.id.fragment && ((SendBaseActivity.this.mEmoticonPickerView != null && SendBaseActivity.this.mEmoticonPickerView.getVisibility() == View.VISIBLE) || (SendBaseActivity.this.isInputPanelShown && SendBaseActivity.this.handler != null))) {
                EmoticonInputManager.getInstance().hideVisiblePicker();
                mFlSend.setVisibility(View.GONE);
                SendBaseActivity.this.handler.post(() -> SendBaseActivity.this.hideKeyboard());
                return true;
            }
        } else if (SendBaseActivity.this.scrollView != null) {
            SendBaseActivity.this.scrollView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    /**
     * 上传成功
     */
    @Subscriber(tag = "upload_success")
    public void uploadSuccess(String url) {
        // EventBus handler for the "upload_success" tag: it closes the editor.
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 5010135, new Class[]{String.class}, Void.TYPE).isSupported) {
            finish();
        }
    }

    /**
     * 处理结果
     */
    public void handleActivityResult(int res, int resultCode, Intent intent, String s) {
        final Object[] array = {res, resultCode, intent, s};
        final ChangeQuickRedirect changeQuickRedirect = SendBaseActivity.changeQuickRedirect;
        if (PatchProxy.proxy(array, this, changeQuickRedirect, false, 5010120, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The parent result handling runs first; a null intent carries no extras, so nothing else
        // is done.
        super.onActivityResult(res, resultCode, intent);
        if (intent == null) {
            return;
        }

        // For the picker request, result code -9 is handled as a video result and RESULT_OK as
        // images.
        if (res == REQUEST_CODE_MATISSE && resultCode == -9) {
            onVideoResult(intent, s);
        } else if (res == REQUEST_CODE_MATISSE && resultCode == RESULT_OK) {
            // Picking images drops any video. New picks are appended after those already chosen:
            // 12 existing and 38 new give 50, which fills the grid with no add tile.
            videoUrl = null;
            final List<String> sendImgs = new ArrayList<>();
            List<String> paths = imageAdapter.getSendImgs();
            sendImgs.addAll(paths);
            sendImgs.addAll(Matisse.obtainPathResult(intent));
            selectedPath = intent.getStringExtra("extra_result_selection_path_thoto");
            if (!CollectionUtils.isListEmpty(sendImgs)) {
                imageAdapter.setVideoTime("");
                if (sendImgs.size() == MAX_IMAGE_COUNT) {
                    imagePaths.clear();
                    imagePaths.addAll(sendImgs);
                    selectedImages.clear();
                    selectedImages.addAll(sendImgs);
                    imageAdapter.setSendImgs(selectedImages);
                    imageAdapter.notifyDataSetChanged();
                } else {
                    imagePaths.clear();
                    imagePaths.addAll(0, sendImgs);
                    imagePaths.add(DEFAULT_PLACEHOLDER);
                    selectedImages.clear();
                    selectedImages.addAll(sendImgs);
                    imageAdapter.setSendImgs(selectedImages);
                    imageAdapter.notifyDataSetChanged();
                }
            }
            updateSendButton(s);
        } else if (res == REQUEST_CODE_VIDEO && resultCode == RESULT_OK) {
            onVideoResult(intent, s);
        } else if (res == REQUEST_CODE_PREVIEW && resultCode == RESULT_OK) {
            Bundle extras = intent.getExtras();
            // The preview returns its final list under "imgs_and_videos"; an empty or missing list
            // resets the editor to just the add tile.
            final List<ImgVideoModel> list = (List<ImgVideoModel>) extras.getSerializable("imgs_and_videos");
            if (list != null && !list.isEmpty()) {
                imagePaths.clear();
                int selectedPathKept = 0;
                for (int i = 0; i < list.size(); ++i) {
                    final String imgUrl = list.get(i).getImgUrl();
                    // selectedPath survives only if its image is still in the returned list.
                    if (!StringUtils2.isBlank(selectedPath) && imgUrl.equals(selectedPath)) {
                        selectedPathKept = 1;
                    }
                    imagePaths.add(imgUrl);
                }
                if (selectedPathKept == 0) {
                    selectedPath = null;
                }
                selectedImages.clear();
                selectedImages.addAll(imagePaths);
                if (selectedItems != null && !selectedItems.isEmpty()) {
                    // The add tile returns below 50 items unless the selection is a video, judged
                    // by the first selected item or, when there are none, by a duration set on the
                    // adapter.
                    if (imagePaths.size() < 50 && !selectedItems.get(0).isVideo()) {
                        imagePaths.add(DEFAULT_PLACEHOLDER);
                    }
                } else if (imagePaths.size() < 50 && TextUtils.isEmpty(imageAdapter.getVideoTime())) {
                    imagePaths.add(DEFAULT_PLACEHOLDER);
                }
                imageAdapter.notifyDataSetChanged();
            } else {
                imagePaths.clear();
                imagePaths.add(DEFAULT_PLACEHOLDER);
                imageAdapter.setVideoTime("");
                selectedPath = null;
                if (selectedItems != null) {
                    selectedItems.clear();
                }
                selectedImages.clear();
                imageAdapter.notifyDataSetChanged();
            }
            updateSendButton(s);
        }
    }

    public void showLabelDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010114, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears old progress text, shows the overlay, and makes it swallow touches so the editor
        // underneath cannot be used during upload.
        tipTextView.setText("");
        lableDialog.setVisibility(View.VISIBLE);
        lableDialog.setOnTouchListener((v, event) -> true);
        if (loadingAnim != null && !loadingAnim.isRunning()) {
            loadingAnim.start();
        }
    }

    /**
     * 更新发送按钮状态
     *
     * @param content 编辑内容
     */
    public void updateSendButton(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5010118, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Title rule: non-empty and at least 4 characters, or 5 if it ends with "?". For example,
        // "abc?" stays disabled and "abcd" enables.
        if (editMode == RULE_LENGTH_TITLE) {
            if (TextUtils.isEmpty(content)) {
                setSendEnabled(false);
            } else {
                int minLength = content.endsWith("?") ? 5 : 4;
                if (content.length() >= minLength) {
                    setSendEnabled(true);
                } else {
                    setSendEnabled(false);
                }
            }
        } else if (editMode == RULE_NON_EMPTY) {
            if (TextUtils.isEmpty(content)) {
                setSendEnabled(false);
            } else {
                setSendEnabled(true);
            }
        } else if (editMode == RULE_MIN_CHARS) {
            // editMode is 0 in this branch, so length never falls below it. Sending is disabled
            // only when text and images are both empty, and enabled otherwise.
            if ((TextUtils.isEmpty(content) || content.length() < editMode) && selectedImages.isEmpty()) {
                if (TextUtils.isEmpty(content) && selectedImages.isEmpty()) {
                    setSendEnabled(false);
                }
            } else {
                setSendEnabled(true);
            }
        }
        // Circle-mode requirements run last so they can still disable the button.
        updateSendButtonState();
    }

    public String extractResponseData(BaseResponse s) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5010134, new Class[]{BaseResponse.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String data = null;
        // Null response or null data gives null. A number rendered with ".0" loses it, so 123.0
        // becomes "123"; "12.5" is kept as it is.
        if (!(s == null || s.getData() == null)) {
            data = s.getData() + "";
            if (!TextUtils.isEmpty(data) && data.endsWith(".0")) {
                data = data.substring(0, data.length() - 2);
            }
        }
        return data;
    }

    /**
     * 清空图片
     */
    public void clearImages(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5010123, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Resets the grid to only the add tile and empties the send list, then re-checks the
        // button against the given text.
        if (imagePaths != null) {
            imagePaths.clear();
            imagePaths.add(DEFAULT_PLACEHOLDER);
            selectedImages.clear();
            imageAdapter.notifyDataSetChanged();
            updateSendButton(content);
        }
    }

    /**
     * 设置视频
     *
     * @param fileSrc   封面地址
     * @param videoSrc  视频地址
     */
    public void setVideo(String fileSrc, String videoSrc) {
        if (PatchProxy.proxy(new Object[]{fileSrc, videoSrc}, this, changeQuickRedirect, false, 5010122, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The duration goes to the adapter before rebinding. The grid shows only the cover while
        // the send list holds only the video, with no add tile.
        imageAdapter.setVideoTime(videoTime);
        imagePaths.clear();
        imagePaths.add(fileSrc);
        selectedImages.clear();
        selectedImages.add(videoSrc);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 创建P层
     */
    @Override
    public SendPresenter createPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010097, new Class[0], SendPresenter.class);
        if (proxyResult.isSupported) {
            return (SendPresenter) proxyResult.result;
        }
        return new SendPresenter();
    }

    /**
     * Writes only when loadDraft found a draft; otherwise leaving the screen stores nothing.
     */
    public void saveDraftIfNeeded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.draft != null) {
            saveDraft();
        }
    }

    /**
     * Called from onDeleteItem with true when no images remain and false otherwise.
     */
    public abstract void setImageSelectEnabled(boolean enabled);

    public abstract void showLocation(LocationInfo locationInfo);

    /**
     * Called by onPublishClicked once the network, throttle and video checks pass.
     */
    public abstract void submitContent();

    /**
     * Values 0, 1, 2 and 6 select the draft slots and back behaviour throughout this class.
     */
    public abstract int getContentType();

    /**
     * Compared with the at_location string to tell whether a location was chosen.
     */
    public abstract String getLocationText();

    public abstract void setTvAddress(LocationInfo locationInfo);

    public void saveDraft() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010100, new Class[0], Void.TYPE).isSupported) {
            DraftSendBean draftSendBean = new DraftSendBean();
            // The trimmed main text is stored as the title, and the send list as the image paths.
            draftSendBean.setTitle(this.edContent.getText().toString().trim());
            draftSendBean.setOriginalImgs(this.selectedImages);
            List<PublishReq.PicBean.ImagesBean> arrayList = new ArrayList<>();
            for (int i = 0; i < this.selectedImages.size(); i++) {
                String imagePath = this.selectedImages.get(i);
                PublishReq.PicBean.ImagesBean imagesBean = new PublishReq.PicBean.ImagesBean();
                // Bounds-only decoding reads width and height without loading pixels, stored as
                // text such as "1080*1920" for each path.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                String sizeText = (options.outWidth + "*") + options.outHeight;
                imagesBean.setLocalurl(imagePath);
                imagesBean.setImageRes(sizeText);
                LogUtil.log("Bitmap Height == " + sizeText + " url " + imagePath);
                arrayList.add(imagesBean);
            }
            // Storing the product id and server type lets loadDraft rebuild edit mode from this
            // draft.
            if (this.updateBean != null) {
                draftSendBean.setDrafProductId(this.updateBean.getProductId());
                draftSendBean.setDrafServerType(this.updateBean.getServerType());
            }
            draftSendBean.setImagesBeans(arrayList);
            // A location is saved only when it has coordinates.
            if (!(this.locationInfo == null || this.locationInfo.getLxLatLng() == null)) {
                draftSendBean.setLocationInfo(this.locationInfo);
            }
            draftSendBean.setVideoUrl(this.videoUrl);
            draftSendBean.setVideoImgUrl(this.videoImgUrl);
            draftSendBean.setVideoTime(this.videoTime);
            draftSendBean.setSelectImgs(this.selectedItems);
            draftSendBean.setVideoWAndH(this.videoSize);
            // Drafts opened from video are saved as type 6, so loadDraft on a type 6 screen finds
            // them.
            if (this.fromVideo) {
                draftSendBean.setType(6);
            } else {
                draftSendBean.setType(getContentType());
            }
            if (getTopicWidget() != null && !CollectionUtils.isListEmpty(this.topicList)) {
                draftSendBean.setTopicRes(this.topicList);
            }
            // Circle drafts keep topicMark and time only when the mark is 2, the case that
            // requires a time.
            if (this.isCircleMode && this.topicMark == 2) {
                draftSendBean.setTopicMark(this.topicMark);
                draftSendBean.setQuestionHappenTime(this.questionHappenTime);
            }
            draftSendBean.setQuestionId(this.questionId);
            // Circle mode writes its own slot and stops. Otherwise types 0, 2 and 6 use the normal
            // slot, type 1 also stores the answer title and content, and other types are not
            // saved.
            if (this.isCircleMode) {
                draftSendBean.setNoaLogInfoBean(this.noaLogInfo);
                getDraftManager().saveCircleDraft(draftSendBean);
                return;
            }
            switch (getContentType()) {
                case 0:
                case 2:
                case 6:
                    getDraftManager().saveNormalDraft(draftSendBean);
                    return;
                case 1:
                    draftSendBean.setAnswerTitle(this.questionReq.name);
                    draftSendBean.setAnswerContent(this.edContent.getText().toString().trim());
                    getDraftManager().saveAnswerDraft(draftSendBean);
                    return;
                default:
                    return;
            }
        }
    }

}
