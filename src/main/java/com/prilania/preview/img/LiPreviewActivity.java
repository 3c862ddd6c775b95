/*
 * Shows a full-screen pager of images and videos passed in as a JSON extra, with one fragment per
 * item, a top bar with a position counter and, for items that show content, a bottom widget for
 * likes, comments and opening details. initEventAndData reads the extras and builds the pages
 * through setupPager. refreshCurrent keeps currentModel, the counter and the download icon in step
 * with the selected page. Deleting removes items from models and records their indexes. Most exit
 * paths report those indexes to a React Native callback and return models, the selected items and
 * their URLs as the activity result. EventBus subscribers and keyboard or emoji-panel callbacks
 * show and hide the bars while the screen is open.
 */
package com.prilania.preview.img;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.ServiceManager;
import com.jalsania.base.mvp.LiBaseActivity;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.jalsania.community.entity.requestbody.FavourProductReq;
import com.velveria.oc.emoji.EmoticonRegistry;
import com.velveria.oc.m01.common.service.IUserService;
import com.velveria.oc.m01.common.view.watermarker.AccountWatermark;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.prilania.preview.R;
import com.prilania.preview.R2;
import com.prilania.preview.emoji.EmojiPanelManager;
import com.prilania.preview.helper.BitmapUtils;
import com.prilania.preview.helper.CallbackHolder;
import com.prilania.preview.helper.TextFormatter;
import com.prilania.preview.helper.VideoHelper;
import com.prilania.preview.listener.SoftKeyboardWatcher;
import com.prilania.preview.widget.PreviewDetailBottomBarLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.util.FileUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.prefs.MmkvPrefs;
import adapter.PreviewPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements the fragment, widget, emoji panel and keyboard listener interfaces so all of them
 * report back here, where the shared state (models, currentIndex, currentModel) is kept.
 */
@Route(path = "/img/imgVideoActivity")
public class LiPreviewActivity extends LiBaseActivity<PreviewPresenter> implements ImgContract.View2, ViewPager.OnPageChangeListener, ImgFragment.ImgFragmentListener, PreviewOperationWidget.PreviewOperationListener, EmojiPanelManager.EmojiPanelCallback, SoftKeyboardWatcher.SoftKeyboardListener {
    @BindView(R2.id.viewPager)
    MNViewPager mViewPager;
    @BindView(R2.id.ll_bar)
    RelativeLayout mBar;
    @BindView(R2.id.layout)
    RelativeLayout mLayout;
    @BindView(R2.id.iv_download)
    ImageView mIvDownload;
    @BindView(R2.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.fl_water)
    ViewGroup mFlWater;
    @BindView(R2.id.previewOperationWidget)
    PreviewOperationWidget mPreviewOperationWidget;
    @BindView(R2.id.framelayout)
    FrameLayout mVideoFramelayout;
    /**
     * Null until setupPager finds at least one model; the key and click handlers check it before
     * use.
     */
    private PreviewPagerAdapter pagerAdapter;
    /**
     * Built index for index with models, which onLongPress relies on when it looks up both by the
     * same pager position.
     */
    private List<Fragment> fragments;
    /**
     * Parsed from the JSON extra; stays null if the extra is missing or parsing throws.
     */
    private List<ImgVideoModel> models;
    private SlideAnimator bottomBarHelper;
    private SoftKeyboardWatcher softKeyboardListener;
    /**
     * When true, the title counts over the whole list and no keyboard watcher is installed.
     */
    private boolean sendContent = false;
    /**
     * Requested start page, reset to 0 by setupPager when out of range, then updated by page
     * changes and deletions.
     */
    private int currentIndex = 0;
    private boolean enableDelete, fromRn;
    /**
     * Each entry is the index at the moment of deletion, so deleting index 2 twice in a row
     * records 2, 2, both relative to the list as it was at that step.
     */
    private WritableArray deleteIndexes;
    private WritableMap resultMap;
    private String groupId;
    private ImgVideoModel currentModel;
    private Gson gson = new Gson();

    /**
     * Sends {"deleteIndex": [...]} only when opened from React Native, the privacy flag is set and
     * a callback is held; an empty array is sent if nothing was deleted. The callback is cleared
     * afterwards, so later exits in the same screen do not invoke it again.
     */
    private void sendDeleteResult() {
        if (fromRn && privacyAgreed && CallbackHolder.getInstance().getCallback() != null) {
            if (deleteIndexes == null) {
                deleteIndexes = Arguments.createArray();
            }
            if (resultMap == null) {
                resultMap = Arguments.createMap();
            }
            resultMap.putArray("deleteIndex", deleteIndexes);
            CallbackHolder.getInstance().getCallback().invoke(resultMap);
            CallbackHolder.getInstance().setCallback(null);
        }
    }

    /**
     * Shared exit used by the back key, a tap with nothing open, and deleting the last item; it
     * puts the same result extras as the back icon and the down swipe.
     */
    private void finishWithResult() {
        sendDeleteResult();
        Intent intent = new Intent();
        intent.putExtra("imgs_and_videos", (Serializable) models);
        intent.putParcelableArrayListExtra("select_det", (ArrayList<? extends Parcelable>) selectedItems);
        intent.putStringArrayListExtra("intent_preview_urls", collectUrls(models));
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Produces one entry per model, in the same order, holding whatever getImgUrl returns.
     */
    private ArrayList<String> collectUrls(List<ImgVideoModel> modelList) {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            urls.add(modelList.get(i).getImgUrl());
        }
        return urls;
    }


    /**
     * Clears fragments first, then creates a VideoFragment (args "video" and "mIsFromRN") or an
     * ImgFragment (arg "img") per model. With no models it returns early, leaving pagerAdapter and
     * currentModel null.
     */
    private void setupPager() {
        fragments.clear();
        if (models == null || models.isEmpty()) return;
        for (int i = 0, len = models.size(); i < len; i++) {
            ImgVideoModel model = models.get(i);
            if (model.isVideo()) {
                Fragment fragment = new VideoFragment();
                Bundle args = new Bundle();
                args.putSerializable("video", model);
                args.putBoolean("mIsFromRN", fromRn);
                fragment.setArguments(args);
                fragments.add(fragment);
            } else {
                Fragment fragment = new ImgFragment();
                Bundle args = new Bundle();
                args.putSerializable("img", model);
                fragment.setArguments(args);
                fragments.add(fragment);
            }
        }

        if (fragments != null && !fragments.isEmpty()) {
            // Example: with 3 models and select_postion 5 or -1, the pager opens on index 0.
            if (currentIndex > fragments.size() - 1 || currentIndex < 0) {
                currentIndex = 0;
            }
            currentModel = models.get(currentIndex);
            pagerAdapter = new PreviewPagerAdapter(getSupportFragmentManager(), fragments);
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setCurrentItem(currentIndex);
            // The listener is added after setCurrentItem, so the initial page does not arrive
            // through onPageSelected; refreshCurrent is called directly instead.
            mViewPager.addOnPageChangeListener(this);
            refreshCurrent(currentModel, this.models);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_img_video;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setStatusBarColor(this, android.graphics.Color.TRANSPARENT, null);
        StatusBarUtils.setTransparent(this);
    }

    @Override
    public void initEventAndData() {
        // Pushes the top bar below the status bar, which setStatusBar makes transparent; the
        // params object is changed in place.
        RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams) mBar.getLayoutParams();
        barParams.topMargin = ScreenUtils.getStatusBarHeight(this);
        fragments = new ArrayList<>();
        // Read before anything else can call sendDeleteResult.
        loadPrivacyProtocol();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String selectModelJson = b.getString("select_imgvideomodel_json");
            if (selectModelJson != null) {
                try {
                    // On failure the stack trace is printed and models stays null, so setupPager
                    // shows nothing.
                    models = gson.fromJson(selectModelJson, new TypeToken<List<ImgVideoModel>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Passed back unchanged in every result intent.
            selectedItems = b.getParcelableArrayList("select_det");
            sendContent = b.getBoolean("send_content", false);
            // 是否是 rn 跳转过来的
            fromRn = b.getBoolean("parameter1", false);
            // 选中的位置
            currentIndex = b.getInt("select_postion", 0);
            //是否可删除
            enableDelete = b.getBoolean("param_enable_delete", false);
            bottomBarHelper = new SlideAnimator();
            // Prepared on the widget's bottom layout and on the top bar.
            bottomBarHelper.prepareAnimations(mPreviewOperationWidget.getLlBottom(), mBar);

            // Must run before the dark-mode check below because it sets currentModel.
            setupPager();
            // Becomes true when opened from React Native and any model is a video; the loop keeps
            // going after a match and only ever sets true.
            boolean isDarkMode =  false;
            if (!CollectionUtils.isListEmpty(models) && fromRn) {
                int len = models.size();

                for (int i = 0; i < len; i++) {
                    if(models.get(i).isVideo()){
                        isDarkMode =  true;
                    }
                }
            }

            // ImmersionBar auto dark mode is set only when the current item shows no content and
            // no React Native video is present. Example: three plain images opened from React
            // Native get it; the same list with one video does not.
            if( (currentModel == null || !currentModel.isShowContent()) && !isDarkMode){
                ImmersionBar.with(this)
                        .autoDarkModeEnable(true)
                        .transparentStatusBar()
                        .transparentNavigationBar()
                        .init();
            }


            if (enableDelete) {
                mIvDelete.setVisibility(View.VISIBLE);
            } else {
                mIvDelete.setVisibility(View.GONE);
            }
            // 水印
            groupId = b.getString("group_id");
            // The watermark appears only for a non-empty group id other than "0"; onLongPress uses
            // the inverse test for the flag it passes on.
            if (!TextUtils.isEmpty(groupId) && !groupId.equals("0")) {
                AccountWatermark accountWatermark = new AccountWatermark();
                accountWatermark.showGroupWatermark(mFlWater);
            }
        }
    }

    /**
     * Read once from MmkvPrefs; it defaults to false when the key is unset, which suppresses the
     * React Native callback.
     */
    private boolean privacyAgreed;

    /**
     * Stores the "common_privacy_protocol" preference in privacyAgreed for sendDeleteResult to
     * check.
     */
    private void loadPrivacyProtocol() {
        privacyAgreed = new MmkvPrefs().getBoolean("common_privacy_protocol", false);
    }

    /**
     * Called for the initial page, on each page change and after a deletion. For content items it
     * binds the widget and, unless sendContent, releases any previous keyboard watcher before
     * creating a new one and registers this activity with the emoji panel again.
     */
    private void refreshCurrent(ImgVideoModel model, List<ImgVideoModel> modelList) {
        currentModel = model;
        if (model.isShowContent()) {
            mPreviewOperationWidget.bindModel(currentModel);
            mPreviewOperationWidget.setPreviewOperationListener(this);
            if (!sendContent) {
                if (softKeyboardListener != null) {
                    softKeyboardListener.release();
                }
                softKeyboardListener = new SoftKeyboardWatcher(this);
                softKeyboardListener.setOnSoftKeyBoardChangeListener(this);
                EmojiPanelManager.getInstance().addCallback(this);
            }
        }
        updateDownloadVisibility(model);
        // Title rules, in order: avatar shows nothing; a video not from React Native shows "1/1";
        // sendContent counts over the whole list; otherwise it counts among items with the same
        // article id. Example: with articles A,A,B,A and the last A current, tempList is the three
        // A items and the title reads "3/3". indexOf relies on ImgVideoModel equality.
        if (model.isAvate()) mTvTitle.setText("");
        else if (model.isVideo() && !fromRn) mTvTitle.setText("1/1");
        else if (sendContent)
            mTvTitle.setText((modelList.indexOf(model) + 1) + "/" + modelList.size());
        else {
            List<ImgVideoModel> tempList = new ArrayList<>();
            for (int i = 0; i < modelList.size(); i++) {
                ImgVideoModel item = modelList.get(i);
                if (model.getArticleId() != null && item != null && model.getArticleId().equals(item.getArticleId()))
                    tempList.add(item);
            }
            mTvTitle.setText((tempList.indexOf(model) + 1) + "/" + tempList.size());
        }
    }


    /**
     * Used as the delayed runnable in onContentClicked; it finishes without setting a result.
     */
    private void closeSelf() {
        finish();
    }

    private void updateDownloadVisibility(ImgVideoModel model) {
        if (model == null || mIvDownload == null) return;
        // The download icon shows only for videos whose image res VideoHelper.isPortraitRatio
        // accepts.
        boolean shouldShow = model.isVideo() && VideoHelper.isPortraitRatio(model.getImageRes());
        ViewUtils.setViewVisibility(mIvDownload, shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the current page is a VideoFragment and its onBackPressed returns true, the activity
        // stays open; otherwise it finishes with a result. false is returned on every path and
        // super.onKeyDown is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pagerAdapter != null && mViewPager != null) {
                Fragment fragment = pagerAdapter.getItem(mViewPager.getCurrentItem());
                if (fragment != null) {
                    if (fragment instanceof VideoFragment) {
                        if (((VideoFragment) fragment).onBackPressed()) return false;
                    }
                }
                finishWithResult();
            }
        }
        return false;
    }

    /**
     * A tap on the video frame layout goes through the same onTap logic as a fragment tap.
     */
    @OnClick(R2.id.framelayout)
    public void onViewClicked2(View view) {
        onTap();
    }

    /**
     * Builds the same result as finishWithResult but only when ClickUtils allows the click.
     */
    @OnClick(R2.id.iv_back)
    public void onViewClicked3(View view) {
        if (ClickUtils.isClickAllowed()) {
            sendDeleteResult();
            Intent intent = new Intent();
            intent.putExtra("imgs_and_videos", (Serializable) models);
            intent.putParcelableArrayListExtra("select_det", (ArrayList<? extends Parcelable>) selectedItems);
            intent.putStringArrayListExtra("intent_preview_urls", collectUrls(models));
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * 下载
     */
    @OnClick(R2.id.iv_download)
    public void onViewClicked4(View view) {
        if (ClickUtils.isClickAllowed()) {
            if (mViewPager != null && pagerAdapter != null) {
                Fragment fragment = pagerAdapter.getItem(mViewPager.getCurrentItem());
                if (fragment instanceof VideoFragment) {
                    VideoFragment videoFragment = (VideoFragment) fragment;
                    videoFragment.downloadVideo();
                }
            }
        }
    }

    /**
     * Deletes the file from disk only for local paths (BitmapUtils.isUrl false), then records the
     * index and removes the model. Example: with 3 items, deleting index 2 leaves size 2, so
     * currentIndex moves to 1; deleting index 0 keeps 0, which now shows the former second item.
     * Deleting the only item exits with a result.
     */
    @OnClick(R2.id.iv_delete)
    public void onViewClicked5(View view) {
        if (ClickUtils.isClickAllowed()) {
            String filePath = models.get(currentIndex).getImgUrl();
            boolean isUrl = BitmapUtils.isUrl(filePath);
            if (!isUrl) {
                FileUtils.deletePicture(filePath, this);
            }
            if (deleteIndexes == null) {
                deleteIndexes = Arguments.createArray();
            }
            deleteIndexes.pushInt(currentIndex);
            models.remove(currentIndex);
            if (models.size() == 0) {
                finishWithResult();
            } else {
                // The adapter is updated only when items remain.
                pagerAdapter.removeItem(currentIndex);
                if (currentIndex == models.size()) {
                    currentIndex = currentIndex - 1;
                }
                currentModel = models.get(currentIndex);
                refreshCurrent(currentModel, models);
            }
        }
    }


    @Override
    public PreviewPresenter createPresenter() {
        return new PreviewPresenter();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Hides the bottom bar and pauses playback through GSYVideoManager so the previous page's
        // video stops before the new page is refreshed.
        currentIndex = position;
        if (mPreviewOperationWidget != null)
            mPreviewOperationWidget.releaseBottomBar();
        GSYVideoManager.onPause();
        refreshCurrent(models.get(position), models);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Closes without setting a result or sending delete indexes, as does PUBLISH_JUMP_ATTENTION
     * below.
     */
    @Subscriber(tag = "DETAIL_DESTROY")
    public void finishThis(String msg) {
        finish();
    }


    /**
     * After a comment is sent elsewhere, leaves keyboard mode and hides and clears the bottom
     * bar's input.
     */
    @Subscriber(tag = "SEND_COMMENT")
    public void onGetNewsComment(String msg) {
        if (mPreviewOperationWidget != null && mPreviewOperationWidget.detailBottomBar != null) {
            EmojiPanelManager.getInstance().setKeyboardMode(false);
            mPreviewOperationWidget.detailBottomBar.setVisibility(View.GONE);
            mPreviewOperationWidget.detailBottomBar.clearInput();
        }
    }

    /**
     * Loads the draft stored for the current article id into the bottom bar as the panel opens.
     */
    @Override
    public void onPanelOpening() {
        if (mPreviewOperationWidget == null){
            return;
        }
        PreviewDetailBottomBarLayout bottomBarLayout = mPreviewOperationWidget.detailBottomBar;
        if (bottomBarLayout != null) {
            if (currentModel != null) {
                bottomBarLayout.setDrafContent(currentModel.getArticleId());
            }
        }
    }

    @Override
    public void onPanelClosing() {

    }

    @Override
    public void onPanelStateChanged(boolean shown, int height) {
        if (mPreviewOperationWidget == null) {
            return;
        }
        // only forward the panel state while this screen is in the foreground
        if (mPreviewOperationWidget.detailBottomBar != null && isForeground()) {
            mPreviewOperationWidget.detailBottomBar.setKeyboardVisible(shown);
        }
    }

    /**
     * Throttled by ClickUtils. A tap while the bottom bar or the emoji panel is open only closes
     * the input; a tap with nothing open leaves the screen with a result.
     */
    @Override
    public void onTap() {
        if (mPreviewOperationWidget == null){
            return;
        }
        if(mPreviewOperationWidget.detailBottomBar != null && ClickUtils.isClickAllowed()){
            if (mPreviewOperationWidget.bottomBarShown || EmojiPanelManager.getInstance().isPanelShowing()) {
                mPreviewOperationWidget.detailBottomBar.closeInput();
                mPreviewOperationWidget.detailBottomBar.setVisibility(View.GONE);
                mPreviewOperationWidget.bottomBarShown = false;
            } else {
                finishWithResult();
            }
        }
    }

    private List<Item> selectedItems;

    /**
     * A user who is not logged in gets refreshUserInfo through the ARouter user service and no
     * request is sent. favourType is 0 to undo a like and 1 to add one; the answer arrives in
     * onFavourChanged, where type 1 means liked.
     */
    @Override
    public void onLikeClicked() {
        //点赞
        if (!ServiceManager.getInstance().getUserService().isLoggedIn()) {
            IUserService userService = (IUserService) ARouter.getInstance().build("/usermodule/service").navigation();
            userService.refreshUserInfo();
            return;
        }
        if (currentModel == null) return;
        FavourProductReq req = new FavourProductReq();
        req.productId = currentModel.getArticleId();
        if (currentModel.isLike()) {
            req.favourType = 0;
        } else {
            req.favourType = 1;
        }
        if (presenter != null) {
            presenter.favourProduct(req);
        }

    }

    /**
     * Sends a top-level comment: parent, root and target account ids are "0", and the emoji name
     * comes from EmoticonRegistry. The loading view stays up until onCommentSent(boolean) hides
     * it.
     */
    @Override
    public void onCommentSent(String comment, String emojiId) {
        if (currentModel == null) {
            return;
        }
        AddCommentReq req = new AddCommentReq();
        req.articleId = currentModel.getArticleId();
        req.comment = comment;
        req.parentId = "0";
        req.rootId = "0";
        req.toAccountId = "0";
        req.type = currentModel.getType();
        req.emojiId = emojiId;
        req.emojiName = EmoticonRegistry.getDescription(emojiId);

        showLoading();
        presenter.addComment(req);
    }

    /**
     * The new count is the number in commentNumberView plus one, written to every model with the
     * same article id. Example: the view shows "7", each matching model gets 8, and the view is
     * reformatted through TextFormatter.
     */
    @Override
    public void onCommentSent(boolean isSuccess) {
        hideLoading();
        if (isSuccess) {
            if (currentModel == null) {
                return;
            }
            if (mPreviewOperationWidget == null) {
                return;
            }
            if (models != null && models.isEmpty() == false) {
                for (int i = 0, len = models.size(); i < len; i++) {
                    ImgVideoModel model = models.get(i);
                    if (currentModel != null && currentModel.getArticleId() != null
                            && model != null && currentModel.getArticleId().equals(model.getArticleId())) {
                        model.setCommentNum(Integer.parseInt(mPreviewOperationWidget.commentNumberView.getText().toString().trim()) + 1);
                        models.set(i, model);
                        currentModel = model;
                    }
                }
            }
            mPreviewOperationWidget.commentNumberView.setText(TextFormatter.formatCount(currentModel.getCommentNum()));
        }
    }

    /**
     * Posts the article id under DETAIL_VIDEO or DETAIL_INTENT, then closes 300 ms later through
     * closeSelf without a result.
     */
    @Override
    public void onContentClicked() {
        if (currentModel == null) {
            return;
        }
        if (currentModel.isVideo()){
            EventBus.getDefault().post(currentModel.getArticleId(), "DETAIL_VIDEO");
        }else {
            EventBus.getDefault().post(currentModel.getArticleId(), "DETAIL_INTENT");
        }


        new Handler().postDelayed(this::closeSelf, 300);
    }


    /**
     * favorView is always reset. On success, each model with the current article id changes: type
     * 1 sets the blue icon, adds one like and marks it liked; any other type sets the white icon,
     * subtracts one and clears the flag. Example: likeNum 10 with type 1 shows 11.
     */
    @Override
    public void onFavourChanged(int type, boolean isSuccess) {
        if (currentModel == null) {
            return;
        }
        if (mPreviewOperationWidget == null) {
            return;
        }
        mPreviewOperationWidget.favorView.reset();
        if (models != null && models.isEmpty() == false && isSuccess) {
            for (int i = 0, len = models.size(); i < len; i++) {
                ImgVideoModel model = models.get(i);

                if (currentModel != null && currentModel.getArticleId() != null
                        && model != null && currentModel.getArticleId().equals(model.getArticleId())) {
                    if (type == 1) {
                        mPreviewOperationWidget.favorView.setFavorRes(R.drawable.icon_small_approve_blue);
                        int likeNum = model.getLikeNum() + 1;
                        mPreviewOperationWidget.likeNumberView.setText(TextFormatter.formatCount(likeNum));
                        model.setLike(true);
                        model.setLikeNum(likeNum);
                        models.set(i, model);
                        currentModel = model;
                    } else {
                        mPreviewOperationWidget.favorView.setFavorRes(R.drawable.icon_small_approve_white);
                        int likeNum = model.getLikeNum() - 1;
                        mPreviewOperationWidget.likeNumberView.setText(TextFormatter.formatCount(likeNum));
                        model.setLike(false);
                        model.setLikeNum(likeNum);
                        models.set(i, model);
                        currentModel = model;
                    }
                }
            }
        }
    }

    /**
     * Hides the top bar and the content row while a swipe is in progress.
     */
    @Override
    public void onSwiping(float percentage) {
        if (mBar != null && mPreviewOperationWidget.llImg != null) {
            mBar.setVisibility(View.GONE);
            mPreviewOperationWidget.llImg.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the same extras as the other exits; the animation depends on rawY: below 0 uses
     * out_to_down2/in_from_up2, otherwise in_from_up/out_to_down.
     */
    @Override
    public void onDownSwipe(float rawY) {
        sendDeleteResult();
        if (mBar != null && mPreviewOperationWidget.llImg != null) {
            mPreviewOperationWidget.llImg.setVisibility(View.GONE);
            mBar.setVisibility(View.GONE);
        }
        Intent intent = new Intent();
        intent.putExtra("imgs_and_videos", (Serializable) models);
        intent.putParcelableArrayListExtra("select_det", (ArrayList<? extends Parcelable>) selectedItems);
        intent.putStringArrayListExtra("intent_preview_urls", collectUrls(models));
        setResult(RESULT_OK, intent);
        finish();
        if (rawY < 0) {
            overridePendingTransition(R.anim.out_to_down2, R.anim.in_from_up2);
        } else {
            overridePendingTransition(R.anim.in_from_up, R.anim.out_to_down);
        }
    }

    /**
     * A swipe that did not close the screen restores the top bar, and the content row only for
     * items that show content.
     */
    @Override
    public void onOverSwipe() {
        if (mBar != null && mPreviewOperationWidget.llImg != null) {
            mBar.setVisibility(View.VISIBLE);
            if(currentModel != null && currentModel.isShowContent()){
                mPreviewOperationWidget.llImg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Looks up the model and the fragment by the same pager index; the bitmap is passed only from
     * an ImgFragment and is null for video pages.
     */
    @Override
    public void onLongPress() {
        if (mViewPager != null) {
            ImgVideoModel imgVideoModel = models.get(mViewPager.getCurrentItem());
            Fragment fragment = fragments.get(mViewPager.getCurrentItem());
            if (imgVideoModel != null) {
                Bitmap currentBitmap = null;
                if (fragment instanceof ImgFragment) {
                    currentBitmap = ((ImgFragment) fragment).getDisplayedBitmap();
                }
                ImagePreviewActions.showImageActions(this, TextUtils.isEmpty(groupId) || groupId.equals("0"), imgVideoModel.getImgUrl(), currentBitmap);
            }
        }
    }


    /**
     * Applies only while the current item is a video: when video controls show, both bars hide;
     * when they hide, the top bar returns, plus the content row for content items.
     */
    @Subscriber(tag = "EVENT_VIDEO_CONTROL_SHOW_HIDE")
    public void videoControlShowAndHide(boolean isShow) {
        if (mPreviewOperationWidget == null) {
            return;
        }
        if (mPreviewOperationWidget.llImg == null) {
            return;
        }
        if (currentModel != null && currentModel.isVideo()) {
            if (isShow) {
                mPreviewOperationWidget.llImg.setVisibility(View.GONE);
                mBar.setVisibility(View.GONE);
            } else {
                if(currentModel != null && currentModel.isShowContent()){
                    mPreviewOperationWidget.llImg.setVisibility(View.VISIBLE);
                }
                mBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets keepHidden so that onKeyboardShown no longer reveals the video frame layout after a
     * configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mPreviewOperationWidget != null) {
            mPreviewOperationWidget.keepHidden = true;
        }
    }

    /**
     * When recreated from saved state, the activity finishes at once instead of restoring its
     * pages.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            finish();
        }
    }

    /**
     * Releases the bottom bar, ImgLoader, the widget listener, all videos, the emoji panel and the
     * keyboard watcher. An exception at any step is printed and caught, and later steps in the
     * block do not run.
     */
    @Override
    public void onDestroy() {
        try {
            if (mPreviewOperationWidget != null && mPreviewOperationWidget.detailBottomBar != null) {
                mPreviewOperationWidget.detailBottomBar.release();
            }
            ImgLoader.getInstance().release();
            if(mPreviewOperationWidget != null) {
                mPreviewOperationWidget.setPreviewOperationListener(null);
            }
            super.onDestroy();
            GSYVideoManager.releaseAllVideos();
            EmojiPanelManager.getInstance().release();
            ImgDataManager.getInstance().setCallback(null);
            EmojiPanelManager.getInstance().removeCallback(this);
            if(softKeyboardListener != null) {
                softKeyboardListener.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(tag = "PUBLISH_JUMP_ATTENTION")
    public void setPublishJumpAttention(boolean b) {
        finish();
    }

    /**
     * AUDIO_SERVICE is fetched from the application context when one exists, so the audio manager
     * does not come from this activity; every other service goes through the usual lookup.
     */
    @Override
    public Object getSystemService(@NonNull String name) {
        if (Context.AUDIO_SERVICE.equals(name)) {

            return getApplicationContext() == null ? super.getSystemService(name) : getApplicationContext().getSystemService(name);

        }
        return super.getSystemService(name);
    }

    /**
     * Shows the bottom bar at keyboard height i, and shows the video frame layout, whose tap
     * routes to onTap, unless keepHidden was set by a configuration change.
     */
    @Override
    public void onKeyboardShown(int i) {
        if (mPreviewOperationWidget != null) {
            mPreviewOperationWidget.showBottomBar(i);
            if(!mPreviewOperationWidget.keepHidden){
                mVideoFramelayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the bottom bar and the video frame layout once the keyboard closes.
     */
    @Override
    public void onKeyboardHidden(int i) {
        if (mPreviewOperationWidget != null) {
            mPreviewOperationWidget.hideBottomBar();
        }
        mVideoFramelayout.setVisibility(View.GONE);
    }



}
