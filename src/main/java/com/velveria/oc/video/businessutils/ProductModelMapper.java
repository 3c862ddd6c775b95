/*
 * Builds ShareModel objects for sharing, either from a product detail response or from a
 * recommendation bean, and checks whether a model's type is in a fixed supported set. Both
 * builders return a fresh, unfilled model when their input is missing, so callers never receive
 * null. Each one copies ids, flags and counts, picks a share URL and a cover image, and takes the
 * best non-blank video URL. The type each builder sets is the value that isSupportedType later
 * checks.
 */
package com.velveria.oc.video.businessutils;

import android.text.TextUtils;

import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.app.H5UrlPaths;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.ShareModel;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;

public class ProductModelMapper {

    /**
     * Returns an empty model when res or its user info is null, because the account id, follow
     * state and nickname are read from the user info without further checks.
     */
    public static ShareModel toProductModel(ProductDetailRes res) {

        ShareModel shareModel = new ShareModel();
        if (res == null || res.getUserInfoVo() == null) {

            return shareModel;
        }
        shareModel.accountId = res.getUserInfoVo().getAccountId();
        shareModel.attention = res.getUserInfoVo().isAttention();
        shareModel.collect = res.isCollect();
        shareModel.productId = res.getId();
        shareModel.type = res.getType();
        shareModel.shareSum = res.getShareSum();
        shareModel.contentType = String.valueOf(res.getType());
        shareModel.status = res.getStatus();
        shareModel.editorial = res.getEditorial();
        shareModel.nickname = res.getUserInfoVo().getNickname();
        shareModel.accountStatus = res.getUserAccountStatus();
        // A non-blank router wins; otherwise the URL is the article prefix plus the id, so id 123
        // gives the prefix followed by 123.html.
        if (StringUtils2.isBlank(res.getRouter())) {

            shareModel.url = H5UrlPaths.CLUB_ARTICLE_PREFIX_ALT + res.getId() + ".html";
        } else {

            shareModel.url = res.getRouter();
        }
        // The first entry of images is used when the list has any; otherwise the custom surface
        // plot if it is non-empty, else the plain surface plot.
        if (CollectionUtils.isListEmpty(res.getImages())) {

            if (!TextUtils.isEmpty(res.getCustomizeSurfacePlot())) {

                shareModel.imageUrl = res.getCustomizeSurfacePlot();
            } else {

                shareModel.imageUrl = res.getSurfacePlot();
            }
        } else {

            shareModel.imageUrl = res.getImages().get(0).getImageUrl();
        }
        shareModel.title = ShareUtils.getShareTitle(res);
        shareModel.description = ShareUtils.getShareDescription(res);
        shareModel.miniPath = res.getMiniPath();

        // Falls back from high to standard to source quality, and ends as an empty string rather
        // than null when all three are blank.
        shareModel.videoUrl = StringUtils2.isBlank(res.getVideoUrlHigh()) ? (StringUtils2.isBlank
                (res.getVideoUrlStandard()) ? (StringUtils2.isBlank(res.getVideoUrlSource()) ? "" :
                res.getVideoUrlSource()) : res.getVideoUrlStandard()) : res.getVideoUrlHigh();

        return shareModel;
    }

    /**
     * The empty share URL counts as blank, so the URL is built from the server type and id.
     */
    public static ShareModel toRecommendModel(RecommedBean bean) {

        return toRecommendModelWithShareUrl(bean, "");
    }

    public static ShareModel toRecommendModelWithShareUrl(RecommedBean bean, String shareUrl) {

        ShareModel shareModel = new ShareModel();
        if (bean == null) {

            return shareModel;
        }
        shareModel.accountId = bean.getAccountId();
        shareModel.attention = bean.isAttention();
        shareModel.collect = bean.isCollect();
        shareModel.productId = String.valueOf(bean.getId());
        shareModel.title = SearchHelper.stripSpecialChars(bean.getTitle());
        shareModel.shareSum = bean.getShareSum();
        shareModel.description = SearchHelper.stripSpecialChars(bean.getDescription());
        shareModel.contentType = String.valueOf(bean.getServerType());
        shareModel.status = bean.getStatus();
        shareModel.editorial = bean.getEditorial();
        shareModel.nickname = bean.getNickname();

        if (StringUtils2.isBlank(shareUrl)) {

            // Server types 6 to 9 map to the question page, 3 to the video page, and any other
            // type to the article page; for example, type 3 with id 42 yields the video prefix
            // followed by 42.html.
            if (bean.getServerType() == 7 || bean.getServerType() ==
                    6 || bean.getServerType() == 9 || bean
                    .getServerType() == 8) {

                shareModel.url = H5UrlPaths.CLUB_QUESTION_PREFIX + bean.getId() +
                        ".html";
            } else if (bean.getServerType() == 3) {

                shareModel.url = H5UrlPaths.VIDEO_DETAIL_PREFIX_ALT + bean.getId() + ".html";
            } else {

                shareModel.url = H5UrlPaths.CLUB_ARTICLE_PREFIX_ALT + bean.getId() +
                        ".html";
            }
        } else {

            shareModel.url = shareUrl;
        }
        // These overwrite the stripped title and description set above, so the final values come
        // from ShareUtils.
        shareModel.title = ShareUtils.getRecommendTitle(M01Application.getInstance(), bean);
        shareModel.description = ShareUtils.getRecommendDescription(M01Application.getInstance(),
                bean);
        shareModel.imageUrl = ShareUtils.getCoverImageUrl(bean);
        shareModel.type = bean.getServerType();
        shareModel.miniPath = bean.getMiniPath();
        shareModel.videoUrl = StringUtils2.isBlank(bean.getVideoUrlHigh()) ? (StringUtils2
                .isBlank(bean.getVideoUrlStandard()) ? (StringUtils2.isBlank(bean
                .getVideoUrlSource()) ? "" : bean.getVideoUrlSource()) : bean
                .getVideoUrlStandard()) : bean.getVideoUrlHigh();

        return shareModel;
    }

    /**
     * Returns true only for the fifteen listed type values, which all fall through to one return,
     * and false for a null model or any other type.
     */
    public static boolean isSupportedType(ShareModel model) {

        if (model != null) {

            switch (model.type) {

                case 6:
                case 7:
                case 8:
                case 9:
                case 4:
                case 15:
                case 17:
                case 107:

                case 1:
                case 2:
                case 3:
                case 13:
                case 10:

                case 108:
                case 16:

                    return true;

                default:
                    return false;
            }
        }
        return false;
    }
}
