/*
 * Converts HomePageRes results into RecommedBean items for the recommend list and handles the
 * actions around that list: opening detail, comment and location pages, auto-playing the most
 * visible video, removing or deduplicating items, and syncing comment counts through EventBus.
 * Every add method builds its beans through convertToRecommendBean. That method runs the fill
 * helpers in a fixed order, so later steps (image count, operation data) can override the type, id
 * and title set by earlier ones. autoPlayVideo records its pick in the static currentPosition and
 * lastPosition, and syncCommentCount later reads currentPosition, so these fields are state shared
 * across calls. Most methods first call PatchProxy.proxy with changeQuickRedirect, and when the
 * result reports isSupported they return that result instead of running their own body.
 */
package com.velveria.oc.community.view.gui.home.fragment.recommend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.config.ChjCommunityConfigBean;
import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.FeedCommendRes;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.jalsania.data.bean.AllCommentBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.data.bean.QuestionResult;
import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.bean.VideoSelectBean;
import com.velveria.oc.m01.rn.view.rnex.RNArticleDetailEx;
import com.velveria.oc.m01.rn.view.rnex.RNKouBeiDetailEx;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.m01.view.gui.adapter.QuestionHeaderAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionVideoDelegate;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.RecommendVideoAdapter;
import com.velveria.oc.m01.view.widget.FeedbackDialogFragment;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.OperationPopup;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import logging3.AppLogger;

import app.router.AppNavigator;

import okhttp3.HttpUrl;

import org.simple.eventbus.EventBus;

/**
 * 推荐页逻辑处理类
 */

public class RecommendHelper {

    /**
     * Data-list index of the item autoPlayVideo last picked as most visible. It is -2 until the
     * first call, and syncCommentCount does nothing while it is negative or past the end of the
     * list.
     */
    private static int currentPosition = -2;
    /**
     * Data index of the item whose video was last started, or -1 when none is recorded.
     * autoPlayVideo compares it with currentPosition so repeated scroll callbacks on the same item
     * do not start playback again, and resets it on first load and whenever a non-video item is
     * picked.
     */
    public static int lastPosition = -1;
    /**
     * Passed to every PatchProxy.proxy call in this class together with a per-method numeric key.
     * When the returned result reports isSupported, the method returns that result and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 根据请求类型获取页面标记
     *
     * @param requestType 请求类型
     * @return 请求类型为1或5时返回"true", 其他返回"false"
     */
    public static String getPageFlag(int requestType) {
        if (requestType == 1 || requestType == 5) {
            return "true";
        }

        return "false";
    }

    /**
     * Inverse of isOperation, except that a null bean counts as not an operation entry, so null
     * yields true instead of being dereferenced.
     */
    public static boolean isNotOperation(RecommedBean bean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 5008954, new Class[]{RecommedBean.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        if (bean != null && isOperation(bean)) {
            return false;
        }

        return true;
    }

    /**
     * Parses a "width*height" string and reports landscape when width divided by height exceeds
     * 1.333. "1920*1080" gives 1.78 and "1440*1080" gives 1.3333..., so both are true, while
     * "1080*1080" gives 1.0 and is false.
     */
    public static boolean isLandscapeVideo(String videoPixel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
                videoPixel
        }, null, changeQuickRedirect, true, 5008972, new Class[] { String.class },
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Blank text, text without '*', and text that does not split into exactly two parts, such
        // as "1*2*3", all yield false before any number is parsed.
        if (StringUtils2.isBlank(videoPixel)) {
            return false;
        }

        if (!videoPixel.contains("*")) {
            return false;
        }

        String[] videoPixels = videoPixel.split("\\*");
        if (videoPixels.length != 2) {
            return false;
        }

        // A part that is not a number, including the empty part in "*1080", makes
        // Double.parseDouble throw NumberFormatException, and nothing here catches it. A height of
        // 0 gives an infinite ratio (true) for a positive width, and NaN (false) for "0*0".
        double vWidth = Double.parseDouble(videoPixels[0]);
        double vHeight = Double.parseDouble(videoPixels[1]);
        if (vWidth / vHeight > 1.333) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 100 is the only type counted as an operation entry; isOperation and getOperationIds both
     * rely on this single check.
     */
    private static boolean isOperationType(int type) {
        if (type == 100) {
            return true;
        }

        return false;
    }

    /**
     * Reads the bean's mapped type, not its server type, so it becomes true once
     * convertToRecommendBean or fillMainPoints has set type 100. Unlike isNotOperation, a null
     * bean is not checked here.
     */
    public static boolean isOperation(RecommedBean bean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
                bean
        }, null, changeQuickRedirect, true, 5008955, new Class[] { RecommedBean.class },
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        return isOperationType(bean.getType());
    }

    /**
     * Uses the same parsing rules as isLandscapeVideo but returns true when width is at most
     * height, so square "1080*1080" and portrait "1080*1920" both count as vertical. Malformed
     * text returns false before parsing, and unparseable numbers throw.
     */
    public static boolean isVerticalVideo(String videoPixel) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
                videoPixel
        }, null, changeQuickRedirect, true, 5008973, new Class[] { String.class },
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        if (StringUtils2.isBlank(videoPixel)) {
            return false;
        }

        if (!videoPixel.contains("*")) {
            return false;
        }

        String[] videoPixels = videoPixel.split("\\*");
        if (videoPixels.length != 2) {
            return false;
        }

        double vWidth = Double.parseDouble(videoPixels[0]);
        double vHeight = Double.parseDouble(videoPixels[1]);
        if (vWidth == vHeight) {
            return true;
        }

        if (vWidth < vHeight) {
            return true;
        }

        return false;
    }

    /**
     * Chooses the detail screen from serverType alone, and id is sent as text on every route.
     * firstId and firstComment reach only the two question routes (8 and 9); traceId reaches the
     * video page, both question routes and the KouBei page. Types not listed, such as 5, 6 or 7,
     * do nothing.
     */
    public static void jumpToDetail(int id, int serverType, String firstId, String firstComment, String traceId) {
        if (PatchProxy.proxy(new Object[] {
                new Integer(id), new Integer(serverType), firstId, firstComment, traceId
        }, null, changeQuickRedirect, true, 5008977, new Class[] {
                Integer.TYPE, Integer.TYPE, String.class, String.class, String.class
        }, Void.TYPE).isSupported) {
            return;
        }

        switch (serverType) {
            case 1:
                CommunityRouter.openArticleDetail(LXActivityStackManage.getInstance().getTopActivity(), String.valueOf(id));
                break;
            case 2:
                CommunityRouter.openImageTextDetail(LXActivityStackManage.getInstance().getTopActivity(), String.valueOf(id));
                break;
            case 3:
                LXActivityStackManage.getInstance().getTopActivity();
                // The video detail page is opened as a web URL. HttpUrl encodes the query, so id
                // 42 with traceId "abc" opens the page with ?contentID=42&stid=abc appended.
                String url = HttpUrl.get("https://www.community.example/app/communitypkg/VideoDetail.html").newBuilder()
                        .addQueryParameter("contentID", String.valueOf(id))
                        .addQueryParameter("stid", traceId).build().toString();
                AppNavigator.openUrl(url);
                break;
            case 4:
                CommunityRouter.openUgcArticleDetail(LXActivityStackManage.getInstance().getTopActivity(), String.valueOf(id));
                break;
            case 8:
                // Only this image-text question route sets IS_JUMP_DETAIL_QU to false; the video
                // question route below does not set that extra.
                ARouter.getInstance()
                        .build("/qa/detail/quimagetext")
                        .withString("parameter1", String.valueOf(id))
                        .withString("parameter2", String.valueOf(serverType))
                        .withString("parameter4", firstId)
                        .withString("parameter3", firstComment)
                        .withBoolean("IS_JUMP_DETAIL_QU", false)
                        .withString("stid", traceId).navigation();
                break;
            case 9:
                ARouter.getInstance()
                        .build("/qa/detail/quvideo")
                        .withString("parameter1", String.valueOf(id))
                        .withString("parameter2", String.valueOf(serverType))
                        .withString("parameter4", firstId)
                        .withString("parameter3", firstComment)
                        .withString("stid", traceId).navigation();
                break;
            case 10:
                CommunityRouter.openLabelDetail(LXActivityStackManage.getInstance().getTopActivity(), String.valueOf(id));
                break;
            case 13:
                openKouBeiDetail(String.valueOf(id), traceId);
                break;
            // 999 shows a content-does-not-exist toast instead of navigating anywhere.
            case 999:
                ToastUtils.showShort(M01Application.getInstance3().getString(R.string.content_does_not_exist));
                break;
            default:
                break;
        }
    }

    /**
     * Nothing happens unless the privacy agreement check passes. The click is tracked only after
     * that check, so a user who has not agreed produces no tracking event.
     */
    public static void openLocation(RecommedBean bean, Context context) {
        if (PatchProxy.proxy(new Object[]{bean, context}, null, changeQuickRedirect, true, 5008976, new Class[]{RecommedBean.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!PrivacyAgreementHelper.checkPrivacyAgreed(context)) {
            return;
        }

        RecommendTracker2.trackLocationClick(bean, "");


        // A location router from the server takes precedence. When it is empty, the native
        // location page opens with the bean's location, address, WGS84 latitude and longitude and
        // POI id as string extras.
        String router = bean.getLocationRouter();
        if (TextUtils.isEmpty(router)) {
            ARouter.getInstance()
                    .build("/community/location")
                    .withString("parameter3", String.valueOf(bean.getLocation()))
                    .withString("parameter4", bean.getAddress())
                    .withString("parameter1", bean.getWgs84Latitude())
                    .withString("parameter2", bean.getWgs84Longitude())
                    .withString("parameter5", bean.getPoiId())
                    .navigation();
        } else {
            AppLogger.debugFormat("搜索路由  location : " + router);
            new MiniAppRouter(context).openRoute(router);
        }
    }

    /**
     * The click throttle is checked before the privacy agreement, so a throttled tap never
     * triggers the privacy flow. The comment count, server type, id, group id and stid sent to the
     * comment page all come from the bean.
     */
    public static void openCommentList(FragmentActivity activity, RecommedBean bean,
                                       int commentNumber, int type) {
        if (PatchProxy.proxy(new Object[]{activity, bean, new Integer(commentNumber), new Integer(type)}, null, changeQuickRedirect, true, 5008944, new Class[]{FragmentActivity.class, RecommedBean.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (!ClickUtils.isClickAllowed()) {
            return;
        }

        if (!PrivacyAgreementHelper.checkPrivacyAgreed(activity)) {
            return;
        }

        ARouter.getInstance()
                .build("/community/news/comment")
                .withLong("comment_number", bean.getCommentSum())
                .withString("parameter2", String.valueOf(bean.getServerType()))
                .withString("parameter1", String.valueOf(bean.getId()))
                .withString("registerPageUrl", "articleList")
                .withString("groupId", bean.getGroupId())
                .withString("stid", bean.getStid()).navigation(activity);
    }

    /**
     * Throttled by ClickUtils, then opens the same web video detail page as jumpToDetail case 3,
     * with contentId and traceId as its query parameters.
     */
    public static void openVideoDetail(int contentId, boolean isAuto, String playUrl, String detailPageFlag, String traceId) {
        if (PatchProxy.proxy(new Object[]{new Integer(contentId), new Byte(isAuto ? (byte) 1 : (byte) 0), playUrl, detailPageFlag, traceId}, null, changeQuickRedirect, true, 5008979, new Class[]{Integer.TYPE, Boolean.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!ClickUtils.isClickAllowed()) {
            return;
        }


        String url = "https://www.community.example/app/communitypkg/VideoDetail.html";
        LXActivityStackManage.getInstance().getTopActivity();
        url = HttpUrl.get(url).newBuilder()
                .addQueryParameter("contentID", String.valueOf(contentId))
                .addQueryParameter("stid", traceId).build().toString();
        AppNavigator.openUrl(url);
    }

    /**
     * Opens a React Native screen through the generic react route. The component name selects the
     * screen, contentID travels as text inside the _React_Param_ bundle, the toolbar and status
     * bar settings are both "false", and RNArticleDetailEx is passed by class name as the
     * extension.
     */
    public static void openArticleDetail(Context context, int contentId) {
        if (PatchProxy.proxy(new Object[] {
                context, new Integer(contentId)
        }, null, changeQuickRedirect, true, 5008980, new Class[] { Context.class, Integer.TYPE },
                Void.TYPE).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("contentID", String.valueOf(contentId));
        ARouter.getInstance()
                .build("/chjlibreactnative/react")
                .withString("_React_Component_", "VideoDetail")
                .withBundle("_React_Param_", bundle)
                .withString("_React_ToolBar_", Boolean.FALSE.toString())
                .withString("_React_StatusBarSetting_", Boolean.FALSE.toString())
                .withString("_React_Extension_", RNArticleDetailEx.class.getName())
                .navigation(context);
    }

    /**
     * Used for logged-in users while WiFi is connected. It starts the cover video player held by a
     * recommend video row.
     */
    private static void playRecommendVideoWifi(RecommendVideoAdapter.ViewHolder vHolder) {
        if (PatchProxy.proxy(new Object[]{vHolder}, null, changeQuickRedirect, true, 5008990, new Class[]{RecommendVideoAdapter.ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }

        vHolder.pSampleCoverVideo.startPlayLogic();
    }

    /**
     * WiFi variant for a question header row, whose player sits inside
     * detailQuestionHeaderVideoWidget.
     */
    private static void playQuestionHeaderVideoWifi(QuestionHeaderAdapterDelegate.ViewHolder vHolder) {
        if (PatchProxy.proxy(new Object[]{vHolder}, null, changeQuickRedirect, true, 5008989, new Class[]{QuestionHeaderAdapterDelegate.ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        vHolder.detailQuestionHeaderVideoWidget.gsyVideoPlayer.startPlayLogic();
    }

    /**
     * WiFi variant for a question video row.
     */
    private static void playQuestionVideoWifi(QuestionVideoDelegate.ViewHolder vHolder) {
        if (PatchProxy.proxy(new Object[]{vHolder}, null, changeQuickRedirect, true, 5008988, new Class[]{QuestionVideoDelegate.ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        vHolder.pSampleCoverVideo.startPlayLogic();

    }

    /**
     * Used for logged-out users, for whom playback starts on any network.
     */
    private static void playRecommendVideo(RecommendVideoAdapter.ViewHolder vHolder) {
        if (PatchProxy.proxy(new Object[]{vHolder}, null, changeQuickRedirect, true, 5008987, new Class[]{RecommendVideoAdapter.ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }

        vHolder.pSampleCoverVideo.startPlayLogic();
    }

    private static void playQuestionHeaderVideo(QuestionHeaderAdapterDelegate.ViewHolder vHolder) {
        if (PatchProxy.proxy(new Object[]{vHolder}, null, changeQuickRedirect, true, 5008986, new Class[]{QuestionHeaderAdapterDelegate.ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        vHolder.detailQuestionHeaderVideoWidget.gsyVideoPlayer.startPlayLogic();
    }

    private static void playQuestionVideo(QuestionVideoDelegate.ViewHolder vHolder) {
        if (PatchProxy.proxy(new Object[]{vHolder}, null, changeQuickRedirect, true, 5008985, new Class[]{QuestionVideoDelegate.ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        vHolder.pSampleCoverVideo.startPlayLogic();

    }

    /**
     * Pauses the shared GSYVideoManager player. autoPlayVideo posts this 300 ms after a
     * non-playable item becomes the most visible one.
     */
    private static void pauseVideoInternal() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5008984, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        GSYVideoManager.onPause();
    }

    /**
     * Joins ids with commas and no spaces: [3, 7, 9] gives "3,7,9", [4] gives "4", and a list
     * CollectionUtils judges empty gives "".
     */
    public static String joinIds(List<Integer> ids) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
                ids
        }, null, changeQuickRedirect, true, 5008959, new Class[] { List.class },
                String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (CollectionUtils.isListEmpty(ids)) {
            return stringBuilder.toString();
        }
        for (int i = 0; i < ids.size(); i++) {
            stringBuilder.append(ids.get(i));
            // The comma is skipped after the last element, so there is never a trailing separator.
            if (i == ids.size() - 1) {
                continue;
            }
            stringBuilder.append(",");
        }
        return stringBuilder.toString();
    }

    /**
     * 恢复视频播放
     */
    public static void resumeVideo() {

        // Resumes the shared GSYVideoManager player, the same player that pausePlayback and
        // pauseVideoInternal pause.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5008935, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        GSYVideoManager.onResume();
    }

    /**
     * Picks the most visible list item, starts its video if the item has a playable type, and
     * otherwise schedules a pause. The pick goes into currentPosition and the last started item
     * into lastPosition. Must run on a thread with a Looper, normally the main thread, because it
     * creates Handlers with the no-argument constructor.
     */
    public static void autoPlayVideo(LinearLayoutManager mLayoutManager,
                                     XRecyclerView recyclerView,
                                     HeaderFooterAdapter mAdapter, boolean isTimerArrive,
                                     boolean isLoadMoreComplete, boolean isFirstLoad) {
        if (PatchProxy.proxy(new Object[] {
                mLayoutManager, recyclerView, mAdapter, new Byte(isTimerArrive ? (byte) 1 : (byte) 0),
                new Byte(isLoadMoreComplete ? (byte) 1 : (byte) 0), new Byte(isFirstLoad ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 5008941, new Class[] {
                LinearLayoutManager.class, XRecyclerView.class, HeaderFooterAdapter.class, Boolean.TYPE,
                Boolean.TYPE, Boolean.TYPE
        }, Void.TYPE).isSupported) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        // currentPosition is written before the adapter null check, so syncCommentCount sees the
        // new value even when this call returns early.
        currentPosition = getMostVisibleIndex(mLayoutManager, recyclerView);

        if (mAdapter == null) {
            return;
        }
        int adapterCount = mAdapter.getDataItems().size();
        // First load forces the first data item and clears lastPosition, so the first item plays
        // even if it equals the previously recorded lastPosition.
        if (isFirstLoad) {
            currentPosition = 0;
            lastPosition = -1;
        }
        if (currentPosition < 0 || adapterCount == 0) {
            return;
        }

        // An index past the loaded data is used only after load-more has completed, and it is then
        // clamped to the last item. For example, with 10 items and an index of 10, the index
        // becomes 9.
        if (currentPosition >= adapterCount) {
            if (!isLoadMoreComplete) {
                return;
            }

            currentPosition = adapterCount - 1;
        }

        AppLogger.debugFormat("isTimerArrive==" + isTimerArrive);
        RecommedBean currenyBean = (RecommedBean) mAdapter.getDataItems().get(currentPosition);
        if (currenyBean == null) {
            return;
        }

        // Mapped types 2, 9, 20 and 100 are treated as playable; any other type takes the pause
        // branch below.
        if (currenyBean.getType() == 2 || currenyBean.getType() == 9 || currenyBean.getType() == 20
                || currenyBean.getType() == 100) {
            // Returning while the same item is still the most visible keeps a playing video from
            // being started again on every scroll callback.
            if (lastPosition == currentPosition) {
                return;
            }

            if (UserManager.getInstance().isLoggedIn()) {
                // 已登录时仅在 WiFi 下自动播放
                if (NetworkUtils2.isWifiConnected(M01Application.getInstance3())) {
                    // The data index is one less than the adapter position, so the ViewHolder is
                    // looked up at currentPosition + 1. A row not yet laid out returns null and
                    // nothing starts, but lastPosition is still updated below, so that item is not
                    // retried until the pick changes.
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(currentPosition + 1);
                    if (viewHolder instanceof RecommendVideoAdapter.ViewHolder) {
                        RecommendVideoAdapter.ViewHolder vHolder =
                                (RecommendVideoAdapter.ViewHolder) viewHolder;
                        new Handler().postDelayed(() -> playRecommendVideoWifi(vHolder), 10);
                    } else if (viewHolder instanceof QuestionHeaderAdapterDelegate.ViewHolder) {
                        QuestionHeaderAdapterDelegate.ViewHolder vHolder =
                                (QuestionHeaderAdapterDelegate.ViewHolder) viewHolder;
                        new Handler().postDelayed(() -> playQuestionHeaderVideoWifi(vHolder), 10);
                    } else if (viewHolder instanceof QuestionVideoDelegate.ViewHolder) {
                        QuestionVideoDelegate.ViewHolder vHolder =
                                (QuestionVideoDelegate.ViewHolder) viewHolder;

                        new Handler().postDelayed(() -> playQuestionVideoWifi(vHolder), 10);
                    }
                }
            } else {
                // Logged-out users get the same holder lookup and 10 ms posted start, but without
                // the WiFi check.
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(currentPosition + 1);
                if (viewHolder instanceof RecommendVideoAdapter.ViewHolder) {
                    RecommendVideoAdapter.ViewHolder vHolder =
                            (RecommendVideoAdapter.ViewHolder) viewHolder;
                    new Handler().postDelayed(() -> playRecommendVideo(vHolder), 10);
                } else if (viewHolder instanceof QuestionHeaderAdapterDelegate.ViewHolder) {
                    QuestionHeaderAdapterDelegate.ViewHolder vHolder =
                            (QuestionHeaderAdapterDelegate.ViewHolder) viewHolder;
                    new Handler().postDelayed(() -> playQuestionHeaderVideo(vHolder), 10);
                } else if (viewHolder instanceof QuestionVideoDelegate.ViewHolder) {
                    QuestionVideoDelegate.ViewHolder vHolder =
                            (QuestionVideoDelegate.ViewHolder) viewHolder;
                    new Handler().postDelayed(() -> playQuestionVideo(vHolder), 10);
                }
            }
            lastPosition = currentPosition;
        } else {
            // Hides the network-state indicator through an EventBus post, then forgets
            // lastPosition, so scrolling back to the previous video starts it again.
            postHideNetState();
            if (lastPosition != -1 && lastPosition < adapterCount) {
                RecommedBean lastBean = (RecommedBean) mAdapter.getDataItems().get(lastPosition);
                // If the remembered item is null, the method returns here: lastPosition stays set
                // and the delayed pause is skipped.
                if (lastBean == null) {
                    return;
                }
                lastPosition = -1;
            }
            // The pause is posted 300 ms later on a new Handler. It pauses the shared
            // GSYVideoManager player, whichever row that player belongs to.
            new Handler().postDelayed(RecommendHelper::pauseVideoInternal, 300);
        }
    }

    /**
     * Passes the bean's bad-feedback options and its id as text to the dialog. The activity must
     * be a FragmentActivity or the cast throws ClassCastException.
     */
    public static void showFeedbackDialog(Activity activity, RecommedBean mShowFeedbackBean) {
        if (PatchProxy.proxy(new Object[]{activity, mShowFeedbackBean}, null, changeQuickRedirect, true, 5008945, new Class[]{Activity.class, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }

        FeedbackDialogFragment dialogFragment = new FeedbackDialogFragment(mShowFeedbackBean.getBadFeedbackOptions(), mShowFeedbackBean.getId() + "");
        dialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "feedBackDialog");
    }

    /**
     * Collapses doubled line breaks in a single pass each: "a\r\n\r\nb" and "a\n\nb" both become
     * "a\nb". "a\n\n\nb" only becomes "a\n\nb", because replaceAll does not rescan its own output.
     * Null or blank input is returned unchanged.
     */
    public static String normalizeNewlines(String old) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
                old
        }, null, changeQuickRedirect, true, 5008974, new Class[] { String.class }, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String newString = old;
        if (!StringUtils2.isBlank(newString)) {

            if (newString.contains("\r\n\r\n")) {
                newString = newString.replaceAll("\r\n\r\n", "\n");
            }

            // This check looks at the original text. "\r\n\r\n" does not contain "\n\n", so this
            // step runs only when the input has bare doubled line feeds.
            if (old.contains("\n\n")) {
                newString = newString.replaceAll("\n\n", "\n");
            }


            // When both forms occur, the result is rebuilt from the original: "\r\n\r\n" first,
            // then any leftover "\n\n". For example, "a\r\n\r\nb\n\nc" becomes "a\nb\nc".
            if (old.contains("\n\n") && old.contains("\r\n\r\n")) {
                newString = old;
                newString = newString.replaceAll("\r\n\r\n", "\n");
                if (newString.contains("\n\n")) {
                    newString = newString.replaceAll("\n\n", "\n");
                }
            }
        }

        return newString;
    }

    /**
     * Sets all four margins, in pixels, only when the view's layout params support margins; other
     * params leave the view untouched. requestLayout is needed because editing the params object
     * in place does not by itself trigger a new layout.
     */
    public static void setViewMargin(View view, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(marginLeft), new Integer(marginTop), new Integer(marginRight), new Integer(marginBottom)}, null, changeQuickRedirect, true, 5008939, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(marginLeft, marginTop, marginRight,
                    marginBottom);
            view.requestLayout();
        }
    }

    /**
     * Title and description are each stored twice: the raw server text and a cleaned display
     * version.
     */
    private static void fillTextInfo(HomePageRes.ResultsBean resultsBean, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{resultsBean, recommedBean}, null, changeQuickRedirect, true, 5008964, new Class[]{HomePageRes.ResultsBean.class, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }

        String title = resultsBean.getTitle();
        recommedBean.setServerTitle(title);

        recommedBean.setIntroduction(resultsBean.getIntroduction());

        // A blank description skips normalizeNewlines but still goes through truncateDescription,
        // which turns null or empty into "". A non-blank one is normalized first and then cut, so
        // a 250-character description ends up with at most 200 characters.
        String description = resultsBean.getDescription();
        description = truncateDescription(StringUtils2.isBlank(description) ? description :
                normalizeNewlines(description));
        recommedBean.setDescription(description);

        // The untouched server description is kept separately, so the original text stays
        // available after the display cleanup above.
        String serverDescription = resultsBean.getDescription();
        recommedBean.setServerDescription(serverDescription);
        title = StringUtils2.isBlank(title) ? title : normalizeNewlines(title);
        recommedBean.setTitle(title);

        recommedBean.setStatus(resultsBean.getStatus());
        recommedBean.setAuditDescription(resultsBean.getAuditDescription());
        recommedBean.setAuditCode(resultsBean.getAuditCode());
        recommedBean.setAddress(resultsBean.getAddress());
        recommedBean.setLevel(resultsBean.getLevel());
    }

    /**
     * Refines the mapped type by image count and sets picture sizes. A null image list returns
     * early and keeps the type from mapContentType; an empty list takes the several-images branch.
     */
    private static void fillImageInfo(HomePageRes.ResultsBean resultsBean, RecommedBean recommedBean, int type) {
        if (PatchProxy.proxy(new Object[]{resultsBean, recommedBean, new Integer(type)}, null, changeQuickRedirect, true, 5008968, new Class[]{HomePageRes.ResultsBean.class, RecommedBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        List<RecommedBean.ImageBean> imageBeans = resultsBean.getImages();
        if (imageBeans == null) {
            return;
        }
        recommedBean.setImageBeans(imageBeans);

        // With one image, server type 2 mapped to 1 becomes 0, and server type 6 or 8 mapped to 11
        // becomes 10. The first image's resolution string then sets the width, height and cliper
        // flag.
        if (imageBeans.size() == 1) {
            if (resultsBean.getType() == 2 && type == 1) {
                recommedBean.setType(0);
            } else if ((resultsBean.getType() == 6
                    || resultsBean.getType() == 8) && type == 11) {
                recommedBean.setType(10);

            }

            float[] imageSize = DeviceUtils2.parseSizeFloats(imageBeans.get(0).getImageRes());

            recommedBean.setCliper(DeviceUtils2.isOversizedResolution(imageBeans.get(0).getImageRes()));
            // The parsed float sizes are cast to int, so fractional pixels are dropped.
            recommedBean.setPicWidth((int) imageSize[0]);
            recommedBean.setPicHeight((int) imageSize[1]);
        } else {
            // With several images, the same combinations are set to 1 and 11, and picHeight
            // becomes the grid item width, replacing any height mapContentType chose.
            if (resultsBean.getType() == 2 && type == 1) {
                recommedBean.setType(1);
            } else if ((resultsBean.getType() == 6
                    || resultsBean.getType() == 8) && type == 11) {
                recommedBean.setType(11);
            }
            recommedBean.setPicHeight(DeviceUtils2.getGridItemWidth());
        }
    }

    /**
     * Applies only to server type 100 results that carry operation data. It replaces the bean id
     * with the operation's own id, so later id lookups such as getOperationIds and
     * fillOperationDetails match the operation id rather than the feed result id. It also
     * overrides the title set by fillTextInfo and the showOperationTitle set by fillUserInfo.
     */
    private static void fillOperationInfo(HomePageRes.ResultsBean resultsBean, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{resultsBean, recommedBean}, null, changeQuickRedirect, true, 5008966, new Class[]{HomePageRes.ResultsBean.class, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }

        if (resultsBean.getOperation() == null) return;

        if (resultsBean.getType() != 100) return;

        recommedBean.setId(resultsBean.getOperation().getId());
        recommedBean.setType(100);
        recommedBean.setOperationStyle(resultsBean.getOperation().getStyle());
        recommedBean.setTitle(resultsBean.getOperation().getTitle());
        recommedBean.setRouteName(resultsBean.getOperation().getRouteName());
        recommedBean.setRouter(resultsBean.getOperation().getRoute());
        recommedBean.setShowOperationTitle(resultsBean.getOperation().isIsShowOperationTitle());
    }

    /**
     * Copies a fetched operation detail onto a bean already in the list. Each operation is stamped
     * with the detail id as recommendId and with the bean's stid. The operation list is replaced
     * only when the detail has a non-empty one, so an empty response keeps the earlier operations.
     */
    private static void fillOperationDetail(OperationDetailRes operationDetailRes, RecommedBean bean) {
        if (PatchProxy.proxy(new Object[]{operationDetailRes, bean}, null, changeQuickRedirect, true, 5008967, new Class[]{OperationDetailRes.class, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }

        List<RecommedBean.OperationBean> operations = operationDetailRes.getOperations();
        bean.setTitle(operationDetailRes.getTitle());
        bean.setRouter(operationDetailRes.getRoute());
        bean.setOperationStyle(operationDetailRes.getStyle());
        bean.setRouteName(operationDetailRes.getRouteName());
        bean.setShowOperationTitle(operationDetailRes.isIsShowOperationTitle());

        if (!CollectionUtils.isListEmpty(operations)) {
            for (int i = 0; i < operations.size(); i++) {
                RecommedBean.OperationBean operationBean = operations.get(i);
                operationBean.setRecommendId(String.valueOf(operationDetailRes.getId()));
                operationBean.setStid(bean.getStid());
            }
            bean.setOperations(operations);
        }

        bean.setMarginTop(operationDetailRes.getMarginTop());
        bean.setLocationWidth(operationDetailRes.getLocationWidth());
        bean.setLocationHeight(operationDetailRes.getLocationHeight());
    }

    private static void fillStatistics(HomePageRes.ResultsBean resultsBean, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{resultsBean, recommedBean}, null, changeQuickRedirect, true, 5008969, new Class[]{HomePageRes.ResultsBean.class, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }

        recommedBean.setBrowseSum(resultsBean.getBrowseSum());
        recommedBean.setCollectSum(resultsBean.getCollectSum());
        recommedBean.setContent(resultsBean.getContent());
        recommedBean.setFavourSum(resultsBean.getFavourSum());
        recommedBean.setShareSum(resultsBean.getShareSum());
        // The comment sum is cast to int before it is stored on the bean.
        recommedBean.setCommentSum((int) resultsBean.getCommentSum());
        recommedBean.setCommentLimit(resultsBean.isCommentLimit());
    }

    private static void fillUserInfo(HomePageRes.ResultsBean resultsBean, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{resultsBean, recommedBean}, null, changeQuickRedirect, true, 5008970, new Class[]{HomePageRes.ResultsBean.class, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }

        recommedBean.setAccountId(resultsBean.getAccountId());

        String avatar = resultsBean.getAvatar();
        // Only a non-blank avatar is stored, rewritten by GlideImageLoader into a 120 by 120
        // thumbnail URL; a blank one leaves the bean's avatar unset.
        if (!StringUtils2.isBlank(avatar)) {
            avatar = GlideImageLoader.getInstance().buildThumbUrl(avatar, 120, 120, false, false);
            recommedBean.setAvatar(avatar);
        }

        // Any exception while formatting the release time is swallowed and realTime stays unset,
        // so one bad timestamp does not stop the whole conversion.
        try {
            recommedBean.setRealTime(DisplayFormatUtils.formatRelativeTime(resultsBean.getReleaseTime()));
        } catch (Exception ignore) {
        }

        recommedBean.setUserIdentities(resultsBean.getUserIdentities());

        recommedBean.setFavour(resultsBean.isFavour());

        // For operation entries, fillOperationInfo later overwrites this value with the
        // operation's own flag.
        recommedBean.setShowOperationTitle(resultsBean.isShowOperationTitle());

        recommedBean.setAttention(resultsBean.isAttention());
        recommedBean.setAttentioned(resultsBean.isAttentioned());

        recommedBean.setEditorial(resultsBean.isEditorial());

        if (resultsBean.getUserInfoVo() != null) {
            recommedBean.setAvatarBadge(resultsBean.getUserInfoVo().getAvatarBadge());
            recommedBean.setVehicleLabels(resultsBean.getUserInfoVo().getVehicleLabels());
        }

        recommedBean.setNickname(resultsBean.getNickname());

        List<Integer> identities = resultsBean.getUserIdentities();

        // Identity codes map to flags: 2 sets bigV, 3 employees, 4 oneV, and both 5 and 6 set
        // lockOneV. Flags are only set to true here, never cleared; identities [3, 6], for
        // example, set employees and lockOneV.
        if (!CollectionUtils.isListEmpty(identities)) {
            if (identities.contains(2)) {
                recommedBean.setBigV(true);
            }
            if (identities.contains(3)) {
                recommedBean.setEmployees(true);
            }
            if (identities.contains(4)) {
                recommedBean.setOneV(true);

            }
            if (identities.contains(5)) {
                recommedBean.setLockOneV(true);

            }
            if (identities.contains(6)) {
                recommedBean.setLockOneV(true);

            }
        }

        recommedBean.setMiniPath(resultsBean.getMiniPath());
    }

    private static void fillVideoInfo(HomePageRes.ResultsBean resultsBean, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{resultsBean, recommedBean}, null, changeQuickRedirect, true, 5008965, new Class[]{HomePageRes.ResultsBean.class, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Copies the video fields and derives two values: verticalVideo from the pixel string, and
        // playUrl from the quality URLs.
        recommedBean.setVideoId(resultsBean.getVideoId());

        recommedBean.setVideoPixel(resultsBean.getVideoPixel());

        // isVerticalVideo parses the pixel string, so an unparseable number there throws and
        // aborts the whole conversion of this result.
        recommedBean.setVerticalVideo(isVerticalVideo(resultsBean.getVideoPixel()));

        recommedBean.setVideoUrlStandard(resultsBean.getVideoUrlStandard());

        recommedBean.setVideoUrlHigh(resultsBean.getVideoUrlHigh());

        recommedBean.setVideoUrlSuper(resultsBean.getVideoUrlSuper());

        recommedBean.setVideoUrlSource(resultsBean.getVideoUrlSource());

        // Preference order is high, then standard, then source, falling back to "". With high
        // blank and standard set, standard wins even when source is also set; getPlayUrl applies
        // the same order to an existing bean.
        recommedBean.setPlayUrl(StringUtils2.isBlank(recommedBean.getVideoUrlHigh())
                ? (StringUtils2.isBlank(recommedBean.getVideoUrlStandard()) ? (!StringUtils2.isBlank
                (recommedBean.getVideoUrlSource()) ? recommedBean.getVideoUrlSource() : "") :
                recommedBean.getVideoUrlStandard()) : recommedBean.getVideoUrlHigh());
    }

    /**
     * Posts the string "1" under the EVENT_VIDEO_HIDE_NET_STATE tag. autoPlayVideo calls this
     * whenever a non-playable item becomes the most visible one.
     */
    public static void postHideNetState() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5008943, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        EventBus.getDefault().post("1", "EVENT_VIDEO_HIDE_NET_STATE");
    }

    /**
     * 评论内容同步
     *
     * @param mAdapter
     */
    public static void syncCommentCount(HeaderFooterAdapter mAdapter) {

        // Works on the item at the static currentPosition left by the last autoPlayVideo call, so
        // it depends on that call having run. A negative index or one past the list end does
        // nothing.
        if (PatchProxy.proxy(new Object[]{mAdapter}, null, changeQuickRedirect, true, 5008942, new Class[]{HeaderFooterAdapter.class}, Void.TYPE).isSupported) {
            return;
        }

        if (currentPosition < 0 || currentPosition >= mAdapter.getDataItems().size()) {
            return;
        }
        RecommedBean bean = (RecommedBean) mAdapter.getDataItems().get(currentPosition);
        // Items with comments limited or already shown are skipped. For the rest, an AddComment
        // sync event carrying the id and comment count is posted under event_sync_state.
        if (bean.isCommentLimit() || bean.isShowComment()) {
            return;
        }

        AllCommentBean allCommentBean = new AllCommentBean();
        allCommentBean.setId(bean.getId() + "");
        allCommentBean.setCount(bean.getCommentSum());

        EventSyncStateBean eventSyncStateBean = new EventSyncStateBean();
        eventSyncStateBean.setEventType(EventStateType.AddComment);
        eventSyncStateBean.setCommentBean(allCommentBean);

        EventBus.getDefault().post(eventSyncStateBean, "event_sync_state");
        // Only a status of 0 moves to 1; any other status is left as it is.
        if (bean.getShowCommentStatus() == 0) {
            bean.setShowCommentStatus(1);
        }
    }

    /**
     * Scales the available width (screen width minus 40 dp) by the video's width-to-height ratio.
     * With 960 px available and "1920*1080", the result is (int)(960 * 1.777...) = 1706. Malformed
     * strings return WRAP_CONTENT, and the screen height is only logged.
     */
    public static int calcVideoWidth(Context context, String videoPixel) {


        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
                context, videoPixel
        }, null, changeQuickRedirect, true, 5008971, new Class[] { Context.class, String.class },
                Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        if (StringUtils2.isBlank(videoPixel)) {
            return FrameLayout.LayoutParams.WRAP_CONTENT;
        }

        if (!videoPixel.contains("*")) {
            return FrameLayout.LayoutParams.WRAP_CONTENT;
        }

        String[] videoPixels = videoPixel.split("\\*");
        if (videoPixels.length != 2) {
            return FrameLayout.LayoutParams.WRAP_CONTENT;
        }

        // Unparseable parts throw NumberFormatException. A height of 0 with a positive width makes
        // the ratio infinite, and the int cast then clamps the result to Integer.MAX_VALUE.
        double vWidth = Double.parseDouble(videoPixels[0]);
        double vHeight = Double.parseDouble(videoPixels[1]);

        int screenHeight = DeviceUtils2.getScreenHeight(context);
        int screenWidth = DeviceUtils2.getScreenWidth(context) - DeviceUtils2.dpToPxSystem(40);

        int resultWidth = (int) (screenWidth * (vWidth / vHeight));
        AppLogger.debugFormat("屏幕宽高 screenHeight " + screenHeight + "  screenWidth " + screenWidth + " " +
                "resultWidth " + resultWidth);
        return resultWidth;
    }

    /**
     * Builds one bean from one server result, and the order of steps matters. mapContentType runs
     * after the text fill and sets the type and picture height, fillImageInfo may then change
     * both, and fillOperationInfo finally overrides id, type, title and showOperationTitle for
     * operation entries.
     */
    private static RecommedBean convertToRecommendBean(HomePageRes.ResultsBean resultsBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resultsBean}, null, changeQuickRedirect, true, 5008962, new Class[]{HomePageRes.ResultsBean.class}, RecommedBean.class);
        if (proxyResult.isSupported) {
            return (RecommedBean) proxyResult.result;
        }

        RecommedBean recommedBean = new RecommedBean();
        recommedBean.setId(resultsBean.getId());
        fillUserInfo(resultsBean, recommedBean);
        fillStatistics(resultsBean, recommedBean);
        fillTextInfo(resultsBean, recommedBean);
        // Besides returning the mapped type, mapContentType writes picHeight onto the bean.
        int type = mapContentType(recommedBean, resultsBean.getType());

        recommedBean.setStid(resultsBean.getStid());
        recommedBean.setType(type);
        // The raw server type is kept beside the mapped type: jumpToDetail and removeRecommendItem
        // switch on the server type, while autoPlayVideo checks the mapped one.
        recommedBean.setServerType(resultsBean.getType());

        TopicBean topicBean = resultsBean.getTopic();
        // The server's topic object itself gets realName filled from its name before it is
        // attached.
        if (topicBean != null) {
            topicBean.setRealName(topicBean.getName());
            recommedBean.setTopic(topicBean);
        }
        if (!CollectionUtils.isListEmpty(resultsBean.getTopics())) {
            recommedBean.setTopics(resultsBean.getTopics());
        }
        fillImageInfo(resultsBean, recommedBean, type);
        fillOperationInfo(resultsBean, recommedBean);

        recommedBean.setSurfacePlot(resultsBean.getSurfacePlot());
        recommedBean.setPlayTime(resultsBean.getPlayTime());

        recommedBean.setQuestionProductId(resultsBean.getQuestionProductId());
        recommedBean.setAnswerSum(resultsBean.getAnswerSum());

        recommedBean.setCollect(resultsBean.isCollect());
        recommedBean.setLocation(resultsBean.getLocation());
        recommedBean.setServerLocation(resultsBean.getLocation());
        recommedBean.setWgs84Latitude(resultsBean.getWgs84Latitude());
        recommedBean.setWgs84Longitude(resultsBean.getWgs84Longitude());
        recommedBean.setPoiId(resultsBean.getPoiId());
        fillVideoInfo(resultsBean, recommedBean);

        recommedBean.setOpenBadFeedback(resultsBean.isOpenBadFeedback());
        recommedBean.setBadFeedbackOptions(resultsBean.getBadFeedbackOptions());

        // The server comment is copied field by field into the bean's own CommentBean type;
        // without a comment, the bean's comment stays unset.
        HomePageRes.CommentBean comment = resultsBean.getComment();
        if (comment != null) {
            RecommedBean.CommentBean commentBean = new RecommedBean.CommentBean();
            commentBean.setAccountId(comment.getAccountId());
            commentBean.setAvatar(comment.getAvatar());
            commentBean.setComment(comment.getComment());
            commentBean.setCommentId(comment.getCommentId());
            commentBean.setNickname(comment.getNickname());
            recommedBean.setComment(commentBean);
        }

        recommedBean.setAttentioned(resultsBean.isAttentioned());

        recommedBean.setUrlRules(resultsBean.getUrlRules());
        recommedBean.setDescriptionHandled(resultsBean.getDescriptionHandled());

        recommedBean.setPublicPraise(resultsBean.getIwomVo());

        recommedBean.setRouter(resultsBean.getRouter());
        recommedBean.setLocationRouter(resultsBean.getLocationRouter());
        recommedBean.setUserRouter(resultsBean.getUserRouter());

        recommedBean.setTop(resultsBean.isTop());
        recommedBean.setProposal(resultsBean.isProposal());

        AppLogger.debugFormat("搜索数据  id: " + recommedBean.getId() + "  type: " + recommedBean.getType() +
                "typeold: " + resultsBean.getType() + " router: " + recommedBean.getRouter());

        return recommedBean;
    }

    /**
     * Measures how much of each visible row lies inside the RecyclerView and returns the data
     * index (adapter position minus one) of the row with the largest share; ties go to the
     * earliest row. Returns 0 when the layout manager or the RecyclerView is null.
     */
    public static int getMostVisibleIndex(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
                layoutManager, recyclerView
        }, null, changeQuickRedirect, true, 5008940, new Class[] { LinearLayoutManager.class, RecyclerView.class }, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        List<String> curList = new ArrayList<>();
        List<VideoSelectBean> selectList = new ArrayList<>();
        curList.clear();
        selectList.clear();


        if (layoutManager == null) {
            return 0;
        }
        int startIndex = layoutManager.findFirstVisibleItemPosition();//第一个可见的item
        int lastIndex = layoutManager.findLastVisibleItemPosition();//最后可见的item
        int totalCount = lastIndex - startIndex + 1;//一共可见的item个数
        float[] percent = new float[totalCount];//可见item占的百分比
        int k = 0;
        for (int i = startIndex; i <= lastIndex; i++) {
            // The stored index is the adapter position minus one. autoPlayVideo uses it unchanged
            // on getDataItems and adds one back before looking up the ViewHolder.
            curList.add(i - 1 + "");
            if (recyclerView == null) {
                return 0;
            }
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            // A row without a bound holder keeps a share of 0, so any measured row wins over it.
            if (holder != null) {

                View view = holder.itemView;
                if (view != null && view != null) {
                    int[] vIndex = new int[2];
                    int[] rIndex = new int[2];

                    view.getLocationOnScreen(vIndex);
                    recyclerView.getLocationOnScreen(rIndex);

                    // Example: a 400 px row whose top sits 100 px above the list gets (400 - 100)
                    // * 100 / 400 = 75. In a 1000 px list, a 400 px row starting at 800 px gets
                    // (1000 - 800) * 100 / 400 = 50, and one starting at 300 px fits and gets 100.
                    // The arithmetic is integer, so fractions are dropped before the value reaches
                    // the float array.
                    int top_value = vIndex[1] - rIndex[1];
                    if (top_value < 0) {
                        //此时item头超出在recyclerview的范围外了啊
                        percent[k] = (view.getHeight() + top_value) * 100 / view.getHeight();
                    } else {
                        //在recyclerview范围内了，如果一个item足够长，换开始值应该是0
                        //如果top_value+item的height>rcc_height,计算百分比
                        //如果top_value+item的height<rcc_height，percent=100
                        if ((view.getHeight() + top_value) < recyclerView.getHeight()) {
                            percent[k] = 100;
                        } else {
                            percent[k] = (recyclerView.getHeight() - top_value) * 100 / view.getHeight();
                        }
                    }
                }
            }
            k++;
        }
        int[] tempPercent = new int[totalCount];
        for (int x = 0; x < totalCount; x++) {
            String tag = curList.get(x);
            tempPercent[x] = (int) percent[x];
            // Each row becomes a VideoSelectBean holding its index and integer share, which the
            // loop below uses to map the winning share back to an index.
            VideoSelectBean bean = new VideoSelectBean();
            bean.setIndex(Integer.parseInt(tag));
            bean.setPersents((int) percent[x]);
            selectList.add(bean);
        }
        // findMinValueIndex returns the largest share and its position. Only the value is used
        // here, and the loop below maps it to the first row that has it.
        int[] minStr = RecommendHelper.findMinValueIndex(tempPercent);
        int minValue = minStr[0];
        int str = 0;
        for (int i = 0; i < selectList.size(); i++) {
            VideoSelectBean bean = selectList.get(i);
            if (minValue == bean.getPersents()) {
                str = bean.getIndex();
                break;
            }
        }
        return str;
    }

    /**
     * 将运营位内容整理为主要内容，并将类型设为运营类型
     */
    public static void fillMainPoints(RecommedBean bean) {
        // Gathers all of the bean's operations into one group stored as mainPoints, stamping each
        // with the bean id as recommendId. It then sets type 100, so isOperation becomes true. The
        // bean's operation list must be non-null.
        if (PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 5008950, new Class[]{RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }

        List<RecommedBean.OperationBean> beans = bean.getOperations();
        List<List<RecommedBean.OperationBean>> gourps = new ArrayList<>();
        List<RecommedBean.OperationBean> operationBeans = new ArrayList<>();

        for (int i = 0; i < beans.size(); i++) {
            RecommedBean.OperationBean operationBean = beans.get(i);
            operationBean.setRecommendId(String.valueOf(bean.getId()));
            operationBeans.add(operationBean);
        }

        gourps.add(operationBeans);
        bean.setMainPoints(gourps);
        bean.setType(100);
    }

    /**
     * Compares productId with each item id as text and returns the last matching index, because
     * the loop does not stop at a match. Ids [5, 8, 5] with "5" give 2, and no match gives -1. On
     * a non-empty list, a null productId throws NullPointerException.
     */
    public static int indexOfProduct(List<RecommedBean> data, String productId) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
                data, productId
        }, null, changeQuickRedirect, true, 5008983, new Class[] { List.class, String.class },
                Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int result = -1;
        for (int i = 0; i < data.size(); i++) {
            String id = String.valueOf(data.get(i).getId());
            if (productId.equals(id)) {
                result = i;
            }
        }
        return result;
    }

    /**
     * Pauses the shared GSYVideoManager player, the same call pauseVideoInternal makes.
     */
    public static void pausePlayback() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5008934, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GSYVideoManager.onPause();
    }

    public static void fillFeedComment(List<FeedCommendRes> feedCommentRes, List<RecommedBean> data) {
        if (PatchProxy.proxy(new Object[]{feedCommentRes, data}, null, changeQuickRedirect, true, 5008951, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }

        // Matches feed comments to beans by comparing the product id with the bean id as text.
        // Every bean's hasComment is reset first and set again when any comment matches.
        for (RecommedBean recommedBean : data) {
            recommedBean.setHasComment(false);
            for (FeedCommendRes feedCommendRes : feedCommentRes) {
                String id = feedCommendRes.getProductId();
                if (id.equals(recommedBean.getId() + "")) {
                    recommedBean.setHasComment(true);
                    // Slot 1 is filled only when the bean has no FeedCommend yet. Every later
                    // match writes slot 2, including the first match when a FeedCommend survives
                    // from an earlier call, so with three matches slot 2 holds the third.
                    RecommedBean.FeedCommend feedCommend = recommedBean.getFeedCommend();
                    if (feedCommend == null) {
                        feedCommend = new RecommedBean.FeedCommend();
                        feedCommend.setCommendName1(feedCommendRes.getNickname());
                        feedCommend.setCommendContent1(feedCommendRes.getComment());
                        recommedBean.setFeedCommend(feedCommend);
                    } else {
                        feedCommend.setCommendName2(feedCommendRes.getNickname());
                        feedCommend.setCommendContent2(feedCommendRes.getComment());
                    }
                }
            }
        }
    }

    public static void shareContent(FragmentActivity activit, String commentType, boolean mIsAttention, HeaderFooterAdapter mDataAdapter, RecommedBean bean, ViewGroup viewGroup, int recommendType, int position) {
        Class[] clsArr = new Class[8];
        clsArr[0] = FragmentActivity.class;
        clsArr[1] = String.class;
        clsArr[2] = Boolean.TYPE;
        clsArr[3] = HeaderFooterAdapter.class;
        clsArr[4] = RecommedBean.class;
        clsArr[5] = ViewGroup.class;
        clsArr[6] = Integer.TYPE;
        clsArr[7] = Integer.TYPE;
        if (PatchProxy.proxy(new Object[] {
                activit, commentType, new Byte(mIsAttention ? (byte) 1 : (byte) 0), mDataAdapter, bean, viewGroup, new Integer(recommendType),
                new Integer(position)
        }, null, changeQuickRedirect, true, 5008982, clsArr,
                Void.TYPE).isSupported) {
            return;
        }

        // Records the more-button click for the bean through RecommendTracker2.
        RecommendTracker2.trackMoreClick(bean, "");
    }

    /**
     * Converts each result and appends it to data. When the result's iwomVo carries a vehicle
     * series id, the first publish config with the same series id is attached to the bean.
     */
    public static void addResultsWithChannelId(int channelId, List<RecommedBean> data, List<HomePageRes.ResultsBean> resultsBeans) {
        if (PatchProxy.proxy(new Object[] {
                new Integer(channelId), data, resultsBeans
        }, null, changeQuickRedirect, true, 5008946, new Class[] { Integer.TYPE, List.class, List.class }, Void.TYPE).isSupported) {
            return;
        }

        for (HomePageRes.ResultsBean resultsBean : resultsBeans) {
            RecommedBean bean = convertToRecommendBean(resultsBean);

            if (resultsBean.getIwomVo() != null) {
                if (!TextUtils.isEmpty(resultsBean.getIwomVo().getVehicleSeriesId())) {
                    String vehicleSeriesId = resultsBean.getIwomVo().getVehicleSeriesId();
                    List<ChjCommunityConfigBean.PublishConfigBean> configBeans =
                            ChjConfigHelper.getInstance().getPublishConfigBeans();
                    if (!CollectionUtils.isListEmpty(configBeans)) {
                        for (ChjCommunityConfigBean.PublishConfigBean configBean : configBeans) {
                            if (configBean.getVehicleSeriesId().equals(vehicleSeriesId)) {
                                bean.setPublishConfigBean(configBean);
                                break;
                            }
                        }
                    }
                }
            }
            if (!CollectionUtils.isListEmpty(resultsBean.getTopics())) {
                bean.setTopics(resultsBean.getTopics());
            }
            // Group is not set by convertToRecommendBean, so it is attached here when present.
            if (resultsBean.getGroup() != null) {
                bean.setGroup(resultsBean.getGroup());
            }
            data.add(bean);
        }
    }

    /**
     * Configures the popup for this bean and adapter index, in share-and-operation mode with an
     * empty share URL, before calling showAt, so the popup opens with this bean's data. The click
     * is tracked first.
     */
    public static void showOperationPopup(String commentType, boolean mIsAttention, HeaderFooterAdapter mDataAdapter, OperationPopup mOperationPopup, RecommedBean bean, ViewGroup viewGroup, int recommendType, int position) {
        Class[] clsArr = new Class[8];
        clsArr[0] = String.class;
        clsArr[1] = Boolean.TYPE;
        clsArr[2] = HeaderFooterAdapter.class;
        clsArr[3] = OperationPopup.class;
        clsArr[4] = RecommedBean.class;
        clsArr[5] = ViewGroup.class;
        clsArr[6] = Integer.TYPE;
        clsArr[7] = Integer.TYPE;
        if (PatchProxy.proxy(new Object[] {
                commentType, new Byte(mIsAttention ? (byte) 1 : (byte) 0), mDataAdapter, mOperationPopup, bean, viewGroup,
                new Integer(recommendType), new Integer(position)
        }, null, changeQuickRedirect, true, 5008981, clsArr,
                Void.TYPE).isSupported) {
            return;
        }

        RecommendTracker2.trackMoreClick(bean, "");
        mOperationPopup.setShareUrl("");
        mOperationPopup.setPageId(commentType);
        mOperationPopup.bindRecommend(bean);
        mOperationPopup.setAdapterIndex(position);
        mOperationPopup.setOperation(OperationPopup.Operation.SHAREANDOPERATION);
        mOperationPopup.showAt(position, mIsAttention);

    }

    /**
     * Chooses the publish config by the given series id instead of by each result's own series.
     * When a config matches, it is also set on every bean in allData, and this repeats once for
     * each converted result.
     */
    public static void addResultsWithSeries(String vehicleSeriesId, List<RecommedBean> data, List<HomePageRes.ResultsBean> resultsBeans, List<RecommedBean> allData) {
        if (PatchProxy.proxy(new Object[]{vehicleSeriesId, data, resultsBeans, allData}, null, changeQuickRedirect, true, 5008948, new Class[]{String.class, List.class, List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }

        for (HomePageRes.ResultsBean resultsBean : resultsBeans) {
            RecommedBean bean = convertToRecommendBean(resultsBean);
            List<ChjCommunityConfigBean.PublishConfigBean> configBeans =
                    ChjConfigHelper.getInstance().getPublishConfigBeans();
            if (!CollectionUtils.isListEmpty(configBeans)) {
                for (ChjCommunityConfigBean.PublishConfigBean configBean : configBeans) {
                    String vehicle = configBean.getVehicleSeriesId();
                    if (vehicle.equals(vehicleSeriesId)) {
                        bean.setPublishConfigBean(configBean);
                        if (!CollectionUtils.isListEmpty(allData)) {
                            for (RecommedBean loadedBean : allData) {
                                loadedBean.setPublishConfigBean(configBean);
                            }
                        }
                        break;
                    }
                }
            }
            if (!CollectionUtils.isListEmpty(resultsBean.getTopics())) {
                bean.setTopics(resultsBean.getTopics());
            }
            if (resultsBean.getGroup() != null) {
                bean.setGroup(resultsBean.getGroup());
            }
            data.add(bean);
        }
    }

    /**
     * Removes every item whose questionProductId equals id. Matches are collected first and
     * removed in one call afterwards, so the list being iterated is not changed during the loop.
     * Items are cast to RecommedBean, so any other item type throws ClassCastException.
     */
    private static void filterQuestionProduct(HeaderFooterAdapter adapter, int id) {
        if (PatchProxy.proxy(new Object[]{adapter, new Integer(id)}, null, changeQuickRedirect, true, 5008937, new Class[]{HeaderFooterAdapter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (adapter == null) {
            return;
        }
        List oldDatas = adapter.getDataItems();
        List<Object> removeDatas = new ArrayList<>();
        if (!CollectionUtils.isListEmpty(oldDatas)) {
            for (RecommedBean recommendBean : (List<RecommedBean>) oldDatas) {
                if (id == recommendBean.getQuestionProductId()) {
                    removeDatas.add(recommendBean);
                }
            }
        }

        adapter.removeDataObjects(removeDatas);
    }

    /**
     * Converts and appends every result, attaching topics and group as the other add methods do,
     * but without channel or series data.
     */
    public static void addResults(List<RecommedBean> data, List<HomePageRes.ResultsBean> resultsBeans) {
        if (PatchProxy.proxy(new Object[]{data, resultsBeans}, null, changeQuickRedirect, true, 5008949, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }

        for (HomePageRes.ResultsBean resultsBean : resultsBeans) {
            RecommedBean bean = convertToRecommendBean(resultsBean);

            if (!CollectionUtils.isListEmpty(resultsBean.getTopics())) {
                bean.setTopics(resultsBean.getTopics());
            }
            if (resultsBean.getGroup() != null) {
                bean.setGroup(resultsBean.getGroup());
            }
            data.add(bean);
        }
    }

    /**
     * 移除推荐页item
     *
     * @param adapter
     * @param id
     */
    public static void removeRecommendItem(HeaderFooterAdapter adapter, int id, LoadingView mLoadingView) {
        // Removes every item with the given id, then acts on the removed item's server type: 6 and
        // 7 also drop items tied to the same question product, and 8 and 9 post question-result
        // events with code 5. When the list ends up empty, the loading view shows its empty state.
        if (PatchProxy.proxy(new Object[]{adapter, new Integer(id), mLoadingView}, null, changeQuickRedirect, true, 5008936, new Class[]{HeaderFooterAdapter.class, Integer.TYPE, LoadingView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (adapter == null) {
            return;
        }

        List oldDatas = adapter.getDataItems();
        if (CollectionUtils.isListEmpty(oldDatas)) {
            return;
        }
        for (int i = 0; i < oldDatas.size(); i++) {
            RecommedBean recommedBean = (RecommedBean) oldDatas.get(i);
            int removeId = recommedBean.getId();
            if (id == removeId) {
                adapter.removeDataItem(i);
                int type = recommedBean.getType();
                AppLogger.debugFormat("type " + type);
                // Only mapped type 2 pauses the shared player right away; other playable types,
                // such as 9 or 100, are removed without a pause.
                if (type == 2) {
                    GSYVideoManager.onPause();
                }
                switch (recommedBean.getServerType()) {
                    case 6:
                    case 7:
                        // filterQuestionProduct may remove further items, which the loop restart
                        // below also covers.
                        filterQuestionProduct(adapter, id);
                        break;
                    case 8:
                    case 9:
                        // The same QuestionResult data is posted twice: once directly under
                        // success_question, and once wrapped in an Answer sync event under
                        // event_sync_state.
                        EventBus.getDefault().post(new QuestionResult(String.valueOf(removeId), 5), "success_question");
                        EventSyncStateBean eventSyncStateBean = new EventSyncStateBean();
                        eventSyncStateBean.setEventType(EventStateType.Answer);
                        eventSyncStateBean.setQuestionResult(new QuestionResult(String.valueOf(removeId), 5));
                        EventBus.getDefault().post(eventSyncStateBean, "event_sync_state");
                        break;
                    default:
                        break;
                }
                // Removals shift later items down, so scan again from the start.
                i = -1;
            }
        }
        if (oldDatas.size() == 0) {
            if (mLoadingView != null) {
                mLoadingView.showEmpty();
            }
        }
    }

    /**
     * Same conversion as addResults, but each bean is tagged with channelKey before topics and
     * group are attached.
     */
    public static void addResultsWithChannelKey(List<RecommedBean> data, List<HomePageRes.ResultsBean> resultsBeans, String channelKey) {
        if (PatchProxy.proxy(new Object[]{data, resultsBeans, channelKey}, null, changeQuickRedirect, true, 5008947, new Class[]{List.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        for (HomePageRes.ResultsBean resultsBean : resultsBeans) {
            RecommedBean bean = convertToRecommendBean(resultsBean);
            bean.setChannelKey(channelKey);
            if (!CollectionUtils.isListEmpty(resultsBean.getTopics())) {
                bean.setTopics(resultsBean.getTopics());
            }
            if (resultsBean.getGroup() != null) {
                bean.setGroup(resultsBean.getGroup());
            }
            data.add(bean);
        }
    }

    /**
     * 移除与id匹配的专题详情条目
     *
     * @param adapter
     * @param id
     */
    public static void refreshSpecialItem(HeaderFooterAdapter adapter, int id, LoadingView mLoadingView) {
        // Items here are cast to ProductDetailRes.FeatureContent rather than RecommedBean, so any
        // other item type throws ClassCastException.
        if (PatchProxy.proxy(new Object[]{adapter, new Integer(id), mLoadingView}, null, changeQuickRedirect, true, 5008938, new Class[]{HeaderFooterAdapter.class, Integer.TYPE, LoadingView.class}, Void.TYPE).isSupported) {
            return;
        }

        if (adapter == null) {
            return;
        }

        List oldDatas = adapter.getDataItems();
        int detailSize = oldDatas.size();
        AppLogger.debugForClass(RecommendHelper.class, "Special detail size " + detailSize + " id " + id);
        if (CollectionUtils.isListEmpty(oldDatas)) {
            return;
        }

        for (int i = 0; i < oldDatas.size(); i++) {
            int sProductId = ((ProductDetailRes.FeatureContent) oldDatas.get(i)).getId();
            AppLogger.debugForClass(RecommendHelper.class, "Special detail sProductId " + sProductId);
            if (id == sProductId) {
                adapter.removeDataItemsWithHeader(i, 1, 1);
            }
        }
    }

    /**
     * For each detail, every bean with the same id is filled, so duplicate ids all receive it, and
     * the work grows with details times beans. Beans without a matching detail are left unchanged.
     */
    public static void fillOperationDetails(List<OperationDetailRes> operationDetailRes, List<RecommedBean> data) {
        if (PatchProxy.proxy(new Object[]{operationDetailRes, data}, null, changeQuickRedirect, true, 5008952, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }

        for (OperationDetailRes detail : operationDetailRes) {
            int id = detail.getId();
            for (RecommedBean recommedBean : data) {
                if (id == recommedBean.getId()) {
                    fillOperationDetail(detail, recommedBean);
                }
            }
        }
    }

    /**
     * Removes from data2 every item whose non-zero id also appears in the compared part of data1;
     * data1 itself is never changed, and id 0 never matches. If either list is empty, nothing is
     * removed.
     */
    public static void removeDuplicates(List<RecommedBean> data1, List<RecommedBean> data2) {
        if (PatchProxy.proxy(new Object[] { data1, data2 }, null, changeQuickRedirect, true, 5008960, new Class[] { List.class,
                List.class }, Void.TYPE).isSupported) {
            return;
        }

        if (CollectionUtils.isListEmpty(data1) || CollectionUtils.isListEmpty(data2)) {
            return;
        }

        // A data1 with more than 40 items is compared only through a subList view of its last 41
        // items; with 100 items, that means indexes 59 to 99.
        if (data1.size() > 40) {
            data1 = data1.subList(data1.size() - 40 - 1, data1.size());
        }
        // Removal goes through the iterator to avoid ConcurrentModificationException, so data2
        // must be a list that supports remove.
        Iterator<RecommedBean> it2 = data2.iterator();
        while (it2.hasNext()) {
            RecommedBean bean2 = it2.next();
            if (bean2.getId() == 0) {
                continue;
            }

            for (RecommedBean bean1 : data1) {
                if (bean1.getId() == 0) continue;

                if (bean2.getId() == bean1.getId()) {
                    it2.remove();
                    break;
                }
            }
        }
    }

    /**
     * Removes each item whose id already appeared earlier in the same list; id 0 is never treated as a duplicate.
     */
    public static void removeDuplicates(List<RecommedBean> data) {
        if (CollectionUtils.isListEmpty(data)) {
            return;
        }
        // Set.add returns false for an id already seen, so the first occurrence is kept: ids [5,
        // 0, 5, 0, 7] become [5, 0, 0, 7].
        Set<Integer> seen = new HashSet<>();
        Iterator<RecommedBean> it = data.iterator();
        while (it.hasNext()) {
            int id = it.next().getId();
            if (id != 0 && !seen.add(id)) {
                it.remove();
            }
        }
    }

    /**
     * Returns the positions, not the ids, of items with operation style 10, in list order; styles
     * [10, 3, 10] give [0, 2].
     */
    public static List<Integer> getStyleTenIndexes(List<RecommedBean> data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
                data
        }, null, changeQuickRedirect, true, 5008956, new Class[] { List.class },
                List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<Integer> indexes = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            RecommedBean bean = data.get(i);
            if (bean.getOperationStyle() == 10) {
                indexes.add(i);
            }
        }

        return indexes;
    }

    /**
     * Returns ids in list order, including duplicates and 0.
     */
    public static List<Integer> getIds(List<RecommedBean> data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
                data
        }, null, changeQuickRedirect, true, 5008957, new Class[] { List.class },
                List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<Integer> ids = new ArrayList<>();

        for (RecommedBean bean : data) {
            ids.add(bean.getId());
        }

        return ids;
    }

    /**
     * Scans once and returns [value, index]. The index moves only when a later value is strictly
     * greater, so ties keep the earliest: [30, 100, 100, 60] gives [100, 1]. Null or empty input
     * returns null.
     */
    public static int[] findMinValueIndex(int[] array) {
        int keepIndex = 0;  // 记录最大值索引
        int[] bb = new int[2];
        if (array == null || array.length == 0) {
            return null;
        }
        for (int i = 0; i < array.length - 1; i++) { // 逐个判断
            if (array[keepIndex] < array[i + 1]) {// 如果暂存索引的值小于后一个值，则暂存后一个索引
                keepIndex = i + 1;
            }
        }
        bb[0] = array[keepIndex];
        bb[1] = keepIndex;
        return bb; // 返回最大值及其索引
    }

    /**
     * Converts and appends each result, without attaching group, channel or series data as the
     * other add methods do.
     */
    public static void addConvertedResults(List<RecommedBean> data, List<HomePageRes.ResultsBean> resultsBeans) {
        if (PatchProxy.proxy(new Object[]{data, resultsBeans}, null, changeQuickRedirect, true, 5008958, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }

        for (HomePageRes.ResultsBean resultsBean : resultsBeans) {
            data.add(convertToRecommendBean(resultsBean));
        }
    }

    /**
     * Collects the ids of items whose mapped type is 100. For operation entries these are the
     * operation ids set by fillOperationInfo, which fillOperationDetails later matches against.
     */
    public static List<Integer> getOperationIds(List<RecommedBean> data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
                data
        }, null, changeQuickRedirect, true, 5008953, new Class[] { List.class },
                List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<Integer> ids = new ArrayList<>();

        for (RecommedBean bean : data) {
            if (isOperationType(bean.getType())) {
                ids.add(bean.getId());
            }
        }

        return ids;
    }

    /**
     * Uses the same preference as the playUrl set in fillVideoInfo: high, then standard, then
     * source, else "".
     */
    public static String getPlayUrl(RecommedBean recommedBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
                recommedBean
        }, null, changeQuickRedirect, true, 5008961, new Class[] { RecommedBean.class },
                String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        return StringUtils2.isBlank(recommedBean.getVideoUrlHigh())
                ? (StringUtils2.isBlank(recommedBean.getVideoUrlStandard()) ? (!StringUtils2.isBlank
                (recommedBean.getVideoUrlSource()) ? recommedBean.getVideoUrlSource() : "") :
                recommedBean.getVideoUrlStandard()) : recommedBean.getVideoUrlHigh();
    }

    /**
     * Maps a server type to the list's view type and, for some types, sets picHeight. 1 gives 7
     * with the getDp210Px height, 2 gives 1 with the grid item width, 3 gives 2 with the
     * getDp210Px height, 6 and 8 give 11, 7 and 9 give 9, 10 gives 7, 4 gives 6, 13 and 100 map to
     * themselves, and anything else gives 0.
     */
    public static int mapContentType(RecommedBean bean, int recommendType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
                bean, new Integer(recommendType)
        }, null, changeQuickRedirect, true, 5008975, new Class[] { RecommedBean.class, Integer.TYPE },
                Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        int type;
        switch (recommendType) {
            case 1:
                bean.setPicHeight(DeviceUtils2.getDp210Px());
                type = 7;
                break;
            case 2:
                bean.setPicHeight(DeviceUtils2.getGridItemWidth());
                type = 1;
                break;
            case 3:
                bean.setPicHeight(DeviceUtils2.getDp210Px());
                type = 2;
                break;
            case 4:
                type = 6;
                break;
            case 13:
                type = 13;
                break;
            case 100:
                type = 100;
                break;
            case 6:
            case 8:
                type = 11;
                break;
            case 7:
            case 9:
                type = 9;
                break;
            case 10:
                type = 7;
                break;
            default:
                type = 0;
        }
        return type;
    }

    /**
     * Opens the KouBeiView-Detail React Native component with id, the account id from
     * UserManager's preferences, and stid in its parameter bundle. Unlike openArticleDetail, it
     * shows the toolbar and status bar and navigates without a context.
     */
    private static void openKouBeiDetail(String id, String traceId) {

        if (PatchProxy.proxy(new Object[] {
                id, traceId
        }, null, changeQuickRedirect, true, 5008978, new Class[] { String.class, String.class },
                Void.TYPE).isSupported) {
            return;
        }

        String accountId = UserManager.getInstance().getUserPreferences().getAccountId();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("accountId", accountId);
        bundle.putString("stid", traceId);
        ARouter.getInstance()
                .build("/chjlibreactnative/react")
                .withString("_React_Component_", "KouBeiView-Detail")
                .withBundle("_React_Param_", bundle)
                .withString("_React_ToolBar_", Boolean.TRUE.toString())
                .withString("_React_StatusBar_", Boolean.TRUE.toString())
                .withString("_React_Extension_", RNKouBeiDetailEx.class.getName())
                .navigation();
    }

    /**
     * Null or empty text gives "", and text under 200 characters is returned as is. Longer text is
     * cut to its first 200 characters.
     */
    public static String truncateDescription(String description) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
                description
        }, null, changeQuickRedirect, true, 5008963, new Class[] { String.class }, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (TextUtils.isEmpty(description)) {
            return "";
        }

        if (description.length() < 200) {
            return description;
        }

        String subString = description.substring(0, 200);

        int smileEnd = subString.lastIndexOf("\uFFFE");
        int emojiStart = subString.lastIndexOf("\uFFFF");

        if (smileEnd <= emojiStart) {
            return subString;
        }

        String subSymbol = subString.substring(0, smileEnd);

        String tempTail = subString.substring(smileEnd);

        String subSmileTail = tempTail.replaceAll("\uFFFE", "");

        return subSymbol + subSmileTail;
    }
}
