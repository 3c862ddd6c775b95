/*
 * A compose-and-publish screen for a note post: it collects text, images or a video cover, topics
 * and a location, and in circle mode also a circle, a problem-log entry and a problem time, then
 * hands one bundle to a shared presenter that uploads media and publishes. initEventAndData sets
 * things up in a fixed order: intent extras, then views and listeners, location, restored edit or
 * draft content, topics and circle views. Choices made on other screens come back through EventBus
 * subscribers and onActivityResult, and each one re-checks the send button. Submitting runs
 * submitContent, then optionally topic creation through showTopicNames, then doPublish, then
 * presenter callbacks that finish the screen. Most shared state (topicList, topicIds,
 * selectedImages, topicMark, questionHappenTime) belongs to SendBaseActivity.
 */
package com.velveria.oc.m01.view.gui.send;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import keyboard.LayoutChangeListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.NoaLogInfoBean;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.responsebody.CircleRes;
import com.jalsania.community.entity.responsebody.QuestionsSerchRes;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.jalsania.data.bean.LocationInfo;
import com.jalsania.data.bean.UploadImageBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.video.businessutils.DateUtils2;
import com.velveria.oc.video.businessutils.UriJsonDeserializer;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.sharing.helper.DraftManager;
import com.velveria.oc.sharing.helper.UserLoginChecker;
import com.velveria.oc.m01.model.bean.UpdateSendBean;
import com.velveria.oc.m01.rn.view.TimeSelector;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.m01.view.gui.send.base.SendBaseActivity;
import com.velveria.oc.m01.view.gui.send.base.SendContract;
import com.velveria.oc.m01.view.gui.send.base.SendPresenter;
import com.velveria.oc.m01.view.widget.SendTopicSelectWidget;
import com.velveria.oc.m01.view.widget.ItemDragCallback;
import com.velveria.oc.m01.view.widget.emoji.EmoticonInputManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.android.DateUtil;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.iconfont.IconFontDrawable;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import app.router.AppNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Other screens open this activity through this router path, and the tracker page id ties its
 * analytics events to this page.
 */
@Route(path = "/send/sendContentActivity")
@TrackerPageVariable(pageId = "Page_Publish_Note")
public class SendContentActivity extends SendBaseActivity
    implements TextWatcher, SendContract.View2, ItemDragCallback.OnDragListener,
    View.OnTouchListener,
    SendContentPresenter.SendContentCallback {

  /**
   * Holds the shared singleton from readIntentExtras; onDestroy nulls it and clears the
   * singleton's callback so results stop reaching a finished activity.
   */
  private SendContentPresenter publishPresenter;
  /**
   * Comes from the "circle_name" extra; it is shown on the circle row and sent as groupName.
   */
  private String circleName;
  /**
   * Comes from the "is_edit" extra; when true the circle row is locked and the log row is only
   * shown locked.
   */
  private boolean isEdit;
  /**
   * Created once in initView, added to the root view's tree observer and removed again in
   * onDestroy.
   */
  private LayoutChangeListener keyboardListener;
  /**
   * Shows the chosen place or the "at location" placeholder; its trimmed text is sent as the
   * address and returned by getLocationText.
   */
  @BindView(R2.id.tv_at_name)
  TextView tvAddress;
  /**
   * 问题日志
   */
  @BindView(R2.id.tv_circle_log)
  TextView mTvCircleLog;
  /**
   * Its add and remove callbacks, set in initView, edit topicList and topicIds.
   */
  @BindView(R2.id.select_topic)
  SendTopicSelectWidget mSelectTopic;
  /**
   * Visible only for question topics (topicMark 2).
   */
  @BindView(R2.id.tv_time)
  TextView mTvTime;
  @BindView(R2.id.fl_at_address)
  LinearLayout layoutAddress;
  @BindView(R2.id.v_line_location)
  View mVlocation;
  @BindView(R2.id.tv_circle)
  TextView mTvCircle;
  /**
   * Overlay whose touches close the emoji picker or input panel through onPanelTouch.
   */
  @BindView(R2.id.frame_layout)
  FrameLayout mFrameLayout;

  /**
   * 格式化日志时间
   */
  private String formatLogTime(String feedbackTime) {
    // feedbackTime must be epoch milliseconds as text; a null or non-numeric value throws inside
    // the try and the method returns an empty string.
    try {
      String time = DateUtil
          .formatMillis(Long.parseLong(feedbackTime), "MM月dd日 HH:mm");
      return String.format(activity.getString(R.string.problem_log_time), time);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * 隐藏问题发生时间
   */
  private void hideTimeView() {
    // Only hides the row; questionHappenTime keeps its value.
    findViewById(R.id.v_line_time).setVisibility(View.GONE);
    mTvTime.setVisibility(View.GONE);

  }

  /**
   * 锁定圈子选择
   */
  private void lockCircleSelect() {
    // setCompoundDrawables draws nothing without bounds, hence setBounds; updateTimeView(false)
    // also locks the time row when the topic is a question.
    mTvCircle.setEnabled(false);
    Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_post_circle);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    mTvCircle.setCompoundDrawables(drawable, null, null, null);
    updateTimeView(false);
  }

  /**
   * 恢复以前的草稿，并更新视图
   */
  private void restoreDraft() {
    // Content is restored from the first source present: an edit bean in JSON, then a single
    // "send_img" path, then the saved draft.
    Bundle extras = getIntent().getExtras();
    String videoBmp = "";
    if (extras != null) {
      videoBmp = extras.getString("send_img");
    }

    String updateString = "";
    if (extras != null) {
      updateString = extras.getString("SEND_UPDATE_BEAN");
    }
    if (!StringUtils2.isBlank(updateString)) {
      // Uri is abstract, so Gson needs the registered adapter to rebuild Uri fields in the bean.
      Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriJsonDeserializer())
          .create();
      updateBean = gson.fromJson(updateString, UpdateSendBean.class);
      if (updateBean != null) {
        restoreFromUpdate();
      }
      // Queued on the handler for 300 ms later rather than run inline; focusContentEdit checks
      // edContent for null because it runs late.
      handler.postDelayed(this::focusContentEdit, 300);
      // Editing an existing post starts with send disabled. A later change such as onMove or
      // setImageSelectEnabled(false) turns it back on.
      setSendEnabled(false);
    } else if (!TextUtils.isEmpty(videoBmp)) {
      // One image path becomes the whole selection: imagePaths gets the path plus a "default"
      // entry after it (size 2), while selectedImages holds only the path (size 1).
      List<String> videoBmpList = new ArrayList<>();
      videoBmpList.add(videoBmp);
      imageAdapter.setVideoTime("");
      imagePaths.clear();
      imagePaths.addAll(0, videoBmpList);
      imagePaths.add("default");
      selectedImages.clear();
      selectedImages.addAll(videoBmpList);
      imageAdapter.setSendImgs(selectedImages);
      imageAdapter.notifyDataSetChanged();
      selectedPath = videoBmp;
      setSendEnabled(true);
    } else {
      loadDraft();
    }

    // Runs for all three branches, so the send button reflects the restored text.
    updateSendButton(edContent.getText().toString().trim());
  }

  /**
   * 从意图中读取参数
   */
  private void readIntentExtras() {
    // The base class is given the topic widget before any topic is set; setTopic below depends on
    // it.
    setTopicWidget(mSelectTopic);
    editMode = RULE_MIN_CHARS;
    // The callback is registered here, before any upload or publish can run.
    publishPresenter = SendContentPresenter.getInstance();
    publishPresenter.setCallback(this);
    isCircleMode = getIntent().getBooleanExtra("isCircle", false);
    circleName = getIntent().getStringExtra("circle_name");
    // Read from "isFeedbackCircle"; initEventAndData calls updateCircleLogView only when this is
    // true.
    isEdited = getIntent().getBooleanExtra("isFeedbackCircle", false);
    // questionTitle holds the circle id from "circle_id"; doPublish sends it as groupId, and the
    // circle and log screens receive it too.
    questionTitle = getIntent().getStringExtra("circle_id");
    isEdit = getIntent().getBooleanExtra("is_edit", false);
    // 0 means no time chosen: updateTimeView then leaves the label as it is, and setTopic disables
    // sending for a question topic.
    questionHappenTime = getIntent()
        .getLongExtra("questionHappenTime", 0L);
    // Defaults to 1; the value 2 marks a question topic, which shows the time row and makes
    // doPublish send the happen time.
    topicMark = getIntent().getIntExtra("topicMark", 1);
    contentText = getIntent().getStringExtra("topicMark_name");
    pendingText = getIntent().getStringExtra("share_poster_content");
    mSelectTopic.setCircle(isCircleMode);
    String topicName = getIntent().getStringExtra("topicName");
    String topicId = getIntent().getStringExtra("topicProductId");
    // A topic is preset only when both name and product id are present, and it goes through
    // setTopic like one chosen on the topic screen.
    if (!TextUtils.isEmpty(topicName) && !TextUtils.isEmpty(topicId)) {
      TopicRes topic = new TopicRes();
      topic.setName(topicName);
      topic.setProductId(topicId);
      setTopic(topic);
    }
  }

  /**
   * 读取传入的话题列表
   */
  private void initTopicList() {
    try {
      // The list is cast without checks; if an element is not a TopicRes, the loop throws and the
      // catch swallows it, leaving the ids added so far.
      List serializableExtra = (List) getIntent().getSerializableExtra("parameter1");
      if (!CollectionUtils.isListEmpty(serializableExtra)) {
        for (TopicRes topic : (List<TopicRes>) serializableExtra) {
          topicIds.add(topic.getProductId());
        }
        // A non-empty passed list replaces topicList as a whole and marks the form dirty.
        topicList = serializableExtra;
        isDirty = true;
        mSelectTopic.setTopicInfo(serializableExtra);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 让输入框获取焦点并弹出键盘
   */
  private void focusContentEdit() {
    if (edContent != null) {
      edContent.setFocusable(true);
      edContent.setFocusableInTouchMode(true);
      edContent.requestFocus();
      KeyboardUtils.showKeyboard(edContent);
    }
  }

  /**
   * 组装发布参数并发布
   */
  private void doPublish() {
    // If the list from getUpdateImagesBeans is empty or its size differs from selectedImages, an
    // "event_upload" event carrying 0 is posted first.
    List<PublishReq.PicBean.ImagesBean> uploadedImages = getUpdateImagesBeans();
    if (CollectionUtils.isListEmpty(uploadedImages)
        || selectedImages.size() != uploadedImages.size()) {
      EventBus.getDefault().post(0, "event_upload");
    }
    // The draft manager is created lazily so that saveDraft always has one; the draft is saved
    // before any request starts.
    if (draftManager == null) {
      draftManager = new DraftManager();
    }
    saveDraft();
    String content = edContent.getText().toString().trim();
    String address = tvAddress.getText().toString().trim();
    SendContentPublishBean params = new SendContentPublishBean();
    params.location = locationInfo;
    params.content = content;
    params.topicIds = topicIds;
    params.updateBean = updateBean;
    params.groupId = questionTitle;
    params.noaLogInfo = noaLogInfo;
    params.groupName = circleName;
    params.unusedFlag = isCircleMode;
    // The happen time goes out only for question topics; a time chosen before switching to another
    // topic is sent as 0.
    if (topicMark == 2) {
      params.questionHappenTime = questionHappenTime;
    } else {
      params.questionHappenTime = 0L;
    }
    // Without images a post is made only if there is text; with neither, the method returns
    // without any request.
    if (CollectionUtils.isListEmpty(selectedImages)) {
      if (!TextUtils.isEmpty(content)) {
        publishPresenter.publishPost(params);
      }
      return;
    }
    // 图片已全部上传，直接发布
    if (!CollectionUtils.isListEmpty(uploadedImages)
        && selectedImages.size() == uploadedImages.size()) {
      params.imageBeans = uploadedImages;
      publishPresenter.publishPost(params);
      return;
    }
    // From here the media still need uploading, so the local paths, video fields and address
    // travel with the bundle.
    params.videoImgUrl = videoImgUrl;
    params.coverUrl = videoTime;
    params.imageUrls = selectedImages;
    params.pixel = videoSize;
    params.isVideoUpload = fromVideo;
    params.address = address;
    params.videoUrl = videoUrl;
    // Route by videoUrl: blank or a local path such as "/sdcard/a.mp4" goes to uploadImages, while
    // any value containing "http" goes to uploadVideo.
    if (StringUtils2.isBlank(params.videoUrl)) {
      publishPresenter.uploadImages(params);
      return;
    }
    if (videoUrl.contains("http")) {
      publishPresenter.uploadVideo(params);
      return;
    }
    publishPresenter.uploadImages(params);
  }

  /**
   * 问题类话题时展示发生时间
   */
  @SuppressLint("SetTextI18n")
  private void updateTimeView(boolean enableEdit) {
    // Does nothing unless topicMark is 2; with enableEdit false the row is shown but disabled and
    // given a static icon.
    if (topicMark == 2) {
      showTimeView();
      if (!enableEdit) {
        Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_time);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvTime.setEnabled(false);
        mTvTime.setCompoundDrawables(drawable, null, null, null);
      }
      long happenTime = questionHappenTime;
      if (happenTime > 0L) {
        mTvTime.setText(DateUtils2.formatMillis(happenTime,
            DateUtils2.monthDayHourMinutePattern));
      }
    }
  }

  /**
   * 显示圈子相关视图
   */
  private void showCircleViews() {
    // Circle mode swaps the location row for the circle row; the circle label is overwritten only
    // when a name was passed.
    findViewById(R.id.v_line_circle).setVisibility(View.VISIBLE);
    findViewById(R.id.v_line_circle2).setVisibility(View.VISIBLE);
    mTvCircle.setVisibility(View.VISIBLE);
    mVlocation.setVisibility(View.GONE);
    layoutAddress.setVisibility(View.GONE);
    if (!TextUtils.isEmpty(circleName)) {
      mTvCircle.setText(circleName);
    }
    if (topicMark == 2) {
      //如果是问题需要展示时间
      updateTimeView(true);
    }
    // When a log entry is set, its feedback time goes to the log row; a bad value gives empty
    // text.
    if (noaLogInfo != null) {
      mTvCircleLog.setText(formatLogTime(noaLogInfo.getFeedbackTime()));
    }
  }

  /**
   * In edit mode the log row is shown, locked, only if the log has a poseidon id and is hidden
   * otherwise; for new posts it is always shown and can be clicked.
   */
  private void updateCircleLogView() {
    if (isEdit) {
      if (noaLogInfo != null && noaLogInfo.getPoseidonId() != null) {
        findViewById(R.id.v_line_circle_log).setVisibility(View.VISIBLE);
        mTvCircleLog.setVisibility(View.VISIBLE);
        mTvCircleLog.setEnabled(false);
        Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_post_circle_log);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvCircleLog.setCompoundDrawables(drawable, null, null, null);
      } else {
        findViewById(R.id.v_line_circle_log).setVisibility(View.GONE);
        mTvCircleLog.setVisibility(View.GONE);
      }
    } else {
      findViewById(R.id.v_line_circle_log).setVisibility(View.VISIBLE);
      mTvCircleLog.setVisibility(View.VISIBLE);
    }
  }

  private void showTimeView() {
    findViewById(R.id.v_line_time).setVisibility(View.VISIBLE);
    mTvTime.setVisibility(View.VISIBLE);
  }

  @SuppressLint("ClickableViewAccessibility")
  private void initView() {
    // Back on the toolbar runs the same unsaved-content check as the hardware back key, then logs
    // a tracking event; the right-side actions do nothing.
    amSend.setNavOnClickListener(new AmToolBar.NavClickListener() {
      @Override
      public void onBackClick() {
        onBackPressedCheck(edContent.getText().toString().trim());
        TrackerManager.getInstance()
            .trackEventKey("c_badge_aa3ff101b5");
      }

      @Override
      public void onRightClick() {

      }

      @Override
      public void onRightImage2Click() {

      }
    });
    edContent.addTextChangedListener(this);
    // The listener is created only once, so calling initView again does not make a second
    // instance.
    if (keyboardListener == null) {

      keyboardListener = new LayoutChangeListener(mRootView, (isVisible, widthMax, heightMax, heightDiff) -> {
        onKeyboardVisibilityChanged(isVisible, widthMax, heightMax, heightDiff);
      });
    }

    // 注册监听  监听键盘弹出  以及收起
    mRootView.getViewTreeObserver()
        .addOnGlobalLayoutListener(keyboardListener);
    // onPanelTouch returns true when it closed a panel, so that touch goes no further.
    mFrameLayout.setOnTouchListener((v, event) -> {
      return onPanelTouch(v, event);
    });
    mSelectTopic.setTopicAddClickListener(new SendTopicSelectWidget.TopicAddListener() {

      private void hideKeyboard() {
        KeyboardUtils.hideKeyboardFromView(edContent);
      }

      @Override
      public void onAddTopic(String topicName) {
        // && binds tighter than ||, so this reads: picker visible, or (input panel shown and
        // handler present).
        if (mEmoticonPickerView != null && mEmoticonPickerView.getVisibility() == View.VISIBLE
            ||
            isInputPanelShown
                && handler != null) {
          EmoticonInputManager.getInstance().hideVisiblePicker();
          mFlSend.setVisibility(View.GONE);
          // The keyboard is hidden on a later handler pass, after the picker has been closed.
          handler.post(() -> hideKeyboard());
        }
        // topicId ends as the product id of the last entry whose name matches, or "" if none does;
        // the match is kept in topic so setTopic can replace it when the topic screen returns.
        String topicId = "";
        for (TopicRes topic : topicList) {
          if (TextUtils.equals(topicName, topic.getName())) {
            topicId = topic.getProductId();
            SendContentActivity.this.topic = topic;
          }

        }
        // The topic screen opens for a result with mode 2 in circle mode and 1 otherwise.
        ARouter.getInstance().build("/send/topicActivity")
            .withString("parameter1", topicId)
            .withInt("parameter2",
                isCircleMode ? 2 : 1)
            .navigation(SendContentActivity.this, requestCode);
      }

      @Override
      public void onRemoveTopic(String topicName) {
        // Every entry with a matching name has its id removed from topicIds, but only the last
        // match is removed from topicList.
        TopicRes topicRes = null;
        for (TopicRes topic : topicList) {
          if (TextUtils.equals(topicName, topic.getName())) {
            if (topicIds.contains(topic.getProductId())) {
              topicIds.remove(topic.getProductId());
            }
            topicRes = topic;
          }
        }
        if (topicRes != null) {
          AppLogger.debugFormat("话题删除 name: " + topicRes.getName());
          topicList.remove(topicRes);
          mSelectTopic.getTopicText();
        }
      }
    });
    //编辑模式下锁定圈子
    if (isEdit) {
      lockCircleSelect();
    }
  }

  @Override
  public void setImageSelectEnabled(boolean isDirty) {
    if (isDirty) {
      updateSendButton(edContent.getText().toString().trim());
    } else {
      setSendEnabled(true);
    }
  }

  @Override
  public void showNameCheckResult(String name, boolean isSucceed) {

  }

  @Override
  public void showLocation(LocationInfo locationInfo) {
    this.locationInfo = locationInfo;
    if (locationInfo != null) {
      String name = locationInfo.getName();
      if (StringUtils2.isBlank(name)) {
        tvAddress.setText(getString(R.string.at_location));
      } else {
        tvAddress.setText(name);
      }
    } else {
      tvAddress.setText(getString(R.string.at_location));
    }
  }

  @Override
  public void onVideoUploaded(String videoUrl, String videoImgUrl) {

  }

  @Override
  public void submitContent() {
    if (!UserLoginChecker.requireLogin()) {
      return;
    }
    setSendEnabled(false);
    KeyboardUtils.hideKeyboardFromView(edContent);
    TrackerManager.getInstance()
        .trackEventKey("c_badge_13924ab883");
    // Outside circle mode, chosen topics are first submitted through the presenter, whose answer
    // comes to showTopicNames, which then calls doPublish.
    if (!CollectionUtils.isListEmpty(topicList) && !isCircleMode) {
      presenter.submitTopics(topicList);
    } else {
      doPublish();
    }
  }

  @Override
  public void showSearchResult(BaseResponse<QuestionsSerchRes> baseResponse) {

  }

  @Override
  public int getContentType() {
    // A post started from video is type 6, any other post type 0.
    if (fromVideo) {
      return 6;
    }
    return 0;
  }

  /**
   * 获取地址文本
   */
  @Override
  public String getLocationText() {
    return tvAddress.getText().toString().trim();
  }

  /**
   * 处理键盘可见性变化
   */
  private void onKeyboardVisibilityChanged(boolean isVisible, int widthMax, int heightMax,
      int heightDiff) {
    // Without an emoji picker view, keyboard changes are ignored and isInputPanelShown is not
    // updated.
    if (mEmoticonPickerView == null) {
      return;
    }
    isInputPanelShown = isVisible;
    // Keyboard shown: send bar and overlay appear, the picker hides and the emoji icon is reset;
    // keyboard hidden while the manager still flags it showing: bar and overlay stay; otherwise
    // both hide.
    if (isVisible) {
      mFlSend.setVisibility(View.VISIBLE);
      mEmoticonPickerView.setVisibility(View.GONE);
      mFrameLayout.setVisibility(View.VISIBLE);
      IconFontDrawable stateBiao = IconFontUtils
          .getIconDrawable(this, R.string.icon_28_biaoqing);
      ivEmoji.setImageDrawable(stateBiao);
      EmoticonInputManager.getInstance().setKeyboardShowing(false);
    } else if (EmoticonInputManager.getInstance().isKeyboardShowing()) {
      mFlSend.setVisibility(View.VISIBLE);
      mFrameLayout.setVisibility(View.VISIBLE);
    } else {
      mFlSend.setVisibility(View.GONE);
      mFrameLayout.setVisibility(View.GONE);
    }
  }

  private boolean onPanelTouch(View v, MotionEvent event) {
    // Same grouping as in onAddTopic: picker visible, or (input panel shown and handler present).
    if (mEmoticonPickerView != null && mEmoticonPickerView.getVisibility() == View.VISIBLE
        ||
        isInputPanelShown
            && handler != null) {
      EmoticonInputManager.getInstance().hideVisiblePicker();
      if (this.mFrameLayout != null) {
        mFrameLayout.setVisibility(View.GONE);
      }
      mFlSend.setVisibility(View.GONE);
      return true;
    }
    return false;
  }

  private void onTimeSelected(String timeText, long timeMillis) {
    // timeText is not used; the label is rebuilt from the milliseconds so it matches the format
    // used in updateTimeView.
    questionHappenTime = timeMillis;
    mTvTime.setText(DateUtils2.formatMillis(timeMillis,
        DateUtils2.monthDayHourMinutePattern));
    updateSendButton(edContent.getText().toString().trim());
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public int getLayout() {
    return R.layout.activity_send_content;
  }

  @Override
  public void initEventAndData() {
    super.initEventAndData();
    readIntentExtras();
    initView();
    initLocation();
    restoreDraft();
    initTopicList();
    if (isCircleMode) {
      showCircleViews();
    }
    if (isEdited) {
      updateCircleLogView();
    }
    // 静态页面变量
    TrackerManager.getInstance()
        .bindActivity(SendContentActivity.this, "page_id_pvar",
            "Page_Publish_Note");

    // if from video
    if (fromVideo) {
      String filePath = getIntent().getStringExtra("file_path");
      if (TextUtils.isEmpty(filePath)) {
        loadDraft();
      } else {
        onVideoResult(getIntent(), "");
      }
    }
    Map map = new HashMap<>();
    map.put("key", "SendContentActivity");
    TrackerManager.getInstance().trackEventWithData("Unsupported", map);
  }

  private void initLocation() {
    // Defaults to type 102; if the intent has extras, getParcelable replaces it and gives null
    // when "LOCATION_SEND" is missing.
    locationInfo = new LocationInfo();
    locationInfo.setType(102);
    if (getIntent().getExtras() != null) {
      locationInfo = getIntent().getExtras()
          .getParcelable("LOCATION_SEND");
    }
    if (locationInfo != null) {
      // A passed location is marked 103, the same type setTvAddress treats as a chosen place.
      locationInfo.setType(103);
      tvAddress.setText(locationInfo.getName());
    }
  }

  @Override
  public void showRequestError() {
    amSend.getRightTitle().setEnabled(true);
  }

  @Override
  public void onPublishSucceed(BaseResponse<Object> result) {
    // Runs the base back navigation and the toast before onUploadFinished closes the screen.
    handleBackNavigation();
    ToastUtils.showShortCentered(getResources().getString(R.string.publish_success));
    onUploadFinished();
  }

  @Override
  public void onUploadFinished() {
    // Closes with no enter animation and a slide-down exit.
    finish();
    overridePendingTransition(0, R.anim.slide_out_down);
  }

  @Override
  public void onImagesUploaded(List<UploadImageBean> model, String imageUrls,
      List<String> images, String imagesUrl) {

  }

  @Override
  public void showTopicNames(List<String> ids) {
    // Non-empty ids from topic creation replace topicIds; null or empty keeps the current ids, and
    // publishing goes on either way.
    AppLogger.debugFormat("创建话题  111111111");
    hideLoading();
    if (!CollectionUtils.isListEmpty(ids)) {
      topicIds.clear();
      topicIds = ids;
    }
    doPublish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // A result without data is ignored after the base class sees it.
    if (intent == null) {
      return;
    }
    handleActivityResult(requestCode, resultCode, intent,
        edContent.getText().toString().trim());
  }

  @OnClick(R2.id.fl_at_address)
  public void onAddressClick(View view) {
    TrackerManager.getInstance().trackEventKey("lxzz_40100010_Content_Click_location");
    ARouter.getInstance()
        .build("/send/locationActivity")
        .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        .withParcelable("location_select", locationInfo).navigation(this);
  }

  @OnClick(R2.id.tv_circle)
  public void onCircleClick(View view) {
    ARouter.getInstance().build("/circle/circleActivity")
        .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        .withParcelable("location_select", locationInfo)
        .withString("parameter1", questionTitle)
        .navigation(this);
  }

  @Override
  public void onDestroy() {
    GaoDeLocationHelper.getInstance().stopLocation();
    publishPresenter = null;
    SendContentPresenter.getInstance().clearCallback();
    if (mRootView != null) {
      mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
    }
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // While lableDialog is visible, back returns false without calling super; otherwise the
    // unsaved-content check decides.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (lableDialog.getVisibility() == View.VISIBLE) {
        return false;
      }
      return onBackPressedCheck(edContent.getText().toString().trim());
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onMove(int fromPosition, int toPosition) {
    setSendEnabled(true);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    fromVideo = intent.getBooleanExtra("fromVideo", false);
    if (fromVideo) {
      onVideoResult(intent, "");
    }
  }

  @Override
  public void onProgress(int progresses) {

  }

  @OnClick(R2.id.tv_circle_log)
  public void onSelectLog(View view) {
    // With no log chosen, workOrderId stays null and String.format writes it as the text "null".
    String workOrderId = null;
    if (noaLogInfo != null) {
      workOrderId = noaLogInfo.getWorkOrderId();
    }
    AppNavigator
        .openUrl(String.format("https://www.vendor.example/circle/selectLog?groupId=%s&workOrderId=%s",
            questionTitle, workOrderId));
  }

  @OnClick(R2.id.tv_time)
  public void onSelectTime(View view) {
    // The picker starts from the current happen time, which is 0 when none has been chosen.
    TimeSelector.getInstance().show(this, questionHappenTime, (timeText, timeMillis) -> {
      onTimeSelected(timeText, timeMillis);
    });
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Every keystroke re-checks the button with trimmed text, then refreshes its state.
    updateSendButton(edContent.getText().toString().trim());
    updateSendButtonState();
  }

  @Override
  public void onImageUploadRequired() {

  }

  @Subscriber(tag = "EVENT_HOME_BTN")
  public void pressHome(String str) {
    AppLogger.debugFormat("按下了Home键盘 这是普通界面");
    if (!isCircleMode) {
      saveDraft();
    }
  }

  @Subscriber(tag = "circle")
  public void setSelectCircle(CircleRes dataBean) {
    questionTitle = dataBean.getGroupId();
    mTvCircle.setText(SearchHelper.stripSpecialChars(dataBean.getName()));
    updateSendButton(edContent.getText().toString().trim());
  }

  @Override
  public void setStatusBar() {
    super.setStatusBar();
    StatusBarUtils.setTransparent(this);
    StatusBarUtils.setLightMode(this);
  }

  @Subscriber(tag = "topic")
  public void setTopic(TopicRes dataBean) {
    if (dataBean != null && !TextUtils.isEmpty(dataBean.getName())) {
      AppLogger.debugFormat("发布话题  dataBean: " + dataBean.getName());
      dataBean.setName(SearchHelper.stripSpecialChars(dataBean.getName()).trim());
      boolean contains = false;
      for (TopicRes topic : topicList) {
        if (topic.getName().equals(dataBean.getName())) {
          contains = true;
        }
      }
      AppLogger.debugFormat("发布话题  contains: " + contains);
      if (!contains) {
        if (topic != null) {
          topicList.remove(topic);
        }
        topicList.add(0, dataBean);
        mSelectTopic.setTopicInfo(topicList);
        if (isCircleMode) {
          topicIds.clear();
          topicIds.add(dataBean.getProductId());
        }
        isDirty = true;
        topicMark = dataBean.getTopicMark();
      }
    } else {
      // A null topic or one without a name clears every topic id, removes the clicked topic and
      // resets topicMark to 0.
      isDirty = false;
      topicMark = 0;
      topicIds.clear();
      topicList.remove(topic);
      mSelectTopic.getTopicText();
      hideTimeView();
    }
    topic = null;
    // Example: choosing a question topic while questionHappenTime is 0 shows the time row and
    // disables sending until onTimeSelected stores a time.
    if (dataBean != null && dataBean.getTopicMark() == 2) {
      topicMark = 2;
      showTimeView();
      if (questionHappenTime == 0) {
        setSendEnabled(false);
      }
    } else {
      hideTimeView();
    }
    updateSendButton(edContent.getText().toString());
  }

  @Override
  @Subscriber(tag = "location_info")
  public void setTvAddress(LocationInfo info) {
    // Type 103 shows the place name, 101 the city, 102 clears the location to the placeholder; any
    // other type leaves the location as it was.
    if (info.getType() == 103) {
      locationInfo = info;
      tvAddress.setText(info.getName());
    } else if (info.getType() == 101) {
      locationInfo = info;
      tvAddress.setText(info.getCity());
    } else if (info.getType() == 102) {
      locationInfo = null;
      tvAddress.setText(getString(R.string.at_location));
    }
    updateSendButton(edContent.getText().toString().trim());
  }

  @Subscriber(tag = "EVENT_CIRCLE_FEEDBACK_ITEM_CLICK")
  public void setSelectCircle(NoaLogInfoBean dataBean) {
    noaLogInfo = dataBean;
    mTvCircleLog.setText(formatLogTime(dataBean.getFeedbackTime()));
  }
}
