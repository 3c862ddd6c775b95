/*
 * Lets the user post a new question as a title plus an optional description, answer an existing
 * question named by the "send_questions" extra, or edit earlier content passed as JSON in
 * "SEND_UPDATE_BEAN". initEventAndData reads the extras once and picks the mode, and from then on
 * questionId, updateBean and isVideoOnlyType() are checked again in most methods to choose a
 * question branch or an answer branch. Typing a question title calls presenter.searchQuestions,
 * and showSearchResult fills the list below the title. Sending goes through submitContent, then
 * presenter.checkQuestionName and showNameCheckResult where needed, then submitTitle. submitTitle
 * either sends a PublishReq through UploadManager or posts an UpLoadBean on EventBus and finishes.
 * Most methods first call PatchProxy.proxy and return early when its result reports isSupported.
 */
package com.velveria.oc.m01.view.gui.send;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ImageUtils;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.requestbody.SendQuestionReq;
import com.jalsania.community.entity.responsebody.QuestionsSerchRes;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.data.bean.LocationInfo;
import com.jalsania.data.bean.QuestionResult;
import com.jalsania.data.bean.UpLoadBean;
import com.jalsania.data.bean.UploadImageBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.UriJsonDeserializer;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.helper.uplode.UploadManager;
import com.velveria.oc.m01.model.bean.DraftSendBean;
import com.velveria.oc.m01.model.bean.UpdateSendBean;
import com.velveria.oc.m01.model.bean.upload.UploadDataUtils;
import com.velveria.oc.m01.view.gui.detail.question.DetailQuestionActivity;
import com.velveria.oc.m01.view.gui.send.base.SendBaseActivity;
import com.velveria.oc.m01.view.gui.send.base.SendContract;
import com.velveria.oc.m01.view.widget.emoji.EmoticonInputManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.view.iconfont.IconFontDrawable;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import keyboard.LayoutChangeListener;
import logging3.AppLogger;

import org.simple.eventbus.EventBus;

@Route(path = "/send/send_QuestionsActivity")
@TrackerPageVariable(pageId = "Page_Publish_Question")
public class SendQuestionsActivity extends SendBaseActivity implements
        TextWatcher, SendContract.View2, View.OnFocusChangeListener,
        QuestionAdapter.OnQuestionClickListener {
    /**
     * Static redirect handed to PatchProxy.proxy at the top of most methods. When the returned
     * result reports isSupported, the method returns that result, or simply returns, without
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Paint of edTitle, taken in initEventAndData. setFakeBoldText on it bolds the title: always
     * in answer mode, and in question mode only while the title has text.
     */
    private TextPaint mTextPaint;
    @BindView(R.id.ed_title)
    public EditText edTitle;
    @BindView(R.id.mRecyclerViewSerch)
    public RecyclerView mRecyclerViewSerch;
    /**
     * Shows questionList, the search results shown under the title. This activity is its click
     * listener until onDestroy clears it.
     */
    public QuestionAdapter mAdapter;
    public SendQuestionReq.Video mVideo = new SendQuestionReq.Video();
    /**
     * Panel shown together with the search results, and tapping it runs editClick.
     * onKeyboardVisibilityChanged ignores keyboard changes while this panel is visible.
     */
    @BindView(R.id.mFlEdit)
    public FrameLayout mFlEdit;
    /**
     * Built once and kept in a field, so that onDestroy can remove the same instance that
     * initEventAndData added to the view tree observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010036, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base status bar setup runs first, so the light and transparent settings below are
        // applied last and win.
        super.setStatusBar();
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setTransparent(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_send_questions_content;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010038, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base setup runs first, because the lines below rely on base-class fields such as
        // amSend, edContent, handler and mRootView.
        super.initEventAndData();
        // Registers edTitle with the base class as its title field. setImageSelectEnabled later
        // reads it back as answerTitleEdit.
        setAnswerTitleEdit(edTitle);
        // A fresh request object. submitTitle stores the accepted title in its name field, and
        // submitPublishRequest reads it from there.
        questionReq = new SendQuestionReq();
        mTextPaint = edTitle.getPaint();
        mTextPaint.getClass();
        // Returning true consumes every IME editor action on the title, so the action key neither
        // moves focus nor submits. The enter key is handled separately by onTitleKey.
        edTitle.setOnEditorActionListener((v, actionId, event) -> true);
        edTitle.setOnKeyListener((v, keyCode, event) -> onTitleKey(v, keyCode, event));
        // The left toolbar button goes through onBackClick, so it runs the same onBackPressedCheck
        // as the hardware back key in onKeyDown.
        amSend.getTvLeft().setOnClickListener(v -> onBackClick(v));
        mAdapter = new QuestionAdapter(M01Application.getInstance3(), questionList);
        mAdapter.setClickListener(this);
        mRecyclerViewSerch.setLayoutManager(new LinearLayoutManager(M01Application.getInstance3()));
        mRecyclerViewSerch.setAdapter(mAdapter);
        if (mGlobalLayoutListener == null) {
            mGlobalLayoutListener = new LayoutChangeListener(mRootView, (isOpen, previousKeyboardHeight, keyboardHeight, screenHeight) -> onKeyboardVisibilityChanged(isOpen, previousKeyboardHeight, keyboardHeight, screenHeight));
        }
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        edTitle.setOnFocusChangeListener(this);
        edTitle.setOnTouchListener(this);
        edContent.setOnFocusChangeListener(this);
        // Consumes every touch on the send bar, so touches on it never reach the views underneath.
        mFlSend.setOnTouchListener((v, event) -> {
            return true;
        });


        // The activity must be started with extras. getExtras() returns null when there are none,
        // and the next line would then throw.
        BaseBundle extras = getIntent().getExtras();
        // A blank question id means a new question is being written. A non-blank id means an
        // answer to that question.
        questionId = extras.getString("send_questions");
        String title = extras.getString("send_questions_title");
        String updateBeanString = extras.getString("SEND_UPDATE_BEAN");
        // A non-blank update bean means earlier content is being edited; otherwise this is a new
        // post.
        if (!StringUtils2.isBlank(updateBeanString)) {
            // The Gson instance gets a Uri adapter so that Uri values inside the serialized
            // UpdateSendBean can be rebuilt.
            Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriJsonDeserializer()).create();
            updateBean = gson.fromJson(updateBeanString, UpdateSendBean.class);
            if (hasUpdateData()) {
                restoreFromUpdate();
                // Video-only edit content is handled like a question: the title is editable and
                // feeds the search. Any change to the description just enables sending.
                if (isVideoOnlyType()) {
                    setupChatMode();
                    enableTitleFocus();
                    // Unlike the shared watcher, this one runs no search and ignores the text.
                    // Every change to the description enables the send button.
                    edContent.addTextChangedListener(new TextWatcher() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                            if (PatchProxy.proxy(new Object[]{charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 5010035, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            setSendEnabled(true);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                } else {
                    // Other edited content is handled like an answer. The title is fixed, and both
                    // title and content changes go through the shared onTextChanged.
                    setupQuestionMode(title);
                    edTitle.addTextChangedListener(this);
                }
                // In edit mode sending starts disabled until the user changes something.
                // focusTitleAndRefresh disables it again after its delay.
                setSendEnabled(false);
            }
        } else {
            // In new-post mode the send button starts enabled here. setupQuestionMode may disable
            // it again in the answer branch.
            amSend.getRightTitle().setEnabled(true);
            if (!TextUtils.isEmpty(questionId)) {
                // Answer drafts are stored per question id, so each question gets its own saved
                // answer.
                draft = getDraftManager().getAnswerDraft(questionId);
                setupQuestionMode(title);
            } else {
                DraftSendBean mDraft = getDraftManager().getNormalDraft();
                // Only the most recent draft is restored, and only when its type is 2. That is the
                // value getContentType() reports when there is no question id, so a draft from
                // another flow is not restored here.
                if (mDraft != null && mDraft.getType() == 2) {
                    draft = mDraft;
                }
                setupChatMode();
            }
            if (draft != null) {
                // A saved answer body is restored into the content field, and the cursor is placed
                // at its end.
                String content = draft.getAnswerContent();
                if (!StringUtils2.isBlank(content)) {
                    edContent.setText(content);
                    edContent.setSelection(content.length());
                }
                edTitle.setText(title);
                if (!StringUtils2.isBlank(draft.getTitle())) {
                    edContent.setText(draft.getTitle());
                    edContent.setSelection(draft.getTitle().length());
                }
                loadDraft();
            }
        }
        fromVideo = false;
        // Binds page tracking to this activity under the same page id that the class annotation
        // declares.
        TrackerManager.getInstance().bindActivity(this, "page_id_pvar", "Page_Publish_Question");
    }

    private void setupChatMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010039, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Question mode keeps the title-length rule. The title gets the shared watcher, so every
        // edit to it starts a search through onTextChanged.
        editMode = RULE_LENGTH_TITLE;
        edTitle.addTextChangedListener(this);
        // Focus and keyboard are requested 300 ms later rather than inline, so they happen after
        // the rest of the setup has run.
        handler.postDelayed(() -> focusTitleAndRefresh(), 300);
        edContent.setHint(R.string.chat_info);
        // The question description is capped at 500 characters; setupQuestionMode allows 10000 for
        // answers.
        edContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
    }

    private void setupQuestionMode(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 5010040, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Answer mode only requires non-empty content. The title shows the question, is drawn bold
        // and cannot take focus.
        editMode = RULE_NON_EMPTY;
        edTitle.setText(title);
        mTextPaint.setFakeBoldText(true);
        edTitle.setFocusable(false);
        edTitle.setFocusableInTouchMode(false);
        edContent.addTextChangedListener(this);
        edTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        edContent.setHint(R.string.questions_hint);
        // Send stays disabled until onTextChanged sees answer text through updateSendButton.
        amSend.getRightTitle().setEnabled(false);
        edContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10000)});
        handler.postDelayed(() -> focusContentAndShowKeyboard(), 300);
    }

    private boolean isTitleInput() {
        // Tells whether the title, rather than the content, holds the main text. This is true for
        // new questions and video-only edits, and false for answers. onActivityResult and
        // onTextChanged repeat the same decision inline.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010054, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (hasUpdateData()) {
            if (isVideoOnlyType()) {
                return true;
            } else {
                return false;
            }
        } else {
            if (StringUtils2.isBlank(questionId)) {
                return true;
            } else {
                return false;
            }
        }
    }

    private void focusContentAndShowKeyboard() {
        // Returns early when edContent is null, because this runs 300 ms after being posted.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010061, new Class[0], Void.TYPE).isSupported || edContent == null) {
            return;
        }
        edContent.setFocusable(true);
        edContent.setFocusableInTouchMode(true);
        edContent.requestFocus();
        KeyboardUtils.showKeyboard(edContent);
    }

    private boolean onTitleKey(View view, int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 5010065, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the enter key is consumed. Its down and up events both reach this listener, and
        // each calls editClick.
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        editClick();
        return true;
    }

    private void onBackClick(View view) {
        // The click is tracked before the redirect check, so it is tracked even when the redirect
        // handles the call.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5010064, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the trimmed title to the base back check, the same call onKeyDown uses.
        onBackPressedCheck(edTitle.getText().toString().trim());
        TrackerManager.getInstance().trackEventKey("c_badge_aa3ff101b5");
    }

    private void onKeyboardVisibilityChanged(boolean isOpen, int previousKeyboardHeight, int keyboardHeight, int screenHeight) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isOpen ? (byte) 1 : (byte) 0), Integer.valueOf(previousKeyboardHeight), Integer.valueOf(keyboardHeight), Integer.valueOf(screenHeight)}, this, changeQuickRedirect, false, 5010063, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The keyboard state is recorded before the early return, so it stays current even when
        // the rest is skipped.
        isInputPanelShown = isOpen;
        // Nothing is changed while the title has focus (onFocusChange sets isSending then) or
        // while the search panel mFlEdit is visible.
        if (isSending || mFlEdit == null || mFlEdit.getVisibility() != View.GONE) {
            return;
        }
        // When the keyboard opens, the send bar is shown, the emoji picker is closed, its button
        // icon is reset and the emoji flag in EmoticonInputManager is cleared. When it closes, the
        // bar stays visible only if that flag is still set.
        if (isOpen) {
            mFlSend.setVisibility(View.VISIBLE);
            mFlEdit.setVisibility(View.GONE);
            mEmoticonPickerView.setVisibility(View.GONE);
            IconFontDrawable drawable = IconFontUtils.getIconDrawable(this, com.velveria.oc.m01.R.string.icon_28_biaoqing);
            ivEmoji.setImageDrawable(drawable);
            EmoticonInputManager.getInstance().setKeyboardShowing(false);
        } else if (!EmoticonInputManager.getInstance().isKeyboardShowing()) {
            mFlSend.setVisibility(View.GONE);
        } else {
            mFlSend.setVisibility(View.VISIBLE);
        }


    }

    private void focusTitleAndRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010062, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (edTitle != null) {
            edTitle.setFocusable(true);
            edTitle.setFocusableInTouchMode(true);
            edTitle.requestFocus();
            KeyboardUtils.showKeyboard(edTitle);
            // In edit mode, send is disabled again after the delayed focus, so it stays off until
            // the user edits something.
            if (hasUpdateData()) {
                setSendEnabled(false);
            }
        }
    }

    private void focusTitleAndShowKeyboard() {
        // Unlike focusTitleAndRefresh, this has no null check on edTitle.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010066, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        edTitle.setFocusable(true);
        edTitle.setFocusableInTouchMode(true);
        edTitle.requestFocus();
        KeyboardUtils.showKeyboard(edTitle);
    }

    /**
     * Used when the video cover URL is already remote. It hands UploadManager an empty image list
     * together with the video fields, and this activity gets the upload callbacks.
     */
    private void uploadRemoteImages(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 5010047, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        UploadManager manager = UploadManager.createInstance();
        manager.setImgCallBack(this);
        if (!TextUtils.isEmpty(videoTime)) {
            manager.setVideoTime(videoTime);
        }
        if (!TextUtils.isEmpty(videoSize)) {
            manager.setVideoPixel(videoSize);
        }
        UpLoadBean upLoadBean = new UpLoadBean();
        // Edit mode is flagged whenever an update bean exists. Its product id is copied again
        // below when the bean holds edit data.
        if (updateBean != null) {
            upLoadBean.setProductId(updateBean.getProductId());
            upLoadBean.setEditMode(true);
        } else {
            upLoadBean.setEditMode(false);
        }
        upLoadBean.setImagesBeans(UploadDataUtils.convertToImageBeans(new ArrayList<>()));
        upLoadBean.setTitle(title);
        upLoadBean.setVideoUrl(videoUrl);
        upLoadBean.setVideoImgUrl(videoImgUrl);
        upLoadBean.setContent(edContent.getText().toString().trim());
        // Upload type 2 is used for question-style posts (video-only edits and new questions), and
        // 1 for answer-style posts. A new answer also gets server type 8, while edits keep the
        // bean's own server type.
        if (hasUpdateData()) {
            upLoadBean.setVideoId(updateBean.getVideoId());
            if (isVideoOnlyType()) {
                upLoadBean.setUploadType(2);
            } else {
                upLoadBean.setUploadType(1);
            }
            upLoadBean.setQuestionId(updateBean.getQuestionId());
            upLoadBean.setProductId(updateBean.getProductId());
            upLoadBean.setServerType(updateBean.getServerType());
        } else if (TextUtils.isEmpty(questionId)) {
            upLoadBean.setUploadType(2);
        } else {
            upLoadBean.setServerType(8);
            upLoadBean.setQuestionId(questionId);
            upLoadBean.setUploadType(1);
            ToastUtils.showShort(getString(R.string.qa_upload_now));
        }
        // The video id is only set in the edit branch above, so new posts pass whatever the bean
        // holds by default.
        manager.publishVideoUpload(upLoadBean.getVideoId(), upLoadBean.getVideoImgUrl(), upLoadBean);
    }

    /**
     * Builds the upload request from the selected images and posts it on the "event_upload"
     * channel, then finishes. The upload itself is left to the subscribers of that event.
     */
    private void postUploadAndFinish(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 5010046, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(videoTime)) {
            UploadManager.getInstance().setVideoTime(videoTime);
        }
        if (!TextUtils.isEmpty(videoSize)) {
            UploadManager.getInstance().setVideoPixel(videoSize);
        }
        // onSendComplete(false) runs before the request is built, while the activity is still
        // open.
        onSendComplete(false);
        UpLoadBean upLoadBean = new UpLoadBean();
        if (updateBean != null) {
            upLoadBean.setProductId(updateBean.getProductId());
            upLoadBean.setEditMode(true);
        } else {
            upLoadBean.setEditMode(false);
        }
        List<PublishReq.PicBean.ImagesBean> vUrls = new ArrayList<>();
        List<PublishReq.PicBean.ImagesBean> mUrls = null;
        // Existing image entries come from the update bean. They are used to look up the stored
        // resolution of images that are already remote.
        if (updateBean != null) {
            mUrls = updateBean.getImagesBeans();
        }
        for (int i = 0; i < selectedImages.size(); i++) {
            String pathImg = selectedImages.get(i);
            PublishReq.PicBean.ImagesBean imagesBeans = new PublishReq.PicBean.ImagesBean();
            String measuredHeight = "";
            // A path containing "http" counts as already uploaded. Its resolution is copied from
            // the bean entry with the same URL. With no match the entry stays empty, but it is
            // still added.
            if (pathImg.contains("http")) {
                if (!CollectionUtils.isListEmpty(mUrls)) {
                    for (int j = 0; j < mUrls.size(); j++) {
                        PublishReq.PicBean.ImagesBean mImagesBeans = mUrls.get(j);
                        if (pathImg.equals(mImagesBeans.getUrl())) {
                            imagesBeans.setImageRes(mImagesBeans.getImageRes());
                            imagesBeans.setUrl(pathImg);
                        }
                    }
                }
            } else {
                // A local image is measured, and its two size values are joined with "*". For
                // example, {1080, 1920} becomes "1080*1920".
                int[] mImageRes = ImageUtils.getImageSize(pathImg);
                measuredHeight = mImageRes[0] + "*" + mImageRes[1];
                imagesBeans.setLocalurl(pathImg);
                imagesBeans.setImageRes(measuredHeight);
            }
            AppLogger.debugFormat("Bitmap Height == " + measuredHeight + " url " + pathImg);
            vUrls.add(imagesBeans);
        }
        upLoadBean.setImagesBeans(UploadDataUtils.convertToImageBeans(vUrls));
        upLoadBean.setTitle(title);
        upLoadBean.setVideoUrl(videoUrl);
        upLoadBean.setVideoImgUrl(videoImgUrl);
        upLoadBean.setContent(edContent.getText().toString().trim());
        // In edit mode an EditPic sync event carrying the bean is posted first, with its upload
        // status false, and then the upload event follows.
        if (hasUpdateData()) {
            upLoadBean.setVideoId(updateBean.getVideoId());
            if (isVideoOnlyType()) {
                upLoadBean.setUploadType(2);
                upLoadBean.setServerType(updateBean.getServerType());
            } else {
                upLoadBean.setUploadType(1);
                upLoadBean.setServerType(8);
            }
            // A question id given in the extras takes priority over the one stored in the update
            // bean.
            if (TextUtils.isEmpty(questionId)) {
                upLoadBean.setQuestionId(updateBean.getQuestionId());
            } else {
                upLoadBean.setQuestionId(questionId);
            }
            upLoadBean.setProductId(updateBean.getProductId());
            EventSyncStateBean eventSyncTypeBean = new EventSyncStateBean();
            eventSyncTypeBean.setEventType(EventStateType.EditPic);
            upLoadBean.setUploadStatus(false);
            eventSyncTypeBean.setUpLoadBean(upLoadBean);
            EventBus.getDefault().post(eventSyncTypeBean, "event_sync_state");
        } else if (TextUtils.isEmpty(questionId)) {
            upLoadBean.setUploadType(2);
        } else {
            upLoadBean.setServerType(8);
            upLoadBean.setQuestionId(questionId);
            upLoadBean.setUploadType(1);
        }
        EventBus.getDefault().post(upLoadBean, "event_upload");
        finish();
    }

    /**
     * Makes the title editable for video-only edits and enables send. The focus it posts runs
     * after the focusTitleAndRefresh that setupChatMode posted with the same delay, because
     * Handler messages due at the same time run in the order they were posted.
     */
    private void enableTitleFocus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010037, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        edTitle.setFocusable(true);
        edTitle.setFocusableInTouchMode(true);
        amSend.getRightTitle().setEnabled(true);
        handler.postDelayed(() -> focusTitleAndShowKeyboard(), 300);
    }

    private void submitTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 5010045, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The draft is saved on every send attempt, including attempts that are rejected below.
        saveDraft();
        TrackerModel mModel = new TrackerModel();
        // Without a question id the publish event is reported under the question page a second time
        String publishEvent = "lxzz_40000013_Content_Click_publish";
        // The title is trimmed and may already carry the "?" added by submitContent. So "abcd"
        // arrives as "abcd?" (5 characters) and passes, while "abc?" (4) is rejected. The draft is
        // saved before this check, so a rejected title is still kept in the draft.
        if (title.length() < 5) {
            ToastUtils.showShort(getResources().getString(R.string.title_show));
            mModel.status = 0;
            if (TextUtils.isEmpty(questionId)) {
                mModel.page_id = "40000011";
                TrackerManager.getInstance().trackModelEvent("lxzz_40000011_Content_Click_publish", mModel);
                publishEvent = "lxzz_40000011_Content_Click_publish";
            } else {
                mModel.page_id = "40000013";
            }
            TrackerManager.getInstance().trackModelEvent(publishEvent, mModel);
            return;
        }
        mModel.status = 1;
        if (TextUtils.isEmpty(questionId)) {
            mModel.page_id = "40000011";
            TrackerManager.getInstance().trackModelEvent("lxzz_40000011_Content_Click_publish", mModel);
            publishEvent = "lxzz_40000011_Content_Click_publish";
        } else {
            mModel.page_id = "40000013";
        }
        TrackerManager.getInstance().trackModelEvent(publishEvent, mModel);
        questionReq.name = title;
        // Send is disabled once the title is accepted, so a second tap cannot publish twice.
        amSend.getRightTitle().setEnabled(false);
        KeyboardUtils.hideKeyboardFromView(edContent);
        // Without images the request is published straight away. The title is already known to be
        // at least 5 characters here.
        if (selectedImages == null || selectedImages.isEmpty()) {
            if (!TextUtils.isEmpty(title)) {
                submitPublishRequest(null, null);
                return;
            }
            return;
        }
        // If each selected image already has an entry in the edit data (compared by count only),
        // those entries are published directly. For example, 3 selected images against 2 stored
        // entries go to the upload path instead.
        List<PublishReq.PicBean.ImagesBean> mUrl = getUpdateImagesBeans();
        if (CollectionUtils.isListEmpty(mUrl) || selectedImages.size() != mUrl.size()) {
            // In the upload path, a remote cover URL goes to uploadRemoteImages. A blank or local
            // cover goes to postUploadAndFinish.
            if (StringUtils2.isBlank(videoImgUrl)) {
                postUploadAndFinish(title);
            } else if (videoImgUrl.contains("http")) {
                uploadRemoteImages(title);
            } else {
                postUploadAndFinish(title);
            }
        } else {
            submitPublishRequest(null, mUrl);
        }
    }

    private void submitPublishRequest(String imgs, List<PublishReq.PicBean.ImagesBean> mImgs) {
        if (PatchProxy.proxy(new Object[]{imgs, mImgs}, this, changeQuickRedirect, false, 5010050, new Class[]{String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        PublishReq publishReq = new PublishReq();
        // Nothing is built or sent when the presenter is null.
        if (presenter != null) {
            if (updateBean != null) {
                // Video-only edits send a question (title plus content). Other edits send an
                // answer tied to the bean's question id. Image entries are attached only when
                // there are any.
                if (isVideoOnlyType()) {
                    PublishReq.QuestionBean question = new PublishReq.QuestionBean();
                    question.setContent(edContent.getText().toString().trim());
                    question.setName(questionReq.name);
                    if (!CollectionUtils.isListEmpty(mImgs)) {
                        question.setImages(mImgs);
                    }
                    publishReq.setQuestion(question);
                } else {
                    PublishReq.AnswerBean answerBean = new PublishReq.AnswerBean();
                    PublishReq.PicBean picBean = new PublishReq.PicBean();
                    picBean.setContent(edContent.getText().toString().trim());
                    if (!CollectionUtils.isListEmpty(mImgs)) {
                        picBean.setImages(mImgs);
                    }
                    picBean.setQuestionProductId(updateBean.getQuestionId());
                    answerBean.setPic(picBean);
                    publishReq.setAnswer(answerBean);
                }
            } else if (TextUtils.isEmpty(questionId)) {
                PublishReq.QuestionBean question = new PublishReq.QuestionBean();
                question.setContent(edContent.getText().toString().trim());
                question.setName(questionReq.name);
                publishReq.setQuestion(question);
            } else {
                PublishReq.AnswerBean answer = new PublishReq.AnswerBean();
                PublishReq.PicBean pic = new PublishReq.PicBean();
                pic.setContent(edContent.getText().toString().trim());
                pic.setQuestionProductId(questionId);
                answer.setPic(pic);
                publishReq.setAnswer(answer);
            }
            UploadManager manager = UploadManager.createInstance();
            manager.setImgCallBack(this);
            // Posts 0 on the "event_upload" channel before the request is sent.
            EventBus.getDefault().post(Integer.valueOf(0), "event_upload");
            // A non-empty product id from the edit data sends the request through submitPublish.
            // Everything else goes through publish.
            if (updateBean != null && !TextUtils.isEmpty(updateBean.getProductId())) {
                publishReq.setProductId(updateBean.getProductId());
                manager.submitPublish(publishReq);
                return;
            }
            manager.publish(publishReq);
        }
    }

    @Override
    public void setImageSelectEnabled(boolean isDeleteImg) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isDeleteImg ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5010053, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Recomputes the send button from whichever field isTitleInput marks as the main text. The
        // argument is not used.
        if (isTitleInput()) {
            updateSendButton(answerTitleEdit.getText().toString().trim());
        } else {
            updateSendButton(edContent.getText().toString().trim());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void showLocation(LocationInfo locationInfo) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onVideoUploaded(String videoPath, String imgPath) {

    }

    @Override
    public void submitContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010043, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Titles that do not end in an ASCII or a full-width question mark get an ASCII one. For
        // example, "how to start" becomes "how to start?". An empty title stays empty.
        String title = edTitle.getText().toString().trim();
        if (!TextUtils.isEmpty(title) && !title.endsWith("?") && !title.endsWith("？")) {
            title = title + "?";
        }
        if (hasUpdateData()) {
            int serverType = updateBean.getServerType();
            // Edited content with server type 7 or 6 has its title name-checked against its
            // product id. Other edits skip the check.
            if (serverType == 7 || serverType == 6) {
                presenter.checkQuestionName(title, updateBean.getProductId());
                return;
            } else {
                submitTitle(title);
                return;
            }
        } else if (TextUtils.isEmpty(questionId)) {
            // A new question is name-checked with an empty product id. An empty title stops here,
            // and nothing is sent.
            if (!TextUtils.isEmpty(title)) {
                presenter.checkQuestionName(title, "");
                return;
            }
            return;
        } else {
            submitTitle(title);
            return;
        }
    }

    @Override
    public void onQuestionClick(QuestionsSerchRes.QuestionsBean data, int postion) {
        if (PatchProxy.proxy(new Object[]{data, Integer.valueOf(postion)}, this, changeQuickRedirect, false, 5010056, new Class[]{QuestionsSerchRes.QuestionsBean.class, Integer.TYPE}, Void.TYPE).isSupported || data == null) {
            return;
        }
        KeyboardUtils.hideKeyboardFromView(edContent);
        // Opens the chosen question's detail page for a result, which comes back through
        // onActivityResult.
        DetailQuestionActivity.startForResult(this, data.getProductId());
        TrackerModel mModel = new TrackerModel();
        mModel.page_id = "40000011";
        mModel.location = postion;
        TrackerManager.getInstance().trackModelEvent("lxzz_40000011_Content_Click_searchResult", mModel);
    }

    @Override
    public void showRequestError() {

    }

    @Override
    public void showSearchResult(BaseResponse<QuestionsSerchRes> response) {
        // Returns early when the list view is null, because the response arrives asynchronously.
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5010049, new Class[]{BaseResponse.class}, Void.TYPE).isSupported || mRecyclerViewSerch == null) {
            return;
        }
        String titleText = edTitle.getText().toString().trim();
        // Results replace the list only when there are some and the title is still non-empty when
        // the response arrives. A response that comes in after the title was cleared empties the
        // list instead.
        if (response != null && response.getData() != null && response.getData().getQuestions() != null && !response.getData().getQuestions().isEmpty() && !TextUtils.isEmpty(titleText)) {
            questionList.clear();
            questionList.addAll(response.getData().getQuestions());
            mAdapter.notifyDataSetChanged();
            TrackerModel mModel = new TrackerModel();
            mModel.page_id = "40000011";
            mModel.result_num = "" + response.getData().getQuestions().size();
            TrackerManager.getInstance().trackModelEvent("lxzz_40000011_Content_Click_search", mModel);
            // The send bar is hidden while search results are shown.
            mFlSend.setVisibility(View.GONE);
            return;
        }
        questionList.clear();
        mAdapter.notifyDataSetChanged();
        TrackerModel mModel = new TrackerModel();
        mModel.page_id = "40000011";
        mModel.result_num = "0";
        TrackerManager.getInstance().trackModelEvent("lxzz_40000011_Content_Click_search", mModel);
    }

    @Override
    public void showNameCheckResult(String name, boolean isRepetition) {
        if (PatchProxy.proxy(new Object[]{name, Byte.valueOf(isRepetition ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5010044, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // When the presenter reports true, the title continues to submitTitle. Otherwise a toast
        // is shown and nothing is sent.
        if (isRepetition) {
            submitTitle(name);
        } else {
            ToastUtils.showShort("问题重复");
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.mFlEdit})
    public void editClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010058, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (ClickUtils.isClickAllowed()) {
            TrackerModel mModel = new TrackerModel();
            mModel.page_id = "40000011";
            TrackerManager.getInstance().trackModelEvent("lxzz_40000011_Content_Click_addQuestion", mModel);
            String title = edTitle.getText().toString().trim();
            // The watcher is detached while the "?" is appended, so this change does not start
            // another search or show the list again.
            edTitle.removeTextChangedListener(this);
            if (!TextUtils.isEmpty(title) && !title.endsWith("?") && !title.endsWith("？")) {
                // A title already at the 40-character limit gets its limit raised to 41 for a
                // moment so the "?" fits. For example, 40 characters become 41. The limit then
                // goes back to 40, which only affects later edits.
                if (title.length() == 40) {
                    edTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(41)});
                }
                edTitle.setText(title + "?");
                edTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
            }
            edTitle.addTextChangedListener(this);
            // The search results and the panel are hidden, and focus moves to the description with
            // the keyboard shown.
            if (mRecyclerViewSerch != null) {
                mRecyclerViewSerch.setVisibility(View.GONE);
            }
            mFlEdit.setVisibility(View.GONE);
            edContent.setFocusable(true);
            edContent.setFocusableInTouchMode(true);
            edContent.requestFocus();
            KeyboardUtils.showKeyboard(edContent);
        }
    }

    @Override
    public void onImageUploadRequired() {

    }

    @Override
    public void onImagesUploaded(List<UploadImageBean> list, String key, List<String> imgUrl, String localUrl) {

    }

    @Override
    public void onFail(BaseResponse<Object> response, String data) {
        if (PatchProxy.proxy(new Object[]{response, data}, this, changeQuickRedirect, false, 5010052, new Class[]{BaseResponse.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Failure handling is left entirely to the base class.
        super.onFail(response, data);
    }

    @Override
    public void onPublishSucceed(BaseResponse<Object> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5010051, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }

        // The draft step runs before the server message is shown, and it runs on every path below.
        saveDraftIfNeeded();
        ToastUtils.showShortCentered(response.getMsg());
        // Edits report completion and close the screen. New questions just close.
        if (updateBean != null) {
            onSendComplete(true);
            finish();
            return;
        }
        String id = extractResponseData(response);
        // For an answer, the returned id is posted on "success_question" when there is one. An
        // Answer sync event with the question id is always posted before the screen closes.
        if (TextUtils.isEmpty(questionId)) {
            finish();
        } else {
            if (!TextUtils.isEmpty(id)) {
                EventBus.getDefault().post(new QuestionResult(id, 2), "success_question");
            }
            EventSyncStateBean bean = new EventSyncStateBean();
            bean.setEventType(EventStateType.Answer);
            bean.setQuestionResult(new QuestionResult(questionId, 2));
            EventBus.getDefault().post(bean, "event_sync_state");
            ToastUtils.showShortCentered("发布成功");
            finish();
        }
    }

    @Override
    public void showTopicNames(List<String> names) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 5010057, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored. The base class still receives every result first.
        if (data == null) {
            return;
        }
        // The main text passed to the base handler is chosen the same way as in isTitleInput: the
        // title for question-style screens, the content for answer-style screens.
        if (hasUpdateData()) {
            if (isVideoOnlyType()) {
                handleActivityResult(requestCode, resultCode, data, edTitle.getText().toString().trim());
            } else {
                handleActivityResult(requestCode, resultCode, data, edContent.getText().toString().trim());
            }
        } else if (TextUtils.isEmpty(questionId)) {
            handleActivityResult(requestCode, resultCode, data, edTitle.getText().toString().trim());
        } else {
            handleActivityResult(requestCode, resultCode, data, edContent.getText().toString().trim());
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010059, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The layout listener is removed before the base teardown, using the same instance that
        // was added in initEventAndData.
        if (mRootView != null) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
        super.onDestroy();
        GaoDeLocationHelper.getInstance().stopLocation();
        if (mAdapter != null) {
            // Clears the adapter's click listener, which pointed at this activity.
            mAdapter.setClickListener(null);
        }
    }

    @Override
    public int getContentType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010041, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns 2 without a question id and 1 with one. These values match the upload types for
        // new posts and the draft type checked in initEventAndData.
        if (TextUtils.isEmpty(questionId)) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public String getLocationText() {
        return null;
    }

    @Override
    public void setTvAddress(LocationInfo locationInfo) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5010055, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int i = v.getId();
        if (i == R.id.ed_title) {

            // While the title has focus, isSending stays true, and onKeyboardVisibilityChanged
            // ignores keyboard changes. Losing focus clears the flag.
            isSending = hasFocus;

            // Focusing the title hides the send bar and the emoji picker, and resets the emoji
            // button icon.
            if (hasFocus) {
                mFlSend.setVisibility(View.GONE);
                if (mEmoticonPickerView != null) {
                    mEmoticonPickerView.setVisibility(View.GONE);
                    if (ivEmoji != null) {
                        IconFontDrawable drawable = IconFontUtils.getIconDrawable(this, R.string.icon_28_biaoqing);
                        ivEmoji.setImageDrawable(drawable);
                    }
                }
            }
        } else if (i == R.id.ed_content && hasFocus) {
            isSending = false;
            mFlSend.setVisibility(View.VISIBLE);
            String title = edTitle.getText().toString().trim();
            // Focusing the description appends "?" to the title. The shared watcher is still
            // attached at this point, so the change reaches onTextChanged and starts a search.
            if (!TextUtils.isEmpty(title) && !title.endsWith("?") && !title.endsWith("？")) {
                edTitle.setText(title + "?");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 5010042, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the label dialog is visible, back returns false without running super or the
            // draft check.
            if (lableDialog.getVisibility() == View.VISIBLE) {
                return false;
            } else if (edTitle == null) {
                return super.onKeyDown(keyCode, event);
            }
            // Otherwise the result of the base back check on the trimmed title decides whether the
            // key counts as handled.
            return onBackPressedCheck(edTitle.getText().toString().trim());
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMove(int oldPosition, int newPosition) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(oldPosition), Integer.valueOf(newPosition)}, this, changeQuickRedirect, false, 5010060, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Reordering images counts as a change and enables send.
        setSendEnabled(true);
    }

    /**
     * Shared watcher for whichever fields the mode attached it to: the title for questions, the
     * content for answers, and both for answer-style edits. The trimmed text drives the send
     * state.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 5010048, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String struff = s.toString().trim();
        if (updateBean != null) {
            // Video-only edits behave like new questions. Non-empty text bolds the title, shows
            // the result list and the panel, and starts a search. Empty text hides both and
            // removes the bold.
            if (isVideoOnlyType()) {
                if (!TextUtils.isEmpty(struff) && presenter != null) {
                    mTextPaint.setFakeBoldText(true);
                    mRecyclerViewSerch.setVisibility(View.VISIBLE);
                    mFlEdit.setVisibility(View.VISIBLE);
                    presenter.searchQuestions(struff);
                } else {
                    mRecyclerViewSerch.setVisibility(View.GONE);
                    if (mFlEdit != null) {
                        mFlEdit.setVisibility(View.GONE);
                    }
                    mTextPaint.setFakeBoldText(false);
                }
                updateSendButton(struff);
            } else {
                updateSendButton(struff);
            }
        } else if (TextUtils.isEmpty(questionId)) {
            if (!TextUtils.isEmpty(struff) && presenter != null) {
                mTextPaint.setFakeBoldText(true);
                mRecyclerViewSerch.setVisibility(View.VISIBLE);
                mFlEdit.setVisibility(View.VISIBLE);
                presenter.searchQuestions(struff);
            } else {
                mRecyclerViewSerch.setVisibility(View.GONE);
                if (mFlEdit != null) {
                    mFlEdit.setVisibility(View.GONE);
                }
                mTextPaint.setFakeBoldText(false);
            }
            updateSendButton(struff);
        } else if (!TextUtils.isEmpty(questionId)) {
            // Answer mode runs no search and only updates the send button.
            updateSendButton(struff);
        }
    }
}
