/*
 * Shows a post's like count, comment count and text under a media preview, plus a comment input
 * bar that can be shown or hidden. bindModel fills the views from an ImgVideoModel or hides the
 * whole widget. showBottomBar and hideBottomBar toggle the input bar, keyed on the model's article
 * id, and work with the shared emoji panel. Taps and sent comments go to a single
 * PreviewOperationListener, which also receives keyboard changes through onPanelStateChanged.
 */
package com.prilania.preview.img;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.ScreenUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.R;
import com.prilania.preview.emoji.EmojiPanelManager;
import com.prilania.preview.helper.TextFormatter;
import com.prilania.preview.listener.KeyboardHeightWatcher;
import com.prilania.preview.widget.PreviewDetailBottomBarLayout;
import com.sunbinqiang.iconcountview.FavorWidgetView;

public class PreviewOperationWidget extends LinearLayout
    implements PreviewDetailBottomBarLayout.SendCallback, View.OnClickListener {

  PreviewDetailBottomBarLayout detailBottomBar;
  FrameLayout bottomLayout;
  TextView likeNumberView;
  FavorWidgetView favorView;
  TextView commentNumberView;
  TextView contentView;
  LinearLayout llBottom;
  LinearLayout llImg;

  /**
   * Optional; each callback is skipped while it is null.
   */
  private PreviewOperationListener listener;
  public boolean bottomBarShown;

  private ImgVideoModel model;
  /**
   * True until the first showBottomBar, which sizes the bottom container once. Later calls keep
   * that height even if they pass a different value.
   */
  private boolean needsLayout = true;
  /**
   * While this is true, showBottomBar does nothing; a tap on the comment count clears it.
   */
  public boolean keepHidden = false;

  public interface PreviewOperationListener {
    void onLikeClicked();

    void onPanelStateChanged(boolean shown, int height);

    void onContentClicked();

    void onCommentSent(String content, String emojiName);
  }

  public PreviewOperationWidget(Context context) {
    super(context);
    initView(context);
  }

  public PreviewOperationWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public PreviewOperationWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  /**
   * Called from the keyboard watcher that bindLikeState creates.
   */
  private void notifyPanelStateChanged(boolean shown, int height) {
    if (listener != null) {
      listener.onPanelStateChanged(shown, height);
    }
  }
  private void setContentText(TextView tv, int maxLine, String contentText) {
    TextFormatter.setEllipsizedText(tv, maxLine, contentText);
  }

  private void bindLikeState() {
    if (model == null) {
      return;
    }
    // Every call creates another watcher on this view. Its callback forwards the keyboard's
    // shown state and height to the listener.
    KeyboardHeightWatcher keyboardHeightWatcher = new KeyboardHeightWatcher(this);
    keyboardHeightWatcher.setCallback((b, i) -> {
      notifyPanelStateChanged(b, i);
    });
    detailBottomBar.bindArticle(model.getArticleId(), model.isLike());
  }

  @Override
  public void onSend(String content, String emoji) {
    if (listener != null) {
      listener.onCommentSent(content, emoji);
    }
  }

  /**
   * A null model is ignored and the previous binding stays in place.
   */
  public void bindModel(ImgVideoModel data) {
    if (data == null) {
      return;
    }
    model = data;
    // When content is hidden, only visibility changes, and the counts and text from an earlier
    // model are not cleared.
    if (data.isShowContent()) {
      setVisibility(VISIBLE);
      bindLikeState();
      likeNumberView.setText(TextFormatter.formatCount(data.getLikeNum()));
      commentNumberView.setText(TextFormatter.formatCount(data.getCommentNum()));
      favorView.setFavorRes(data.isLike() ? R.drawable.icon_small_approve_blue
          : R.drawable.icon_small_approve_white);
      llImg.setVisibility(VISIBLE);
      setContentText(contentView, 3, data.getContent());
    } else {
      setVisibility(GONE);
    }
  }

  public void initView(Context context) {
    // The layout is inflated without a parent and then added as a child, so the fields below point
    // into that child view.
    View root = LayoutInflater.from(context).inflate(R.layout.widget_preview_operation, null);
    detailBottomBar = root.findViewById(R.id.detail_btn_layout);//底部评论的布局
    bottomLayout = root.findViewById(R.id.preview_fl_bottom);
    likeNumberView = root.findViewById(R.id.tv_like_number);//点赞量
    favorView = root.findViewById(R.id.preview_iv_like);//点赞视图
    commentNumberView = root.findViewById(R.id.tv_comment_number);//评论总数
    contentView = root.findViewById(R.id.tv_content_img);//图文内容
    llBottom = root.findViewById(R.id.preview_ll_bottom);
    llImg = root.findViewById(R.id.preview_ll_img);
    detailBottomBar.setSendOperationCallBack(this);
    favorView.setOnClickListener(this);
    commentNumberView.setOnClickListener(this);
    contentView.setOnClickListener(this);
    addView(root);
  }

  public void hideBottomBar() {
    // Without the inflated bar nothing changes, not even bottomBarShown.
    if (this.detailBottomBar == null) return;
    bottomBarShown = false;
    // While the emoji panel is open, the bar stays visible even though bottomBarShown is already
    // false.
    if (!EmojiPanelManager.getInstance().isPanelShowing()) {//表情面板未展示时才隐藏
      if (detailBottomBar != null) {
        detailBottomBar.sendComment();
        detailBottomBar.setVisibility(GONE);//隐藏底部
        bottomLayout.setVisibility(GONE);//隐藏底部
        detailBottomBar.closeInput();
      }
    }
  }

  public void showBottomBar(int height) {
    if (detailBottomBar == null || keepHidden) return;
    bottomBarShown = true;//底部已经显示了
    if (needsLayout && bottomLayout != null) {
      // bottomLayout must have RelativeLayout parameters, or this cast throws.
      RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
      rp.width = LayoutParams.WRAP_CONTENT;
      // The container height is the passed height plus ScreenUtils.dp2px of 55; for example, a
      // height of 300 px plus a 165 px result gives 465 px.
      rp.height = height + ScreenUtils.dp2px(
          BaseApplication.getInstance(), 55f);
      bottomLayout.setLayoutParams(rp);
      needsLayout = false;
    }
    if (detailBottomBar != null) {
      if (model != null) {
        // Skipped when no model is bound, since the article id comes from the model.
        detailBottomBar.setDrafContent(model.getArticleId());
      }
      detailBottomBar.setVisibility(VISIBLE);//操作都改为显示状态
      bottomLayout.setVisibility(VISIBLE);
      detailBottomBar.setSendVisible(true);
      detailBottomBar.refreshEmojiIcon();
    }
    // Runs even when the model is null, but not when the method returned early above.
    EmojiPanelManager.getInstance().setKeyboardMode(false);
  }

  public  LinearLayout getLlBottom(){
    return llBottom;
  }

  /**
   * Unlike hideBottomBar, this ignores the emoji panel and leaves bottomLayout and bottomBarShown
   * unchanged.
   */
  public void releaseBottomBar() {
    if (detailBottomBar != null) {
      detailBottomBar.setVisibility(GONE);
      detailBottomBar.resetState();
    }
  }

  public void setPreviewOperationListener(PreviewOperationListener listener) {
    this.listener = listener;
  }

  /**
   * The tracking helper records each click before it is dispatched by view id; ids not listed here
   * are ignored.
   */
  @Override public void onClick(View v) {
    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
    if(v.getId() == R.id.preview_iv_like){
      if (listener != null) listener.onLikeClicked();
    } else if(v.getId() == R.id.tv_comment_number){
      // ClickUtils drops rapid repeat taps. An allowed tap also clears keepHidden, so the bar can
      // be shown again.
      if (ClickUtils.isClickAllowed()) {
        keepHidden = false;
        detailBottomBar.focusEdit();
      }
    }else if(v.getId() == R.id.tv_content_img){
      if (listener != null) listener.onContentClicked();
    }
  }
}
