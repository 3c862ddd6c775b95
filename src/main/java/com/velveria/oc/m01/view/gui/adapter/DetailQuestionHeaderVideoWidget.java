/*
 * Shows a question-detail header in one of two states: folded, with the title and full description
 * and no player setup, or unfolded, with the title, folded description and an inline GSY video
 * player. setFoldOnlyVideoNormalMax70 dispatches on the bean's fold flag. On the unfolded path it
 * picks the video URL and cover, then builds the player in initVideoPlayer. The fold and unfold
 * click handlers flip the flag, post EVENT_DETAIL_QUESTION_FOLD and re-render through the other
 * path. Mute state lives in the static DetailPgcRecyclerViewActivity.sIsPgcFlag, which sound taps
 * write and onPrepared reads.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.video.businessutils.ProductModelMapper;
import com.velveria.oc.video.businessutils.VideoPlayerUtils;
import com.velveria.oc.m01.model.ShareModel;
import com.velveria.oc.m01.view.gui.detail.DetailViewUtils;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailPgcRecyclerViewActivity;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.RecommendVideoAdapter;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.velveria.oc.m01.view.widget.expandabletextView.app.LinkType;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextLinkHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import image.ImageOptions;
import logging3.AppLogger;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * layoutUnfold, mTvDes, mTvFoldDes and the title and description helpers used below are not
 * declared here, so they come from BaseDetailQuestionView.
 */
public class DetailQuestionHeaderVideoWidget extends BaseDetailQuestionView {

    /**
     * Given to every PatchProxy.proxy call in this class; whenever that call reports isSupported,
     * the method returns at once (or returns the proxied result) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled from R.id.detail_player by DetailQuestionHeaderVideoWidget_ViewBinding when init runs
     * ButterKnife.bind, and set back to null by its unbind.
     */
    @BindView(7002)
    public SampleCoverVideo gsyVideoPlayer;

    /**
     * Filled from R.id.rl_top by the generated binding and nulled on unbind.
     */
    @BindView(8486)
    RelativeLayout rl_top;

    /**
     * Passed to setPlayTag, together with play position 0, each time initVideoPlayer builds the
     * options.
     */
    public static final String playTag = "VideoSurfacePlotLayout";

    /**
     * URL chosen in the order high, then standard, then source quality, by
     * setFoldOnlyVideoNormalMax70 or resolveVideoUrl; initVideoPlayer reads it, so it must be set
     * before the player is built.
     */
    private String videoUrl;
    /**
     * Cover image of the current bean, handed to coverLoader just before the thumbnail preload.
     */
    private String surfacePlot;
    /**
     * One options object reused for every cover load; init passes R.drawable.ic_default_pic_text
     * to setRequestCode on it once.
     */
    ImageOptions coverLoader = new ImageOptions(1);
    /**
     * Replaced with a new builder on every initVideoPlayer call, as is thumbView.
     */
    private GSYVideoOptionBuilder videoOptionBuilder;
    private UniversalView thumbView;
    /**
     * Read only at the start of setFoldOnlyVideoNormalMax70 to show or hide layoutUnfold, so
     * callers must set it before binding a bean.
     */
    public boolean showFold;

    /**
     * Every constructor ends in init, so the layout is inflated and the views bound whichever
     * constructor is used.
     */
    public DetailQuestionHeaderVideoWidget(Context context) {
        super(context);
        init(context);
    }

    public DetailQuestionHeaderVideoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailQuestionHeaderVideoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates item_question_header_video into this view with attachToRoot true, and only then
     * binds. Binding first would fail, because findRequiredViewAsType throws when a required view
     * is missing.
     */
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5007213, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.item_question_header_video, this, true);
        ButterKnife.bind(this);
        coverLoader.setRequestCode(R.drawable.ic_default_pic_text);
    }

    /**
     * Main render entry for a bean. The toggle's visibility follows showFold. A folded bean goes
     * to setFoldOnlyPicPress. Otherwise this method sets the title, folded description, cover and
     * URL, builds the player, and wires the toggle to fold.
     */
    public void setFoldOnlyVideoNormalMax70(final RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{recommedBean}, this, changeQuickRedirect, false, 5007215, new Class[]{RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isShowFold()) {
            ViewUtils.setViewVisibility(layoutUnfold, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(layoutUnfold, View.GONE);
        }
        if (recommedBean.isFold()) {
            setFoldOnlyPicPress(recommedBean);
        } else {
            bindTitle(recommedBean);
            setFoldTextName(true);
           // The handled description wins when it is non-blank, and the raw one is the fallback.
           // For example, a blank handled text with raw "abc" still shows mTvFoldDes; only when
           // both are blank is it hidden.
           String desc = recommedBean.getDescriptionHandled();
           if (StringUtils2.isBlank(StringUtils2.isBlank(desc) ? recommedBean.getDescription() : desc)) {
                ViewUtils.setViewVisibility(mTvFoldDes, View.GONE);
            } else {
                ViewUtils.setViewVisibility(mTvFoldDes, View.VISIBLE);
                // Both description views get the same bean text, each with its own link handler;
                // this path passes false to setDesVisibility where the folded path passes true.
                DetailViewUtils.setRecommendDescription(mTvDes, recommedBean, (linkType, url, linkMap) -> openDescLink(recommedBean, linkType, url, linkMap));
                DetailViewUtils.setRecommendDescription(mTvFoldDes, recommedBean, (linkType, url, linkMap) -> openFoldDescLink(recommedBean, linkType, url, linkMap));
                setDesVisibility(false);
            }
            // Must be set before initVideoPlayer, which copies it into coverLoader.
            surfacePlot = recommedBean.getSurfacePlot();
            // Takes the first non-blank URL. For example, with high blank and standard "a.mp4",
            // videoUrl becomes "a.mp4". resolveVideoUrl uses the same order.
            if (StringUtils2.isBlank(recommedBean.getVideoUrlHigh())) {
                if (StringUtils2.isBlank(recommedBean.getVideoUrlStandard())) {
                    if (!StringUtils2.isBlank(recommedBean.getVideoUrlSource())) {
                        videoUrl = recommedBean.getVideoUrlSource();
                    }
                } else {
                    videoUrl = recommedBean.getVideoUrlStandard();
                }
            } else {
                videoUrl = recommedBean.getVideoUrlHigh();
            }
            // Runs on every unfolded render, so each unfold rebuilds the thumbnail, the options
            // and the player listeners.
            initVideoPlayer(recommedBean);
            // In the unfolded state the toggle folds; setFoldOnlyPicPress rewires it to unfold.
            layoutUnfold.setOnClickListener(v -> onFoldClick(recommedBean, v));
        }
    }

    /**
     * Folded rendering: title and raw description only, with no player setup and no URL selection.
     * The toggle is wired to unfold.
     */
    public void setFoldOnlyPicPress(final RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{recommedBean}, this, changeQuickRedirect, false, 5007219, new Class[]{RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        setDesVisibility(true);
        bindTitle(recommedBean);
        String desc = recommedBean.getDescription();
        setFoldTextName(false);
        // Only the raw description is checked here; when it is blank mTvDes is hidden, otherwise
        // its text and link handler are set.
        if (StringUtils2.isBlank(desc)) {
            ViewUtils.setViewVisibility(mTvDes, View.GONE);
        } else {
            DetailViewUtils.setRecommendDescription(mTvDes, recommedBean, (linkType, url, linkMap) -> openLink(recommedBean, linkType, url, linkMap));
        }
        layoutUnfold.setOnClickListener(v -> onUnfoldClick(recommedBean, v));
    }

    /**
     * Applies the bean's share model and a centre-cropped cover loaded from surfacePlot. It then
     * builds playback options from videoUrl, attaches the player callbacks and overrides the sound
     * and fullscreen click handling.
     */
    private void initVideoPlayer(RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{recommedBean}, this, changeQuickRedirect, false, 5007216, new Class[]{RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        gsyVideoPlayer.setShareModel(ProductModelMapper.toRecommendModel(recommedBean));
        thumbView = new UniversalView(getContext());
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoOptionBuilder = new GSYVideoOptionBuilder();
        // One flag chooses both the shrink and the enlarge icon, and it is also given to
        // setVerticalDataVideo below.
        boolean verticalVideo = recommedBean.isVerticalVideo();

        coverLoader.setLocalPath(surfacePlot);

        thumbView.preloadImage(coverLoader);


        // Fixed request header map sent with the video request through setMapHeadData.
        Map<String, String> header = new HashMap();
        header.put("ee", "33");
        // build(gsyVideoPlayer) applies everything set on the builder to the inline player in one
        // step. The shrink and enlarge buttons get the same drawable.
        videoOptionBuilder.setIsTouchWiget(false)
                .setShowPauseCover(true)
                .setThumbImageView(thumbView)
                .setUrl(videoUrl)
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(playTag)
                .setMapHeadData(header)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(0)
                .setShrinkDrawable(VideoPlayerUtils.getFullscreenDrawable(verticalVideo))
                .setEnlargeDrawable(VideoPlayerUtils.getFullscreenDrawable(verticalVideo))
                .setVideoAllCallBack(new GSYSampleCallBack() {

                    private transient ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Each time playback is prepared, muting follows the static sIsPgcFlag
                        // shared with DetailPgcRecyclerViewActivity. Both the manager and the
                        // player's mute icon are updated, so they stay in step.
                        if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5007208, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onPrepared(url, objects);

                        if (DetailPgcRecyclerViewActivity.sIsPgcFlag) {
                            GSYVideoManager.instance().setNeedMute(true);
                            gsyVideoPlayer.setMuteModeView(true);
                        } else {
                            GSYVideoManager.instance().setNeedMute(false);
                            gsyVideoPlayer.setMuteModeView(false);
                        }
                    }

                    //切换到全屏
                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        // Posts false under EVENT_VIDEO_ARTICLE_BIG_SMALL (onQuitFullscreen posts
                        // true). It then syncs the current player's sound icon with the manager's
                        // mute flag and shows the first callback extra as the title.
                        if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5007211, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onEnterFullscreen(url, objects);
                        EventBus.getDefault().post(false, "EVENT_VIDEO_ARTICLE_BIG_SMALL");
                        ImageView imageView = gsyVideoPlayer.getCurrentPlayer().getSoundView();
                        if (GSYVideoManager.instance().isNeedMute()) {
                            VideoPlayerUtils.updateSoundIcon(imageView, true);
                        } else {
                            VideoPlayerUtils.updateSoundIcon(imageView, false);
                        }
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);

                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5007209, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onPlayError(url, objects);
                        // the third extra carries the player's error code
                        if (objects.length > 2) {
                            String string = String.valueOf(objects[2]);

                            AppLogger.debugForClass(RecommendVideoAdapter.class, "播放器错误 " + string);

                            // Only 193 and 194 get a reaction: 193 calls switchTo4G and 194 calls
                            // onNetworkToWifi(true). Every other code is only logged, under
                            // RecommendVideoAdapter's class.
                            int code = (Integer) objects[2];
                            if (code != 193) {
                                if (code == 194) {
                                    gsyVideoPlayer.onNetworkToWifi(true);
                                }
                            } else {
                                gsyVideoPlayer.switchTo4G();
                            }
                        }

                    }

                    @Override
                    public void onReportAutomaticPlayOver(String url, Object... objects) {
                        // Adds nothing beyond the base callback.
                        if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5007212, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onReportAutomaticPlayOver(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        // Mirror of onEnterFullscreen: it posts true to restore the small layout
                        // and resyncs the sound icon.
                        if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5007210, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onQuitFullscreen(url, objects);
                        EventBus.getDefault().post(true, "EVENT_VIDEO_ARTICLE_BIG_SMALL");
                        ImageView imageView = gsyVideoPlayer.getCurrentPlayer().getSoundView();
                        if (GSYVideoManager.instance().isNeedMute()) {
                            VideoPlayerUtils.updateSoundIcon(imageView, true);
                        } else {
                            VideoPlayerUtils.updateSoundIcon(imageView, false);
                        }
                    }
                }).build(gsyVideoPlayer);

        // The inline player hides its title and back button; in full screen, onEnterFullscreen
        // sets the title text.
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        //设置竖屏数据
        gsyVideoPlayer.setVerticalDataVideo(verticalVideo);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        //宽高是否直接适应全屏
        gsyVideoPlayer.setAutoFullWithSize(true);
        // Sound taps write the static flag that onPrepared reads. For example, muting here makes
        // the next player prepared anywhere that flag is read start muted.
        gsyVideoPlayer.setOnClickVideoListener(new GSYBaseVideoPlayer.OnClickVideoListener() {

            private transient ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClickSound(boolean isMute) {
                if (isMute) {
                    DetailPgcRecyclerViewActivity.sIsPgcFlag = true;
                } else {
                    DetailPgcRecyclerViewActivity.sIsPgcFlag = false;
                }
            }

            // Start-icon and bottom-progress events are accepted and ignored.
            @Override
            public void onClickStartIcon(boolean isMute) {
            }

            @Override
            public void onShowBottomProgress(boolean show) {
            }
        });
        // Replaces the player's own fullscreen button handling with onFullscreenClick.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(v -> onFullscreenClick(v));
    }

    /**
     * The click is tracked before the PatchProxy check, so it is recorded even when the proxied
     * path skips the rest.
     */
    private void onFullscreenClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007222, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        startFullscreen(gsyVideoPlayer);
    }

    /**
     * Used by the folded description. linkType and linkMap are ignored; the URL is resolved
     * against the bean's URL rules.
     */
    private void openLink(RecommedBean recommedBean, LinkType linkType, String url, String linkMap) {
        if (PatchProxy.proxy(new Object[]{recommedBean, linkType, url, linkMap}, this, changeQuickRedirect, false, 5007221, new Class[]{RecommedBean.class, LinkType.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ExpandableTextLinkHelper.handleLinkTag(url, recommedBean.getUrlRules(), getContext());
    }

    /**
     * Clears the fold flag on the bean itself, so the state survives a rebind. It then broadcasts
     * false and re-renders the unfolded path, which rebuilds the player.
     */
    private void onUnfoldClick(final RecommedBean recommedBean, final View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{recommedBean, v}, this, changeQuickRedirect, false, 5007220, new Class[]{RecommedBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        recommedBean.setFold(false);
        EventBus.getDefault().post(false, "EVENT_DETAIL_QUESTION_FOLD");
        setFoldOnlyVideoNormalMax70(recommedBean);
    }

    /**
     * Same routing as openLink, for mTvDes on the unfolded path.
     */
    private void openDescLink(RecommedBean recommedBean, LinkType linkType, String url, String linkMap) {
        if (PatchProxy.proxy(new Object[]{recommedBean, linkType, url, linkMap}, this, changeQuickRedirect, false, 5007225, new Class[]{RecommedBean.class, LinkType.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ExpandableTextLinkHelper.handleLinkTag(url, recommedBean.getUrlRules(), getContext());
    }

    /**
     * Same routing as openLink, for mTvFoldDes.
     */
    private void openFoldDescLink(RecommedBean recommedBean, LinkType linkType, String url, String linkMap) {
        if (PatchProxy.proxy(new Object[]{recommedBean, linkType, url, linkMap}, this, changeQuickRedirect, false, 5007224, new Class[]{RecommedBean.class, LinkType.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ExpandableTextLinkHelper.handleLinkTag(url, recommedBean.getUrlRules(), getContext());
    }

    /**
     * Sets the fold flag on the bean, broadcasts true and switches to the folded rendering; the
     * player built earlier is not torn down here.
     */
    private void onFoldClick(RecommedBean recommedBean, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{recommedBean, v}, this, changeQuickRedirect, false, 5007223, new Class[]{RecommedBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        recommedBean.setFold(true);
        EventBus.getDefault().post(true, "EVENT_DETAIL_QUESTION_FOLD");
        setFoldOnlyPicPress(recommedBean);
    }

    /**
     * Reached only from the fullscreen button handler, with the inline player as argument.
     */
    private void startFullscreen(final StandardGSYVideoPlayer detailPlayer) {
        if (PatchProxy.proxy(new Object[]{detailPlayer}, this, changeQuickRedirect, false, 5007217, new Class[]{StandardGSYVideoPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        detailPlayer.startWindowFullscreen(getContext(), true, true);
    }

    public void setShareModel(final ShareModel videoModel) {
        if (PatchProxy.proxy(new Object[]{videoModel}, this, changeQuickRedirect, false, 5007214, new Class[]{ShareModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when the model is null or when the player field is null, which is the case
        // before binding or after unbind.
        if (videoModel != null && gsyVideoPlayer != null) {
            gsyVideoPlayer.setShareModel(videoModel);
        }
    }

    public boolean isShowFold() {
        return showFold;
    }

    public void setShowFold(boolean showFold) {
        this.showFold = showFold;
    }

    /**
     * Selects videoUrl in the same high, standard, source order and returns true when the
     * resulting URL is empty, meaning there is nothing to play. A null bean returns true without
     * touching videoUrl.
     */
    public boolean resolveVideoUrl(RecommedBean mBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mBean}, this, changeQuickRedirect, false, 5007218, new Class[]{RecommedBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (mBean == null) {
            return true;
        }
        if (StringUtils2.isBlank(mBean.getVideoUrlHigh())) {
            if (StringUtils2.isBlank(mBean.getVideoUrlStandard())) {
                if (!StringUtils2.isBlank(mBean.getVideoUrlSource())) {
                    videoUrl = mBean.getVideoUrlSource();
                }
            } else {
                videoUrl = mBean.getVideoUrlStandard();
            }
        } else {
            videoUrl = mBean.getVideoUrlHigh();
        }
        return TextUtils.isEmpty(videoUrl);
    }
}
