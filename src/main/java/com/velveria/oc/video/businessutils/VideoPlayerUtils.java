/*
 * Configures a SampleCoverVideo player from a VideoOperateBean and starts its playback, alongside
 * helpers that pick a video URL or an icon-font drawable. setupVideoPlayer builds a cover view,
 * applies a GSYVideoOptionBuilder chain with a callback object, sets up the player's views and
 * listener, and posts startPlayLogic on a Handler. Mute state is shared across players through
 * GSYVideoManager.instance() and the static VideoHelper.soundEnabled and VideoHelper.wifiHintShown
 * fields, which the callbacks and click listener read and write. Each method and callback first
 * calls PatchProxy.proxy and returns at once when it reports isSupported.
 */
package com.velveria.oc.video.businessutils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.GraphicDetails;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.bean.VideoOperateBean;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.preview.helper.VideoHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.HashMap;

public class VideoPlayerUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds the icon-font drawable for R.string.icon_28_quanping on the application context;
     * setupVideoPlayer hands it to setEnlargeDrawable.
     */
    public static Drawable getFullscreenDrawable(boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004165, new Class[]{Boolean.TYPE}, Drawable.class);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        return IconFontUtils.getIconDrawable(M01Application.getInstance3(), R.string.icon_28_quanping);
    }

    /**
     * Returns the first non-blank URL in the order high, standard, then getUrl(), and "" when all
     * three are blank. For example, a blank high URL and a standard URL of "s.mp4" give "s.mp4". A
     * null graphicDetails throws NullPointerException.
     */
    public static String getDetailVideoUrl(GraphicDetails graphicDetails) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{graphicDetails}, null, changeQuickRedirect, true, 5004167, new Class[]{GraphicDetails.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return !StringUtils2.isBlank(graphicDetails.getVideoUrlHigh()) ? graphicDetails.getVideoUrlHigh() : !StringUtils2.isBlank(graphicDetails.getVideoUrlStandard()) ? graphicDetails.getVideoUrlStandard() : !StringUtils2.isBlank(graphicDetails.getUrl()) ? graphicDetails.getUrl() : "";
    }

    /**
     * Same fallback as the detail version, but the third choice is getVideoUrlSource(). It returns
     * "" rather than null, so callers can test the result with isBlank.
     */
    public static String getProductDetailVideoUrl(ProductDetailRes productDetailRes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{productDetailRes}, null, changeQuickRedirect, true, 5004168, new Class[]{ProductDetailRes.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return !StringUtils2.isBlank(productDetailRes.getVideoUrlHigh()) ? productDetailRes.getVideoUrlHigh() : !StringUtils2.isBlank(productDetailRes.getVideoUrlStandard()) ? productDetailRes.getVideoUrlStandard() : !StringUtils2.isBlank(productDetailRes.getVideoUrlSource()) ? productDetailRes.getVideoUrlSource() : "";
    }

    /**
     * Order is high, standard, then source; for example, with high and standard blank and source
     * "v.mp4", the result is "v.mp4".
     */
    public static String getRecommendVideoUrl(RecommedBean recommedBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recommedBean}, null, changeQuickRedirect, true, 5004166, new Class[]{RecommedBean.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return !StringUtils2.isBlank(recommedBean.getVideoUrlHigh()) ? recommedBean.getVideoUrlHigh() : !StringUtils2.isBlank(recommedBean.getVideoUrlStandard()) ? recommedBean.getVideoUrlStandard() : !StringUtils2.isBlank(recommedBean.getVideoUrlSource()) ? recommedBean.getVideoUrlSource() : "";
    }

    /**
     * Builds the icon_28_shouqi icon-font drawable, which setupVideoPlayer passes to
     * setShrinkDrawable.
     */
    public static Drawable getShrinkDrawable(boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004164, new Class[]{Boolean.TYPE}, Drawable.class);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        return IconFontUtils.getIconDrawable(M01Application.getInstance3(), R.string.icon_28_shouqi);
    }

    /**
     * z true shows the icon_28_jingyin glyph and false shows icon_28_shengyin. The full-screen
     * callbacks pass GSYVideoManager.instance().isNeedMute(), so the icon follows the shared mute
     * flag.
     */
    public static void updateSoundIcon(ImageView imageView, boolean z) {
        if (PatchProxy.proxy(new Object[]{imageView, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004163, new Class[]{ImageView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (z) {
            imageView.setImageDrawable(IconFontUtils.getIconDrawable(imageView.getContext(), R.string.icon_28_jingyin));
        } else {
            imageView.setImageDrawable(IconFontUtils.getIconDrawable(imageView.getContext(), R.string.icon_28_shengyin));
        }
    }

    /**
     * Must be called on a thread with a Looper, because new Handler() below binds to the calling
     * thread's looper and throws otherwise. The bean must supply a non-null player, since every
     * later step dereferences it.
     */
    public static void setupVideoPlayer(final VideoOperateBean videoOperateBean) {
        if (PatchProxy.proxy(new Object[]{videoOperateBean}, null, changeQuickRedirect, true, 5004162, new Class[]{VideoOperateBean.class}, Void.TYPE).isSupported) {
            return;
        }
        final SampleCoverVideo gsyVideoPlayer = videoOperateBean.getGsyVideoPlayer();
        String surfacePlot = videoOperateBean.getSurfacePlot();
        String content = videoOperateBean.getContent();
        String playUrl = videoOperateBean.getPlayUrl();
        boolean isVerticalVideo = videoOperateBean.isVerticalVideo();
        image.ImageOptions imageOptions = new image.ImageOptions(2);
        imageOptions.setRequestCode(R.drawable.ic_default_pic_text);
        final GSYVideoOptionBuilder gSYVideoOptionBuilder = new GSYVideoOptionBuilder();
        // A new cover view is created on each call, built on the application context, and
        // preloaded with surfacePlot as a local path before being passed to setThumbImageView.
        UniversalView universalView = new UniversalView(M01Application.getInstance3());
        universalView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageOptions.setLocalPath(surfacePlot);
        universalView.preloadImage(imageOptions);
        if (universalView.getParent() != null) {
            ((ViewGroup) universalView.getParent()).removeView(universalView);
        }
        HashMap hashMap = new HashMap(16);
        hashMap.put("ee", "33");
        // The callback captures gsyVideoPlayer and videoOperateBean, so every event below acts on
        // this player and reads this bean's flags. build(gsyVideoPlayer) applies all options,
        // including the play tag from the bean's TAG, no caching while playing, and start position
        // 0, before the view setup that follows.
        gSYVideoOptionBuilder.setIsTouchWiget(true).setThumbImageView(universalView).setUrl(playUrl).setVideoTitle("").setCacheWithPlay(false).setRotateViewAuto(true).setAutoFullWithSize(true).setLockLand(true).setPlayTag(videoOperateBean.getTAG()).setMapHeadData(hashMap).setShowFullAnimation(false).setNeedLockFull(true).setShrinkDrawable(getShrinkDrawable(isVerticalVideo)).setEnlargeDrawable(getFullscreenDrawable(isVerticalVideo)).setSetUpLazy(false).setPlayPosition(0).setVideoAllCallBack(new GSYSampleCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAutoComplete(String str, Object... objArr) {
            }

            // After the base handling, shows the bottom bar of the inline player.
            @Override
            public void onClickResume(String str, Object... objArr) {
                if (PatchProxy.proxy(new Object[]{str, objArr}, this, changeQuickRedirect, false, 5004157, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onClickResume(str, objArr);
                gsyVideoPlayer.showBottomContainer();
            }

            // In full screen the visible player is getCurrentPlayer(), so the cast requires it to
            // be a SampleCoverVideo; any other class throws ClassCastException.
            @Override
            public void onClickResumeFullscreen(String str, Object... objArr) {
                if (PatchProxy.proxy(new Object[]{str, objArr}, this, changeQuickRedirect, false, 5004158, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onClickResumeFullscreen(str, objArr);
                ((SampleCoverVideo) gsyVideoPlayer.getCurrentPlayer()).showBottomContainer();
            }

            @Override
            public void onEnterFullscreen(String str, Object... objArr) {
                if (PatchProxy.proxy(new Object[]{str, objArr}, this, changeQuickRedirect, false, 5004155, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onEnterFullscreen(str, objArr);
                // objArr[0] is taken as the title. An empty array throws
                // ArrayIndexOutOfBoundsException, and a non-String value throws
                // ClassCastException.
                gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objArr[0]);
                // The sound icon of the player now on screen is set from the shared mute flag, so
                // it matches the mute state on entering full screen.
                ImageView soundView = gsyVideoPlayer.getCurrentPlayer().getSoundView();
                if (GSYVideoManager.instance().isNeedMute()) {
                    VideoPlayerUtils.updateSoundIcon(soundView, true);
                } else {
                    VideoPlayerUtils.updateSoundIcon(soundView, false);
                }
            }

            @Override
            public void onPlayError(String str, Object... objArr) {
                if (PatchProxy.proxy(new Object[]{str, objArr}, this, changeQuickRedirect, false, 5004153, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onPlayError(str, objArr);
                // Only arrays with at least three items are inspected, and objArr[2] must be an
                // Integer. The value 193 calls switchTo4G(), 194 calls onNetworkToWifi, and any
                // other value does nothing here.
                if (objArr.length > 2) {
                    int intValue = ((Integer) objArr[2]).intValue();
                    if (intValue == 193) {
                        gsyVideoPlayer.switchTo4G();
                    } else if (intValue == 194) {
                        SampleCoverVideo.ModeListener listener = videoOperateBean.getOnSupportVisibleChangedListener();
                        // Trace: with no listener, z stays false and onNetworkToWifi(true) runs.
                        // With a listener whose isSupportVisible() is false, z becomes true and
                        // onNetworkToWifi(false) runs.
                        boolean z = false;
                        if (listener != null) {
                            z = !listener.isSupportVisible();
                        }
                        if (!z) {
                            gsyVideoPlayer.onNetworkToWifi(true);
                        } else {
                            gsyVideoPlayer.onNetworkToWifi(false);
                        }
                    }
                }
            }

            @Override
            public void onPrepared(String str, Object... objArr) {
                if (PatchProxy.proxy(new Object[]{str, objArr}, this, changeQuickRedirect, false, 5004152, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onPrepared(str, objArr);
                GSYVideoManager.instance().setNeedMute(true);
                // The mute state is decided on each prepare. isFirstSound() true plays with sound.
                // Otherwise VideoHelper.soundEnabled true gives setNeedMute(true) with
                // setMuteModeView(true), and false gives both as false.
                if (videoOperateBean.isFirstSound()) {
                    GSYVideoManager.instance().setNeedMute(false);
                    gsyVideoPlayer.setMuteModeView(false);
                } else {
                    if (VideoHelper.soundEnabled) {
                        GSYVideoManager.instance().setNeedMute(true);
                        gsyVideoPlayer.setMuteModeView(true);
                    } else {
                        GSYVideoManager.instance().setNeedMute(false);
                        gsyVideoPlayer.setMuteModeView(false);
                    }
                }
                // The video count is updated by 1 only for a non-blank id. A non-numeric id makes
                // Long.parseLong throw NumberFormatException inside the callback.
                if (!StringUtils2.isBlank(videoOperateBean.getId())) {
                    M01Application.getInstance3().getUserModel().updateVideoCount(Long.parseLong(videoOperateBean.getId()), 1);
                }
            }

            @Override
            public void onQuitFullscreen(String str, Object... objArr) {
                if (PatchProxy.proxy(new Object[]{str, objArr}, this, changeQuickRedirect, false, 5004154, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onQuitFullscreen(str, objArr);
                // After leaving full screen, syncs the current player's sound icon with the shared
                // mute flag again.
                ImageView soundView = gsyVideoPlayer.getCurrentPlayer().getSoundView();
                if (GSYVideoManager.instance().isNeedMute()) {
                    VideoPlayerUtils.updateSoundIcon(soundView, true);
                } else {
                    VideoPlayerUtils.updateSoundIcon(soundView, false);
                }
            }

            @Override
            public void onReportAutomaticPlayOver(String str, Object... objArr) {
                if (PatchProxy.proxy(new Object[]{str, objArr}, this, changeQuickRedirect, false, 5004156, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onReportAutomaticPlayOver(str, objArr);
                // Follows the same id rules as onPrepared: blank ids are skipped, and non-numeric
                // ids throw.
                if (!StringUtils2.isBlank(videoOperateBean.getId())) {
                    M01Application.getInstance3().getUserModel().updateVideoCount(Long.parseLong(videoOperateBean.getId()), 1);
                }
            }
        }).build(gsyVideoPlayer);
        gsyVideoPlayer.setDetailBtnIsShow(videoOperateBean.isShowDetail());
        gsyVideoPlayer.showArticleDetail(content);
        gsyVideoPlayer.setVerticalDataVideo(isVerticalVideo);
        // The inline title is hidden. The full-screen title is set in
        // onEnterFullscreen instead.
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        // Playback is delayed 1000 ms unless the bean's TAG is exactly "VideoDetail", which gets 0
        // ms. A null TAG also gets 1000 ms, because equals is called on the literal.
        new Handler().postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5004159, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Off Wi-Fi, the Wi-Fi hint view is shown only while VideoHelper.wifiHintShown is
                // false, since true ^ x equals !x. On Wi-Fi the hint setting is left unchanged.
                if (!NetworkUtils.isWifiConnected(M01Application.getInstance3())) {
                    gsyVideoPlayer.setShowWifiView(true ^ VideoHelper.wifiHintShown);
                }
                // Because run() is posted to the looper, even the 0 ms case executes after
                // setupVideoPlayer returns. The back button, click listener and article id set
                // below are therefore in place before playback starts.
                gsyVideoPlayer.startPlayLogic();
            }
        }, !"VideoDetail".equals(videoOperateBean.getTAG()) ? 1000 : 0);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        gsyVideoPlayer.setOnClickVideoListener(new GSYBaseVideoPlayer.OnClickVideoListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClickSound(boolean z) {
                if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5004160, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A sound toggle is stored in VideoHelper.soundEnabled only when the bean's
                // isFirstSound() is false. onPrepared of later videos without first sound reads
                // that shared value.
                if (!videoOperateBean.isFirstSound()) {
                    if (z) {
                        VideoHelper.soundEnabled = true;
                    } else {
                        VideoHelper.soundEnabled = false;
                    }
                }
            }

            @Override
            public void onClickStartIcon(boolean z) {
                if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5004161, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Every tap on the start icon logs the "Content_Click_video" event, whatever the
                // value of z.
                TrackerManager.getInstance().trackEventKey("Content_Click_video");
            }

            @Override
            public void onShowBottomProgress(boolean z) {
            }
        });
        // The article id comes straight from the bean and may be blank; the count updates in the
        // callbacks check the same id separately.
        gsyVideoPlayer.setArticleId(videoOperateBean.getId());
    }
}
