/*
 * Builds and shares a poster image whose content depends on how the screen was opened. A shared
 * image held in ShareImageHolder selects the web path; otherwise the integer "source" extra
 * selects one of several ShareSubtype branches, and the static starters set it to 1, 2 or 3.
 * initEventAndData picks the subtype and share style, asks the presenter for publish data for some
 * tags, attaches the subtype, binds the share controller and posts a delayed task. The presenter
 * answers through showPublishData, while completion or a "share_lx_friend" event submits through
 * the share controller only while the badge detail view is visible. finish clears the held image,
 * and onDestroy releases the helper and unregisters the result listener.
 */
package com.velveria.oc.m01.view.gui.shareposter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.SharePosterPublishRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.bean.ShareImagBean;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.entry.share.result.ShareResultManager;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.ShareImageHolder;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.shareposter.subtype.ArticleShareSubtype;
import com.velveria.oc.m01.view.gui.shareposter.subtype.BadgeDetailSubtype;
import com.velveria.oc.m01.view.gui.shareposter.subtype.BadgeWallSubtype;
import com.velveria.oc.m01.view.gui.shareposter.subtype.JsBridgeShareSubtype;
import com.velveria.oc.m01.view.gui.shareposter.subtype.PromotionArticleSubtype;
import com.velveria.oc.m01.view.gui.shareposter.subtype.RnShareSubtype;
import com.velveria.oc.m01.view.gui.shareposter.subtype.WebShareSubtype;
import com.velveria.oc.m01.view.gui.shareposter.ShareSubtype;
import com.velveria.oc.m01.view.gui.shareposter.view.SharePosterArticleView;
import com.velveria.oc.m01.view.gui.shareposter.view.SharePosterBadgeDetailView;
import com.velveria.oc.m01.view.gui.shareposter.view.SharePosterBadgeWallView;
import com.velveria.oc.m01.view.gui.shareposter.view.SharePosterJSBridgeView;
import com.velveria.oc.m01.view.gui.shareposter.view.SharePosterNewView;
import com.velveria.oc.m01.view.gui.shareposter.view.SharePosterRnView;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import logging.Logger2;

import org.simple.eventbus.Subscriber;

/**
 * 分享海报
 */
 @Route(path = "/community/SHARE_POSTER_ACTIVITY")
 @TrackerPageVariable(pageId = "p_badge_2f846ff253")
public class SharePosterActivity extends BaseActivity implements SharePosterContract.PosterView {
    public static final String LOG_TAG = "SharePosterActivity 日志";
    /**
     * BADGE_WALL and BADGE_DES serve as the h5 tag, the share style and the publish-data request
     * key; PROMOTION_ARTICLE is only used as the h5 tag, since sources 3 and 4 use other share
     * styles.
     */
    public static final String BADGE_WALL = "badge_wall";
    public static final String BADGE_DES = "badge_des";
    public static final String PROMOTION_ARTICLE = "promotion_article";

    /**
     * Passed to every PatchProxy.proxy call in this class, including those in the static starters.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Initialised with this activity at the start of initEventAndData, its shareController is
     * configured there, and it is released in onDestroy.
     */
    public SharePosterHelper posterHelper = new SharePosterHelper();
    /**
     * A non-null value sends initEventAndData down the web path, and in that case source is never
     * read from the intent.
     */
    public ShareImagBean shareImageBean;
    /**
     * Every branch of initEventAndData assigns this before attach; refreshBottomTips still checks
     * for null in case it runs earlier.
     */
    public ShareSubtype shareSubtype;
    /**
     * Starts from the "POST_SHAREPOSTER_TAG" extra and may be replaced by the "tag" extra or by a
     * constant for sources 1 to 4.
     */
    private String h5Tag;
    /**
     * Stays 0 on the web path. 1, 2, 3, 4 and 6 each have a switch case, and any other value takes
     * the default branch.
     */
    public int source = 0;
    /**
     * Built only when the intent carries a non-empty "title"; otherwise it stays null.
     */
    public ShareBean shareBean;
    /**
     * On the web path with no tag this is never assigned, so getShareStyle hands the controller an
     * empty string.
     */
    public String shareStyle;

    /**
     * Filled by refreshBottomTips, which runs only for sources other than 0, 3 and 4.
     */
    @BindView(R2.id.mTvBottomTips)
    public TextView mTvBottomTips;
    @BindView(R2.id.mIvImage)
    public ImageView mIvImage;
    @BindView(R2.id.mAmShare)
    public AmToolBar mAmShare;
    @BindView(R2.id.mRCRelativeLayout)
    public RCRelativeLayout mRCRelativeLayout;
    @BindView(R2.id.mSharePosterBadgeWallView)
    public SharePosterBadgeWallView mSharePosterBadgeWallView;
    @BindView(R2.id.mSharePosterArticleView)
    public SharePosterArticleView mSharePosterArticleView;
    /**
     * Receives this activity in initEventAndData and later the presenter's response in
     * showPublishData.
     */
    @BindView(R2.id.mSharePosterPublishView)
    public SharePosterNewView mSharePosterPublishView;
    @BindView(R2.id.mSharePosterBadgeDetailView)
    public SharePosterBadgeDetailView mSharePosterBadgeDetailView;
    @BindView(R2.id.mSharePosterRnView)
    public SharePosterRnView mSharePosterRnView;
    @BindView(R2.id.mSharePosterJSBridgeView)
    public SharePosterJSBridgeView mSharePosterJSBridgeView;
    @BindView(R2.id.mLoadingView)
    public LoadingView mLoadingView;

    /**
     * RN 分享
     */
    public static final String RN_SHARE = "rn_share";


    /**
     * Delegates so the presenter is a SharePosterPresenter, which initEventAndData relies on when
     * it casts presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return createSharePosterPresenter();
    }

    public SharePosterPresenter createSharePosterPresenter(){
        // When PatchProxy reports the call as supported, its result is returned instead of a new
        // presenter. Every other method uses the same early-return check.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164015792, new Class[0], SharePosterPresenter.class);
        if (result.isSupported) {
            return (SharePosterPresenter) result.result;
        }
        // The presenter gets this activity as its PosterView, which is the target of
        // showPublishData.
        return new SharePosterPresenter(this);
    }

    /**
     * Returns "" for null so the isEmpty checks and requestPublishData never receive null.
     */
    public String getH5Tag() {
        return h5Tag == null? "" : h5Tag;
    }


    public String getShareStyle() {
        return shareStyle == null? "" : shareStyle;
    }

    public void setH5Tag(String h5Tag) {
        this.h5Tag = h5Tag;
    }

    /**
     * @param activity         Activity
     * @param name             tip意识
     * @param description      描述
     * @param detailImg        徽章详情图片
     * @param avatar_img       徽章图片
     * @param nickName         昵称
     * @param level            徽章等级
     * @param time             获取时间
     * @param badgeId          徽章id
     */
    public static void startBadgeDetail(Activity activity, String name, String description, String detailImg, String avatar_img,
                                        String nickName, String level, String time, String shareTitle, String badgeId) {
        if (PatchProxy.proxy(new Object[]{activity, name, description, detailImg, avatar_img, nickName, level, time, shareTitle,
                badgeId}, null, changeQuickRedirect, true, 164015803, new Class[]{Activity.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Source 1 routes initEventAndData to the badge-detail case, which also registers the
        // share result listener.
        Intent intent = new Intent(activity, SharePosterActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("description", description);
        intent.putExtra("detailImg", detailImg);
        intent.putExtra("avatar_img", avatar_img);
        intent.putExtra("nickName", nickName);
        intent.putExtra("level", level);
        intent.putExtra("time", time);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("badgeId", badgeId);
        intent.putExtra("source", 1);
        activity.startActivity(intent);
    }

    /**
     * @param activity              Activity
     * @param achievementBadgeListData 对象
     * @param TaskBadgeListData        对象
     */
    public static void startBadgeWall(Activity activity, String achievementBadgeListData, String TaskBadgeListData) {
        if (PatchProxy.proxy(new Object[]{activity, achievementBadgeListData, TaskBadgeListData}, null, changeQuickRedirect, true, 164015801, new Class[]{Activity.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both badge lists travel as strings, and source 2 selects the badge-wall case.
        Intent intent = new Intent(activity, SharePosterActivity.class);
        intent.putExtra("achievementBadgeListData", achievementBadgeListData);
        intent.putExtra("TaskBadgeListData", TaskBadgeListData);
        intent.putExtra("source", 2);
        activity.startActivity(intent);
    }


    /**
     * 分享车主主页入口
     *
     * @param productDetailRes mine
     */
    public static void startPromotionArticle(ProductDetailRes productDetailRes) {
        if (PatchProxy.proxy(new Object[]{productDetailRes}, null, changeQuickRedirect, true, 164015802, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }

        // These stay empty when sharePicVo or its share content is null, so navigation still
        // happens with blank extras.
        String image = "";
        String shareTitle = "";
        String picTitle = "";
        String picDesc = "";

        ProductDetailRes.SharePicVo sharePicVo = productDetailRes.getSharePicVo();
        if (sharePicVo != null) {
            image = sharePicVo.getImage();
            ProductDetailRes.SharePicVo.ShareContent shareContent = sharePicVo.getShareContent();
            if(shareContent != null) {
                shareTitle = shareContent.getShareTitle();
                picTitle = shareContent.getPicTitle();
                picDesc = shareContent.getPicDesc();
            }
        }

        Logger2.log("分享图img " + image);

        // The route path matches this class's @Route, so this opens the same activity with source
        // 3, and the user's nickname goes into "name".
        ARouter.getInstance().build("/community/SHARE_POSTER_ACTIVITY")
                .withString("name", productDetailRes.userInfoVo.getNickname()).withString("image", image)
                .withString("shareTitle", shareTitle).withString("picTitle", picTitle).withString("picDesc", picDesc)
                .withInt("source", 3).navigation();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_share_img;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164015794, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Must run before the later calls that use posterHelper.shareController.
        posterHelper.init(this);
        mAmShare.setNavOnClickListener(new NavClickListener(this));
        shareImageBean  = ShareImageHolder.getInstance().getShareImage();
        // Read before the branch below so the web path can request publish data for it.
        h5Tag = getIntent().getStringExtra("POST_SHAREPOSTER_TAG");
        // Runs before the switch, so shareBean is already set, or null, by the time the subtype is
        // attached.
        initShareBean();
        if (shareImageBean != null) {
            Logger2.log(LOG_TAG + " 网页分享海报");
            // On the web path, publish data is requested only when a tag arrived, and the share
            // style then equals that tag.
            if (!StringUtils.isEmpty(getH5Tag())) {
                shareStyle = getH5Tag();
                ((SharePosterPresenter)presenter).requestPublishData(getH5Tag());
            }
            shareSubtype = new WebShareSubtype();
        } else {
            mAmShare.setTitle(M01Application.getInstance().getString(R.string.share_poster_title));
            // Defaults to 0 when absent, which falls into the default branch.
            source = getIntent().getIntExtra("source", 0);

            String tag = getIntent().getStringExtra("tag");
            // A non-empty "tag" replaces the earlier value, but cases 1 to 4 overwrite it again,
            // so it survives only for source 6 and the default branch.
            if (!TextUtils.isEmpty(tag)) {
                setH5Tag(tag);
            }

            Logger2.log("分享海报mSource " + source);
            posterHelper.setSource(source);
            switch (source) {
                case 1:
                    //分享徽章详情
                    Logger2.log(LOG_TAG + "  分享徽章详情");
                    setH5Tag(BADGE_DES);
                    shareStyle = BADGE_DES;
                    ((SharePosterPresenter)presenter).requestPublishData(BADGE_DES);
                    shareSubtype = new BadgeDetailSubtype();
                    // Only badge detail registers a result listener. The class-name key is the
                    // same one onDestroy removes.
                    ShareResultManager.getInstance().addListener(getClass().getName(), new BadgeShareResultListener(this));
                    break;
                case 2:
                    //分享徽章墙
                    setH5Tag(BADGE_WALL);
                    shareStyle = BADGE_WALL;
                    Logger2.log(LOG_TAG + "  分享徽章墙");
                    ((SharePosterPresenter)presenter).requestPublishData(BADGE_WALL);
                    shareSubtype = new BadgeWallSubtype();
                    break;
                // Sources 3 and 4 share the PROMOTION_ARTICLE tag and request no publish data, so
                // their poster relies on intent extras.
                case 3:
                    //分享车主推广介绍
                    setH5Tag(PROMOTION_ARTICLE);
                    shareStyle = "article";
                    shareSubtype = new PromotionArticleSubtype();
                    break;
                case 4:
                    //H5网页分享
                    setH5Tag(PROMOTION_ARTICLE);
                    shareStyle = "js_bridge";
                    shareSubtype = new JsBridgeShareSubtype();
                    break;
                case 6:
                    //文章
                    shareStyle = "article";
                    shareSubtype = new ArticleShareSubtype();
                    break;
                // Handles 0, 5 and any other unlisted value. For example, source 0 with tag "abc"
                // sets h5Tag to "abc", requests publish data for "abc" and uses share style
                // "share_rn".
                default:
                    Logger2.log(LOG_TAG + "  后台生成分享图片");
                    shareStyle = "share_rn";
                    if (!StringUtils.isEmpty(getH5Tag())) {
                        ((SharePosterPresenter)presenter).requestPublishData(getH5Tag());
                    }
                    shareSubtype = new RnShareSubtype();
                    break;
            }
        }
        // Attaching happens after the switch, so the subtype sees the final source, tag and
        // shareBean.
        shareSubtype.attach(SharePosterActivity.this);
        // The style is set before bind so the controller binds with the chosen style.
        posterHelper.shareController.setShareStyle(getShareStyle());
        // Seeds the publish view with the activity, and showPublishData later supplies the fetched
        // response.
        mSharePosterPublishView.setData(this);
        posterHelper.shareController.bind(this);
        // The Handler uses the current thread's looper and runs DelayedShareTask with this
        // activity 300 ms later.
        new Handler().postDelayed(new DelayedShareTask(this), 300);
        //跟踪分享链接
        trackShareLink();
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164015798, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The helper is released after the base teardown, and the view fields are then dropped.
        super.onDestroy();
        posterHelper.release();
        mSharePosterBadgeDetailView = null;
        mSharePosterBadgeWallView = null;
        mSharePosterPublishView = null;
        ShareResultManager.getInstance().removeListener(getClass().getName());
    }

    /**
     * 校正分享组件
     */
    void refreshBottomTips() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164015806, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns early once the activity is finishing, so tips are not bound to a closing screen.
        if (isFinishing()) {
            return;
        }
        if (shareSubtype == null) {
            return;
        }
        // sources 0, 3 and 4 have no bottom tips
        if (source != 3 && source != 0 && source != 4) {
            // The text comes from the subtype. For example, source 2 binds BadgeWallSubtype's tips
            // into mTvBottomTips.
            ShareBitmapHelper.bindBottomTips(shareSubtype.getBottomTips(this), mTvBottomTips);
        }
    }

    /**
     * Event-bus entry for the "share_lx_friend" tag; the tag value itself is ignored.
     */
    @Subscriber(tag = "share_lx_friend")
    public void shareLxFriend(String tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 164015804, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        submitBadgeDetail();
    }

    @Override
    public void showPublishData(SharePosterPublishRes sharePosterPublishRes) {
        if (PatchProxy.proxy(new Object[]{sharePosterPublishRes}, this, changeQuickRedirect, false, 164015805, new Class[]{SharePosterPublishRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the activity-based data given in initEventAndData with the presenter's
        // response.
        mSharePosterPublishView.setData(sharePosterPublishRes);
    }


    @Override
    public void onComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164015800, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs the base completion first, then attempts the badge-detail submit.
        super.onComplete();
        submitBadgeDetail();
    }

    public void submitBadgeDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164015799, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Submits only while the badge detail view is shown; for other posters this does nothing.
        if (mSharePosterBadgeDetailView.getVisibility() == View.VISIBLE) {
            posterHelper.shareController.submit();
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164015797, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared before finishing so the next launch does not find this image and take the web
        // path.
        ShareImageHolder.getInstance().clearShareImage();
        super.finish();
    }

    private void initShareBean() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164015795, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        String title = getIntent().getStringExtra("title");
        String desc = getIntent().getStringExtra("desc");
        String url = getIntent().getStringExtra("link");
        String miniPath = getIntent().getStringExtra("miniPath");

        // Only a non-empty title creates the bean, and url, desc and miniPath are copied even if
        // null.
        if (!TextUtils.isEmpty(title)) {
            shareBean = new ShareBean();
            shareBean.setTitle(title);
            shareBean.setUrl(url);
            shareBean.setDesc(desc);
            shareBean.setMiniUrl(miniPath);
        }
    }

    private void trackShareLink(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164015796, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Uses the same "link" extra that initShareBean copies into shareBean.
        String url = getIntent().getStringExtra("link");

        if (!TextUtils.isEmpty(url)) {
            Map<String,Object> map = new HashMap<>();
            map.put("url",url);
            // Tracked once per initEventAndData and only when a link is present, with the link
            // under the "url" key.
            Tracker.getInstance().track("p_MV02193J7I", map);
        }
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164015793, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Makes the status bar transparent and switches it to light mode.
        StatusBarUtils.setTransparent(this, null);
        StatusBarUtils.setLightMode(this);
    }
}
