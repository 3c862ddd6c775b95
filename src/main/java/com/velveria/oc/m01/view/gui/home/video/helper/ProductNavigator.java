/*
 * Static helpers that open community screens from a product detail through ARouter routes, passing
 * the main id under the key parameter1. Each returns quietly when the data it needs is missing.
 * The topic path may instead send a guest to registration, and it records a tracking event before
 * it navigates.
 */
package com.velveria.oc.m01.view.gui.home.video.helper;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.community.entity.responsebody.GroupInfoRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * 详情页面跳转
 */
public class ProductNavigator {

    public static ChangeQuickRedirect changeQuickRedirect;

    // 跳转圈子
    public static void navigateToGroup(ProductDetailRes productDetailRes) {
        if (PatchProxy.proxy(new Object[]{productDetailRes}, null, changeQuickRedirect, true, 5009197, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported)
            return;
        if (productDetailRes == null) return;
        GroupInfoRes groupInfo = productDetailRes.getGroup();
        // A group id of 0 is treated as no group, so nothing opens.
        if (groupInfo == null || groupInfo.getGroupId() == 0) {
            return;
        }
        ARouter.getInstance()
                .build("/circle/community/detail")
                .withString("parameter1", String.valueOf(groupInfo.getGroupId()))
                .navigation();
    }

    // 跳转提案页
    public static void navigateToProposal(ProductDetailRes.ProposalBean proposalDetail, String groupId) {
        if (PatchProxy.proxy(new Object[]{proposalDetail, groupId}, null, changeQuickRedirect, true, 5009198, new Class[]{ProductDetailRes.ProposalBean.class, String.class}, Void.TYPE).isSupported)
            return;
        // Only a non-empty name is required; the proposal id and groupId are forwarded as given,
        // with no check of their own.
        if (proposalDetail == null || TextUtils.isEmpty(proposalDetail.getName())) return;
        ARouter.getInstance()
                .build("/circle/proposal/detail")
                .withString("parameter1", proposalDetail.getProposalId())
                .withString("parameter2", groupId)
                .navigation();
    }

    // 跳转话题页
    public static void navigateToTopic(ProductDetailRes productDetail){
        if (PatchProxy.proxy(new Object[]{productDetail}, null, changeQuickRedirect, true, 5009196, new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported)
            return;
        if (productDetail == null) return;
        TopicBean topicBean = productDetail.getTopic();
        if (topicBean == null) return;
        // Topics of type 2 need a signed-in user; a guest is sent to registration, and neither
        // tracking nor navigation happens.
        if (topicBean.getType() == 2 && !UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            LoginNavigator.openRegister();
            return;
        }
        // isCircle is true only when the product belongs to a group with a non-empty name.
        boolean isBottom = false;
        if (productDetail.getGroup() != null && !TextUtils.isEmpty(productDetail.getGroup().getName())) {
            isBottom = true;
        }
        // Tracking runs before navigation, so the click is recorded whatever the route does.
        RecommendTrackHelper.trackTopicClick(productDetail, "");
        ARouter.getInstance()
                .build("/community/detail/topic")
                .withString("parameter1", topicBean.getProductId())
                .withBoolean("isCircle", isBottom)
                .navigation();
    }
}
