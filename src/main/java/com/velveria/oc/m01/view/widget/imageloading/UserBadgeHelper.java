/*
 * Shows or hides user badge views based on identity codes, a level number and a badge image URL. A
 * single shared instance, created lazily through InstanceHolder, holds no state, so each method
 * acts only on the views passed to it. updateBadges maps identity codes to the flag and owner
 * icons and always refreshes the level badge. showLevelBadge picks a level icon and runs the
 * shimmer effect only for the two highest levels.
 */
package com.velveria.oc.m01.view.widget.imageloading;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.user.entity.responsebody.UserRes;
import com.velveria.oc.m01.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.List;

public class UserBadgeHelper {
    /**
     * Level numbers that showLevelBadge recognises; any other value hides the level icon.
     */
    private static final int LEVEL_COPPER = 2;
    private static final int LEVEL_SILVER = 3;
    private static final int LEVEL_GOLD = 4;
    private static final int LEVEL_PLATINUM = 5;

    private UserBadgeHelper() {
    }

    /**
     * InstanceHolder is initialised only on the first call, and JVM class initialisation creates
     * exactly one instance even when first calls happen concurrently.
     */
    public static UserBadgeHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final UserBadgeHelper INSTANCE = new UserBadgeHelper();

        private InstanceHolder() {
        }
    }

    /**
     * Identity 3 shows ivFlag. In ivOwner, 5 or 6 shows the car-owner icon, and otherwise 4 shows
     * the reserve icon. For [4, 5], ivOwner gets the car-owner icon and ivFlag is hidden; a null
     * or empty list hides both.
     */
    public void updateBadges(List<Integer> labelInfoVoListBeans, ImageView ivFlag, ImageView ivOwner,
                             ImageView mIvTag, ShimmerLayout mShimmerLayout, int lever) {
        boolean cheFlag = false;
        boolean yuFlag = false;
        boolean carOwnerFlag = false;
        if (labelInfoVoListBeans != null && !labelInfoVoListBeans.isEmpty()) {
            for (Integer integer : labelInfoVoListBeans) {
                if (integer == 3) {
                    cheFlag = true;
                } else if (integer == 4) {
                    yuFlag = true;
                } else if (integer == 5 || integer == 6) {
                    carOwnerFlag = true;
                }
            }
        }
        // Runs before the identity checks, so the level badge is refreshed even when no identity
        // code applies.
        getInstance().showLevelBadge(mIvTag, mShimmerLayout, lever);
        if (!cheFlag && !yuFlag && !carOwnerFlag) {
            ivFlag.setVisibility(View.GONE);
            ivOwner.setVisibility(View.GONE);
        } else {
            if (cheFlag) {
                ivFlag.setVisibility(View.VISIBLE);
            } else {
                ivFlag.setVisibility(View.GONE);
            }

            // When codes 4 and 5 or 6 are all present, the car-owner icon wins over the reserve
            // icon.
            if (carOwnerFlag) {
                ivOwner.setVisibility(View.VISIBLE);
                ivOwner.setImageResource(R.drawable.icon_community_car_owner_one);
            } else if (yuFlag) {
                ivOwner.setImageResource(R.drawable.icon_community_reserve_one);
                ivOwner.setVisibility(View.VISIBLE);
            } else {
                ivOwner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null or empty URL hides the badge. Otherwise the view is made visible and its image is
     * loaded through the application context.
     */
    public void showAvatarBadge(String avatarBadge, ImageView ivBadge) {
        if (!TextUtils.isEmpty(avatarBadge)) {
            ivBadge.setVisibility(View.VISIBLE);
            GlideImageLoader.getInstance().loadSignedDefault(BaseApplication.getInstance(), avatarBadge, ivBadge);
        } else {
            ivBadge.setVisibility(View.GONE);
        }
    }

    /**
     * 显示用户头像角标
     */
    public void showUserBadge(UserRes userInfo, ImageView ivBadge) {
        // A null user leaves ivBadge exactly as it was.
        if (userInfo == null) return;
        if (!TextUtils.isEmpty(userInfo.getAvatarBadge())) {
            ivBadge.setVisibility(View.VISIBLE);
            GlideImageLoader.getInstance().loadSignedDefault(BaseApplication.getInstance(), userInfo.getAvatarBadge(), ivBadge);
        } else {
            ivBadge.setVisibility(View.GONE);
        }
        List<Integer> userIdentities = userInfo.getUserIdentities();
        if (!CollectionUtils.isListEmpty(userIdentities)) {
            userIdentities.contains(3);
        }
    }

    /**
     * Null views make this a no-op. Stopping the shimmer first clears an animation left over from
     * an earlier gold or platinum level when the same views are reused for a lower level.
     */
    public void showLevelBadge(ImageView mIvLever, ShimmerLayout mShimmerLayout, int lever) {

        if (mIvLever == null || mShimmerLayout == null) {
            return;
        }

        // stopShimmerAnimation runs on every update; startShimmerAnimation afterwards only for levels 4 and 5.
        mShimmerLayout.stopShimmerAnimation();

        switch (lever) {
            case LEVEL_COPPER:
                ViewUtils.setViewVisibility(mIvLever, View.VISIBLE);
                mIvLever.setImageResource(R.drawable.icon_userlevel_copper);
                break;
            case LEVEL_SILVER:
                ViewUtils.setViewVisibility(mIvLever, View.VISIBLE);
                mIvLever.setImageResource(R.drawable.icon_userlevel_silver);
                break;
            case LEVEL_GOLD:
                mShimmerLayout.startShimmerAnimation();
                ViewUtils.setViewVisibility(mIvLever, View.VISIBLE);
                mIvLever.setImageResource(R.drawable.icon_userlevel_gold);
                break;
            case LEVEL_PLATINUM:
                mShimmerLayout.startShimmerAnimation();
                ViewUtils.setViewVisibility(mIvLever, View.VISIBLE);
                mIvLever.setImageResource(R.drawable.icon_userlevel_platinum);
                break;
            default:
                ViewUtils.setViewVisibility(mIvLever, View.GONE);
                break;
        }

    }

    public void showIdentityFlag(List<Integer> Identities, ImageView ivFlag) {
        // A null or empty list counts as not holding identity 3, so ivFlag is hidden.
        boolean isCheIdentitySpecial = CollectionUtils.isListEmpty(Identities) ? false
                : Identities.contains(3);
        if (isCheIdentitySpecial) {
            ViewUtils.setViewVisibility(ivFlag, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(ivFlag, View.GONE);
        }
    }

}
