/*
 * Loads one article's detail off the main thread and turns the response into a fixed sequence of
 * view calls: title, optional surface info, video pixel and status, article info, image list, then
 * parsed rich text. Articles reported missing, rejected in review or not permitted are treated as
 * deleted, so events are posted on the default EventBus and the activity is finished. Following
 * the author is a separate request whose result comes back through updateAttention. Each callback
 * returns early once the view is detached, and the editorial value set beforehand goes out with
 * the detail request.
 */
package com.velveria.oc.m01.view.gui.detail.imagetext;

import android.app.Activity;
import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.data.bean.EventAttentionBean;
import com.jalsania.data.bean.EventDelProductBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.user.UserHttpStatus;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.sharing.helper.RichTextHelper;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.bean.RichTextBean;
import com.velveria.oc.m01.model.command.ResponseCallbacks;
import com.velveria.oc.m01.model.command.UserRelationCommand;
import com.velveria.oc.m01.view.base.BasePresenter2;
import com.prilania.preview.img.ImgVideoModel;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageTextPresenter extends BasePresenter2<ImageTextContract.View2> implements ImageTextContract.Presenter {
    private UserRelationCommand attentionCommand = new UserRelationCommand();
    /**
     * Marker searched for in the tail of type 1 content to detect a trailing video.
     */
    private String videoPrefix = "<!--VIDEO#";
    /**
     * Read when loadArticle runs, so setEditorial has to come first to affect that request.
     */
    private String editorial;

    @Override
    public void onAttentionChanged(final boolean isAttention, String accountId) {
        // isAttention is treated as the state before the request: success reports its negation as
        // the new state, and failure reports it unchanged.
        EventAttentionBean eventAttentionBean = new EventAttentionBean();
        eventAttentionBean.setAccountId(accountId);
        eventAttentionBean.setAttention(isAttention);
        eventAttentionBean.setPosition(-1);

        attentionCommand.followUser(eventAttentionBean, new ResponseCallbacks.ObjectCallback() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (isViewDetached()) {
                    return;
                }

                view.updateAttention(!isAttention);
            }

            @Override
            public void onFailure(BaseResponse<Object> response) {
                if (isViewDetached()) {
                    return;
                }

                view.updateAttention(isAttention);
            }
        });
    }

    @Override
    public void setEditorial(String editorial) {
        this.editorial = editorial;
    }

    @Override
    public void loadArticle(final String articleId, final Activity activity) {
        // The request runs on the IO scheduler and its callbacks on the main thread, where view
        // calls are made.
        M01Application.getInstance3().getUserModel().getUserApi()
                .getProductDetailEditorial(articleId, editorial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<ProductDetailRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<ProductDetailRes> response) {
                        if (isViewDetached()) {
                            return;
                        }

                        // Loading is hidden before parsing, so each later early return leaves the
                        // screen without the loading indicator.
                        view.hideLoading();

                        handleArticleResponse(response, articleId, activity);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<ProductDetailRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.hideLoading();
                        view.showLoadError();
                    }
                });
    }

    /**
     * 解析文章内容
     * @param response response
     * @param articleId articleId
     * @param activity activity
     */
    private void handleArticleResponse(BaseResponse<ProductDetailRes> response, String articleId, Activity activity) {
        // Checks run in order: the three unavailable codes close the screen, any other non-success
        // code only shows the server message, and a success without data does nothing more.
        if (isArticleUnavailable(response)) {
            handleDeleteArticle(response, articleId, activity);
            return;
        }
        if (response.getCode() != UserHttpStatus.SUCCESS.value()) {
            view.showToast(response.getMsg());
            return;
        }
        ProductDetailRes detail = response.getData();
        if (detail == null) {
            return;
        }
        showArticleTitle(detail);
        //文章类型
        int type = detail.getType();
        //文章内容文本
        String content = detail.getArticleContent();
        //内容末尾是否为视频
        boolean isEnd = false;
        List<ImgVideoModel> modelList = new ArrayList<>();
        List<RichTextBean> richTextBeanList = null;
        if (!StringUtils2.isBlank(content)) {
            content = RichTextHelper.cleanHtml(content);
            richTextBeanList = RichTextHelper.parseRichText(content);
            if (type == 1) {
                try {
                    // Looks in the last 14 characters for the 10-character marker; for content of
                    // length 100 that is indices 86 to 99. Content shorter than 14 characters
                    // makes substring throw, which is caught and leaves isEnd false.
                    isEnd = content.substring(content.length() - 14, content.length()).contains(videoPrefix);
                } catch (Exception ignored) {

                }
            }
        }

        // Types 4 and 10 also get the surface block with cover, title, description and feature
        // contents.
        if (type == 4 || type == 10) {
            String surfacePlot = detail.getSurfacePlot();
            String title = detail.getTitle();
            String description = detail.getDescription();
            List<ProductDetailRes.FeatureContent> featureContents=detail.getFeatureContents();
            view.showSurfaceInfo(surfacePlot, title, description,featureContents);
        }

        showArticleDetails(detail);
        // modelList is always empty here, and richTextBeanList stays null when the content is
        // blank.
        view.showRichText(detail, richTextBeanList, modelList, isEnd);
    }

    /**
     * Shows the server message if there is one, then posts three EventBus events for subscribers:
     * the id under delete_article, an empty string under DETAIL_DESTROY, and a DelProduct sync
     * bean under event_sync_state. Finally it finishes the activity if one was passed.
     */
    private void handleDeleteArticle(BaseResponse<ProductDetailRes> response, String articleId, Activity context) {
        if (!TextUtils.isEmpty(response.getMsg())) {
            ToastUtils.showShortCentered(response.getMsg());
        }
        EventBus.getDefault().post(articleId, "delete_article");
        EventBus.getDefault().post("", "DETAIL_DESTROY");
        //发送同步状态广播
        EventSyncStateBean eventSyncStateBean = new EventSyncStateBean();
        eventSyncStateBean.setEventType(EventStateType.DelProduct);
        EventDelProductBean bean = new EventDelProductBean();
        bean.setProductId(articleId);
        eventSyncStateBean.setDelProductBean(bean);
        EventBus.getDefault().post(eventSyncStateBean, "event_sync_state");
        if (context != null) {
            context.finish();
        }
    }

    private boolean isArticleUnavailable(BaseResponse<ProductDetailRes> response) {
        return response.getCode() == UserHttpStatus.ARTICLE_NOT_FOUND.value()
                || response.getCode() == UserHttpStatus.ARTICLE_AUDIT_FAILED.value()
                || response.getCode() == UserHttpStatus.ARTICLE_PERMISSION_DENIED.value();
    }

    private void showArticleTitle(ProductDetailRes detail) {
        // The title goes into the topImg slot, avatar and nickname are passed empty, and the
        // comment label is the localized prefix followed by the compact-formatted count.
        String topImg = detail.getTitle();
        long userCommentSum = detail.getCommentSum();
        String comment = M01Application.getInstance3().getString(R.string.comment) + DisplayFormatUtils.formatCompactNumber(userCommentSum);
        view.showTitleInfo(topImg, "", "", comment);
    }

    /**
     * 显示文章信息
     * @param detail 详情信息
     */
    private void showArticleDetails(ProductDetailRes detail) {
        // Types 1, 10 and 11 show only the surface plot as their image list; other types use the
        // server's image URLs.
        int type = detail.getType();
        List<String> imgUrls;
        if (type == 1 || type == 11 || type == 10) {
            imgUrls = new ArrayList<>();
            imgUrls.add(detail.getSurfacePlot());
        } else {
            imgUrls = detail.getImageUrls();
        }
        String avatar = null;
        String nickName = null;
        String accountId = null;
        List<Integer> userIdentities = null;
        boolean isAttention = false;

        // Without user info the author fields stay null and following stays false.
        if (detail.getUserInfoVo() != null) {
            avatar = detail.getUserInfoVo().getAvatar();
            nickName = detail.getUserInfoVo().getNickname();
            accountId = detail.getUserInfoVo().getAccountId();
            userIdentities = detail.getUserInfoVo().getUserIdentities();
            isAttention = detail.getUserInfoVo().isAttention();
        }
        String title = detail.getTitle();
        String releaseTime;
        // The current user's own articles always show as followed; a null author id never matches.
        if (UserManager.getInstance().getUserPreferences().getAccountId().equals(accountId)) {
            isAttention = true;
        }
        boolean isDesigner = false;
        boolean isLxDriver = false;
        boolean openRoom = false;
        // Identity codes 2, 3 and 4 set isDesigner, isLxDriver and openRoom respectively.
        if (!CollectionUtils.isListEmpty(userIdentities)) {
            isDesigner = userIdentities.contains(2);
            isLxDriver = userIdentities.contains(3);
            openRoom = userIdentities.contains(4);
        }
        view.showVideoPixel(detail.getVideoPixel());
        view.showStatus(detail.getStatus(), detail.getAuditDescription());
        long time = detail.getReleaseTime();
        releaseTime = String.valueOf(DisplayFormatUtils.formatRelativeTime(time));
        // Arguments are positional: isLxDriver fills the openRoom parameter of showArticleInfo,
        // and openRoom fills its showBtn parameter.
        view.showArticleInfo(imgUrls, title, avatar, nickName, releaseTime, isAttention, isDesigner, isLxDriver, detail, openRoom);
        view.showImages(detail.getImages());
    }
}
